/*
 * Gives typed references to the fragment_profile layout's views: four TextViews, a CircleImageView
 * and a Button under a ScrollView root. inflate builds the layout and passes its root to bind.
 * bind checks six ids in a fixed order and throws at the first one that is absent, so any instance
 * it returns has every field set.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView emailTxt;

  @NonNull
  public final TextView name1Txt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final Button updateAccountBtn;

  /**
   * Private; only bind creates instances, after confirming each argument is non-null.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull TextView emailTxt,
      @NonNull TextView name1Txt, @NonNull TextView nameTxt, @NonNull TextView phoneTxt,
      @NonNull CircleImageView profileImage, @NonNull Button updateAccountBtn) {
    this.rootView = rootView;
    this.emailTxt = emailTxt;
    this.name1Txt = name1Txt;
    this.nameTxt = nameTxt;
    this.phoneTxt = phoneTxt;
    this.profileImage = profileImage;
    this.updateAccountBtn = updateAccountBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToRoot false the inflater returns the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When this is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email_txt;
      TextView emailTxt = rootView.findViewById(id);
      if (emailTxt == null) {
        break missingId;
      }

      // name1_txt and name_txt are distinct ids with separate lookups, so both must exist in the
      // layout.
      id = R.id.name1_txt;
      TextView name1Txt = rootView.findViewById(id);
      if (name1Txt == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.phone_txt;
      TextView phoneTxt = rootView.findViewById(id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.update_account_btn;
      // Last lookup in the sequence; if email_txt and this button were both missing, only
      // email_txt would be reported.
      Button updateAccountBtn = rootView.findViewById(id);
      if (updateAccountBtn == null) {
        break missingId;
      }

      // Binding a tree whose root is not a ScrollView fails on this cast.
      return new FragmentProfileBinding((ScrollView) rootView, emailTxt, name1Txt, nameTxt,
          phoneTxt, profileImage, updateAccountBtn);
    }
    // The message gives the full resource name, e.g. "com.fenranix.resturant:id/phone_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
