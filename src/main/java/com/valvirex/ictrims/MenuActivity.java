/*
 * Inflates activity_menu, hides the action bar when one exists, and wires the back image and five
 * rows to open. Every move goes through open, which starts the target screen and then finishes
 * this menu. The menu therefore never stays on the back stack behind the screen it launched; the
 * back image and the system back key both lead to MainActivity the same way.
 */
package com.valvirex.ictrims;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu of the signed-in user. Each entry opens its screen and finishes the menu, since those
 * screens return here by starting MenuActivity again; both back paths go to MainActivity.
 */
public class MenuActivity extends AppCompatActivity {
    ImageView imgbackbtn;
    /**
     * Each row is wired to one target screen in onCreate; the fields are only read there.
     */
    RelativeLayout relprofile, relconference, relnotes, relquestions, relitinerary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // getSupportActionBar returns null when the theme has no action bar, so it is checked
        // before hiding.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        imgbackbtn = findViewById(R.id.imgbackbtn);
        relprofile = findViewById(R.id.relprofile);
        relconference = findViewById(R.id.relconference);
        relnotes = findViewById(R.id.relnotes);
        relquestions = findViewById(R.id.relquestions);
        relitinerary = findViewById(R.id.relitinerary);

        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(MainActivity.class);
            }
        });

        relprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(ProfileActivity.class);
            }
        });
        relconference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(ConfrenceActivity.class);
            }
        });
        relnotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(NotelistActivity.class);
            }
        });
        relquestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(QuestionlistActivity.class);
            }
        });
        relitinerary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(MyItineraryActivity.class);
            }
        });
    }

    /**
     * finish is called after startActivity, which still lets the new screen start while this menu
     * is removed from the stack.
     */
    private void open(Class<?> screen) {
        Intent i = new Intent(MenuActivity.this, screen);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default onBackPressed already finishes this activity; open then starts MainActivity,
        // and its extra finish call has no further effect on an activity that is already
        // finishing.
        super.onBackPressed();
        open(MainActivity.class);
    }
}
