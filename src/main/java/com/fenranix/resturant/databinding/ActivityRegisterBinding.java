/*
 * Wraps the register-screen layout in one object whose public final fields point straight at its
 * views: a ScrollView root holding a card, four EditTexts each paired with a TextInputLayout, a
 * RelativeLayout panel, a TextView and a Button. Both inflate overloads build
 * R.layout.activity_register and pass the result to bind, and a view that is already inflated can
 * go to bind directly. bind looks up all twelve child ids and calls the private constructor only
 * after every one is found. The fields are final, so a binding keeps referring to the views found
 * at bind time.
 */
package com.fenranix.resturant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenranix.resturant.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ScrollView rather
   * than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final TextInputLayout emailEdtlayout;

  @NonNull
  public final RelativeLayout loadingPanel;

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

  @NonNull
  public final TextView signText;

  @NonNull
  public final Button signUpBtn;

  /**
   * Private, so every instance comes through bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull CardView card,
      @NonNull EditText emailEdt, @NonNull TextInputLayout emailEdtlayout,
      @NonNull RelativeLayout loadingPanel, @NonNull EditText nameEdt,
      @NonNull TextInputLayout nameEdtLayout, @NonNull EditText passwordEdt,
      @NonNull TextInputLayout passwordlayout, @NonNull EditText phoneEdt,
      @NonNull TextInputLayout phoneEdtlayout, @NonNull TextView signText,
      @NonNull Button signUpBtn) {
    this.rootView = rootView;
    this.card = card;
    this.emailEdt = emailEdt;
    this.emailEdtlayout = emailEdtlayout;
    this.loadingPanel = loadingPanel;
    this.nameEdt = nameEdt;
    this.nameEdtLayout = nameEdtLayout;
    this.passwordEdt = passwordEdt;
    this.passwordlayout = passwordlayout;
    this.phoneEdt = phoneEdt;
    this.phoneEdtlayout = phoneEdtlayout;
    this.signText = signText;
    this.signUpBtn = signUpBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the view gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the layout's own
    // ScrollView rather than the parent, which is what bind casts. The parent only supplies layout
    // params, and any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, because a null parent makes this call
    // addView on null and throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are checked in field order, and the first null ends the search. A layout missing
    // both email_edt and phone_edt reports only email_edt. Each typed local takes findViewById's
    // inferred type, so a view with the right id but the wrong class throws ClassCastException
    // instead of the NullPointerException below.
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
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

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = rootView.findViewById(id);
      if (loadingPanel == null) {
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

      id = R.id.sign_text;
      TextView signText = rootView.findViewById(id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      Button signUpBtn = rootView.findViewById(id);
      if (signUpBtn == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a view that is not a ScrollView fails
      // with ClassCastException only when all twelve children are present.
      return new ActivityRegisterBinding((ScrollView) rootView, card, emailEdt, emailEdtlayout,
          loadingPanel, nameEdt, nameEdtLayout, passwordEdt, passwordlayout, phoneEdt,
          phoneEdtlayout, signText, signUpBtn);
    }
    // Reached only through a break, with id still holding the first missing view's id;
    // getResourceName turns that number into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
