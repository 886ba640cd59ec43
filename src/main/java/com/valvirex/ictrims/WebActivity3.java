/*
 * Shows dialog_layout3 with the action bar hidden when one exists. Both the back image and the
 * back key lead to MainActivity.
 */
package com.valvirex.ictrims;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class WebActivity3 extends AppCompatActivity {
    ImageView imgbackbtn;
    String registrationForm = "https://www.conference.example/registration_form";
    String registrationUpdateForm = "https://www.conference.example/registration_form_update";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout3);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        imgbackbtn = (ImageView) findViewById(R.id.imgbackbtn);

        // Starts MainActivity and then finishes, so this screen does not stay on the back stack
        // under it.
        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(WebActivity3.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling closes this screen, MainActivity is started explicitly,
        // so both exits lead to the same place.
        super.onBackPressed();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }
}
