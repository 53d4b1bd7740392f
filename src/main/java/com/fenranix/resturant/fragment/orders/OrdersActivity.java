/*
 * Standalone screen that lists the user's orders. It asks OrdersViewModel to refresh the orders
 * into Room and observes the Room orders table. Each emission toggles between the list and an
 * empty-state text. The back icon and the system back button both close this activity and start
 * HomeActivity.
 */
package com.fenranix.resturant.fragment.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenranix.resturant.adapter.OrdersAdapter;
import com.fenranix.resturant.databinding.ActivityOrdersBinding;
import com.fenranix.resturant.pojo.OrdersModel;
import com.fenranix.resturant.room.RoomDatabasee;
import com.fenranix.resturant.ui.HomeActivity;

import java.util.List;

public class OrdersActivity extends AppCompatActivity {
  ActivityOrdersBinding binding;
    OrdersViewModel ordersViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrdersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ordersViewModel = new ViewModelProvider(this).get(OrdersViewModel.class);
        // Asynchronous: the list first shows the orders already cached in Room, and it refreshes
        // when the insert lands.
        ordersViewModel.getOrders(this);


        OrdersAdapter ordersAdapter = new OrdersAdapter(this);
        binding.ordersRecyclerview.setAdapter(ordersAdapter);
        RoomDatabasee roomDatabasee = RoomDatabasee.getInstance(this);
        // The activity is the lifecycle owner, so updates stop once it is destroyed.
        roomDatabasee.roomDao().getAllOrders().observe(this, new Observer<List<OrdersModel>>() {
            @Override
            public void onChanged(List<OrdersModel> ordersModels) {
                // For an empty list, only the visibility changes. The adapter is not updated in
                // this branch, so it keeps its previous items while hidden.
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
        binding.backIc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() only marks the activity to close, so the startActivity call after it
                // still runs.
                finish();
                Intent intent = new Intent(OrdersActivity.this, HomeActivity.class);
                startActivity(intent);


            }
        });
    }
    @Override
    public void onBackPressed() {
        // After the default back handling, this mirrors the back icon by finishing and opening
        // HomeActivity.
        super.onBackPressed();
        finish();

        startActivity(new Intent(this, HomeActivity.class));

    }
}
