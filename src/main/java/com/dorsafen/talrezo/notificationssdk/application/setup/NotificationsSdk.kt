/*
 * Exposes a single injectable entry point for the notifications features and hands most calls on
 * to one use case each. It also configures the Salesforce Marketing Cloud SDK and decides what
 * opens when a user taps a pushed notification. `initializeSalesforce` does not take a push
 * configuration as a parameter; it reads one through `getNotificationPushConfigurationUseCase`.
 * `setup` is the only method here that passes a push configuration on to a use case. The
 * flow-returning methods do no work until their flow is collected.
 */
package com.dorsafen.talrezo.notificationssdk.application.setup

import android.app.Application
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.NotificationPushConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.NotificationsSdkConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.SfmcSdkConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.SseConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.usecase.GetNotificationPushConfigurationUseCase
import com.dorsafen.talrezo.notificationssdk.domain.configuration.usecase.SetupNotificationsSdkConfigurationUseCase
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.ClearPushDataUseCase
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.UnregisterPushNotificationTokenUseCase
import com.dorsafen.talrezo.notificationssdk.domain.setup.usecase.ClearUserDataUseCase
import com.dorsafen.talrezo.notificationssdk.domain.setup.usecase.SetUserIdUseCase
import com.dorsafen.talrezo.notificationssdk.domain.sfmc.usecase.RegisterSfmcUseCase
import com.dorsafen.talrezo.notificationssdk.domain.sfmc.usecase.UnregisterSfmcUseCase
import com.dorsafen.talrezo.notificationssdk.domain.sse.usecase.LogoutServerSentEventUseCase
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class NotificationsSdk @Inject constructor(
    private val setUserIdUseCase: SetUserIdUseCase,
    private val clearUserDataUseCase: ClearUserDataUseCase,
    private val clearPushDataUseCase: ClearPushDataUseCase,
    private val unregisterPushNotificationTokenUseCase: UnregisterPushNotificationTokenUseCase,
    private val logoutServerSentEventUseCase: LogoutServerSentEventUseCase,
    private val registerSfmcUseCase: RegisterSfmcUseCase,
    private val unregisterSfmcUseCase: UnregisterSfmcUseCase,
    private val setupNotificationsSdkConfigurationUseCase: SetupNotificationsSdkConfigurationUseCase,
    private val getNotificationPushConfigurationUseCase: GetNotificationPushConfigurationUseCase
) {
    fun authenticate(userId: String) {
        setUserIdUseCase.execute(userId)
    }

    /**
     * The returned flow comes straight from the use case, so registration runs only when the
     * caller collects it.
     */
    fun registerSFMC(crmClientId: String): Flow<Unit> = registerSfmcUseCase.execute(crmClientId)

    /**
     * For each value the token-unregister flow emits, the four cleanup flows are combined and
     * collected inside `onEach`. That value therefore reaches the caller only after all four have
     * completed. The `flow` wrapper around the logout call runs it but emits nothing. Because
     * `combine` needs one value from every source, the empty combine lambda never runs, yet
     * `collect` still waits for every source to finish. If the unregister flow emits nothing, no
     * cleanup runs.
     */
    fun clearUserData(): Flow<Unit> =
        unregisterPushNotificationTokenUseCase.execute()
            .onEach {
                combine(
                    unregisterSfmcUseCase.execute(),
                    flow<Unit> { logoutServerSentEventUseCase.execute() },
                    clearUserDataUseCase.execute(),
                    clearPushDataUseCase.execute()
                ) { _, _, _, _ ->
                }.collect()
            }

    /**
     * This currently runs the same chain as `clearUserData`, with nothing extra.
     */
    fun clearAllData(): Flow<Unit> = clearUserData()

    fun setup(
        pushConfiguration: NotificationPushConfiguration,
        sseConfiguration: SseConfiguration
    ) {
        setupNotificationsSdkConfigurationUseCase.execute(
            NotificationsSdkConfiguration(
                pushConfiguration = pushConfiguration,
                sseConfiguration = sseConfiguration
            )
        )
    }

    /**
     * The context is reduced to `applicationContext` before use, because `initializeSFMCSdk` casts
     * it to `Application`. An activity context would fail that cast.
     */
    fun initializeSalesforce(
        @ApplicationContext context: Context,
        sfmcSdkConfiguration: SfmcSdkConfiguration,
        isDebug: Boolean
    ) {
        initializeSFMCSdk(
            applicationContext = context.applicationContext,
            pushConfiguration = getNotificationPushConfigurationUseCase.execute(),
            sfmcSdkConfiguration = sfmcSdkConfiguration,
            isDebug = isDebug
        )
    }

    private fun initializeSFMCSdk(
        @ApplicationContext applicationContext: Context,
        pushConfiguration: NotificationPushConfiguration,
        sfmcSdkConfiguration: SfmcSdkConfiguration,
        isDebug: Boolean
    ) {
        // Any exception thrown while configuring is caught and only printed, so a failed setup
        // does not stop the caller. This includes a failed cast to `Application` or a builder
        // error.
        try {
            // Logging is switched on before `configure`, so log output from the initialization
            // itself is captured in debug builds.
            if (isDebug) {
                SFMCSdk.setLogging(LogLevel.DEBUG, LogListener.AndroidLogger())
                MarketingCloudSdk.setLogLevel(android.util.Log.VERBOSE)
                MarketingCloudSdk.setLogListener(MCLogListener.AndroidLogListener())
            }

            SFMCSdk.configure(
                context = applicationContext as Application,
                config = SFMCSdkModuleConfig.build {
                    pushModuleConfig = MarketingCloudConfig.builder().apply {
                        setApplicationId(sfmcSdkConfiguration.applicationId)

                        // Access Token
                        setAccessToken(sfmcSdkConfiguration.accessToken)

                        // Sender Id
                        setSenderId(sfmcSdkConfiguration.senderId)

                        setMid(sfmcSdkConfiguration.mid)

                        // Marketing Cloud endpoint
                        setMarketingCloudServerUrl(sfmcSdkConfiguration.serverUrl)

                        // The icon and tap behaviour come from the push configuration, via
                        // `buildNotificationCustomizationOptions` below.
                        setNotificationCustomizationOptions(
                            buildNotificationCustomizationOptions(pushConfiguration)
                        )

                        // Defer contact registration until a contact key is set.
                        setDelayRegistrationUntilContactKeyIsSet(true)

                        // Enable or disable analytics.
                        setAnalyticsEnabled(true)

                        // Enable or disable proximity.
                        setProximityEnabled(true)

                        // Enable or disable inbox.
                        setInboxEnabled(false)

                        // Enable or disable geofencing.
                        setGeofencingEnabled(true)
                    }.build(applicationContext)
                }
            ) { initializationStatus ->
                // -1: initialization failed, 1: initialization succeeded
                when (initializationStatus.status) {
                    -1 -> throw IllegalAccessException("Salesforce Marketing Cloud failed to initialize.")
                    1 -> Timber.w("Salesforce Marketing Cloud was successfully initialize.")
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Builds a launch-intent factory that the Marketing Cloud SDK calls with a context and the
     * received message. It returns a `PendingIntent` wrapping a one-intent task stack that views a
     * URI.
     */
    private fun buildNotificationCustomizationOptions(pushConfiguration: NotificationPushConfiguration): NotificationCustomizationOptions =
        NotificationCustomizationOptions.create(pushConfiguration.iconDrawableRes, { context, message ->

            val requestId = Random.nextInt()

            val uri = message.url()
            TaskStackBuilder.create(context).apply {
                // The message URL wins when present. If it is null or an empty string, the
                // fallback `navigationLinks.baseLink` is opened instead. For example, a message
                // with URL `""` opens `baseLink`.
                if (uri.isNullOrEmpty().not()) {
                    addNextIntent(
                        Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    )
                } else {
                    addNextIntent(
                        Intent(Intent.ACTION_VIEW, Uri.parse(pushConfiguration.navigationLinks.baseLink))
                    )
                }
            }.getPendingIntent(
                requestId,
                PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    // On older versions, OR-ing in 0 leaves only `FLAG_UPDATE_CURRENT`.
                    0
                }
            )
        }, null)
}
