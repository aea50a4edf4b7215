/*
 * Binding helpers for views. Two of them put HTML into a TextView, one rendered and one reduced to
 * plain text. One fades a view's visibility. Two load a remote image with Picasso into an
 * ImageView over a bundled placeholder. The rounded loader rounds the placeholder first and rounds
 * again in both Picasso callbacks, because Picasso's new drawable replaces the rounded one. All
 * methods are static and hold no state.
 */
package daltatro.inc.databinding;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Html;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import it.evtevan.miocpm.R;

public class Images {
    /**
     * A null value leaves the current text as it is. On API 24 and up the overload that takes a
     * mode is used, and FROM_HTML_MODE_LEGACY keeps the block spacing of the older one-argument
     * call.
     */
    public static void setHtmlTextValue(TextView textView, String htmlText) {
        if (htmlText == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(htmlText));
        }
    }

    public static void setHtmlRemoveTag(TextView textView, String htmlText) {
        if (htmlText == null) return;
        // Full tags go first, then a '<' left open at a line end, then the first leftover '>' with
        // everything before it on its line. Example: "<p>A&amp;B</p>" becomes " A B ".
        String text1 = htmlText.replaceAll("<(.*?)\\>", " ");
        String text2 = text1.replaceAll("<(.*?)\\\n", " ");
        String text3 = text2.replaceFirst("(.*?)\\>", " ");
        String text4 = text3.replaceAll("&nbsp;", " ");
        String text5 = text4.replaceAll("&amp;", " ");
        // Passing the stripped text through fromHtml and then toString decodes any other entities
        // and drops styling, so the view receives plain text.
        textView.setText(Html.fromHtml(text5).toString());
    }

    /**
     * The transition is begun on the root view before the change, so the visibility switch is
     * animated. INVISIBLE keeps the view's space in the layout, so the views around it do not
     * move.
     */
    public static void showHide(View view, Boolean show) {
        TransitionManager.beginDelayedTransition((ViewGroup) view.getRootView());
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The placeholder is shown and rounded at once. With a null or empty url it stays. Otherwise
     * Picasso loads the url and puts the placeholder back if the load fails.
     */
    public static void loadImage(ImageView view, String url,  int radius) {
        view.setImageResource(R.mipmap.logobk);
        setRadius(view,radius);
        if (url != null && !url.isEmpty()) {
            Picasso.with(view.getContext()).load(url)
                    .error(R.mipmap.logobk)
                    .into(view, new Callback() {
                        @Override
                        public void onSuccess() {
                            setRadius(view,radius);
                        }

                        @Override
                        public void onError() {
                            setRadius(view,radius);
                        }
                    });
        }
    }
    /**
     * radius is the corner radius in pixels.
     */
    private static void setRadius(ImageView view,int radius){
        // The view's current drawable must be a BitmapDrawable, because its bitmap is taken. Each
        // call wraps that bitmap in a new rounded drawable rather than adjusting an existing one.
        RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(view.getResources(), ((BitmapDrawable) view.getDrawable()).getBitmap());
        imageDrawable.setCornerRadius(radius);
        imageDrawable.setAntiAlias(true);
        view.setImageDrawable(imageDrawable);
    }
    /**
     * Unlike the overload above, this one applies no rounding and shows Picasso's placeholder
     * while loading. A null url also sets the placeholder directly first.
     */
    public static void loadImage(ImageView view, String url) {
        if (url == null) view.setImageResource(R.mipmap.logobk);
        // Picasso refuses an empty path; as null, it shows the placeholder.
        Picasso.with(view.getContext()).load(url == null || url.trim().isEmpty() ? null : url)
                .placeholder(R.mipmap.logobk)
                .error(R.mipmap.logobk)
                .into(view, new Callback() {
                    // Both callbacks are empty, so a failed load just leaves the error image in
                    // place.
                    @Override
                    public void onSuccess() {}

                    @Override
                    public void onError() {}
                });
    }
}
