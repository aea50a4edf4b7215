/*
 * Adds nothing to LayoutWide but two constructors that pass the context and XML attributes
 * straight through, so layouts can inflate it by this name.
 */
package daltatro.inc.library;

import android.content.Context;
import android.util.AttributeSet;

public class WideLayout extends LayoutWide {
    public WideLayout(Context context) {
        super(context);
    }

    public WideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
