/*
 * Core is an observable data-binding model. At construction it reads login state, the user, site,
 * home and translations from UserFunctions, and each @Bindable getter exposes one of them. Each
 * setter stores its backing field and calls notifyPropertyChanged with the matching BR id, so
 * bound views re-read it. Points are different: they live in the default shared preferences under
 * "points", and both getters read from there. The rest forwards navigation to Route, reads and
 * writes boolean flags in "CommonPrefs", and resets app data.
 */
package daltatro.inc.databinding

import android.content.Context
import android.preference.PreferenceManager
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import daltatro.inc.library.DatabaseHandler
import daltatro.inc.library.Function
import daltatro.inc.library.Res
import daltatro.inc.library.Route
import daltatro.inc.library.UserFunctions
import it.evtevan.miocpm.BR

import org.json.JSONException
import org.json.JSONObject

/**
 * As a data class with a single constructor property, equals, hashCode and copy consider only
 * context.
 */
data class Core(var context: Context) : BaseObservable() {


    /**
     * Property initializers run in declaration order before the init block, so these helpers exist
     * when init uses them.
     */
    val function = Function(context)
    val u = UserFunctions(context)
    val db = DatabaseHandler(context)
    var route = Route(context)
    var res = Res(context)


    var _points = 0
    var _error = false
    var _busy = false
    var _errorMsg = "" // eventuale messaggio di errore
    var _successMsg = "" // eventuale messaggio di successo
    var _data: JSONObject? = null
    var _response: JSONObject? = null
    var _success = false

    var _logged = false // true if user is authenticated


    /**
     * Stays null when u.obj is null; getUser and bindings must accept that.
     */
    var _user: JSONObject? = null
    var _site: JSONObject = JSONObject()
    var _home: JSONObject = JSONObject()
    var _translations: JSONObject = JSONObject()


    init {

        // Backing fields are assigned directly here, without notifications, because no observer
        // can be attached while the constructor runs.
        _logged = function.isUserLoggedIn()

        _user =u.obj


        // missing values fall back to empty objects
        _site = if (u.getObjSite() != null) u.getObjSite()!! else JSONObject()
        _home = if (u.getHome() != null) u.getHome()!! else JSONObject()
        _translations = if (u.getTranslations() != null) u.getTranslations()!! else JSONObject()

    }


    // Kotlin screens read these as properties; Java and the binding classes call the functions.
    val site: JSONObject @JvmName("siteProperty") get() = getSite()
    val logged: Boolean @JvmName("loggedProperty") get() = getLogged()
    /**
     * Routing the setter through setBusy makes property writes raise BR.busy like Java callers do.
     */
    var busy: Boolean @JvmName("busyProperty") get() = getBusy()
        @JvmName("busyProperty") set(value) = setBusy(value)

    /**
     * Reads preferences on every call, returning 0 when "points" was never written.
     */
    @Bindable
    fun getPoints(): Int {

        // Gets the default shared preferences
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        return prefs.getInt("points", 0)


    }

    /**
     * apply() writes to disk asynchronously, but the in-memory preferences update at once, so a
     * following getPoints already returns the new value.
     */
    fun setPoints(value: Int) {

        // Gets the default shared preferences
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        // Starts a Preferences editing session
        val editor = prefs.edit()

        // Writes a definite number of points to the preference.
        editor.putInt("points", value)

        // Commits the changes to storage (i.e. persists them)
        editor.apply()

        _points = value


        notifyPropertyChanged(BR.points)

    }

    fun getPointsString(): String {

        // Gets the default shared preferences
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        return prefs.getInt("points", 0).toString()


    }

    /**
     * Integer.parseInt throws NumberFormatException for input such as "12a" before apply runs, so
     * nothing is stored. For "42", the value 42 is stored.
     */
    fun setPointsString(value: String) {

        // Gets the default shared preferences
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        // Starts a Preferences editing session
        val editor = prefs.edit()

        // Writes a definite number of points to the preference.
        editor.putInt("points", Integer.parseInt(value))

        // Commits the changes to storage (i.e. persists them)
        editor.apply()

        _points = Integer.parseInt(value)

        // Only BR.points is raised; getPointsString is not @Bindable.
        notifyPropertyChanged(BR.points)

    }

    @Bindable
    fun getBusy(): Boolean {
        return _busy
    }

    fun setBusy(value: Boolean) {
        _busy = value
        notifyPropertyChanged(BR.busy)
    }

    @Bindable
    fun getError(): Boolean {
        return _error
    }

    fun setError(value: Boolean) {
        _error = value
        notifyPropertyChanged(BR.error)
    }
    /**
     * Two notifications fire in order, error first and then errorMsg.
     */
    fun setError(value: Boolean, msg: String) {
        setError(value)
        setErrorMsg(msg)
    }

    @Bindable
    fun getSuccess(): Boolean {
        return _success
    }

    fun setSuccess(value: Boolean) {
        _success = value
        notifyPropertyChanged(BR.success)
    }
    fun setSuccess(value: Boolean, msg: String) {
        setSuccess(value)
        setSuccessMsg(msg)
    }

    @Bindable
    fun getErrorMsg(): String {
        return _errorMsg
    }

    fun setErrorMsg(value: String) {
        _errorMsg = value
        notifyPropertyChanged(BR.errorMsg)
    }

    @Bindable
    fun getSuccessMsg(): String {
        return _successMsg
    }

    fun setSuccessMsg(value: String) {
        _successMsg = value
        notifyPropertyChanged(BR.successMsg)
    }

    @Bindable
    fun getSite(): JSONObject {
        return _site
    }

    fun setSite(value: JSONObject) {
        _site = value
        notifyPropertyChanged(BR.site)
    }

    @Bindable
    fun getHome(): JSONObject {
        return _home
    }

    fun setHome(value: JSONObject) {
        _home = value
        notifyPropertyChanged(BR.home)
    }


    @Bindable
    fun getTranslations(): JSONObject {
        return _translations
    }

    fun setTranslations(value: JSONObject) {
        _translations = value
        notifyPropertyChanged(BR.translations)
    }


    @Bindable
    fun getUser(): JSONObject? {
        return _user
    }

    fun setUser(value: JSONObject?) {
        _user = value
        notifyPropertyChanged(BR.user)
    }


    @Bindable
    fun getData(): JSONObject? {
        return _data
    }

    fun setData(value: JSONObject?) {
        _data = value
        notifyPropertyChanged(BR.data)
    }

    /**
     * Creates _data on first use. A repeated key overwrites its earlier value, e.g. putting "a"=1
     * then "a"=2 leaves {"a":2}.
     */
    fun setDataValue(key: String, value: Any) {

        if (_data == null) {
            _data = JSONObject()
        }

        _data!!.put(key, value)
        notifyPropertyChanged(BR.data)
    }

    @Bindable
    fun getResponse(): JSONObject? {
        return _response
    }

    fun setResponse(value: JSONObject?) {
        _response = value
        notifyPropertyChanged(BR.response)
    }

    @Bindable
    fun getLogged(): Boolean {
        return _logged
    }

    fun setLogged(value: Boolean) {
        _logged = value
        notifyPropertyChanged(BR.logged)
    }


    @Bindable
    fun isLogged(): Boolean {
        return _logged
    }

    /**
     * goTo("home") navigates to "scheda.page.home" with type and id set to empty strings; a
     * JSONException is only printed.
     */
    fun goTo(page: String) {

        var params = JSONObject()
        try {
            params.put("type", "")
            params.put("id", "")
            route.goTo("scheda.page." + page, params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Returns "" when translations are empty or the label is absent. optString converts non-string
     * values, so a stored number 3 yields "3".
     */
    fun text(label: String): String {

        var msg = ""

        if (getTranslations().length() == 0) {
            return ""
        }

        if (getTranslations().opt(label) != null) {
            msg = getTranslations().optString(label)
        }

        return msg

    }

    /**
     * view is not read; only page and params reach Route.
     */
    fun routeTo(view: View, page: String, params: JSONObject?) {
        route.goTo(page, params)
    }


    /**
     * Parses the string first, so malformed JSON throws JSONException and no navigation happens.
     * For example, "{\"id\":5}" passes {"id":5}.
     */
    @Throws(JSONException::class)
    fun routeTo(view: View, page: String, paramsInit: String) {

        var params = JSONObject(paramsInit)

        route.goTo(page, params)

    }


    /**
     * Uses the "CommonPrefs" file, not the default preferences where points live; messageAlertRead
     * reads the same file.
     */
    fun setPreference(view: View, preference: String, value: Boolean) {

        val prefs = context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE)

        // Starts a Preferences editing session
        val editor = prefs.edit()

        // Writes the flag to the preference.
        editor.putBoolean(preference, value)

        // Commits the changes to storage (i.e. persists them)
        editor.apply()

    }

    /**
     * Returns false for a flag that was never set.
     */
    fun messageAlertRead(preference: String): Boolean {

        val prefs = context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE)

        return prefs.getBoolean(preference, false)

    }


    fun sendError(error: String) {
        function.sendError(error)
    }


    /**
     * Unlike init, this has no empty-object fallback: a null user or site throws
     * NullPointerException before the site is updated. Notifications fire for logged, then user,
     * then site.
     */
    fun refresh() {

        // Reloads login state, user and site
        setLogged(function.isUserLoggedIn())
        setUser(u.obj!!)
        setSite(u.getObjSite()!!)

    }

    /**
     * Only preferences and the login session change here; Core's own fields keep their old values
     * until setters or refresh run.
     */
    fun resetAppData() {

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = prefs.edit()
        editor.putBoolean("firstRun", true).apply()

        u.logout()

    }


}
