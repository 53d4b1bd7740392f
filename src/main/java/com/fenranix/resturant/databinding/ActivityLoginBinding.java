/*
 * Holds typed references to the login screen's views: email and password fields, the sign-in
 * button, several text views and a loading panel. Callers get an instance through inflate, which
 * inflates activity_login and passes its root to bind. They can also call bind directly on a view
 * that is already inflated. bind looks up the eight ids in a fixed order and stops at the first
 * one it cannot find, so only that one is reported in the thrown exception.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;

/**
 * Binds the activity_login layout. Every field is set once in the constructor and is never null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText emailLoginEdt;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final TextView haveAccountText;

  /**
   * A RelativeLayout inside the root, separate from rootView, found by the id loadingPanel.
   */
  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final EditText passwordLoginEdt;

  @NonNull
  public final Button signInBtn;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final TextView signUp;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText emailLoginEdt,
      @NonNull TextView forgetPasswordText, @NonNull TextView haveAccountText,
      @NonNull RelativeLayout loadingPanel, @NonNull EditText passwordLoginEdt,
      @NonNull Button signInBtn, @NonNull TextView signInText, @NonNull TextView signUp) {
    this.rootView = rootView;
    this.emailLoginEdt = emailLoginEdt;
    this.forgetPasswordText = forgetPasswordText;
    this.haveAccountText = haveAccountText;
    this.loadingPanel = loadingPanel;
    this.passwordLoginEdt = passwordLoginEdt;
    this.signInBtn = signInBtn;
    this.signInText = signInText;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params suited to it, but attach is false. When
    // attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.email_login_edt;
      EditText emailLoginEdt = rootView.findViewById(id);
      if (emailLoginEdt == null) {
        break missingId;
      }

      id = R.id.forget_password_text;
      TextView forgetPasswordText = rootView.findViewById(id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.have_account_text;
      TextView haveAccountText = rootView.findViewById(id);
      if (haveAccountText == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = rootView.findViewById(id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.password_login_edt;
      EditText passwordLoginEdt = rootView.findViewById(id);
      if (passwordLoginEdt == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      Button signInBtn = rootView.findViewById(id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.sign_in_text;
      TextView signInText = rootView.findViewById(id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.sign_up;
      TextView signUp = rootView.findViewById(id);
      if (signUp == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even after every view
      // was found.
      return new ActivityLoginBinding((RelativeLayout) rootView, emailLoginEdt, forgetPasswordText,
          haveAccountText, loadingPanel, passwordLoginEdt, signInBtn, signInText, signUp);
    }
    // getResourceName turns the numeric id into its package:type/name text. For example, a missing
    // sign_up gives a message ending in id/sign_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
