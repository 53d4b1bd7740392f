/*
 * A slider image row in the Room table sliders, keyed by the server id, with the image stored as
 * text.
 */
package com.fenranix.resturant.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "sliders")
public class SliderModel {
    @PrimaryKey
    public int id;
    public String image;

    public String getImage() {
        return image;
    }
}
