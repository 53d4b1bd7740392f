/*
 * Server envelope whose data is parsed as a list of SliderModel rows.
 */
package com.fenranix.resturant.pojo;

import java.util.List;

public class SliderResponse extends BaseResponse<List<SliderModel>> {
}
