/*
 * Shows the user's orders, one row per order with its address, a day label for its creation time,
 * its status and its products. setList supplies the list. onBindViewHolder turns each order's
 * products into three newline-separated texts, one each for names, quantities and prices.
 */
package com.fenranix.resturant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenranix.resturant.R;
import com.fenranix.resturant.databinding.OrdersItemBinding;
import com.fenranix.resturant.helper.Helper;
import com.fenranix.resturant.pojo.OrderProduct;
import com.fenranix.resturant.pojo.OrdersModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {
   /**
    * This stays null until setList runs, and getItemCount counts that as empty.
    */
   private List<OrdersModel> list;
   private Context context;

    public OrdersAdapter(Context context){
        this.context=context;
    }

    @NonNull
    @Override
    public OrdersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OrdersItemBinding binding=OrdersItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrdersAdapter.ViewHolder holder, int position) {
        holder.binding.orderLocationTxt.setText(list.get(position).getAddress());
        // Helper.getDayNmae turns the createdAt value into the text shown.
        holder.binding.orderTimeTxt.setText(Helper.getDayNmae(list.get(position).getCreatedAt()));
        holder.binding.orderStatusTxt.setText(list.get(position).getStatus());
        // Copies the order's products into a new list before reading them.
        List<OrderProduct> currentOrderProducts=new ArrayList<>();
        currentOrderProducts.addAll(list.get(position).getOrderProducts());
        StringBuilder nameBuilder = new StringBuilder();
        StringBuilder quentityBuilder = new StringBuilder();
        StringBuilder priceBuilder = new StringBuilder();


         // Builds the three texts in step, one line per product, so line n of each text belongs to
         // the same product. For example, Rice x2 at 10 and Tea x1 at 5 give "Rice\nTea\n",
         // "2\n1\n" and "10 ريال \n5 ريال \n". Each text ends with a newline, and an order with no
         // products leaves all three empty.
         for (int i=0;i<currentOrderProducts.size();i++){
             String name=currentOrderProducts.get(i).getProductName()+"\n";
             String quentity=currentOrderProducts.get(i).getQuantity()+"\n";
             String price=currentOrderProducts.get(i).getPrice()+" ريال "+"\n";
             nameBuilder.append(name);
             quentityBuilder.append(quentity);
             priceBuilder.append(price);

        }
         holder.binding.mealquentityTxt.setText(quentityBuilder.toString());
         holder.binding.mealNameTxt.setText(nameBuilder.toString());
         holder.binding.mealPriceTxt.setText(priceBuilder.toString());
         Glide.with(context).load("").placeholder(R.drawable.ic_icon_img_placeholder).into(holder.binding.mealImgBasket);

    }

    @Override
    public int getItemCount() {
        if(list==null){
            return 0;
        }else return list.size();

    }
    public void setList(List<OrdersModel> list){
        this.list=list;
        // Replaces the list and rebinds every row.
        notifyDataSetChanged();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        OrdersItemBinding binding;
        public ViewHolder(OrdersItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
