package com.valvirex.ictrims;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the version the store page lists for this package and, when it is newer than
 * currentVersion, offers the store page in a dialog. Any failure to read it shows nothing.
 */
public class ForceUpdateAsync extends AsyncTask<String, String, String> {
    private String currentVersion;
    private Context context;

    public ForceUpdateAsync(String currentVersion, Context context) {
        this.currentVersion = currentVersion;
        this.context = context;
    }

    /**
     * The same address is used for the fetch and for the dialog's Update button.
     */
    private String storeUrl() {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // &hl=en asks for the English page, the one the version pattern below is written for.
            HttpURLConnection connection = (HttpURLConnection) new URL(storeUrl() + "&hl=en").openConnection();
            StringBuilder page = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            // Lines are joined without separators, so the pattern can match text that spans a line
            // break on the page.
            while ((line = reader.readLine()) != null) {
                page.append(line);
            }
            reader.close();
            // The page carries the listed version as [[["x.y.z"]] in its embedded data.
            Matcher matcher = Pattern.compile("\\[\\[\\[\"(\\d+(?:\\.\\d+)*)\"\\]\\]").matcher(page);
            // The first match wins. No match gives null, and then no dialog appears.
            return matcher.find() ? matcher.group(1) : null;
        } catch (Exception e) {
            // Any network or read failure ends here as null, so the user sees nothing.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String storeVersion) {
        if (storeVersion == null || currentVersion == null || !isNewer(storeVersion, currentVersion)) {
            return;
        }
        // The dialog is built on context, so context must be an activity still on screen when the
        // task finishes.
        new AlertDialog.Builder(context)
                .setTitle("Update available")
                .setMessage("A new version (" + storeVersion + ") of this app is available.")
                .setPositiveButton("Update", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl()))))
                .setNegativeButton("Later", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Compares dotted version numbers part by part; a part that is not a number counts as 0.
     */
    private static boolean isNewer(String store, String current) {
        String[] a = store.split("\\.");
        String[] b = current.split("\\.");
        // Missing parts count as 0, so "1.2" equals "1.2.0" and gives no dialog. "1.10" is newer
        // than "1.9" because 10 > 9, which text order would get wrong.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            // Non-digits are stripped first, so "3-beta" gives 3. A part left empty, such as "rc",
            // or one beyond int range fails to parse and counts as 0.
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
