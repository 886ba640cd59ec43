package com.valvirex.ictrims;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Static policy page of MainActivity's relintpolicy tile; both back paths open MainActivity and
 * finish this screen.
 */
public class WebActivity4 extends AppCompatActivity {
    ImageView imgbackbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        imgbackbtn = (ImageView) findViewById(R.id.imgbackbtn);

        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(WebActivity4.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }
}
