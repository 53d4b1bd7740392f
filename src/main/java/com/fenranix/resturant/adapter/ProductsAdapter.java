/*
 * Shows ProductesModel rows, each with its name, a price text and an image that Glide loads from
 * the uploads base URL. setList replaces the list and redraws every row. Until setList is called,
 * getItemCount reports zero. Each ViewHolder's click listener reads that same list at the row's
 * current position. It passes id, name, price, the full image URL and the status "add" as string
 * arguments to a navigation action.
 */
package com.fenranix.resturant.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.fenranix.resturant.R;
import com.fenranix.resturant.databinding.RestaurantItemBinding;
import com.fenranix.resturant.pojo.ProductesModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Products of one category. A tap opens the add-to-cart screen for that product.
 */
public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder> {
    /**
     * Prefixed to each product's image name, both for display and for the image URL handed to the
     * next screen.
     */
    private static final String UPLOADS = "http://app.restaurant.example/public/uploads/";
    /**
     * Null until setList is called. The adapter holds the caller's list reference as given.
     */
    private List<ProductesModel> list;
    private Context context;

    public ProductsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RestaurantItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductesModel product = list.get(position);
        holder.binding.restaurantName.setText(product.getName());
        // "0" marks a product priced by size.
        holder.binding.mealPriceTxt.setText("0".equals(product.getPrice()) ? "السعر حسب الطلب" : product.getPrice() + " ريال ");
        Glide.with(context).load(UPLOADS + product.getImage())
                .placeholder(R.drawable.ic_icon_img_placeholder).into(holder.binding.categeoryImg);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any data
        // arrives.
        return list == null ? 0 : list.size();
    }

    public void setList(List<ProductesModel> list) {
        this.list = list;
        // Rebinds every visible row, because the whole list may differ from the previous one.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RestaurantItemBinding binding;

        ViewHolder(RestaurantItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                // The position is read at click time, so the product matches what the row shows
                // now rather than when it was bound.
                ProductesModel product = list.get(getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putString("ProductId", String.valueOf(product.getId()));
                bundle.putString("ProductName", product.getName());
                bundle.putString("ProductPrice", product.getPrice());
                // The full URL is passed, so the next screen needs no knowledge of the uploads
                // base.
                bundle.putString("ProductImage", UPLOADS + product.getImage());
                bundle.putString("status", "add");
                Navigation.findNavController(v).navigate(R.id.action_classificationTypesFragment_to_addMealToOrderFragment, bundle);
            });
        }
    }
}
