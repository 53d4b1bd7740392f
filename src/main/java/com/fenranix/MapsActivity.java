/*
 * Opens a map, lets the user choose a point on it and hands that point back to the activity that
 * started it. onCreate inflates the layout and asks the map fragment for its map. onMapReady then
 * listens for taps, storing each tapped point in latLng and showing it with a marker. The choose
 * button reads the same latLng. With no point it shows a toast and stays open; otherwise it
 * returns a place name and the coordinates with RESULT_OK and finishes.
 */
package com.fenranix;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenranix.resturant.R;
import com.fenranix.resturant.databinding.FragmentMapDialogBinding;
import com.fenranix.resturant.helper.Helper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Lets the user tap a place on the map and returns its name ("title") and coordinates ("lat",
 * "lng" as doubles) to the caller.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Null until the first map tap. The choose button checks it before building a result.
     */
    private LatLng latLng;
    /**
     * Created on the first tap and only moved after that.
     */
    private Marker marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentMapDialogBinding binding = FragmentMapDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        binding.choosePlaceBtn.setOnClickListener(v -> {
            if (latLng == null) {
                Toast.makeText(this, "من فضلك اختر مكانا على الخريطة", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            // getCityName gives "" when the geocoder finds no address or fails, so title can be an
            // empty string.
            intent.putExtra("title", new Helper().getCityName(latLng, this));
            intent.putExtra("lat", latLng.latitude);
            intent.putExtra("lng", latLng.longitude);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.setOnMapClickListener(point -> {
            latLng = point;
            // Reusing one marker keeps a single pin on the map, however many taps there are.
            if (marker == null) {
                marker = googleMap.addMarker(new MarkerOptions().position(point));
            } else {
                marker.setPosition(point);
            }
        });
    }
}
