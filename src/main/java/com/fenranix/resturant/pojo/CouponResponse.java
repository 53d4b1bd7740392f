package com.fenranix.resturant.pojo;

/**
 * data is the discount of the accepted coupon, as a string.
 */
public class CouponResponse extends BaseResponse<String> {
}
