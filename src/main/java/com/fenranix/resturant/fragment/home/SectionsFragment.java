/*
 * Shows the categories alone in a two-column grid. It starts a category refresh through
 * HomeViewModel, which stores the results in Room, then fills the adapter from the Room category
 * query for the life of the view. Unlike the home screen, it has no loading panel and no image
 * slider.
 */
package com.fenranix.resturant.fragment.home;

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
import com.fenranix.resturant.adapter.CategoriesAdapter;
import com.fenranix.resturant.databinding.FragmentSectionsBinding;
import com.fenranix.resturant.pojo.CategeoriesModel;
import com.fenranix.resturant.room.RoomDatabasee;

import java.util.List;

public class SectionsFragment extends Fragment {
   FragmentSectionsBinding binding;
    HomeViewModel homeViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding=FragmentSectionsBinding.inflate(getLayoutInflater());
        // This is a separate model instance from the home screen's, but the model holds no state,
        // so that has no effect on the data.
        homeViewModel=new ViewModelProvider(this).get(HomeViewModel.class);

        binding.restaurantsRecycleview.setLayoutManager(new GridLayoutManager(getActivity(),2));
        // The refresh returns at once. The grid updates only when the Room query emits after the
        // insert.
        homeViewModel.getCategeories(getActivity());
        RoomDatabasee roomDatabasee = RoomDatabasee.getInstance(getActivity());
        CategoriesAdapter categoriesAdapter = new CategoriesAdapter(getActivity());
        // The adapter is attached before any data exists, so the grid shows empty until the first
        // emission.
        binding.restaurantsRecycleview.setAdapter(categoriesAdapter);
        // This fragment's view is the lifecycle owner here, so the observer goes with the view.
        roomDatabasee.roomDao().getAllCategories().observe(getViewLifecycleOwner(), new Observer<List<CategeoriesModel>>() {
            @Override
            public void onChanged(List<CategeoriesModel> models) {
                // Each emission replaces the adapter's data outright, including with an empty
                // list.
                categoriesAdapter.setData(models);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The cast requires the host to be an AppCompatActivity that has a support action bar.
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.nav_sections);
    }
}
