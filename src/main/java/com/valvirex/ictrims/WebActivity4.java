package com.valvirex.ictrims;

/**
 * Static policy page of MainActivity's relintpolicy tile; both back paths open MainActivity and
 * finish this screen.
 */
public class WebActivity4 extends Venue_Activity {
    @Override
    int layout() {
        return R.layout.activity_policy;
    }
}
