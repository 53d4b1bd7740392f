/*
 * Gson model of an answer whose data holds an api_token string and a User, returned by the login,
 * register and reset-password calls.
 */
package com.fenranix.resturant.pojo;

import com.google.gson.annotations.SerializedName;

public class UserResponse extends BaseResponse<UserResponse.Data> {
    public static class Data {
        @SerializedName("api_token")
        private String apiToken;
        private User user;

        public String getApiToken() {
            return apiToken;
        }

        public User getUser() {
            return user;
        }
    }
}
