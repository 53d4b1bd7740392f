/*
 * Shows the user's orders inside HomeActivity. It asks OrdersViewModel to refresh the orders into
 * Room, observes the Room orders table for the life of the view, and toggles between the list and
 * an empty-state text on each emission. The title cast in onResume ties this fragment to
 * HomeActivity as its host.
 */
package com.fenranix.resturant.fragment.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenranix.resturant.R;
import com.fenranix.resturant.adapter.OrdersAdapter;
import com.fenranix.resturant.databinding.FragmentOrdersBinding;
import com.fenranix.resturant.pojo.OrdersModel;
import com.fenranix.resturant.room.RoomDatabasee;
import com.fenranix.resturant.ui.HomeActivity;

import java.util.List;

public class OrdersFragment extends Fragment {
  FragmentOrdersBinding binding;
    OrdersViewModel ordersViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding=FragmentOrdersBinding.inflate(getLayoutInflater());




        ordersViewModel = new ViewModelProvider(this).get(OrdersViewModel.class);
        // The activity is passed as the context, so the refresh reads the "user_token" from
        // preferences through it.
        ordersViewModel.getOrders(getActivity());


        OrdersAdapter ordersAdapter = new OrdersAdapter(getActivity());
        binding.ordersRecyclerview.setAdapter(ordersAdapter);
        RoomDatabasee roomDatabasee = RoomDatabasee.getInstance(getActivity());
        // This fragment's view is the lifecycle owner here, so the observer goes with the view.
        roomDatabasee.roomDao().getAllOrders().observe(getViewLifecycleOwner(), new Observer<List<OrdersModel>>() {
            @Override
            public void onChanged(List<OrdersModel> ordersModels) {
                // For an empty list, only the visibility changes. The adapter keeps any earlier
                // items while hidden.
                if (ordersModels.size()==0){
                    binding.ordersRecyclerview.setVisibility(View.GONE);
                    binding.emptyTextTxt.setVisibility(View.VISIBLE);

                }
                else {
                    binding.ordersRecyclerview.setVisibility(View.VISIBLE);
                    binding.emptyTextTxt.setVisibility(View.GONE);
                    // The adapter receives the list only when it has at least one order.
                    ordersAdapter.setList(ordersModels);
                }

            }
        });




    // Returns the root view at once, while the network refresh may still be running.
    return binding.getRoot();}

    @Override
    public void onResume() {
        // The cast requires the host to be HomeActivity; any other host would throw a
        // ClassCastException here.
        super.onResume();
        ((HomeActivity) getActivity()).getSupportActionBar().setTitle(R.string.nav_orders);

    }
}
