/*
 * Loads a content page whose JSON "data" intent extra supplies a "label", and shows the page's
 * title and text. onCreate builds the Function, Route and Res helpers, inflates "page_site" and
 * installs the toolbar. It then posts the label to the menu-list endpoint. The POST callbacks
 * carry the rest: Loading shows the spinner, and Finish hides it and fills the toolbar title and
 * the "testo" view from the first returned record. The home arrow and the back key both close the
 * screen.
 */
package daltatro.inc.activity.page;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import daltatro.inc.library.Function;
import daltatro.inc.library.POST;
import daltatro.inc.library.Res;
import daltatro.inc.library.Route;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Site extends AppCompatActivity {

    public Context context;
    Function function;
    private Res res;
    private Route route;
    private Toolbar toolbar;
    private ProgressBar busy;
    /**
     * Holds the parsed intent extra; only its "label" key is read here.
     */
    private JSONObject dataIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        function = new Function(context);
        route  = new Route(context);
        res = new Res(context);

        setContentView(res.getLayoutId("page_site"));
        toolbar = (Toolbar) findViewById(res.getViewId("toolbar"));
        setSupportActionBar(toolbar);

        // The action bar cannot be null here, because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // setStatusBarColor exists only from Lollipop, and it has no visible effect unless
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(res.getColor("colorPrimaryDark"));
        }

        busy = (ProgressBar) findViewById(res.getViewId("busy"));
        HashMap<String, Object> data = new HashMap<>();
        // If the extra is not valid JSON or has no "label", the exception is only printed. "data"
        // then stays empty and the request below is still sent without a label.
        try {
            this.dataIntent = new JSONObject(getIntent().getStringExtra("data"));
            data.put("label", this.dataIntent.getString("label"));
        } catch (JSONException e) {  e.printStackTrace();  }


        // The URL is the ROOT and URLJSON resource strings followed by "paneladmin/menu-list.php".
        // execute() starts the request, and its callbacks run the UI updates.
        new POST(
                context,
                new POST.AsyncResponse() {
                    @Override
                    public void Loading() {
                        busy.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void Success(JSONObject result) {   }
                    @Override
                    public void Error(JSONObject result, String type, String message, int status) {}
                    @Override
                    public void Finish(JSONObject result) {
                        // Hides the spinner that Loading made visible.
                        busy.setVisibility(View.GONE);
                        Log.d("HTTP_LOG", "......................................................");
                        Log.d("HTTP_LOG", String.valueOf(result));
                        Log.d("HTTP_LOG", ".......................................................");
                        // A null result leaves the page empty. The expected shape is
                        // {"data":[{"title":…,"html":…}]}, and only element 0 is used. An empty
                        // array or a missing key throws a JSONException, which is caught, so the
                        // views keep their previous content.
                        if (result != null) {
                            try {
                                JSONObject single = result.getJSONArray("data").getJSONObject(0);
                                toolbar.setTitle(single.getString("title"));
                                TextView text = (TextView) findViewById(res.getViewId("testo"));
                                // Html.fromHtml turns the markup into a Spanned. Concatenating it
                                // with "\n" calls toString(), so the view receives the plain text
                                // of the HTML after a leading newline.
                                text.setText("\n" + Html.fromHtml(single.getString("html")));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
                , res.getString("ROOT") + res.getString("URLJSON") + "paneladmin/" + "menu-list.php", data)
                .execute();

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the toolbar closes this page.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, but the event is still passed to super, whose return value
        // is reported.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
