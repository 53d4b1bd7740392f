/*
 * Refreshes one category's cached products: it fetches them through Retrofit and, when the reply's
 * status is not 0, replaces that category's Room rows with the returned list. Nothing is returned
 * to the caller, who sees the outcome only through Room queries on the same table.
 */
package com.fenranix.resturant.fragment.products;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.fenranix.resturant.pojo.ProductesResponse;
import com.fenranix.resturant.retrofit.RetrofitClient;
import com.fenranix.resturant.retrofit.RetrofitServices;
import com.fenranix.resturant.room.RoomDatabasee;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsViewModel extends ViewModel {
    public void getProducts(Context context,String category_id){
        RoomDatabasee roomDatabasee = RoomDatabasee.getInstance(context);
        RetrofitServices retrofitServices = RetrofitClient.getClient().create(RetrofitServices.class);
        Call<ProductesResponse> productsResponseCall = retrofitServices.getProducts(category_id);
        productsResponseCall.enqueue(new Callback<ProductesResponse>() {
            @Override
            public void onResponse(Call<ProductesResponse> call, Response<ProductesResponse> response) {
                Log.d("ProductesResponse:","onResponse:befor try:"+response.message());
                try {
                    if (response.isSuccessful() &&response.body()!=null){
                        ProductesResponse productesResponse = response.body();
                        // Status 0 marks a server-side refusal: the message is logged and the
                        // cached rows stay as they were.
                        if (productesResponse.getStatus()==0){
                            Log.d("productesResponse","onResponse:productesResponse != null ..status==0 "+response.body().getMsg());
                        }else {
                            // The delete runs before the insert so that products missing from the
                            // new list drop out of the cache. category_id is parsed again here,
                            // and a non-numeric id throws into the catch below with the cache
                            // unchanged.
                            roomDatabasee.roomDao().deleteProducts(Integer.parseInt(category_id));
                            roomDatabasee.roomDao().insertProducts(productesResponse.getData().getProducts());
                        }
                    }else {
                        Log.d("productesResponse","onResponse:productesResponse == null  "+response.body().getMsg());
                    }
                }catch (Exception e){
                    Log.d("productesResponse","onResponse:productesResponse:catch .."+e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ProductesResponse> call, Throwable t) {
                Log.d("ProductesFailiar",t.getMessage());
            }
        });
    }
}
