/*
 * Exposes the authentication manager's session state as Flows and coordinates a full user-data
 * wipe across the injected SDKs and managers. Login state and token are both mapped from the one
 * session flow. The wipe runs its steps as one chained Flow that starts only when collected.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.authenticationsdk

import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsSdk
import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserInfoEntity
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserSessionEntity
import com.dorsafen.talrezo.cooltrasdk.application.manager.CooltraManager
import com.dorsafen.talrezo.coresdk.application.CoreSdk
import com.dorsafen.talrezo.echargingsdk.application.manager.EChargingManager
import com.dorsafen.talrezo.multiservices.infrastructure.application.ApplicationDataProvider
import com.dorsafen.talrezo.notificationssdk.application.setup.NotificationsSdk
import com.dorsafen.talrezo.parkingsdk.application.ParkingSdk
import com.dorsafen.talrezo.preferencessdk.application.PreferencesSdk
import com.dorsafen.talrezo.transportssdk.application.manager.TransportsManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class AuthenticationSdkDataProvider @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val notificationsSdk: NotificationsSdk,
    private val coreSdk: CoreSdk,
    private val preferencesSdk: PreferencesSdk,
    private val parkingSdk: ParkingSdk,
    private val analyticsSdk: AnalyticsSdk,
    private val eChargingManager: EChargingManager,
    private val applicationDataProvider: ApplicationDataProvider,
    private val cooltraManager: CooltraManager,
    private val transportsManager: TransportsManager,
    private val linkBeyondSDK: LinkBeyondSDK
) {

    /**
     * A null session counts as logged out, and every emission of the session flow yields one
     * Boolean.
     */
    fun isLoggedIn(): Flow<Boolean> = authenticationManager.getClientSession().map {
        it != null
    }
    fun getClientSession(): Flow<UserSessionEntity?> = authenticationManager.getClientSession()

    /**
     * Emits null whenever there is no session.
     */
    fun getClientToken(): Flow<String?> = authenticationManager.getClientSession().map {
        it?.token
    }

    fun getUserInfo(): Flow<UserInfoEntity?> = authenticationManager.getUserInfo()

    fun anonymousLogin(): Flow<UserSessionEntity> = authenticationManager.anonymousLogin()

    // Clears every SDK's user data, then the notifications, the session and finally the preferences.
    fun clearAllData(alarmReceiverClass: Class<*>): Flow<Unit> {
        // The transform runs only after every listed flow has emitted at least once, so one source
        // that never emits stops all later steps. Any later emission re-runs the whole chain.
        // Errors from these sources are not caught.
        return combine(
            listOf(
                analyticsSdk.clearUserData().apply {
                    // The apply block runs this call while clearAllData builds the flow, before
                    // anything is collected. The analytics flow itself is what goes into the list.
                    linkBeyondSDK.clearUserAndSession()
                },
                flowOf(Unit),
                coreSdk.clearUserData(),
                eChargingManager.logout(),
                parkingSdk.clearUserData(alarmReceiverClass),
                applicationDataProvider.clearUserData(),
                cooltraManager.clearAllData(),
                transportsManager.clearAllData()
            )
        ) { _: Array<Unit> ->
            notificationsSdk.clearUserData().catch { emit(Unit) }.first()
        }
            .flatMapConcat {
                // Turning a logout error into Unit still lets the preferences step run.
                // Notification errors are handled the same way before first().
                logout().catch { emit(Unit) }
            }
            .flatMapConcat {
                preferencesSdk.clearUserData()
            }
    }

    /**
     * Only clearAllData calls this.
     */
    private fun logout(): Flow<Unit> = authenticationManager.logout()
}
