/*
 * Server envelope whose data is parsed as a list of CartModel lines.
 */
package com.fenranix.resturant.pojo;

import java.util.List;

public class CartResponse extends BaseResponse<List<CartModel>> {
}
