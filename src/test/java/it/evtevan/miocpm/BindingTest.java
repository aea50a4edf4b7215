/*
 * Inflates app layouts through data binding under Robolectric and checks both the generated
 * classes and live updates from Core. The first test walks the R.layout fields by reflection,
 * keeps those with a generated BindingImpl, binds a fresh Core to each and counts them. The other
 * two tests bind one layout, change the Core, idle the main looper and read the views back.
 */
package it.evtevan.miocpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import daltatro.inc.databinding.Core;
import it.evtevan.miocpm.databinding.ActivityMainHomePanelAmountBinding;
import it.evtevan.miocpm.databinding.NoResultsBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * Created, started and resumed once per test instance, so each test inflates into a fresh host
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Every layout the mapper names binds to its committed class, e.g. activity_main_home to ActivityMainHomeBindingImpl. */
    @Test
    public void everyMappedLayoutBindsToItsClass() throws Exception {
        int count = 0;
        for (Field f : R.layout.class.getFields()) {
            String name = f.getName();
            String camel = camel(name);
            Class<?> impl;
            try {
                // For activity_main_home this looks up ActivityMainHomeBindingImpl; plain layouts
                // have no such class and are skipped without being counted.
                impl = Class.forName("it.evtevan.miocpm.databinding." + camel + "BindingImpl");
            } catch (ClassNotFoundException e) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), f.getInt(null), null, false);
            assertNotNull(name, binding);
            assertEquals(name, impl, binding.getClass());
            // Layouts with no core variable get false back from setVariable and are still checked.
            binding.setVariable(it.evtevan.miocpm.BR.core, new Core(activity));
            // Evaluating the expressions now makes any binding that fails on a new Core fail
            // inside this test.
            binding.executePendingBindings();
            count++;
        }
        // Counts only the layouts that passed every check, so adding or removing a bound layout
        // changes this total.
        assertEquals(43, count);
    }

    @Test
    public void aCoreChangeShowsOnScreen() {
        NoResultsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.no_results, null, false);
        Core core = new Core(activity);
        binding.setCore(core);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.getRoot().getVisibility());

        core.setError(true, "Nessun premio trovato");
        // Changes to an observed Core are rebound on a later main-looper pass, so the looper is
        // idled before the view is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.getRoot().getVisibility());
        assertEquals("Nessun premio trovato", binding.textNoResult.getText().toString());

        // With busy set, the view goes back to GONE although the error is still set.
        core.setBusy(true);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.getRoot().getVisibility());
    }

    @Test
    public void pointsSetAsTextShowOnScreen() {
        ActivityMainHomePanelAmountBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_main_home_panel_amount, null, false);
        Core core = new Core(activity);
        binding.setCore(core);
        binding.executePendingBindings();
        core.setPointsString("120");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("120", binding.amount.getText().toString());
    }

    /**
     * Turns activity_main_home into ActivityMainHome; every part between underscores must be
     * non-empty, because charAt(0) is read from each.
     */
    private static String camel(String name) {
        StringBuilder s = new StringBuilder();
        for (String part : name.split("_")) {
            s.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return s.toString();
    }
}
