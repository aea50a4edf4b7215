/*
 * An ImageView that is always as tall as it is wide: it measures as usual, then replaces the
 * measured height with the measured width. The three constructors pass straight to
 * AppCompatImageView, so the view can be built in code or inflated from XML, with or without a
 * default style.
 */
package daltatro.inc.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height equals the measured width, e.g. 540 wide gives 540 tall.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
