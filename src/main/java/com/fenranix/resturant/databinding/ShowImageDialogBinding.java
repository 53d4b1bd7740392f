/*
 * Binds the image popup card and exposes its close icon and large meal image. A binding is created
 * by inflate followed by bind, or by bind alone on an existing view. bind fails with an exception
 * naming the missing ID if either image view is absent.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

public final class ShowImageDialogBinding implements ViewBinding {
    /**
     * The root is the CardView itself, so getRoot returns the card directly rather than a wrapping
     * layout.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView closeIc;

    @NonNull
    public final ImageView mealImage;

    private ShowImageDialogBinding(@NonNull CardView rootView, @NonNull ImageView closeIc,
            @NonNull ImageView mealImage) {
        this.rootView = rootView;
        this.closeIc = closeIc;
        this.mealImage = mealImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowImageDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the card layout params that match
        // parent, while bind still receives the card itself.
        View root = inflater.inflate(R.layout.show_image_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowImageDialogBinding bind(@NonNull View rootView) {
        int id;
        // close_ic is checked before meal_image, and the first null found decides which ID the
        // exception reports.
        missingId: {
            id = R.id.close_ic;
            ImageView closeIc = rootView.findViewById(id);
            if (closeIc == null) {
                break missingId;
            }

            id = R.id.meal_image;
            ImageView mealImage = rootView.findViewById(id);
            if (mealImage == null) {
                break missingId;
            }

            return new ShowImageDialogBinding((CardView) rootView, closeIc, mealImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
