/*
 * Wraps the fragment_map_dialog layout, whose RelativeLayout root must contain one Button with id
 * choosePlace_btn. inflate creates the tree and calls bind, which either returns a holder with
 * that button or throws naming the missing id.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

public final class FragmentMapDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button choosePlaceBtn;

  private FragmentMapDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button choosePlaceBtn) {
    this.rootView = rootView;
    this.choosePlaceBtn = choosePlaceBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_map_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the id reported on failure can only be this one.
      id = R.id.choosePlace_btn;
      Button choosePlaceBtn = rootView.findViewById(id);
      if (choosePlaceBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree with another root type fails here
      // even when the button exists.
      return new FragmentMapDialogBinding((RelativeLayout) rootView, choosePlaceBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
