/*
 * Shows the basket: cart rows from a Room table, the order, delivery and total prices from
 * BasketViewModel, and the item count in the HomeActivity badge. onCreateView wires everything
 * together. It asks the view model to load cart data and prices, observes the Room list to fill
 * the adapter and keep the stored "count" in step, and binds the buttons for confirming the order,
 * applying a coupon and deleting all items. The adapter calls back through dataChanged when an
 * item changes, which starts a new price request. Coupon and delete-all clicks check the network
 * connection first and show a toast when offline.
 */
package com.fenranix.resturant.fragment.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.fenranix.resturant.R;
import com.fenranix.resturant.adapter.BasketMealsAdapter;
import com.fenranix.resturant.databinding.FragmentBasketBinding;
import com.fenranix.resturant.helper.Helper;
import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.pojo.CartModel;
import com.fenranix.resturant.pojo.DeleteAllCardProductResponse;
import com.fenranix.resturant.room.RoomDatabasee;
import com.fenranix.resturant.ui.HomeActivity;

import java.util.List;

public class BasketFragment extends Fragment implements BasketMealsAdapter.OnDataChangedlistener {
    FragmentBasketBinding binding;
    BasketViewModel basketViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding=FragmentBasketBinding.inflate(getLayoutInflater());
     // The ViewModel is scoped to this fragment, so the view model and its LiveData outlive a
     // recreated view for as long as the fragment lives.
     basketViewModel=new ViewModelProvider(this).get(BasketViewModel.class);
        // The badge is restored from the stored count only when that count exceeds 1. A stored 1
        // or 0 leaves the badge as it was until the Room observer below sets it.
        if(new SharedPereferenceClass().getintStoredKey(getContext(),"count")>1){
            HomeActivity.count_txt.setVisibility(View.VISIBLE);
            HomeActivity.count_txt.setText(""+new SharedPereferenceClass().getintStoredKey(getContext(),"count"));
        }

        basketViewModel.getcartData(getActivity());
        basketViewModel.getcartTotalPrice(getActivity());
        BasketMealsAdapter basketMealsAdapter=new BasketMealsAdapter(getActivity(),BasketFragment.this);
        // The adapter's first list is whatever the view model holds right now; later lists come
        // from the Room observer.
        basketMealsAdapter.setList(basketViewModel.getCartModelMutableLiveData().getValue());
        binding.basketRecyclerview.setAdapter(basketMealsAdapter);

        // The Room query drives the list, the badge and the stored "count". An empty table hides
        // the list, shows the empty text and resets the count to 0. It is observed with the
        // view as owner, so it stops once the basket leaves the screen.
        RoomDatabasee.getInstance(getActivity()).roomDao().getAllCartList()
                .observe(getViewLifecycleOwner(), new Observer<List<CartModel>>() {
                    @Override
                    public void onChanged(List<CartModel> cartModels) {
                        // For example, with 3 rows the list shows, "count" is stored as 3 and the
                        // badge reads 3.
                        if(cartModels.size()==0){
                            binding.basketRecyclerview.setVisibility(View.GONE);
                            binding.emptyTextTxt.setVisibility(View.VISIBLE);
                            new SharedPereferenceClass().storeKey(BasketFragment.this.getContext(),"count",0);
                            HomeActivity.count_txt.setText("0");
                            HomeActivity.count_txt.setVisibility(View.GONE);

                        }else {
                            binding.basketRecyclerview.setVisibility(View.VISIBLE);
                            binding.emptyTextTxt.setVisibility(View.GONE);
                            basketMealsAdapter.setList(cartModels);
                            HomeActivity.count_txt.setVisibility(View.VISIBLE);
                            new SharedPereferenceClass().storeKey(BasketFragment.this.getContext(),"count",cartModels.size());
                            HomeActivity.count_txt.setText(""+cartModels.size());
                        }


                        // Runs after both branches, so the header shows 0 when the table is empty.
                        binding.cartProdutsNumTxt.setText("عدد الطلبات  "+cartModels.size());
                    }
                });

        binding.confirmOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The adapter's size follows the Room list, so an empty basket blocks navigation to
            // delivery and shows a toast instead.
            if(basketMealsAdapter.getItemCount()!=0){
                Navigation.findNavController(v).navigate(R.id.action_basketFragment_to_deliveryFragment);
            }else {
                Toast.makeText(getActivity(), "لا يمكنك اتمام الطلب اضف منتجات الى السله اولا", Toast.LENGTH_SHORT).show();
            }

            }
        });


            // Each price arrives as a string and is shown with the currency suffix appended. These
            // observers stop when the view is destroyed.
            basketViewModel.getDeliveryPrice().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    binding.orderArriveValue.setText(s+" ريال ");
                }
            });

            basketViewModel.getOrderPrice().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    binding.totalOrderValue.setText(s+" ريال ");
                }
            });

            basketViewModel.getTotalPrice().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    binding.totalPriceValue.setText(s+" ريال ");
                }
            });
        // An accepted coupon changes the server's total, so the prices are fetched again.
        basketViewModel.getCouponValue().observe(getViewLifecycleOwner(), s -> basketViewModel.getcartTotalPrice(getActivity()));
        binding.confirmPromoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before input validation, and addCoupon runs only when
                // both pass. Its result returns through getCouponValue, which triggers a new price
                // fetch.
                if(Helper.isConnectedToInternet(getActivity())){
                    if(new Helper().inputValid(binding.promoEdt,getActivity())){

                        basketViewModel.addCoupon(binding.promoEdt.getText().toString(),getActivity());
                    }
                }else {
                    Toast.makeText(getActivity(), "من فضلك تاكد من اتصالك بالانترنت", Toast.LENGTH_SHORT).show();
                }

            }
        });

        binding.deleteAllTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Helper.isConnectedToInternet(getActivity())) {

                    // A new observer is attached on each click, to the LiveData returned by that
                    // deleteAll call; it only reads the status.
                    basketViewModel.deleteAll(getActivity()).observe(getViewLifecycleOwner(), new Observer<DeleteAllCardProductResponse>() {
                        @Override
                        public void onChanged(DeleteAllCardProductResponse deleteAllCardProductResponse) {
                            deleteAllCardProductResponse.getStatus();

                        }
                    });
                }else {
                    Toast.makeText(getActivity(), "من فضلك تاكد من اتصالك بالانترنت", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(R.string.nav_basket);

    }

    @Override
    public void dataChanged(Boolean flag) {
        if(flag){
            basketViewModel.getcartTotalPrice(getActivity());
            basketViewModel.getDeliveryPrice().observe(BasketFragment.this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    binding.orderArriveValue.setText(s+" ريال ");
                }
            });

            basketViewModel.getOrderPrice().observe(BasketFragment.this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    binding.totalOrderValue.setText(s+" ريال ");
                }
            });

            basketViewModel.getTotalPrice().observe(BasketFragment.this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    binding.totalPriceValue.setText(s+" ريال ");
                }
            });
        }
    }
}
