/*
 * Answer to the verify-token call, whose data stays an untyped Object.
 */
package com.fenranix.resturant.pojo;

public class VerifyTokenResponse extends BaseResponse<Object> {
}
