/*
 * Collects an email, asks ForgetPasswordViewModel to send a reset code, then turns the same screen
 * into a code-entry step. The first tap of retrivePasswordBtn checks connectivity and the email
 * field. If the reply has a non-zero status, the code field appears, the button's label changes
 * and its listener is swapped. The second listener sends the code with the email through
 * verifyToken; a non-zero status there opens LoginActivity with "Status" set to "reset" and closes
 * this screen, so the new password is entered on the login screen.
 */
package com.fenranix.resturant.ui.forgetPassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenranix.resturant.databinding.ActivityForgetPasswordBinding;
import com.fenranix.resturant.helper.Helper;
import com.fenranix.resturant.pojo.ForgetPasswordResponse;
import com.fenranix.resturant.pojo.VerifyTokenResponse;
import com.fenranix.resturant.ui.login.LoginActivity;

public class ForgetPasswordActivity extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; every listener below reads the email and code fields
     * through it.
     */
    ActivityForgetPasswordBinding binding;
    ForgetPasswordViewModel forgetPasswordViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        forgetPasswordViewModel = new ViewModelProvider(this).get(ForgetPasswordViewModel.class);
        binding.retrivePasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Helper.isConnectedToInternet(ForgetPasswordActivity.this)) {
                    if (new Helper().inputValid(binding.emailEdt,ForgetPasswordActivity.this)) {
                        // Each tap gets a fresh LiveData and attaches a new observer to it. The
                        // view model sets a value only when the server returns a body, so a failed
                        // request leaves this observer silent.
                        forgetPasswordViewModel.forgetPasswrd(binding.emailEdt.getText().toString(), ForgetPasswordActivity.this).observe(ForgetPasswordActivity.this, new Observer<ForgetPasswordResponse>() {
                            @Override
                            public void onChanged(ForgetPasswordResponse forgetPasswordResponse) {

                                // A zero status means the server refused the email; the view model
                                // has already toasted its message, so the screen stays as it is.
                                if (forgetPasswordResponse.getStatus() != 0) {
                                    binding.holderTextCodeLayout.setVisibility(View.VISIBLE);
                                    binding.retrivePasswordBtn.setText("تاكيد");
                                    binding.codeEdt.setHint("ادخل رمز التاكيد");
                                    // Replaces the first listener, so later taps verify the code
                                    // instead of requesting a new one; the email field stays
                                    // editable and is read again here.
                                    binding.retrivePasswordBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (new Helper().inputValid(binding.emailEdt, ForgetPasswordActivity.this) && new Helper().inputValid(binding.codeEdt, ForgetPasswordActivity.this)) {
                                                forgetPasswordViewModel.verifyToken(binding.codeEdt.getText().toString(), binding.emailEdt.getText().toString(), ForgetPasswordActivity.this).observe(ForgetPasswordActivity.this, new Observer<VerifyTokenResponse>() {
                                                    @Override
                                                    public void onChanged(VerifyTokenResponse verifyTokenResponse) {
                                                        // The extra switches LoginActivity into its
                                                        // reset-password mode instead of a normal sign-in.
                                                        if (verifyTokenResponse.getStatus() != 0) {
                                                            Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
                                                            intent.putExtra("Status", "reset");
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    }

                                                });
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                }else {
                    Toast.makeText(ForgetPasswordActivity.this, "من فضلك تاكد من اتصالك بالانترنت", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }
}
