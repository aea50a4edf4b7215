package it.evtevan.miocpm;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

import backend.AppTest;

/** J10: the Contacts tab: links, call, and the contact form or the prompt to set an e-mail first. */
public class ContactsTest extends AppTest {

    @Test
    public void eachButtonOpensItsLinkTheDialerOrTheContactForm() {
        App app = new App().launch().tap("action_contacts");
        assertEquals("android.intent.action.VIEW https://www.facebook.com/miocpm", Started.describe(Started.byTap(app, "facebook")));
        assertEquals("android.intent.action.VIEW https://www.instagram.com/miocpm", Started.describe(Started.byTap(app, "instagram")));
        assertEquals("android.intent.action.DIAL tel:+39 0444 123456", Started.describe(Started.byTap(app, "buttonCall")));
        assertEquals("daltatro.inc.activity.user.ContactSend {}", Started.describe(Started.byTap(app, "buttonContacts")));
    }

    @Test
    public void aClientWithoutContactEmailIsLedToTheCardHolderEditor() throws Exception {
        backend.data.getJSONArray("users").getJSONObject(0).getJSONObject("obj").getJSONObject("contacts").put("email", "");
        loggedInAs(1);
        App app = new App().launch().tap("action_contacts").tap("buttonContacts");
        assertEquals("Per poter inviare una richiesta devi prima associare una e-mail valida alla tua card.", ((TextView) app.view("message")).getText().toString());
        assertEquals("it.evtevan.miocpm.user.setting.editInfo {}", Started.describe(Started.byTap(app, "confirm")));
    }
}
