/*
 * Builds the home screen from the local Room cache while a network refresh runs in the background.
 * It asks HomeViewModel to refresh categories and slider images; those results are written to
 * Room, not handed back here. The fragment observes the same Room tables and pushes whatever they
 * hold into a two-column category grid and an auto-scrolling image pager. Cached rows therefore
 * show at once, and they are replaced when a refresh lands. The loading panel is shown before
 * observing and is hidden by whichever observer fires first.
 */
package com.fenranix.resturant.fragment.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenranix.resturant.R;
import com.fenranix.resturant.SliderImage;
import com.fenranix.resturant.adapter.CategoriesAdapter;
import com.fenranix.resturant.databinding.FragmentHomeBinding;
import com.fenranix.resturant.helper.Helper;
import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.pojo.CategeoriesModel;
import com.fenranix.resturant.pojo.SliderModel;
import com.fenranix.resturant.room.RoomDatabasee;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
   FragmentHomeBinding binding;
   HomeViewModel homeViewModel;
   SliderImage sliderImageAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
     binding= FragmentHomeBinding.inflate(getLayoutInflater());
      // ViewModelProvider(this) scopes the model to this fragment, but the model keeps no state,
      // so each call below is independent.
      homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
      binding.restaurantsRecycleview.setLayoutManager(new GridLayoutManager(getActivity(),2));
      // Both refresh calls return immediately. Their results reach the screen only through the
      // Room observers registered below.
      homeViewModel.getCategeories(getActivity());
     homeViewModel.getSliderImages(getActivity());

      // Either observer hides this panel, so it can disappear once slider images arrive even if
      // the category list has not emitted yet.
      binding.loadingPanel.setVisibility(View.VISIBLE);
        RoomDatabasee roomDatabasee;
        roomDatabasee= RoomDatabasee.getInstance(getContext());

        CategoriesAdapter categoriesAdapter = new CategoriesAdapter(getActivity());
        // The fragment's view is the lifecycle owner, so this observer is removed with the view.
        roomDatabasee.roomDao().getAllCategories().observe(getViewLifecycleOwner(), new Observer<List<CategeoriesModel>>() {
            @Override
            public void onChanged(List<CategeoriesModel> models) {
                categoriesAdapter.setData(models);
                binding.loadingPanel.setVisibility(View.GONE);

            }
        });
        // The adapter is attached after the observer is registered. The grid stays empty until the
        // first category emission calls setData.
        binding.restaurantsRecycleview.setAdapter(categoriesAdapter);



        roomDatabasee.roomDao().getAllSliderImages().observe(getViewLifecycleOwner(), new Observer<List<SliderModel>>() {
            @Override
            public void onChanged(List<SliderModel> sliderModels) {
                // Every emission builds a fresh pager adapter from the list and sets it on the
                // pager, so the pager restarts from the new data each time the slider table
                // changes.
                sliderImageAdapter =new SliderImage(getContext(),getChildFragmentManager(),  (ArrayList<SliderModel>) sliderModels);
                binding.loadingPanel.setVisibility(View.GONE);


                sliderImageAdapter.setSliderModels(( ArrayList<SliderModel>)sliderModels);
                binding.viewpager.setAdapter(sliderImageAdapter);

            }
        });
        // Auto-scroll starts here, before any slider adapter exists; the pager is given its
        // adapter later, inside the observer.
        getSliderData();
        Helper.getDeviceToken(getActivity());
        // Logs only whether a "user_token" value is stored, never the token itself.
        Log.d("UserToken", "onCreateView: token stored: "+(new SharedPereferenceClass().getStoredKey(getActivity(),"user_token") != null));
        return binding.getRoot();
    }

    private void getSliderData() {
        binding.viewpager.startAutoScroll();

        // Sets the auto-scroll interval to 4000 right after scrolling is started.
        binding.viewpager.setInterval(4000);
    }

    @Override
    public void onResume() {
        // The title is reapplied each time this fragment resumes. The cast requires the host to be
        // an AppCompatActivity that has a support action bar.
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.restaurant_name);
    }
}
