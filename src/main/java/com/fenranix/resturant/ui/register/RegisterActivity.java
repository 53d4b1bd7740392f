/*
 * Runs the sign-up screen: a tap on the sign-up button checks for a network connection, validates
 * the name, phone, email and password fields through Helper, shows the loading panel and starts
 * registration through RegisterViewModel. It then observes the LiveData that the call returns.
 * When an answer arrives it hides the loading panel and closes the screen only if the answer's
 * status is 1.
 */
package com.fenranix.resturant.ui.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenranix.resturant.databinding.ActivityRegisterBinding;
import com.fenranix.resturant.helper.Helper;
import com.fenranix.resturant.pojo.UserResponse;

public class RegisterActivity extends AppCompatActivity {
    ActivityRegisterBinding binding;
    RegisterViewModel registerViewModel ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         binding = ActivityRegisterBinding.inflate(getLayoutInflater());
         setContentView(binding.getRoot());
       // The provider is scoped to this activity, so the same view model instance is kept across
       // configuration changes.
       registerViewModel = new ViewModelProvider(RegisterActivity.this).get(RegisterViewModel.class);

       binding.signUpBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
           if (Helper.isConnectedToInternet(RegisterActivity.this)){
               // The && chain short-circuits, so fields are checked in order (name, phone, email,
               // password) and the checks stop at the first field that fails.
               if (new Helper().inputValid(binding.nameEdt,RegisterActivity.this)
                       && new Helper().inputValid(binding.phoneEdt,RegisterActivity.this)
                       && new Helper().inputValid(binding.emailEdt,RegisterActivity.this)
                       && new Helper().inputValid(binding.passwordEdt,RegisterActivity.this)
               ){
                   binding.loadingPanel.setVisibility(View.VISIBLE);
           // Each tap starts a new request and returns a new LiveData. The observer is bound to
           // this activity's lifecycle, so it is removed when the activity is destroyed.
           registerViewModel.userRegister(binding.nameEdt.getText().toString(),
                   binding.phoneEdt.getText().toString(),
                   binding.emailEdt.getText().toString(),
                   binding.passwordEdt.getText().toString(),
                   RegisterActivity.this).observe(RegisterActivity.this, new Observer<UserResponse>() {
               @Override
               public void onChanged(UserResponse userResponse) {
                   // The panel is hidden for every answer, including the empty status-0 answer
                   // that the view model sends on failure.
                   binding.loadingPanel.setVisibility(View.GONE);

                   // Only status 1 leaves the screen. A rejected or failed registration keeps the
                   // form open so the user can try again.
                   if (userResponse.getStatus() == 1){
                       finish();
                   }
               }
           });
               }
           }else {
               // When offline, the fields are not validated and no request is sent; the user only
               // sees this toast.
               Toast.makeText(RegisterActivity.this, "من فضلك تاكد من اتصالك بالانترنت", Toast.LENGTH_SHORT).show();

           }
            }
        });
    }
}
