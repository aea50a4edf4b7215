/*
 * Stand-in for the Android data binding runtime: the text setter the generated classes call. It
 * leaves the view alone when the text is the same, so an EditText keeps its cursor and watchers.
 */
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(old) : text != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
