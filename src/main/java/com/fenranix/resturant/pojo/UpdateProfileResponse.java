/*
 * Server envelope whose data is parsed as a User profile.
 */
package com.fenranix.resturant.pojo;

public class UpdateProfileResponse extends BaseResponse<User> {
}
