/*
 * Image view measured half as tall as it is wide, whatever height the parent offers.
 */
package daltatro.inc.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageSquareHalf extends AppCompatImageView {
    public ImageSquareHalf(Context context) {
        super(context);
    }

    public ImageSquareHalf(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageSquareHalf(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division truncates, so a width of 901 gives a height of 450; super must run
        // first so the measured width exists.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() / 2);
    }
}
