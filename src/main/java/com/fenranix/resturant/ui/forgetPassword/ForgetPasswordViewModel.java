/*
 * Wraps the two network steps of password recovery, each as a one-shot request that reports
 * through its own LiveData. forgetPasswrd posts the email, and verifyToken posts the email with
 * the entered code. Both enqueue the call asynchronously and return the LiveData at once, empty
 * until the response arrives. A value is published only when the HTTP reply succeeds with a body,
 * whatever its status field. A zero status, a failed reply, an exception or a network failure
 * raises a toast on the given context. The view model keeps no fields, so every call is
 * independent.
 */
package com.fenranix.resturant.ui.forgetPassword;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenranix.resturant.pojo.ForgetPasswordResponse;
import com.fenranix.resturant.pojo.VerifyTokenResponse;
import com.fenranix.resturant.retrofit.RetrofitClient;
import com.fenranix.resturant.retrofit.RetrofitServices;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordViewModel extends ViewModel {


    public LiveData<ForgetPasswordResponse> forgetPasswrd(String email, Context context) {
        // A new LiveData per call, so an observer attached to one request never sees another
        // request's result.
        final MutableLiveData<ForgetPasswordResponse> liveData = new MutableLiveData<>();
        RetrofitServices retrofitServices = RetrofitClient.getClient().create(RetrofitServices.class);
        Call<ForgetPasswordResponse> call = retrofitServices.forgetPassword(email);
        call.enqueue(new Callback<ForgetPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgetPasswordResponse> call, Response<ForgetPasswordResponse> response) {
                Log.d("ForgetPasswordResponse:", "onResponse:befor try:"+response.message());

                try {
                    // Non-2xx replies or an empty body skip setValue, so observers get no value
                    // and only the toast reports the problem.
                    if(response.isSuccessful()&&response.body() != null){

                        ForgetPasswordResponse forgetPasswordResponse =response.body();
                        // Published before the status check, so the activity receives refusals too
                        // and must test getStatus itself.
                        liveData.setValue(response.body());
                        // Status zero carries the server's error text in getMsg, shown as-is.
                        if(forgetPasswordResponse.getStatus() ==0) {
                            Log.d("forgetPasswordResponse", "onResponse:forgetPasswordResponse != null ..status==0 "+ response.body().getMsg());
                            Toast.makeText(context, ""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }else {
                            Log.d("forgetPasswordResponse", "onResponse:forgetPasswordResponse != null ...status !=0 "+response.body().getMsg());
                        }
                    }
                    else {
                        Log.d("forgetPasswordResponse", "onResponse:userResponse == null  "+response.message());
                        Toast.makeText(context, ""+response.message(), Toast.LENGTH_SHORT).show();


                    }
                }catch (Exception e){
                    Log.d("forgetPasswordResponse", "onResponse:userResponse:catch .."+e.getMessage());
                    Toast.makeText(context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordResponse> call, Throwable t) {
                // Covers transport errors such as no connection or a timeout; if getMessage() is
                // null, the string concatenation turns it into the text null.
                Log.d("ForgetResponseFailiar", ""+t.getMessage());
                Toast.makeText(context, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


        return liveData;

    }

    public LiveData<VerifyTokenResponse> verifyToken(String code,String email, Context context) {
        final MutableLiveData<VerifyTokenResponse> liveData = new MutableLiveData<>();
        RetrofitServices retrofitServices = RetrofitClient.getClient().create(RetrofitServices.class);
        // The service method takes the email first and the code second, the reverse of this
        // method's parameter order.
        Call<VerifyTokenResponse> call = retrofitServices.verifyToken(email,code);
        call.enqueue(new Callback<VerifyTokenResponse>() {
            @Override
            public void onResponse(Call<VerifyTokenResponse> call, Response<VerifyTokenResponse> response) {
                Log.d("VerifyTokenResponse:", "onResponse:befor try:"+response.message());

                try {
                    if(response.isSuccessful()&&response.body() != null){

                        VerifyTokenResponse verifyTokenResponse =response.body();
                        // Same rule as forgetPasswrd: any body is published, and the activity
                        // proceeds only when the status is non-zero.
                        liveData.setValue(response.body());
                        if(verifyTokenResponse.getStatus() ==0) {
                            Log.d("verifyTokenResponse", "onResponse:verifyTokenResponse != null ..status==0 "+ response.body().getMsg());
                            Toast.makeText(context, ""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }else {
                            Log.d("verifyTokenResponse", "onResponse:verifyTokenResponse != null ...status !=0 "+response.body().getMsg());
                        }
                    }
                    else {
                        Log.d("verifyTokenResponse", "onResponse:userResponse == null  "+response.message());
                        Toast.makeText(context, ""+response.message(), Toast.LENGTH_SHORT).show();


                    }
                }catch (Exception e){
                    Log.d("verifyTokenResponse", "onResponse:userResponse:catch .."+e.getMessage());
                    Toast.makeText(context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<VerifyTokenResponse> call, Throwable t) {
                Log.d("ForgetResponseFailiar", ""+t.getMessage());
                Toast.makeText(context, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


        return liveData;

    }
}
