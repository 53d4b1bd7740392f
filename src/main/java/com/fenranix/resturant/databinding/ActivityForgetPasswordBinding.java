/*
 * Holds typed references to the forget-password screen's views: the email and code fields, the
 * layout holding the code field, and the button. inflate builds the view tree and passes its root
 * to bind. bind looks up each required id in a fixed order and, when all are found, calls the
 * private constructor. The first id that cannot be found ends the lookup with a
 * NullPointerException that names that resource.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

/**
 * Binds the activity_forget_password layout. The code field's holder starts hidden.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEdt;

  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final LinearLayout holderTextCodeLayout;

  @NonNull
  public final Button retrivePasswordBtn;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEdt,
      @NonNull EditText emailEdt, @NonNull LinearLayout holderTextCodeLayout,
      @NonNull Button retrivePasswordBtn) {
    this.rootView = rootView;
    this.codeEdt = codeEdt;
    this.emailEdt = emailEdt;
    this.holderTextCodeLayout = holderTextCodeLayout;
    this.retrivePasswordBtn = retrivePasswordBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards, so root stays the layout's own
    // top view, which bind casts. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.code_edt;
      EditText codeEdt = rootView.findViewById(id);
      if (codeEdt == null) {
        break missingId;
      }

      id = R.id.email_edt;
      EditText emailEdt = rootView.findViewById(id);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.holder_text_code_layout;
      LinearLayout holderTextCodeLayout = rootView.findViewById(id);
      if (holderTextCodeLayout == null) {
        break missingId;
      }

      id = R.id.retrive_password_btn;
      Button retrivePasswordBtn = rootView.findViewById(id);
      if (retrivePasswordBtn == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, codeEdt, emailEdt,
          holderTextCodeLayout, retrivePasswordBtn);
    }
    // Reached only through a break, with id set to the first view that was missing. For example, a
    // missing code_edt gives a name ending in id/code_edt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
