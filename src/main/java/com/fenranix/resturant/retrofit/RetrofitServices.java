/*
 * Declares the app's HTTP calls as Retrofit methods, with each path resolved against the base URL
 * that RetrofitClient sets. Most calls are form-encoded POSTs, and the calls that act for a user
 * pass api_token as an ordinary form field. Ids, quantities, prices and coordinates all travel as
 * Strings. Each method returns a Call, and nothing reaches the network until the caller enqueues
 * or executes it. The profile update has two overloads on one endpoint: one sends text only, the
 * other is multipart and adds an image.
 */
package com.fenranix.resturant.retrofit;

import com.fenranix.resturant.pojo.AddProductToCartResponse;
import com.fenranix.resturant.pojo.CartResponse;
import com.fenranix.resturant.pojo.CategeoriesResponse;
import com.fenranix.resturant.pojo.CouponResponse;
import com.fenranix.resturant.pojo.DeleteAllCardProductResponse;
import com.fenranix.resturant.pojo.DeleteProductResponse;
import com.fenranix.resturant.pojo.DeliveryResponse;
import com.fenranix.resturant.pojo.ForgetPasswordResponse;
import com.fenranix.resturant.pojo.OrdersResponse;
import com.fenranix.resturant.pojo.ProductesResponse;
import com.fenranix.resturant.pojo.ProductsPriceResponse;
import com.fenranix.resturant.pojo.RegisterTokenResponse;
import com.fenranix.resturant.pojo.SliderResponse;
import com.fenranix.resturant.pojo.TotalPriceResponse;
import com.fenranix.resturant.pojo.UpdateProductResponse;
import com.fenranix.resturant.pojo.UpdateProfileResponse;
import com.fenranix.resturant.pojo.UserResponse;
import com.fenranix.resturant.pojo.VerifyTokenResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * With the client from RetrofitClient, enqueue callbacks are posted to the main thread, so callers
 * may update views and LiveData directly in them.
 */
public interface RetrofitServices {
    /**
     * Login and register both answer with UserResponse, and the api_token in its data is what the
     * later calls below send as a form field.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<UserResponse> userLogin(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/register")
    Call<UserResponse> userRegister(@Field("name") String name, @Field("phone") String phone,
            @Field("email") String email, @Field("password") String password);

    /**
     * Sends only the email and the new password, with no verification code field.
     */
    @FormUrlEncoded
    @POST("api/reset-password")
    Call<UserResponse> resetPassword(@Field("email") String email, @Field("password") String password);

    /**
     * Sends the device token and its type together with the user's api_token; removeToken below
     * sends the same pair without the type.
     */
    @FormUrlEncoded
    @POST("api/register-token")
    Call<RegisterTokenResponse> registerToken(@Field("device_token") String deviceToken,
            @Field("type") String type, @Field("api_token") String apiToken);

    @FormUrlEncoded
    @POST("api/remove-token")
    Call<RegisterTokenResponse> removeToken(@Field("device_token") String deviceToken,
            @Field("api_token") String apiToken);

    /**
     * Only the email goes here, and verifyToken then checks the code that was mailed, using that
     * same email.
     */
    @FormUrlEncoded
    @POST("api/forget-password")
    Call<ForgetPasswordResponse> forgetPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("api/verify-token")
    Call<VerifyTokenResponse> verifyToken(@Field("email") String email, @Field("code") String code);

    /**
     * The two GET calls take no parameters and send no token.
     */
    @GET("api/categories")
    Call<CategeoriesResponse> getCategeories();

    @GET("api/sliders")
    Call<SliderResponse> sliderImages();

    /**
     * The category id goes as a String here, while RoomDao filters stored products by an int
     * categoryId.
     */
    @FormUrlEncoded
    @POST("api/products")
    Call<ProductesResponse> getProducts(@Field("category_id") String categoryId);

    @FormUrlEncoded
    @POST("api/product-prices")
    Call<ProductsPriceResponse> getProductPrices(@Field("api_token") String apiToken,
            @Field("product_id") String productId);

    /**
     * quantity and price are sent as Strings, so the caller formats them; the cart lines that come
     * back are identified by cart_id.
     */
    @FormUrlEncoded
    @POST("api/cart/add")
    Call<AddProductToCartResponse> addProuductToCart(@Field("api_token") String apiToken,
            @Field("product_id") String productId, @Field("quantity") String quantity,
            @Field("notes") String notes, @Field("price") String price);

    /**
     * Update and delete address a cart line by cart_id rather than product_id, the same id that
     * RoomDao.deleteProduct deletes by.
     */
    @FormUrlEncoded
    @POST("api/cart/update")
    Call<UpdateProductResponse> updateProuductToCart(@Field("api_token") String apiToken,
            @Field("cart_id") String cartId, @Field("quantity") String quantity,
            @Field("price") String price);

    @FormUrlEncoded
    @POST("api/cart/delete")
    Call<DeleteProductResponse> delteProductFromCart(@Field("api_token") String apiToken,
            @Field("cart_id") String cartId);

    @FormUrlEncoded
    @POST("api/cart/delete-all")
    Call<DeleteAllCardProductResponse> deleteAllProductFromCart(@Field("api_token") String apiToken);

    @FormUrlEncoded
    @POST("api/cart")
    Call<CartResponse> getCart(@Field("api_token") String apiToken);

    @FormUrlEncoded
    @POST("api/cart/total")
    Call<TotalPriceResponse> getCartTotalPrice(@Field("api_token") String apiToken);

    @FormUrlEncoded
    @POST("api/coupon")
    Call<CouponResponse> addCoupon(@Field("api_token") String apiToken, @Field("code") String code);

    /**
     * Posts the order with the delivery name, mobile, address and lat/lng, all as Strings.
     */
    @FormUrlEncoded
    @POST("api/order")
    Call<DeliveryResponse> getDeliveryData(@Field("api_token") String apiToken,
            @Field("name") String name, @Field("mobile") String mobile,
            @Field("address") String address, @Field("lat") String lat, @Field("lng") String lng);

    @FormUrlEncoded
    @POST("api/orders")
    Call<OrdersResponse> getrders(@Field("api_token") String apiToken);

    /**
     * Text-only overload; the tests expect the stored name, email and mobile to change and a login
     * with the new password to succeed afterwards.
     */
    @FormUrlEncoded
    @POST("api/update-profile")
    Call<UpdateProfileResponse> updateProfile(@Field("api_token") String apiToken,
            @Field("name") String name, @Field("phone") String phone,
            @Field("email") String email, @Field("password") String password);

    @Multipart
    @POST("api/update-profile")
    Call<UpdateProfileResponse> updateProfile(@Part("api_token") RequestBody apiToken,
            @Part("name") RequestBody name, @Part("phone") RequestBody phone,
            @Part("email") RequestBody email, @Part("password") RequestBody password,
            @Part MultipartBody.Part image);
}
