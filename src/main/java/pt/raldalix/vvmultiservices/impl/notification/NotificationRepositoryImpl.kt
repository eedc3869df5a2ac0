/*
 * Registers or unregisters a user id for push notifications. Both public calls go through one
 * private method that builds an a_2 with a_2.h. That method asks FirebaseUtil for the messaging
 * token, and on success hands the token, the user id, the flag and the two remote-config hub
 * settings to VVFirebaseNotificationIntentService as queued work. The emitter is then signalled
 * with a(); it gets onError only when the token request fails on a device where push messaging is
 * available.
 */
package pt.raldalix.vvmultiservices.impl.notification

import android.content.Context

import notifications.NotificationRepository

import pt.raldalix.vvmultiservices.service.VVFirebaseNotificationIntentService
import pt.raldalix.vvmultiservices.utils.FirebaseUtil

import wi.a_2
import extensions.isPushServiceAvailable
import remoteconfig.RemoteConfigRepository

class NotificationRepositoryImpl(
        private val context: Context,
        private val remoteConfigRepository: RemoteConfigRepository) : NotificationRepository {

    override fun registerNotification(userId: Int): a_2 {
        return registerNotification(true, userId)
    }

    override fun unregisterNotification(userId: Int): a_2 {
        return registerNotification(false, userId)
    }

    /**
     * The flag decides the operation in the service: true registers and false unregisters, while
     * userId is forwarded unchanged.
     */
    private fun registerNotification(registerNotification: Boolean, userId: Int): a_2 {
        return a_2.h { completableEmitter ->
            FirebaseUtil.getToken { task ->
                if (task.isSuccessful) {
                    // The hub call is only queued here, so a() is signalled once the work is
                    // enqueued, not when the registration itself finishes.
                    forwardRegistration(registerNotification, userId, task.result)
                    completableEmitter.a()
                } else {
                    // A failed token request is only reported where push messaging is available
                    if (context.isPushServiceAvailable()) {
                        completableEmitter.onError(task.exception!!)
                    } else {
                        // Without push service the token failure is dropped, and the caller gets
                        // the same a() signal as on success.
                        completableEmitter.a()
                    }
                }
            }
        }
    }

    /**
     * Both hub settings are read from remote config at call time, so each queued job carries the
     * values current at that moment.
     */
    private fun forwardRegistration(registerNotification: Boolean, userId: Int, firebaseToken: String) {
        VVFirebaseNotificationIntentService.enqueueWork(
                context,
                VVFirebaseNotificationIntentService.createIntent(context,
                        remoteConfigRepository.getAzureNotificationHubPath(),
                        remoteConfigRepository.getAzureConnection(),
                        registerNotification,
                        userId,
                        firebaseToken))
    }
}
