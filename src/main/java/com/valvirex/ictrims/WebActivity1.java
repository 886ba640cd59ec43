package com.valvirex.ictrims;

/**
 * Shows the online registration form for "fcacebookandtwitter"/"Id" = "1" and the registration
 * update form for "2" (WebActivity3's two addresses), as written by Registration_Activity's two
 * options. Registration_Activity finishes when it opens this screen, so both back paths start it
 * again.
 */
public class WebActivity1 extends WebActivity {
    public WebActivity1() {
        // HomeTest expects these exact addresses as the last URL loaded for each registration
        // option.
        firstPage = "https://www.conference.example/registration_form";
        secondPage = "https://www.conference.example/registration_form_update";
        back = Registration_Activity.class;
    }
}
