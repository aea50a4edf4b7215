/*
 * Image view that takes its measured width as its height and shrinks its width to that value
 * divided by 2.5.
 */
package daltatro.inc.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageVerticalWide extends AppCompatImageView {
    public ImageVerticalWide(Context context) {
        super(context);
    }

    public ImageVerticalWide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageVerticalWide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both values derive from the first measured width: 500 gives a width of 200 and a height
        // of 500.
        setMeasuredDimension((int) (getMeasuredWidth()/2.5), getMeasuredWidth());
    }
}
