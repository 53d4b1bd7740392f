/*
 * Sends a profile update to the server and copies a successful result into the
 * SharedPereferenceClass keys that the profile screens read. updateProfileData picks one of two
 * requests: a multipart one carrying the image currently shown, or a plain one without it. It
 * enqueues that request and immediately returns a new LiveData that later receives the response
 * body. Each call gets its own LiveData. Replies with status 0 only show a toast. Any other status
 * stores the name, email, phone, image and login flag, then publishes the returned User.
 */
package com.fenranix.resturant.fragment.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.helper.UploadImageToServer;
import com.fenranix.resturant.pojo.UpdateProfileResponse;
import com.fenranix.resturant.pojo.User;
import com.fenranix.resturant.retrofit.RetrofitClient;
import com.fenranix.resturant.retrofit.RetrofitServices;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileViewModel extends ViewModel {
    /**
     * Holds the User from the latest successful update; it is set only in the nonzero-status
     * branch of onResponse.
     */
    MutableLiveData<User> userMutableLiveData = new MutableLiveData<>();
    /**
     * If selectedImage is non-null, profileImage must hold a BitmapDrawable at that moment, or the
     * cast throws before any request is sent. The Uri only signals that an image was picked; the
     * uploaded pixels come from the image view, not from the Uri.
     */
    public LiveData<UpdateProfileResponse> updateProfileData(String name, String phons, String emails, String password , Uri selectedImage, CircleImageView profileImage, Context context){
        MutableLiveData<UpdateProfileResponse> updateProfileResponseMutableLiveData = new MutableLiveData<>();
        RetrofitServices retrofitService = RetrofitClient.getClient().create(RetrofitServices.class);
        MultipartBody.Part imagePart=null;
        if (selectedImage!=null){

            Drawable drawable = profileImage.getDrawable();
            Bitmap bitmap= ((BitmapDrawable) drawable).getBitmap();
            // The bytes from UploadImageToServer.getFileDataFromBitmap are sent as image/jpeg
            // under the form field "image" with the file name image.jpg.
            RequestBody  imgaeRequestBody = RequestBody.create(MediaType.parse("image/jpeg"),UploadImageToServer.getFileDataFromBitmap(bitmap));
            if (imgaeRequestBody!=null){
                imagePart = MultipartBody.Part.createFormData("image","image.jpg",imgaeRequestBody);
            }
        }
        Call<UpdateProfileResponse> updateProfileResponseCall ;
        // For multipart, every text field, token included, is wrapped as a RequestBody; the plain
        // call passes the same values as strings, just without the image part.
        if (imagePart!=null){
            updateProfileResponseCall = retrofitService.updateProfile(UploadImageToServer.convertToRequestBody( new SharedPereferenceClass().getStoredKey(context,"user_token")),
                    UploadImageToServer.convertToRequestBody(name), UploadImageToServer.convertToRequestBody(phons),
                    UploadImageToServer.convertToRequestBody(emails), UploadImageToServer.convertToRequestBody(password), imagePart
                    );
        }else {
            updateProfileResponseCall = retrofitService.updateProfile(new SharedPereferenceClass()
                            .getStoredKey(context,"user_token"),
                    name, phons, emails, password);
        }
        updateProfileResponseCall.enqueue(new Callback<UpdateProfileResponse>() {
            @Override
            public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                Log.d("UpdateProfileResponse:","onResponse:befor try:"+response.message());
                try {
                    // Every successful body is posted whatever its status, so the observer must
                    // decide by status. Error responses and network failures never post, and the
                    // observer then sees nothing.
                    if (response.isSuccessful() &&response.body()!=null){
                        UpdateProfileResponse updateProfileResponse = response.body();
                        updateProfileResponseMutableLiveData.setValue(updateProfileResponse);
                        if (updateProfileResponse.getStatus()==0){
                            Log.d("updateProfileResponse","onResponse:updateProfileResponse != null ..status==0 "+response.body().getMsg());
                            Toast.makeText(context, ""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }else {
                            // These keys are the ones ProfileFragment and UpdateProfileFragment
                            // read back. "login" is stored as the string "true", not as a boolean.
                            new SharedPereferenceClass().storeKey(context,"login","true");
                            new SharedPereferenceClass().storeKey(context,"user_name",updateProfileResponse.getData().getFullName());
                            new SharedPereferenceClass().storeKey(context,"user_email",updateProfileResponse.getData().getEmail());
                            new SharedPereferenceClass().storeKey(context,"user_mobile",updateProfileResponse.getData().getPhone());
                            new SharedPereferenceClass().storeKey(context,"user_image",updateProfileResponse.getData().getImage());

                            Log.d("updateProfileResponse","onResponse:updateProfileResponse != null ...status !=0 "+response.body().getMsg());
                            // setValue needs the main thread, which is where Retrofit on Android
                            // delivers enqueue callbacks.
                            userMutableLiveData.setValue(updateProfileResponse.getData());
                            Toast.makeText(context, "تم تسجيل "+response.body().getMsg()+" بنجاح ", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Log.d("updateProfileResponse","onResponse:updateProfileResponse == null  "+response.message());
                        Toast.makeText(context, ""+response.message(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Log.d("updateProfileResponse","onResponse:updateProfileResponse:catch .."+e.getMessage());
                    Toast.makeText(context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                // A transport failure only logs and shows a toast; the returned LiveData never
                // receives a value.
                Log.d("UpdateProfileFailiar",""+t.getMessage());
                Toast.makeText(context, ""+t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
        return updateProfileResponseMutableLiveData;
    }
}
