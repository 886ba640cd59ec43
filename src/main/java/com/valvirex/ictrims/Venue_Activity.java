package com.valvirex.ictrims;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Static venue screen, and the base of the policy page WebActivity4; both back paths open MainActivity
 * and finish this screen.
 */
public class Venue_Activity extends AppCompatActivity {
    ImageView imgbackbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout() is read here so a subclass can show another page. That page must still contain
        // imgbackbtn, which the next lines look up.
        setContentView(layout());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        imgbackbtn = (ImageView) findViewById(R.id.imgbackbtn);

        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Venue_Activity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    /** The page this screen shows. */
    int layout() {
        return R.layout.activity_venue;
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen, and a fresh MainActivity is then started in
        // its place.
        super.onBackPressed();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }
}
