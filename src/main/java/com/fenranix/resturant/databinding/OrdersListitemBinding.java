/*
 * Wraps one inflated order list row so code can reach its card, meal image and three text views as
 * typed fields instead of repeated lookups. Callers either inflate the row layout with one of the
 * two inflate methods or pass an existing row to bind. Both paths end in bind, which finds every
 * required view once and builds the holder, or throws naming the first view it could not find.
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

public final class OrdersListitemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardd;

    @NonNull
    public final ImageView mealImgBasket;

    @NonNull
    public final TextView mealNameTxt;

    @NonNull
    public final TextView orderLocationTxt;

    @NonNull
    public final TextView orderTimeTxt;

    /**
     * Private, so instances come only from bind, which builds one only after every lookup has
     * returned a view.
     */
    private OrdersListitemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardd,
            @NonNull ImageView mealImgBasket, @NonNull TextView mealNameTxt,
            @NonNull TextView orderLocationTxt, @NonNull TextView orderTimeTxt) {
        this.rootView = rootView;
        this.cardd = cardd;
        this.mealImgBasket = mealImgBasket;
        this.mealNameTxt = mealNameTxt;
        this.orderLocationTxt = orderLocationTxt;
        this.orderTimeTxt = orderTimeTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrdersListitemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrdersListitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent without
        // attaching. Attaching, when asked, is a separate step, so bind always receives the row's
        // own root.
        View root = inflater.inflate(R.layout.orders_listitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrdersListitemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this labeled block, which skips the return
        // and falls through to the exception. The binding is built only when all five views are
        // found.
        missingId: {
            id = R.id.cardd;
            CardView cardd = rootView.findViewById(id);
            if (cardd == null) {
                break missingId;
            }

            id = R.id.meal_img_basket;
            ImageView mealImgBasket = rootView.findViewById(id);
            if (mealImgBasket == null) {
                break missingId;
            }

            id = R.id.mealName_txt;
            TextView mealNameTxt = rootView.findViewById(id);
            if (mealNameTxt == null) {
                break missingId;
            }

            id = R.id.order_location_txt;
            TextView orderLocationTxt = rootView.findViewById(id);
            if (orderLocationTxt == null) {
                break missingId;
            }

            id = R.id.order_time_txt;
            TextView orderTimeTxt = rootView.findViewById(id);
            if (orderTimeTxt == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so it must be the row layout's root itself,
            // not a child or wrapper of it.
            return new OrdersListitemBinding((ConstraintLayout) rootView, cardd, mealImgBasket,
                    mealNameTxt, orderLocationTxt, orderTimeTxt);
        }
        // getResourceName turns the numeric ID into a readable name such as
        // com.fenranix.resturant:id/cardd for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
