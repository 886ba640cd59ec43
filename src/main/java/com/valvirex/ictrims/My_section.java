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
        // asynchronously.
        SharedPreferences imgview= getSharedPreferences("cvimage", MODE_PRIVATE);
        String cvimageview=imgview.getString("cvimg","");
        Picasso.get().load(cvimageview).into(imgsearch);
    }
}
