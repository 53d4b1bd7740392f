/*
 * Read-only profile screen: it fills the name, email and phone views from the preference keys that
 * ProfileViewModel writes after a successful update. It also loads the stored image file name from
 * the uploads path with Glide and opens the edit screen on a button press. The values are read in
 * onViewCreated, so they are taken again each time the view is rebuilt.
 */
package com.fenranix.resturant.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.fenranix.resturant.R;
import com.fenranix.resturant.databinding.FragmentProfileBinding;
import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.bumptech.glide.Glide;

public class ProfileFragment extends Fragment {
 FragmentProfileBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
      // name1Txt and nameTxt both show the same stored user_name.
      binding.name1Txt.setText( new SharedPereferenceClass().getStoredKey(getActivity(),"user_name"));
        binding.nameTxt.setText( new SharedPereferenceClass().getStoredKey(getActivity(),"user_name"));
        binding.emailTxt.setText( new SharedPereferenceClass().getStoredKey(getActivity(),"user_email"));
        binding.phoneTxt.setText( new SharedPereferenceClass().getStoredKey(getActivity(),"user_mobile"));
        // The image is requested only for a non-null, non-empty file name; otherwise profileImage
        // keeps the drawable from its layout.
        if (new SharedPereferenceClass().getStoredKey(getActivity(),"user_image")!=null&&
                !new SharedPereferenceClass().getStoredKey(getActivity(),"user_image").isEmpty()) {
            // Only exceptions thrown while building the Glide request reach this catch; a download
            // that fails later is handled inside Glide, which shows the placeholder.
            try {
                Glide.with(getActivity())
                        .load("http://app.shop.example/public/uploads/"+new SharedPereferenceClass().getStoredKey(getActivity(),"user_image"))
                        .placeholder(R.drawable.ic_icon_img_placeholder)
                        .into(binding.profileImage);
            }catch (Exception e){
                binding.profileImage.setImageResource(R.drawable.ic_icon_img_placeholder);
            }
        }
        binding.updateAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This navigation action leads to the screen shown by UpdateProfileFragment.
                Navigation.findNavController(view).navigate(R.id.action_nav_myaccount_layout_to_nav_myaccount_layouttt);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // The title is set on each resume so it comes back after another screen has changed it.
        super.onResume();
        ( (AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.nav_myaccount);
    }
}
