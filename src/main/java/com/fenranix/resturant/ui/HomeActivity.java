/*
 * Hosts the app's main screen: a toolbar, a navigation drawer and a nav host whose drawer rows
 * each have their own click listener. onCreate builds the views, shows the cart badge from the
 * stored "count" value, binds the NavController to the action bar and drawer, lights Home and then
 * wires the rows. Each row listener repaints the rows through select and unSelect, closes the
 * drawer and navigates. The account row first checks the stored "login" flag and starts
 * LoginActivity when it is not "true". Logout goes through a confirmation dialog and removeToken,
 * which clears local data only when the server reports a non-zero status, and the back handler
 * sends top-level screens back to Home.
 */
package com.fenranix.resturant.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.fenranix.resturant.R;
import com.fenranix.resturant.databinding.ActivityHomeBinding;
import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.pojo.RegisterTokenResponse;
import com.fenranix.resturant.retrofit.RetrofitClient;
import com.fenranix.resturant.retrofit.RetrofitServices;
import com.fenranix.resturant.room.RoomDatabasee;
import com.fenranix.resturant.ui.login.LoginActivity;
import com.google.android.material.navigation.NavigationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {

    /**
     * Built in onCreate from five top-level destination ids, so those screens show the drawer
     * toggle instead of an Up arrow; onSupportNavigateUp reuses it.
     */
    private AppBarConfiguration mAppBarConfiguration;
    ActivityHomeBinding binding;
    DrawerLayout drawer;
    NavigationView navigationView;
    /**
     * Cart badge in the toolbar; being public and static it can be reached without an activity
     * instance, and onCreate reassigns it each time it runs.
     */
    public static TextView count_txt;
    /**
     * Set in onCreate and read by the row listeners, onResume and onOptionsItemSelected;
     * onSupportNavigateUp reassigns it from the same host.
     */
    NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        count_txt = findViewById(R.id.cart_count_txt);

        Log.d("token", "onCreate: token loaded");


        // The badge is shown only for a non-zero stored count, e.g. a stored 3 gives a visible
        // "3"; a zero count writes 0 back under "count", sets the text from that read-back value
        // and hides the badge.
        if (new SharedPereferenceClass().getintStoredKey(this, "count") != 0) {
            count_txt.setVisibility(View.VISIBLE);
            count_txt.setText(new SharedPereferenceClass().getintStoredKey(this, "count") + "");
        } else {
            new SharedPereferenceClass().storeKey(this, "count", 0);
            count_txt.setText(new SharedPereferenceClass().getintStoredKey(this, "count") + "");
            count_txt.setVisibility(View.GONE);

        }


        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_sections, R.id.nav_orders, R.id.nav_basket, R.id.nav_myaccount_layout)
                .setDrawerLayout(drawer)
                .build();
        // The controller belongs to the fragment in nav_host_fragment; the two setup calls tie it
        // to the toolbar title and toggle and to the NavigationView's menu items.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        // Lights Home at start; the custom row listeners are attached afterwards by setUpNavItems.
        selectHome();

        setUpNavItems();

    }

    /**
     * Attaches listeners to the drawer's row layouts found inside navigationView: home, basket,
     * sections, orders, account and logout. Each navigation row repaints the rows before closing
     * the drawer and navigating, so the highlight is set before the destination changes.
     */
    private void setUpNavItems() {
        navigationView.findViewById(R.id.nav_home_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectHome repaints all five rows, so this listener needs no separate unSelect
                // calls.
                selectHome();
                drawer.close();
                navController.navigate(R.id.nav_home);


            }
        });
        navigationView.findViewById(R.id.nav_basket_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every row except the target gets its gray icon, and the basket row gets the blue
                // cart icon.
                unSelect(navigationView.findViewById(R.id.nav_home), navigationView.findViewById(R.id.nav_home_layout), navigationView.findViewById(R.id.nav_home_icon), getResources().getDrawable(R.drawable.ic_baseline_home_24));
                unSelect(navigationView.findViewById(R.id.nav_orders), navigationView.findViewById(R.id.nav_orders_layout), navigationView.findViewById(R.id.nav_orders_icon), getResources().getDrawable(R.drawable.orders_ic_gray));
                unSelect(navigationView.findViewById(R.id.nav_sections), navigationView.findViewById(R.id.nav_sections_layout), navigationView.findViewById(R.id.nav_sections_icon), getResources().getDrawable(R.drawable.ic_baseline_shopping_cart_24));
                select(navigationView.findViewById(R.id.nav_basket), navigationView.findViewById(R.id.nav_basket_layout), navigationView.findViewById(R.id.nav_basket_icon), getResources().getDrawable(R.drawable.ic_baseline_shopping_blue_cart_24));
                unSelect(navigationView.findViewById(R.id.nav_myaccount), navigationView.findViewById(R.id.nav_myaccount_layout), navigationView.findViewById(R.id.nav_myaccount_icon), getResources().getDrawable(R.drawable.ic_baseline_person_24));
                drawer.close();
                navController.navigate(R.id.nav_basket);


            }
        });
        navigationView.findViewById(R.id.nav_sections_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unSelect(navigationView.findViewById(R.id.nav_home), navigationView.findViewById(R.id.nav_home_layout), navigationView.findViewById(R.id.nav_home_icon), getResources().getDrawable(R.drawable.ic_baseline_home_24));
                unSelect(navigationView.findViewById(R.id.nav_orders), navigationView.findViewById(R.id.nav_orders_layout), navigationView.findViewById(R.id.nav_orders_icon), getResources().getDrawable(R.drawable.orders_ic_gray));
                // Sections is lit with the same blue cart drawable the basket row uses when lit,
                // while basket falls back to the gray cart.
                select(navigationView.findViewById(R.id.nav_sections), navigationView.findViewById(R.id.nav_sections_layout), navigationView.findViewById(R.id.nav_sections_icon), getResources().getDrawable(R.drawable.ic_baseline_shopping_blue_cart_24));
                unSelect(navigationView.findViewById(R.id.nav_basket), navigationView.findViewById(R.id.nav_basket_layout), navigationView.findViewById(R.id.nav_basket_icon), getResources().getDrawable(R.drawable.ic_baseline_shopping_cart_24));
                unSelect(navigationView.findViewById(R.id.nav_myaccount), navigationView.findViewById(R.id.nav_myaccount_layout), navigationView.findViewById(R.id.nav_myaccount_icon), getResources().getDrawable(R.drawable.ic_baseline_person_24));
                drawer.close();
                navController.navigate(R.id.nav_sections);

            }
        });
        navigationView.findViewById(R.id.nav_orders_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unSelect(navigationView.findViewById(R.id.nav_home), navigationView.findViewById(R.id.nav_home_layout), navigationView.findViewById(R.id.nav_home_icon), getResources().getDrawable(R.drawable.ic_baseline_home_24));
                // Orders has its own pair of drawables: orders_ic when lit and orders_ic_gray
                // otherwise.
                select(navigationView.findViewById(R.id.nav_orders), navigationView.findViewById(R.id.nav_orders_layout), navigationView.findViewById(R.id.nav_orders_icon), getResources().getDrawable(R.drawable.orders_ic));
                unSelect(navigationView.findViewById(R.id.nav_sections), navigationView.findViewById(R.id.nav_sections_layout), navigationView.findViewById(R.id.nav_sections_icon), getResources().getDrawable(R.drawable.ic_baseline_shopping_cart_24));
                unSelect(navigationView.findViewById(R.id.nav_basket), navigationView.findViewById(R.id.nav_basket_layout), navigationView.findViewById(R.id.nav_basket_icon), getResources().getDrawable(R.drawable.ic_baseline_shopping_cart_24));
                unSelect(navigationView.findViewById(R.id.nav_myaccount), navigationView.findViewById(R.id.nav_myaccount_layout), navigationView.findViewById(R.id.nav_myaccount_icon), getResources().getDrawable(R.drawable.ic_baseline_person_24));
                drawer.close();
                navController.navigate(R.id.nav_orders);

            }
        });
        navigationView.findViewById(R.id.nav_myaccount_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Four rows are cleared first; the login check below decides which row gets lit.
                unSelect(navigationView.findViewById(R.id.nav_home), navigationView.findViewById(R.id.nav_home_layout), navigationView.findViewById(R.id.nav_home_icon), getResources().getDrawable(R.drawable.ic_baseline_home_24));
                unSelect(navigationView.findViewById(R.id.nav_orders), navigationView.findViewById(R.id.nav_orders_layout), navigationView.findViewById(R.id.nav_orders_icon), getResources().getDrawable(R.drawable.orders_ic_gray));
                unSelect(navigationView.findViewById(R.id.nav_sections), navigationView.findViewById(R.id.nav_sections_layout), navigationView.findViewById(R.id.nav_sections_icon), getResources().getDrawable(R.drawable.ic_baseline_shopping_cart_24));
                unSelect(navigationView.findViewById(R.id.nav_basket), navigationView.findViewById(R.id.nav_basket_layout), navigationView.findViewById(R.id.nav_basket_icon), getResources().getDrawable(R.drawable.ic_baseline_shopping_cart_24));
                drawer.close();
                // The stored "login" value must equal the string "true" exactly. A logged-in user
                // goes to the account screen and that row is lit after navigating; any other value
                // lights Home and starts LoginActivity on top of this activity.
                if (new SharedPereferenceClass().getStoredKey(HomeActivity.this, "login").equals("true")) {
                    navController.navigate(R.id.nav_myaccount_layout);
                    select(navigationView.findViewById(R.id.nav_myaccount), navigationView.findViewById(R.id.nav_myaccount_layout), navigationView.findViewById(R.id.nav_myaccount_icon), HomeActivity.this.getResources().getDrawable(R.drawable.ic_baseline_person_24_blue));


                } else {
                    select(navigationView.findViewById(R.id.nav_home), navigationView.findViewById(R.id.nav_home_layout), navigationView.findViewById(R.id.nav_home_icon), HomeActivity.this.getResources().getDrawable(R.drawable.ic_baseline_blue_home_24));

                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        // This row only closes the drawer and opens the confirmation dialog; nothing is cleared
        // until the user confirms.
        navigationView.findViewById(R.id.nav_logout_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.close();
                logOutDialog();

            }
        });
    }


    /**
     * Shows an untitled, non-cancelable dialog on a transparent window centred vertically; since
     * back presses and outside taps cannot close it, the cancel button is the only way out without
     * logging out.
     */
    private void logOutDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.logout_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        dialog.show();

        Button dismissBtn = dialog.findViewById(R.id.cancelll_btn);
        Button logOutbtn = dialog.findViewById(R.id.logout_btn);

        logOutbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The logout button leaves the dialog open; removeToken's finishAffinity closes
                // the activity on a non-zero status.
                removeToken();

            }
        });
        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repaints Home only when Home is showing; the other destinations keep the row their
        // drawer click lit.
        if (navController.getCurrentDestination().getId() == R.id.nav_home) {
            selectHome();
        }
    }

    /**
     * Sends the stored device token and user token to the removeToken endpoint asynchronously, and
     * the outcome is handled only in the callback below.
     */
    private void removeToken(){
        // The database instance is fetched before the request so the callback can clear its
        // tables.
        RoomDatabasee roomDatabasee = RoomDatabasee.getInstance(HomeActivity.this);
        RetrofitServices apiService = RetrofitClient.getClient().create(RetrofitServices.class);
        Call<RegisterTokenResponse> call = apiService.removeToken(new SharedPereferenceClass().getStoredKey(HomeActivity.this, "DEVICE_TOKEN"), new SharedPereferenceClass().getStoredKey(HomeActivity.this, "user_token"));
        call.enqueue(new Callback<RegisterTokenResponse>() {
            @Override
            public void onResponse(Call<RegisterTokenResponse> call, Response<RegisterTokenResponse> response) {
                Log.d("registerTokenResponse:", "onResponse:befor try:" + response.message());

                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // Status 0 is treated as a refusal: only the message is logged, nothing
                        // local is cleared and the user stays logged in.
                        if (response.body().getStatus() == 0) {
                            Log.d("registerTokenResponse", "onResponse:registerTokenResponse != null ..status==0 " + response.body().getMsg());
                        } else {
                            // Any non-zero status clears the orders and products tables, sets
                            // login to "false", blanks the user profile keys and the device token,
                            // then finishAffinity closes this activity and every activity below it
                            // in the task.
                            roomDatabasee.roomDao().deleteAllOrders();
                            roomDatabasee.roomDao().deleteAllProduct();
                            new SharedPereferenceClass().storeKey(HomeActivity.this, "login", "false");
                            new SharedPereferenceClass().storeKey(HomeActivity.this, "user_token", "");
                            new SharedPereferenceClass().storeKey(HomeActivity.this, "user_name", "");
                            new SharedPereferenceClass().storeKey(HomeActivity.this, "user_email", "");
                            new SharedPereferenceClass().storeKey(HomeActivity.this, "user_mobile", "");
                            new SharedPereferenceClass().storeKey(HomeActivity.this, "user_image", "");

                            new SharedPereferenceClass().storeKey(HomeActivity.this, "DEVICE_TOKEN", "");
                            finishAffinity();
                            Log.d("registerTokenResponse", "onResponse:registerTokenResponse != null ...status !=0 " + response.body().getMsg());
                        }
                    } else {
                        // An unsuccessful HTTP status or an empty body is only logged, and local
                        // state stays unchanged.
                        Log.d("registerTokenResponse", "onResponse:registerTokenResponse == null  " + response.message());

                    }
                } catch (Exception e) {
                    // Exceptions from the clearing steps are caught and logged, and the screen
                    // stays as it is.
                    Log.d("registerTokenResponse", "onResponse:registerTokenResponse:catch .." + e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<RegisterTokenResponse> call, Throwable t) {
                // Network or conversion failures are only logged; local data and the login flag
                // stay unchanged.
                Log.d("registerTokenFailiar", ""+t.getMessage());


            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action_settings item opens the basket destination and consumes the click; other
        // items fall through to the default handling.
        if (id == R.id.action_settings) {
            navController.navigate(R.id.nav_basket);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Delegates to navigateUp, which opens the drawer on a top-level destination listed in
        // mAppBarConfiguration and otherwise pops the back stack, falling back to the default when
        // neither applies.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Lit look: drawer_bk background, primary text colour, and the given icon set as the
     * ImageView's background rather than its image.
     */
    private void select(TextView textView, RelativeLayout relativeLayout, ImageView imageView, Drawable drawable) {
        relativeLayout.setBackgroundResource(R.drawable.drawer_bk);
        textView.setTextColor(getResources().getColor(R.color.colorPrimary));
        imageView.setBackground(drawable);
    }

    /**
     * Unlit look: gray text, white background and the given icon; like select, it changes
     * appearance only and never navigates.
     */
    private void unSelect(TextView textView, RelativeLayout relativeLayout, ImageView imageView, Drawable drawable) {
        textView.setTextColor(getResources().getColor(R.color.dark_dark_gray));
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
        imageView.setBackground(drawable);
    }

    @Override
    public void onBackPressed() {
        // Back from any of the four other top-level screens closes the drawer, returns to Home and
        // relights Home; for example back on the basket screen shows Home instead of popping the
        // stack.
        if (Navigation.findNavController(this, R.id.nav_host_fragment).getCurrentDestination().getId() == R.id.nav_orders ||
                Navigation.findNavController(this, R.id.nav_host_fragment).getCurrentDestination().getId() == R.id.nav_basket ||
                Navigation.findNavController(this, R.id.nav_host_fragment).getCurrentDestination().getId() == R.id.nav_sections ||
                Navigation.findNavController(this, R.id.nav_host_fragment).getCurrentDestination().getId() == R.id.nav_myaccount_layout

        ) {
            drawer.close();
            navController.navigate(R.id.nav_home);
            selectHome();
        } else if (Navigation.findNavController(this, R.id.nav_host_fragment).getCurrentDestination().getId() == R.id.nav_home) {
            // Back on Home closes this activity and every activity below it in the task, not just
            // this one.
            this.finishAffinity();
        } else if (Navigation.findNavController(this, R.id.nav_host_fragment).getCurrentDestination().getId() == R.id.deliveryFragment) {
            // Back from the delivery screen returns to the basket through a new navigation rather
            // than a pop.
            navController.navigate(R.id.nav_basket);

        } else {
            // Any other destination uses the default back handling.
            super.onBackPressed();

        }
    }

    /**
     * Lights the Home row with the blue home icon and resets the other four rows to their gray
     * icons; called from onCreate, the home row, onResume and the back handler.
     */
    private void selectHome() {
        select(navigationView.findViewById(R.id.nav_home), navigationView.findViewById(R.id.nav_home_layout), navigationView.findViewById(R.id.nav_home_icon), getResources().getDrawable(R.drawable.ic_baseline_blue_home_24));
        unSelect(navigationView.findViewById(R.id.nav_orders), navigationView.findViewById(R.id.nav_orders_layout), navigationView.findViewById(R.id.nav_orders_icon), getResources().getDrawable(R.drawable.orders_ic_gray));
        unSelect(navigationView.findViewById(R.id.nav_sections), navigationView.findViewById(R.id.nav_sections_layout), navigationView.findViewById(R.id.nav_sections_icon), getResources().getDrawable(R.drawable.ic_baseline_shopping_cart_24));
        unSelect(navigationView.findViewById(R.id.nav_basket), navigationView.findViewById(R.id.nav_basket_layout), navigationView.findViewById(R.id.nav_basket_icon), getResources().getDrawable(R.drawable.ic_baseline_shopping_cart_24));
        unSelect(navigationView.findViewById(R.id.nav_myaccount), navigationView.findViewById(R.id.nav_myaccount_layout), navigationView.findViewById(R.id.nav_myaccount_icon), getResources().getDrawable(R.drawable.ic_baseline_person_24));
    }


}
