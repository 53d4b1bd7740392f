/*
 * Holds the basket screen's state and talks to the cart endpoints. Each public method reads the
 * stored "user_token" preference, builds a Retrofit service and enqueues one asynchronous call.
 * The callbacks then write into the price LiveData fields, the local Room cart table or a LiveData
 * made for that call. getcartData stores the server cart in Room, getcartTotalPrice fills the
 * three price strings, addCoupon fills couponValue, and deleteAll empties the cart on the server,
 * in Room, in the badge and in the prices. In every response body a status of 0 means the server
 * refused, and any other status means success.
 */
package com.fenranix.resturant.fragment.cart;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.pojo.CartModel;
import com.fenranix.resturant.pojo.CartResponse;
import com.fenranix.resturant.pojo.CouponResponse;
import com.fenranix.resturant.pojo.DeleteAllCardProductResponse;
import com.fenranix.resturant.pojo.TotalPriceResponse;
import com.fenranix.resturant.retrofit.RetrofitClient;
import com.fenranix.resturant.retrofit.RetrofitServices;
import com.fenranix.resturant.room.RoomDatabasee;
import com.fenranix.resturant.ui.HomeActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasketViewModel extends ViewModel {
    /**
     * getcartData writes the fetched cart to Room, not to this LiveData; nothing in this class
     * sets a value on it.
     */
    MutableLiveData<List<CartModel>> cartModelMutableLiveData = new MutableLiveData<>();
    /**
     * The three price strings start with no value. Their writers here are getcartTotalPrice and
     * deleteAll, which always set all three together.
     */
    MutableLiveData<String> orderPrice = new MutableLiveData<>();
    MutableLiveData<String> deliveryPrice = new MutableLiveData<>();
    MutableLiveData<String> totalPrice = new MutableLiveData<>();
    /**
     * Set only by addCoupon when the server accepts a code, and it holds the response's data field
     * as it came.
     */
    MutableLiveData<String> couponValue = new MutableLiveData<>();

    public MutableLiveData<String> getCouponValue() {
        return couponValue;
    }

    public MutableLiveData<List<CartModel>> getCartModelMutableLiveData() {
        // The field is already created at its declaration, so this branch runs only if something
        // has set the field to null.
        if (cartModelMutableLiveData == null) {
            cartModelMutableLiveData = new MutableLiveData<>();
        }
        return cartModelMutableLiveData;
    }

    public MutableLiveData<String> getDeliveryPrice() {
        // This fallback starts at "0.0", unlike the declared field, which starts empty. It is
        // reached only if the field has been set to null.
        if (deliveryPrice == null) {
            deliveryPrice = new MutableLiveData<>("0.0");
        }
        return deliveryPrice;
    }

    public MutableLiveData<String> getOrderPrice() {
        return orderPrice;
    }

    public MutableLiveData<String> getTotalPrice() {
        return totalPrice;
    }

    /**
     * Fetches the user's cart from the server and stores its rows in Room through insertCartData.
     * Nothing is returned and no LiveData in this class changes, so every outcome shows up only in
     * the log.
     */
    public void getcartData(Context context) {
        //room
        RoomDatabasee roomDatabasee = RoomDatabasee.getInstance(context);
        RetrofitServices retrofitServices = RetrofitClient.getClient().create(RetrofitServices.class);
        Call<CartResponse> cartResponseCall = retrofitServices.getCart(new SharedPereferenceClass().getStoredKey(context, "user_token"));


        cartResponseCall.enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {

                Log.d("CartResponse:", "onResponse:befor try:" + response.message());

                try {
                    // A non-2xx response or an empty body only logs. The catch turns any exception
                    // from reading the body or from the Room insert into a log line.
                    if (response.isSuccessful() && response.body() != null) {

                        CartResponse cartResponse = response.body();

                        if (cartResponse.getStatus() == 0) {
                            Log.d("cartResponse", "onResponse:cartResponse != null ..status==0 " + response.body().getMsg());
                        } else {
                            // Only a non-zero status stores rows. With status 0, the Room rows
                            // already there are left as they are.
                            roomDatabasee.roomDao().insertCartData(cartResponse.getData());


                            Log.d("cartResponse", "onResponse:cartResponse != null ...status !=0 " + response.body().getMsg());
                        }

                    } else {

                        Log.d("cartResponse", "onResponse:cartResponse == null  " + response.message());
                    }
                } catch (Exception e) {

                    Log.d("cartResponse", "onResponse:cartResponse:catch .." + e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                // Network or conversion failure: it is only logged, and no state changes.
                Log.d("categeoriesFailiar", "" + t.getMessage());

            }
        });
    }

    /**
     * Loads the sub-total, delivery fee and total into the three price LiveData fields. On
     * Android, Retrofit calls Callback methods on the main thread, which is why setValue can be
     * used directly.
     */
    public void getcartTotalPrice(Context context) {
        RetrofitServices retrofitServices = RetrofitClient.getClient().create(RetrofitServices.class);
        Call<TotalPriceResponse> totalPriceResponseCall = retrofitServices.getCartTotalPrice(new SharedPereferenceClass().getStoredKey(context, "user_token"));


        totalPriceResponseCall.enqueue(new Callback<TotalPriceResponse>() {
            @Override
            public void onResponse(Call<TotalPriceResponse> call, Response<TotalPriceResponse> response) {

                Log.d("TotalPriceResponse:", "onResponse:befor try:" + response.message());

                try {
                    if (response.isSuccessful() && response.body() != null) {

                        TotalPriceResponse totalPriceResponse = response.body();

                        if (totalPriceResponse.getStatus() == 0) {
                            Log.d("totalPriceResponse", "onResponse:totalPriceResponse != null ..status==0 " + response.body().getMsg());
                            // A refusal shows zeros instead of leaving the previous prices on
                            // screen.
                            totalPrice.setValue("0.0");
                            deliveryPrice.setValue("0.0");
                            orderPrice.setValue("0.0");
                        } else {
                            // Numbers become text by string concatenation, so a total of 25.5
                            // shows as "25.5". A null getData() throws here and lands in the
                            // catch, which leaves all three fields unchanged.
                            totalPrice.setValue("" + totalPriceResponse.getData().getTotal());

                            deliveryPrice.setValue("" + totalPriceResponse.getData().getDelivery());

                            orderPrice.setValue("" + totalPriceResponse.getData().getSubTotal());

                        }

                    } else {


                        Log.d("totalPriceResponse", "onResponse:totalPriceResponse == null  " + response.message());
                        // An HTTP error gets the same zero reset as a refusal. An exception or
                        // onFailure does not reset the prices.
                        totalPrice.setValue("0.0");
                        deliveryPrice.setValue("0.0");
                        orderPrice.setValue("0.0");
                    }
                } catch (Exception e) {

                    Log.d("totalPriceResponse", "onResponse:totalPriceResponse:catch .." + e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<TotalPriceResponse> call, Throwable t) {
                Log.d("TotalPriceFailiar", "" + t.getMessage());

            }
        });
    }

    /**
     * Submits a coupon code for the current user. The result is shown as a Toast, and on
     * acceptance the response data is published through couponValue. The context must be able to
     * show Toasts, because every branch except onFailure uses it.
     */
    public void addCoupon(String couponCode, Context context) {
        RetrofitServices retrofitServices = RetrofitClient.getClient().create(RetrofitServices.class);
        Call<CouponResponse> couponResponseCall = retrofitServices.addCoupon(new SharedPereferenceClass().getStoredKey(context, "user_token"), couponCode);


        couponResponseCall.enqueue(new Callback<CouponResponse>() {
            @Override
            public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {

                Log.d("addProductResponse:", "onResponse:befor try:" + response.message());

                try {
                    if (response.isSuccessful() && response.body() != null) {

                        CouponResponse couponResponse = response.body();

                        if (couponResponse.getStatus() == 0) {

                            Log.d("addProductResponse", "onResponse:couponResponse != null ..status==0 " + response.body().getMsg());

                            Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        } else {

                            Log.d("addProductResponse", "onResponse:couponResponse != null ...status !=0 " + response.body().getMsg());
                            // The data is published first, then the Toast joins the message and
                            // the data with no separator: message "Discount " and data "10" show
                            // as "Discount 10".
                            couponValue.setValue(response.body().getData());
                            Toast.makeText(context, response.body().getMsg() + response.body().getData(), Toast.LENGTH_SHORT).show();
                        }

                    } else {


                        Log.d("addProductResponse", "onResponse:couponResponse == null  " + response.message());

                        Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    Log.d("addProductResponse", "onResponse:couponResponse:catch .." + e.getMessage());

                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CouponResponse> call, Throwable t) {
                Log.d("CouponResponseFailiar", "" + t.getMessage());

            }
        });
    }

    /**
     * Empties the cart on the server and, if the server agrees, locally as well. Each call returns
     * a new LiveData. It receives the body of any 2xx reply with a body, whatever its status, so
     * observers must check the status themselves. On an HTTP error, an exception or a network
     * failure it never receives a value.
     */
    public LiveData<DeleteAllCardProductResponse> deleteAll(Context context) {
        MutableLiveData<DeleteAllCardProductResponse> deleteAllCardProductResponseMutableLiveData = new MutableLiveData<>();
        RoomDatabasee roomDatabasee = RoomDatabasee.getInstance(context);
        RetrofitServices retrofitServices = RetrofitClient.getClient().create(RetrofitServices.class);
        Call<DeleteAllCardProductResponse> deleteAllCardProductResponseCall = retrofitServices.deleteAllProductFromCart(new SharedPereferenceClass().getStoredKey(context, "user_token"));


        deleteAllCardProductResponseCall.enqueue(new Callback<DeleteAllCardProductResponse>() {
            @Override
            public void onResponse(Call<DeleteAllCardProductResponse> call, Response<DeleteAllCardProductResponse> response) {

                Log.d("addProductResponse:", "onResponse:befor try:" + response.message());

                try {
                    if (response.isSuccessful() && response.body() != null) {

                        DeleteAllCardProductResponse deleteAllCardProductResponse = response.body();
                        // Published before the status check, so the observer also sees refusals.
                        deleteAllCardProductResponseMutableLiveData.setValue(deleteAllCardProductResponse);

                        if (deleteAllCardProductResponse.getStatus() == 0) {

                            Log.d("addProductResponse", "onResponse:deleteProductResponse != null ..status==0 " + response.body().getMsg());

                            Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Local reset order: the stored badge count is set to 0, the badge is
                            // redrawn from that stored value and hidden, the Room cart rows are
                            // deleted, and the prices are zeroed. After this, every view of the
                            // cart agrees that it is empty.
                            new SharedPereferenceClass().storeKey(context, "count", 0);
                            HomeActivity.count_txt.setText("" + new SharedPereferenceClass().getintStoredKey(context, "count"));
                            HomeActivity.count_txt.setVisibility(View.GONE);
                            Log.d("addProductResponse", "onResponse:deleteProductResponse != null ...status !=0 " + response.body().getMsg());
                            roomDatabasee.roomDao().deleteAllProduct();
                            totalPrice.setValue("0.0");
                            deliveryPrice.setValue("0.0");
                            orderPrice.setValue("0.0");


                            Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();

                        }

                    } else {


                        Log.d("addProductResponse", "onResponse:deleteProductResponse == null  " + response.message());

                        Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    Log.d("addProductResponse", "onResponse:deleteProductResponse:catch .." + e.getMessage());

                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DeleteAllCardProductResponse> call, Throwable t) {
                Log.d("DeleteProductFailiar", "" + t.getMessage());

            }
        });

        return deleteAllCardProductResponseMutableLiveData;
    }
}
