/*
 * Server envelope whose data holds the sub total, the delivery charge and the total as numbers.
 */
package com.fenranix.resturant.pojo;

import com.google.gson.annotations.SerializedName;

public class TotalPriceResponse extends BaseResponse<TotalPriceResponse.Data> {
    public static class Data {
        /**
         * Gson leaves a missing number at 0.0, so an absent field reads as zero.
         */
        @SerializedName("sub_total")
        private double subTotal;
        private double delivery;
        private double total;

        public double getSubTotal() {
            return subTotal;
        }

        public double getDelivery() {
            return delivery;
        }

        public double getTotal() {
            return total;
        }
    }
}
