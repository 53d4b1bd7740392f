/*
 * A product row in the Room table products, keyed by the server id and linked to its category
 * through the category_id column.
 */
package com.fenranix.resturant.pojo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A product. price is "0" for a product sold by size.
 */
@Entity(tableName = "products")
public class ProductesModel {
    @PrimaryKey
    public int id;
    public String name;
    /**
     * ProductsAdapter compares this text with "0", so only that exact string counts as priced by
     * size.
     */
    public String price;
    public String image;
    @SerializedName("category_id")
    @ColumnInfo(name = "category_id")
    public int categoryId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }
}
