/*
 * Lists categories with a name and image, and opens a category's types screen when a row is
 * tapped. The data comes from the first constructor or later from setData. On a tap, the handler
 * checks the current destination of the activity's nav_host_fragment and picks the home or the
 * sections navigation action. Both actions get the same three bundle keys.
 */
package com.fenranix.resturant.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.fenranix.resturant.R;
import com.fenranix.resturant.databinding.RestaurantItemBinding;
import com.fenranix.resturant.pojo.CategeoriesModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {

    private List<CategeoriesModel> data;
    private Context context;

    public CategoriesAdapter(Context context,List<CategeoriesModel> data){

        this.data=data;
        this.context=context;
    }
    /**
     * Leaves data null, so getItemCount returns 0 until setData supplies a list.
     */
    public CategoriesAdapter(Context context){


        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RestaurantItemBinding binding=
                    RestaurantItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.restaurantName.setText(data.get(position).getName());
        // Loads the category image from the uploads path with high priority, showing the
        // placeholder until it arrives.
        Glide.with(context).
                load("http://app.restaurant.example/public/uploads/"+data.get(position).getImage()).placeholder(R.drawable.ic_icon_img_placeholder)
                .priority(Priority.HIGH).into(holder.binding.categeoryImg);
    }

    @Override
    public int getItemCount() {
        if (data==null){return 0;}else return data.size();

    }
    public void setData(List<CategeoriesModel> data){
        this.data=data;
        // Replaces the list and rebinds every row.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
            RestaurantItemBinding binding;

        public ViewHolder(RestaurantItemBinding resturantItem) {
            super(resturantItem.getRoot());
            this.binding=resturantItem;


            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The cast needs the adapter to be built with an Activity context. If the
                    // current destination is nav_home, the home action is used; any other
                    // destination takes the sections action.
                    if (Navigation.findNavController((Activity) context,R.id.nav_host_fragment).getCurrentDestination().getId()==R.id.nav_home) {

                        Bundle bundle=new Bundle();
                        bundle.putString("CategeoryId",String.valueOf(data.get(getAdapterPosition()).getId()));
                        bundle.putString("CategeoryName",data.get(getAdapterPosition()).getName());
                        // Only the stored image name goes into the bundle, unlike the basket's
                        // edit bundle, which carries the full uploads URL.
                        bundle.putString("CategeoryImage",data.get(getAdapterPosition()).getImage());

                        Navigation.findNavController(v).navigate(R.id.action_nav_home_to_classificationTypesFragment,bundle);

                    }
                    else {
                        Bundle bundle=new Bundle();
                        bundle.putString("CategeoryId",String.valueOf(data.get(getAdapterPosition()).getId()));
                        bundle.putString("CategeoryName",data.get(getAdapterPosition()).getName());
                        bundle.putString("CategeoryImage",data.get(getAdapterPosition()).getImage());

                        Navigation.findNavController(v).navigate(R.id.action_nav_sections_to_classificationTypesFragment,bundle);
                    }

                }
            });
        }
    }
}
