/*
 * Image view whose height follows its width at a 1.8 ratio, whatever height it is offered.
 */
package daltatro.inc.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class HalfImageView extends AppCompatImageView {
    public HalfImageView(Context context) {
        super(context);
    }

    public HalfImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HalfImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is the width divided by 1.8, truncated: a width of 900 gives 500. super runs
        // first so getMeasuredWidth holds the width.
        setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / 1.8));
    }
}
