/*
 * Shows one voting question for a topic and sends the attendee's chosen answer back to the server.
 * onCreate reads the topic id from the "Voting" preferences and the registration fields from
 * MyPrefs. It wires the five answer rows and the submit button, then calls ShowVoting, which
 * fetches the question with Volley and fills in the question text, an optional image and up to
 * five answer rows. Tapping a row stores a letter from A to E in Clickvalue and switches that row
 * to its selected look. Submit calls Savevoting, which scores the choice against correct_answer
 * and sends it with question_id and session_id, all three of which ShowVoting wrote earlier.
 */
package com.valvirex.ictrims;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the question state that ShowVoting writes and Savevoting reads, the answer-row views, and
 * the registration fields copied from shared preferences when the screen is created.
 */
public class VotingActivity extends AppCompatActivity {
    String checkvalue = "";
    /**
     * Letter of the selected answer, from "A" to "E"; it starts empty, and the submit button
     * refuses to send while it is still empty.
     */
    String Clickvalue = "";
    String    image1, image2, image3, image4, image5;
    /**
     * session_id is taken from the question response and sent back with the answer;
     * registration_slab and Id are plain copies or placeholders.
     */
    String     session_id,
            registration_slab,
            Id;
    /**
     * question_id is set from the question response and identifies the question when the answer is
     * submitted.
     */
    String     question_id,
            question;
    /**
     * Topic id read from the "Voting" preferences; it selects which question is fetched and is
     * sent again with the answer.
     */
    String Topicvotingid;
    String Qustiontype;
    String Topicid, Topicname;
    String topiciddetail;
    /**
     * Letter of the right answer as sent by the server, compared case-insensitively with
     * Clickvalue to set is_correct.
     */
    String      correct_answer;
    /**
     * Queue for the question fetch made by ShowVoting.
     */
    RequestQueue requestQueue;
    /**
     * Separate queue for the answer submission made by Savevoting; both queues are created in
     * onCreate.
     */
    RequestQueue requestQueue1;
    String speeekname;
    String Speakernames;
    String Scorspeakename;
    String Spekername;
    String Speakerpersonnn;
    String speaker_name;
    String Regisisdoc;
    String Registrationno;
    String Iddelete;
    String getSession_id;
    ImageView imgView;
    String sessionidauto;
    String sessionidname;
    ListView sessionlistview;
    ImageView imgbackbtn;
    public  static  SharedPreferences.Editor editor, editorlogin;
    /**
     * Name of the preferences file that holds the logged-in registration record.
     */
    public static String MyPREFERENCES = "MyPrefs";
    String Sucessss, Regs;
    SharedPreferences sharedpreferences;
    String SessionId, Sessiontime, Sessiontimestart, Sessiontimeend;
    ArrayList<AbstractModel> abstlistarrview;
    ArrayList<quedtionModelview> dataModelsessionsasd;
    RelativeLayout relbtnlogin;
    ListView myListView;
    TextView textViewquesname;
    TextView textView1, textView2, textView3, textView4, textView5;
    /**
     * Key under which the success flag is stored in MyPrefs; its value is copied into Sucessss.
     */
    public static String Sucess = "Sucess";
    public static String Reg = "Reg";
    public static String First_name = "first_name";

    /**
     * Holds the value stored under the "Id" key in MyPrefs.
     */
    String Statusid;

    /**
     * Copies of the registration record from MyPrefs; only registration_nos is sent to the server,
     * as the user_id of the answer.
     */
    String registration_nos,
            title,
            first_names,
            last_name,
            gender,
            date_of_birth,
            con_code,
            mobile_no,
            email,
            category,
            other_category,
            qualification,
            designation,
            clinic_hospital,
            residential_pcg,
            country,
            city,
            state,
            zip_code,
            is_student,
            upload_letter,
            is_abstract,
            abstract_id,
            accom_persons,
            person1,
            person2,
            person3,
            fromdate,
            todate,
            amount,
            approve_date,
            is_active,
            is_approved,
            is_reject,
            is_deleted,
            created_at,
            updated_at;
    /**
     * Text of each answer as shown on its selected layout, set to the same string as textView1
     * through textView5.
     */
    TextView textViewselect1, textViewselect2, textViewselect3, textViewselect4, textViewselect5;
    /**
     * Check marks for the five answers.
     */
    ImageView checkone, checktwo, checkthreee, checkfour, checkfive;
    /**
     * Outer row for each of the five answers; a row is hidden when its answer in the response is
     * empty or null.
     */
    RelativeLayout relfirst, relsecond, relthree, relfour, relfive;
    /**
     * Unselected layout of each answer, in order A, B, C, D, E; tapping one of these is the only
     * way to pick an answer.
     */
    RelativeLayout relativenormal, relativenormal1, relativenormal2, relativenormal4, relativenormal5;
    /**
     * Selected layout of each answer, in the same A to E order as the unselected layouts; at most
     * one is visible after any tap.
     */
    RelativeLayout relativeselectbutton, relativeselectbuttonselet, relativeselectbuttonselet3s, relativeselectbuttonselet4s, relativeselectbuttonselet5s;
    ProgressDialog progressDialog;
    View normal, normal2, normal3, normal4, normal5;
    View highlited, highlited2, highlited3, highlited4, highlited5;
    ImageView dotimg;
    RelativeLayout referesh;

    /**
     * Binds the views, loads the stored ids, starts the question fetch and attaches the click
     * handlers. The fetch is asynchronous and its response is delivered on the main thread, so
     * every handler is attached before the rows are filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voting);
        // Two queues are created so the fetch and the submission each have their own; both are
        // bound to this activity's context.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue1 = Volley.newRequestQueue(this);

        // Starts empty and is not filled anywhere in this class.
        dataModelsessionsasd = new ArrayList<>();
        relbtnlogin = findViewById(R.id.relbtnlogin);
        myListView = findViewById(R.id.listViewId);
        textView1 = findViewById(R.id.textView1);
        textView2 = findViewById(R.id.textView2);
        textView3 = findViewById(R.id.textView3);
        textView4 = findViewById(R.id.textView4);
        textView5 = findViewById(R.id.textView5);
        textViewselect1 = findViewById(R.id.textViewselect1);
        textViewselect2 = findViewById(R.id.textViewselect2);
        textViewselect3 = findViewById(R.id.textViewselect3);
        textViewselect4 = findViewById(R.id.textViewselect4);
        textViewselect5 = findViewById(R.id.textViewselect5);
        imgbackbtn = (ImageView) findViewById(R.id.imgbackbtn);
        imgView = findViewById(R.id.imgView);

        relfirst = findViewById(R.id.relfirst);
        relsecond = findViewById(R.id.relsecond);
        relthree = findViewById(R.id.relthree);
        relfour = findViewById(R.id.relfour);
        relfive = findViewById(R.id.relfive);

        relativenormal = findViewById(R.id.relativenormal);
        relativenormal1 = findViewById(R.id.relativenormal1);
        relativenormal2 = findViewById(R.id.relativenormal2);
        relativenormal4 = findViewById(R.id.relativenormal4);
        relativenormal5 = findViewById(R.id.relativenormal5);

        relativeselectbutton = findViewById(R.id.relativeselectbutton);
        relativeselectbuttonselet = findViewById(R.id.relativeselectbuttonselet);
        relativeselectbuttonselet3s = findViewById(R.id.relativeselectbuttonselet3s);
        relativeselectbuttonselet4s = findViewById(R.id.relativeselectbuttonselet4s);
        relativeselectbuttonselet5s = findViewById(R.id.relativeselectbuttonselet5s);
        textViewquesname = findViewById(R.id.textViewquesname);

        // The topic id is stored under "topicidvotingId" in the "Voting" file; when it is missing,
        // the default "" leaves topic_id empty in both request URLs.
        SharedPreferences votingspre = getSharedPreferences("Voting", Context.MODE_PRIVATE);
        Topicvotingid = votingspre.getString("topicidvotingId", "");
        // Registration values come from a separate file, MyPrefs; each missing key reads as "".
        SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        Sucessss = sharedpreferences.getString(Sucess, "");
        Reg = sharedpreferences.getString(Reg, "");
        First_name = sharedpreferences.getString(First_name, "");
        Statusid = sharedpreferences.getString("Id", "");
        // The registration number becomes the user_id query value in Savevoting.
        registration_nos = sharedpreferences.getString("registration_no", "");
        title = sharedpreferences.getString("title", "");
        first_names = sharedpreferences.getString("first_name", "");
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
        // The fetch starts here, so the question, the image and the rows appear only after the
        // response arrives.
        ShowVoting();
        // Submit handler: it sends the answer only once a row has been tapped.
        relbtnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clickvalue is empty until one of the five row handlers below sets a letter, so
                // an empty value means no choice has been made.
                if (Clickvalue.equalsIgnoreCase("")) {
                    Toast.makeText(VotingActivity.this, "Please select Answer", Toast.LENGTH_SHORT).show();
                } else {
                    Savevoting();
                }
            }
        });
        // Back closes the screen without submitting any answer.
        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        relativenormal = findViewById(R.id.relativenormal);
        relativenormal1 = findViewById(R.id.relativenormal1);
        relativenormal2 = findViewById(R.id.relativenormal2);
        relativenormal4 = findViewById(R.id.relativenormal4);
        relativenormal5 = findViewById(R.id.relativenormal5);
        relativeselectbutton = findViewById(R.id.relativeselectbutton);
        relativeselectbuttonselet = findViewById(R.id.relativeselectbuttonselet);
        relativeselectbuttonselet3s = findViewById(R.id.relativeselectbuttonselet3s);
        relativeselectbuttonselet4s = findViewById(R.id.relativeselectbuttonselet4s);
        relativeselectbuttonselet5s = findViewById(R.id.relativeselectbuttonselet5s);

        // Choice A: stores "A", shows A's selected layout and resets B to E to their unselected
        // layouts, so a tap replaces any earlier choice.
        relativenormal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Clickvalue = "A";
                relativenormal.setVisibility(View.GONE);
                relativeselectbutton.setVisibility(View.VISIBLE);

                relativenormal1.setVisibility(View.VISIBLE);
                relativeselectbuttonselet.setVisibility(View.GONE);
                relativenormal2.setVisibility(View.VISIBLE);
                relativeselectbuttonselet3s.setVisibility(View.GONE);
                relativenormal4.setVisibility(View.VISIBLE);
                relativeselectbuttonselet4s.setVisibility(View.GONE);
                relativenormal5.setVisibility(View.VISIBLE);
                relativeselectbuttonselet5s.setVisibility(View.GONE);

            }
        });
        // Choice B: stores "B", shows B's selected layout and returns A, C, D and E to their
        // unselected layouts.
        relativenormal1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Clickvalue = "B";

                relativenormal2.setVisibility(View.VISIBLE);
                relativeselectbuttonselet3s.setVisibility(View.GONE);

                relativenormal.setVisibility(View.VISIBLE);
                relativeselectbutton.setVisibility(View.GONE);
                relativenormal1.setVisibility(View.GONE);
                relativeselectbuttonselet.setVisibility(View.VISIBLE);

                relativenormal4.setVisibility(View.VISIBLE);
                relativeselectbuttonselet4s.setVisibility(View.GONE);
                relativenormal5.setVisibility(View.VISIBLE);
                relativeselectbuttonselet5s.setVisibility(View.GONE);
            }
        });
        // Choice C: stores "C", shows C's selected layout and returns A, B, D and E to their
        // unselected layouts.
        relativenormal2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Clickvalue = "C";


                relativenormal2.setVisibility(View.GONE);
                relativeselectbuttonselet3s.setVisibility(View.VISIBLE);

                relativenormal.setVisibility(View.VISIBLE);
                relativeselectbutton.setVisibility(View.GONE);
                relativenormal1.setVisibility(View.VISIBLE);
                relativeselectbuttonselet.setVisibility(View.GONE);

                relativenormal4.setVisibility(View.VISIBLE);
                relativeselectbuttonselet4s.setVisibility(View.GONE);
                relativenormal5.setVisibility(View.VISIBLE);
                relativeselectbuttonselet5s.setVisibility(View.GONE);

            }
        });
        // Choice D: stores "D" and shows D's selected layout; the other four are set visible and
        // unselected in a different order, with the same result.
        relativenormal4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Clickvalue = "D";

                relativenormal4.setVisibility(View.GONE);
                relativeselectbuttonselet4s.setVisibility(View.VISIBLE);

                relativenormal.setVisibility(View.VISIBLE);

                relativenormal1.setVisibility(View.VISIBLE);

                relativenormal2.setVisibility(View.VISIBLE);

                relativenormal5.setVisibility(View.VISIBLE);
                relativeselectbutton.setVisibility(View.GONE);
                relativeselectbuttonselet.setVisibility(View.GONE);
                relativeselectbuttonselet3s.setVisibility(View.GONE);
                relativeselectbuttonselet5s.setVisibility(View.GONE);
            }
        });
        // Choice E: stores "E", shows E's selected layout and returns A to D to their unselected
        // layouts.
        relativenormal5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Clickvalue = "E";
                relativenormal5.setVisibility(View.GONE);
                relativeselectbuttonselet5s.setVisibility(View.VISIBLE);

                relativenormal.setVisibility(View.VISIBLE);

                relativenormal1.setVisibility(View.VISIBLE);

                relativenormal2.setVisibility(View.VISIBLE);

                relativenormal4.setVisibility(View.VISIBLE);
                relativeselectbutton.setVisibility(View.GONE);
                relativeselectbuttonselet.setVisibility(View.GONE);
                relativeselectbuttonselet3s.setVisibility(View.GONE);
                relativeselectbuttonselet4s.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Fetches the question for Topicvotingid as a single flat JSON object. It stores question_id,
     * correct_answer and session_id for Savevoting and fills the question text, the optional image
     * and the five answer rows. A network error only logs and shows a toast, so the screen keeps
     * its layout defaults.
     */
    private void ShowVoting() {
        String URL_getvoting = "https://www.eventportal.example/getVotingQuestions?topic_id=" + Topicvotingid;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_getvoting,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("strrrrr", ">>" + response);
                        try {
                            // The response is parsed as one object, not an array; a body that is
                            // not valid JSON ends up in the catch block below.
                            JSONObject dataobj = new JSONObject(response);
                            // Written to the field, not a local, because Savevoting builds its URL
                            // from it.
                            question_id = dataobj.getString("question_id");
                            // The question and the five images are locals; the image click
                            // listener below captures the image names from here.
                            String question = dataobj.getString("question");
                            String image1 = dataobj.getString("image1");
                            String image2 = dataobj.getString("image2");
                            String image3 = dataobj.getString("image3");
                            String image4 = dataobj.getString("image4");
                            String image5 = dataobj.getString("image5");
                            // Each answer holds the label text of one row; its position from 1 to
                            // 5 matches the letter from A to E that a tap on that row records.
                            String answer1 = dataobj.getString("answer1");
                            String answer2 = dataobj.getString("answer2");
                            String answer3 = dataobj.getString("answer3");
                            String answer4 = dataobj.getString("answer4");
                            String answer5 = dataobj.getString("answer5");
                            // Stored in a field for the comparison in Savevoting; if this method
                            // never succeeds, it stays null and the answer is scored "0".
                            correct_answer = dataobj.getString("correct_answer");
                            // Stored in a field because the submission URL carries it.
                            session_id = dataobj.getString("session_id");
                            // the remaining keys are required in the response but their values are not used
                            dataobj.getString("topic_id");
                            dataobj.getString("question_timing");
                            dataobj.getString("is_voted");
                            dataobj.getString("question_type");
                            dataobj.getString("create_date");
                            dataobj.getString("modify_date");
                            dataobj.getString("is_active");
                            dataobj.getString("is_dummy");
                            dataobj.getString("created_at");
                            dataobj.getString("updated_at");

                            // The image view is shown only when image1 is non-empty; for image1
                            // "q1.png", the URL is the uploads folder followed by "q1.png". image2
                            // to image5 appear only inside the dialog.
                            if (!image1.equals("")) {
                                String imageurl = "https://www.eventportal.example/public/uploads/question_images/"+image1;
                                Picasso.get().load(imageurl).into(imgView);
                                imgView.setVisibility(View.VISIBLE);
                                // Tapping the image opens a dialog that loads all five image names
                                // into its five views.
                                imgView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A title-less dialog that the user can cancel by pressing
                                        // back or touching outside it.
                                        final Dialog dialog = new Dialog(VotingActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(true);
                                        dialog.setContentView(R.layout.imageshow_layout);
                                        ImageView imageviewsjow = (ImageView) dialog.findViewById(R.id.imageviewsjow);
                                        ImageView imageviewsjow1 = (ImageView) dialog.findViewById(R.id.imageviewsjow1);
                                        ImageView imageviewsjow2 = (ImageView) dialog.findViewById(R.id.imageviewsjow2);
                                        ImageView imageviewsjow3 = (ImageView) dialog.findViewById(R.id.imageviewsjow3);
                                        ImageView imageviewsjow4 = (ImageView) dialog.findViewById(R.id.imageviewsjow4);
                                        String imageurl = "https://www.eventportal.example/public/uploads/question_images/"+image1;
                                        Log.d("image1cvbgf",""+image1);
                                        String imageurl2= "https://www.eventportal.example/public/uploads/question_images/"+ image2;
                                        String imageurl3= "https://www.eventportal.example/public/uploads/question_images/"+ image3;
                                        String imageurl4= "https://www.eventportal.example/public/uploads/question_images/"+ image4;
                                        String imageurl5 =  "https://www.eventportal.example/public/uploads/question_images/"+image5;
                                        // Picasso loads each image asynchronously, so the dialog
                                        // can appear before its pictures finish loading.
                                        Picasso.get().load(imageurl).into(imageviewsjow);
                                        Picasso.get().load(imageurl2).into(imageviewsjow1);
                                        Picasso.get().load(imageurl3).into(imageviewsjow2);
                                        Picasso.get().load(imageurl4).into(imageviewsjow3);
                                        Picasso.get().load(imageurl5).into(imageviewsjow4);
                                        dialog.dismiss();
                                        dialog.show();
                                    }
                                });
                                if (!image1.equals("")) {
                                    imgView.setVisibility(View.VISIBLE);
                                }
                            }
                            // The question text is set whether or not an image is present.
                            textViewquesname.setText(question);
                            // A row is shown only when its answer is neither empty nor the text
                            // "null", which is what getString gives for a JSON null. For example,
                            // answer4 null and answer5 "" hide rows four and five, leaving only A
                            // to C to choose from.
                            if (!answer1.equalsIgnoreCase("") && !answer1.equalsIgnoreCase("null")) {

                                textView1.setText(answer1);
                                textViewselect1.setText(answer1);
                                relfirst.setVisibility(View.VISIBLE);
                            } else {
                                relfirst.setVisibility(View.GONE);
                            }
                            // Same rule for answer B.
                            if (!answer2.equalsIgnoreCase("") && !answer2.equalsIgnoreCase("null")) {

                                textView2.setText(answer2);
                                textViewselect2.setText(answer2);
                                relsecond.setVisibility(View.VISIBLE);
                            } else {
                                relsecond.setVisibility(View.GONE);
                            }
                            // Same rule for answer C.
                            if (!answer3.equalsIgnoreCase("") && !answer3.equalsIgnoreCase("null")) {
                                textView3.setText(answer3);
                                textViewselect3.setText(answer3);
                                relthree.setVisibility(View.VISIBLE);
                            } else {
                                relthree.setVisibility(View.GONE);
                            }

                            // Same rule for answer D.
                            if (!answer4.equalsIgnoreCase("") && !answer4.equalsIgnoreCase("null")) {
                                textView4.setText(answer4);
                                textViewselect4.setText(answer4);
                                relfour.setVisibility(View.VISIBLE);
                            } else {
                                relfour.setVisibility(View.GONE);
                            }

                            // Same rule for answer E.
                            if (!answer5.equalsIgnoreCase("") && !answer5.equalsIgnoreCase("null")) {
                                textView5.setText(answer5);
                                textViewselect5.setText(answer5);
                                relfive.setVisibility(View.VISIBLE);
                            } else {
                                relfive.setVisibility(View.GONE);
                            }


                        } catch (JSONException e) {
                            // getString throws when any listed key is missing. All reads happen
                            // before any view is touched, so one missing key leaves the question,
                            // the image and the rows unfilled.
                            e.printStackTrace();
                            Log.d("strrrrr", ">>" + e);
                        }

                    }
                }, new Response.ErrorListener() {
            // Network or HTTP failure: the error is logged and its message is shown as a toast.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("strrrrr", ">>" + error);
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Queued on the first queue; the response listeners run later on the main thread.
        requestQueue.add(stringRequest);
    }

    /**
     * Scores the tapped letter against correct_answer and sends the answer in a GET query string.
     * The screen closes when the server's message is "success"; any other message is shown and the
     * screen stays open for another try. It depends on ShowVoting having already set question_id,
     * session_id and correct_answer.
     */
    public void Savevoting() {
        String is_correct = "0";
        // The null checks cover a submit made before a successful fetch. For example,
        // correct_answer "c" and Clickvalue "C" give "1", while a null correct_answer always gives
        // "0".
        if (correct_answer != null && Clickvalue != null && correct_answer.equalsIgnoreCase(Clickvalue)) {
            is_correct = "1";
        }

        // The progress dialog stays up until one of the listeners below dismisses it.
        final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading", this);
        progressDialog.show();
        // Every value travels in the query string: the ids from the fetch, the stored topic id,
        // the chosen letter, the score and the registration number as user_id.
        String URLItenary = "https://www.eventportal.example/receiveAnswerOfVoting?question_id=" + question_id + "&topic_id=" + Topicvotingid + "&session_id=" + session_id + "&answer=" + Clickvalue + "&is_correct=" + is_correct + "&user_id=" + registration_nos;
        Log.d("fhgfjgjd", "" + URLItenary);

        final StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                URLItenary,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("apirespo", "" + response);
                        try {
                            // The reply is expected to be an object with a "message" key; only the
                            // message's value is inspected.
                            JSONObject object = new JSONObject(response);
                            String errors = object.getString("message");
                            // "success" is matched case-insensitively; any other text is shown to
                            // the user as it is.
                            if (errors.equalsIgnoreCase("success")) {
                                Toast.makeText(getApplicationContext(), "Answer submitted successfully.", Toast.LENGTH_SHORT).show();
                                // Closing the screen after success ends the flow, so the same
                                // question is not submitted twice from here.
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), ""+errors, Toast.LENGTH_SHORT).show();
                            }
                            // The dialog is dismissed after either branch, once the reply has been
                            // parsed.
                            progressDialog.dismiss();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // On a network or HTTP error the dialog is dismissed and the screen stays
                    // open, so the user can tap submit again.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("cxbbdfh", "" + error);
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {

            // Returns an empty map, so the request carries nothing beyond its URL query string.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                final Map<String, String> params = new HashMap<>();
                Log.d("paramsxgt", "" + params);
                return params;
            }


        };
        // Sent on the second queue, separate from the one used for the fetch.
        requestQueue1.add(stringRequest);


    }
}
