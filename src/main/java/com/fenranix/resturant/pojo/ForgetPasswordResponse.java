/*
 * Server envelope with status and msg. Its data is parsed as a plain Object.
 */
package com.fenranix.resturant.pojo;

public class ForgetPasswordResponse extends BaseResponse<Object> {
}
