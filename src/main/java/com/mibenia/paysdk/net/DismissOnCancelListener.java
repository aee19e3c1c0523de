/*
 * Handles cancellation of a LoadingTask's dialog: it cancels the task when allowed, cancels the
 * dialog if it is still showing, then finishes the activity unless it is already finishing.
 */
package com.mibenia.paysdk.net;

import android.app.Activity;
import android.content.DialogInterface;

class DismissOnCancelListener implements DialogInterface.OnCancelListener {

    final LoadingTask task;
    final boolean cancelable;
    final Activity activity;

    DismissOnCancelListener(LoadingTask task, boolean cancelable, Activity activity) {
        this.task = task;
        this.cancelable = cancelable;
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelable) {
            // Passing true lets a running doInBackground be interrupted.
            task.cancel(true);
        }

        if (task.progressDialog != null && task.progressDialog.isShowing()) {
            task.progressDialog.cancel();
        }

        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

}
