/*
 * A user profile parsed from JSON, with full_name mapped to fullName. The fields have no setters,
 * so their values come only from parsing.
 */
package com.fenranix.resturant.pojo;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("full_name")
    private String fullName;
    private String email;
    private String phone;
    private String image;

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getImage() {
        return image;
    }
}
