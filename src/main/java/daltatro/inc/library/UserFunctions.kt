/*
 * Reads the signed-in user's data from the local database through DatabaseHandler and exposes it
 * as properties. A user counts as logged in when the "user" table has at least one row. Most
 * getters re-parse the stored "obj" column through the obj property on each access and fall back
 * to "", 0, false or null when no user is stored. The class also reads site, home and translation
 * data, and writes a new email into every nested copy of the user. It can fetch fresh user data
 * from the server's Discovery.php endpoint and log out by clearing tables and restarting at
 * SplashScreen.
 */
package daltatro.inc.library

import android.content.Context
import android.content.Intent
import android.os.AsyncTask

import androidx.appcompat.app.AlertDialog

import daltatro.inc.SplashScreen
import daltatro.inc.databinding.Core

import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

class UserFunctions(private val context: Context) {
    /**
     * Replaced by a new DatabaseHandler each time getInfoDB or obj runs.
     */
    private var dbh: DatabaseHandler = DatabaseHandler(context)
    /**
     * Shared by every getData call, so its keys are overwritten rather than added.
     */
    private val params = HashMap<String, Any>()
    private var mAsyncTask: AsyncTask<String, String, JSONObject>? = null

    val isUserLoggedIn: Boolean
        get() = this.isLogged

    val isLogged: Boolean
        get() = dbh.getRowCount("user") > 0

    val id: String
        get() = if (dbh.getUserDetails() != null)
        dbh.getUserDetails()?.get("id")!!
    else
        ""

    /**
     * Throws a NumberFormatException when the stored id is not a whole number.
     */
    val userId: Int
        get() = if (dbh.getUserDetails() != null) Integer.parseInt(dbh.getUserDetails()?.get("id")) else 0

    val hash: String
        get() = if (dbh.getUserDetails() != null)
        dbh.getUserDetails()?.get("hash")!!
    else
        ""

    val nickname: String
        get() {
            // The obj on the right is the property, since the local being declared is not yet in
            // scope. JSONObject.get throws when "nickname" is absent.
            val obj = if (isLogged) obj else null
            return if (obj != null) (obj.get("nickname")).toString() else ""
        }

    val fullName: String
        get() {
            val obj = if (isLogged) obj else null
            // Joins the two fields with one space: name "A" and surname "B" give "A B".
            return if (obj != null) (obj.get("name")).toString() + " " + (obj.get("surname")).toString() else ""
        }

    val avatar: String
        get() {
            val obj = if (isLogged) obj else null
            return if (obj != null) (obj.get("avatar")).toString() else ""
        }

    /**
     * Makes a random UUID on the first call and stores it in the PREF_UNIQUE_ID preferences. Every
     * later call returns that same value until app data is cleared.
     */
    fun getGetUUID(): String {
        val sharedPrefs = context.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE)
        var uniqueID = sharedPrefs.getString("PREF_UNIQUE_ID", null)

        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString()
            val editor = sharedPrefs.edit()
            editor.putString("PREF_UNIQUE_ID", uniqueID)
            editor.apply()
        }
        return uniqueID
    }

    val email: String
        get() {
            val obj = if (isLogged) obj else null
            return if (obj != null) (obj.get("email")).toString() else ""
        }

    val emailVerified: Boolean
        get() {
            val obj = if (isLogged) obj else null
            // Gives true when no user is stored. Throws when "emailVerify" is missing or not a
            // Boolean.
            return if (obj != null) obj.get("emailVerify") as Boolean else true
        }
    val loginType: String
        get() {
            val obj = if (isLogged) obj else null
            if (obj != null) {
                val controlPanel = obj.optJSONObject("controlpanel")
                if (controlPanel != null) {
                    return controlPanel.optString("type")
                }
            }
            return ""
        }

    /**
     * The id goes through toString before parsing, so both 7 and "7" give 7. Only a missing id
     * (JSONException) is caught, not a non-numeric one.
     */
    val loginId: Int
        get() {
            val obj = if (isLogged) obj else null
            if (obj != null) {
                val controlPanel = obj.optJSONObject("controlpanel")
                if (controlPanel != null) {
                    try {
                        return Integer.parseInt(controlPanel.get("id").toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
            return 0
        }

    val isLoginObject: Boolean
        get() {
            val obj = if (isLogged) obj else null
            // True only when the nested "obj" has a non-empty type and a non-zero id.
            return if (obj != null && loginObject.length > 0 && loginObjectId != 0) true else false
        }

    val hasCard: Boolean
        get() {
            val obj = if (isLogged) obj else null
            if (obj != null) {
                val card = obj.optJSONObject("card")
                if (card != null) {
                    // getBoolean accepts true or "true", and throws when the card has no "active"
                    // key.
                    return card.getBoolean("active")
                }
            }
            return false
        }

    val card: JSONObject?
        get() {
            // Gives a card only while it is active, since hasCard guards it.
            val obj = if (hasCard) obj else null
            return obj?.optJSONObject("card")
        }

    val loginObject: String
        get() {
            val obj = if (isLogged) obj else null
            if (obj != null) {
                val objObj = obj.optJSONObject("obj")
                if (objObj != null) {
                    return objObj.optString("type")
                }
            }
            return ""
        }

    val loginObjectId: Int
        get() {
            val obj = if (isLogged) obj else null
            if (obj != null) {
                val objObj = obj.optJSONObject("obj")
                if (objObj != null) {
                    try {
                        return Integer.parseInt(objObj.get("id").toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
            return 0
        }

    fun getPrivileges(label:String): Boolean {
        val obj = if (isLogged) obj else null
        if (obj != null) {
            val privileges = obj.optJSONObject("privileges")
            if (privileges != null) {
                // optString gives "" for a missing label, which turns into false. Only "true", in
                // any letter case, gives true.
                return privileges.optString(label).toBoolean()
            }
        }
        return false
    }

    fun getInfoDB(): HashMap<String, String>? {
        if (isUserLoggedIn) {
            dbh = DatabaseHandler(context)
            return dbh.getUserDetails()
        }
        return null

    }

    /**
     * Re-reads the database and parses a new JSONObject on every access. Changes made to a
     * returned object are therefore lost unless written back, as setAllEmail does.
     */
    val obj: JSONObject?
        get() {
            if (isUserLoggedIn) {
                dbh = DatabaseHandler(context)
                try {
                    if (dbh.getUserDetails() != null && dbh.getUserDetails()?.get("obj") != null) {
                        return JSONObject(dbh.getUserDetails()?.get("obj"))
                    } else return null
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return null
                }

            }
            return null
        }

    val userObj: JSONObject?
        get() {
            val obj = if (isLogged) obj else null
            return obj?.optJSONObject("obj")
        }
    val userObjInfo: JSONObject?
        get() {
            val userObj = if (isLogged) userObj else null
            return userObj?.optJSONObject("info")
        }
    val userObjContact: JSONObject?
        get() {
            val userObj = if (isLogged) userObj else null
            return userObj?.optJSONObject("contacts")
        }
    val userClient: JSONObject?
        get() {
            val obj = if (isLogged) obj else null
            return obj?.optJSONObject("cliente")
        }
    /**
     * False when there is no contacts object; otherwise the result depends on whether its "email"
     * passes checkEmail.
     */
    val checkUserObjContactEmail: Boolean
        get() {
            val obj = userObjContact
            obj?.let {
                return Function(context).checkEmail(it.optString("email"))
            }
            return false
        }


    fun siteValue(label: String): String {
        // Empty when no site row is stored or the label is absent.
        return if (getObjSite() == null) "" else getObjSite()!!.optString(label)
    }

    /**
     * Each nested getter below parses its own fresh copy of the stored row. Every edited copy is
     * therefore put back into obj or objObj before the whole obj is written to the user table and
     * passed to Core.setUser. Returns false when no user is stored or the database write fails.
     */
    fun setAllEmail(email: String): Boolean {

        val obj = if (isLogged) obj else null
        if (obj != null) {
            obj.put("email", email)
            val objObj = obj.optJSONObject("obj")
            if (objObj != null) {
                userClient?.let { userClient ->
                    userClient.put("email", email)
                    obj.put("cliente", userClient)
                }
                userObjContact?.let { userObjContact ->
                    userObjContact.put("email", email)
                    objObj.put("contacts", userObjContact)
                }
                userObjInfo?.let { userObjInfo ->
                    userObjInfo.put("email", email)
                    objObj.put("info", userObjInfo)
                    Logger.dd("USER", userObjInfo.toString())
                }

            }
            obj.put("obj", objObj)
            if (dbh.setValue("user", "obj", obj.toString())) {
                Core(context).setUser(obj)
                return true
            }
        }
        return false
    }

    fun getTranslations(): JSONObject? {
        if (dbh.getRowCount("translations") > 0) {
            try {
                return dbh.getTranslations()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return null
    }

    fun getObjSite(): JSONObject? {
        if (dbh.getRowCount("site") > 0) {
            try {
                // The site object is stored as a JSON string in the "obj" column of the site
                // details.
                return JSONObject(dbh.getSiteDetails()?.get("obj"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return null
    }

    /**
     * Returns the "home" object inside the site data. It is null when there is no site row, no
     * details or no home key.
     */
    fun getHome(): JSONObject? {
        if (dbh.getRowCount("site") > 0) {
            try {
                val siteDetails = dbh.getSiteDetails() ?: return null
                return JSONObject(siteDetails["obj"]).optJSONObject("home") ?: return null
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return null
    }

    fun login(user: JSONObject, hash: String) {
        dbh.login(user, hash)
    }

    /**
     * NEW_TASK together with CLEAR_TASK leaves SplashScreen as the only activity in a fresh task.
     * The EXIT extra is passed along for it.
     */
    fun restartApp() {
        val intent = Intent(context, SplashScreen::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // CLEAR_TASK works only in a new task, which a non-Activity context also needs.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("EXIT", true)
        context.startActivity(intent)
    }

    fun logout() {
        // Tables are cleared before the restart, so the restarted app finds no user row.
        DatabaseHandler(context).resetTables()
        restartApp()
    }

    /**
     * Posts typeSearch=user and the given id to ROOT + URLJSON + "Discovery.php". On success it
     * stores data[0].dataUser through login with an empty hash. A JSONException from that path is
     * only printed.
     */
    fun getData(userId: Int) {

        val res = Res(context)
        params["typeSearch"] = "user"
        params["idTypeSearch"] = userId

        mAsyncTask = POST(
                context,
                object : POST.AsyncResponse {
                    override fun Error(json: JSONObject?, error: String, msg: String, code: Int) {
                        mAsyncTask = null
                    }

                    override fun Finish(json: JSONObject?) {
                        mAsyncTask = null
                    }

                    override fun Success(json: JSONObject) {
                        try {
                            val user = json.getJSONArray("data")
                                    .getJSONObject(0)
                                    .getJSONObject("dataUser")
                            DatabaseHandler(context).login(user, "")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    override fun Loading() {

                    }
                }, res.getString("ROOT") + res.getString("URLJSON") + "Discovery.php",
                params
        )
        mAsyncTask!!.execute()
    }


    fun logoutUser() {

        val res = Res(context)
        // The dialog cannot be dismissed by tapping outside. Only the confirm button calls logout,
        // and building it needs a context that can show dialogs.
        val builder = AlertDialog.Builder(context)
        builder.setMessage(res.getString("confirmdisconnect"))
                .setCancelable(false)
                .setPositiveButton(res.getString("disconnetti")) { _, _ -> logout() }
                .setNegativeButton(res.getString("annulla")) { dialog, _ -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    val radius: Int
        get() = 500

}
