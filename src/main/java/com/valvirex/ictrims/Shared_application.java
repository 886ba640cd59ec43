/*
 * Displays the activity_shared_application layout when created, and adds no behaviour beyond the
 * standard AppCompatActivity lifecycle.
 */
package com.valvirex.ictrims;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Shared_application extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_application);

    }
}
