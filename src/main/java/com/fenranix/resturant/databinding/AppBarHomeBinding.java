/*
 * Binds the app-bar layout, whose root is a CoordinatorLayout, to an object exposing its Toolbar
 * and the TextView held in cartCountTxt. inflate builds R.layout.app_bar_home and hands the result
 * to bind, which checks both ids before constructing.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

public final class AppBarHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView cartCountTxt;

  @NonNull
  public final Toolbar toolbar;

  private AppBarHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView cartCountTxt,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cartCountTxt = cartCountTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's own root, which bind casts to
    // CoordinatorLayout; a non-null parent lends layout params only.
    View root = inflater.inflate(R.layout.app_bar_home, parent, false);
    // With attachToParent true, a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // cart_count_txt is checked before toolbar, so when both are absent the exception names only
    // cart_count_txt.
    missingId: {
      id = R.id.cart_count_txt;
      TextView cartCountTxt = rootView.findViewById(id);
      if (cartCountTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, even though
      // both children were found.
      return new AppBarHomeBinding((CoordinatorLayout) rootView, cartCountTxt, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
