/*
 * Fetches categories and slider images with Retrofit and stores them in the Room database; callers
 * never receive the data directly, only through observers of the Room queries. Both methods
 * enqueue asynchronous calls and apply the same checks: an HTTP success, a non-null body and a
 * non-zero status field. Every error, failed check and exception ends as a log line only, so the
 * screen keeps whatever Room already holds. Each call builds its own service from RetrofitClient
 * and fetches the database instance, so no state lives in the model.
 */
package com.fenranix.resturant.fragment.home;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.fenranix.resturant.pojo.CategeoriesResponse;
import com.fenranix.resturant.pojo.SliderResponse;
import com.fenranix.resturant.retrofit.RetrofitClient;
import com.fenranix.resturant.retrofit.RetrofitServices;
import com.fenranix.resturant.room.RoomDatabasee;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HomeViewModel extends ViewModel {


    /**
     * A status of 0 leaves the cache untouched. Any other status replaces every stored category
     * with the returned list.
     */
    public void getCategeories(Context context) {

        RoomDatabasee roomDatabasee;
        roomDatabasee = RoomDatabasee.getInstance(context);
        Retrofit retrofit = RetrofitClient.getClient();
        RetrofitServices retrofitServices = retrofit.create(RetrofitServices.class);


        Call<CategeoriesResponse> categeories = retrofitServices.getCategeories();


        // enqueue sends the request off the calling thread and runs the callback later, so this
        // method returns before any data exists.
        categeories.enqueue(new Callback<CategeoriesResponse>() {
            @Override

            public void onResponse(Call<CategeoriesResponse> call, Response<CategeoriesResponse> response) {
                Log.d("CategeoriesResponse:", "onResponse:befor try:" + response.message());

                try {

                    // A non-2xx response or an empty body falls through to the else branch and is
                    // only logged.
                    if (response.isSuccessful() && response.body() != null) {
                        CategeoriesResponse categeoriesResponse = response.body();
                        if (categeoriesResponse != null) {
                            if (categeoriesResponse.getStatus() == 0) {


                                Log.d("categeoriesResponse", "onResponse:categeoriesResponse != null ..status==0 ");


                            } else {
                                // A null data list in a non-zero response throws here, which the
                                // catch below turns into a log line.
                                Log.d(TAG, "onResponse: "+categeoriesResponse.getData().size());

                                // replace the cached categories with the fresh list
                                roomDatabasee.roomDao().deleteAllCategeroies();
                                Log.d(TAG, "onResponse: "+categeoriesResponse.getData().size());
                                // The delete above must run first so that categories dropped by
                                // the server also vanish locally. If this insert throws, the catch
                                // only logs, and the category table is left empty.
                                roomDatabasee.roomDao().insertCategeries(categeoriesResponse.getData());



                                Log.d("categeoriesResponse", "onResponse:categeoriesResponse != null ...status !=0 " + response.body().getMsg());


                            }
                        }
                    } else {

                        Log.d("categeoriesResponse", "onResponse:categeoriesResponse == null  ");

                    }
                } catch (Exception e) {

                    Log.d("categeoriesResponse", "onResponse:categeoriesResponse:catch .." + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CategeoriesResponse> call, Throwable t) {

                // Network and conversion failures land here and are only logged; observers keep
                // showing the cached rows.
                Log.d("categeoriesFailiar", ""+t.getMessage());
            }
        });


    }

    /**
     * Tag used by the log calls in getCategeories.
     */
    private static final String TAG = "HomeViewModel";

    /**
     * Follows the same flow as getCategeories, except the slider table is not cleared before
     * inserting.
     */
    public void getSliderImages(Context context) {

        RoomDatabasee roomDatabasee;
        roomDatabasee = RoomDatabasee.getInstance(context);
        Retrofit retrofit = RetrofitClient.getClient();
        RetrofitServices retrofitServices = retrofit.create(RetrofitServices.class);


        Call<SliderResponse> sliderImages = retrofitServices.sliderImages();


        sliderImages.enqueue(new Callback<SliderResponse>() {
            @Override

            public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {
                Log.d("SliderResponse:", "onResponse:befor try:" + response.message());

                try {

                    if (response.isSuccessful() && response.body() != null) {
                        SliderResponse sliderResponse = response.body();
                        if (sliderResponse != null) {
                            if (sliderResponse.getStatus() == 0) {


                                Log.d("sliderResponse", "onResponse:sliderResponse != null ..status==0 " + response.body().getMsg());


                            } else {


                                // No delete precedes this insert, so images removed on the server
                                // are not removed from the local table by this method.
                                roomDatabasee.roomDao().insertSliderImages(sliderResponse.getData());

                                Log.d("sliderResponse", "onResponse:sliderResponse != null ...status !=0 " + response.body().getMsg());


                            }
                        }
                    } else {

                        Log.d("sliderResponse", "onResponse:sliderResponse == null  ");

                    }
                } catch (Exception e) {

                    Log.d("sliderResponse", "onResponse:sliderResponse:catch .." + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SliderResponse> call, Throwable t) {

                // A failure only logs, leaving the stored slider images in place.
                Log.d("sliderFailiar", ""+t.getMessage());
            }
        });


    }


}
