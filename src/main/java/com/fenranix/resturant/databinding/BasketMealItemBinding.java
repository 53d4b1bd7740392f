/*
 * Binds one basket row layout to an object with a public final field per view: a ConstraintLayout
 * root with a CardView, an ImageView and four TextViews. The inflate overloads build
 * R.layout.basket_meal_item and delegate to bind. bind looks up all six ids and is the only caller
 * of the private constructor. The three-argument inflate lets a caller supply a parent for layout
 * params without attaching the row.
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

public final class BasketMealItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardd;

  @NonNull
  public final ImageView mealImgBasket;

  @NonNull
  public final TextView mealNameTxt;

  @NonNull
  public final TextView mealPriceTxt;

  @NonNull
  public final TextView removeOrderTxt;

  @NonNull
  public final TextView updateOrderTxt;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private BasketMealItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardd,
      @NonNull ImageView mealImgBasket, @NonNull TextView mealNameTxt,
      @NonNull TextView mealPriceTxt, @NonNull TextView removeOrderTxt,
      @NonNull TextView updateOrderTxt) {
    this.rootView = rootView;
    this.cardd = cardd;
    this.mealImgBasket = mealImgBasket;
    this.mealNameTxt = mealNameTxt;
    this.mealPriceTxt = mealPriceTxt;
    this.removeOrderTxt = removeOrderTxt;
    this.updateOrderTxt = updateOrderTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketMealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketMealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and can be cast in
    // bind; attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.basket_meal_item, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketMealItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order cardd, meal_img_basket, mealName_txt, mealPrice_txt,
    // remove_order_txt, update_order_txt. The first id for which findViewById returns null ends
    // the block, and later ids are not checked.
    missingId: {
      id = R.id.cardd;
      CardView cardd = rootView.findViewById(id);
      if (cardd == null) {
        break missingId;
      }

      id = R.id.meal_img_basket;
      // A view with this id that is not an ImageView raises ClassCastException at this assignment,
      // before any null check.
      ImageView mealImgBasket = rootView.findViewById(id);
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

      id = R.id.remove_order_txt;
      TextView removeOrderTxt = rootView.findViewById(id);
      if (removeOrderTxt == null) {
        break missingId;
      }

      id = R.id.update_order_txt;
      TextView updateOrderTxt = rootView.findViewById(id);
      if (updateOrderTxt == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws if bind is given a root of another type.
      return new BasketMealItemBinding((ConstraintLayout) rootView, cardd, mealImgBasket,
          mealNameTxt, mealPriceTxt, removeOrderTxt, updateOrderTxt);
    }
    // getResourceName turns the missing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
