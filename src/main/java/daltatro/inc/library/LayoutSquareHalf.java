package daltatro.inc.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LayoutSquareHalf extends RelativeLayout {
    public LayoutSquareHalf(Context context) {
        super(context);
    }

    public LayoutSquareHalf(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int width, int height) {
        // The height spec is derived from the width spec divided by two. The incoming height spec
        // is ignored.
        super.onMeasure(width, width/2);
    }
}
