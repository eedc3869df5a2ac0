/*
 * Runs hub registration work queued through JobIntentService. createIntent packs the hub path, the
 * connection string, the register flag, the user id as a string and the Firebase token into
 * extras, and onHandleWork reads them back. The NotificationHub is built from the first intent
 * that has extras and is reused by later work on the same service instance. A present userId then
 * lets the flag choose registerHub or unregisterHub. Hub exceptions are recorded in Crashlytics
 * and printed, not rethrown.
 */
package pt.raldalix.vvmultiservices.service

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.JobIntentService

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.windowsazure.messaging.NotificationHub

class VVFirebaseNotificationIntentService : JobIntentService() {

    /**
     * Built once per service instance; while it is set, the hub path and connection in later
     * intents are ignored.
     */
    private lateinit var notificationHub: NotificationHub

    override fun onHandleWork(intent: Intent) {
        initializeHub(intent)

        // Nothing runs without extras or without a userId string, and a missing token becomes an
        // empty string.
        intent.extras?.let { extras ->
            extras.getString("userId")?.let { userId ->
                // Register operation
                if (extras.getBoolean("registerNotification")) {
                    // Get token
                    val firebaseToken = extras.getString("firebaseToken").orEmpty()
                    registerHub(userId, firebaseToken)
                } else {
                    // Unregister operation
                    unregisterHub(userId)
                }
            }
        }
    }

    private fun initializeHub(intent: Intent) {
        if (!::notificationHub.isInitialized) {
            intent.extras?.let {
                notificationHub = NotificationHub(
                        it.getString("azureNotificationHubPath"),
                        it.getString("azureConnection"),
                        applicationContext)
            }
        }
    }

    /**
     * Both calls share one try, so an exception from k() skips l().
     */
    private fun unregisterHub(userId: String) {
        try {
            notificationHub.k()
            notificationHub.l(userId)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun registerHub(userId: String, firebaseToken: String) {
        try {
            notificationHub.d(firebaseToken, userId)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    companion object {

        fun createIntent(context: Context,
                         azureNotificationHubPath: String,
                         azureConnection: String,
                         registerNotification: Boolean,
                         userId: Int,
                         firebaseToken: String): Intent {
            val registerNotificationService =
                    Intent(context, VVFirebaseNotificationIntentService::class.java)
            registerNotificationService.putExtras(Bundle().apply {
                // Provide azure hub context
                putString("azureNotificationHubPath", azureNotificationHubPath)
                putString("azureConnection", azureConnection)
                // Azure register hub
                putBoolean("registerNotification", registerNotification)
                // Stored as a string because onHandleWork reads it back with getString; 42 becomes
                // "42".
                putString("userId", userId.toString())

                putString("firebaseToken", firebaseToken)
            })
            return registerNotificationService
        }

        fun enqueueWork(context: Context, intent: Intent) {
            // JobIntentService expects the same job id (here 1000) every time work is enqueued for
            // this service class.
            JobIntentService.enqueueWork(context, VVFirebaseNotificationIntentService::class.java, 1000, intent)
        }

    }

}
