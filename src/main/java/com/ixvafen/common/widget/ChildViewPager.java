/*
 * ViewPager for use inside another scrolling parent. On down and move, when it holds more than one
 * page, it asks the parent not to intercept, keeping the gesture for itself. The down position is
 * kept in downPoint and compared on release to detect taps.
 */
package com.ixvafen.common.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChildViewPager extends ViewPager {

    PointF downPoint = new PointF();
    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downPoint.x = ev.getX();
                downPoint.y = ev.getY();
                // With zero or one child there is nothing to page, so the parent may still
                // intercept.
                if (getChildCount() > 1){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                float len = PointF.length(ev.getX() - downPoint.x, ev.getY() - downPoint.y);
                // Distance is Euclidean: down at (100,200) and up at (103,204) gives exactly 5,
                // which is not below 5 and so goes to ViewPager; any shorter release is consumed
                // here instead.
                if (len < 5F) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (getChildCount() > 1){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Once hidden, the parent regains interception; any other visibility blocks it. Without a
        // parent there is no interception to change.
        if (getParent() == null) {
            return;
        }
        if (visibility == GONE){
            getParent().requestDisallowInterceptTouchEvent(false);
        }else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

    }
}
