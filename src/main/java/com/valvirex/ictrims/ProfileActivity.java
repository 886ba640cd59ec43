/*
 * Shows a profile built entirely from values stored in the MyPrefs preferences file, with no
 * network call. onCreate binds the views and reads every stored string, and each key that was
 * never stored becomes an empty string. It then fills in the name, registration number, email,
 * mobile and registration type. The registration slab, accompanying-person and residential-package
 * rows are shown only when their stored value is meaningful. Both the menu icon and the Back key
 * leave for MenuActivity.
 */
package com.valvirex.ictrims;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ProfileActivity extends AppCompatActivity {
    ImageView imgmenu;

    String Sucessss, Reg, First_name, Statusid;
    String created_at, updated_at, registration_no, title, first_name, last_name, gender, date_of_birth, con_code, mobile_no, email, category, other_category, qualification, designation, clinic_hospital, country, city, state, zip_code, registration_slab, is_student, upload_letter, is_abstract, abstract_id, accom_persons, person1, person2, person3, residential_pcg, fromdate, todate, amount, approve_date, is_active, is_approved, is_reject, is_deleted;

    /**
     * Display targets; textregistslpname, textpackege and textrcommpername sit inside the three
     * optional rows declared next and are only filled when their row is made visible.
     */
    TextView user_profile_name, user_profile_short_bio, textemailname, textemobileno, textregistrationtype, textregistslpname, textpackege, textrcommpername;
    /**
     * Optional rows; each is set to GONE when its stored value counts as absent, so the layout
     * closes the gap instead of leaving blank space.
     */
    RelativeLayout relregslap, relccompanying_Person, relResidentialPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // getSupportActionBar returns null when the theme provides no action bar, hence the check
        // before hiding it.
        if (getSupportActionBar() != null) {

            getSupportActionBar().hide();

        }

        user_profile_name = findViewById(R.id.user_profile_name);
        user_profile_short_bio = findViewById(R.id.user_profile_short_bio);
        imgmenu = findViewById(R.id.imgmenu);
        textemailname = findViewById(R.id.textemailname);
        textemobileno = findViewById(R.id.textemobileno);
        textregistrationtype = findViewById(R.id.textregistrationtype);
        textregistslpname = findViewById(R.id.textregistslpname);
        textpackege = findViewById(R.id.textpackege);
        textrcommpername = findViewById(R.id.textrcommpername);
        relregslap = findViewById(R.id.relregslap);
        relccompanying_Person = findViewById(R.id.relccompanying_Person);
        relResidentialPackage = findViewById(R.id.relResidentialPackage);



        // The menu icon opens MenuActivity and finishes this screen, so Back from the menu does
        // not land here again.
        imgmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intents = new Intent(ProfileActivity.this, MenuActivity.class);

                startActivity(intents);
                finish();
            }
        });
        // Every getString below falls back to an empty string when the key was never stored, so
        // the values tested with equalsIgnoreCase further down are never null and those calls
        // cannot throw.
        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs",
                Context.MODE_PRIVATE);

        Sucessss = sharedpreferences.getString("Sucess", "");
        Reg = sharedpreferences.getString(Reg, "");
        First_name = sharedpreferences.getString(First_name, "");
        Statusid = sharedpreferences.getString("Id", "");
        registration_no = sharedpreferences.getString("registration_no", "");
        title = sharedpreferences.getString("title", "");
        first_name = sharedpreferences.getString("first_name", "");
        last_name = sharedpreferences.getString("last_name", "");
        gender = sharedpreferences.getString("gender", "");
        date_of_birth = sharedpreferences.getString("date_of_birth", "");

        con_code = sharedpreferences.getString("con_code", "");
        mobile_no = sharedpreferences.getString("mobile_no", "");
        email = sharedpreferences.getString("email", "");

        category = sharedpreferences.getString("category", "");
        other_category = sharedpreferences.getString("other_category", "");
        qualification = sharedpreferences.getString("qualification", "");
        designation = sharedpreferences.getString("designation", "");
        clinic_hospital = sharedpreferences.getString("clinic_hospital", "");
        country = sharedpreferences.getString("country", "");
        city = sharedpreferences.getString("city", "");
        state = sharedpreferences.getString("state", "");
        zip_code = sharedpreferences.getString("zip_code", "");
        registration_slab = sharedpreferences.getString("registration_slab", "");
        is_student = sharedpreferences.getString("is_student", "");
        upload_letter = sharedpreferences.getString("upload_letter", "");
        is_abstract = sharedpreferences.getString("is_abstract", "");
        abstract_id = sharedpreferences.getString("abstract_id", "");
        accom_persons = sharedpreferences.getString("accom_persons", "");
        person1 = sharedpreferences.getString("person1", "");
        person2 = sharedpreferences.getString("person2", "");
        person3 = sharedpreferences.getString("person3", "");
        residential_pcg = sharedpreferences.getString("residential_pcg", "");
        fromdate = sharedpreferences.getString("fromdate", "");
        todate = sharedpreferences.getString("todate", "");
        amount = sharedpreferences.getString("amount", "");
        approve_date = sharedpreferences.getString("approve_date", "");
        is_active = sharedpreferences.getString("is_active", "");
        is_approved = sharedpreferences.getString("is_approved", "");
        is_reject = sharedpreferences.getString("is_reject", "");
        is_deleted = sharedpreferences.getString("is_deleted", "");
        created_at = sharedpreferences.getString("created_at", "");
        updated_at = sharedpreferences.getString("updated_at", "");
        Log.d("Sucess", "" + Sucessss);
        // Joins the three parts with single spaces; for example "Mr", "A" and "B" give "Mr A B",
        // and with all three missing the result is just two spaces.
        String name = title + " " + first_name + " " + last_name;
        user_profile_name.setText(name);
        user_profile_short_bio.setText(registration_no);

        textemailname.setText(email);
        textemobileno.setText(mobile_no);


        // The stored is_student string is shown verbatim as the registration type, with no mapping
        // to a label.
        textregistrationtype.setText(is_student);

        // A stored literal null is treated like a missing value, so "", "null" and any casing such
        // as "NULL" hide the slab row, while a value such as "Gold" fills the text and shows it.
        if (!registration_slab.equalsIgnoreCase("") && !registration_slab.equalsIgnoreCase("null")) {
            textregistslpname.setText(registration_slab);
            relregslap.setVisibility(View.VISIBLE);
        } else {
            relregslap.setVisibility(View.GONE);
        }

        // Same rule as the slab row: only a value other than "" or any casing of "null" shows the
        // accompanying-person row with that value as its text.
        if (!accom_persons.equalsIgnoreCase("") && !accom_persons.equalsIgnoreCase("null")) {
            textpackege.setText(accom_persons);
            relccompanying_Person.setVisibility(View.VISIBLE);


        } else {
            relccompanying_Person.setVisibility(View.GONE);
        }
        // The residential package also treats "0" as absent, so "", "0" or any casing of "null"
        // hide the row, while a value such as "2" shows it.
        if (!residential_pcg.equalsIgnoreCase("") && !residential_pcg.equalsIgnoreCase("null") && !residential_pcg.equalsIgnoreCase("0")) {
            relResidentialPackage.setVisibility(View.VISIBLE);
            // The text joins the package value, the word to, fromdate and todate in that order.
            textrcommpername.setText(residential_pcg + " to" + fromdate + " " + todate);

        } else {
            relResidentialPackage.setVisibility(View.GONE);

        }


    }

    @Override
    public void onBackPressed() {
        // By default super.onBackPressed finishes this activity; MenuActivity is then started, so
        // Back leads to the menu rather than to whatever screen was underneath.
        super.onBackPressed();
        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);
        finish();
    }
}
