/*
 * Sends the cart requests for one product screen through Retrofit: adding a product, updating a
 * cart line and fetching the product's size prices. Each request reads the stored "user_token"
 * from shared preferences, creates a RetrofitServices from RetrofitClient and enqueues the call,
 * so every method returns before the server answers. Add and update hand back a new LiveData per
 * call, which is filled only by a successful response with a body. Price lookup instead writes
 * into the three size fields that the screen observes through the getters. Failures and errors are
 * logged, and some outcomes also appear as toasts on the passed Context.
 */
package com.fenranix.resturant.fragment.addProductToCart;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.pojo.AddProductToCartResponse;
import com.fenranix.resturant.pojo.ProductsPriceResponse;
import com.fenranix.resturant.pojo.UpdateProductResponse;
import com.fenranix.resturant.retrofit.RetrofitClient;
import com.fenranix.resturant.retrofit.RetrofitServices;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddProductToCartViewModel extends ViewModel {
/**
 * These hold the small, medium and large prices as the server sends them, as strings. They start
 * without a value and only getProductsPrices sets them.
 */
MutableLiveData<String>smallSize=new MutableLiveData<>();
MutableLiveData<String>mediumSize=new MutableLiveData<>();
MutableLiveData<String>bigSize=new MutableLiveData<>();

    /**
     * The getters hand out the mutable holders themselves, so a caller can both observe and
     * overwrite the prices.
     */
    public MutableLiveData<String> getBigSize() {
        return bigSize;
    }

    public MutableLiveData<String> getSmallSize() {
        return smallSize;
    }

    public MutableLiveData<String> getMediumSize() {
        return mediumSize;
    }

    /**
     * Returns at once with an empty LiveData that the enqueued request fills later, so callers
     * must observe it rather than read getValue right away. Each call makes a new holder, so an
     * observer sees only this request's result.
     */
    public LiveData<AddProductToCartResponse> addProductToCart(String productId, String quantity, String notes,String price,Context context){
        MutableLiveData<AddProductToCartResponse> productResponseLiveData=new MutableLiveData<>();
        RetrofitServices retrofitServices= RetrofitClient.getClient().create(RetrofitServices.class);
        // The token is read again on every call, and productId, quantity, notes and price are
        // passed on as strings unchanged.
        Call<AddProductToCartResponse> addProductCall=retrofitServices.addProuductToCart(new SharedPereferenceClass().getStoredKey(context,"user_token"),productId,quantity,notes,price);
        addProductCall.enqueue(new Callback<AddProductToCartResponse>() {
            @Override
            public void onResponse(Call<AddProductToCartResponse> call, Response<AddProductToCartResponse> response) {
                Log.d("addProductResponse:", "onResponse:befor try:"+response.message());
                try{
                if(response.isSuccessful()&&response.body()!=null){
                    AddProductToCartResponse addProductToCartResponse=response.body();

               // The body is stored before its status is checked, so observers receive both status
               // 0 and non-zero replies and must test getStatus themselves.
               productResponseLiveData.setValue(response.body());
                if(addProductToCartResponse.getStatus()==0){
                    Log.d("addProductResponse", "onResponse:addProductToCartResponse != null ..status==0 "+response.body().getMsg());
                    // Both status branches show the server's msg. The empty-string prefix turns a
                    // null msg into the text "null" instead of passing null to the toast.
                    Toast.makeText(context,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();

                }else{
                    Log.d("addProductResponse", "onResponse:addProductToCartResponse != null ...status !=0 "+response.body().getMsg());
                    Toast.makeText(context,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();
                }

            }else {
                    // An HTTP error or an empty body leaves the returned LiveData without a value;
                    // only the HTTP status message is logged and shown.
                    Log.d("addProductResponse", "onResponse:addProductToCartResponse == null  "+response.message());
                    Toast.makeText(context,""+response.message(),Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                // Any exception thrown while reading the response is caught here, logged and shown
                // as a toast, and the LiveData keeps whatever was already set.
                Log.d("addProductResponse", "onResponse:addProductToCartResponse:catch .."+e.getMessage());
                    Toast.makeText(context,""+e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddProductToCartResponse> call, Throwable t) {
                // A network failure is only logged: there is no toast and no value, so an observer
                // of the returned LiveData gets nothing.
                Log.d("addProductFailiar", ""+t.getMessage());
            }
        });

        return productResponseLiveData;
    }

    /**
     * Returns nothing; results reach the screen only through smallSize, mediumSize and bigSize,
     * and only for a non-zero status.
     */
    public void getProductsPrices(String product_id,Context context){
        RetrofitServices retrofitServices= RetrofitClient.getClient().create(RetrofitServices.class);
        Call<ProductsPriceResponse>productsPriceResponseCall=retrofitServices.getProductPrices(new SharedPereferenceClass().getStoredKey(context,"user_token"),product_id);
        productsPriceResponseCall.enqueue(new Callback<ProductsPriceResponse>() {
            @Override
            public void onResponse(Call<ProductsPriceResponse> call, Response<ProductsPriceResponse> response) {
                Log.d("productsPriceResponse:", "onResponse:befor try:"+response.message());
                try{
                    if(response.isSuccessful()&&response.body()!=null){
                        ProductsPriceResponse productsPriceResponse=response.body();
                        if(productsPriceResponse.getStatus()==0){

                            // Status 0 is only logged, so prices from an earlier lookup stay in
                            // the fields.
                            Log.d("productsPriceResponse", "onResponse:productsPriceResponse != null ..status==0 "+response.body().getMsg());
                        }else{
                            Log.d("productsPriceResponse", "onResponse:productsPriceResponse != null ...status !=0 "+response.body().getMsg());
                            // Only the first entry is read. With three entries in data, entries 1
                            // and 2 are ignored, and an empty list changes nothing. A null list
                            // throws here, and the catch below only logs it.
                            if(productsPriceResponse.getData().size()>0){
                                smallSize.setValue(productsPriceResponse.getData().get(0).getPriceSmall());
                                mediumSize.setValue(productsPriceResponse.getData().get(0).getPriceMedium());
                                bigSize.setValue(productsPriceResponse.getData().get(0).getPriceLarge());
                            }
                        }

                    }else {
                        Log.d("productsPriceResponse", "onResponse:productsPriceResponse == null  "+response.message());
                    }
                }catch (Exception e){
                    Log.d("productsPriceResponse", "onResponse:productsPriceResponse:catch .."+e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ProductsPriceResponse> call, Throwable t) {
                Log.d("productsFailiar", ""+t.getMessage());
            }
        });
    }


    /**
     * Follows the same flow as addProductToCart, keyed by the cart line id instead of the product
     * id and without notes.
     */
    public LiveData<UpdateProductResponse> updateProductToCart(String cartId, String quantity, String price, Context context){
        MutableLiveData<UpdateProductResponse> productResponseLiveData=new MutableLiveData<>();
        RetrofitServices retrofitServices= RetrofitClient.getClient().create(RetrofitServices.class);
        Call<UpdateProductResponse> updateProductResponseCall=retrofitServices.updateProuductToCart(new SharedPereferenceClass().getStoredKey(context,"user_token"),cartId,quantity,price);
    updateProductResponseCall.enqueue(new Callback<UpdateProductResponse>() {
        @Override
        public void onResponse(Call<UpdateProductResponse> call, Response<UpdateProductResponse> response) {
            Log.d("addProductResponse:", "onResponse:befor try:"+response.message());
            try{
                if(response.isSuccessful()&&response.body()!=null){
                    UpdateProductResponse updateProductResponse=response.body();

                    // Stored before the status test, as in addProductToCart. Here a status of 0 is
                    // only logged, while a non-zero status is also shown as a toast.
                    productResponseLiveData.setValue(updateProductResponse);
                    if(updateProductResponse.getStatus()==0){
                        Log.d("addProductResponse", "onResponse:updateProductResponse != null ..status==0 "+response.body().getMsg());

                    }else{
                        Log.d("addProductResponse", "onResponse:updateProductResponse != null ...status !=0 "+response.body().getMsg());
                        Toast.makeText(context,response.body().getMsg(),Toast.LENGTH_SHORT).show();
                    }

                }else {
                    // An unsuccessful reply or an empty body leaves the LiveData unset and shows
                    // the HTTP message.
                    Log.d("addProductResponse", "onResponse:updateProductResponse == null  "+response.message());
                    Toast.makeText(context,""+response.message(),Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                Log.d("addProductResponse", "onResponse:updateProductResponse:catch .."+e.getMessage());
                Toast.makeText(context,""+e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<UpdateProductResponse> call, Throwable t) {
            // As with adding, a network failure only logs, and the returned LiveData never
            // receives a value.
            Log.d("UpdateProductFailiar", ""+t.getMessage());
        }
    });

        return productResponseLiveData;
    }


}
