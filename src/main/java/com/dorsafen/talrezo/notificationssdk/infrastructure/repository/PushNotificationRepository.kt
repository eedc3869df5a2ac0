/*
 * Manages push-notification registration for the current user and device, and serves the
 * navigation links and channel data used by notifications. Registration combines the user id, the
 * Firebase token and the device id, then calls the remote provider. The filter types the server
 * accepted are saved locally. tryRegister compares those saved types with the requested ones to
 * pick a first registration, an update, or no call at all. The local record is cleared on
 * logout-style calls.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.repository

import com.dorsafen.talrezo.notificationssdk.domain.exception.PushNotificationRegisterFailedException
import com.dorsafen.talrezo.notificationssdk.domain.exception.PushNotificationUnRegisterFailedException
import com.dorsafen.talrezo.notificationssdk.domain.exception.PushNotificationUpdateRegisterFailedException
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilter
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NotificationChannelDataModel
import com.dorsafen.talrezo.notificationssdk.domain.push.repository.IPushNotificationRepository
import com.dorsafen.talrezo.notificationssdk.infrastructure.firebase.FirebaseTokenDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.NotificationsNavigationProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.PushNotificationRemoteDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.AuthenticationDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.DeviceIdDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.PushRegisteredDataProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * Every public method returns a cold Flow, so no work happens until a caller collects it.
 */
class PushNotificationRepository @Inject constructor(
    private val authenticationDataProvider: AuthenticationDataProvider,
    private val deviceIdDataProvider: DeviceIdDataProvider,
    private val firebaseTokenDataProvider: FirebaseTokenDataProvider,
    private val pushNotificationRemoteDataProvider: PushNotificationRemoteDataProvider,
    private val notificationsNavigationProvider: NotificationsNavigationProvider,
    private val pushRegisteredDataProvider: PushRegisteredDataProvider
) : IPushNotificationRepository {
    /**
     * Builds absolute links by putting the shared base link in front of each relative path; for
     * example, base "a/" and parking map "p" become "a/p". The result is emitted once.
     */
    override fun getNavigationLinks(): Flow<NavigationLinksModel> {
        val navigationLinks = notificationsNavigationProvider.navigationLinks

        // Prefix every relative link with the base link
        return flowOf(navigationLinks.copy(
            electric = navigationLinks.electric.copy(
                map = navigationLinks.baseLink +
                    navigationLinks.electric.map,
                activeServiceWithId = navigationLinks.baseLink +
                    navigationLinks.electric.activeServiceWithId
            ),
            alerts = navigationLinks.alerts.copy(
                baseLink = navigationLinks.baseLink +
                    navigationLinks.alerts.baseLink
            ),
            parking = navigationLinks.parking.copy(
                map = navigationLinks.baseLink +
                    navigationLinks.parking.map,
                automationMap = navigationLinks.baseLink +
                    navigationLinks.parking.automationMap
            ),
            benefits = navigationLinks.benefits.copy(
                base = navigationLinks.baseLink +
                    navigationLinks.benefits.base
            ),
            scooters = navigationLinks.scooters.copy(
                map = navigationLinks.baseLink +
                    navigationLinks.scooters.map,
                invalidDocuments = navigationLinks.baseLink +
                    navigationLinks.scooters.invalidDocuments,
            )
        ))
    }

    /**
     * Wraps the provider's channel data in a single-value flow, unchanged.
     */
    override fun getChannelData(): Flow<NotificationChannelDataModel> {
        return flowOf(notificationsNavigationProvider.channelData)
    }

    override fun tryRegister(metadataFilters: NotificationMetadataFilter?): Flow<Unit> {
        // Null when nothing has been stored, so a first call always falls through to register or
        // clear.
        val currentFilter = pushRegisteredDataProvider.getPushRegisteredMetadata()
            ?.let { NotificationMetadataFilter(it) }

        return when {
            // Both sides are known, so the remote update runs only when the types differ; equal
            // types emit Unit with no network call.
            metadataFilters != null && currentFilter?.types != null ->
                if (currentFilter.types != metadataFilters.types) updateRegister(metadataFilters) else flowOf(Unit)
            // A filter was requested but no types are stored yet, so a full registration is
            // needed.
            metadataFilters != null -> register(metadataFilters)
            else -> {
                // A null filter only forgets the local record; it makes no remote call, so the
                // server registration is left as it is.
                pushRegisteredDataProvider.clearPushRegisteredMetadata()
                flowOf(Unit)
            }
        }
    }

    private fun register(metadataFilters: NotificationMetadataFilter): Flow<Unit> {
        // combine runs the block again whenever the user id or token flow emits a new value, so
        // each change can trigger another remote call. The device id is read once per collection.
        return combine(
            authenticationDataProvider.getUserId(),
            firebaseTokenDataProvider.getToken(),
            flow { emit(deviceIdDataProvider.getDeviceId()) }
        ) { userId, firebaseToken, deviceId ->
            if (!userId.isNullOrEmpty() && !firebaseToken.isNullOrEmpty()) {
                // first() suspends until the remote flow yields its first value, then stops
                // collecting it.
                pushNotificationRemoteDataProvider.register(
                    userId,
                    deviceId,
                    firebaseToken,
                    metadataFilters
                )
                    .catch {
                        // The original error is logged, then replaced by a domain exception.
                        // Because onEach is skipped, nothing is stored.
                        Timber.e(it)
                        throw PushNotificationRegisterFailedException()
                    }
                    .onEach {
                        // Types are saved only after a success, so the next tryRegister compares
                        // against what the server accepted.
                        pushRegisteredDataProvider.setPushRegisteredMetadata(metadataFilters.types)
                    }
                    .first()
            } else {
                // Missing credentials emit Unit without an error and store nothing, so a later
                // tryRegister attempts a full registration again.
                Timber.tag(LOG_TAG).w("register | userId or Firebase token missing.")
            }
        }
    }

    /**
     * Same flow as register, but it calls the remote update endpoint and reports failure with the
     * update exception.
     */
    private fun updateRegister(metadataFilters: NotificationMetadataFilter): Flow<Unit> {
        return combine(
            authenticationDataProvider.getUserId(),
            firebaseTokenDataProvider.getToken(),
            flow { emit(deviceIdDataProvider.getDeviceId()) }
        ) { userId, firebaseToken, deviceId ->
            if (!userId.isNullOrEmpty() && !firebaseToken.isNullOrEmpty()) {
                pushNotificationRemoteDataProvider.updateRegister(
                    userId,
                    deviceId,
                    firebaseToken,
                    metadataFilters
                )
                    .catch {
                        Timber.e(it)
                        throw PushNotificationUpdateRegisterFailedException()
                    }
                    .onEach {
                        pushRegisteredDataProvider.setPushRegisteredMetadata(metadataFilters.types)
                    }
                    .first()
            } else {
                Timber.tag(LOG_TAG).w("updateRegister | userId or Firebase token missing.")
            }
        }
    }

    /**
     * Needs only the user id. It leaves the stored metadata untouched, so clearPushUserData is the
     * call that resets the local state.
     */
    override fun unregister(): Flow<Unit> {
        return combine(
            authenticationDataProvider.getUserId(),
            flow { emit(deviceIdDataProvider.getDeviceId()) }
        ) { userId, deviceId ->
            if (!userId.isNullOrEmpty()) {
                // Failures are logged and rethrown as the unregister exception. A missing user id
                // instead emits Unit after a warning.
                pushNotificationRemoteDataProvider.unregister(userId, deviceId)
                    .catch {
                        Timber.e(it)
                        throw PushNotificationUnRegisterFailedException()
                    }
                    .first()
            } else {
                Timber.tag(LOG_TAG).w("unregister | userId missing.")
            }
        }
    }

    override fun clearPushUserData(): Flow<Unit> {
        // combine waits until both flows have emitted before producing its single Unit. The two
        // flows are collected concurrently, so the local clear does not wait for token deletion.
        return combine(
            firebaseTokenDataProvider.deleteToken(),
            flow {
                pushRegisteredDataProvider.clearPushRegisteredMetadata()
                emit(Unit)
            }
        ) { _, _ -> }
    }

    companion object {
        /**
         * Used only for the missing-credential warnings; errors from remote calls are logged
         * without a tag.
         */
        private const val LOG_TAG = "NotificationSdk"
    }
}
