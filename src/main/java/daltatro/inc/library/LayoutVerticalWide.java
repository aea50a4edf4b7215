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
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is 1.5 times the width's size; the incoming height spec is ignored.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * 1.5), MeasureSpec.EXACTLY));
    }
}
