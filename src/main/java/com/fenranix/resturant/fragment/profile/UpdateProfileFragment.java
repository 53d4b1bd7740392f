/*
 * Edit-profile screen: it pre-fills its fields from stored preference keys, lets the user pick an
 * image from the gallery, and sends everything through ProfileViewModel.updateProfileData.
 * Storage-read permission is requested each time the view is created. A picked image is decoded
 * into a bitmap and shown in profileImage, and the view model later reads the upload bytes from
 * that view, so selectedImage acts only as a marker that an image was chosen. When the LiveData
 * returned for a press reports status 1, the fragment leaves through the activity's back handling.
 */
package com.fenranix.resturant.fragment.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenranix.resturant.R;
import com.fenranix.resturant.databinding.FragmentProfileUpdateBinding;
import com.fenranix.resturant.helper.Helper;
import com.fenranix.resturant.helper.SharedPereferenceClass;
import com.fenranix.resturant.pojo.UpdateProfileResponse;
import com.bumptech.glide.Glide;

import java.io.IOException;

public class UpdateProfileFragment extends Fragment {
FragmentProfileUpdateBinding binding;
    /**
     * Links the chooser started from addPhotoImg to the matching branch in onActivityResult.
     */
    private static final int IMAGE_CODE = 65;
    /**
     * Matched in onRequestPermissionsResult to recognise the reply to requestStoragePermission.
     */
    private static final int STORAGE_PERMISSION_CODE = 122  ;
    private Bitmap bitmap;
    private static final int PICK_FROM_GALLERY =1;
    /**
     * Stays null until a pick decodes successfully, and is reset to null if decoding fails, so the
     * update then goes out without an image part.
     */
    private Uri selectedImage;
    ProfileViewModel profileViewModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileUpdateBinding.inflate(getLayoutInflater());
        // Returns at once if the permission is already granted; otherwise the system dialog is
        // shown over this screen.
        requestStoragePermission();
        // Scoped to this fragment, but each press still starts a new request with its own
        // LiveData.
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        binding.updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, no request is made and only a fixed toast is shown.
                if (Helper.isConnectedToInternet(getActivity())){
                    // Each press attaches an observer to a new LiveData bound to the view
                    // lifecycle. Any status other than 1, including 0, keeps the user on this
                    // screen with the typed values.
                    profileViewModel.updateProfileData(binding.nameEdt.getText().toString(),binding.phoneEdt.getText().toString(),
                            binding.emailEdt.getText().toString(),binding.passwordEdt.getText().toString(),selectedImage,binding.profileImage,
                            getActivity()).observe(getViewLifecycleOwner(), new Observer<UpdateProfileResponse>() {
                        @Override
                        public void onChanged(UpdateProfileResponse updateProfileResponse) {
                            if (updateProfileResponse.getStatus()==1){
                                getActivity().onBackPressed();
                            }
                        }
                    });
                }else {
                    Toast.makeText(getActivity(), "من فضلك تاكد من اتصالك بالانترنت", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.addPhotoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), IMAGE_CODE);}
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this fragment's image request with an OK result and a non-null Uri is handled; a
        // cancelled pick keeps the earlier selection and preview.
        if (requestCode == IMAGE_CODE && resultCode == Activity.RESULT_OK
                && null != data && data.getData() != null )
        {
            try {
                selectedImage = data.getData();
                // The bitmap is decoded from the content Uri, and the preview shows it, so the
                // upload later sends this decoded image re-encoded as JPEG.
                bitmap = MediaStore.Images.Media.getBitmap(
                        getActivity().getContentResolver(),
                        selectedImage);
                binding.profileImage.setImageBitmap(bitmap);
            }catch (IOException e){
                e.printStackTrace();
                // After a failed decode, the preview keeps whatever it showed before, but nothing
                // is uploaded because the marker is cleared.
                selectedImage =null;}
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pre-filled from the keys ProfileViewModel stores after a successful update; the password
        // field is not pre-filled, so its current text, possibly empty, is sent.
        binding.nameEdt.setText( new SharedPereferenceClass().getStoredKey(getActivity(),"user_name"));
        binding.emailEdt.setText( new SharedPereferenceClass().getStoredKey(getActivity(),"user_email"));
        binding.phoneEdt.setText( new SharedPereferenceClass().getStoredKey(getActivity(),"user_mobile"));
        // Same guarded Glide load as in ProfileFragment, showing the stored image until the user
        // picks a new one.
        if (new SharedPereferenceClass().getStoredKey(getActivity(),"user_image")!=null&&
                !new SharedPereferenceClass().getStoredKey(getActivity(),"user_image").isEmpty()) {
            try {
                Glide.with(getActivity())
                        .load("http://app.shop.example/public/uploads/"+new SharedPereferenceClass().getStoredKey(getActivity(),"user_image"))
                        .placeholder(R.drawable.ic_icon_img_placeholder)
                        .into(binding.profileImage);
            }catch (Exception e){
                binding.profileImage.setImageResource(R.drawable.ic_icon_img_placeholder);
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ( (AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.update_account);
    }

    @Override
    public void onResume() {
        // The title is applied again on each resume, for example after returning from the image
        // chooser.
        super.onResume();
        ( (AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.update_account);
    }

    //We are calling this method to check the permission status
    private void requestStoragePermission() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

        //If permission is already granted there is nothing to do
        if (result == PackageManager.PERMISSION_GRANTED)
            return ;

        //If permission is not granted requesting permission
        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        // The answer arrives in onRequestPermissionsResult under STORAGE_PERMISSION_CODE; the
        // photo button works whether the permission is pending, granted or denied.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Displaying a toast
                Toast.makeText(getActivity(), "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
            } else {
                //Displaying another toast if permission is not granted
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }
}
