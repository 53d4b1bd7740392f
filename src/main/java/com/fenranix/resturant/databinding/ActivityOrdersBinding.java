/*
 * Typed references to the orders screen's views, obtained through inflate or bind. bind looks for
 * back_ic, empty_text_txt, orders_recyclerview and toolbar, in that order, under the given root.
 * It constructs the binding only when all four exist; otherwise it throws a NullPointerException
 * with the resource name of the first one missing. The root is kept and returned by getRoot as a
 * RelativeLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

/**
 * Binds the activity_orders layout: a toolbar with a back icon, the order list and its empty text.
 */
public final class ActivityOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIc;

  @NonNull
  public final TextView emptyTextTxt;

  @NonNull
  public final RecyclerView ordersRecyclerview;

  /**
   * The androidx appcompat Toolbar. A view of another class under the id toolbar makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityOrdersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIc,
      @NonNull TextView emptyTextTxt, @NonNull RecyclerView ordersRecyclerview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backIc = backIc;
    this.emptyTextTxt = emptyTextTxt;
    this.ordersRecyclerview = ordersRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break the exception names the missing view.
    int id;
    missingId: {
      id = R.id.back_ic;
      ImageView backIc = rootView.findViewById(id);
      if (backIc == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top view must have that type.
      return new ActivityOrdersBinding((RelativeLayout) rootView, backIc, emptyTextTxt,
          ordersRecyclerview, toolbar);
    }
    // Reached only through a break. For example, a missing toolbar yields a name ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
