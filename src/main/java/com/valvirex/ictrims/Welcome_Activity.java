/*
 * Runs a screen with two panels chosen by two buttons: the welcome button shows irelidview and
 * hides contrelative, and the contact-us button does the reverse, each restyling both buttons so
 * the chosen one gets the rounded drawable and white text. The back image and the system back key
 * both open MainActivity and finish this screen. A third button opens a plain-text share chooser.
 * The static shareTo helper shares a file through a FileProvider with a caption.
 */
package com.valvirex.ictrims;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

import me.biubiubiu.justifytext.library.JustifyTextView;

public class Welcome_Activity extends AppCompatActivity
{
    Button Buttn_welcome;
    RelativeLayout contrelative,irelidview;
    private JustifyTextView mJTv,mJTv1,mJTv2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because those calls look up
        // views in it.
        setContentView(R.layout.activity_welcome);

        // Hides the action bar only when the theme supplies one, since getSupportActionBar returns
        // null otherwise.
        if(getSupportActionBar()!=null) {getSupportActionBar().hide();}





        // These buttons are final so the anonymous click listeners below can refer to them.
        final Button btnwelcom=(Button)findViewById(R.id.btnwelcom);
        final Button contactus=(Button)findViewById(R.id.contactus);
        final ImageView imgbackbtn=(ImageView)findViewById(R.id.imgbackbtn);
        Button textbuttonshared=(Button)findViewById(R.id.textbuttonshared);
        contrelative=(RelativeLayout)findViewById(R.id.contrelative);
        irelidview=(RelativeLayout)findViewById(R.id.irelidview);
        irelidview=(RelativeLayout)findViewById(R.id.irelidview);



        mJTv =  (JustifyTextView) findViewById(R.id.textstartview);
        mJTv1 = (JustifyTextView) findViewById(R.id.secondtext);
        mJTv2 =  (JustifyTextView) findViewById(R.id.tetxteseice);

        // All three texts use 14sp, which still scales with the user's font-size setting.
        mJTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        mJTv1.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        mJTv2.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);


        // Starting look: the welcome button is drawn as chosen, with a red background and white
        // text.
        btnwelcom.setBackgroundColor(Color.RED);
        btnwelcom.setTextColor(Color.WHITE);
        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finishing after starting MainActivity keeps this screen off the back stack.
                Intent i =new Intent(Welcome_Activity.this,MainActivity.class);
                startActivity(i);
                finish();
            }
        });


    // Each press resets both buttons, so pressing the same button twice leaves the same state.
    btnwelcom.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            btnwelcom.setTextColor(Color.WHITE);
            btnwelcom.setBackground(getDrawable(R.drawable.botton_roundopositewel));
            irelidview.setVisibility(View.VISIBLE);
            contrelative.setVisibility(View.GONE);
            contactus.setBackgroundColor(Color.WHITE);
            contactus.setTextColor(Color.BLACK);

        }
    });

    // Mirrors the welcome handler: contactus takes the chosen look and contrelative takes the
    // screen.
    contactus.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            irelidview.setVisibility(View.GONE);
            contactus.setBackground(getDrawable(R.drawable.botton_roundopositewel));
            contactus.setTextColor(Color.WHITE);
            btnwelcom.setTextColor(Color.BLACK);
            btnwelcom.setBackgroundColor(Color.WHITE);
            contrelative.setVisibility(View.VISIBLE);

        }
    });


    textbuttonshared.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Both buttons return to the unchosen look before the share chooser opens.
            contactus.setBackgroundColor(Color.WHITE);
            contactus.setTextColor(Color.BLACK);
            btnwelcom.setTextColor(Color.BLACK);
            btnwelcom.setBackgroundColor(Color.WHITE);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String body = "";
            intent.putExtra(android.content.Intent.EXTRA_TEXT, body);
            // createChooser shows the app picker on every share, titled "Share".
            startActivity(Intent.createChooser(intent, "Share"));

        }
    });

    }

    /**
     * mediaPath must lie under a path set up for the provider with authority packageName +
     * ".fileprovider", or getUriForFile throws IllegalArgumentException.
     */
    public  static  void shareTo(String mimeType, String mediaPath, String caption, Context context) {

        Intent animationIntent = new Intent(Intent.ACTION_SEND);
        animationIntent.setType(mimeType);
        File mediaFile = new File(mediaPath);
        // Another app reads the file through the FileProvider; a file:// address may not leave the
        // app on Android 7 and newer.
        Uri mediaUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", mediaFile);
        animationIntent.putExtra(Intent.EXTRA_STREAM, mediaUri);
        // Lets the receiving app read the content URI without its own storage access.
        animationIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        animationIntent.putExtra(Intent.EXTRA_TEXT, caption);
        context.startActivity(Intent.createChooser(animationIntent, "Share to"));
    }

    @Override
    public void onBackPressed() {

        // The default handling finishes this activity, and then MainActivity is opened in its
        // place.
        super.onBackPressed();
        Intent i =new Intent(Welcome_Activity.this,MainActivity.class);
        startActivity(i);
        finish();

    }
}
