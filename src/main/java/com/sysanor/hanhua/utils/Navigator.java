/*
 * Opens the app's screens. Each goto method builds an explicit Intent with the extras the target
 * reads and passes it through start, which adds FLAG_ACTIVITY_NEW_TASK when the context is not an
 * Activity. The photo choosers and the editor start for a result instead, so only an Activity can
 * call them, and the result returns to its onActivityResult under the given request code.
 * restartApp alone ends the process.
 */
package com.sysanor.hanhua.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

import com.ixvafen.common.AppManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.ui.aboutapp.AboutAppActivity;
import com.sysanor.hanhua.ui.accountconfig.AccoutConfigActivity;
import com.sysanor.hanhua.ui.addmessageboard.AddMessageBoardActivity;
import com.sysanor.hanhua.ui.becomemanager.BecomeManagerActivity;
import com.sysanor.hanhua.ui.charge.ChargeActivity;
import com.sysanor.hanhua.ui.edit.EditActivity;
import com.sysanor.hanhua.ui.feedback.FeedbackActivity;
import com.sysanor.hanhua.ui.findpassword.FindPasswordActivity;
import com.sysanor.hanhua.ui.groupmap.GroupMapActivity;
import com.sysanor.hanhua.ui.login.LoginActivity;
import com.sysanor.hanhua.ui.main.MainActivity;
import com.sysanor.hanhua.ui.mygroup.MyGroupActivity;
import com.sysanor.hanhua.ui.notified.NotifiedActivity;
import com.sysanor.hanhua.ui.personalinfo.PersonalInfoActivity;
import com.sysanor.hanhua.ui.privateconfig.PrivateConfigActivity;
import com.sysanor.hanhua.ui.register.RegisterActivity;
import com.sysanor.hanhua.ui.registercomplete.RegisterCompleteActivity;

/**
 * Opens the app's screens with the extras each one reads.
 */
public class Navigator {

    /**
     * Starts from any context; a non-activity context (the application) needs a new task.
     */
    private static void start(Context context, Intent intent) {
        // Android refuses startActivity from a non-activity context without NEW_TASK, since there
        // is no current task to add the screen to.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void gotoLogin(Context context) {
        start(context, new Intent(context, LoginActivity.class));
    }

    /**
     * The bundle (e.g. "location") becomes MainActivity's extras, which it hands to MainFragment
     * as arguments. clearTask drops the screens below, so back leaves the app.
     */
    public static void gotoMain(Context context, Bundle bundle, boolean clearTask) {
        Intent intent = new Intent(context, MainActivity.class);
        if (bundle != null) {
            // With a null bundle MainActivity starts with no extras, so MainFragment gets no
            // arguments from it.
            intent.putExtras(bundle);
        }
        if (clearTask) {
            // CLEAR_TASK takes effect only together with NEW_TASK; together they finish every
            // activity in the task before MainActivity starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        start(context, intent);
    }

    public static void gotoFindPassword(Context context) {
        start(context, new Intent(context, FindPasswordActivity.class));
    }

    public static void gotoRegister(Context context) {
        start(context, new Intent(context, RegisterActivity.class));
    }

    /**
     * Ends the process and has the system start the launcher again shortly after, so the new
     * process reads the stored server address before any API is built.
     */
    public static void restartApp(Context context) {
        // The launch intent is the package's launcher entry, and NEW_TASK|CLEAR_TASK makes the
        // restarted app begin on a fresh task.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0 for this
        // intent, so repeated restarts schedule a single launch.
        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm must be set before the process is killed, because the system fires it 500 ms
        // later, not this process. RTC uses wall-clock time and does not wake the device.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 500, pendingIntent);
        AppManager.getAppManager().finishAllActivity();
        Process.killProcess(Process.myPid());
    }

    public static void gotoRegisterComplete(Context context, String id, String phone) {
        Intent intent = new Intent(context, RegisterCompleteActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("phone", phone);
        start(context, intent);
    }

    public static void chooseSinglePhoto(Activity activity, int requestCode) {
        // ImagePicker is a shared instance, so each chooser sets the mode itself (and, for several
        // photos, the limit) instead of relying on what an earlier call left.
        ImagePicker.getInstance().setMultiMode(false);
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
    }

    public static void chooseMultiPhoto(Activity activity, int requestCode, int limit) {
        ImagePicker.getInstance().setMultiMode(true);
        ImagePicker.getInstance().setSelectLimit(limit);
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
    }

    public static void gotoPermissionSetting(Context context) {
        // Opens the system app-details page for this package, addressed by a "package:" URI, where
        // the user can change the app's permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        start(context, intent);
    }

    public static void gotoMyGroup(Context context, String type) {
        Intent intent = new Intent(context, MyGroupActivity.class);
        intent.putExtra("type", type);
        start(context, intent);
    }

    /**
     * Private mode: no circle, so PersonalInfoActivity reads no "group".
     */
    public static void gotoPersonalInfo(Context context, String userId) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("fromType", PersonalInfoActivity.FROM_TYPE_PRIVATE);
        start(context, intent);
    }

    public static void gotoPersonalInfo(Context context, String userId, GroupInfo groupInfo) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("fromType", PersonalInfoActivity.FROM_TYPE_CIRCLE);
        // In circle mode the whole GroupInfo travels as an extra, which putExtra accepts only if
        // it is Serializable or Parcelable.
        intent.putExtra("group", groupInfo);
        start(context, intent);
    }

    public static void gotoGroupMap(Context context, GroupInfo groupInfo) {
        Intent intent = new Intent(context, GroupMapActivity.class);
        intent.putExtra("group", groupInfo);
        start(context, intent);
    }

    public static void gotoAccountConfig(Context context) {
        start(context, new Intent(context, AccoutConfigActivity.class));
    }

    public static void gotoNotified(Context context) {
        start(context, new Intent(context, NotifiedActivity.class));
    }

    public static void gotoPrivateConfig(Context context) {
        start(context, new Intent(context, PrivateConfigActivity.class));
    }

    public static void gotoFeedback(Context context) {
        start(context, new Intent(context, FeedbackActivity.class));
    }

    public static void gotoAbout(Context context) {
        start(context, new Intent(context, AboutAppActivity.class));
    }

    public static void gotoCharge(Context context) {
        start(context, new Intent(context, ChargeActivity.class));
    }

    public static void gotoAddMessageBoard(Context context, String groupId) {
        Intent intent = new Intent(context, AddMessageBoardActivity.class);
        // The circle is passed by id only, unlike the screens that receive the whole GroupInfo.
        intent.putExtra("groupId", groupId);
        start(context, intent);
    }

    public static void gotoBecomeManager(Context context, String groupId) {
        Intent intent = new Intent(context, BecomeManagerActivity.class);
        intent.putExtra("groupId", groupId);
        start(context, intent);
    }

    /**
     * EditActivity shows title and text and returns the edited text as "content".
     */
    public static void gotoEditActivity(Activity activity, String title, String text, int maxLines, int requestCode) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("editTitle", title);
        // The text is sent under the key "editHint", not under a "text" key.
        intent.putExtra("editHint", text);
        intent.putExtra("maxLines", maxLines);
        activity.startActivityForResult(intent, requestCode);
    }
}
