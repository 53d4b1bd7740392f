/*
 * Submits an order's delivery details to the server together with the stored "user_token", and
 * clears the local cart when the server accepts. The single method returns a LiveData that the
 * fragment observes. The callback writes the response to it and shows a Toast on a refusal or an
 * error. On success it resets the stored count, the home badge and the Room cart rows.
 */
package com.fenranix.resturant.fragment.delivery;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.pojo.DeliveryResponse;
import com.fenranix.resturant.retrofit.RetrofitClient;
import com.fenranix.resturant.retrofit.RetrofitServices;
import com.fenranix.resturant.room.RoomDatabasee;
import com.fenranix.resturant.ui.HomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryViewModel extends ViewModel {


    /**
     * The returned LiveData receives a value only for a 2xx response with a body. On an error
     * response or a network failure, observers never fire; the user gets a Toast instead.
     */
    public LiveData<DeliveryResponse> delivery(String name, String mobile, String address, String lat, String lng, Context context) {
        // Taken before the call so the callback can clear the Room cart.
        RoomDatabasee roomDatabasee = RoomDatabasee.getInstance(context);
        MutableLiveData<DeliveryResponse> deliveryResponseMutableLiveData = new MutableLiveData<>();
        RetrofitServices retrofitServices = RetrofitClient.getClient().create(RetrofitServices.class);
        // The user's token and all five order fields go out in one request, in this order.
        Call<DeliveryResponse> deliveryResponseCall = retrofitServices.getDeliveryData(new SharedPereferenceClass().getStoredKey(context, "user_token"), name, mobile, address, lat, lng);


        deliveryResponseCall.enqueue(new Callback<DeliveryResponse>() {
            @Override
            public void onResponse(Call<DeliveryResponse> call, Response<DeliveryResponse> response) {

                Log.d("addProductResponse:", "onResponse:befor try:" + response.message());

                try {
                    if (response.isSuccessful() && response.body() != null) {

                        DeliveryResponse deliveryResponse = response.body();
                        // Published before the status check, so the observer sees refusals too and
                        // must filter on the status itself; DeliveryFragment acts only on status
                        // 1.
                        deliveryResponseMutableLiveData.setValue(deliveryResponse);

                        if (deliveryResponse.getStatus() == 0) {

                            Log.d("addProductResponse", "onResponse:deliveryResponse != null ..status==0 " + response.body().getMsg());

                            Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Any non-zero status counts as accepted here: the stored count is set
                            // to 0, the badge is redrawn from it and hidden, then the Room cart is
                            // emptied. A status other than 0 or 1 therefore clears the cart
                            // without the fragment navigating.
                            new SharedPereferenceClass().storeKey(context, "count", 0);
                            HomeActivity.count_txt.setText("" + new SharedPereferenceClass().getintStoredKey(context, "count"));
                            HomeActivity.count_txt.setVisibility(View.GONE);
                            Log.d("addProductResponse", "onResponse:deliveryResponse != null ...status !=0 " + response.body().getMsg());
                            roomDatabasee.roomDao().deleteAllProduct();

                        }

                    } else {


                        Log.d("addProductResponse", "onResponse:deliveryResponse == null  " + response.message());

                        Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    Log.d("addProductResponse", "onResponse:deliveryResponse:catch .." + e.getMessage());

                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DeliveryResponse> call, Throwable t) {
                Log.d("UpdateProductFailiar", "" + t.getMessage());
                // Unlike the other ViewModel callbacks, a network failure here is also shown to
                // the user, not only logged.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
        return deliveryResponseMutableLiveData;
    }
}
