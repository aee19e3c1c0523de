package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Stand-in for FancyButton (mehdi.sakout.fancybuttons, not served): a layout used as a button, its
 * label (the views the layout puts inside) centred.
 */
public class FancyButton extends LinearLayout {

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        // Unlike the library's FancyButton, this stub ignores the styling attributes in attrs.
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
