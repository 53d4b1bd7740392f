/*
 * Gives typed, non-null access to the eleven views of the fragment_profile_update layout, whose
 * root is a ScrollView. Either inflate overload builds the view tree and hands its root to bind.
 * Code that already has an inflated tree can also call bind directly. bind finds every view by id
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. The
 * object holds only view references, with no listeners or state of its own, and getRoot returns
 * the ScrollView for the host to display.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileUpdateBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its type comes from the cast in bind, so the
   * layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView addPhotoImg;

  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final TextInputLayout emailEdtlayout;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final TextInputLayout nameEdtLayout;

  @NonNull
  public final EditText passwordEdt;

  @NonNull
  public final TextInputLayout passwordlayout;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextInputLayout phoneEdtlayout;

  /**
   * Typed as CircleImageView, so bind assigns the found view to that type. A plain ImageView with
   * this id would fail with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final Button updateBtn;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned a view. So none of the fields is ever null.
   */
  private FragmentProfileUpdateBinding(@NonNull ScrollView rootView, @NonNull ImageView addPhotoImg,
      @NonNull EditText emailEdt, @NonNull TextInputLayout emailEdtlayout,
      @NonNull EditText nameEdt, @NonNull TextInputLayout nameEdtLayout,
      @NonNull EditText passwordEdt, @NonNull TextInputLayout passwordlayout,
      @NonNull EditText phoneEdt, @NonNull TextInputLayout phoneEdtlayout,
      @NonNull CircleImageView profileImage, @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.addPhotoImg = addPhotoImg;
    this.emailEdt = emailEdt;
    this.emailEdtlayout = emailEdtlayout;
    this.nameEdt = nameEdt;
    this.nameEdtLayout = nameEdtLayout;
    this.passwordEdt = passwordEdt;
    this.passwordlayout = passwordlayout;
    this.phoneEdt = phoneEdt;
    this.phoneEdtlayout = phoneEdtlayout;
    this.profileImage = profileImage;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against any container
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater would return the parent
    // instead of the layout's own root, and bind would then cast and search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_profile_update, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileUpdateBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.add_photo_img;
      ImageView addPhotoImg = rootView.findViewById(id);
      if (addPhotoImg == null) {
        break missingId;
      }

      id = R.id.email_edt;
      EditText emailEdt = rootView.findViewById(id);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.email_edtlayout;
      TextInputLayout emailEdtlayout = rootView.findViewById(id);
      if (emailEdtlayout == null) {
        break missingId;
      }

      id = R.id.name_edt;
      EditText nameEdt = rootView.findViewById(id);
      if (nameEdt == null) {
        break missingId;
      }

      id = R.id.name_edt_layout;
      TextInputLayout nameEdtLayout = rootView.findViewById(id);
      if (nameEdtLayout == null) {
        break missingId;
      }

      id = R.id.password_edt;
      EditText passwordEdt = rootView.findViewById(id);
      if (passwordEdt == null) {
        break missingId;
      }

      id = R.id.passwordlayout;
      TextInputLayout passwordlayout = rootView.findViewById(id);
      if (passwordlayout == null) {
        break missingId;
      }

      id = R.id.phone_edt;
      EditText phoneEdt = rootView.findViewById(id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.phone_edtlayout;
      TextInputLayout phoneEdtlayout = rootView.findViewById(id);
      if (phoneEdtlayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateBtn = rootView.findViewById(id);
      if (updateBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. If the layout's top element is not a
      // ScrollView, this cast throws a ClassCastException instead of the missing-view error.
      return new FragmentProfileUpdateBinding((ScrollView) rootView, addPhotoImg, emailEdt,
          emailEdtlayout, nameEdt, nameEdtLayout, passwordEdt, passwordlayout, phoneEdt,
          phoneEdtlayout, profileImage, updateBtn);
    }
    // id still holds the last id tried, which is the one that failed. For example, if only
    // update_btn is absent, ten lookups pass and the message ends with its full name in
    // package:id/update_btn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
