/*
 * Binds the fragment_home layout to typed fields: a RelativeLayout, a TextView, a RecyclerView and
 * an AutoScrollViewPager, all under a NestedScrollView root. The inflate overloads create the tree
 * and delegate to bind. bind finds each view by id and throws naming the first one absent, so a
 * returned instance has every field set.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;
import com.fenranix.resturant.helper.AutoScrollViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final TextView restaurantClassifications;

  @NonNull
  public final RecyclerView restaurantsRecycleview;

  @NonNull
  public final AutoScrollViewPager viewpager;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout loadingPanel, @NonNull TextView restaurantClassifications,
      @NonNull RecyclerView restaurantsRecycleview, @NonNull AutoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.loadingPanel = loadingPanel;
    this.restaurantClassifications = restaurantClassifications;
    this.restaurantsRecycleview = restaurantsRecycleview;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching yields the layout's own root with params fitted to parent;
    // the attach, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids are case-sensitive, so the layout must declare exactly these names; any
      // differing id makes its lookup return null and ends in the throw below.
      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = rootView.findViewById(id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.restaurant_Classifications;
      TextView restaurantClassifications = rootView.findViewById(id);
      if (restaurantClassifications == null) {
        break missingId;
      }

      id = R.id.restaurants_recycleview;
      RecyclerView restaurantsRecycleview = rootView.findViewById(id);
      if (restaurantsRecycleview == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AutoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Any root that is not a NestedScrollView fails this cast even when all four lookups
      // succeeded.
      return new FragmentHomeBinding((NestedScrollView) rootView, loadingPanel,
          restaurantClassifications, restaurantsRecycleview, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the binding all-or-nothing; no partially filled instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
