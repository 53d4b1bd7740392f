/*
 * Collects the delivery details for an order and submits them. The address and its coordinates
 * come from three sources, and whichever arrives last wins: the fragment arguments, the device's
 * last known location when there are no arguments, or the MapsActivity picker read back in
 * onActivityResult. place_lat and place_lng carry the coordinates as strings from those sources to
 * the confirm button. That button validates name and phone and passes everything to
 * DeliveryViewModel.delivery. The permission flow loops back into getCurrentLocation through
 * onRequestPermissionsResult and through the OK button of showMessageOKCancel.
 */
package com.fenranix.resturant.fragment.delivery;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.fenranix.MapsActivity;
import com.fenranix.resturant.R;
import com.fenranix.resturant.databinding.FragmentDeliveryBinding;
import com.fenranix.resturant.helper.Helper;
import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.pojo.DeliveryResponse;
import com.fenranix.resturant.ui.HomeActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

public class DeliveryFragment extends Fragment {
    FragmentDeliveryBinding binding;
    DeliveryViewModel deliveryViewModel;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Identifies this fragment's location request when onRequestPermissionsResult is called.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    /**
     * Coordinates as text. They stay null when there are no arguments, no picker result and no
     * last known location, and in that case they are passed on as null.
     */
    String place_lat, place_lng;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentDeliveryBinding.inflate(getLayoutInflater());
        deliveryViewModel = new ViewModelProvider(this).get(DeliveryViewModel.class);

        // Only fine location is checked here, although coarse location is requested as well.
        // Without arguments getCurrentLocation below asks for it itself.
        if (getArguments() != null && !checkPermission()) {
            requestPermission();
        }
        // Syncs the home badge with the stored cart count. A non-zero count is shown; otherwise
        // the count is stored as 0 and the badge is hidden.
        if (new SharedPereferenceClass().getintStoredKey(getContext(), "count") != 0) {
            HomeActivity.count_txt.setVisibility(View.VISIBLE);
            HomeActivity.count_txt.setText("" + new SharedPereferenceClass().getintStoredKey(getContext(), "count"));
        } else {
            new SharedPereferenceClass().storeKey(getContext(), "count", 0);
            HomeActivity.count_txt.setText("" + new SharedPereferenceClass().getintStoredKey(getContext(), "count"));
            HomeActivity.count_txt.setVisibility(View.GONE);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {

            binding.addressDeliveryEdt.setText(bundle.getString("PlaceName"));
            binding.nameDeliveryEdt.setText(bundle.getString("Name"));
            binding.mobilePhoneDeliveryEdt.setText(bundle.getString("phone"));
            // The latitude and longitude keys are "choosePlaceLat" and "choosePlaceLang", and they
            // must match whatever code builds this bundle.
            place_lat = bundle.getString("choosePlaceLat");
            place_lng = bundle.getString("choosePlaceLang");


        } else {


            getCurrentLocation();
        }
        binding.chooseAddress.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), MapsActivity.class);
            // onActivityResult matches request code 123 to read the chosen place back.
            startActivityForResult(intent, 123);
        });


        binding.confirmOrderBtn.setOnClickListener(view -> {
            // Only name and phone are validated. The address and coordinates are sent as they are,
            // even when they are empty or null.
            if (Helper.isConnectedToInternet(getActivity())) {
                if (new Helper().inputValid(binding.nameDeliveryEdt, getActivity()) &&
                        new Helper().inputValid(binding.mobilePhoneDeliveryEdt, getActivity())) {

                    deliveryViewModel.delivery(binding.nameDeliveryEdt.getText().toString(),
                            binding.mobilePhoneDeliveryEdt.getText().toString(),
                            binding.addressDeliveryEdt.getText().toString(), place_lat,
                            place_lng, getActivity()).observe(getViewLifecycleOwner(), new Observer<DeliveryResponse>() {
                        @Override
                        public void onChanged(DeliveryResponse deliveryResponse) {

                            // Only status 1 navigates home and shows the success dialog. A
                            // rejected order stays on this screen with the server's message.
                            if (deliveryResponse.getStatus() == 1) {
                                Navigation.findNavController(view).navigate(R.id.action_deliveryFragment_to_nav_home);

                                showOrderSendSucceffulyDialog();
                            }


                        }
                    });


                }

            } else {
                Toast.makeText(getActivity(), "من فضلك تاكد من اتصالك بالانترنت", Toast.LENGTH_SHORT).show();

            }
        });
        return binding.getRoot();

    }


    /**
     * Shows a confirmation dialog with no title that the user can cancel. The transparent window
     * background lets the layout's own background set the dialog's shape.
     */
    private void showOrderSendSucceffulyDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.order_send_successfuly_dialog);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);

        dialog.show();
    }

    @Override
    public void onResume() {
        // Every resume sets the action bar title to confirm_order and shows the bar. The cast
        // requires the host to be an AppCompatActivity.
        super.onResume();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.confirm_order);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();


    }

    private void getCurrentLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // Either fine or coarse permission is enough to read the last location. A request is made
        // only when both are missing.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //request permission
            requestPermission();
            // Returns after asking. onRequestPermissionsResult calls this method again when fine
            // location is granted and no place came in the arguments.
            return;
        }
        // getLastLocation can succeed with a null location when the device has no cached fix. In
        // that case the fields keep their earlier values.
        fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {

                    place_lat = String.valueOf(location.getLatitude());
                    place_lng = String.valueOf(location.getLongitude());
                    // The address field gets the city name that Helper.getCityName derives from
                    // the position, while the exact coordinates go into place_lat and place_lng.
                    binding.addressDeliveryEdt.setText(new Helper().getCityName(new LatLng(location.getLatitude(), location.getLongitude()), getActivity()));
                    Log.d("currentLOcation", "onSuccess: " + location.getLatitude() + ".." + location.getLongitude());

                }
            }
        });


    }

    private void requestPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    // Index 0 is fine location, because requestPermission lists it first. The
                    // coarse result is not checked.
                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (locationAccepted) {
                        // A place chosen in the arguments is kept: the current location is not
                        // asked for then.
                        if (getArguments() == null) {
                            getCurrentLocation();
                        }

                    } else {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // After a plain denial this returns true, so the user gets an
                            // explanation whose OK button retries. After a permanent denial it
                            // returns false, and nothing is shown.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION
                            )) {
                                showMessageOKCancel("You need to allow access to both the permissions");
                                return;
                            }

                        }
                    }
                } else {
                    // An empty result array, as when the request is interrupted, also shows the
                    // explanation.
                    showMessageOKCancel("You need to allow access to both the permissions");

                }


                break;
        }
    }

    /**
     * Checks fine location only. A user who granted only coarse location is asked again from
     * onCreateView when arguments are present.
     */
    private boolean checkPermission() {
        int locationPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);

        return locationPermission == PackageManager.PERMISSION_GRANTED;
    }

    private void showMessageOKCancel(String message) {
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> {
                    // OK retries through getCurrentLocation, which asks for the permissions again
                    // if they are still missing.
                    getCurrentLocation();


                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();

                })
                .create()
                .show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            // result of the place picker started from chooseAddress
            binding.addressDeliveryEdt.setText(data.getStringExtra("title"));
            // Missing extras fall back to 0.0, which becomes the string "0.0".
            place_lat = String.valueOf(data.getDoubleExtra("lat", 0.0));
            place_lng = String.valueOf(data.getDoubleExtra("lng", 0.0));

        }
    }
}
