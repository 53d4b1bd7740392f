/*
 * One cart line, stored in the Room table cart and parsed from JSON. It is keyed by cart_id and
 * carries a quantity, a unit price and the whole product.
 */
package com.fenranix.resturant.pojo;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A cart line. price is the chosen unit price, e.g. "25.00".
 */
@Entity(tableName = "cart")
public class CartModel {
    @PrimaryKey
    @SerializedName("cart_id")
    @ColumnInfo(name = "cart_id")
    public int cartId;
    public int quantity;
    public String price;
    /**
     * Embedding flattens the product into cart columns such as product_id and product_name, so it
     * needs no separate products row.
     */
    @Embedded(prefix = "product_")
    public ProductesModel product;

    public int getCartId() {
        return cartId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public ProductesModel getProduct() {
        return product;
    }
}
