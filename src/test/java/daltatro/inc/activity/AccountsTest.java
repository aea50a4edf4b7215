/*
 * Checks the account screens through App's taps and typing against the backend replacement, then
 * reads both the server's data and what UserFunctions stored. login() walks from the Menu tab to
 * the login form and signs in. user(id) reads the server's users array, whose entries start at 0
 * while user ids start at 1. Logging in as the seeded unverified user lands on VerifyEmail, which
 * the e-mail confirmation and expired-session tests build on.
 */
package daltatro.inc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.AppTest;
import daltatro.inc.library.UserFunctions;
import it.evtevan.miocpm.App;
import it.evtevan.miocpm.MainActivity;

/** J3 to J6: logging in, registering, verifying the e-mail, logging out and an expired session. */
public class AccountsTest extends AppTest {
    private UserFunctions u;

    @Before
    public void notFirstRun() {
        u = new UserFunctions(RuntimeEnvironment.getApplication());
    }

    private JSONObject user(int id) throws Exception {
        // For example, id 4 reads index 3, the entry the registration test expects the new account
        // to take.
        return backend.data.getJSONArray("users").getJSONObject(id - 1);
    }

    private App login(String email, String password) {
        // Each call launches the app anew, so the test starts from MainActivity.
        return new App().launch().tap("action_menu").tap("buttonLogin")
                .type("email", email).type("password", password).tap("signIn");
    }

    @Test
    public void loggingInStartsTheAppAsThatUser() {
        App app = login("mario.rossi@example.com", "mario2024");
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals("Mario Rossi", u.getFullName());
        assertEquals("2900000001017", u.getCard().optString("ean"));
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndStoresNothing() {
        App app = login("mario.rossi@example.com", "mario2025");
        // A refused login keeps the form open.
        assertEquals(Login.class, app.current().getClass());
        TextView error = (TextView) app.view("error");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("E-mail o password non corretti", error.getText().toString());
        assertFalse(u.isLogged());
    }

    @Test
    public void registeringCreatesAUserWhoMustConfirmTheAddress() throws Exception {
        App app = new App().launch().tap("action_menu").tap("buttonRegister")
                .type("name", "Anna").type("surname", "Verdi").type("email", "anna.verdi@example.com").type("password", "anna2024")
                .tap("signUp");
        JSONObject user = user(4);
        assertEquals("anna.verdi@example.com", user.getString("email"));
        assertEquals("anna2024", user.getString("password"));
        // The new user's id is stored at once, before the address is confirmed.
        assertEquals(4, u.getUserId());
        assertEquals("anna.verdi@example.com", backend.data.getJSONArray("mails").getJSONObject(0).getString("to"));
        // the site requires a verified address
        assertEquals(VerifyEmail.class, app.current().getClass());
    }

    @Test
    public void registeringATakenAddressShowsTheServersError() {
        App app = new App().launch().tap("action_menu").tap("buttonRegister")
                .type("name", "Mario").type("surname", "Rossi").type("email", "mario.rossi@example.com").type("password", "altra2024")
                .tap("signUp");
        // The taken address is refused by the server, whose message appears as given.
        assertEquals("Esiste già un account con questa e-mail", ((TextView) app.view("error")).getText().toString());
        assertFalse(u.isLogged());
    }

    @Test
    public void anUnverifiedUserConfirmsTheAddress() throws Exception {
        App app = login("giulia.bianchi@example.com", "giulia2024");
        assertEquals(VerifyEmail.class, app.current().getClass());
        // reSend asks the server to mail the link again and shows the row holding verify2.
        app.tap("reSend");
        assertEquals(View.VISIBLE, ((View) app.view("verify2").getParent()).getVisibility());
        assertEquals("giulia.bianchi@example.com", backend.data.getJSONArray("mails").getJSONObject(0).getString("to"));
        // Checking before the link is opened leaves the screen in place, since the server still
        // has the address unconfirmed.
        app.tap("verify2");
        assertEquals(VerifyEmail.class, app.current().getClass());
        // the link in the mail marks the address as confirmed
        app.browse(backend.data.getJSONArray("mails").getJSONObject(0).getString("link"));
        app.tap("verify2");
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(u.getEmailVerified());
    }

    @Test
    public void logoutLeavesNoUserStored() throws Exception {
        loggedInAs(1);
        // Logout asks for confirmation; the positive button ends the session and returns to
        // MainActivity.
        App app = new App().launch().tap("action_menu").drawer("nav_logout").dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainActivity.class, app.current().getClass());
        assertFalse(u.isLogged());
        app.tap("action_menu");
        // The Menu tab offers the login button again.
        assertEquals(View.VISIBLE, app.view("buttonLogin").getVisibility());
    }

    @Test
    public void anExpiredSessionRestartsLoggedOut() throws Exception {
        App app = login("giulia.bianchi@example.com", "giulia2024");
        // Emptying the server's sessions makes the stored hash unknown, as if it had expired; the
        // next request, reSend, gets the "Sessione scaduta" dialog.
        backend.data.put("sessions", new JSONObject());
        app.tap("reSend");
        assertEquals("Sessione scaduta", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        // Closing it restarts the app logged out, with the site data still available.
        app.tap("done");
        assertEquals(MainActivity.class, app.current().getClass());
        assertFalse(u.isLogged());
        assertNotNull(u.getObjSite());
    }
}
