package com.ixvafen.common.swipeback;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout a swipe-back activity wraps its content in.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Only the code constructor exists, so this layout cannot be inflated from XML.
     */
    public SwipeBackLayout(Context context) {
        super(context);
    }
}
