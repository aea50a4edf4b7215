/*
 * Checks the Notifications tab for user 1's four notifications, and for the empty and logged-out
 * states. The list is measured and laid out by hand before rows are read, so its view holders
 * exist. A tap on a row must start the activity or link that the notification's route names.
 */
package it.evtevan.miocpm;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Test;

import backend.AppTest;

/** J9: the Notifications tab lists the user's notifications; a tap follows the notification's route. */
public class NotificationsTest extends AppTest {

    private static RecyclerView list(App app) {
        RecyclerView list = (RecyclerView) app.view("recycler");
        // Measuring 1080 px wide and at most 4000 px tall, then laying out, makes the RecyclerView
        // create and bind its rows. Without this, findViewHolderForAdapterPosition has no holders
        // to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    private static View row(App app, int n) {
        // A row outside the laid-out height has no holder, so asking for it throws instead of
        // returning a view.
        return list(app).findViewHolderForAdapterPosition(n).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theUsersNotificationsAreListedAndATapFollowsItsRoute() throws Exception {
        loggedInAs(1);
        App app = new App().launch().tap("action_notification");
        assertEquals(4, list(app).getAdapter().getItemCount());
        View first = row(app, 0);
        assertEquals("Nuovi premi", text(first, R.id.title));
        // The date reads day/month/year, then "alle" and hours:minutes.
        assertEquals("12/03/2024 alle 10:30", text(first, R.id.date));
        assertEquals(View.VISIBLE, first.findViewById(R.id.layoutGoTo).getVisibility());
        // The first row shows its go-to section while the third row's is hidden.
        assertEquals(View.GONE, row(app, 2).findViewById(R.id.layoutGoTo).getVisibility());

        assertEquals("it.evtevan.miocpm.ObjectActivity {\"object\":\"gift\"}", Started.describe(Started.byTap(app, first)));
        assertEquals("android.intent.action.VIEW https://www.facebook.com/miocpm", Started.describe(Started.byTap(app, row(app, 1))));
    }

    @Test
    public void withoutNotificationsOrLoginItSaysWhy() throws Exception {
        App app = new App().launch().tap("action_notification");
        // Logged out, the empty panel asks the user to sign in rather than listing anything.
        assertEquals("Accedi per continuare", ((TextView) app.view("textNoResult")).getText().toString());

        loggedInAs(1);
        // An empty array for user 1 gives the no-notifications message and a list with zero rows.
        backend.data.getJSONObject("notifications").put("1", new JSONArray());
        app = new App().launch().tap("action_notification");
        assertEquals("Non hai ancora ricevuto notifiche", ((TextView) app.view("textNoResult")).getText().toString());
        assertEquals(0, list(app).getChildCount());
    }
}
