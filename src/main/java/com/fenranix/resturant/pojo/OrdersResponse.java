/*
 * Server envelope whose data is parsed as a list of OrdersModel orders.
 */
package com.fenranix.resturant.pojo;

import java.util.List;

public class OrdersResponse extends BaseResponse<List<OrdersModel>> {
}
