/*
 * Shows the cart's lines in a RecyclerView and lets the user remove or edit each one. setList
 * supplies the list. A row's remove button calls deleteProductCart, which asks the server to
 * delete the line. On success it lowers the stored cart count shown in HomeActivity, deletes the
 * matching Room row, drops the row from the list and calls OnDataChangedlistener. The edit button
 * packs the line into a Bundle and navigates to the add-meal screen.
 */
package com.fenranix.resturant.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.fenranix.resturant.R;
import com.fenranix.resturant.databinding.BasketMealItemBinding;
import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.pojo.CartModel;
import com.fenranix.resturant.pojo.DeleteProductResponse;
import com.fenranix.resturant.retrofit.RetrofitClient;
import com.fenranix.resturant.retrofit.RetrofitServices;
import com.fenranix.resturant.room.RoomDatabasee;
import com.fenranix.resturant.ui.HomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BasketMealsAdapter extends RecyclerView.Adapter<BasketMealsAdapter.ViewHolder>{

    /**
     * This stays null until setList runs, and getItemCount counts that as empty. setList keeps the
     * caller's reference, and removProduct removes from it in place.
     */
    private List<CartModel> list;
    /**
     * Called with true after each delete that the server accepts.
     */
    OnDataChangedlistener onDataChangedlistener;
    private Context context;

    public BasketMealsAdapter(Context context,OnDataChangedlistener onDataChangedlistener){

        this.onDataChangedlistener=onDataChangedlistener;
        this.context=context;
    }

    @NonNull
    @Override
    public BasketMealsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BasketMealItemBinding binding=BasketMealItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BasketMealsAdapter.ViewHolder holder, int position) {
        CartModel currentItem=list.get(position);
        holder.binding.mealPriceTxt.setVisibility(View.VISIBLE);
        holder.binding.mealNameTxt.setText(currentItem.getProduct().getName());
        // Shows the line price from the cart model, not the product's unit price, followed by the
        // riyal word.
        holder.binding.mealPriceTxt.setText(currentItem.getPrice()+" ريال ");

        // The image file name is appended to the server's uploads path. The placeholder shows
        // while Glide loads the image.
        Glide.with(context).load("http://app.restaurant.example/public/uploads/"+currentItem.getProduct().
                getImage()).placeholder(R.drawable.ic_icon_img_placeholder).priority(Priority.HIGH).into(holder.binding.mealImgBasket);
    }

    @Override
    public int getItemCount() {
        if (list==null){
            return 0;
        }else return list.size();

    }
    public void setList(List<CartModel> list){
        this.list=list;
        // Rebinds every row with no item animations. Use this for a whole new list, not for single
        // removals.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
            BasketMealItemBinding binding;


        public ViewHolder(BasketMealItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            binding.removeOrderTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the cart id and the row's position at click time. deleteProductCart
                    // uses that same position later, when the server answers.
                    deleteProductCart(String.valueOf(list.get(getAdapterPosition()).getCartId()),getAdapterPosition());

                }
            });
            binding.updateOrderTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle=new Bundle();
                    // ProductId carries the cart id, CartProductId the product's id (for its size
                    // prices). ProductPrice is the unit price and
                    // ProductPriceValue is the line price. The status "update" marks edit mode.
                    // The keys must match what the target fragment reads.
                    bundle.putString("ProductId",String.valueOf(list.get(getAdapterPosition()).getCartId()));
                    bundle.putString("CartProductId",String.valueOf(list.get(getAdapterPosition()).getProduct().getId()));
                    bundle.putString("ProductQuentity",String.valueOf(list.get(getAdapterPosition()).getQuantity()));
                    bundle.putString("ProductName",list.get(getAdapterPosition()).getProduct().getName());
                    bundle.putString("ProductPrice",String.valueOf(list.get(getAdapterPosition()).getProduct().getPrice()));
                    bundle.putString("ProductPriceValue",String.valueOf(list.get(getAdapterPosition()).getPrice()));
                    bundle.putString("status","update");
                    bundle.putString("ProductImage","http://app.restaurant.example/public/uploads/"+list.get(getAdapterPosition()).getProduct().getImage());

                  // Moves to the add-meal screen through the basket's navigation action, carrying
                  // the bundle built above.
                  Navigation.findNavController(v).navigate(R.id.action_nav_basket_to_addMealToOrderFragment,bundle);
                }
            });

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });



        }
    }
    /**
     * cartId is also parsed as an int for the Room delete, so it must be numeric.
     */
    public void deleteProductCart(String cartId, int position) {

        RoomDatabasee roomDatabasee = RoomDatabasee.getInstance(context);
        Retrofit retrofit = RetrofitClient.getClient();
        RetrofitServices retrofitServices = retrofit.create(RetrofitServices.class);
        // The stored user token goes with the cart id on the delete request.
        String token = new SharedPereferenceClass().getStoredKey(context, "user_token");
        Call<DeleteProductResponse> deleteProdut = retrofitServices.delteProductFromCart(token, cartId);
        // On Android, Retrofit runs the call in the background and delivers onResponse and
        // onFailure on the main thread. That is why the callbacks can change views and show toasts
        // directly.
        deleteProdut.enqueue(new Callback<DeleteProductResponse>() {
            @Override
            public void onResponse(Call<DeleteProductResponse> call, Response<DeleteProductResponse> response) {
                Log.d("addProductResponse:", "onResponse:befor try:" + response.message());
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // Status 0 means the server refused. Its message is shown, and the count,
                        // the Room row and the list stay unchanged.
                        if (response.body().getStatus() == 0) {
                            Log.d("addProductResponse", "onResponse:deleteProductResponse != null ..status==0 " + response.body().getMsg());
                            Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        } else {

                            // Decrements the stored cart count and mirrors it in HomeActivity's
                            // static badge. For example, a count of 3 becomes 2 and the badge
                            // reads "2". A count of 0 stays 0 and the badge is hidden, so the
                            // count never goes below zero.
                            int count = new SharedPereferenceClass().getintStoredKey(context, "count");
                            if (count != 0) {
                                HomeActivity.count_txt.setVisibility(View.VISIBLE);
                                new SharedPereferenceClass().storeKey(context, "count", count - 1);
                                HomeActivity.count_txt.setText((count - 1) + "");
                            } else {
                                new SharedPereferenceClass().storeKey(context, "count", 0);
                                HomeActivity.count_txt.setText("0");
                                HomeActivity.count_txt.setVisibility(View.GONE);
                            }
                        }
                        Log.d("addProductResponse", "onResponse:deleteProductResponse != null ...status !=0 " + response.body().getMsg());
                        // These local steps run only after the server accepts: delete the Room row
                        // by the numeric cart id, remove the list row, then notify the listener.
                        roomDatabasee.roomDao().deleteProduct(Integer.parseInt(cartId));
                       removProduct(position);
                        onDataChangedlistener.dataChanged(true);

                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("addProductResponse", "onResponse:deleteProductResponse == null  " + response.message());
                        Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    Log.d("addProductResponse", "onResponse:deleteProductResponse:catch .." + ex.getMessage());
                    Toast.makeText(context, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                }


            }


            @Override
            public void onFailure(Call<DeleteProductResponse> call, Throwable t) {
                Log.d("DeleteProductFailiar", "" + t.getMessage());
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * notifyItemRemoved animates the removal, and notifyItemRangeChanged rebinds the rows after it
     * so their positions are current. For example, with 5 rows, removing index 1 leaves 4, so the
     * range starts at 1 with count 3 and covers indices 1 to 3.
     */
    private void removProduct(int pos) {
        list.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, list.size() - pos);
    }
    /**
     * The host screen implements this to hear about deletes; it is always called with true.
     */
    public interface OnDataChangedlistener{

        public void dataChanged(Boolean check);
    }

}
