/*
 * Offers two registration options, and each one records which was chosen and then opens
 * WebActivity1. Option one stores Id "1" and option two stores Id "2" in the fcacebookandtwitter
 * preferences before starting the web screen and finishing this one. The back icon and the Back
 * key both return to MainActivity.
 */
package com.valvirex.ictrims;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Registration_Activity extends AppCompatActivity {

    RelativeLayout relonlinereg, relonlinereg1;
    ImageView imgbackbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        if (getSupportActionBar() != null) {

            getSupportActionBar().hide();

        }
        relonlinereg = findViewById(R.id.relonlinereg);
        relonlinereg1 = findViewById(R.id.relonlinereg1);
        imgbackbtn = findViewById(R.id.imgbackbtn);

        // The back icon opens MainActivity and finishes this screen, so it is not left on the back
        // stack.
        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Registration_Activity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });


        relonlinereg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit writes synchronously, so the Id value "1" for this option is already
                // stored by the time WebActivity1 starts.
                SharedPreferences sharedPreferences = getSharedPreferences("fcacebookandtwitter",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Id", "1");
                editor.commit();

                Intent i = new Intent(Registration_Activity.this, WebActivity1.class);
                startActivity(i);
                finish();
            }
        });
        relonlinereg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the first option, but stores "2" to record the second option; a
                // later choice overwrites the earlier value under the same key.
                SharedPreferences sharedPreferences = getSharedPreferences("fcacebookandtwitter",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Id", "2");
                editor.commit();

                Intent i = new Intent(Registration_Activity.this, WebActivity1.class);
                startActivity(i);
                finish();
            }
        });


    }

    @Override
    public void onBackPressed() {
        // By default super.onBackPressed finishes this activity, so starting MainActivity
        // afterwards needs no separate finish call.
        super.onBackPressed();
        Intent intss = new Intent(Registration_Activity.this, MainActivity.class);
        startActivity(intss);
    }
}
