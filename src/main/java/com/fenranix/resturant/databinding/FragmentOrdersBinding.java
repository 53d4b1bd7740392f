/*
 * Exposes the fragment_orders layout through typed fields for a TextView and a RecyclerView under
 * a ConstraintLayout root. inflate builds the tree and passes its root to bind, which finds both
 * views by id in order and either returns the holder or throws with the first missing resource
 * name.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTextTxt;

  @NonNull
  public final RecyclerView ordersRecyclerview;

  private FragmentOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTextTxt, @NonNull RecyclerView ordersRecyclerview) {
    this.rootView = rootView;
    this.emptyTextTxt = emptyTextTxt;
    this.ordersRecyclerview = ordersRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching is done by addView below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same id constant appears in the basket binding; each binding searches only its own
      // root, so the shared name is not a conflict.
      id = R.id.empty_text_txt;
      TextView emptyTextTxt = rootView.findViewById(id);
      if (emptyTextTxt == null) {
        break missingId;
      }

      id = R.id.orders_recyclerview;
      RecyclerView ordersRecyclerview = rootView.findViewById(id);
      if (ordersRecyclerview == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root type throws ClassCastException
      // here.
      return new FragmentOrdersBinding((ConstraintLayout) rootView, emptyTextTxt,
          ordersRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
