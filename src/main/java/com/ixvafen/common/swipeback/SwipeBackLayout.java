package com.ixvafen.common.swipeback;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout a swipe-back activity wraps its content in. Nothing in the app implements
 * SwipeBackActivityBase, so only the type is needed.
 */
public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context) {
        super(context);
    }
}
