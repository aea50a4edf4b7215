package it.evtevan.miocpm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the app in Robolectric as a user sees it: starts the launcher activity, follows every
 * activity the app starts (and drops the ones it finishes), and, when asked, saves a PNG of each
 * screen. Intents that leave the app (links, dialer, chooser) are recorded, not followed.
 */
public class App {
    private final Application application = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<String> started = new ArrayList<>();
    public final List<Intent> leftApp = new ArrayList<>();
    private final List<Intent> pending = new ArrayList<>();
    private final File screens;
    private final PrintStream log;
    private int shot;

    /** screens: where to save a PNG of each screen, or null for none. */
    public App(File screens, PrintStream log) {
        this.screens = screens;
        this.log = log;
        if (screens != null) {
            screens.mkdirs();
        }
    }

    public App() {
        this(null, null);
    }

    public App launch() {
        return start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
    }

    public App start(Intent intent) {
        open(intent);
        settle();
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper until no activity is started or finished any more. */
    public App settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            boolean changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    stack.remove(i);
                    c.pause().stop().destroy();
                    changed = true;
                }
            }
            Intent next = nextStarted();
            if (next != null) {
                open(next);
                changed = true;
            }
            if (!changed) {
                break;
            }
        }
        return this;
    }

    /** The oldest intent started and not yet opened (Robolectric hands out the newest first). */
    private Intent nextStarted() {
        List<Intent> fresh = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(application).getNextStartedActivity()) != null) {
            fresh.add(0, i);
        }
        pending.addAll(fresh);
        return pending.isEmpty() ? null : pending.remove(0);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            say("the system asks for " + Arrays.toString(intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + " (permission:grant|deny)");
            return;
        }
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(application.getPackageName())) {
            leftApp.add(intent);
            say("leaves the app: " + intent);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) {
                c.pause().stop().destroy();
            }
            stack.clear();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        started.add(intent.getComponent().getShortClassName());
        say("started " + intent.getComponent().getClassName() + (intent.hasExtra("data") ? " data=" + intent.getStringExtra("data") : ""));
        screenshot();
    }

    /** A link opened outside the app, as from the user's mail: a GET of the URL, whose page is printed. */
    public App browse(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            say(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(url, e);
        }
        return settle();
    }

    public App back() {
        current().onBackPressed();
        return settle();
    }

    public View view(String idName) {
        int id = application.getResources().getIdentifier(idName, "id", application.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (found == null) {
            found = current().findViewById(id);
        }
        if (found == null) {
            throw new AssertionError("no view " + idName + " in " + current().getClass().getSimpleName());
        }
        return found;
    }

    /** A click on the view with that id, in the dialog on top if one shows it. */
    public App tap(String idName) {
        view(idName).performClick();
        return settle();
    }

    public App type(String idName, String text) {
        ((android.widget.TextView) view(idName)).setText(text);
        return this;
    }

    /** The view on screen that shows that text, or null. */
    public View showing(String text) {
        List<View> views = new ArrayList<>();
        views.add(current().getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof android.widget.TextView && v.isShown() && ((android.widget.TextView) v).getText().toString().equals(text)) {
                return v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int c = 0; c < ((android.view.ViewGroup) v).getChildCount(); c++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(c));
                }
            }
        }
        return null;
    }

    /** A click on the view on screen that shows that text (a button without an id, say). */
    public App tapText(String text) {
        View view = showing(text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in " + current().getClass().getSimpleName());
        }
        view.performClick();
        return settle();
    }

    /** Pulls down the SwipeRefreshLayout with that id, as a user's swipe does: its refresh listener runs. */
    public App pull(String idName) {
        try {
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(view(idName))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /**
     * Answers the system's permission dialog as a user would: grants (or denies) the permissions
     * the activity on top asked for, and hands it the answer.
     */
    public App permission(boolean grant) {
        Activity asking = current();
        ShadowActivity.PermissionsRequest asked = shadowOf(asking).getLastRequestedPermission();
        if (asked == null) {
            throw new AssertionError("no permission asked by " + asking.getClass().getSimpleName());
        }
        if (grant) {
            shadowOf(application).grantPermissions(asked.requestedPermissions);
        } else {
            shadowOf(application).denyPermissions(asked.requestedPermissions);
        }
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        return settle();
    }

    /** The options menu item with that id. */
    public App menu(String idName) {
        int id = application.getResources().getIdentifier(idName, "id", application.getPackageName());
        shadowOf(current()).clickMenuItem(id);
        return settle();
    }

    /** A click on row n of the RecyclerView (or ListView, in the dialog on top if one shows it) with that id. */
    public App row(String recyclerId, int n) {
        if (view(recyclerId) instanceof android.widget.AbsListView) {
            android.widget.AbsListView rows = (android.widget.AbsListView) view(recyclerId);
            rows.performItemClick(rows.getAdapter().getView(n, null, rows), n, n);
            return settle();
        }
        rowView(recyclerId, n).performClick();
        return settle();
    }

    /** Row n of the RecyclerView with that id, laid out as on screen. */
    public View rowView(String recyclerId, int n) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view(recyclerId);
        list.scrollToPosition(n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /** A search typed into the search box of the toolbar's menu and submitted. */
    public App search(String text) {
        android.view.MenuItem item = ((androidx.appcompat.widget.Toolbar) view("toolbar")).getMenu().findItem(application.getResources().getIdentifier("action_search", "id", application.getPackageName()));
        item.expandActionView();
        ((androidx.appcompat.widget.SearchView) item.getActionView()).setQuery(text, true);
        return settle();
    }

    /** The item with that id of the NavigationView (drawer menu) on screen. */
    public App drawer(String idName) {
        int id = application.getResources().getIdentifier(idName, "id", application.getPackageName());
        com.google.android.material.navigation.NavigationView nav = (com.google.android.material.navigation.NavigationView) view("nav_menu");
        nav.getMenu().performIdentifierAction(id, 0);
        return settle();
    }

    /** A click on the preference with that key, in the PreferenceFragment on screen. */
    @SuppressWarnings("deprecation")
    public App pref(String key) {
        for (android.app.Fragment f : current().getFragmentManager().getFragments()) {
            if (!(f instanceof android.preference.PreferenceFragment)) {
                continue;
            }
            android.preference.PreferenceScreen screen = ((android.preference.PreferenceFragment) f).getPreferenceScreen();
            for (int i = 0; i < screen.getRootAdapter().getCount(); i++) {
                if (screen.getRootAdapter().getItem(i) == screen.findPreference(key)) {
                    screen.onItemClick(null, null, i, 0);
                }
            }
        }
        return settle();
    }

    /** A button of the AlertDialog on top: DialogInterface.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL. */
    public App dialog(int which) {
        android.app.AlertDialog legacy = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) latest).getButton(which).performClick();
        } else {
            legacy.getButton(which).performClick();
        }
        return settle();
    }

    public void say(String line) {
        if (log != null) {
            log.println(line);
        }
    }

    /** Saves the current screen, and the dialog on top if one shows, as PNG files. */
    public App screenshot() {
        if (screens == null || current() == null) {
            return this;
        }
        shadowOf(Looper.getMainLooper()).idle();
        String name = current().getClass().getSimpleName();
        save(current().getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
        return this;
    }

    /** Lays the window out as its next frame would, so that what the step changed is drawn where it goes. */
    private static void layOut(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        if (w > 0 && h > 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        } else {
            android.util.DisplayMetrics screen = view.getResources().getDisplayMetrics();
            view.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
        }
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(), view.getTop() + view.getMeasuredHeight());
    }

    private void save(View view, String name) {
        layOut(view);
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        say("screen " + file.getPath());
    }
}
