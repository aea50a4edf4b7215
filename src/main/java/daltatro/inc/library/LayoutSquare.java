/*
 * RelativeLayout measured with its width spec passed for the height too, so it comes out square
 * whenever the width is exact.
 */
package daltatro.inc.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LayoutSquare extends RelativeLayout {
    public LayoutSquare(Context context) {
        super(context);
    }

    public LayoutSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
