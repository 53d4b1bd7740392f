/*
 * Registers a new user through the Retrofit service and reports the result to the screen through
 * LiveData. userRegister creates a fresh LiveData for each call and fills it from the asynchronous
 * callback. On a status other than 0, it stores the login flag, API token and user details in
 * shared preferences, publishes the user and a success flag, and sends the device token to the
 * server through registerToken. Feedback reaches the user as toasts shown with the passed Context,
 * which must still be usable when the callback runs.
 */
package com.fenranix.resturant.ui.register;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.pojo.RegisterTokenResponse;
import com.fenranix.resturant.pojo.User;
import com.fenranix.resturant.pojo.UserResponse;
import com.fenranix.resturant.retrofit.RetrofitClient;
import com.fenranix.resturant.retrofit.RetrofitServices;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterViewModel extends ViewModel {
    MutableLiveData<User> userMutableLiveData = new MutableLiveData<User>();
    MutableLiveData<User> roomMutableLiveData = new MutableLiveData<User>();
    /**
     * Set to "true" only after a successful registration has been stored.
     */
    MutableLiveData<String> registerSuccess = new MutableLiveData<>();
    /**
     * Returns the field, creating it first if it is null, so callers never receive null.
     */
    public MutableLiveData<User> getUser() {
        if (userMutableLiveData == null){
            userMutableLiveData = new MutableLiveData<>();
        }

        return userMutableLiveData;
    }
    public MutableLiveData<User> getUserFromRoom() {
        if (roomMutableLiveData == null){
            roomMutableLiveData = new MutableLiveData<>();
        }

        return roomMutableLiveData;
    }
    /**
     * The returned LiveData has no value until the network callback runs, so callers must observe
     * it rather than read it at once. Every outcome except a caught exception ends with a value
     * being set.
     */
    public LiveData<UserResponse> userRegister(String name , String phone , String email , String password , Context context) {
        MutableLiveData<UserResponse> userResponseMutableL = new MutableLiveData<>();
        RetrofitClient. //create the requiested service --> usable class
                getClient().create(RetrofitServices.class).userRegister( name ,  phone ,  email ,  password)
                .enqueue(new Callback<UserResponse>() { //call api
                    @Override
                    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                        Log.d("UserResponse:","onResponse:befor try:"+response.message());
                        try {
                            // Both checks are needed because an unsuccessful HTTP response carries
                            // no parsed body.
                            if (response.isSuccessful() && response.body() != null) { //if we get body response
                                UserResponse userResponse = response.body();
                                // The response is published before the status is examined, so
                                // observers hear about status-0 rejections too. Because setValue
                                // dispatches synchronously, an active observer runs before the
                                // preference writes below.
                                userResponseMutableL.setValue(userResponse);
                                // Status 0 means the server rejected the registration. Its message
                                // is shown and nothing is stored.
                                if (userResponse.getStatus() == 0){
                                    Log.d("UserResponse","onResponse:userResponse != null ..status==0 "+ response.body().getMsg());
                                    Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                                }else {
                                    // Device-token registration is started in parallel. Its result
                                    // is only logged and does not affect the steps below.
                                    registerToken(userResponse.getData().getApiToken(),context);  //send device token to the server


                                    // These keys ("login", "user_token", "user_name",
                                    // "user_email", "user_mobile") are the names other code must
                                    // use to read the signed-in user.
                                    new SharedPereferenceClass().storeKey(context, "login", "true"); //if successful
                                    new SharedPereferenceClass().storeKey(context, "user_token", userResponse.getData().getApiToken());
                                    new SharedPereferenceClass().storeKey(context, "user_name", userResponse.getData().getUser().getFullName());
                                    new SharedPereferenceClass().storeKey(context, "user_email", userResponse.getData().getUser().getEmail());
                                    new SharedPereferenceClass().storeKey(context, "user_mobile", userResponse.getData().getUser().getPhone());
                                    Log.d("UserResponse","onResponse:userResponse != null ...status !=0 "+ response.body().getMsg());

                                    // Observers of getUser receive the registered user object from
                                    // the response data.
                                    userMutableLiveData.setValue(userResponse.getData().getUser());
                                    registerSuccess.setValue("true");
                                    Toast.makeText(context, "تم تسجيل " + response.body().getMsg()+" بنجاح ", Toast.LENGTH_SHORT).show();

                                }


                            } else {
                                Log.d("UserResponse","onResponse:userResponse == null  "+ response.message());
                                // An empty UserResponse is set so the observer still fires and
                                // hides the loading state, just as onFailure does.
                                userResponseMutableL.setValue(new UserResponse());
                                Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            // An exception thrown while reading the body, such as missing data or
                            // user objects, is only logged and toasted. The response was already
                            // published at the start of the success branch, so the screen has
                            // already reacted.
                            Log.d("UserResponse","onResponse:userResponse:catch .." + e.getMessage());
                            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserResponse> call, Throwable t) {
                        // On a transport failure the returned LiveData receives an empty answer
                        // (status 0), so its observer stops loading and keeps the form open.
                        Log.d("UserResponseFailiar",""+t.getMessage());
                        userResponseMutableL.setValue(new UserResponse());
                        Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
        return userResponseMutableL ;

    }


    /**
     * Sends the device token saved under "DEVICE_TOKEN", together with the platform "android" and
     * the user's API token, so the server can link this device to the account.
     */
    private void registerToken( String user_token  , Context context) {

        RetrofitClient. //create the requiested service --> usable class
                getClient().create(RetrofitServices.class).registerToken( new SharedPereferenceClass().getStoredKey(context, "DEVICE_TOKEN") ,
                "android"  ,user_token)
                .enqueue(new Callback<RegisterTokenResponse>() { //call api
                    @Override
                    public void onResponse(Call<RegisterTokenResponse> call, Response<RegisterTokenResponse> response) {
                        Log.d("registerTokenResponse:","onResponse:befor try:"+response.message());
                        try {
                            // Every outcome, whether accepted, rejected or a non-success HTTP
                            // response, is only logged. Nothing is retried or reported to the
                            // user.
                            if (response.isSuccessful() && response.body() != null) { //if we get body response
                                if (response.body().getStatus() == 0){
                                    Log.d("registerTokenResponse","onResponse:registerTokenResponse != null ..status==0 "+ response.body().getMsg());

                                }else {
                                    Log.d("registerTokenResponse","onResponse:registerTokenResponse != null ...status !=0 "+ response.body().getMsg());

                                }


                            } else {
                                Log.d("registerTokenResponse","onResponse:registerTokenResponse == null  "+ response.message());


                            }
                        } catch (Exception e) {
                            Log.d("registerTokenResponse","onResponse:registerTokenResponse:catch .." + e.getMessage());

                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterTokenResponse> call, Throwable t) {
                        // A transport failure is logged only, so the token stays unregistered
                        // until some later call sends it.
                        Log.d("registerTokenFailiar",""+t.getMessage());

                    }
                });

    }


}
