package com.valvirex.ictrims;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

public class My_section extends AppCompatActivity {
      ImageView imgsearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_section);
        imgsearch=(ImageView)findViewById(R.id.imgsearchzfs);
        // The image URL comes from the "cvimage" prefs file, and Picasso loads it into imgsearch
        // asynchronously; the fixed faculty rows store none, and Picasso refuses an empty path.
        SharedPreferences sharedPreferences= getSharedPreferences("cvimage", MODE_PRIVATE);
        String cvimageview=sharedPreferences.getString("cvimg","");
        if (!cvimageview.isEmpty()) {
            Picasso.get().load(cvimageview).into(imgsearch);
        }
    }
}
