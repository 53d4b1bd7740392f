/*
 * Binds the fragment_sections layout, whose root is a ConstraintLayout, to two typed fields: a
 * TextView and a RecyclerView. inflate builds the tree and passes its root to bind. bind looks up
 * both views by id and throws a NullPointerException naming the first one that is absent.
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

public final class FragmentSectionsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so a layout with another
   * top element fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView restaurantClassifications;

  @NonNull
  public final RecyclerView restaurantsRecycleview;

  private FragmentSectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView restaurantClassifications, @NonNull RecyclerView restaurantsRecycleview) {
    this.rootView = rootView;
    this.restaurantClassifications = restaurantClassifications;
    this.restaurantsRecycleview = restaurantsRecycleview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters. Attaching is done by hand below so
    // the returned root is the layout's own. A null parent with attachToParent true would throw.
    View root = inflater.inflate(R.layout.fragment_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionsBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.restaurant_Classifications;
      TextView restaurantClassifications = rootView.findViewById(id);
      if (restaurantClassifications == null) {
        break missingId;
      }

      // Checked only after restaurant_Classifications was found, so when both views are missing
      // the error names the first one.
      id = R.id.restaurants_recycleview;
      RecyclerView restaurantsRecycleview = rootView.findViewById(id);
      if (restaurantsRecycleview == null) {
        break missingId;
      }

      return new FragmentSectionsBinding((ConstraintLayout) rootView, restaurantClassifications,
          restaurantsRecycleview);
    }
    // Turns the failing id into its full name for the message. For example, the message ends in
    // id/restaurants_recycleview when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
