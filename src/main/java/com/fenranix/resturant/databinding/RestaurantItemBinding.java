/*
 * Gives typed access to a restaurant list row: its card, category image, price text and restaurant
 * name. inflate loads the row layout, adds it to a parent if asked, then delegates to bind. bind
 * looks up the four views in a fixed order and either returns a holder whose fields are all
 * non-null or throws naming the first one that is absent.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

public final class RestaurantItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardd;

    @NonNull
    public final ImageView categeoryImg;

    @NonNull
    public final TextView mealPriceTxt;

    @NonNull
    public final TextView restaurantName;

    /**
     * Only bind calls this constructor, after every lookup has succeeded.
     */
    private RestaurantItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardd,
            @NonNull ImageView categeoryImg, @NonNull TextView mealPriceTxt,
            @NonNull TextView restaurantName) {
        this.rootView = rootView;
        this.cardd = cardd;
        this.categeoryImg = categeoryImg;
        this.mealPriceTxt = mealPriceTxt;
        this.restaurantName = restaurantName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RestaurantItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps inflating and attaching as two separate steps, so the returned view
        // is the row's own root and not parent.
        View root = inflater.inflate(R.layout.restaurant_item, parent, false);
        if (attachToParent) {
            // parent is used directly here, so callers that attach must supply one.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RestaurantItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID just searched, so the error names the first missing view, e.g.
        // com.fenranix.resturant:id/categeory_img.
        missingId: {
            id = R.id.cardd;
            CardView cardd = rootView.findViewById(id);
            if (cardd == null) {
                break missingId;
            }

            id = R.id.categeory_img;
            ImageView categeoryImg = rootView.findViewById(id);
            if (categeoryImg == null) {
                break missingId;
            }

            id = R.id.meal_price_txt;
            TextView mealPriceTxt = rootView.findViewById(id);
            if (mealPriceTxt == null) {
                break missingId;
            }

            id = R.id.restaurantName;
            TextView restaurantName = rootView.findViewById(id);
            if (restaurantName == null) {
                break missingId;
            }

            // The cast requires rootView to be the ConstraintLayout root of the row layout. The
            // views found are children located by findViewById.
            return new RestaurantItemBinding((ConstraintLayout) rootView, cardd, categeoryImg,
                    mealPriceTxt, restaurantName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
