/*
 * Shows one product's detail screen, where the user picks a quantity and, for size-priced
 * products, a size. The user then adds the product to the cart or updates an existing cart line.
 * Everything is set up in onCreateView from the fragment arguments, and a status of update
 * switches the button to updating and pre-fills the quantity and the chosen price. The add button
 * checks connectivity and the stored login flag before calling the view model, whose returned
 * LiveData drives the outcome. A response status of 1 returns to the previous screen, and a
 * successful add also raises the stored cart count and the badge on HomeActivity.
 */
package com.fenranix.resturant.fragment.addProductToCart;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenranix.resturant.R;
import com.fenranix.resturant.databinding.FragmentAddMealToOrderBinding;
import com.fenranix.resturant.helper.Helper;
import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.pojo.AddProductToCartResponse;
import com.fenranix.resturant.pojo.UpdateProductResponse;
import com.fenranix.resturant.ui.HomeActivity;
import com.fenranix.resturant.ui.login.LoginActivity;
import com.bumptech.glide.Glide;

public class AddMealToOrderFragment extends Fragment {
    // view binding
    FragmentAddMealToOrderBinding binding;
    //variables
    int  meal_num;
    private String productId;
    private String productName;
    private String productPrice;
    private String productImage;
    private String status;
    /**
     * Stored price of the cart line being edited, set only in update mode. The size observers
     * compare each size price against it to preselect a size.
     */
    private String productPriceValue;
    /**
     * Price sent with the order. It starts as the argument price and is replaced by the chosen
     * size's price text whenever the radio selection changes.
     */
    String product_price;
    private int count_cart;

    //view model
    AddProductToCartViewModel addProductToCartViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatActivity appCompatActivity = (AppCompatActivity)getActivity();
        // The host must be an AppCompatActivity with a support action bar, because the cast and
        // the hide call depend on it.
        appCompatActivity.getSupportActionBar().hide();

    }
    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding
        binding = FragmentAddMealToOrderBinding.inflate(getLayoutInflater());
          //view model
        addProductToCartViewModel = new ViewModelProvider(this).get(AddProductToCartViewModel.class);
        // get data from the fragment arguments
        Bundle bundle = getArguments();
        // Hides the shared cart count badge on HomeActivity while this screen is open. A
        // successful add below makes it visible again.
        HomeActivity.count_txt.setVisibility(View.GONE);
        if (bundle != null) {
            productId = bundle.getString("ProductId");
            productName = bundle.getString("ProductName");
            productPrice = bundle.getString("ProductPrice");
            product_price = productPrice;
            productImage = bundle.getString("ProductImage");
            try{
                Glide.with(getActivity()).load(productImage)
                        .placeholder(R.drawable.ic_icon_img_placeholder).into(binding.imageMeal);
            }catch (Exception s){}

            // check if update btn or add to order btn
            this.status = bundle.getString("status");
            // status must be present in the arguments. In update mode ProductPriceValue and
            // ProductQuentity are also read, and ProductQuentity must parse as an integer.
            if (status.equals("update")) {
                this.productPriceValue = bundle.getString("ProductPriceValue");
                binding.addToOrderBtn.setText("تحديث");
                binding.numOfMealOrderTxt.setText(bundle.getString("ProductQuentity"));
                meal_num = Integer.parseInt(bundle.getString("ProductQuentity"));
            } else {
                binding.addToOrderBtn.setText(R.string.add_to_order);
            }

            binding.mealNameTxt.setText(productName);
            // A price of "0" marks a product priced by size, so a fixed price text is shown only
            // for non-zero prices.
            if (!productPrice.equals("0")){
                binding.mealPriceDetailsTxt.setText(productPrice + " ريال ");
            }
            else{
                binding.mealPriceDetailsTxt.setText("السعر حسب الطلب");
            }

             // product size check
                if (productPrice.equals("0")) {
                    // All size controls become visible. Their price values arrive asynchronously
                    // through the view model observers below.
                    binding.sizeRadioBtn.setVisibility(View.VISIBLE);
                    binding.smallSizePrice.setVisibility(View.VISIBLE);
                    binding.mediumSizePrice.setVisibility(View.VISIBLE);
                    binding.largeSizePrice.setVisibility(View.VISIBLE);
                    binding.smallSizePricetxt.setVisibility(View.VISIBLE);
                    binding.mediumSizePricetxt.setVisibility(View.VISIBLE);
                    binding.largeSizePricetxt.setVisibility(View.VISIBLE);
                    binding.mealSizeTxt.setVisibility(View.VISIBLE);

                    // Starts loading the three size prices that the observers below receive. In
                    // update mode productId is the cart id, so the product's own id is used.
                    addProductToCartViewModel.getProductsPrices(status.equals("update") ? bundle.getString("CartProductId") : productId,getActivity());
                    // get prices
                    // small size price
                    addProductToCartViewModel.getSmallSize().observe(getViewLifecycleOwner(), new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            binding.smallSizePrice.setText(s);
                            if (productPriceValue != null){
                            // Preselects this size when the stored price equals the size price as a
                            // number. For example, size "25" matches "25.00" and "25.5" "25.50".
                            if (Double.parseDouble(productPriceValue) == Double.parseDouble(s)){
                                binding.smallSizeRdioBtn.setChecked(true);
                            }}
                        }
                    });
                        // medium size price
                    addProductToCartViewModel.getMediumSize().observe(getViewLifecycleOwner(), new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            binding.mediumSizePrice.setText(s);
                            if (productPriceValue != null){
                            if (Double.parseDouble(productPriceValue) == Double.parseDouble(s)){
                                binding.mediumSizeRdioBtn.setChecked(true);
                            }}
                        }
                    });
                    // large size price
                    addProductToCartViewModel.getBigSize().observe(getViewLifecycleOwner(), new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            binding.largeSizePrice.setText(s);
                            if (productPriceValue != null){

                            if(Double.parseDouble(productPriceValue) == Double.parseDouble(s)){
                                binding.largeSizeRdioBtn.setChecked(true);
                            }}
                        }
                    });

                    // Maps the checked radio button to its price label text. For example, choosing
                    // the medium button while its label reads 30 makes product_price "30".
                    binding.sizeRadioBtn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // check which  radio button selected
                            if (checkedId == binding.smallSizeRdioBtn.getId()){
                                product_price = binding.smallSizePrice.getText().toString();
                            }
                            else if (checkedId == binding.mediumSizeRdioBtn.getId()){
                                product_price = binding.mediumSizePrice.getText().toString();
                            }
                            else if (checkedId == binding.largeSizeRdioBtn.getId()){
                                product_price = binding.largeSizePrice.getText().toString();
                            }
                        }
                    });

                } else {
                    // Fixed-price product: the size controls are hidden and product_price keeps
                    // the argument price.
                    binding.sizeRadioBtn.setVisibility(View.GONE);
                    binding.smallSizePrice.setVisibility(View.GONE);
                    binding.mealSizeTxt.setVisibility(View.GONE);
                    binding.mediumSizePrice.setVisibility(View.GONE);
                    binding.largeSizePrice.setVisibility(View.GONE);

                }
            // end product size check

            // image
            Glide.with(getActivity()).load(productImage)
                    .placeholder(R.drawable.ic_icon_img_placeholder).into(binding.imageMeal);
        }
        // on click image meal
        binding.imageMeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMealImage();
            }
        });
        // stored cart count
        SharedPereferenceClass sharedPereferenceClass = new SharedPereferenceClass();
        count_cart = sharedPereferenceClass.getintStoredKey(getContext(),"count");
        // add to order btn
        binding.addToOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String additinalInfoTxt;

                // The free-text note is read on every tap, but only the add path sends it. Update
                // sends quantity and price only.
                additinalInfoTxt = binding.additinalInfoEdt.getText().toString();
                // internet check
                if (Helper.isConnectedToInternet(getActivity())) {
                    SharedPereferenceClass sharedPereferenceClass = new SharedPereferenceClass();
                    String login_status = sharedPereferenceClass.getStoredKey(getActivity(), "login");
                    // Any stored value other than the exact string true counts as logged out and
                    // opens LoginActivity.
                    if (login_status.equals("true")) { // login status

                        // "0" here means a sized product with no size chosen, so the add or
                        // update is refused.
                        if (product_price.equals("0")) {
                            Toast.makeText(getActivity(), "من فضلك اختر الحجم المطلوب", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // check if update or add to order btn
                        if (status.equals("update")) {
                            binding.addToOrderBtn.setText("تحديث");
                            // productId here is the cart line id, so the server updates that line
                            // with the label's quantity and the chosen price.
                            addProductToCartViewModel.updateProductToCart(productId, binding.numOfMealOrderTxt.getText().toString(),product_price, getActivity()).observe(getViewLifecycleOwner(), new Observer<UpdateProductResponse>() {
                                @Override
                                public void onChanged(UpdateProductResponse updateProductResponse) {
                                    if (updateProductResponse.getStatus() == 1){

                                        // Status 1 means success. Any other status leaves the user
                                        // on this screen with no message.
                                        getActivity().onBackPressed();
                                    }
                                }
                            });

                        } else {
                            // A new cart line is created from the product id, the label quantity,
                            // the note and the price.
                            addProductToCartViewModel.addProductToCart(productId, binding.numOfMealOrderTxt.getText().toString(), additinalInfoTxt,product_price, getActivity()).observe(getViewLifecycleOwner(), new Observer<AddProductToCartResponse>() {
                                @Override
                                public void onChanged(AddProductToCartResponse addProductToCartResponse) {
                                    // update count_txt and shared preference count
                                    if(addProductToCartResponse.getStatus() == 1){
                                        HomeActivity.count_txt.setVisibility(View.VISIBLE);
                                        // The badge and the stored count are both set to the
                                        // stored count plus one. For example, a stored 2 shows 3
                                        // and saves 3.
                                        HomeActivity.count_txt.setText((new SharedPereferenceClass().getintStoredKey(getContext(),"count")+1)+"");
                                        new SharedPereferenceClass().storeKey(getContext(),"count",new SharedPereferenceClass().getintStoredKey(getContext(),"count")+1);
                                        getActivity().onBackPressed();
                                    }
                                }
                            });

                        }
                    } else {// else login status
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                    } // end login status
                } else { // else internet check
                    Toast.makeText(getActivity(), "من فضلك تاكد من اتصالك بالانترنت", Toast.LENGTH_SHORT).show();
                } // end internet check
            }// end on click
        });
        //increase num of meal order
        binding.increaseMealTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // meal_num starts at 0 (at the line's quantity in update mode) and lives only in this fragment.
                meal_num += 1;
                binding.numOfMealOrderTxt.setText(meal_num+"");
            }
        });
        //decrease num of meal order
        binding.decreaseMealTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity never goes below zero, so a tap at 0 leaves the label unchanged.
                if(meal_num == 0){
                    return;
                }
                meal_num -= 1;
                binding.numOfMealOrderTxt.setText(meal_num+"");
            }
        });
        // return the root view
        return  binding.getRoot();
    }

    private void showMealImage(){

        // Builds a title-less dialog from the image popup layout and fills it from productImage.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.show_image_dialog);
        // Cancelable, so the back key closes it as well as the close icon.
        dialog.setCancelable(true);
        // A transparent window background leaves only the card layout visible, centred vertically.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        dialog.show();
        // Views are looked up on the dialog itself, because its layout was set with setContentView
        // rather than through a binding.
        ImageView image_image = dialog.findViewById(R.id.meal_image);
        try{
           Glide.with(getActivity()).load(productImage)
                   .placeholder(R.drawable.ic_icon_img_placeholder).into(image_image);
        }catch (Exception s){
        }

        ImageView close_ic = dialog.findViewById(R.id.close_ic);
        close_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
