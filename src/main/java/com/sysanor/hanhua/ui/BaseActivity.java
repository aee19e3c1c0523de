/*
 * Base screen class. onCreate registers the activity with AppManager, injects, wraps the subclass
 * view in a frame with three hidden state layers, applies status-bar flags and finally calls
 * initUI. Each state layer is added after the content, so it draws over it, and is offset by the
 * theme's action bar height. showState makes at most one layer visible and never hides the content
 * itself. One lazily built MaterialDialog serves as the blocking progress dialog. It is dismissed
 * in onDestroy, where the activity also leaves AppManager.
 */
package com.sysanor.hanhua.ui;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvafen.common.AppManager;
import com.sysanor.hanhua.MyApplication;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.di.component.ApplicationComponent;
import com.sysanor.hanhua.di.module.ActivityModule;

/**
 * Base of every screen: injects first, then builds the content view, then lets the subclass set
 * up its views. The content sits in a frame that also holds progress, empty and error views below
 * the toolbar; the show* methods pick which one is visible.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The same object as this, assigned first in onCreate so subclasses can use it.
     */
    protected Activity mActivity;

    /**
     * The subclass's view. It stays visible under the layers, and showContent fades it in when no
     * layer is shown.
     */
    private View mContentView;
    private View mProgressView;
    private View mEmptyView;
    private View mErrorView;
    /**
     * Built on the first showProgressDialog and reused after that, so repeated calls change its
     * text instead of stacking dialogs.
     */
    private MaterialDialog mProgressDialog;

    public abstract View onCreateContentView(LayoutInflater inflater);

    public abstract void initUI();

    public abstract void initInjector();

    /**
     * When true the status bar is made translucent, so the content draws under it.
     */
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * When true the status bar is painted in the primary dark colour.
     */
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);

        // Runs before onCreateContentView, so injected fields are ready while subclasses build
        // their views.
        initInjector();

        FrameLayout container = new FrameLayout(this);
        mContentView = onCreateContentView(getLayoutInflater());
        // Added first, so the state layers added after it draw on top of it.
        container.addView(mContentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progressBar = new ProgressBar(this);
        // The order among the three layers does not matter, because at most one is ever visible.
        mProgressView = addStateView(container, progressBar);
        mEmptyView = addStateView(container, stateText("暂无数据"));
        mErrorView = addStateView(container, stateText("加载失败"));
        setContentView(container);

        // Runs after setContentView and before initUI. On versions below the checks inside, the
        // window is left unchanged.
        applyStatusBar();

        initUI();
    }

    private TextView stateText(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        return textView;
    }

    /**
     * State views cover the content below the toolbar, so the back arrow stays usable.
     */
    private View addStateView(FrameLayout container, View child) {
        FrameLayout state = new FrameLayout(this);
        // Clickable, so touches on a visible layer do not reach the content beneath.
        state.setClickable(true);
        // Index 0 is windowBackground and index 1 is actionBarSize, matching getDrawable(0) and
        // getDimensionPixelSize(1, 0) below.
        TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.windowBackground, R.attr.actionBarSize});
        ViewCompat.setBackground(state, a.getDrawable(0));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Falls back to 0 px if the theme defines no action bar size; the layer then covers the
        // toolbar as well.
        params.topMargin = a.getDimensionPixelSize(1, 0);
        // The TypedArray is recycled once both values have been read.
        a.recycle();
        state.addView(child, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Hidden until a show* call picks it.
        state.setVisibility(View.GONE);
        container.addView(state, params);
        return state;
    }

    private void applyStatusBar() {
        // Both conditions must hold, so below API 19 an override returning true has no effect.
        if (isApplyStatusBarTranslucency() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (isApplyStatusBarColor() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set,
            // which is why the flag is added first.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    public ApplicationComponent getApplicationComponent() {
        // Casts the Application, so the app must run with MyApplication as its Application class.
        return ((MyApplication) getApplication()).getApplicationComponent();
    }

    public ActivityModule getActivityModule() {
        // Returns a new module wrapping this activity on every call.
        return new ActivityModule(this);
    }

    public void showContent(boolean withAnim) {
        // null matches none of the layers, so all three are hidden.
        showState(null, withAnim);
    }

    public void showProgress(boolean withAnim) {
        showState(mProgressView, withAnim);
    }

    public void showEmpty(boolean withAnim) {
        showState(mEmptyView, withAnim);
    }

    public void showError(boolean withAnim) {
        showState(mErrorView, withAnim);
    }

    /**
     * Shows one state view over the content, or none for the content itself.
     */
    private void showState(View state, boolean withAnim) {
        // Example: showEmpty sets mEmptyView VISIBLE and the progress and error layers GONE. The
        // content is only covered, never hidden.
        for (View view : new View[]{mProgressView, mEmptyView, mErrorView}) {
            view.setVisibility(view == state ? View.VISIBLE : View.GONE);
        }
        // Fades in the layer being shown, or the content when state is null.
        if (withAnim) {
            (state == null ? mContentView : state)
                    .startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        }
    }

    public void showProgressDialog() {
        showProgressDialog("请稍候...");
    }

    public void showProgressDialog(String msg) {
        // Example: showProgressDialog("A") then showProgressDialog("B") builds one dialog and only
        // swaps its text to "B".
        if (mProgressDialog == null) {
            // Indeterminate and not cancelable, so only hideProgressDialog or onDestroy closes it.
            mProgressDialog = new MaterialDialog.Builder(this)
                    .content(msg)
                    .progress(true, 0)
                    .cancelable(false)
                    .build();
        } else {
            mProgressDialog.setContent(msg);
        }
        mProgressDialog.show();
    }

    /**
     * Safe to call when nothing is shown or more than once.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives here as android.R.id.home.
        if (item.getItemId() == android.R.id.home) {
            // The toolbar arrow behaves like the system back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Dismissed first, so the dialog's window is not left showing over a destroyed activity.
        hideProgressDialog();
        // Matches the addActivity call in onCreate.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
