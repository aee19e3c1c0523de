/*
 * Contract for showing and dismissing a root view, optionally animated, with settable enter and
 * exit animations.
 */
package com.ixvafen.common.state;

import android.view.View;
import android.view.animation.Animation;

public interface ShowState {

    public void show(boolean withAnim);
    public void dismiss(boolean withAnim);

    public void setAnimIn(Animation animation);
    public void setAnimOut(Animation animation);
    public void setRootView(View view);
}
