/*
 * Server envelope with status and msg. Its data is parsed as a plain Object, with no typed
 * payload.
 */
package com.fenranix.resturant.pojo;

public class AddProductToCartResponse extends BaseResponse<Object> {
}
