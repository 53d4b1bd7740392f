/*
 * Shows the products of one category in a two-column grid, with the category name and image taken
 * from the fragment arguments. When the view is created, it syncs the activity's cart badge with
 * the stored "count" key. It then asks ProductsViewModel to refresh the category from the network
 * into Room, and observes the Room query for the same category. The grid is therefore fed only by
 * the database, and it updates whenever the refresh writes new rows.
 */
package com.fenranix.resturant.fragment.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenranix.resturant.R;
import com.fenranix.resturant.adapter.ProductsAdapter;
import com.fenranix.resturant.databinding.FragmentProductsBinding;
import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.pojo.ProductesModel;
import com.fenranix.resturant.room.RoomDatabasee;
import com.fenranix.resturant.ui.HomeActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class ProductsFragment extends Fragment {
   FragmentProductsBinding binding;
   ProductsViewModel productsViewModel;
   /**
    * categoryName is read again in onResume for the action-bar title, so it comes from the
    * arguments set during view creation.
    */
   String categoryName,categoryImage, category_id;
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
        ( (AppCompatActivity) getActivity()).getSupportActionBar().setTitle(categoryName);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductsBinding.inflate(getLayoutInflater());
        productsViewModel = new ViewModelProvider(this).get(ProductsViewModel.class);
        // A nonzero stored count shows the badge with that number. Otherwise "count" is written
        // back as 0, the badge text is set to that stored value, and the badge is hidden.
        if(new SharedPereferenceClass().getintStoredKey(getContext(),"count")!=0) {
            HomeActivity.count_txt.setVisibility(View.VISIBLE);
            HomeActivity.count_txt.setText(""+new SharedPereferenceClass().getintStoredKey(getContext(),"count"));
        } else {
            new SharedPereferenceClass().storeKey(getContext(),"count",0);
            HomeActivity.count_txt.setText(""+new SharedPereferenceClass().getintStoredKey(getContext(),"count"));
            HomeActivity.count_txt.setVisibility(View.GONE);
        }
        // All three category values stay null when no arguments are passed.
        Bundle bundle =getArguments();
        if (bundle!=null){
            category_id=bundle.getString("CategeoryId");
            categoryName=bundle.getString("CategeoryName");
            categoryImage =bundle.getString("CategeoryImage");
            binding.classfiName.setText(categoryName);
            Glide.with(getActivity())
                    .load("http://app.shop.example/public/uploads/"+ categoryImage)
                    .placeholder(R.drawable.ic_icon_img_placeholder)
                    .into(binding.classfiImage);}
        // The refresh is only fired here. Its result reaches the grid through the Room observer
        // below, not through a return value.
        productsViewModel.getProducts(getActivity(), category_id);
        binding.classificationRecycleview.setLayoutManager(new GridLayoutManager(getActivity(),2));
        ProductsAdapter productsAdapter = new ProductsAdapter(getActivity());
        binding.classificationRecycleview.setAdapter(productsAdapter);
        // category_id must be numeric or empty. An empty id queries category 0, and a non-numeric
        // id makes parseInt throw NumberFormatException.
        RoomDatabasee.getInstance(getActivity()).roomDao()
                .getAllProdcts( !category_id.isEmpty() ? Integer.parseInt(category_id) : 0)
                .observe(getViewLifecycleOwner(), new Observer<List<ProductesModel>>() {
                    @Override
                    public void onChanged(List<ProductesModel> productes) {
                        // A null list leaves the adapter's previous contents on screen.
                        if (productes!=null){
                            productsAdapter.setList(productes);
                        }
                    }
                });
        return binding.getRoot();
    }
}
