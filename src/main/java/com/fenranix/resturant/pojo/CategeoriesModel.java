/*
 * A category row in the Room table categories, keyed by the server id, with its name and image
 * stored as text.
 */
package com.fenranix.resturant.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "categories")
public class CategeoriesModel {
    @PrimaryKey
    public int id;
    public String name;
    public String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
