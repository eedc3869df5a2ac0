/*
 * Turns each incoming Firebase message into a system notification. The data payload is tracked and
 * copied into extras for a SplashActivity launch intent and for a NotificationDismissedReceiver
 * broadcast. A NotificationCompat builder and a custom RemoteViews layout are then filled with
 * title, description, badge and link, taken first from Y() and then from data keys, which win.
 * Messages with media-attachment-url are posted only after Glide finishes loading the image into
 * the RemoteViews, whether it succeeds or fails; all others are posted at once. Ids come from a
 * counter shared by the whole process.
 */
package pt.raldalix.vvmultiservices.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import formatting.PaymentTextFormatter

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

import n4.g_2
import o4.b_2

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.util.VVIntentUtils
import pt.raldalix.vvmultiservices.receiver.notification.NotificationDismissedReceiver
import pt.raldalix.vvmultiservices.ui.splash.SplashActivity

import links.UrlLauncher
import helpers.NotificationTracker

class VVFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * This drawable is used both in configureBuilderDefaults and as the custom layout's icon.
     */
    private val notificationIcon = R.drawable.ic_notification_logo

    object NotificationIdGenerator {
        /**
         * It starts at 1 and incrementAndGet increments before returning, so the first id is 2.
         * Being atomic, concurrent messages get distinct ids, but the count starts over when the
         * process does.
         */
        private val idCounter = AtomicInteger(1)

        fun nextId(): Int {
            return idCounter.incrementAndGet()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Track notification
        NotificationTracker.track(data)
        // Launch Splash Activity
        val intent = Intent(applicationContext, SplashActivity::class.java)
        // Create dismissal intent
        val dismissIntent = Intent(applicationContext, NotificationDismissedReceiver::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Add extras to the intent
        val bundle = Bundle()
        // Every data value is copied as a string extra, so the splash activity and the dismissal
        // receiver see the same payload.
        for (key in data.keys) {
            bundle.putString(key, data[key])
        }
        intent.putExtras(bundle) // Add all push notification extras to splash activity
        dismissIntent.putExtras(bundle) // Send the notification data with the dismissal intent
        // FLAG_ONE_SHOT lets the launch PendingIntent fire once, and FLAG_IMMUTABLE stops its
        // extras from being filled in by whoever sends it.
        val pendingIntent = VVIntentUtils.activity(this, intent = intent,
                flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE) // Launch splash
        val dismissPendingIntent = VVIntentUtils.broadcast(this, intent = dismissIntent)
        var defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Prepare notification
        val notificationId = NotificationIdGenerator.nextId() // Increase notification id every time
        val remoteViews = RemoteViews(packageName, R.layout.view_notification)
        remoteViews.setImageViewResource(R.id.view_notification_icon, notificationIcon)
        // This channel id must match the one created in showNotification.
        val notificationBuilder = NotificationCompat.Builder(this, "VVFirebaseNotificationChanel")
        configureBuilderDefaults(notificationBuilder)
        notificationBuilder.y(defaultSoundUri)
        notificationBuilder.j(pendingIntent)
        notificationBuilder.o(dismissPendingIntent)
        notificationBuilder.f(true)
        notificationBuilder.q("notification")
        // The app name is the default title; any later setTitle call replaces it.
        setTitle(notificationBuilder, remoteViews, getString(R.string.app_name))
        // If it's a notification and not data, override content.
        // If it's not a notification, we still want to show the data.
        val remoteNotification = remoteMessage.Y()
        // When Y() is non-null, its d() text replaces the title and its a() text the description,
        // each only if PaymentTextFormatter.hasText accepts it.
        if (remoteNotification != null) {
            if (PaymentTextFormatter.hasText(remoteNotification.d())) {
                setTitle(notificationBuilder, remoteViews, remoteNotification.d())
            }
            if (PaymentTextFormatter.hasText(remoteNotification.a())) {
                setDescription(notificationBuilder, remoteViews, remoteNotification.a())
            }

            // A non-null b() is downloaded synchronously through downloadBitmap before the
            // notification is built; a failed download passes null to the style.
            if (remoteNotification.b() != null) {
                val style = NotificationCompat.BigPictureStyle()
                        .j(remoteNotification.a() ?: "")
                        .i(downloadBitmap(remoteNotification.b()))
                notificationBuilder.z(style)
            }
        }
        // toIntOrNull drops non-numeric badges: "3" passes 3 to g(), while "x" skips it.
        data["badge"]?.toIntOrNull()?.let {
            notificationBuilder.g(it)
        }
        // Data keys are applied after the notification part, so a data title or body wins over it.
        data["title"]?.let {
            setTitle(notificationBuilder, remoteViews, it)
        }
        // Without a body key the description view is hidden in the custom layout.
        if (data.containsKey("body")) {
            setDescription(notificationBuilder, remoteViews, data["body"])
        } else {
            remoteViews.setViewVisibility(R.id.view_notification_description, View.GONE)
        }
        if (data.containsKey("info")) {
            // Nothing to do for info messages
        }
        // A link's PendingIntent is passed to j() after the splash one. With a fallback present,
        // the uri is used only if something on the device can resolve it, otherwise the fallback
        // is used; with no fallback, the uri is used as is.
        if (hasLink(data)) {
            val uri = Uri.parse(getLink(data))
            if (hasFallbackUrl(data)) {
                if (VVIntentUtils.canResolveUri(applicationContext, uri)) {
                    notificationBuilder.j(UrlLauncher.createPendingIntent(applicationContext, uri))
                } else {
                    val formedFallbackUrl = Uri.parse(getNotificationFallbackUrl(data))
                    notificationBuilder.j(UrlLauncher.createPendingIntent(applicationContext, formedFallbackUrl))
                }
            } else {
                notificationBuilder.j(UrlLauncher.createPendingIntent(applicationContext, uri))
            }
        }
        // The notification is built before the image arrives. The g_2 target gets the RemoteViews,
        // the notification and the id. Both its f() override (bitmap) and its g() override (error
        // drawable) call showNotification, so the notification is posted either way.
        if (data.containsKey("media-attachment-url")) {
            notificationBuilder.m(remoteViews)
            val url = data["media-attachment-url"]
            val notification = notificationBuilder.build()

            val notificationTarget = object : g_2(this, R.id.view_notification_image,
                    remoteViews, notification, notificationId) {
                override fun f(resource: Bitmap, transition: b_2<in Bitmap>?) {
                    super.f(resource, transition)
                    this@VVFirebaseMessagingService.showNotification(notification, notificationId)
                }

                override fun g(errorDrawable: Drawable?) {
                    super.g(errorDrawable)
                    this@VVFirebaseMessagingService.showNotification(notification, notificationId)
                }
            }
            // The Glide calls are posted to the main looper rather than run on the calling thread.
            Handler(Looper.getMainLooper()).post {
                Glide.c(applicationContext).b()
                Glide.t(applicationContext)
                        .j()
                        .N0(url)
                        .E0(notificationTarget)
            }

        } else {
            val buildNotification = notificationBuilder.build()
            showNotification(buildNotification, notificationId)
        }
    }

    /**
     * && binds tighter than ||, so each key is tested together with its own value, and either one
     * having text is enough.
     */
    private fun hasFallbackUrl(data: Map<String, String>): Boolean {
        return data.containsKey("fallback_uri_android")
                && PaymentTextFormatter.hasText(data["fallback_uri_android"])
                || data.containsKey("fallback_url_android")
                && PaymentTextFormatter.hasText(data["fallback_url_android"])
    }

    /**
     * Returns null when an IOException occurs; only that exception type is caught here. use closes
     * the stream after decoding, and finally disconnects even if decoding throws.
     */
    private fun downloadBitmap(url: Uri): Bitmap? {
        var bm: Bitmap? = null
        try {
            val aURL = URL(url.toString())
            val conn = aURL.openConnection()
            com.dynatrace.android.callback.a_2.t(conn)
            val httpsConn = conn as HttpURLConnection
            try {
                httpsConn.setDoInput(true)
                httpsConn.connect()
                val `is` = com.dynatrace.android.callback.a_2.a(httpsConn)
                bm = `is`.use { BitmapFactory.decodeStream(it) }
            } finally {
                httpsConn.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return bm
    }

    /**
     * Prefers fallback_uri_android when it has text, then fallback_url_android, then an empty
     * string. For example, a blank uri key with a set url key gives the url value.
     */
    private fun getNotificationFallbackUrl(data: Map<String, String>): String {
        return data["fallback_uri_android"]?.takeIf { PaymentTextFormatter.hasText(it) }
                ?: data["fallback_url_android"] ?: ""
    }

    /**
     * With a null manager nothing is posted. The channel is created on every call on Oreo and
     * later; creating one with an existing id and the same values leaves it as it is.
     */
    private fun showNotification(notification: Notification, notificationId: Int) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        if (notificationManager != null) {
            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("VVFirebaseNotificationChanel",
                        getString(R.string.via_verde),
                        NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(channel)
            }

            notificationManager.notify(notificationId, notification)
        }
    }

    /**
     * Writes the description into both a BigTextStyle and the custom layout's description view.
     */
    private fun setDescription(notificationBuilder: NotificationCompat.Builder, remoteViews: RemoteViews,
                               description: String?) {
        notificationBuilder.z(NotificationCompat.BigTextStyle().h(description))
        remoteViews.setTextViewText(R.id.view_notification_description, description)
    }

    /**
     * Keeps the builder title and the custom layout's title view the same.
     */
    private fun setTitle(notificationBuilder: NotificationCompat.Builder, remoteViews: RemoteViews, title: String?) {
        notificationBuilder.l(title)
        remoteViews.setTextViewText(R.id.view_notification_title, title)
    }

    private fun configureBuilderDefaults(builder: NotificationCompat.Builder) {
        builder.x(notificationIcon)
        builder.i(ContextCompat.c(this, R.color.vv_notification))
    }

    /**
     * Enqueues the intent service with a bare intent; the token argument is not added to it.
     */
    override fun s(token: String) {
        val registerNotification = Intent(applicationContext, VVFirebaseNotificationIntentService::class.java)
        VVFirebaseNotificationIntentService.enqueueWork(applicationContext, registerNotification)
    }

    companion object {

        /**
         * uri wins over url, and the result is empty when neither key exists, which is why callers
         * check hasLink first.
         */
        fun getLink(data: Map<String, String>): String {
            return data["uri"] ?: data["url"] ?: ""
        }

        /**
         * Only keys are checked, so a uri key with an empty value still counts as a link.
         */
        fun hasLink(data: Map<String, String>): Boolean {
            return data.containsKey("uri") || data.containsKey("url")
        }
    }
}
