/*
 * Drives each account settings screen of seeded user 1 from the Menu tab, then checks both what
 * the screens show and what the backend replacement stored. Most saves go through save(), which
 * taps the Save menu item and confirms its dialog. When a field fails its check, no dialog
 * appears, so those tests tap Save alone and read the field's error. The notification topics are a
 * RecyclerView that the tests lay out by hand so its rows get bound, some in a window small enough
 * to force row views to be reused between topics.
 */
package daltatro.inc.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AppTest;
import daltatro.inc.activity.VerifyEmail;
import daltatro.inc.activity.page.Site;
import daltatro.inc.activity.user.setting.DisableAccount;
import daltatro.inc.activity.user.setting.EditEmail;
import daltatro.inc.activity.user.setting.editInfo;
import daltatro.inc.activity.user.setting.editNotify;
import daltatro.inc.library.Route;
import daltatro.inc.library.UserFunctions;
import it.evtevan.miocpm.App;
import it.evtevan.miocpm.MainActivity;
import it.evtevan.miocpm.R;

/** J22 to J30: the account settings screens, each saving on the server. */
public class SettingsTest extends AppTest {
    private UserFunctions u;

    @Before
    public void notFirstRun() {
        u = new UserFunctions(RuntimeEnvironment.getApplication());
    }

    /** Mario, logged in, on the Menu tab. */
    private App mario() throws Exception {
        // The session is stored before the launch, so the start reads it and brings the user.
        loggedInAs(1);
        return new App().launch().tap("action_menu");
    }

    private JSONObject user(int id) throws Exception {
        // Ids start at 1, entries at 0.
        return backend.data.getJSONArray("users").getJSONObject(id - 1);
    }

    private static App save(App app) {
        // The confirmation dialog comes only after the screen's own checks pass; tests that expect
        // a field error tap action_save without it.
        return app.menu("action_save").dialog(DialogInterface.BUTTON_POSITIVE);
    }

    private static String text(App app, String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private static String error(App app, String id) {
        // Null when the field shows no error, so a missing error fails an assertEquals against the
        // expected message instead of throwing.
        CharSequence error = ((TextView) app.view(id)).getError();
        return error == null ? null : error.toString();
    }

    private static String alert() {
        // Server refusals shown as an alert put their text in the dialog's standard message view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void settingsOpenEachPreferencesPage() throws Exception {
        // Each pref() taps a preference on the settings screen; back() returns to it before the
        // next.
        App app = mario().drawer("nav_setting").pref("settingnotifiche");
        assertEquals(editNotify.class, app.current().getClass());
        app.back().pref("account_disattiva");
        assertEquals(DisableAccount.class, app.current().getClass());
        app.back().pref("setting_system_notifications").pref("segnalabug");
        // Intents leaving the app are kept in order in leftApp: the system's notification settings
        // first, then the chooser started from segnalabug.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, app.leftApp.get(0).getAction());
        assertEquals(Intent.ACTION_CHOOSER, app.leftApp.get(1).getAction());
    }

    @Test
    public void notificationTopicsNeedALogin() {
        App app = new App().launch().tap("action_menu").drawer("nav_setting").pref("settingnotifiche");
        // Logged out, the topics entry keeps the settings screen open.
        assertEquals(daltatro.inc.activity.user.Settings.class, app.current().getClass());
    }

    private static SwitchCompat topic(App app, int row, String id) {
        RecyclerView list = (RecyclerView) app.view("recycler");
        // Outside a window the list has no size, so it is measured 1080 wide and up to 4000 tall
        // and laid out, which binds its rows; findViewHolderForAdapterPosition returns null for a
        // row that was not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        // The switch id is looked up by name in the app's resources.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(app.current().getResources().getIdentifier(id, "id", app.current().getPackageName()));
    }

    @Test
    public void savedTopicsComeBackOnTheNextList() throws Exception {
        App app = mario().drawer("nav_setting").pref("settingnotifiche");
        // seeded: offers with push only, gifts by e-mail only
        assertTrue(topic(app, 0, "push").isChecked());
        assertFalse(topic(app, 1, "push").isChecked());
        // Turns on e-mail for the first topic and push for the second, then saves and reopens the
        // list to read them back from the server.
        topic(app, 0, "mail").performClick();
        topic(app, 1, "push").performClick();
        save(app).pref("settingnotifiche");
        assertTrue(topic(app, 0, "mail").isChecked());
        assertTrue(topic(app, 1, "push").isChecked());
        // Choices are stored per login object and id; user 1's customer record is clienti 101.
        JSONObject choices = backend.data.getJSONObject("topics").getJSONObject("choices").getJSONObject("clienti-101");
        assertTrue(choices.getJSONObject("offers").getBoolean("email"));
        assertTrue(choices.getJSONObject("points").getBoolean("push"));
    }

    @Test
    public void savingTopicsBeforeTheyLoadIsIgnored() throws Exception {
        mario();
        // create() starts the topics request, whose reply arrives only with idle(); Save is
        // pressed before that.
        editNotify screen = Robolectric.buildActivity(editNotify.class).create().get();
        shadowOf(screen).clickMenuItem(R.id.action_save);
        idle();
        // The list still fills with the three seeded topics after the early save.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    /** Three topics after the seeded ones: news with push off, fuel with push only, stores with push and e-mail. */
    private void moreTopics() throws Exception {
        // Appends a "Novità" group of three topics, all offering e-mail, after the seeded topics.
        backend.data.getJSONObject("topics").getJSONArray("groups").put(new JSONObject().put("title", "Novità").put("data", new JSONArray()
                .put(new JSONObject().put("topic", "news").put("desc", "Novità della app").put("emailExist", true))
                .put(new JSONObject().put("topic", "fuel").put("desc", "Prezzi dei carburanti").put("emailExist", true))
                .put(new JSONObject().put("topic", "stores").put("desc", "Nuovi punti vendita").put("emailExist", true))));
        JSONObject choices = backend.data.getJSONObject("topics").getJSONObject("choices").getJSONObject("clienti-101");
        // fuel gets no stored choice; the expectations below show it with push on and e-mail off.
        choices.put("news", new JSONObject().put("push", false).put("email", false));
        choices.put("stores", new JSONObject().put("push", true).put("email", true));
    }

    /** The rows visited scrolling the topics' list down to the last and back up. */
    private static final int[] DOWN_AND_UP = {0, 1, 2, 3, 4, 5, 4, 3, 2, 1, 0};

    /** Row n of the topics' list scrolled into a window one row high, as a user's swipe brings it: push, e-mail, e-mail switch shown. */
    private static String shown(App app, int row) {
        RecyclerView list = (RecyclerView) app.view("recycler");
        list.scrollToPosition(row);
        // A window 1 pixel high holds only the scrolled-to row, so each step binds a reused row
        // view to another topic; a row keeping another topic's switches would show the wrong
        // choices.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1);
        View shown = list.findViewHolderForAdapterPosition(row).itemView;
        SwitchCompat mail = shown.findViewById(R.id.mail);
        // For example "true false true": push on, e-mail off, e-mail switch visible.
        return ((SwitchCompat) shown.findViewById(R.id.push)).isChecked() + " " + mail.isChecked() + " " + (mail.getVisibility() == View.VISIBLE);
    }

    @Test
    public void scrolledTopicsShowTheirOwnChoices() throws Exception {
        moreTopics();
        App app = mario().drawer("nav_setting").pref("settingnotifiche");
        // Expected per row, in the order offers, gifts, points, news, fuel, stores; points shows
        // its e-mail switch hidden.
        String[] choices = {"true false true", "false true true", "true false false", "false false true", "true false true", "true true true"};
        // Going down and back up binds rows 0 to 4 twice, each time on a reused view.
        for (int row : DOWN_AND_UP) {
            assertEquals("row " + row, choices[row], shown(app, row));
        }
    }

    @Test
    public void scrollingTheTopicsChangesNoChoice() throws Exception {
        moreTopics();
        App app = mario().drawer("nav_setting").pref("settingnotifiche");
        // Only scrolls; any change saved below would come from a reused row view writing another
        // topic's state.
        for (int row : DOWN_AND_UP) {
            shown(app, row);
        }
        save(app);
        JSONObject choices = backend.data.getJSONObject("topics").getJSONObject("choices").getJSONObject("clienti-101");
        String saved = "";
        for (String topic : new String[]{"offers", "gifts", "points", "news", "fuel", "stores"}) {
            saved += topic + " " + choices.getJSONObject(topic).getBoolean("push") + " " + choices.getJSONObject(topic).getBoolean("email") + ", ";
        }
        // The saved values equal the seeded and added choices, with fuel at push on, e-mail off.
        assertEquals("offers true false, gifts false true, points true false, news false false, fuel true false, stores true true, ", saved);
    }

    @Test
    public void changingThePasswordEndsTheOtherSessions() throws Exception {
        // A second session of user 1, as from another device.
        backend.data.getJSONObject("sessions").put("other-device", 1);
        App app = mario().drawer("nav_password")
                .type("oldPassword", "mario2024").type("newPassword", "nuova2024").type("ripNewPassword", "nuova2024");
        save(app);
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals("nuova2024", user(1).getString("password"));
        // Only the session that changed the password remains.
        assertEquals("{\"session-1\":1}", backend.data.getJSONObject("sessions").toString());
    }

    @Test
    public void passwordChecks() throws Exception {
        App app = mario().drawer("nav_password")
                .type("oldPassword", "mario2024").type("newPassword", "abcd").type("ripNewPassword", "abcd").menu("action_save");
        assertEquals("La password deve avere almeno 5 caratteri", error(app, "newPassword"));
        // Long enough now, but the repeat differs by one digit.
        app.type("newPassword", "nuova2024").type("ripNewPassword", "nuova2025").menu("action_save");
        assertEquals("Password non corrispondenti", error(app, "ripNewPassword"));
        // Passes the local checks with a wrong current password, so the refusal comes from the
        // server as an alert.
        save(app.type("oldPassword", "sbagliata").type("ripNewPassword", "nuova2024"));
        assertEquals("La password attuale non è corretta", alert());
        assertEquals("mario2024", user(1).getString("password"));
    }

    @Test
    public void theCustomerProfileShowsAndSavesTheServersData() throws Exception {
        App app = mario().drawer("nav_ediinfo");
        // The birth date comes from the server's customer record, in day/month/year form.
        assertEquals("12/05/1980", text(app, "datanascita"));
        // The screen saves into customer record 101, the name under info and the cell under
        // contacts, then returns to MainActivity.
        save(app.type("nome", "Marco").type("cell", "3339998888"));
        JSONObject customer = backend.data.getJSONObject("customers").getJSONObject("101");
        assertEquals("Marco", customer.getJSONObject("info").getString("name"));
        assertEquals("3339998888", customer.getJSONObject("contacts").getString("cell"));
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void theBirthDateCountryAndProvinceAreSaved() throws Exception {
        save(mario().drawer("nav_ediinfo").type("datanascita", "01/02/1981").type("nazione", "Francia").type("prov", "PD"));
        JSONObject customer = backend.data.getJSONObject("customers").getJSONObject("101");
        // The date goes back in the same form under dateBirthdayEU, and the province under
        // location.
        assertEquals("01/02/1981", customer.getJSONObject("info").getString("dateBirthdayEU"));
        assertEquals("Francia", customer.getJSONObject("info").getString("countryBirth"));
        assertEquals("PD", customer.getJSONObject("location").getString("province"));
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        App app = mario().drawer("nav_ediinfo").type("nome", "").menu("action_save");
        // The check runs before any request, so the server keeps the seeded name.
        assertEquals("Campo obbligatorio", error(app, "nome"));
        assertEquals("Mario", backend.data.getJSONObject("customers").getJSONObject("101").getJSONObject("info").getString("name"));
    }

    @Test
    public void aNewAddressMustBeConfirmed() throws Exception {
        App app = mario().drawer("nav_ediinfo").tap("editEmail");
        assertEquals(EditEmail.class, app.current().getClass());
        // An address without a domain fails the local check.
        app.type("email", "mario.rossi").menu("action_save");
        assertEquals("Indirizzo e-mail non valido", error(app, "email"));
        save(app.type("email", "mario@example.org"));
        assertEquals("mario@example.org", user(1).getString("email"));
        // The new address is marked unconfirmed on the server and mailed, VerifyEmail opens, and
        // the address is already stored locally.
        assertFalse(user(1).getBoolean("emailVerify"));
        assertEquals("mario@example.org", backend.data.getJSONArray("mails").getJSONObject(0).getString("to"));
        assertEquals(VerifyEmail.class, app.current().getClass());
        assertEquals("mario@example.org", u.getEmail());
    }

    @Test
    public void anEmptyAddressIsRefused() throws Exception {
        App app = mario().drawer("nav_ediinfo").tap("editEmail").type("email", "").menu("action_save");
        assertEquals("Indirizzo e-mail non valido", error(app, "email"));
    }

    @Test
    public void disablingLogsOutAndTheServerRefusesTheLogin() throws Exception {
        App app = mario().drawer("nav_setting").pref("account_disattiva")
                .type("oldPassword", "mario2024").type("motivo", "Non uso più la carta");
        // Disabling needs the current password; the reason is stored on the server and the user is
        // logged out.
        save(app);
        assertFalse(u.isLogged());
        assertEquals("Non uso più la carta", user(1).getString("disabledReason"));
        // Logging in again with the same credentials is refused by the server with its own
        // message.
        app.tap("action_menu").tap("buttonLogin").type("email", "mario.rossi@example.com").type("password", "mario2024").tap("signIn");
        assertEquals("Questo account è stato disattivato", text(app, "error"));
    }

    @Test
    public void aWrongPasswordDisablesNothing() throws Exception {
        // A 3-character password is refused before any request.
        App app = mario().drawer("nav_setting").pref("account_disattiva").type("oldPassword", "abc").menu("action_save");
        assertEquals("La password deve avere almeno 5 caratteri", error(app, "oldPassword"));
        save(app.type("oldPassword", "sbagliata"));
        // Here the server's refusal is a toast, not an alert, and the account stays enabled.
        assertEquals("La password non è corretta", ShadowToast.getTextOfLatestToast());
        assertTrue(u.isLogged());
        // optBoolean gives false when the server never set disabled.
        assertFalse(user(1).optBoolean("disabled"));
    }

    @Test
    public void theContactFormReachesTheServer() throws Exception {
        loggedInAs(1);
        // Logged in, the contact form fills the name and locks the e-mail field.
        App app = new App().launch().tap("action_contacts").tap("buttonContacts");
        assertEquals("Mario", text(app, "name"));
        assertFalse(app.view("email").isEnabled());
        // "ciao" has 4 characters, one under the minimum.
        app.type("text", "ciao").menu("action_send");
        assertEquals("Campo testo obbligatorio, minimo 5 caratteri", error(app, "text"));
        app.type("text", "Quanti punti servono per un premio?").menu("action_send").dialog(DialogInterface.BUTTON_POSITIVE);
        JSONObject form = backend.data.getJSONArray("forms").getJSONObject(0);
        assertEquals("Quanti punti servono per un premio?", form.getString("testo"));
        assertEquals("mario.rossi@example.com", form.getString("email"));
        // The e-mail sent is the user's, not typed, and the sender is customer record 101.
        assertEquals(101, form.getJSONObject("sender").getInt("id"));
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void theFaqPageShowsTheServersTitleAndText() {
        // Logged out, the FAQ page still opens with the server's title and text.
        App app = new App().launch().tap("action_menu").drawer("nav_faq");
        assertEquals(Site.class, app.current().getClass());
        assertEquals("Domande frequenti", ((Site) app.current()).getSupportActionBar().getTitle().toString());
        assertTrue(text(app, "testo").contains("Come raccolgo i punti?"));
    }

    @Test
    public void theProfileEditorLoadsAndSavesTheUsersData() throws Exception {
        App app = mario();
        // Route opens the screen named by its full class name; settle() lets it load.
        new Route(app.current()).goTo("daltatro.inc.activity.user.setting.editInfo");
        app.settle();
        assertEquals("Rossi", text(app, "cognome"));
        app.type("nome", "").menu("action_save");
        assertEquals("Campo obbligatorio", error(app, "nome"));
        // This editor writes to the user's own record, name and phone, not to the customer record
        // that nav_ediinfo saves.
        save(app.type("nome", "Mario Luigi").type("telefono", "0444 111222"));
        assertEquals("Mario Luigi", user(1).getString("name"));
        assertEquals("0444 111222", user(1).getString("phone"));
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void savingTheProfileBeforeItLoadsIsIgnored() throws Exception {
        mario();
        // As with topics, Save is pressed before idle() delivers the profile; afterwards the
        // fields still show the server's data.
        editInfo screen = Robolectric.buildActivity(editInfo.class).create().get();
        shadowOf(screen).clickMenuItem(R.id.action_save);
        idle();
        assertEquals("Rossi", ((TextView) screen.findViewById(R.id.cognome)).getText().toString());
    }
}
