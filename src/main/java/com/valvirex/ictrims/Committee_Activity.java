/*
 * Shows the committee screen with its action bar hidden. The back icon opens MainActivity and
 * finishes this screen. The system back button also starts MainActivity after the default back
 * handling.
 */
package com.valvirex.ictrims;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Committee_Activity extends AppCompatActivity {
    ImageView imgbackbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee);
        imgbackbtn=(ImageView)findViewById(R.id.imgbackbtn);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Committee_Activity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity first, and MainActivity is then started as a
        // new instance.
        super.onBackPressed();
        Intent intss = new Intent(this, MainActivity.class);
        startActivity(intss);
    }
}
