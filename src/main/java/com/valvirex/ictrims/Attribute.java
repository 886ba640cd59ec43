/*
 * Builds a spinner-style progress dialog with the given message and shows it. It disables
 * cancelling by the back key and by outside touch, then returns the dialog for the caller to
 * dismiss.
 */
package com.valvirex.ictrims;

import android.app.ProgressDialog;
import android.content.Context;

public class Attribute {
    public static ProgressDialog showProgressDialog(String message,Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

}
