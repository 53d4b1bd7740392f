/*
 * Holds the two text views of a product name row, one for the meal name and one for its number,
 * each found once by bind. Both inflate methods load the row layout and pass it to bind, which
 * returns the holder or throws naming the first missing view.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

public final class ProductsNameItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView mealNameTxt;

    @NonNull
    public final TextView mealNumTxt;

    private ProductsNameItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView mealNameTxt, @NonNull TextView mealNumTxt) {
        this.rootView = rootView;
        this.mealNameTxt = mealNameTxt;
        this.mealNumTxt = mealNumTxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductsNameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductsNameItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. The view is added to parent below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.products_name_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductsNameItemBinding bind(@NonNull View rootView) {
        int id;
        // mealName_txt is searched first, so when both views are missing the exception names
        // mealName_txt.
        missingId: {
            id = R.id.mealName_txt;
            TextView mealNameTxt = rootView.findViewById(id);
            if (mealNameTxt == null) {
                break missingId;
            }

            id = R.id.mealNum_txt;
            TextView mealNumTxt = rootView.findViewById(id);
            if (mealNumTxt == null) {
                break missingId;
            }

            // The root must be the RelativeLayout itself for this cast to succeed.
            return new ProductsNameItemBinding((RelativeLayout) rootView, mealNameTxt, mealNumTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
