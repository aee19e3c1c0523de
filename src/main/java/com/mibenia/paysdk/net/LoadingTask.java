/*
 * Base class for background tasks that show a LoadingDialog while they run. The dialog is built in
 * the constructor, shown in onPreExecute and dismissed in onPostExecute. Cancelling it goes to
 * DismissOnCancelListener, which may cancel this task and finishes the activity.
 */
package com.mibenia.paysdk.net;

import android.app.Activity;
import android.os.AsyncTask;

import com.mibenia.paysdk.dialog.LoadingDialog;

public abstract class LoadingTask extends AsyncTask {

    LoadingDialog progressDialog;


    public LoadingTask(Activity activity, boolean isCancelable, String message) {
        this.progressDialog = new LoadingDialog(activity);
        progressDialog.setMessage(message);
        // The dialog is always cancelable; isCancelable only decides whether cancelling it also
        // cancels the task.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DismissOnCancelListener(this, isCancelable, activity));
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    protected void onPostExecute(Object o) {
        // AsyncTask skips onPostExecute after cancel(), so this dismissal only covers runs that
        // complete; on the cancel path the listener closes the dialog.
        super.onPostExecute(o);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return null;
    }

}
