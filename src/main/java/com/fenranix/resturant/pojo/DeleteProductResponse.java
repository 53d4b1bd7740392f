/*
 * Server envelope with status and msg. Its data is parsed as a plain Object.
 */
package com.fenranix.resturant.pojo;

public class DeleteProductResponse extends BaseResponse<Object> {
}
