/*
 * One product line inside an order, parsed from JSON with product_name mapped to productName. The
 * price stays a string.
 */
package com.fenranix.resturant.pojo;

import com.google.gson.annotations.SerializedName;

public class OrderProduct {
    @SerializedName("product_name")
    private String productName;
    private int quantity;
    private String price;

    public String getProductName() {
        return productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }
}
