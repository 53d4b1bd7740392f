/*
 * Binds one orders_item tree, rooted in a ConstraintLayout, to ten typed views: a CardView, a
 * CircleImageView, six TextViews, an ImageView and a RelativeLayout. Either inflate overload
 * builds the tree and hands its root to bind. bind finds each id in a fixed order and throws a
 * NullPointerException naming the first one absent. Every lookup starts from the given root, so
 * each call for a separately inflated item gives a binding whose fields point only into that
 * item's tree.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class OrdersItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardd;

  /**
   * Typed as CircleImageView, so a view with this id of another class fails with a
   * ClassCastException at bind's assignment instead of being reported as missing.
   */
  @NonNull
  public final CircleImageView mealImgBasket;

  @NonNull
  public final TextView mealNameTxt;

  @NonNull
  public final TextView mealPriceTxt;

  @NonNull
  public final TextView mealquentityTxt;

  @NonNull
  public final TextView orderLocationTxt;

  @NonNull
  public final TextView orderStatusTxt;

  @NonNull
  public final TextView orderTimeTxt;

  @NonNull
  public final ImageView ordersIc;

  @NonNull
  public final RelativeLayout realative;

  /**
   * Six of the parameters are TextViews in a row, so the argument order must match the field list
   * exactly. A swap compiles without any error.
   */
  private OrdersItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardd,
      @NonNull CircleImageView mealImgBasket, @NonNull TextView mealNameTxt,
      @NonNull TextView mealPriceTxt, @NonNull TextView mealquentityTxt,
      @NonNull TextView orderLocationTxt, @NonNull TextView orderStatusTxt,
      @NonNull TextView orderTimeTxt, @NonNull ImageView ordersIc,
      @NonNull RelativeLayout realative) {
    this.rootView = rootView;
    this.cardd = cardd;
    this.mealImgBasket = mealImgBasket;
    this.mealNameTxt = mealNameTxt;
    this.mealPriceTxt = mealPriceTxt;
    this.mealquentityTxt = mealquentityTxt;
    this.orderLocationTxt = orderLocationTxt;
    this.orderStatusTxt = orderStatusTxt;
    this.orderTimeTxt = orderTimeTxt;
    this.ordersIc = ordersIc;
    this.realative = realative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the item's root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the item's root take layout parameters from it while attach stays false,
    // so the item's own ConstraintLayout is returned.
    View root = inflater.inflate(R.layout.orders_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersItemBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, so how deeply a view is nested
      // does not matter to any lookup.
      id = R.id.cardd;
      CardView cardd = rootView.findViewById(id);
      if (cardd == null) {
        break missingId;
      }

      id = R.id.meal_img_basket;
      CircleImageView mealImgBasket = rootView.findViewById(id);
      if (mealImgBasket == null) {
        break missingId;
      }

      id = R.id.mealName_txt;
      TextView mealNameTxt = rootView.findViewById(id);
      if (mealNameTxt == null) {
        break missingId;
      }

      id = R.id.mealPrice_txt;
      TextView mealPriceTxt = rootView.findViewById(id);
      if (mealPriceTxt == null) {
        break missingId;
      }

      id = R.id.mealquentity_txt;
      TextView mealquentityTxt = rootView.findViewById(id);
      if (mealquentityTxt == null) {
        break missingId;
      }

      id = R.id.order_location_txt;
      TextView orderLocationTxt = rootView.findViewById(id);
      if (orderLocationTxt == null) {
        break missingId;
      }

      id = R.id.order_status_txt;
      TextView orderStatusTxt = rootView.findViewById(id);
      if (orderStatusTxt == null) {
        break missingId;
      }

      id = R.id.order_time_txt;
      TextView orderTimeTxt = rootView.findViewById(id);
      if (orderTimeTxt == null) {
        break missingId;
      }

      id = R.id.orders_ic;
      ImageView ordersIc = rootView.findViewById(id);
      if (ordersIc == null) {
        break missingId;
      }

      id = R.id.realative;
      RelativeLayout realative = rootView.findViewById(id);
      if (realative == null) {
        break missingId;
      }

      // All ten views were found. A root that is not a ConstraintLayout fails at this cast with a
      // ClassCastException.
      return new OrdersItemBinding((ConstraintLayout) rootView, cardd, mealImgBasket, mealNameTxt,
          mealPriceTxt, mealquentityTxt, orderLocationTxt, orderStatusTxt, orderTimeTxt, ordersIc,
          realative);
    }
    // For example, if only realative is missing, nine lookups pass and the message ends with
    // id/realative.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
