package com.valvirex.ictrims;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a static layout; the action bar, when present, is hidden.
 */
public class Tradepartner_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradepartner);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }
}
