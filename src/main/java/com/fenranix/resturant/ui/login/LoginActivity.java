/*
 * Sign-in screen that doubles as the last step of password recovery. When started with the
 * "Status" extra equal to "reset", it hides the sign-up and forgot-password entries. Its button
 * then sends the email and new password to resetPassword instead of userLogin. In either mode the
 * button checks connectivity and both fields, shows a loading panel, and closes the activity when
 * the reply's status is 1. The other two links open RegisterActivity or ForgetPasswordActivity and
 * close this one.
 */
package com.fenranix.resturant.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenranix.resturant.databinding.ActivityLoginBinding;
import com.fenranix.resturant.helper.Helper;
import com.fenranix.resturant.pojo.UserResponse;
import com.fenranix.resturant.ui.forgetPassword.ForgetPasswordActivity;
import com.fenranix.resturant.ui.register.RegisterActivity;

public class LoginActivity extends AppCompatActivity {

    LoginViewModel loginViewModel;
    ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // The null check must come first, since calling equals on a missing extra would throw.
        if(getIntent().getStringExtra("Status") != null && getIntent().getStringExtra("Status").equals("reset")){
            binding.signInText.setText("تعيين كلمة مرور جديده");
            binding.signUp.setVisibility(View.GONE);
            binding.haveAccountText.setVisibility(View.GONE);
            binding.forgetPasswordText.setVisibility(View.GONE);
        }

        binding.signInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Helper.isConnectedToInternet(LoginActivity.this)){
                    //call rest api
                    if (new Helper().inputValid(binding.emailLoginEdt,LoginActivity.this) && new Helper().inputValid(binding.passwordLoginEdt,LoginActivity.this)) {
                        //will do request
                        binding.loadingPanel.setVisibility(View.VISIBLE);
                    } else {
                        // Invalid input stops here, before the loading panel is shown or any
                        // request is made.
                        return;
                    }

                    // The extra is read again on each tap, so the mode always matches the intent
                    // that launched the activity.
                    if(getIntent().getStringExtra("Status") != null && getIntent().getStringExtra("Status").equals("reset")){

                        loginViewModel.resetPassword(binding.emailLoginEdt.getText().toString(), binding.passwordLoginEdt.getText().toString(), LoginActivity.this).observe(LoginActivity.this, new Observer<UserResponse>() {
                            @Override
                            public void onChanged(UserResponse userResponse) {
                                // The view model publishes a value on each path of its response
                                // handler, including an empty UserResponse on failure, so the
                                // panel gets hidden here.
                                binding.loadingPanel.setVisibility(View.GONE);
                                // Only status 1 closes the screen; any other status leaves it open
                                // so the user can try again.
                                if (userResponse.getStatus() == 1) {
                                    finish();
                                }
                            }
                        });
                    }
                    else {
                        // The view model saves the session in preferences in the same callback
                        // that publishes this value.
                        loginViewModel.userLogin(binding.emailLoginEdt.getText().toString(), binding.passwordLoginEdt.getText().toString(), LoginActivity.this).observe(LoginActivity.this, new Observer<UserResponse>() {
                            @Override
                            public void onChanged(UserResponse userResponse) {
                                binding.loadingPanel.setVisibility(View.GONE);
                                if (userResponse.getStatus() == 1) {
                                    finish();
                                }
                            }
                        });
                    }
                }else {
                    Toast.makeText(LoginActivity.this, "من فضلك تاكد من اتصالك بالانترنت", Toast.LENGTH_SHORT).show();
                }
            }
        });


        binding.signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                // Finishing here means going back from the register screen does not return to this
                // instance.
                finish();

            }
        });


        binding.forgetPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                startActivity(intent);
                // ForgetPasswordActivity later starts a new LoginActivity in reset mode, so this
                // instance is not kept.
                finish();
            }
        });


    }
}
