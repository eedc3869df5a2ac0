/*
 * Handles Firebase Cloud Messaging callbacks: a new token starts a background re-registration, and
 * each data message goes either to the Salesforce Marketing Cloud SDK or to app handling. For app
 * messages, the mapped payload's event type picks a channel from the push configuration and a
 * deep-link URL built on the configured links, and showNotification posts the result through the
 * injected PushNotificationsManager. Hilt field-injects the dependencies through the generated
 * base class.
 */
package com.dorsafen.talrezo.notificationssdk.application.firebase

import com.dorsafen.talrezo.notificationssdk.application.di.NotificationsManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.dorsafen.commons.core.presentation.PushNotificationsManager
import com.dorsafen.talrezo.notificationssdk.domain.configuration.usecase.GetNotificationPushConfigurationUseCase
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ChannelDataModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinkModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NotificationEventType
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.RegisterPushNotificationTokenUseCase
import com.dorsafen.talrezo.notificationssdk.infrastructure.mapper.NotificationMapper
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class VVFirebaseService : Hilt_VVFirebaseService(), CoroutineScope {

    /**
     * SupervisorJob stops one failed child coroutine from cancelling the others; together with
     * Dispatchers.IO it forms the service's scope.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    @Inject
    @NotificationsManager
    lateinit var pushNotificationsManager: PushNotificationsManager

    @Inject
    lateinit var registerPushNotificationTokenUseCase: RegisterPushNotificationTokenUseCase

    @Inject
    lateinit var notificationMapper: NotificationMapper

    @Inject
    lateinit var getNotificationPushConfigurationUseCase: GetNotificationPushConfigurationUseCase

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.tag("VVFirebaseService").d("token refreshed")

        // Passing NonCancellable makes it the coroutine's Job, so this registration is not a child
        // of job and keeps running even after onDestroy cancels the scope.
        launch(NonCancellable) {
            // first() collects a single emission and then cancels the upstream Flow; if the Flow
            // completes without emitting, first throws NoSuchElementException.
            registerPushNotificationTokenUseCase.execute().first()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the service scope when the service is torn down.
        job.cancel()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data

        // Messages with no data payload stop here, because both handlers work only from the
        // key-value data map.
        if (data.isEmpty()) return

        when (PushMessageManager.isMarketingCloudPush(data)) {
            true -> handleMarketingMessage(data)
            false -> handleAppMessage(data)
        }
    }

    private fun handleMarketingMessage(message: Map<String, String>) {
        Timber.tag("VVFirebaseService").d("isMarketingCloudPush -> $message")
        SFMCSdk.requestSdk { sdk ->
            sdk.mp {
                it.pushMessageManager.handleMessage(message)
            }
        }
    }

    private fun handleAppMessage(message: Map<String, String>) {
        Timber.tag("VVFirebaseService").d("isNotMarketingCloudPush -> $message")
        notificationMapper.mapDataToDataModel(data = message)?.let { notificationData ->
            val config = getNotificationPushConfigurationUseCase.execute()

            val channelData = config.channelData
            val notificationLinks = config.navigationLinks

            // The URL always starts with the configured base link and the branches below may
            // append to it, so ACTIVITY_MESSAGE and NONE open only the base link.
            val url = StringBuilder()
            url.append(notificationLinks.baseLink)

            // The when is an expression over the enum with no else branch, so a new
            // NotificationEventType fails compilation until it gets a branch here.
            val channel = when (notificationData.eventType) {
                NotificationEventType.ACTIVITY_UPDATE -> {
                    // The payload tag fills the placeholder in the activity link; for example, a
                    // template 'service/{id}' with tag '42' gives 'service/42'.
                    url.append(
                        notificationLinks.electric.activeServiceWithId.addArguments(
                            notificationData.tag
                        )
                    )

                    channelData.electric
                }

                NotificationEventType.ACTIVITY_MESSAGE -> {
                    channelData.electric
                }

                NotificationEventType.TRAFFIC_ALERT -> {
                    buildAlertsUrl(url, notificationLinks.alerts)

                    channelData.alerts
                }

                NotificationEventType.ELECTRIC_SCOOTERS_ACTIVE -> {
                    url.append(notificationLinks.scooters.map)

                    channelData.scooters
                }

                NotificationEventType.ELECTRIC_SCOOTERS_INVALID_DOCUMENTS -> {
                    url.append(
                        notificationLinks.scooters.invalidDocuments.addArguments(
                            INVALID_DOCUMENTS_VALUE
                        )
                    )

                    channelData.scooters
                }

                NotificationEventType.NONE -> channelData.convergence
            }

            showNotification(
                title = notificationData.title,
                body = notificationData.body,
                url = url.toString(),
                channel = channel,
                icon = config.iconDrawableRes
            )
        }
    }

    /**
     * It appends rather than replaces, so the resulting URL is the configured base link followed
     * by the alerts link's base link.
     */
    private fun buildAlertsUrl(
        urlBuilder: StringBuilder,
        alertsNavigationLinkModel: NavigationLinkModel
    ) {
        //Per Alerts we only open the base link
        urlBuilder.append(alertsNavigationLinkModel.baseLink)
    }

    private fun showNotification(
        title: String,
        body: String,
        url: String,
        channel: ChannelDataModel,
        @DrawableRes icon: Int
    ) {
        // ACTION_VIEW with the built URL lets the system resolve the deep link to a matching
        // activity when the notification is tapped.
        val resultIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val resultPendingIntent = TaskStackBuilder.create(this).run {
            addNextIntent(resultIntent)
            // Android 12 (API 31) and later require every PendingIntent to declare its mutability,
            // so FLAG_IMMUTABLE is added there; older versions get no extra flag.
            val immutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                0
            }

            // With request code 0 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent is
            // kept and its extras are replaced instead of a new one being created.
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or immutable)
        }

        pushNotificationsManager.apply {
            // Notification channels exist only from Android 8.0 (API 26), so the channel is
            // created there before posting; earlier versions skip this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel(
                    channelId = channel.channelId,
                    channelName = channel.channelName,
                    channelDescription = channel.channelDescription,
                    importance = NotificationManager.IMPORTANCE_HIGH
                )
            }

            // The block sets PRIORITY_HIGH, which devices below Android 8.0 use in place of
            // channel importance to decide how prominently the notification appears.
            val builder = createNotification(
                pendingIntent = resultPendingIntent,
                title = title,
                text = body,
                channelId = channel.channelId,
                smallIcon = icon,
                block = {
                    priority = NotificationCompat.PRIORITY_HIGH
                }
            )

            invokeNotification(builder)
        }
    }

    /**
     * Replaces every {...} placeholder with %s, matching lazily so each one ends at its first
     * closing brace, and fills them in order with String.format. For example, 'docs/{a}/{b}' with
     * 'x' and 'y' gives 'docs/x/y'. Fewer arguments than placeholders throws
     * MissingFormatArgumentException, extra arguments are ignored, and any other % in the template
     * is read as a format specifier.
     */
    private fun String.addArguments(vararg arguments: String): String {
        val pattern = "\\{.*?\\}"
        val regex = pattern.toRegex()
        val formatString = regex.replace(this, "%s")

        return String.format(formatString, *arguments)
    }

    companion object {

        private const val INVALID_DOCUMENTS_VALUE = "true"

    }
}
