/*
 * Builds a three-page schedule screen. onCreate hides the action bar and puts three fragments into
 * a ViewPager bound to a TabLayout. It adds gray dividers between the tabs and moves a separate
 * indicator view as the pager scrolls. The indicator width is computed in a runnable posted to the
 * tab layout and stored in indicatorWidth, which the page listener reads on each scroll event, so
 * both depend on the tabs having been laid out. A stored chairperson string is read from shared
 * preferences and logged, and both the back arrow and the system back key start a new
 * MainActivity.
 */
package com.valvirex.ictrims;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;

import java.util.ArrayList;

public class ScienceticProgram extends AppCompatActivity {
    private static final String TAG = MainActivity.class.getSimpleName();
    ChipNavigationBar bottomNav;
    FragmentManager fragmentManager;

    private PDFView pdfView;
    private static final String FILE_NAME = "pdfbrochar.pdf";
    ImageView imgbackbtn;
    TextView trtert;
    TabLayout mTabs;
    View mIndicator;
    ViewPager mViewPager;
    /**
     * Pixel width of one tab. It stays 0 until the posted runnable in onCreate runs, so scroll
     * events before then keep the indicator's left margin at 0.
     */
    private int indicatorWidth;
    RequestQueue requestQueue;
    ArrayList<SessionModel> dataModelsession;
    String Chairpersonss;
    String URLstring = "https://www.conference.example/session";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sciencetic_program);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        pdfView = findViewById(R.id.pdfView);
        imgbackbtn = findViewById(R.id.imgbackbtn);
        requestQueue = Volley.newRequestQueue(this);
        dataModelsession = new ArrayList<>();


        SharedPreferences sharedPreferences = getSharedPreferences("chairperson",MODE_PRIVATE);
        // The empty default means a missing key yields an empty string rather than null, so the
        // equalsIgnoreCase checks below do not throw when nothing was stored.
        Chairpersonss  =sharedPreferences.getString("chairp","");
        Log.d("uiuiuiii",""+Chairpersonss);
        trtert = findViewById(R.id.trtert);
            if (Chairpersonss.equalsIgnoreCase(""))
            {
            }
            else if (Chairpersonss.equalsIgnoreCase("null"))
            {
            }
            else
            {
            }

            // MainActivity finished when it opened this screen, so the toolbar back arrow, like
            // the system back path in onBackPressed, starts it again.
            imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              startActivity(new Intent(ScienceticProgram.this, MainActivity.class));
              // finish removes this screen from the back stack, so backing out of the MainActivity
              // just started does not return here.
              finish();
            }
        });

            mTabs = findViewById(R.id.tab);
            mIndicator = findViewById(R.id.indicator);
            mViewPager = findViewById(R.id.viewPager);
            // Pages appear in the order they are added, and setupWithViewPager below turns each
            // page title into a tab label, so these three titles become the tab texts.
            final TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
            adapter.addFragment(FragmentOne.newInstance(),"Day 1 (18th Aug)");
            adapter.addFragment(FragmentTwo.newInstance(),"Day 2 (19th Aug)");
            adapter.addFragment(FragmentThree.newInstance(),"Day 3 (20th Aug)");
            mViewPager.setAdapter(adapter);
            // One tab is created per adapter page, and tab selection and the visible page are kept
            // in step in both directions.
            mTabs.setupWithViewPager(mViewPager);

            // The first child of the TabLayout is the strip that holds the tab views, and dividers
            // are drawn only between those views, so none is drawn before the first tab or after
            // the last.
            LinearLayout linearLayout = (LinearLayout)mTabs.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.LTGRAY);
            // The intrinsic width of 2 pixels sets the divider thickness. The height of 0 does not
            // hide it, because a horizontal LinearLayout stretches each divider over its own
            // height minus the divider padding, which the next line sets to 0.
            drawable.setSize(2, 0);
            linearLayout.setDividerPadding(0);
            linearLayout.setDividerDrawable(drawable);



            // Size the indicator to one tab's width once the tabs are laid out
            mTabs.post(new Runnable() {
                @Override
                public void run() {
                    // This is integer division: a 1080-pixel tab bar with 3 tabs gives 360, and a
                    // 1000-pixel bar gives 333, leaving 1 pixel uncovered past the last position.
                    indicatorWidth = mTabs.getWidth() / mTabs.getTabCount();
                    FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();
                    indicatorParams.width = indicatorWidth;
                    mIndicator.setLayoutParams(indicatorParams);
                }
            });


            // Slide the indicator along with the pager
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The casts assume the indicator sits in a FrameLayout. The indicator is moved
                    // by changing its margin rather than its translation, so each scroll event
                    // requests a new layout.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();
                    // position is the page at the left edge and positionOffset is the fraction
                    // scrolled toward the next page. Halfway from page 1 to page 2 with a width of
                    // 360 gives (1 + 0.5) * 360 = 540 pixels.
                    float translationOffset =  (position+positionOffset) * indicatorWidth;
                    params.leftMargin = (int) translationOffset;
                    mIndicator.setLayoutParams(params);
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
    }

    /**
     * Opens the PDF bundled in assets under FILE_NAME and renders it into pdfView. Any exception
     * thrown while building or loading is printed and not rethrown.
     */
    private void loadAndDisplayPdf() {
        try {
            pdfView.fromAsset(FILE_NAME)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first, and then a new MainActivity is
        // started, so back from this screen lands on a fresh MainActivity.
        super.onBackPressed();
        Intent intss = new Intent(ScienceticProgram.this, MainActivity.class);
        startActivity(intss);
    }
}
