/*
 * ShowState that does nothing: every method ignores its arguments. It can stand in where a state
 * object is required but nothing should be shown or animated.
 */
package com.ixvafen.common.state;

import android.view.View;
import android.view.animation.Animation;

public class NonState implements ShowState {

    @Override
    public void show(boolean withAnim) {

    }

    @Override
    public void dismiss(boolean withAnim) {

    }

    @Override
    public void setRootView(View view) {
    }

    @Override
    public void setAnimIn(Animation animation) {
    }

    @Override
    public void setAnimOut(Animation animation) {
    }
}
