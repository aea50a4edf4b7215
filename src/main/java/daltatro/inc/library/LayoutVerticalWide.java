package daltatro.inc.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LayoutVerticalWide extends RelativeLayout {
    public LayoutVerticalWide(Context context) {
        super(context);
    }

    public LayoutVerticalWide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int width, int height) {
        // The height spec is 1.5 times the width spec, truncated by the int cast. The incoming
        // height is ignored.
        super.onMeasure(width, (int) (1.5*width));
    }
}
