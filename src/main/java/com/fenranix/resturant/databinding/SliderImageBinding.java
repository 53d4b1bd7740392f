/*
 * Wraps a single slider image inside its RelativeLayout root. The binding comes either from
 * inflating the slider layout, optionally attaching it to a parent, or from binding a layout
 * already inflated elsewhere.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

public final class SliderImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView sliderImg;

    private SliderImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView sliderImg) {
        this.rootView = rootView;
        this.sliderImg = sliderImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliderImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created without parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliderImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slider_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliderImageBinding bind(@NonNull View rootView) {
        int id;
        // With only one required view, the labeled block has a single early exit: if slider_img is
        // missing, control breaks to the exception below.
        missingId: {
            id = R.id.slider_img;
            ImageView sliderImg = rootView.findViewById(id);
            if (sliderImg == null) {
                break missingId;
            }

            // rootView must be the RelativeLayout root for this cast to succeed.
            return new SliderImageBinding((RelativeLayout) rootView, sliderImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
