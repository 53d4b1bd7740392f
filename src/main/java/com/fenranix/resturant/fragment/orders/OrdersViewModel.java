/*
 * Downloads the user's orders and stores them in Room. The request carries the "user_token" value
 * read from shared preferences at call time. Results reach the screens only through observers of
 * the Room orders query.
 */
package com.fenranix.resturant.fragment.orders;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.pojo.OrdersResponse;
import com.fenranix.resturant.retrofit.RetrofitClient;
import com.fenranix.resturant.retrofit.RetrofitServices;
import com.fenranix.resturant.room.RoomDatabasee;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OrdersViewModel extends ViewModel {
    public void getOrders(Context context) {
        RoomDatabasee roomDatabasee;
        roomDatabasee = RoomDatabasee.getInstance(context);
        Retrofit retrofit = RetrofitClient.getClient();
        RetrofitServices retrofitServices = retrofit.create(RetrofitServices.class);

        // The token is read on every call, so a token stored later is used by the next refresh.
        Call<OrdersResponse> getrders = retrofitServices.getrders(new SharedPereferenceClass().getStoredKey(context, "user_token"));

        getrders.enqueue(new Callback<OrdersResponse>() {
            @Override

            public void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response) {
                Log.d("OrdersResponse:", "onResponse:befor try:" + response.message());

                try {

                    // A non-2xx response or an empty body is only logged.
                    if (response.isSuccessful() && response.body() != null) {
                        OrdersResponse ordersResponse = response.body();
                        if (ordersResponse != null) {
                            // A status of 0 logs the server message and leaves the stored orders
                            // as they are.
                            if (ordersResponse.getStatus() == 0) {


                                Log.d("ordersResponse", "onResponse:ordersResponse != null ..status==0 " + response.body().getMsg());


                            } else {


                                // Unlike categories, the orders table is not cleared first, so
                                // orders missing from the response stay in Room.
                                roomDatabasee.roomDao().insertOrders(ordersResponse.getData());


                            }
                        }
                    } else {

                        Log.d("ordersResponse", "onResponse:ordersResponse == null  ");

                    }
                } catch (Exception e) {

                    // A null data list or a database error ends here as a log line only.
                    Log.d("ordersResponse", "onResponse:ordersResponse:catch .." + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<OrdersResponse> call, Throwable t) {

                // On a network failure, the screens keep showing the cached orders.
                Log.d("ProductesFailiar", t.getMessage());
            }
        });
    }
}
