/*
 * Server envelope whose data is parsed as a list of CategeoriesModel rows.
 */
package com.fenranix.resturant.pojo;

import java.util.List;

public class CategeoriesResponse extends BaseResponse<List<CategeoriesModel>> {
}
