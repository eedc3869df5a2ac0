/*
 * Schedules and cancels exact wake-up alarms that notify a caller-supplied broadcast receiver
 * before a parking session or pass expires. The public methods take lead times from the user's
 * on-street notification preferences and call scheduleAlarm or cancelAlarm once for each lead
 * time. Each alarm is keyed by the hash code of an AlarmData built from the transaction id, plate,
 * lead time and pass flag, and that hash code is used as the PendingIntent request code.
 * Cancelling therefore reaches an alarm only when it is called with the same preferences and
 * receiver class that were used to schedule it.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.PassTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet.OnStreetNotificationsPreferenceModel

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class AlarmScheduler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val alarmManager: AlarmManager,
) {

    /**
     * Schedules one alarm for each configured lead time before the session's end date, plus one at
     * the end itself when shortDurationEnded is on; with null preferences nothing is scheduled.
     */
    fun scheduleSessionAlarms(
        session: SessionTransactionModel,
        date: Date,
        receiverClass: Class<*>,
        parkingPreferences: OnStreetNotificationsPreferenceModel?
    ) {
        if (parkingPreferences != null) {
            // Lead times are in minutes and are scheduled largest first, so [5, 30, 15] gives 30,
            // 15, then 5; a null list schedules none.
            parkingPreferences.shortDurationEndingTime?.sortedDescending()?.forEach {
                scheduleAlarm(
                    session.id,
                    false,
                    session.licensePlate,
                    date,
                    it,
                    receiverClass,
                    session.canBeExtended
                )
            }
        }
        if (parkingPreferences != null && parkingPreferences.shortDurationEnded) {
            scheduleAlarm(
                session.id,
                false,
                session.licensePlate,
                date,
                ZERO_MINUTES,
                receiverClass,
                session.canBeExtended
            )
        }
    }

    /**
     * Pass alarms use fixed lead times of one day and 15 minutes when passEnding is on, plus one
     * at expiry when shortDurationEnded is on.
     */
    fun schedulePassAlarms(
        pass: PassTransactionModel,
        date: Date,
        receiverClass: Class<*>,
        parkingPreferences: OnStreetNotificationsPreferenceModel?
    ) {
        if (parkingPreferences != null && parkingPreferences.passEnding) {
            scheduleAlarm(
                pass.id,
                true,
                pass.licensePlate,
                date,
                TWENTY_FOUR_HOURS_MINUTES,
                receiverClass
            )
            scheduleAlarm(
                pass.id,
                true,
                pass.licensePlate,
                date,
                FIFTEEN_MINUTES,
                receiverClass
            )
        }
        if (parkingPreferences != null && parkingPreferences.shortDurationEnded) {
            scheduleAlarm(pass.id, true, pass.licensePlate, date, ZERO_MINUTES, receiverClass)
        }
    }

    /**
     * Rebuilds the same AlarmData keys that scheduling used, so the preferences passed here must
     * list the same lead times, or the alarms for the other lead times stay set.
     */
    fun cancelSessionAlarms(
        session: SessionTransactionModel,
        receiverClass: Class<*>,
        parkingPreferences: OnStreetNotificationsPreferenceModel?
    ) {
        if (parkingPreferences != null) {
            parkingPreferences.shortDurationEndingTime?.sortedDescending()?.forEach {
                cancelAlarm(session.id, false, session.licensePlate, it, receiverClass)
            }
        }
        if (parkingPreferences?.shortDurationEnded != null) {
            cancelAlarm(session.id, false, session.licensePlate, ZERO_MINUTES, receiverClass)
        }
    }

    fun cancelPassAlarms(
        pass: PassTransactionModel,
        receiverClass: Class<*>,
        parkingPreferences: OnStreetNotificationsPreferenceModel?
    ) {
        if (parkingPreferences != null && parkingPreferences.passEnding) {
            cancelAlarm(pass.id, true, pass.licensePlate, TWENTY_FOUR_HOURS_MINUTES, receiverClass)
            cancelAlarm(pass.id, true, pass.licensePlate, FIFTEEN_MINUTES, receiverClass)
        }
        if (parkingPreferences?.shortDurationEnded != null) {
            cancelAlarm(pass.id, true, pass.licensePlate, ZERO_MINUTES, receiverClass)
        }
    }

    /**
     * Uses RTC_WAKEUP with setExactAndAllowWhileIdle, so the alarm fires at the wall-clock time
     * and can wake the device even while it is idle.
     */
    private fun scheduleAlarm(
        id: Long,
        isPass: Boolean,
        licensePlate: String,
        date: Date,
        timeBefore: Long = ZERO_MINUTES,
        receiverClass: Class<*>,
        canBeExtended: Boolean = false
    ) {
        // Calculate the time for the alarm
        // Subtract the timeBefore in minutes from the expiration time
        val expirationTimeMillis = date.time
        // Example: an end date of 10:00 with timeBefore 15 subtracts 900000 ms, which gives an
        // alarm at 09:45.
        val alarmTimeMillis = expirationTimeMillis - TimeUnit.MINUTES.toMillis(timeBefore)

        val alarmDate = Date(alarmTimeMillis)
        val currentTime = System.currentTimeMillis()

        val timeDelay = alarmDate.time - currentTime

        // Alarms whose time is now or already past are dropped, so at 09:50 the 09:45 alarm is
        // never set.
        if (timeDelay <= ZERO_MINUTES) {
            // Alarm is expired or instant , ignore it

            Timber.tag("AlarmScheduler").w("Instant alarm ignored")

            return
        }

        // Create an Intent to trigger the alarm
        // Put the licence plate in the extra
        val data = AlarmData(id, licensePlate, timeBefore, isPass)
        Timber.tag("AlarmScheduler")
            .w(if (isPass) "Schedule Pass Alarm : ${data.hashCode()}" else "Schedule Session Alarm : ${data.hashCode()}")
        // The receiver reads these extras by the companion keys. canBeExtended is sent as an extra
        // but is not part of AlarmData, so it does not change the request code. The same AlarmData
        // gives the same request code, and FLAG_UPDATE_CURRENT then updates the existing pending
        // intent's extras instead of creating a second one.
        val alarmIntent = Intent(context, receiverClass).apply {
            putExtra(IS_PASS_DATA, data.isPass)
            putExtra(LICENSE_PLATE_DATA, data.licensePlate)
            putExtra(TIME_BEFORE_DATA, data.timeBefore)
            putExtra(TRANSACTION_ID_DATA, id)
            putExtra(CAN_EXTEND_DATA, canBeExtended)
        }

        // Create a PendingIntent to be triggered when the alarm goes off
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            data.hashCode(),
            alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Set the alarm to go off at the calculated time
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            alarmDate.time,
            pendingIntent
        )

        // Optional: Log for debugging purposes
        Timber.tag("AlarmScheduler").w("Alarm set for $alarmDate")

    }

    private fun cancelAlarm(
        id: Long,
        isPass: Boolean,
        licensePlate: String,
        timeBefore: Long = ZERO_MINUTES,
        receiverClass: Class<*>,
    ) {
        // This key must match the scheduling key exactly. The intent needs no extras because
        // PendingIntent matching ignores extras and relies on the request code and the target
        // component.
        val data = AlarmData(id, licensePlate, timeBefore, isPass)

        Timber.tag("AlarmScheduler").w("Cancel Alarm : ${data.hashCode()}")
        val alarmIntent = Intent(context, receiverClass)

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            data.hashCode(),
            alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Cancelling a PendingIntent that matches no set alarm has no effect.
        alarmManager.cancel(pendingIntent)
    }

    companion object {
        /**
         * Extra keys shared with the receiver that reads the alarm intent.
         */
        private const val TIME_BEFORE_DATA = "TIME_BEFORE_DATA"
        private const val LICENSE_PLATE_DATA = "LICENSE_PLATE_DATA"
        private const val IS_PASS_DATA = "IS_PASS_DATA"
        private const val CAN_EXTEND_DATA = "CAN_EXTEND_DATA"
        private const val TRANSACTION_ID_DATA = "TRANSACTION_ID_DATA"
        private const val FIFTEEN_MINUTES = 15L

        /**
         * Lead times are in minutes, so 1440 minutes is twenty-four hours.
         */
        private const val TWENTY_FOUR_HOURS_MINUTES = 1440L
        private const val ZERO_MINUTES = 0L
        private const val ONE_HOUR_IN_MINUTES = 60L
    }
}
