/*
 * Runs one JSONParser POST on an AsyncTask and turns the reply into calls on the AsyncResponse
 * delegate. onPreExecute signals Loading and checks connectivity, doInBackground does the network
 * call, and onPostExecute sorts the reply into Success, Error and Finish calls on the UI thread. A
 * reply with errorCode 403 also opens a non-cancelable dialog whose close resets the database
 * table and restarts the app.
 */
package daltatro.inc.library

import android.app.Dialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.TextView
import daltatro.inc.databinding.Core
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends params to url as a single POST and reports the outcome through delegate.
 */
class POST(private val context: Context, var delegate: AsyncResponse, private val url: String, private var params: HashMap<String, Any>) :
        AsyncTask<String, String, JSONObject>() {
    private val jsonParser: JSONParser = JSONParser()
    private val core: Core = Core(context)

    /**
     * onPostExecute calls Finish exactly once on every path, always after any Success or Error it
     * makes.
     */
    interface AsyncResponse {
        @Throws(JSONException::class)
        fun Success(json: JSONObject)
        fun Error(json: JSONObject?, error: String, msg: String, code: Int)
        fun Finish(json: JSONObject?)
        fun Loading()
    }

    override fun onPreExecute() {
        delegate.Loading()
        if (!core.function.checkConnection(false)) {
            // Reports the offline case through Error with code 500 before any request runs.
            delegate.Error(null, "nointernet", "Nessuna connessione", 500)
        }
    }

    override fun doInBackground(vararg args: String): JSONObject? {
        var json: JSONObject? = null
        try {
            json = jsonParser.makeHttpRequest(context, url, "POST", params)
            if (json != null) {
                return json
            } else {
                Log.d("Nessun risultato", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // No reply: onPostExecute reports it, once and on the UI thread.
        return null
    }

    override fun onPostExecute(json: JSONObject?) {
        if (json != null) {
            try {
                // The error member counts when it reads "1" or is boolean true; a reply without it
                // makes getString throw, and the catch below reports that.
                if (json.getString("error") == "1" || json.optBoolean("error")) {
                    if (json.optString("errorMsg") != "") {
                        delegate.Error(json, "error", json.getString("errorMsg"), 500)
                    } else {
                        delegate.Error(json, "noresult", "Nessun risultato", 404)
                    }
                    // Error codes of 403, such as the object makeHttpRequest builds for that
                    // status, also show the session-expired dialog after Error is called.
                    if (json.optInt("errorCode") == 403) {
                        Diag(context, object : Diag.Delegate {
                            override fun Open(diag: Dialog, core: Core, delegate: Diag.Delegate) {
                                diag.setCancelable(false)
                                diag.setCanceledOnTouchOutside(false)
                                val dialogMessage = diag.findViewById<View>(core.res.getViewId("message")) as TextView

                                dialogMessage.text = "La tua sessione è scaduta, reinserisci le tue credenziali."
                            }

                            // Closing the dialog clears the local table and restarts the app,
                            // matching the message that asks for credentials again.
                            override fun Close() {
                                core.db.resetTable()
                                core.function.restartApp()
                            }

                            override fun Confirm() {

                            }

                            override fun Done() {

                            }
                        }, "dialog_error", null).setTitle("Sessione scaduta")
                    }
                } else {
                    // Success comes before the data check, so a reply whose data is missing or an
                    // empty array gets Success, then Error, then Finish.
                    delegate.Success(json)
                    if (json.opt("data") == null) {
                        if (json.optString("errorMsg") != "") {
                            delegate.Error(json, "error", json.getString("errorMsg"), 500)
                        } else {
                            delegate.Error(json, "noresult", "Nessun risultato", 404)
                        }
                        delegate.Finish(json)
                        return
                    } else if (json.opt("data") is JSONArray && json.optJSONArray("data").length() == 0) {
                        if (json.optString("errorMsg") != "") {
                            delegate.Error(json, "error", json.getString("errorMsg"), 500)
                        } else {
                            delegate.Error(json, "noresult", "Nessun risultato", 404)
                        }
                        delegate.Finish(json)
                        return
                    }
                }
            } catch (e: JSONException) {
                // A missing member read by getString lands here as a 404 error, followed by
                // Finish.
                delegate.Error(json, "error", "Nessun risultato", 404)
                e.printStackTrace()
            }
        } else {
            delegate.Error(null, "nojson", "Errore risposta del server, una segnalazione è stata inviata", 500)
        }
        delegate.Finish(json)
    }
}
