/*
 * Binds the order_send_successfuly_dialog layout, rooted in a CardView, to one ImageView and one
 * TextView as typed fields. Either inflate overload builds the tree and calls bind. bind requires
 * both ids to be present and otherwise throws a NullPointerException with the missing id's
 * resource name.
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
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

public final class OrderSendSuccessfulyDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imagee;

  @NonNull
  public final TextView ordersentt;

  /**
   * Private, so instances exist only after bind found both views, and imagee and ordersentt are
   * never null.
   */
  private OrderSendSuccessfulyDialogBinding(@NonNull CardView rootView, @NonNull ImageView imagee,
      @NonNull TextView ordersentt) {
    this.rootView = rootView;
    this.imagee = imagee;
    this.ordersentt = ordersentt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSendSuccessfulyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters for the CardView root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSendSuccessfulyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the CardView itself comes back to bind. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.order_send_successfuly_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSendSuccessfulyDialogBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imagee;
      ImageView imagee = rootView.findViewById(id);
      if (imagee == null) {
        break missingId;
      }

      // Looked up only once imagee was found, so with both views missing the error names imagee.
      id = R.id.ordersentt;
      TextView ordersentt = rootView.findViewById(id);
      if (ordersentt == null) {
        break missingId;
      }

      // Needs a CardView root for the cast, or a ClassCastException is thrown.
      return new OrderSendSuccessfulyDialogBinding((CardView) rootView, imagee, ordersentt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
