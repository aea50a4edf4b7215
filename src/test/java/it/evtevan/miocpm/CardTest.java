/*
 * Drives the logged-in client through movements, the statement PDF, card holder data and the card
 * QR code, against a fixture held in backend.data. Each test edits that JSON before launching App,
 * then walks the screens by view id. It then reads back the views, the intents that left the app,
 * or the fixture after a save. The @Before login as client 1 runs before every test, so every
 * screen here sees a signed-in user.
 */
package it.evtevan.miocpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.AppTest;
import daltatro.inc.activity.user.Card;
import it.evtevan.miocpm.user.setting.editInfo;

/** J19 movements and statement, J20 card holder data, J21 your card: a client logged in from the start. */
public class CardTest extends AppTest {
    /**
     * Set by each test when it launches; text() reads from it, so it must be set first.
     */
    private App app;

    @Before
    public void mario() throws Exception {
        loggedInAs(1);
    }

    private JSONObject user() throws Exception {
        // The first fixture user, whose obj and card fields the tests change to alter what the
        // logged-in client sees.
        return backend.data.getJSONArray("users").getJSONObject(0);
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void receiptsListTheActiveCampaignAndDownloadTheStatement() throws Exception {
        app = new App().launch().tap("buttonReceipts");
        assertEquals(MovimentiActivity.class, app.current().getClass());
        // Three movements for the active campaign; row 0 opens the detail read below, and done
        // closes it.
        assertEquals(3, ((RecyclerView) app.view("recycler")).getAdapter().getItemCount());
        app.row("recycler", 0);
        assertEquals("20/04/2025 12:03", text("date"));
        assertEquals("Mio CPM Vicenza Ovest\nViale del Mercato Nuovo 12, Vicenza", text("pdv"));
        assertEquals("Gasolio", text("product"));
        assertEquals("Sconto fedelta", text("causal"));
        assertEquals("2900000001017", text("eancard"));
        app.tap("done");

        app.menu("action_download");
        // The download asks for a choice in a dialog, and item 0 is picked.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 0, 0);
        app.settle();
        // The last intent that left the app carries the viewer intent in EXTRA_INTENT: a PDF type
        // on a content URI.
        Intent viewer = app.leftApp.get(app.leftApp.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", viewer.getType());
        assertEquals("content", viewer.getData().getScheme());
        File pdf = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "estratto-2900000001017.pdf");
        // ISO-8859-1 maps each byte to one char, so the binary PDF can be searched as text.
        String saved = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(saved.startsWith("%PDF"));
        // The statement must name the store and the points total, and it must leave out the amount
        // 55,00.
        assertTrue(saved.contains("Mio CPM Thiene") && saved.contains("Totale punti: -390") && !saved.contains("55,00"));
    }

    @Test
    public void aMovementWithoutAmountsShowsDashes() throws Exception {
        // Movements are keyed by client id; the amounts are dropped from the third fixture
        // movement, which the test expects as the first row listed.
        JSONObject mov = backend.data.getJSONObject("movements").getJSONArray("101").getJSONObject(2);
        mov.remove("total");
        mov.remove("pay");
        mov.remove("credits");
        app = new App().launch().tap("buttonReceipts");
        assertEquals("-", ((TextView) app.rowView("recycler", 0).findViewById(R.id.importo)).getText().toString());
        app.row("recycler", 0);
        assertEquals("-", text("total"));
        assertEquals("-", text("pay"));
        // With no credits the whole credits block is hidden, not dashed.
        assertEquals(android.view.View.GONE, app.view("creditsLayout").getVisibility());
    }

    @Test
    public void receiptsNeedAClientWithMovements() throws Exception {
        // An empty movement list for client 101 leaves the activity open with the error message on
        // its Core.
        backend.data.getJSONObject("movements").put("101", new org.json.JSONArray());
        app = new App().launch().tap("buttonReceipts");
        assertEquals("Nessuna transazione trovata per la campagna attiva", ((MovimentiActivity) app.current()).core.getErrorMsg());

        // A user of type attivita is turned back: the activity closes to MainActivity behind an
        // alert with this title.
        user().getJSONObject("obj").put("type", "attivita");
        app = new App().launch().start(new Intent(RuntimeEnvironment.getApplication(), MovimentiActivity.class));
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals("Utente non abilitato a visualizzare i movimenti", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void cardHolderDataLoadsAndSaves() throws Exception {
        // Without an e-mail, the Contacts button shows the prompt whose confirm opens editInfo.
        user().getJSONObject("obj").getJSONObject("contacts").remove("email");
        app = new App().launch().tap("action_contacts").tap("buttonContacts").tap("confirm");
        assertEquals(editInfo.class, app.current().getClass());
        assertEquals("Mario", text("nome"));
        assertEquals("Vicenza", text("city"));
        assertTrue(((android.widget.CheckBox) app.view("accept_promo")).isChecked());

        // Only the surname and city change; accept_promo must keep its loaded value through the
        // save.
        app.type("cognome", "Rossi Verdi").type("city", "Schio").menu("action_save").dialog(DialogInterface.BUTTON_POSITIVE);
        JSONObject card = backend.data.getJSONObject("cards").getJSONObject("2900000001017");
        assertEquals("Rossi Verdi", card.getString("cognome"));
        assertEquals("Schio", card.getString("citta"));
        assertTrue(card.getBoolean("accept_promo"));
        // SplashScreen appears exactly once among all the activities started during the test.
        assertEquals(1, java.util.Collections.frequency(app.started, "daltatro.inc.SplashScreen"));
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void cardHolderRulesNameRequiredAndNewEmailRestarts() throws Exception {
        user().getJSONObject("obj").getJSONObject("contacts").remove("email");
        app = new App().launch().start(new Intent(RuntimeEnvironment.getApplication(), editInfo.class));
        // An empty name puts an error on the field, and no confirmation dialog appears.
        app.type("nome", "").menu("action_save");
        assertNotNull(((TextView) app.view("nome")).getError());
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);

        app.type("nome", "Mario").type("email", "mario@nuovo.example.com").menu("action_save").dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("mario@nuovo.example.com", backend.data.getJSONObject("cards").getJSONObject("2900000001017").getString("email"));
        // A new e-mail restarts the app: SplashScreen is the second-to-last activity started.
        assertEquals("daltatro.inc.SplashScreen", app.started.get(app.started.size() - 2));
    }

    @Test
    public void cardHolderDataThatCouldNotLoadIsNotSaved() throws Exception {
        // With the card gone from the fixture the form cannot load, so save keeps editInfo open
        // and asks nothing.
        backend.data.getJSONObject("cards").remove("2900000001017");
        app = new App().launch().start(new Intent(RuntimeEnvironment.getApplication(), editInfo.class));
        app.type("nome", "Mario").type("cognome", "Rossi").menu("action_save");
        assertEquals(editInfo.class, app.current().getClass());
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
    }

    @Test
    public void yourCardShowsTheQrOfTheEan() throws Exception {
        app = new App().launch().tap("buttonYourCard");
        assertEquals(Card.class, app.current().getClass());
        ImageView qr = (ImageView) app.view("qrCode");
        // The QR image arrives later; this polls up to 200 times at 50 ms, about ten seconds,
        // idling the looper each round.
        for (int i = 0; i < 200 && qr.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing reads the ARGB pixels back, so the check is on the decoded content rather than on
        // the image bytes.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals("2900000001017", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void withoutAnActiveCardTheMenusCardScreenCloses() throws Exception {
        // An inactive card makes the Card screen, reached from the drawer, start and then close
        // again to MainActivity.
        user().getJSONObject("card").put("active", false);
        app = new App().launch().tap("action_menu").drawer("nav_card");
        assertTrue(app.started.contains("daltatro.inc.activity.user.Card"));
        assertEquals(MainActivity.class, app.current().getClass());
    }
}
