/*
 * Settings screen built from the "pref_notification" XML. A single click listener serves four
 * keyed preferences: bug reporting through Function, two in-app settings screens opened by class
 * name through Route, and the OS notification page for this package. On Android O and later, the
 * system-notification entry gets that listener; on earlier versions the ringtone preference
 * instead has its summary kept in step with its value. Both listeners use the Core created in
 * onCreate, so they must not fire before onCreate has run.
 */
package daltatro.inc.activity.user;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.RingtonePreference;
import android.provider.Settings;
import android.text.TextUtils;

import daltatro.inc.databinding.Core;

public class preferenceFragment extends PreferenceFragment {
    Core core;
    Context context;
    /**
     * Returns false, so each click is reported as not handled and any default action the
     * preference has still runs.
     */
    private Preference.OnPreferenceClickListener preferenceClickListener = new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            if (preference.getKey().equals("segnalabug")) {
                core.getFunction().segnalaBug();
            } else if (preference.getKey().equals("account_disattiva")) {
                core.getRoute().goTo("daltatro.inc.activity.user.setting.DisableAccount", null);
            } else if (preference.getKey().equals("settingnotifiche")) {
                core.getRoute().goTo("daltatro.inc.activity.user.setting.editNotify", null);
            } else if (preference.getKey().equals("setting_system_notifications")) {
                // ACTION_APP_NOTIFICATION_SETTINGS together with EXTRA_APP_PACKAGE opens this
                // app's page in system settings. The action exists only from API 26, which is why
                // onCreate wires this key only on O and later.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                startActivity(intent);
            }
            return false;
        }
    };

    /**
     * Turns a stored value into readable summary text based on the preference type. It returns
     * true so the new value is accepted and saved.
     */
    private Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            String stringValue = value.toString();


            if (preference instanceof ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                ListPreference listPreference = (ListPreference) preference;
                // findIndexOfValue gives -1 when the value is not among the entry values; the
                // summary is then cleared.
                int index = listPreference.findIndexOfValue(stringValue);

                // Set the summary to reflect the new value.
                preference.setSummary(
                        index >= 0
                                ? listPreference.getEntries()[index]
                                : null);
            } else if (preference instanceof RingtonePreference) {
                // For ringtone preferences, look up the correct display value
                // using RingtoneManager.
                if (TextUtils.isEmpty(stringValue)) {
                    // An empty value is how a RingtonePreference records the "Silent" choice, so
                    // the localized silent label is shown instead.
                    preference.setSummary(core.getRes().getString("pref_ringtone_silent"));

                } else {
                    // getRingtone returns null when the URI cannot be resolved, for example after
                    // the sound has been removed. In that case the summary is cleared.
                    Ringtone ringtone = RingtoneManager.getRingtone(
                            preference.getContext(), Uri.parse(stringValue));

                    if (ringtone == null) {
                        preference.setSummary(null);
                    } else {
                        // Set the summary to reflect the new ringtone display
                        // name.
                        String name = ringtone.getTitle(preference.getContext());
                        preference.setSummary(name);
                    }
                }

            } else {
                // Any other preference type shows its raw value.
                preference.setSummary(stringValue);
            }
            return true;
        }

        public boolean onPreferenceClick(Preference preference, Object value) {

                core.getFunction().segnalaBug();

            return true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        core = new Core(context);
        // The XML id is looked up through Core, so Core has to be built on the line above.
        addPreferencesFromResource(core.getRes().getXmlId("pref_notification"));


        // Newer systems manage sounds per notification channel, so they get the link to system
        // settings. Older ones get the in-app ringtone preference.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            findPreference("setting_system_notifications").setOnPreferenceClickListener(preferenceClickListener);
        } else {
            bindPreferenceSummaryToValue(findPreference("notifications_ringtone"));
        }

        findPreference("segnalabug").setOnPreferenceClickListener(preferenceClickListener);
        findPreference("settingnotifiche").setOnPreferenceClickListener(preferenceClickListener);
        findPreference("account_disattiva").setOnPreferenceClickListener(preferenceClickListener);

        // Editing notifications is possible only while logged in. Otherwise the entry is greyed
        // out and its click never reaches the listener.
        findPreference("settingnotifiche").setEnabled(core.getLogged());

        setHasOptionsMenu(true);


    }


    /**
     * Attaches the summary listener and then calls it once with the currently stored string,
     * defaulting to "". The summary is therefore correct before any change; for example, a stored
     * "" shows the silent label right away.
     */
    private void bindPreferenceSummaryToValue(Preference preference) {
        preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);

        sBindPreferenceSummaryToValueListener.onPreferenceChange(preference,
                PreferenceManager
                        .getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }

}
