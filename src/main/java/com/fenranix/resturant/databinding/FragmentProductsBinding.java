/*
 * Provides typed access to the fragment_products layout: a CircleImageView from the hdodenhof
 * circleimageview library, a TextView and a RecyclerView beneath a NestedScrollView root. The
 * inflate overloads inflate that layout and delegate to bind. bind resolves the three ids in order
 * and returns a holder only if all exist, otherwise throwing with the name of the first one
 * missing.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProductsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView classfiImage;

  @NonNull
  public final TextView classfiName;

  @NonNull
  public final RecyclerView classificationRecycleview;

  private FragmentProductsBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView classfiImage, @NonNull TextView classfiName,
      @NonNull RecyclerView classificationRecycleview) {
    this.rootView = rootView;
    this.classfiImage = classfiImage;
    this.classfiName = classfiName;
    this.classificationRecycleview = classificationRecycleview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which is what
    // bind casts and stores.
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.classfi_image;
      // findViewById is generic, so assigning to a CircleImageView local inserts a cast; if the
      // view with this id is of another type, a ClassCastException arises here rather than a null.
      CircleImageView classfiImage = rootView.findViewById(id);
      if (classfiImage == null) {
        break missingId;
      }

      id = R.id.classfi_name;
      TextView classfiName = rootView.findViewById(id);
      if (classfiName == null) {
        break missingId;
      }

      id = R.id.classification_recycleview;
      RecyclerView classificationRecycleview = rootView.findViewById(id);
      if (classificationRecycleview == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all lookups succeed.
      return new FragmentProductsBinding((NestedScrollView) rootView, classfiImage, classfiName,
          classificationRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
