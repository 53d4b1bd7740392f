package com.fenranix.resturant.helper;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class Helper {

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * An empty (trimmed) field gets an error and the focus, and false is returned.
     */
    public boolean inputValid(EditText editText, Context context) {
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError("هذا الحقل مطلوب");
            editText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * "2021-05-03 14:00:00" gives the Arabic day name of that date. Text that does not parse is
     * returned as it is.
     */
    public static String getDayNmae(String createdAt) {
        try {
            return new SimpleDateFormat("EEEE", new Locale("ar"))
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(createdAt));
        } catch (ParseException | RuntimeException e) {
            return createdAt;
        }
    }

    /**
     * Stores the Firebase token under "DEVICE_TOKEN" once it arrives. Without Firebase the app goes
     * on without a token.
     */
    public static void getDeviceToken(Context context) {
        try {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(result -> new SharedPereferenceClass().storeKey(context, "DEVICE_TOKEN", result.getToken()))
                    .addOnFailureListener(e -> Log.d("DeviceToken", "getDeviceToken failed: " + e.getMessage()));
        } catch (IllegalStateException e) {
            Log.d("DeviceToken", "Firebase not initialised: " + e.getMessage());
        }
    }

    /**
     * Locality of the first address found, else its first address line; "" when there is none.
     */
    public String getCityName(LatLng latLng, Context context) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            String name = address.getLocality() != null ? address.getLocality() : address.getAddressLine(0);
            return name == null ? "" : name;
        } catch (IOException e) {
            return "";
        }
    }
}
