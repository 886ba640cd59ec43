package com.valvirex.ictrims;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a static layout; the action bar, when present, is hidden. MainActivity finishes when it
 * opens this screen, so the back arrow and the back key start it again.
 */
public class Tradepartner_Activity extends AppCompatActivity {
    ImageView imgbackbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradepartner);
        imgbackbtn=(ImageView)findViewById(R.id.imgbackbtn);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Tradepartner_Activity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intss = new Intent(this, MainActivity.class);
        startActivity(intss);
    }
}
