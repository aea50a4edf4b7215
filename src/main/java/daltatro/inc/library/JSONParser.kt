/*
 * Builds one JSON request body from a session block plus the caller's params, sends it by POST or
 * GET over HttpURLConnection, and parses the reply into a JSONObject. makeHttpRequest drives the
 * whole path: it fills the session map from UserFunctions, preferences and the stored location
 * row, serialises maps through the recursive getArray, opens the connection, then reads the body
 * into the shared result buffer. The connection, buffers and timers live in instance fields, so
 * one call must finish before the next starts on the same parser. A non-200 status returns a small
 * error object instead of a parsed reply.
 */
package daltatro.inc.library

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class JSONParser {
    private val charset = "UTF-8"
    private var conn: HttpURLConnection? = null
    private var paramsString: String? = null
    private var sbParams: StringBuilder? = null
    private var wr: DataOutputStream? = null
    /**
     * Replaced on each request by the DEBUG build config value; it gates all logging of requests,
     * replies and timing.
     */
    private var debug = true
    private var stopTime: Long = 0
    /**
     * Nanosecond marks taken at the start and end of makeHttpRequest; their difference divided by
     * 1,000,000 is logged as milliseconds.
     */
    private var startTime: Long = 0
    private lateinit var urlObj: URL
    private lateinit var context: Context
    private lateinit var userFunctions: UserFunctions
    /**
     * Collects the reply body line by line with the line breaks dropped, so a two-line reply ends
     * up as one string.
     */
    private val result: StringBuilder = StringBuilder()
    private var jObj: JSONObject? = null

    // Writes the map as JSON members without the enclosing braces; entries with an empty key or value are skipped
    private fun getArray(data: HashMap<*, *>): StringBuilder {
        val params = StringBuilder()
        var i = 0
        for (o in data.keys) {
            val key = o.toString()
            // A null value becomes an empty string and is skipped by the check below; i counts
            // only written entries, so a comma goes before every entry but the first.
            val value = if (data[key] == null) "" else data[key].toString()
            if (key.isNotEmpty() && value.isNotEmpty()) {
                if (i != 0) {
                    params.append(",")
                }
                // Nested maps recurse and are wrapped in braces here, e.g. {a={b=1}} is written as
                // "a":{"b":1}.
                if (data[key] is HashMap<*, *>) {
                    params.append(JSONObject.quote(key)).append(":").append("{")
                            .append(getArray(data[key] as HashMap<*, *>)).append("}")
                } else if (data[key] is JSONObject) {
                    // JSONObject and JSONArray values are appended through their own toString,
                    // which is already JSON text.
                    params.append(JSONObject.quote(key)).append(":").append(value)
                } else if (data[key] is JSONArray) {
                    params.append(JSONObject.quote(key)).append(":")
                            .append((data[key]!! as JSONArray))
                } else if (data[key] is ArrayList<*>) {
                    params.append(JSONObject.quote(key)).append(":").append("[")
                    var f = 0
                    // List items: Boolean and Int are written bare, anything else as a quoted
                    // string, so a Double 1.5 becomes "1.5".
                    for (d in data[key] as ArrayList<*>) {
                        if (f != 0) {
                            params.append(",")
                        }
                        if (d is Boolean) {
                            params.append(d)
                        } else if (d is Int) {
                            params.append(d)
                        } else {
                            params.append(JSONObject.quote(d.toString()))
                        }
                        f++
                    }
                    params.append("]")
                } else if (data[key] is Boolean) {
                    params.append(JSONObject.quote(key)).append(":")
                            .append(data[key]!! as Boolean)
                } else if (data[key] is Int) {
                    params.append(JSONObject.quote(key)).append(":")
                            .append(data[key]!! as Int)
                } else {
                    params.append(JSONObject.quote(key)).append(":")
                            .append(JSONObject.quote(value))
                }
                i++
            }
        }
        return params
    }

    /**
     * Returns the parsed reply, an error object for a non-200 status, or null when the body is not
     * a JSON object; an IOException from connecting or sending is rethrown to the caller.
     */
    @Throws(IOException::class, JSONException::class)
    fun makeHttpRequest(contextCurr: Context, url: String, method: String, params: HashMap<String, Any>?): JSONObject? {
        var url = url
        context = contextCurr
        startTime = System.nanoTime()
        sbParams = StringBuilder()
        // A parser may be used again, so the last reply and its object are cleared.
        result.setLength(0)
        jObj = null
        val res = Res(context)
        userFunctions = UserFunctions(context)
        // DEBUG is read through its string form, so only a value that prints as true turns logging
        // on.
        debug = res.getBuildConfig("DEBUG").toString().toBoolean()
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val device = HashMap<String, Any>()
        device["uniqueId"] = userFunctions.siteValue("uniqueId")
        device["type"] = "android"
        device["code"] = "" + res.getBuildConfig("VERSION_CODE").toString()
        device["name"] = "" + Build.DEVICE
        device["model"] = "" + Build.MODEL

        val session = HashMap<String, Any>()
        session["idUserSession"] = userFunctions.id
        session["hash"] = userFunctions.hash
        session["Language"] = "it"
        session["language"] = preferences.getString("language", "it") ?: "it"
        session["device"] = device
        val db = DatabaseHandler(context)
        val geoloc = db.getRow("location")
        // The location block is added only when the database has a location row; lat, lng and
        // label are sent as strings.
        if (geoloc != null) {
            val location = HashMap<String, Any?>()
            location["lat"] = geoloc["lat"].toString()
            location["lng"] = geoloc["lng"].toString()
            location["label"] = geoloc["label"].toString()
            location["address"] = ""
            session["location"] = location
        }

        // Body shape is {"session":{...},<params members>}; with params {id=5} it becomes
        // {"session":{...},"id":5}, so the params sit at the top level, not nested.
        sbParams!!.append("{")
        sbParams!!.append("\"session\"").append(":").append("{")
        sbParams!!.append(getArray(session))
        sbParams!!.append("},")
        if (params == null) {
            sbParams!!.append("\"parmas\":null")
        } else {
            sbParams!!.append(getArray(params))
        }
        sbParams!!.append("}")

        when (method) {
            "POST" -> try {
                urlObj = URL(url)
                conn = urlObj.openConnection() as HttpURLConnection
                conn!!.doOutput = true
                conn!!.requestMethod = "POST"
                conn!!.setRequestProperty("Accept-Charset", charset)
                conn!!.setRequestProperty("Content-Type", "application/json")
                conn!!.setRequestProperty("X-Auth-Secret", res.getString("secret"))
                conn!!.readTimeout = 100000
                conn!!.connectTimeout = 100000
                conn!!.connect()

                // Line breaks are replaced by spaces, then the body is written as UTF-8 bytes
                // after connect.
                paramsString = sbParams!!.toString().replace("(\r\n|\n)".toRegex(), " ")
                if (debug) {
                    Log.e(method + " Request","  " + url)
                    Logger.dd(method + " PostData", paramsString)
                }
                wr = DataOutputStream(conn!!.outputStream)
                val postData = paramsString!!.toByteArray(Charsets.UTF_8)
                wr!!.write(postData, 0, postData.size)
                wr!!.flush()
                wr!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            }

            "GET" -> {
                // sbParams always holds at least the braces, so GET always gets a query string,
                // URL encoded.
                if (sbParams!!.length > 0) {
                    // The whole JSON body, URL encoded, becomes the query string; this branch sets
                    // only a connect timeout.
                    url += "?${URLEncoder.encode(sbParams.toString(), charset)}"
                }
                try {
                    urlObj = URL(url)
                    conn = urlObj.openConnection() as HttpURLConnection
                    conn!!.doOutput = false
                    conn!!.requestMethod = "GET"
                    conn!!.setRequestProperty("Accept-Charset", charset)
                    conn!!.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    conn!!.connectTimeout = 60000
                    conn!!.connect()
                } catch (e: IOException) {
                    e.printStackTrace()
                    throw e
                }
            }
        }

        // A non-200 status returns {"error":true,"errorCode":<status>} without reading a body; a
        // 403 here is what POST turns into the expired-session dialog.
        if (conn!!.responseCode != HttpURLConnection.HTTP_OK) {
            if (debug) Log.e(method + " Error " + conn!!.responseCode, conn!!.errorStream.toString() + " ----------------")
            conn!!.disconnect()
            return JSONObject().put("error", true).put("errorCode", conn!!.responseCode)
        }

        if (conn!!.responseCode == HttpURLConnection.HTTP_OK) {
            try {
                val reader = BufferedReader(InputStreamReader(BufferedInputStream(conn!!.inputStream)))
                for (line in reader.lineSequence()) {
                    result.append(line)
                }
                reader.close()
                if (debug) Logger.dd(method + " Response", result)
            } catch (e: IOException) {
                if (debug) Logger.dd(method + " Response", conn.toString())
                e.printStackTrace()
            }
        }
        conn!!.disconnect()

        stopTime = System.nanoTime()
        if (debug) Log.e(method + " Execution",((stopTime - startTime) / 1000000).toString() + "ms")

        if (debug) Log.e(method + " END", "      ----------------------------------------------")

        // A body that is not a JSON object leaves jObj null, which POST reports as a server error.
        try {
            jObj = JSONObject(result.toString())
        } catch (e: JSONException) {
        }

        return jObj
    }
}
