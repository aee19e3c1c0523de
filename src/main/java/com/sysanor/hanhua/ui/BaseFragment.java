/*
 * Base fragment whose onCreateView returns a FrameLayout holding the subclass content, a centred
 * progress spinner and an empty view, in that stacking order. Unlike BaseActivity, showState hides
 * every layer except the chosen one, so the content itself is hidden while progress or empty
 * shows. getComponent reaches the Dagger component through the host activity, which must implement
 * HasComponent.
 */
package com.sysanor.hanhua.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysanor.hanhua.di.HasComponent;

/**
 * Base of the tab and chat-room fragments. onCreateView runs initInjector, getBundle(arguments),
 * onCreateContentView, initUI and initData in that order; the content sits in a frame with
 * progress and empty views that the show* methods switch between.
 */
public abstract class BaseFragment extends Fragment {

    private View mContentView;
    private View mProgressView;
    private View mEmptyView;

    public abstract View onCreateContentView(LayoutInflater inflater);

    /**
     * The view shown by showEmpty; null keeps a plain "no data" text.
     */
    public View onCreateContentEmptyView(LayoutInflater inflater) {
        return null;
    }

    public abstract void initInjector();

    public abstract void getBundle(Bundle bundle);

    public abstract void initUI(View view);

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initInjector();
        // getArguments returns null when no arguments were set, and getBundle then receives that
        // null.
        getBundle(getArguments());

        FrameLayout root = new FrameLayout(getContext());
        mContentView = onCreateContentView(inflater);
        // Added first, so the progress and empty layers drawn after it cover it when visible.
        root.addView(mContentView, matchParent());

        FrameLayout progress = new FrameLayout(getContext());
        progress.addView(new ProgressBar(getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mProgressView = progress;
        root.addView(mProgressView, matchParent());

        // A subclass may supply its own empty view; null falls back to the centred text below.
        mEmptyView = onCreateContentEmptyView(inflater);
        if (mEmptyView == null) {
            TextView empty = new TextView(getContext());
            empty.setText("暂无数据");
            empty.setGravity(Gravity.CENTER);
            mEmptyView = empty;
        }
        root.addView(mEmptyView, matchParent());

        // Starts on the content with the other two GONE, before initUI or initData might switch to
        // progress.
        showContent(false);
        // Passes the wrapping frame, not the content view, but findViewById on the frame still
        // reaches the content's children.
        initUI(root);
        initData();
        return root;
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void showContent(boolean withAnim) {
        showState(mContentView, withAnim);
    }

    public void showProgress(boolean withAnim) {
        showState(mProgressView, withAnim);
    }

    public void showEmpty(boolean withAnim) {
        showState(mEmptyView, withAnim);
    }

    private void showState(View state, boolean withAnim) {
        // Example: showProgress(true) sets progress VISIBLE, sets content and empty GONE, and
        // fades the progress layer in.
        for (View view : new View[]{mContentView, mProgressView, mEmptyView}) {
            view.setVisibility(view == state ? View.VISIBLE : View.GONE);
        }
        if (withAnim) {
            state.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        }
    }

    /**
     * Called by the host activity when back is pressed while this fragment is shown; by default
     * the host closes.
     */
    public void onBackPressed() {
        getActivity().finish();
    }

    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        // Throws ClassCastException if the host activity does not implement HasComponent, or if
        // its component is not of componentType.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }
}
