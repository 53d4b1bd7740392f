/*
 * Binds the logout_dialog layout, rooted in a CardView, to two Buttons and one TextView. The tree
 * comes from either inflate overload, or an already inflated tree is passed straight to bind. bind
 * throws a NullPointerException as soon as any of the three ids cannot be found.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

public final class LogoutDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancelllBtn;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final TextView logoutText;

  /**
   * Only bind calls this, after all three views were found, so none of the fields is ever null.
   */
  private LogoutDialogBinding(@NonNull CardView rootView, @NonNull Button cancelllBtn,
      @NonNull Button logoutBtn, @NonNull TextView logoutText) {
    this.rootView = rootView;
    this.cancelllBtn = cancelllBtn;
    this.logoutBtn = logoutBtn;
    this.logoutText = logoutText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. The root's own layout_ sizes
    // then have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logout_dialog, parent, false);
    if (attachToParent) {
      // Added by hand after inflating unattached, so the returned binding always wraps the layout
      // root. parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutDialogBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancelll_btn;
      Button cancelllBtn = rootView.findViewById(id);
      if (cancelllBtn == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      Button logoutBtn = rootView.findViewById(id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.logout_text;
      TextView logoutText = rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      // rootView must be a CardView for this cast. Any other root throws a ClassCastException even
      // though every id was found.
      return new LogoutDialogBinding((CardView) rootView, cancelllBtn, logoutBtn, logoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
