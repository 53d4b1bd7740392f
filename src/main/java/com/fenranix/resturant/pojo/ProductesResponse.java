/*
 * Server envelope whose data is an object wrapping the product list under the key products.
 */
package com.fenranix.resturant.pojo;

import java.util.List;

public class ProductesResponse extends BaseResponse<ProductesResponse.Data> {
    public static class Data {
        private List<ProductesModel> products;

        public List<ProductesModel> getProducts() {
            return products;
        }
    }
}
