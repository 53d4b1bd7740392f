package com.fenranix.resturant.pojo;

/**
 * data is the order just placed.
 */
public class DeliveryResponse extends BaseResponse<OrdersModel> {
}
