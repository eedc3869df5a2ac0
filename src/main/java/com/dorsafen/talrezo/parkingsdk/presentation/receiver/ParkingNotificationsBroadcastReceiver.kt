package com.dorsafen.talrezo.parkingsdk.presentation.receiver

import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingPushNotificationsManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dorsafen.commons.core.presentation.PushNotificationsManager
import com.dorsafen.talrezo.parkingsdk.domain.notification.usecase.GetChannelDataUseCase
import com.dorsafen.talrezo.parkingsdk.domain.notification.usecase.GetNavigationLinkUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.replaceLinkArgumentsPlaceholders
import com.dorsafen.talrezo.uitoolkit.R as UiR
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ParkingNotificationsBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private const val LICENSE_PLATE_DATA = "LICENSE_PLATE_DATA"
        private const val TIME_BEFORE_DATA = "TIME_BEFORE_DATA"
        private const val IS_PASS_DATA = "IS_PASS_DATA"
        private const val CAN_EXTEND_DATA = "CAN_EXTEND_DATA"
        private const val TRANSACTION_ID_DATA = "TRANSACTION_ID_DATA"

        /**
         * Times are in minutes, and 1440 is 24 × 60.
         */
        private const val ZERO_MINUTES = 0L
        private const val FIFTEEN_MINUTES = 15L
        private const val TWENTY_FOUR_HOURS_MINUTES = 1440L
        private const val ONE_HOUR_IN_MINUTES = 60L
    }

    @Inject
    lateinit var getChannelDataUseCase: GetChannelDataUseCase

    @Inject
    lateinit var getNavigationLinkUseCase: GetNavigationLinkUseCase

    @Inject
    @ParkingPushNotificationsManager
    lateinit var pushNotificationsManager: PushNotificationsManager

    @OptIn(DelicateCoroutinesApi::class)
    override fun onReceive(context: Context?, intent: Intent?) {
        // goAsync keeps the broadcast alive past onReceive. The finally block releases it even
        // when handling throws or returns early.
        val result = goAsync()
        GlobalScope.launch {
            try{
                // Missing extras fall back to false and 0, so the Long values are null only when
                // the intent itself is null.
                handleReceivedEvent(context, intent?.getBooleanExtra(IS_PASS_DATA, false) ?: false,
                    intent?.getBooleanExtra(CAN_EXTEND_DATA, false) ?: false,
                    intent?.getStringExtra(LICENSE_PLATE_DATA),
                    intent?.getLongExtra(TIME_BEFORE_DATA, ZERO_MINUTES),
                    intent?.getLongExtra(TRANSACTION_ID_DATA, ZERO_MINUTES))
            } finally {
                result.finish()
            }
        }
    }

    private suspend fun handleReceivedEvent(
        context: Context?,
        isPass: Boolean,
        canBeExtended: Boolean,
        licensePlate: String?,
        timeBefore: Long?,
        transactionId: Long?
    ) {
        // Nothing is shown without a context or licence plate, or when the intent was null.
        if (context == null || licensePlate == null || timeBefore == null || transactionId == null) {
            Timber.tag("NotificationBroadcastReceiver").e("Notification not sent")
            return
        }

        val navigationLink = getNavigationLinkUseCase.execute().first() ?: return
        val notificationData = getChannelDataUseCase.execute().first() ?: return

        val stackBuilder = TaskStackBuilder.create(context)
        // A timeBefore of 0 links to the map, and any other value links to the extend flow.
        val uri = Uri.parse(
            if (timeBefore == ZERO_MINUTES) {
                navigationLink.map.replaceLinkArgumentsPlaceholders("source_push", "map", transactionId.toString())
            } else {
                navigationLink.map.replaceLinkArgumentsPlaceholders("source_push", "extend", transactionId.toString())
            }
        )
        stackBuilder.addNextIntentWithParentStack(Intent(Intent.ACTION_VIEW, uri))

        // The transaction id is the request code, so each transaction keeps its own PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes it on a repeat. Android 12+ requires a mutability
        // flag.
        val pendingIntent: PendingIntent? =
            stackBuilder.getPendingIntent(
                transactionId.toInt(),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
            )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pushNotificationsManager.createChannel(
                channelId = notificationData.channelId,
                channelName = notificationData.channelName,
                channelDescription = notificationData.channelDescription,
                importance = NotificationManager.IMPORTANCE_HIGH
            )
        }

        val notification = pushNotificationsManager.createNotification(pendingIntent = pendingIntent!!, title = buildNotificationTitle(context, isPass, timeBefore),
            text = buildNotificationBody(context, isPass, licensePlate, timeBefore, canBeExtended), channelId = notificationData.channelId,
            smallIcon = UiR.drawable.ic_vv_stores_colored_20, block = { setPriority(NotificationCompat.PRIORITY_HIGH) }
        )
        // The notification id is the same as the request code, so a later alert for the same
        // transaction replaces the earlier one. toInt keeps only the low 32 bits of the id.
        pushNotificationsManager.invokeNotification(notification = notification, notificationId = transactionId.toInt())
        Timber.tag("NotificationBroadcastReceiver").w("Notification sent")
    }

    private fun buildNotificationTitle(context: Context, isPass: Boolean, timeBefore: Long): String {
       // For passes, only 15 and 1440 minutes count as an upcoming expiry, and any other value
       // gets the expired title. For short-duration sessions, any positive value counts as
       // upcoming.
       return if(isPass) context.getString(if (timeBefore == FIFTEEN_MINUTES || timeBefore == TWENTY_FOUR_HOURS_MINUTES)
                    R.string.pass_will_expire_notification_title else R.string.pass_expired_notification_title)
        else context.getString(if (timeBefore > ZERO_MINUTES)
                    R.string.short_duration_will_expire_notification_title else R.string.short_duration_expired_notification_title)
    }

    private fun buildNotificationBody(
        context: Context,
        isPass: Boolean,
        licensePlate: String,
        timeBefore: Long,
        canBeExtended: Boolean
    ): String {

        if (isPass) {
            // This matches the title: 15 and 1440 minutes have their own text, and every other
            // value uses the expired text.
            return when (timeBefore) {
                FIFTEEN_MINUTES -> context.getString(
                    R.string.pass_will_expire_in_fifteen_minutes_notification_body,
                    licensePlate
                )

                TWENTY_FOUR_HOURS_MINUTES -> context.getString(
                    R.string.pass_will_expire_in_24h_notification_body,
                    licensePlate
                )

                else -> context.getString(
                    R.string.pass_expired_notification_body,
                    licensePlate
                )
            }
        } else {
            return if (timeBefore == ZERO_MINUTES) {
                context.getString(
                    R.string.short_duration_expired_notification_body,
                    licensePlate
                )
            } else {
                val mainMessage = context.getString(
                    R.string.short_duration_will_expire_notification_body,
                    licensePlate, timeBefore.toString()
                )
                val optionalMessage =
                    context.getString(
                        R.string.short_duration_extend_through_the_app
                    )
                // The extension hint is appended after a space only for extendable short-duration
                // sessions. Pass messages never carry it.
                if (canBeExtended) "$mainMessage $optionalMessage" else mainMessage
            }
        }
    }
}
