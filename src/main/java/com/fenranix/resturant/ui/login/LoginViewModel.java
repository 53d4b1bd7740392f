/*
 * Runs the sign-in and password-reset requests and turns a successful reply into a stored session.
 * userLogin and resetPassword each enqueue an asynchronous call and return a fresh LiveData. It
 * receives the reply body, or an empty UserResponse when the reply fails or the connection fails.
 * A non-zero status writes the login flag, API token and profile fields through
 * SharedPereferenceClass. It also pushes the user into userMutableLiveData and sets
 * registerSuccess to "true"; userLogin also sends the device token to the server through
 * registerToken. The two shared fields outlive single requests, while each request's own LiveData
 * does not.
 */
package com.fenranix.resturant.ui.login;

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

public class LoginViewModel extends ViewModel {

    /**
     * Holds the user from the latest successful login or reset; shared by every call on this
     * instance, unlike the per-request LiveData.
     */
    MutableLiveData<User> userMutableLiveData = new MutableLiveData<>();
    /**
     * Set to the string "true" after a successful login or reset; nothing in this class sets it
     * back.
     */
    MutableLiveData<String> registerSuccess = new MutableLiveData<>();

    /**
     * The field is initialised at construction, so the null branch only matters if something later
     * clears it.
     */
    public MutableLiveData<User> getUser() {
        if (userMutableLiveData == null)userMutableLiveData = new MutableLiveData<>();
        return userMutableLiveData;
    }

    public MutableLiveData<String> getRegisterSuccess() {
        if(registerSuccess == null)registerSuccess.setValue("false");
        return registerSuccess;
    }

    /**
     * The context is used for toasts and for the preference writes, and it is held by the callback
     * until the reply arrives.
     */
    public LiveData<UserResponse> userLogin(String email, String password, Context context) {
        final MutableLiveData<UserResponse> liveData = new MutableLiveData<>();
        RetrofitServices retrofitServices = RetrofitClient.getClient().create(RetrofitServices.class);
        Call<UserResponse> call = retrofitServices.userLogin(email,password);
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                Log.d("UserResponse:", "onResponse:befor try:"+response.message());

                try {
                    if(response.isSuccessful()&&response.body() != null){

                        UserResponse userResponse =response.body();
                        // Published before the status check, so active observers see refusals too
                        // and are notified before the session is stored below.
                        liveData.setValue(response.body());
                        // Status zero is a refusal whose getMsg text is shown; nothing is stored.
                        if(userResponse.getStatus() ==0) {
                            Log.d("UserResponse", "onResponse:userResponse != null ..status==0 "+ response.body().getMsg());
                            Toast.makeText(context, ""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }else {

                            // Started before the token is saved locally, so the API token is
                            // passed in directly rather than read from preferences. Its outcome is
                            // only logged and does not change this login's result.
                            registerToken(userResponse.getData().getApiToken(),context);

                            // Each key is written in its own call. If a getter throws partway
                            // through, the keys already written stay and the catch below shows the
                            // exception message.
                            new SharedPereferenceClass().storeKey(context,"login","true");
                            new SharedPereferenceClass().storeKey(context,"user_token",userResponse.getData().getApiToken());
                            new SharedPereferenceClass().storeKey(context,"user_name",userResponse.getData().getUser().getFullName());
                            new SharedPereferenceClass().storeKey(context,"user_email",userResponse.getData().getUser().getEmail());
                            new SharedPereferenceClass().storeKey(context,"user_mobile",userResponse.getData().getUser().getPhone());
                            new SharedPereferenceClass().storeKey(context,"user_image",userResponse.getData().getUser().getImage());


                            Log.d("UserResponse", "onResponse:userResponse != null ...status !=0 "+response.body().getMsg());
                            userMutableLiveData.setValue(userResponse.getData().getUser());
                            registerSuccess.setValue("true");
                            Toast.makeText(context, "تم تسجيل "+response.body().getMsg()+" بنجاح ", Toast.LENGTH_SHORT).show();

                        }
                    }
                    else {
                        Log.d("UserResponse", "onResponse:userResponse == null  "+response.message());
                        // An empty response object is published so the screen can hide its loading
                        // state; its status is whatever UserResponse holds by default.
                        liveData.setValue(new UserResponse());
                        Toast.makeText(context, ""+response.message(), Toast.LENGTH_SHORT).show();


                    }
                }catch (Exception e){
                    // Only logs and toasts; liveData is not set again here.
                    Log.d("UserResponse", "onResponse:userResponse:catch .."+e.getMessage());
                    Toast.makeText(context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                Log.d("UserResponseFailiar", ""+t.getMessage());
                // Network failures also publish an empty UserResponse, so the observer is not left
                // waiting on this path either.
                liveData.setValue(new UserResponse());
                Toast.makeText(context, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


        return liveData;

    }

    /**
     * Links this device to the signed-in account by sending the stored DEVICE_TOKEN, the string
     * "android" and the API token. The reply is only logged, so a failure here is silent and the
     * login still counts as successful.
     */
    private void registerToken(String apiToken,Context context) {

        RetrofitServices retrofitServices = RetrofitClient.getClient().create(RetrofitServices.class);
        // DEVICE_TOKEN is read from preferences and is expected to have been stored earlier
        // elsewhere; whatever getStoredKey returns for it is sent as-is.
        Call<RegisterTokenResponse> call = retrofitServices.registerToken(new SharedPereferenceClass().getStoredKey(context, "DEVICE_TOKEN"),"android",apiToken);
        call.enqueue(new Callback<RegisterTokenResponse>() {
            @Override
            public void onResponse(Call<RegisterTokenResponse> call, Response<RegisterTokenResponse> response) {
                Log.d("registerTokenResponse:", "onResponse:befor try:"+response.message());

                try {
                    if(response.isSuccessful()&&response.body() != null){

                        RegisterTokenResponse registerTokenResponse =response.body();
                        if(registerTokenResponse.getStatus() ==0) {
                            Log.d("registerTokenResponse", "onResponse:registerTokenResponse != null ..status==0 "+ response.body().getMsg());
                        }else {
                            Log.d("registerTokenResponse", "onResponse:registerTokenResponse != null ...status !=0 "+response.body().getMsg());
                        }
                    }
                    else {
                        Log.d("registerTokenResponse", "onResponse:registerTokenResponse == null  "+response.message());


                    }
                }catch (Exception e){
                    Log.d("registerTokenResponse", "onResponse:registerTokenResponse:catch .."+e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<RegisterTokenResponse> call, Throwable t) {
                Log.d("registerTokenFailiar", ""+t.getMessage());
            }
        });
    }


    /**
     * Sends the email with the new password; on success it stores the same session keys as
     * userLogin but does not call registerToken.
     */
    public LiveData<UserResponse> resetPassword(String email, String password, Context context) {
        final MutableLiveData<UserResponse> liveData = new MutableLiveData<>();
        RetrofitServices retrofitServices = RetrofitClient.getClient().create(RetrofitServices.class);
        Call<UserResponse> call = retrofitServices.resetPassword(email,password);
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                Log.d("UserResponse:", "onResponse:befor try:"+response.message());

                try {
                    if(response.isSuccessful()&&response.body() != null){

                        UserResponse userResponse =response.body();
                        liveData.setValue(response.body());
                        if(userResponse.getStatus() ==0) {
                            Log.d("UserResponse", "onResponse:userResponse != null ..status==0 "+ response.body().getMsg());
                            Toast.makeText(context, ""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }else {

                            new SharedPereferenceClass().storeKey(context,"login","true");
                            new SharedPereferenceClass().storeKey(context,"user_token",userResponse.getData().getApiToken());
                            new SharedPereferenceClass().storeKey(context,"user_name",userResponse.getData().getUser().getFullName());
                            new SharedPereferenceClass().storeKey(context,"user_email",userResponse.getData().getUser().getEmail());
                            new SharedPereferenceClass().storeKey(context,"user_mobile",userResponse.getData().getUser().getPhone());
                            new SharedPereferenceClass().storeKey(context,"user_image",userResponse.getData().getUser().getImage());



                            Log.d("UserResponse", "onResponse:userResponse != null ...status !=0 "+response.body().getMsg());
                            userMutableLiveData.setValue(userResponse.getData().getUser());
                            registerSuccess.setValue("true");
                            // Unlike userLogin, the server's message is shown on its own, without
                            // the added wording around it.
                            Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }
                    else {
                        Log.d("UserResponse", "onResponse:userResponse == null  "+response.message());
                        liveData.setValue(new UserResponse());
                        Toast.makeText(context, ""+response.message(), Toast.LENGTH_SHORT).show();


                    }
                }catch (Exception e){
                    Log.d("UserResponse", "onResponse:userResponse:catch .."+e.getMessage());
                    Toast.makeText(context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                Log.d("UserResponseFailiar", ""+t.getMessage());
                liveData.setValue(new UserResponse());
                Toast.makeText(context, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


        return liveData;

    }




}
