/*
 * Turns incoming Firebase Cloud Messaging data messages into a local notification that opens the
 * splash screen. onMessageReceived rebuilds its helpers on every message and stops at the first
 * check that fails: empty data, the "notifications" preference turned off, a logged-out user
 * without FCM_always set to "1", or a regIdDB that does not match this device's stored
 * registration ID. Messages that pass fill the shared fields (notification id, vibration, sound,
 * pending intent). sendNotification then reads those fields, so it must only run after them.
 * Before each post, initializeNotificationChannel makes sure the channel exists on API 26 and
 * later.
 */
package daltatro.inc

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import daltatro.inc.library.Function
import daltatro.inc.library.Res
import daltatro.inc.library.Route
import daltatro.inc.library.UserFunctions

import org.json.JSONException
import org.json.JSONObject

class FirebaseReceiver : FirebaseMessagingService() {

    private val TAG = "Firebase Notification"
    /**
     * Id passed to notify; posting with an id already in use replaces that notification instead of
     * adding a new one.
     */
    private var idNotifica = 1
    private var idNotify = ""
    /**
     * Vibration pattern handed to the builder; onMessageReceived sets it to null when the
     * vibration preference is off.
     */
    private var vibrate: LongArray? = longArrayOf(-230, 200)
    private lateinit var sound: Uri
    private lateinit var intentNew: Intent
    private lateinit var routeData: JSONObject
    private lateinit var pendingIntent: PendingIntent
    internal lateinit var context: Context
    internal lateinit var data: Map<String, String>
    internal lateinit var res: Res
    internal lateinit var user: UserFunctions
    internal lateinit var function: Function
    internal lateinit var route: Route

    companion object {
        const val PROPERTY_REG_ID = "registration_id"
        private const val PROPERTY_APP_VERSION = "appVersion"

        /**
         * Reads this package's versionCode; a NameNotFoundException is rethrown unchecked, so
         * getRegistrationId and onMessageReceived fail with it.
         */
        private fun getAppVersion(context: Context): Int {
            try {
                val packageInfo = context
                        .packageManager
                        .getPackageInfo(context.packageName, 0)
                return packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                throw RuntimeException("Could not get package name: $e")
            }

        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Helpers are rebuilt from this service on every message, and the later private methods
        // rely on res and context being set here.
        context = this
        route = Route(context)
        res = Res(context)
        user = UserFunctions(context)

        if (remoteMessage.data.isEmpty()) {
            Log.e(TAG, "NO DATA")
            return
        }

        if (remoteMessage.notification != null) {
            Log.e(TAG, "NOTIFY FOREGROUND")
        }

        // The default of true means a device that never saved the preference still gets
        // notifications.
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notifications", true)) {
            Log.e(TAG, "NOTIFICATIONS IS DISABLED")
            return
        }

        if (!user.isLogged) {
            if (res.getString("FCM_always") != "1") {
                Log.e(TAG, "FCM ALWAYS NOT ACTIVE AND USER NOT LOGGED")
                return
            }
        }

        data = remoteMessage.data

        // A missing key gives null, and toString turns it into the text "null", so a message
        // without a title shows "null" as its title.
        val message = data["message"].toString()
        val title = data["title"].toString()
        val registrationId = data["regIdDB"].toString()

        // Only an exact string match with the ID stored for the current app version lets the
        // message through.
        if (registrationId != getRegistrationId(context)) {
            Log.e(TAG, "REGID IS DIFFERENT OF REG OF THIS DEVICE")
            return
        }

        // This intent is the tap target; routing extras are added to it only when the payload
        // parses.
        intentNew = route.getIntent("daltatro.inc.SplashScreen")

        // A missing or non-numeric idNotifica keeps the id already held (1 at first).
        idNotifica = data["idNotifica"]?.toIntOrNull() ?: idNotifica
        idNotify = data["idNotify"] ?: "0"

        // Invalid routing JSON is only printed; the notification is still posted, but without the
        // routing and idNotify extras.
        if (data["routing"] != null) {
            try {
                routeData = JSONObject(data["routing"])

                intentNew.putExtra("routing", routeData.toString())
                intentNew.putExtra("idNotify", idNotify)

            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        // check preference
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notifications_vibrate", true)) {
            vibrate = null
        }

        // setting tune
        sound = Uri.parse(PreferenceManager.getDefaultSharedPreferences(context).getString("notifications_ringtone", "content://settings/system/notification_sound"))

        // Masking keeps the low 28 bits of the clock, so the request code fits in a non-negative
        // Int. Different request codes plus FLAG_CANCEL_CURRENT keep an older notification's
        // PendingIntent, and its extras, from being reused.
        pendingIntent = PendingIntent.getActivity(context, (System.currentTimeMillis() and 0xfffffff).toInt(), intentNew, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        if (!data.isEmpty()) {
            sendNotification(title, message, pendingIntent)
        }

    }

    private fun sendNotification(title: String, msg: String, pendingIntent: PendingIntent) {
        initializeNotificationChannel()

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // On API 26 and later, the channel's own sound and vibration settings apply instead of
        // setSound and setVibrate.
        val builder = NotificationCompat.Builder(this, res.getString("notification_channel_id"))
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setVibrate(vibrate)
                .setSound(sound)
                .setSmallIcon(res.getDrawableId("ic_notify"))
                .setTicker(res.getString("app_name"))
                .setColor(res.getColor("colorPrimary"))
                .setContentTitle(title)
                .setContentText(msg)
                .setContentIntent(pendingIntent)

        notificationManager.notify(idNotifica, builder.build())
    }

    /**
     * Returns the stored FCM registration ID, or an empty result when none is stored or it was
     * saved under another app version.
     */
    private fun getRegistrationId(context: Context): String {

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var registrationId = prefs.getString(PROPERTY_REG_ID, "")

        if (registrationId!!.isEmpty()) {
            return ""
        }

        // Discard the stored ID if it was saved by a different app version
        val registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE)
        val currentVersion = getAppVersion(context)

        if (registeredVersion != currentVersion) {
            registrationId = ""
        }

        return registrationId

    }


    /**
     * True only on API 26 and later when the channel exists and the user has not set its
     * importance to none; false on older versions and for an empty id.
     */
    fun isNotificationChannelEnabled(channelId: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(channelId)) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = manager.getNotificationChannel(channelId)
                return channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
            }

            return false
        } else {
            return false
        }
    }

    fun initializeNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created when it is missing, and this call also runs when the user has
            // blocked the channel. Android keeps the user's settings on an existing channel.
            if (!isNotificationChannelEnabled(res.getString("notification_channel_id"))) {


                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val vibrate = longArrayOf(-230, 200)

                // The ringtone preference is read only here, when the channel is created. The
                // channel's sound is then fixed, so changing the preference later does not alter
                // it.
                val soundUri = Uri.parse(PreferenceManager.getDefaultSharedPreferences(context).getString("notifications_ringtone", "content://settings/system/notification_sound"))

                val NOTIFICATION_CHANNEL_ID = res.getString("notification_channel_id")

                val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID,
                        res.getString("notification_channel_name"),
                        NotificationManager.IMPORTANCE_HIGH)


                val audioAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()

                notificationChannel.lightColor = res.getColor("colorPrimary")
                notificationChannel.enableLights(true)
                notificationChannel.enableVibration(true)
                notificationChannel.vibrationPattern = vibrate
                notificationChannel.setSound(soundUri, audioAttributes)
                notificationManager.createNotificationChannel(notificationChannel)

            }
        }
    }
}
