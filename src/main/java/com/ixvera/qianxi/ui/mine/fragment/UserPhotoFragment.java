package com.ixvera.qianxi.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.home.activity.UserHomePageActivity;
import com.bumptech.glide.Glide;

/**
 * 照片页面
 */

public class UserPhotoFragment extends Fragment {


    //照片
    private ImageView userPhoto;
    //进入用户主页
    private ImageView imgUserPhoto;

    private TextView textMagess;


    /**
     * The system recreates fragments through this constructor. Pass input through setArguments,
     * not through constructor parameters.
     */
    public UserPhotoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_photo, container, false);

        // The views must come from this inflated layout before the text, the image load and the
        // click listener use them.
        userPhoto = view.findViewById(R.id.user_photo);
        imgUserPhoto = view.findViewById(R.id.img_user_photo);
        textMagess = view.findViewById(R.id.tv_user_name);

        // getArguments() is null when no Bundle was set. The caller must supply one with a
        // "photoUrl" entry.
        String url = getArguments().getString("photoUrl");
        textMagess.setText(url);

        // Using the application context ties the Glide request to the application's lifetime
        // rather than to this fragment.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .into(userPhoto);

        // Opens the home page activity without extras, whatever photo was shown.
        imgUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }
}
