/*
 * Activity that loads the logged-in customer's profile from a remote API and lets the user edit
 * and save it. onCreate creates Core, inflates the layout and looks up every form view by name
 * through core.res. Only when the login object is "clienti" does it post a get/object request; the
 * result goes into Info, which binds it to the layout, and the three consent checkboxes are set
 * from its "info" object. The options menu triggers save(), which validates the form, builds a
 * nested JSON body and, after a confirmation dialog, posts it to put/customers. mAsyncTask stops a
 * second save from starting while one is running.
 */
package daltatro.inc.activity.user.setting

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

import it.evtevan.miocpm.databinding.SettingEditCustomersBinding

import org.json.JSONException
import org.json.JSONObject

class EditCustomers : AppCompatActivity() {

	lateinit var core : Core
	private lateinit var binding : SettingEditCustomersBinding
	/**
	 * Holds the last fetched profile; save() reads attivitaId back out of info.data so it is sent
	 * unchanged.
	 */
	lateinit var info : Info

	private lateinit var mNome : EditText
	private lateinit var mCognome : EditText
	private lateinit var mDataNascita : EditText
	lateinit var mEmail : EditText
	private lateinit var mTelefono : EditText
	private lateinit var mCellulare : EditText
	private lateinit var mNazione : EditText
	private lateinit var mProvincia : EditText
	private lateinit var mCitta : EditText
	private lateinit var mCap : EditText
	private lateinit var mIndirizzo : EditText
	lateinit var mCommercial : CheckBox
	lateinit var mPromo : CheckBox
	lateinit var mResearch : CheckBox
	private lateinit var editEmail : Button

	/**
	 * Non-null while a save request is running; save() returns early when it is set, and the
	 * request's Finish callback sets it back to null.
	 */
	var mAsyncTask: AsyncTask<String, String, JSONObject>? = null

	/**
	 * Set to the activity itself, so every POST and Core call uses the activity context.
	 */
	var context: Context = this

	/**
	 * Request body map; the profile fetch stores its query under "params", and save() replaces it
	 * with a new map holding "params", "check" and "options".
	 */
	var params = HashMap<String, Any>()
	private var paramsGet = HashMap<String, Any>()
	private var paramsPut: JSONObject? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Core must exist before the binding, because the layout id is resolved through core.res.
		core = Core(context)

		// Binding
		binding = DataBindingUtil.setContentView(this, core.res.getLayoutId("setting_edit_customers"))
		binding.executePendingBindings()
		binding.core = core
		// Created after binding is assigned, because setInfo writes into the binding.
		info = Info()

		supportActionBar!!.setDisplayHomeAsUpEnabled(true)

		// Set up the account form.
		mNome = findViewById(core.res.getViewId("nome"))
		mCognome = findViewById(core.res.getViewId("cognome"))
		mDataNascita = findViewById(core.res.getViewId("datanascita"))
		mEmail = findViewById(core.res.getViewId("email"))
		mTelefono = findViewById(core.res.getViewId("telefono"))
		mCellulare = findViewById(core.res.getViewId("cell"))
		mNazione = findViewById(core.res.getViewId("nazione"))
		mProvincia = findViewById(core.res.getViewId("prov"))
		mCitta = findViewById(core.res.getViewId("city"))
		mCap = findViewById(core.res.getViewId("cap"))
		mIndirizzo = findViewById(core.res.getViewId("indirizzo"))
		mPromo = findViewById(core.res.getViewId("accept_promo"))
		mCommercial = findViewById(core.res.getViewId("accept_commercial"))
		mResearch = findViewById(core.res.getViewId("accept_research"))
		editEmail = findViewById(core.res.getViewId("editEmail"))

		// The email is edited on a separate screen; this form's email text is only validated and
		// passed to setAllEmail, never put in the save body.
		editEmail.setOnClickListener { core.route.goTo("daltatro.inc.activity.user.setting.EditEmail", null) }


		// Any other login state gets an alert, an error report through core.sendError and an
		// immediate finish.
		if(core.logged && core.u.loginObject == "clienti") {

			paramsGet = HashMap()
			paramsGet.put("object", "clienti")
			paramsGet.put("getObj", true)
			paramsGet.put("formatInfo", true)
			paramsGet.put("forceObj", true)
			paramsGet.put("status", "all")
			paramsGet.put("returns", "obj")
			paramsGet.put("id", core.u.loginObjectId)

			params.put("params", paramsGet)

			runOnUiThread {
				POST(context, object : POST.AsyncResponse {
					override fun Loading() {
						core.setBusy(true)
					}

					// Any fetch error closes the screen, because the form cannot be edited without
					// the profile data.
					override fun Error(json: JSONObject?, error: String, msg: String, code: Int) {
						core.setBusy(false)
						core.function.dialogAlert("Impossibile recuperare i dati del tuo profilo, riprova in un secondo momento", null)
						finish()
					}

					override fun Success(json: JSONObject) {
						core.setBusy(false)
						val data = json.optJSONObject("data")

						if(data == null) {
							core.function.dialogAlert("Impossibile recuperare i dati del tuo profilo, riprova in un secondo momento", null)
							finish()
							return
						}

						// optInt returns 0 when "id" is missing, so a record without an id is also
						// treated as a failed load.
						if(data.optInt("id") == 0) {
							core.function.dialogAlert("Impossibile recuperare i dati del tuo profilo, riprova in un secondo momento", null)
							finish()
							return
						}

						// Layout fields are filled through the binding; the checkboxes below are
						// set by hand.
						info.setInfo(data)

						// Settings
						mPromo.isChecked = data.optJSONObject("info").optBoolean("accept_promo")
						mCommercial.isChecked = data.optJSONObject("info").optBoolean("accept_commercial")
						mResearch.isChecked = data.optJSONObject("info").optBoolean("accept_research")
					}

					override fun Finish(json: JSONObject?) {

					}
				}, core.res.getString("Api") + "get/object", params).execute()
			}
		}
		else {
			core.function.dialogAlert("Impossibile modificare le tue informazioni personali", "E' stata inviata una segnalazione, in caso il problema persista contatta l'assistenza")
			core.sendError("Impossibile modificare le tue informazioni personali, è stata inviata una segnalazione, in caso il problema persista contatta l'assistenza")
			finish()
		}
	}

	override fun onBackPressed() {
		super.onBackPressed()
		finish()
	}

	/**
	 * Runs only from the save menu action.
	 */
	private fun save() {
		if (mAsyncTask != null) {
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

		var cancel = false
		var focusView: View? = null

		if (TextUtils.isEmpty(nome)) {
			mNome.error = core.res.getString("error_field_required")
			focusView = mNome
			cancel = true
		}

		if (TextUtils.isEmpty(cognome)) {
			mCognome.error = core.res.getString("error_field_required")
			focusView = mCognome
			cancel = true
		}

		// An empty email is allowed; a non-empty one must pass isEmailValid.
		if (!TextUtils.isEmpty(email) && !isEmailValid(email)) {
			mEmail.error = core.res.getString("error_invalid_email")
			focusView = mEmail
			cancel = true
		}

		if (cancel) {
			// There was an error; don't save and focus the last form field with an error.
			focusView!!.requestFocus()
		}
		else {
			try {

				params = HashMap()
				// Consents are sent as 1 or 0, and the birth date is sent as typed under
				// "dateBirthdayEU".
				params.put("params", JSONObject()
					.put("id", core.u.loginObjectId)
					.put("info", JSONObject()
						.put("name", nome)
						.put("surname", cognome)
						.put("dateBirthdayEU", mDataNascita.text.toString())
						.put("countryBirth", mNazione.text.toString())
						.put("attivitaId", info.data.optJSONObject("info").optInt("attivitaId"))
						.put("accept_promo", if(mPromo.isChecked) 1 else 0)
						.put("accept_commercial", if(mCommercial.isChecked) 1 else 0)
						.put("accept_research", if(mResearch.isChecked) 1 else 0)
					)
					.put("contacts", JSONObject()
						.put("tel", mTelefono.text.toString())
						.put("cell", mCellulare.text.toString())
					)
					.put("location", JSONObject()
						.put("cityName", mCitta.text.toString())
						.put("cap", mCap.text.toString())
						.put("address", mIndirizzo.text.toString())
						.put("province", mProvincia.text.toString())
					)
				)

				// These flag objects are sent as fixed values; the form does not change them.
				params.put("check", JSONObject()
					.put("isset", false)
					.put("cell", true)
					.put("email", true)
					.put("birthday", true))

				params.put("options", JSONObject()
					.put("isset", true)
					.put("insert",	true)
					.put("empty", true)
					.put("notify", true)
				)
			}
			catch (e: JSONException) {
				// On a JSON error the stack trace is printed and the confirmation dialog still
				// follows, using whatever params holds at that point.
				e.printStackTrace()
			}

			// Hides the soft keyboard before the dialog so it does not cover it.
			val view = this.currentFocus
			if (view != null) {
				val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				imm.hideSoftInputFromWindow(view.windowToken, 0)
			}

			// The request is sent only on the positive button, and mAsyncTask is set only there,
			// so "Annulla" leaves no pending state.
			AlertDialog.Builder(this)
				.setTitle("Confermi?")
				.setPositiveButton(android.R.string.yes) { _, _ ->

					mAsyncTask = POST(context, object : POST.AsyncResponse {

						override fun Loading() {
							core.setBusy(true)
						}

						override fun Error(json: JSONObject?, error: String, msg: String, code: Int) {
							// A "noresult" error shows no alert and does not clear the busy state.
							if(error != "noresult") {
								core.setBusy(false)
								core.function.dialogAlert("Impossibile salvare i dati della tua card", msg)
							}
						}

						override fun Finish(json: JSONObject?) {
							mAsyncTask = null
						}

						override fun Success(json: JSONObject) {
							core.setBusy(false)
							core.setError(false)
							// Stores the email field's current text through core.u, even though
							// the email is not part of the saved body.
							core.u.setAllEmail(mEmail.text.toString())

							Toast.makeText(applicationContext, "Informazioni salvate con successo", Toast.LENGTH_LONG).show()

							// When the response reports a confirmation email was sent, the app is
							// restarted before this screen finishes.
							if(json.optBoolean("sentConfirmEmail")) {
								core.function.restartApp()
							}

							finish()
						}
					}, core.res.getString("Api") + "put/customers", params).execute()
				}
				.setNegativeButton("Annulla", null).show()

		}
	}

	/**
	 * Only checks for an "@": "a@" passes, "abc" fails.
	 */
	private fun isEmailValid(email: String): Boolean {
		return email.contains("@")
	}


	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(core.res.getMenuId("menu_setting"), menu)
		return true
	}

	/**
	 * The home arrow closes the screen. The save action calls save() and then falls through to the
	 * superclass result.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val id = item.itemId


		if (id == android.R.id.home) {
			finish()
			return true
		}

		if (id == core.res.getViewId("action_save")) {
			save()
		}

		return super.onOptionsItemSelected(item)
	}


	public override fun onResume() {
		super.onResume()
	}

	/**
	 * An inner class so setInfo can reach the activity's binding. setInfo assigns the activity's
	 * info field to the binding, and that field is the same object as this whenever it is called
	 * as info.setInfo.
	 */
	inner class Info{

		var data = JSONObject()

		fun setInfo(item : JSONObject) {
			this.data = item
			binding.info = info
		}
	}
}
