/*
 * RelativeLayout whose own height is reset to its width divided by 1.8 after normal measuring.
 */
package daltatro.inc.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LayoutWides extends RelativeLayout {
    public LayoutWides(Context context) {
        super(context);
    }
    public LayoutWides(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public LayoutWides(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super measures the children against the original specs, so only the layout's own height
        // changes: a width of 720 gives 400.
        setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / 1.8));
    }
}
