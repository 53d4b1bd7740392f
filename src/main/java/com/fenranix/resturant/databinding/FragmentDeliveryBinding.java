/*
 * Holds typed references to the views of the fragment_delivery layout, rooted in a ScrollView.
 * inflate builds the tree from that layout and hands its root to bind. bind resolves each required
 * id in sequence, including three TextInputLayout views and three EditText views, each looked up
 * separately by its own id. It returns a holder only when all were found, otherwise throwing with
 * the resource name of the first missing id.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDeliveryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TextView, not EditText, so only TextView methods are reachable through this field
   * even if the layout declares a subclass.
   */
  @NonNull
  public final TextView addressDeliveryEdt;

  @NonNull
  public final TextView chooseAddress;

  @NonNull
  public final Button confirmOrderBtn;

  @NonNull
  public final ImageView deliveryImage;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final EditText mobilePhoneDeliveryEdt;

  @NonNull
  public final TextInputLayout mobilePhoneDeliveryLayout;

  @NonNull
  public final EditText nameDeliveryEdt;

  @NonNull
  public final TextInputLayout nameDeliveryLayout;

  @NonNull
  public final EditText phoneDeliveryEdt;

  @NonNull
  public final TextInputLayout phoneDeliveryLayout;

  /**
   * Reachable only from bind, which has already checked every argument for null.
   */
  private FragmentDeliveryBinding(@NonNull ScrollView rootView, @NonNull TextView addressDeliveryEdt,
      @NonNull TextView chooseAddress, @NonNull Button confirmOrderBtn,
      @NonNull ImageView deliveryImage, @NonNull TextView deliveryText,
      @NonNull EditText mobilePhoneDeliveryEdt,
      @NonNull TextInputLayout mobilePhoneDeliveryLayout, @NonNull EditText nameDeliveryEdt,
      @NonNull TextInputLayout nameDeliveryLayout, @NonNull EditText phoneDeliveryEdt,
      @NonNull TextInputLayout phoneDeliveryLayout) {
    this.rootView = rootView;
    this.addressDeliveryEdt = addressDeliveryEdt;
    this.chooseAddress = chooseAddress;
    this.confirmOrderBtn = confirmOrderBtn;
    this.deliveryImage = deliveryImage;
    this.deliveryText = deliveryText;
    this.mobilePhoneDeliveryEdt = mobilePhoneDeliveryEdt;
    this.mobilePhoneDeliveryLayout = mobilePhoneDeliveryLayout;
    this.nameDeliveryEdt = nameDeliveryEdt;
    this.nameDeliveryLayout = nameDeliveryLayout;
    this.phoneDeliveryEdt = phoneDeliveryEdt;
    this.phoneDeliveryLayout = phoneDeliveryLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller is responsible for
    // placing getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because a true value would make the inflater
    // return the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_delivery, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id set to the lookup that failed, which the code after the
    // block turns into a resource name for the message.
    missingId: {
      id = R.id.address_delivery_edt;
      TextView addressDeliveryEdt = rootView.findViewById(id);
      if (addressDeliveryEdt == null) {
        break missingId;
      }

      id = R.id.choose_address;
      TextView chooseAddress = rootView.findViewById(id);
      if (chooseAddress == null) {
        break missingId;
      }

      // This id constant is also used by the basket layout's binding; lookups are scoped to this
      // rootView, so the two layouts do not interfere.
      id = R.id.confirm_order_btn;
      Button confirmOrderBtn = rootView.findViewById(id);
      if (confirmOrderBtn == null) {
        break missingId;
      }

      id = R.id.delivery_image;
      ImageView deliveryImage = rootView.findViewById(id);
      if (deliveryImage == null) {
        break missingId;
      }

      id = R.id.delivery_text;
      TextView deliveryText = rootView.findViewById(id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.mobile_phone_delivery_edt;
      EditText mobilePhoneDeliveryEdt = rootView.findViewById(id);
      if (mobilePhoneDeliveryEdt == null) {
        break missingId;
      }

      // Each TextInputLayout is looked up independently of the EditText fields, so a layout that
      // keeps an EditText but drops this view still fails bind.
      id = R.id.mobile_phone_delivery_layout;
      TextInputLayout mobilePhoneDeliveryLayout = rootView.findViewById(id);
      if (mobilePhoneDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.name_delivery_edt;
      EditText nameDeliveryEdt = rootView.findViewById(id);
      if (nameDeliveryEdt == null) {
        break missingId;
      }

      id = R.id.name_delivery_layout;
      TextInputLayout nameDeliveryLayout = rootView.findViewById(id);
      if (nameDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.phone_delivery_edt;
      EditText phoneDeliveryEdt = rootView.findViewById(id);
      if (phoneDeliveryEdt == null) {
        break missingId;
      }

      id = R.id.phone_delivery_layout;
      TextInputLayout phoneDeliveryLayout = rootView.findViewById(id);
      if (phoneDeliveryLayout == null) {
        break missingId;
      }

      // Casting to ScrollView requires the bound tree to be rooted in one; another root type
      // throws ClassCastException here.
      return new FragmentDeliveryBinding((ScrollView) rootView, addressDeliveryEdt, chooseAddress,
          confirmOrderBtn, deliveryImage, deliveryText, mobilePhoneDeliveryEdt,
          mobilePhoneDeliveryLayout, nameDeliveryEdt, nameDeliveryLayout, phoneDeliveryEdt,
          phoneDeliveryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only name_delivery_layout were absent, the message would end with
    // "com.fenranix.resturant:id/name_delivery_layout", since the earlier lookups had all
    // succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
