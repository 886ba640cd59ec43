package com.valvirex.ictrims;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Facebook page for "fcacebookandtwitter"/"Id" = "1" and the Twitter page for "2", as
 * written by MainActivity's two tiles. Both back paths open the screen in back (MainActivity) and
 * finish this one.
 */
public class WebActivity extends AppCompatActivity {
    ImageView imgbackbtn;
    WebView webview;
    /**
     * firstPage, secondPage and back are plain fields; onCreate and the back paths read them when
     * they run.
     */
    String firstPage = "https://www.facebook.com";
    String secondPage = "https://twitter.com";
    Class<?> back = MainActivity.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        imgbackbtn = (ImageView) findViewById(R.id.imgbackbtn);
        webview = (WebView) findViewById(R.id.webview);
        // Pages open inside this WebView rather than in a browser; both sites need JavaScript.
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);

        SharedPreferences sharedPreferences = getSharedPreferences("fcacebookandtwitter", Context.MODE_PRIVATE);
        // With nothing stored, Id is "". Any value other than "1" or "2" loads no page and leaves
        // the view blank.
        String Id = sharedPreferences.getString("Id", "");
        if (Id.equals("1")) {
            webview.loadUrl(firstPage);
        } else if (Id.equals("2")) {
            webview.loadUrl(secondPage);
        }

        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new instance of back is started, not an earlier one resumed.
                Intent i = new Intent(WebActivity.this, back);
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen before back is started, so back never returns
        // to this page.
        super.onBackPressed();
        Intent i = new Intent(this, back);
        startActivity(i);
        finish();
    }
}
