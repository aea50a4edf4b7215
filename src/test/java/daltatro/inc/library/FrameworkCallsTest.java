/*
 * Drives framework pieces straight from a test activity and checks what a caller sees: filter and
 * message dialogs, likes and lookups through Discovery, device registration, list and review
 * adapters, image loading and the fixed-ratio views. Each test gets its activity from activity(),
 * which initializes the app database once and then builds the activity. Tests that need a user
 * call loggedInAs before acting, and idle lets queued work and callbacks finish before the checks.
 * Dialogs are reached as ShadowDialog's latest dialog, so each check must follow right after the
 * call that opened it.
 */
package daltatro.inc.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.AppTest;
import daltatro.inc.adapter.BaseAdapterList;
import daltatro.inc.adapter.BaseAdapterReview;
import daltatro.inc.databinding.Images;
import it.evtevan.miocpm.R;

/** J33: the framework facilities no screen calls yet, each as a caller would use it. */
public class FrameworkCallsTest extends AppTest {
    /**
     * Built lazily by activity(). JUnit makes a fresh test instance for each test method, so each
     * test gets its own activity.
     */
    private Activity activity;

    private Activity activity() throws Exception {
        if (activity == null) {
            // Runs before the activity is built, so every later call in the test works against an
            // initialized database.
            new DatabaseHandler(org.robolectric.RuntimeEnvironment.getApplication()).initialize();
            // An AppCompatActivity rather than a plain Activity, because the unlike confirmation
            // is an androidx AlertDialog (the test casts to it), and that dialog needs an
            // AppCompat host.
            activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        }
        return activity;
    }

    /**
     * Records each delegate call as a string, in order, so a test can compare the whole sequence
     * at once. The delegate argument of Open is ignored.
     */
    private static class Chosen implements Filter.Delegate {
        final List<String> calls = new ArrayList<>();
        public void Open(Dialog d, Filter.Delegate delegate) {
            calls.add("open");
        }
        public void Choose(int idSelected, String txtSelected) {
            calls.add("choose " + idSelected + " " + txtSelected);
        }
        public void Clear() {
            calls.add("clear");
        }
        public void Done() {
            calls.add("done");
        }
    }

    @Test
    public void filterDialogsReachChoose() throws Exception {
        Chosen chosen = new Chosen();
        // The date filter gets its current value as text and the picker opens on it. DatePicker
        // months start at zero, so November 2024 shows as month 10.
        new Filter(activity(), chosen, "date", "2024-11-20", null);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(10, picker.getDatePicker().getMonth());
        // Month 2 is March. Confirming sends the zero-padded "2025-03-05" to Choose with id 0,
        // followed by Done.
        picker.updateDate(2025, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's callbacks run before the next filter opens a newer latest dialog.
        idle();
        // An "attivita" filter with no current value. Confirming its dialog sends Choose with id 0
        // and an empty text, and no Done follows it in the expected list.
        new Filter(activity(), chosen, "attivita", "", null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals(List.of("choose 0 2025-03-05", "done", "choose 0 "), chosen.calls);
    }

    /**
     * A "dialog_error" Diag whose delegate does nothing, so the tests see only the dialog's own
     * view changes.
     */
    private Diag errorDialog() throws Exception {
        return new Diag(activity(), new Diag.Delegate() {
            public void Open(Dialog d, daltatro.inc.databinding.Core c, Diag.Delegate delegate) {
            }
            public void Confirm() {
            }
            public void Done() {
            }
            public void Close() {
            }
        }, "dialog_error", null);
    }

    @Test
    public void diagRelabelsItsDoneButton() throws Exception {
        // setDone changes the text of the done view. The check reads that text from the dialog
        // that is showing.
        errorDialog().setDone("Chiudi");
        assertEquals("Chiudi", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.done)).getText().toString());
    }

    @Test
    public void diagHidesAnEmptyMessage() throws Exception {
        // An empty message hides the message view as GONE, so it takes no space, instead of
        // leaving an empty line.
        errorDialog().setMessage("");
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.message).getVisibility());
    }

    @Test
    public void discoveryLikeTogglesOnTheServer() throws Exception {
        loggedInAs(1);
        CheckBox like = new CheckBox(activity());
        // The box is ticked before likeIt, as a user's tap would leave it. likeIt reads that state
        // to tell a like from an unlike.
        like.setChecked(true);
        new Discovery(activity(), "attivita", "201").likeIt(like);
        // After idle the server's liked list for this place holds user 1, and the tick stays.
        idle();
        assertTrue(like.isChecked());
        assertEquals("[1]", place201().getJSONArray("liked").toString());

        // Unticking asks for confirmation first. Only the positive button sends the unlike, after
        // which the liked list is empty.
        like.setChecked(false);
        new Discovery(activity(), "attivita", "201").likeIt(like);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(like.isChecked());
        assertEquals(0, place201().getJSONArray("liked").length());
    }

    @Test
    public void discoveryGetReturnsTheItemLookedUp() throws Exception {
        loggedInAs(1);
        // get returns the item with no idle in between. User 1's email sits under dataUser.
        JSONObject item = new Discovery(activity(), "user", "1").get();
        assertEquals("mario.rossi@example.com", item.getJSONObject("dataUser").getString("email"));
    }

    private JSONObject place201() throws Exception {
        // Position 3 of backend.data's places array, the entry the like test reads back for place
        // "201".
        return backend.data.getJSONArray("places").getJSONObject(3);
    }

    @Test
    public void discoveryLikeLoggedOutOpensTheLoginPageAndUndoesTheTick() throws Exception {
        Activity activity = activity();
        CheckBox like = new CheckBox(activity);
        like.setChecked(true);
        // Logged out, likeIt takes the tick back at once and starts the Login activity.
        new Discovery(activity, "attivita", "12").likeIt(like);
        assertFalse(like.isChecked());
        assertEquals(daltatro.inc.activity.Login.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void functionGdmRegistersTheDeviceAndStoresSiteAndUser() throws Exception {
        loggedInAs(1);
        // After initialize("login") and idle, the site settings and the user's email can be read
        // through UserFunctions, and the backend holds a device record for user 1.
        new FunctionGDM(activity()).initialize("login");
        idle();
        UserFunctions u = new UserFunctions(activity());
        assertEquals("https://www.facebook.com/miocpm", u.siteValue("linkfacebook"));
        assertEquals("mario.rossi@example.com", u.getEmail());
        JSONObject devices = backend.data.getJSONObject("devices");
        // Reads the first key of the devices object, so the check expects registration to leave a
        // single device there.
        assertEquals(1, devices.getJSONObject(devices.keys().next()).getInt("userId"));
    }

    @Test
    public void adaptersBindTheirRows() throws Exception {
        loggedInAs(1);
        // the adapters take the logged user's id from Function
        assertEquals("1", new Function(activity()).idUserLogin);
        FrameLayout parent = new FrameLayout(activity());
        // getView with no view to reuse builds a fresh coupon row, in which the item's url is
        // shown as the coupon code.
        View coupon = new BaseAdapterList(activity(), new JSONArray().put(new JSONObject()
                .put("id", "4").put("type", "coupon").put("nome", "Lavaggio gratis").put("url", "CPM-4411").put("imm", "http://127.0.0.1:8765/img/coupon.png")))
                .getView(0, null, parent);
        assertEquals("Lavaggio gratis", ((TextView) coupon.findViewById(R.id.name)).getText().toString());
        assertEquals("CPM-4411", ((TextView) coupon.findViewById(R.id.codiceCoupon)).getText().toString());
        // A review row puts commentsNickname into name and commentsTesto into desc.
        View review = new BaseAdapterReview(activity(), new JSONArray().put(new JSONObject()
                .put("idCommento", "9").put("commentsNickname", "giulia").put("commentsTesto", "Personale gentile").put("commentsAvatar", "http://127.0.0.1:8765/img/giulia.png")))
                .getView(0, null, parent);
        assertEquals("giulia", ((TextView) review.findViewById(R.id.name)).getText().toString());
        assertEquals("Personale gentile", ((TextView) review.findViewById(R.id.desc)).getText().toString());
    }

    private static JSONObject listItem(String type, String id) throws Exception {
        // The name is fixed, and the url derives from the id: id "5" gives url "CPM-5".
        return new JSONObject().put("id", id).put("type", type).put("nome", "Lavaggio gratis").put("url", "CPM-" + id).put("imm", "http://127.0.0.1:8765/img/coupon.png");
    }

    /** A ListView one row high over a BaseAdapterList of those items, showing its first row. */
    private ListView list(JSONArray items) throws Exception {
        ListView list = new ListView(activity());
        list.setAdapter(new BaseAdapterList(activity(), items));
        return scroll(list, 0);
    }

    /**
     * Makes the list exactly 1080 by 1 pixels, so only one row is laid out at a time. Selecting a
     * row before layout makes it that row, and the row shown before is handed back for reuse.
     */
    private static ListView scroll(ListView list, int row) {
        list.setSelection(row);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1);
        return list;
    }

    @Test
    public void listRowsOfTwoTypesKeepTheirOwnLayouts() throws Exception {
        // Rows 0 and 1 are coupons and row 2 is a gift. Scrolling from row 1 to row 2 offers the
        // list a coupon view, which it must not reuse for the gift.
        ListView list = scroll(list(new JSONArray().put(listItem("coupon", "4")).put(listItem("coupon", "5")).put(listItem("gift", "31"))), 1);
        // the first row's view is free again for the third
        assertNotNull(scroll(list, 2).getChildAt(0).findViewById(R.id.points));
    }

    @Test
    public void aListRowOfATypeWithoutLayoutStillShows() throws Exception {
        // A type with no layout of its own, "voucher", still yields one row rather than none.
        assertEquals(1, list(new JSONArray().put(listItem("voucher", "5"))).getChildCount());
    }

    @Test
    public void anImageWithoutAddressShowsTheLogo() throws Exception {
        ImageView image = new ImageView(activity());
        // An empty address still leaves a drawable in the view.
        Images.loadImage(image, "");
        assertNotNull(image.getDrawable());
    }

    @Test
    public void sizedViewsMeasureToTheirRatio() throws Exception {
        // Exactly 400 pixels wide and at most 2000 tall, so each view's height comes from its
        // width and not from the limit.
        int width = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST);
        View[] views = {new LayoutSquare(activity()), new LayoutSquareHalf(activity()), new LayoutWide(activity()), new LayoutWides(activity()),
                new LayoutVerticalWide(activity()), new HalfImageView(activity()), new ImageSquareHalf(activity())};
        // One expected height per view, in the same order: 400 is the width itself, 200 is half of
        // it, and 600 is one and a half times it.
        int[] heights = {400, 200, 200, 222, 600, 222, 200};
        for (int i = 0; i < views.length; i++) {
            views[i].measure(width, height);
            // The class name labels a failure with the view that measured wrong.
            assertEquals(views[i].getClass().getSimpleName(), heights[i], views[i].getMeasuredHeight());
        }
    }
}
