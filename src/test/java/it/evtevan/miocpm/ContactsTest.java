/*
 * Checks the Contacts tab: the intent each button sends, and, for a card holder with no e-mail,
 * the path through editInfo that sets one and then opens ContactSend. The first test compares the
 * strings Started builds from each tap, and the second logs in as client 3.
 */
package it.evtevan.miocpm;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;

import backend.AppTest;
import daltatro.inc.activity.user.ContactSend;
import it.evtevan.miocpm.user.setting.editInfo;

/** J10: the Contacts tab: links, call, and the contact form or the prompt to set an e-mail first. */
public class ContactsTest extends AppTest {

    @Test
    public void eachButtonOpensItsLinkTheDialerOrTheContactForm() {
        // No one is logged in here, so the form button opens ContactSend directly.
        App app = new App().launch().tap("action_contacts");
        assertEquals("android.intent.action.VIEW https://www.facebook.com/miocpm", Started.describe(Started.byTap(app, "facebook")));
        assertEquals("android.intent.action.VIEW https://www.instagram.com/miocpm", Started.describe(Started.byTap(app, "instagram")));
        assertEquals("android.intent.action.DIAL tel:+39 0444 123456", Started.describe(Started.byTap(app, "buttonCall")));
        assertEquals("daltatro.inc.activity.user.ContactSend {}", Started.describe(Started.byTap(app, "buttonContacts")));
    }

    @Test
    public void aCardHolderWithoutEmailSetsItInTheCardDataAndThenWritesToUs() throws Exception {
        loggedInAs(3);
        App app = new App().launch().tap("action_contacts").tap("buttonContacts");
        // Client 3's card has no e-mail, so the form is replaced by this prompt.
        assertEquals("Per poter inviare una richiesta devi prima associare una e-mail valida alla tua card.", ((TextView) app.view("message")).getText().toString());
        app.tap("confirm");
        assertEquals(editInfo.class, app.current().getClass());
        app.type("email", "luca.ferrari@example.com").menu("action_save").dialog(DialogInterface.BUTTON_POSITIVE);
        // The address is saved on the card stored under client 3's card number.
        assertEquals("luca.ferrari@example.com", backend.data.getJSONObject("cards").getJSONObject("2900000001031").getString("email"));

        // saving a new address restarts the app, which now has it
        assertEquals(MainActivity.class, app.current().getClass());
        app.tap("action_contacts").tap("buttonContacts");
        assertEquals(ContactSend.class, app.current().getClass());
    }
}
