/*
 * Server envelope whose data is a list of size prices. Each entry holds small, medium and large
 * prices as strings, mapped from snake_case keys.
 */
package com.fenranix.resturant.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsPriceResponse extends BaseResponse<List<ProductsPriceResponse.Price>> {
    /**
     * A key absent from the JSON leaves its field null, so any of these getters may return null.
     */
    public static class Price {
        @SerializedName("price_small")
        private String priceSmall;
        @SerializedName("price_medium")
        private String priceMedium;
        @SerializedName("price_large")
        private String priceLarge;

        public String getPriceSmall() {
            return priceSmall;
        }

        public String getPriceMedium() {
            return priceMedium;
        }

        public String getPriceLarge() {
            return priceLarge;
        }
    }
}
