/*
 * Binds the add-meal-to-order screen to one object with a public final field per view. It has a
 * ScrollView root holding a Button, an EditText, an ImageView, a RadioGroup, three RadioButtons,
 * thirteen TextViews and two plain Views. Both inflate overloads build
 * R.layout.fragment_add_meal_to_order and end in bind. bind looks up all twenty-two ids in a fixed
 * order before calling the private constructor, so a caller never holds a partly filled binding.
 * The binding keeps no state beyond these view references.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

public final class FragmentAddMealToOrderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addToOrderBtn;

  @NonNull
  public final EditText additinalInfoEdt;

  @NonNull
  public final TextView additionalInfoTxt;

  @NonNull
  public final TextView decreaseMealTxt;

  @NonNull
  public final ImageView imageMeal;

  @NonNull
  public final TextView increaseMealTxt;

  @NonNull
  public final TextView largeSizePrice;

  /**
   * largeSizePrice and largeSizePricetxt are two distinct TextViews bound from the ids
   * large_size_price and large_size_pricetxt; the medium and small fields follow the same pairing.
   */
  @NonNull
  public final TextView largeSizePricetxt;

  @NonNull
  public final RadioButton largeSizeRdioBtn;

  @NonNull
  public final TextView mealNameTxt;

  @NonNull
  public final TextView mealPriceDetailsTxt;

  @NonNull
  public final TextView mealSizeTxt;

  @NonNull
  public final TextView mediumSizePrice;

  @NonNull
  public final TextView mediumSizePricetxt;

  @NonNull
  public final RadioButton mediumSizeRdioBtn;

  @NonNull
  public final TextView numOfMealOrderTxt;

  /**
   * Holds the RadioGroup; the three RadioButton fields are looked up separately from the root, and
   * bind does not check that they sit inside this group.
   */
  @NonNull
  public final RadioGroup sizeRadioBtn;

  @NonNull
  public final TextView smallSizePrice;

  @NonNull
  public final TextView smallSizePricetxt;

  @NonNull
  public final RadioButton smallSizeRdioBtn;

  /**
   * vieww and viewww are typed plain View, so a view of any class carrying these ids passes bind.
   */
  @NonNull
  public final View vieww;

  @NonNull
  public final View viewww;

  /**
   * Private; bind calls it only after all twenty-two lookups returned non-null views.
   */
  private FragmentAddMealToOrderBinding(@NonNull ScrollView rootView, @NonNull Button addToOrderBtn,
      @NonNull EditText additinalInfoEdt, @NonNull TextView additionalInfoTxt,
      @NonNull TextView decreaseMealTxt, @NonNull ImageView imageMeal,
      @NonNull TextView increaseMealTxt, @NonNull TextView largeSizePrice,
      @NonNull TextView largeSizePricetxt, @NonNull RadioButton largeSizeRdioBtn,
      @NonNull TextView mealNameTxt, @NonNull TextView mealPriceDetailsTxt,
      @NonNull TextView mealSizeTxt, @NonNull TextView mediumSizePrice,
      @NonNull TextView mediumSizePricetxt, @NonNull RadioButton mediumSizeRdioBtn,
      @NonNull TextView numOfMealOrderTxt, @NonNull RadioGroup sizeRadioBtn,
      @NonNull TextView smallSizePrice, @NonNull TextView smallSizePricetxt,
      @NonNull RadioButton smallSizeRdioBtn, @NonNull View vieww, @NonNull View viewww) {
    this.rootView = rootView;
    this.addToOrderBtn = addToOrderBtn;
    this.additinalInfoEdt = additinalInfoEdt;
    this.additionalInfoTxt = additionalInfoTxt;
    this.decreaseMealTxt = decreaseMealTxt;
    this.imageMeal = imageMeal;
    this.increaseMealTxt = increaseMealTxt;
    this.largeSizePrice = largeSizePrice;
    this.largeSizePricetxt = largeSizePricetxt;
    this.largeSizeRdioBtn = largeSizeRdioBtn;
    this.mealNameTxt = mealNameTxt;
    this.mealPriceDetailsTxt = mealPriceDetailsTxt;
    this.mealSizeTxt = mealSizeTxt;
    this.mediumSizePrice = mediumSizePrice;
    this.mediumSizePricetxt = mediumSizePricetxt;
    this.mediumSizeRdioBtn = mediumSizeRdioBtn;
    this.numOfMealOrderTxt = numOfMealOrderTxt;
    this.sizeRadioBtn = sizeRadioBtn;
    this.smallSizePrice = smallSizePrice;
    this.smallSizePricetxt = smallSizePricetxt;
    this.smallSizeRdioBtn = smallSizeRdioBtn;
    this.vieww = vieww;
    this.viewww = viewww;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMealToOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach leave the layout with no parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMealToOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ScrollView itself rather than the parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_add_meal_to_order, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMealToOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order from add_to_order_btn to viewww, and the first null stops the
    // search. A layout missing both image_meal and size_radioBtn reports only image_meal.
    missingId: {
      id = R.id.add_to_order_btn;
      // findViewById's return type is inferred from this local, so a view with this id that is not
      // a Button throws ClassCastException here; every typed lookup below behaves the same way.
      Button addToOrderBtn = rootView.findViewById(id);
      if (addToOrderBtn == null) {
        break missingId;
      }

      id = R.id.additinal_info_edt;
      EditText additinalInfoEdt = rootView.findViewById(id);
      if (additinalInfoEdt == null) {
        break missingId;
      }

      id = R.id.additional_info_txt;
      TextView additionalInfoTxt = rootView.findViewById(id);
      if (additionalInfoTxt == null) {
        break missingId;
      }

      id = R.id.decrease_meal_txt;
      TextView decreaseMealTxt = rootView.findViewById(id);
      if (decreaseMealTxt == null) {
        break missingId;
      }

      id = R.id.image_meal;
      ImageView imageMeal = rootView.findViewById(id);
      if (imageMeal == null) {
        break missingId;
      }

      id = R.id.increase_meal_txt;
      TextView increaseMealTxt = rootView.findViewById(id);
      if (increaseMealTxt == null) {
        break missingId;
      }

      id = R.id.large_size_price;
      TextView largeSizePrice = rootView.findViewById(id);
      if (largeSizePrice == null) {
        break missingId;
      }

      id = R.id.large_size_pricetxt;
      TextView largeSizePricetxt = rootView.findViewById(id);
      if (largeSizePricetxt == null) {
        break missingId;
      }

      id = R.id.large_size_rdioBtn;
      RadioButton largeSizeRdioBtn = rootView.findViewById(id);
      if (largeSizeRdioBtn == null) {
        break missingId;
      }

      id = R.id.meal_name_txt;
      TextView mealNameTxt = rootView.findViewById(id);
      if (mealNameTxt == null) {
        break missingId;
      }

      id = R.id.meal_price_details_txt;
      TextView mealPriceDetailsTxt = rootView.findViewById(id);
      if (mealPriceDetailsTxt == null) {
        break missingId;
      }

      id = R.id.meal_size_txt;
      TextView mealSizeTxt = rootView.findViewById(id);
      if (mealSizeTxt == null) {
        break missingId;
      }

      id = R.id.medium_size_price;
      TextView mediumSizePrice = rootView.findViewById(id);
      if (mediumSizePrice == null) {
        break missingId;
      }

      id = R.id.medium_size_pricetxt;
      TextView mediumSizePricetxt = rootView.findViewById(id);
      if (mediumSizePricetxt == null) {
        break missingId;
      }

      id = R.id.medium_size_rdioBtn;
      RadioButton mediumSizeRdioBtn = rootView.findViewById(id);
      if (mediumSizeRdioBtn == null) {
        break missingId;
      }

      id = R.id.num_of_meal_order_txt;
      TextView numOfMealOrderTxt = rootView.findViewById(id);
      if (numOfMealOrderTxt == null) {
        break missingId;
      }

      id = R.id.size_radioBtn;
      RadioGroup sizeRadioBtn = rootView.findViewById(id);
      if (sizeRadioBtn == null) {
        break missingId;
      }

      id = R.id.small_size_price;
      TextView smallSizePrice = rootView.findViewById(id);
      if (smallSizePrice == null) {
        break missingId;
      }

      id = R.id.small_size_pricetxt;
      TextView smallSizePricetxt = rootView.findViewById(id);
      if (smallSizePricetxt == null) {
        break missingId;
      }

      id = R.id.small_size_rdioBtn;
      RadioButton smallSizeRdioBtn = rootView.findViewById(id);
      if (smallSizeRdioBtn == null) {
        break missingId;
      }

      id = R.id.vieww;
      View vieww = rootView.findViewById(id);
      if (vieww == null) {
        break missingId;
      }

      id = R.id.viewww;
      View viewww = rootView.findViewById(id);
      if (viewww == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every child is found, so a missing child is reported
      // as NullPointerException even when the root type is also wrong.
      return new FragmentAddMealToOrderBinding((ScrollView) rootView, addToOrderBtn,
          additinalInfoEdt, additionalInfoTxt, decreaseMealTxt, imageMeal, increaseMealTxt,
          largeSizePrice, largeSizePricetxt, largeSizeRdioBtn, mealNameTxt, mealPriceDetailsTxt,
          mealSizeTxt, mediumSizePrice, mediumSizePricetxt, mediumSizeRdioBtn, numOfMealOrderTxt,
          sizeRadioBtn, smallSizePrice, smallSizePricetxt, smallSizeRdioBtn, vieww, viewww);
    }
    // Runs only after a break; getResourceName converts the id left in id into its resource name,
    // and the lookup failure surfaces as an exception instead of a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
