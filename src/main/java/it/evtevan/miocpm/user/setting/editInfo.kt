/*
 * Activity that loads the logged-in user's card profile from a get/card request and sends edited
 * fields back through put/card after validation and a confirm dialog. onCreate posts the user's
 * ean, and on success hands the first returned record to Info.setInfo, which keeps the JSON and
 * exposes it to the layout through binding.info, while the three consent checkboxes are set
 * directly. save reads the form into that same JSONObject and tracks the pending request in
 * mAsyncTask. Saving is blocked until the get/card response has set binding.info and while a
 * put/card request is still running.
 */
package it.evtevan.miocpm.user.setting

import android.app.AlertDialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import daltatro.inc.databinding.Core
import daltatro.inc.library.POST
import it.evtevan.miocpm.R
import it.evtevan.miocpm.databinding.SettingEditInfoBinding
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class editInfo : AppCompatActivity()
{
    /**
     * Request body passed to POST, always with the payload under the key "params"; onCreate fills
     * it for get/card and save replaces it with a new map for put/card.
     */
    var params: HashMap<String, Any> = HashMap()
    private var paramsGet = HashMap<String, Any>()
    /**
     * Points at info.data once save runs, so every put edits the loaded record itself rather than
     * a copy.
     */
    private lateinit var paramsPut : JSONObject
    /**
     * Non-null only between confirming the save dialog and the request's Finish callback; save
     * returns early while it is set.
     */
    var mAsyncTask: AsyncTask<String, String, JSONObject>? = null
    private lateinit var itemSent: MenuItem
    lateinit var context : Context
    private lateinit var binding: SettingEditInfoBinding
    private lateinit var editEmail: Button
    lateinit var core: Core
    lateinit var info: Info
    private lateinit var mNome: EditText
    private lateinit var mCognome: EditText
    private lateinit var mDataNascita: EditText
    lateinit var mEmail: EditText
    private lateinit var mTelefono: EditText
    private lateinit var mCellulare: EditText
    private lateinit var mNazione: EditText
    private lateinit var mProvincia: EditText
    private lateinit var mCitta: EditText
    private lateinit var mCap: EditText
    private lateinit var mIndirizzo: EditText
    lateinit var mPromo: CheckBox
    lateinit var mCommercial: CheckBox
    lateinit var mResearch: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil inflates the layout and returns the generated binding, which receives
        // core here and info later in Info.setInfo.
        binding = DataBindingUtil.setContentView(this,
            R.layout.setting_edit_info
        )
        binding.executePendingBindings()
        context = this
        core = Core(context)
        info = Info()
        binding.core = core
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mNome = findViewById(R.id.nome)
        mCognome = findViewById(R.id.cognome)
        mDataNascita = findViewById(R.id.datanascita)
        mEmail = findViewById(R.id.email)
        mTelefono = findViewById(R.id.telefono)
        mCellulare = findViewById(R.id.cell)
        mNazione = findViewById(R.id.nazione)
        mProvincia = findViewById(R.id.prov)
        mCitta = findViewById(R.id.city)
        mCap = findViewById(R.id.cap)
        mIndirizzo = findViewById(R.id.indirizzo)
        mPromo = findViewById(R.id.accept_promo)
        mCommercial = findViewById(R.id.accept_commercial)
        mResearch = findViewById(R.id.accept_research)
        editEmail = findViewById(R.id.editEmail)

        // Routes by a class name string to a separate email editing screen, passing no extras.
        editEmail.setOnClickListener {
            core.route.goTo("daltatro.inc.activity.user.setting.EditEmail", null)
        }

        // The screen only works for a logged-in user; otherwise it closes at once.
        if(core.logged) {

            paramsGet = HashMap<String, Any>()
            // The card is looked up by the ean inside the stored user's "cliente" object.
            var ean = core.getUser()!!.optJSONObject("cliente").optString("ean")
            paramsGet["ean"] = ean
            // The payload is wrapped, giving a body shaped like {"params": {"ean": ...}}.
            params["params"] = paramsGet
            this.runOnUiThread {

                POST(
                    context, object : POST.AsyncResponse
                    {
                        override fun Loading() {
                            core.setBusy(true)
                        }

                        override fun Error(
                            json: JSONObject?,
                            error: String,
                            msg: String,
                            code: Int
                        ) {
                            // On a failed load only the busy state is cleared; binding.info stays
                            // null, so save keeps ignoring the save menu item.
                            core.setBusy(false)
                        }

                        override fun Success(json: JSONObject)
                        {
                            core.setBusy(false)

                            // An empty "data" array gives null from opt(0) and takes the else
                            // branch, which reports the error and closes the screen.
                            if(json.optJSONArray("data").opt(0) != null) {
                                info.setInfo(json.optJSONArray("data").get(0) as JSONObject)
                                // optBoolean yields false when a consent key is missing, so absent
                                // flags show as unchecked.
                                mPromo.isChecked = ((json.optJSONArray("data").get(0) as JSONObject).optBoolean("accept_promo"))
                                mCommercial.isChecked = ((json.optJSONArray("data").get(0) as JSONObject).optBoolean("accept_commercial"))
                                mResearch.isChecked = ((json.optJSONArray("data").get(0) as JSONObject).optBoolean("accept_research"))
                            } else {
                                core.setError(true, "Impossibile recuperare i dati del tuo profilo, riprova in un secondo momento")
                                finish()
                            }
                        }

                        override fun Finish(json: JSONObject?)
                        {
                        }
                    },
                    context.getString(R.string.ApiCustom) + "get/card", params
                ).execute()
            }
        } else {
            finish()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun save() {
        // A second save is ignored while a put/card request is pending. mAsyncTask is set only
        // once the dialog is confirmed and is cleared again in Finish. A save before the get/card
        // response has set binding.info is ignored too.
        if (mAsyncTask != null || binding.info == null) {
            return
        }

        // Reset errors.

        mNome.error = null
        mCognome.error = null
        mEmail.error = null

        // Store values at the time of the save attempt.
        val email = mEmail.text.toString()
        val nome = mNome.text.toString()
        val cognome = mCognome.text.toString()


        // Each failed check overwrites focusView, so focus lands on the last failing field: with
        // both names empty and a bad email, the email field is focused.
        var cancel = false
        var focusView: View? = null

        // Check for required name and surname.
        if (TextUtils.isEmpty(nome)) {
            mNome.error = getString(R.string.error_field_required)
            focusView = mNome
            cancel = true
        }
        if (TextUtils.isEmpty(cognome)) {
            mCognome.error = getString(R.string.error_field_required)
            focusView = mCognome
            cancel = true
        }

        // Check for a valid email address.
        if (!TextUtils.isEmpty(email) && !isEmailValid(email)) {
            mEmail.error = getString(R.string.error_invalid_email)
            focusView = mEmail
            cancel = true
        }

        if (cancel) {
            focusView!!.requestFocus()
        } else {
            try {
                // From here on the edits are written into the record loaded by get/card.
                paramsPut = info.data
                // binding.info is assigned only in Info.setInfo; save returns above until the
                // get/card response has arrived.
                paramsPut.put("id", binding.info!!.data["id"])
                paramsPut.put("nome", nome)
                paramsPut.put("cognome", cognome)
                paramsPut.put("datanascita", mDataNascita.text.toString())
                paramsPut.put("nazione", mNazione.text.toString())
                paramsPut.put("email", email)
                paramsPut.put("tel",  mTelefono.text.toString())
                paramsPut.put("cell",  mCellulare.text.toString())
                paramsPut.put("citta",  mCitta.text.toString())
                paramsPut.put("prov",  mProvincia.text.toString())
                paramsPut.put("cap",  mCap.text.toString())
                paramsPut.put("indirizzo",  mIndirizzo.text.toString())
                // Consents are read back as booleans but sent as 1 or 0.
                paramsPut.put("accept_promo",  if(mPromo.isChecked) 1 else 0)
                paramsPut.put("accept_commercial",  if(mCommercial.isChecked) 1 else 0)
                paramsPut.put("accept_research",  if(mResearch.isChecked) 1 else 0)

                // The web user's id is sent in a nested object, e.g. {"userWeb": {"id": ...}}.
                val userWeb = JSONObject()
                userWeb.put("id", core.getUser()!!.optString("id"))
                paramsPut.put("userWeb", userWeb)

                // A fresh map replaces the get/card body, so the put request carries only
                // paramsPut.
                params = HashMap()
                params["params"] = paramsPut
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Hide the keyboard if a view has focus.

            val view = getCurrentFocus()
            if (view != null) {
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
            }

            // Nothing is sent until the user confirms; "Annulla" just dismisses the dialog.
            AlertDialog.Builder(this)
                    .setTitle("Confermi?")
                    .setPositiveButton(android.R.string.yes) { dialog, which ->

                        mAsyncTask = POST(context, object : POST.AsyncResponse {
                            override fun Loading() {
                                core.setBusy(true)
                            }

                            // On success the email typed in the form becomes the stored email for
                            // the user in core.u.
                            override fun Success(json: JSONObject) {
                                core.setBusy(false)
                                core.setError(false)
                                core.u.setAllEmail(mEmail.text.toString())
                                Toast.makeText(applicationContext, "Informazioni salvate con successo", Toast.LENGTH_LONG).show()
                                // When the server reports that a confirmation email was sent, the
                                // app is restarted before this screen finishes.
                                if(json.optBoolean("sentConfirmEmail")) {
                                    this@editInfo.core.function.restartApp()
                                }
                                finish()
                            }

                            override fun Error(json: JSONObject?, error: String, msg: String, code: Int) {
                                core.setBusy(false)
                                // An error of "noresult" is passed over without a toast; every
                                // other error shows one.
                                if(error != "noresult") {
                                    runOnUiThread {
                                        Toast.makeText(applicationContext, "Impossibile salvare i dati della tua card, riprova in un secondo momento", Toast.LENGTH_LONG).show()
                                    }
                                }
                            }

                            override fun Finish(json: JSONObject?) {
                                // Clearing the task here lets a later save call go through again.
                                mAsyncTask = null
                            }
                        }, context.getString(R.string.ApiCustom) + "put/card", params).execute()
                    }
                    .setNegativeButton("Annulla", null).show();
        }
    }

    /**
     * Only the presence of "@" is checked: "a@" passes, "abc" fails.
     */
    private fun isEmailValid(email: String): Boolean {
        return email.contains("@")
    }

    // show menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_setting, menu)
        // Keeps a reference to the save item of the inflated menu.
        itemSent = menu.findItem(R.id.action_save)
        return true
    }

    // menu click
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The action bar's up arrow closes the screen without saving.
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.action_save -> {
                // After save the call falls through to the superclass handler, whose result is
                // returned.
                save()
            }

        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Inner class so setInfo can reach the activity's binding and info field.
     */
    inner class Info
    {
        var data: JSONObject = JSONObject()
        fun setInfo(item : JSONObject)
        {
            data = item
            // Assigns the activity's info field, which is the same instance onCreate calls setInfo
            // on, so the layout sees the newly stored data.
            binding.info = info
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onResume() {
        super.onResume()
    }
}
