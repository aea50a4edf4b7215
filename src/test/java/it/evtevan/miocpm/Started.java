package it.evtevan.miocpm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

/** What a tap starts, caught before App follows it: the pages other issues own are not opened. */
final class Started {
    private Started() {
    }

    static Intent byTap(App app, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app.current()).getNextStartedActivity();
    }

    static Intent byTap(App app, String id) {
        return byTap(app, app.view(id));
    }

    static Intent byDrawer(App app, String id) {
        NavigationView nav = (NavigationView) app.view("nav_menu");
        nav.getMenu().performIdentifierAction(app.current().getResources().getIdentifier(id, "id", app.current().getPackageName()), 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app.current()).getNextStartedActivity();
    }

    /** The title of the AlertDialog on top. */
    static String dialogTitle() {
        return ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString();
    }

    /** "class data" of a page intent, "action uri" of one that leaves the app. */
    static String describe(Intent i) {
        if (i.getComponent() != null) {
            return i.getComponent().getClassName() + " " + i.getStringExtra("data");
        }
        return i.getAction() + " " + (i.getData() != null ? i.getData() : i.getParcelableExtra(Intent.EXTRA_INTENT));
    }
}
