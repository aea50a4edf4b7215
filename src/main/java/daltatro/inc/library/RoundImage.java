/*
 * Draws an image view clipped to a rounded rectangle with a fixed corner radius of 500 on both
 * axes. On each draw it fills that shape with its own Paint, clips the canvas to the same shape
 * and lets AppCompatImageView draw the image inside it. For a square view under 1000 pixels a
 * side, the shape becomes a circle.
 */
package daltatro.inc.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImage extends AppCompatImageView {

    private Bitmap background;
    private Paint paint;

    public RoundImage(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);

        // load the bitmap
        loadBitmap();
    }

    /**
     * Keeps the bitmap only when the drawable is a BitmapDrawable; otherwise background keeps its
     * previous value.
     */
    public void loadBitmap() {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            background = ((BitmapDrawable)drawable).getBitmap();
        }
    }

    public RoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);

        // load the bitmap
        loadBitmap();
    }

    public RoundImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * The fill uses paint, which never gets a color here, so the Paint default shows wherever the
     * image is transparent. A new Path is built on every draw from the current width and height.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        paint.setAntiAlias(true);

        int w = this.getWidth();
        int h =  this.getHeight();

        RectF rect = new RectF(0, 0, w, h);
        canvas.drawRoundRect(rect, 500, 500, paint);

        clipPath.addRoundRect(rect, 500, 500, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
