/*
 * An order kept in the Room table orders and parsed from the server's JSON, with snake_case keys
 * mapped to matching column names. Its product list has no column type of its own. The nested
 * Converter therefore turns the list into JSON text when a row is written and back into a list
 * when it is read.
 */
package com.fenranix.resturant.pojo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity(tableName = "orders")
public class OrdersModel {
    @PrimaryKey
    public int id;
    public String address;
    @SerializedName("created_at")
    @ColumnInfo(name = "created_at")
    public String createdAt;
    public String status;
    @SerializedName("order_products")
    @ColumnInfo(name = "order_products")
    @TypeConverters(Converter.class)
    public List<OrderProduct> orderProducts;

    public String getAddress() {
        return address;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getStatus() {
        return status;
    }

    public List<OrderProduct> getOrderProducts() {
        return orderProducts;
    }

    /**
     * Stores the order's products as one JSON text column.
     */
    public static class Converter {
        @TypeConverter
        public static String fromList(List<OrderProduct> list) {
            return new Gson().toJson(list);
        }

        @TypeConverter
        public static List<OrderProduct> toList(String json) {
            // The TypeToken keeps the element type, so entries come back as OrderProduct objects.
            // A plain List class would give generic maps instead.
            return new Gson().fromJson(json, new TypeToken<List<OrderProduct>>() {}.getType());
        }
    }
}
