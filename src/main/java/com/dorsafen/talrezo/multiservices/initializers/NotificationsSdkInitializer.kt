/*
 * Runs at app startup through androidx Startup to configure push notifications, the SSE
 * notification stream, the SFMC marketing SDK and Singular analytics, then keeps the signed-in
 * user registered with them. create first fills its injected fields through the entry point, then
 * reads URL, SFMC and Singular resource values and builds the SDK configurations from them and
 * from string resources. A coroutine then follows the client session flow and, on each emission,
 * passes the user's identifiers to the notification and analytics SDKs. The initializers listed in
 * dependencies run before create, so the dependency graph and resources can be used here.
 */
package com.dorsafen.talrezo.multiservices.initializers

import android.content.Context
import androidx.startup.Initializer
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsSdk
import com.dorsafen.talrezo.analyticssdk.domain.singular.model.SingularConfiguration
import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager
import com.dorsafen.talrezo.multiservices.BuildConfig
import com.dorsafen.talrezo.multiservices.R
import com.dorsafen.talrezo.multiservices.di.AppBuildConfigModule
import com.dorsafen.talrezo.multiservices.di.InitializerEntryPoint
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetSalesForceResourcesUseCase
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetSingularResourcesUseCase
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetUrlsResourcesUseCase
import com.dorsafen.talrezo.notificationssdk.application.PushManager
import com.dorsafen.talrezo.notificationssdk.application.setup.NotificationsSdk
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.NotificationPushConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.SfmcSdkConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.SseConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilter
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilterType
import com.dorsafen.talrezo.notificationssdk.domain.push.model.BenefitsNavigationLinkModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ChannelDataModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ElectricNavigationLinkModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ElectricScootersNavigationLinkModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinkModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NotificationChannelDataModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ParkingNavigationLinkModel
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * androidx Startup builds this class through its no-argument constructor, so dependencies cannot
 * come through the constructor; they arrive as lateinit fields set by inject in create.
 */
class NotificationsSdkInitializer : Initializer<Unit> {

    /**
     * Reading any lateinit field before inject runs in create throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getUrlsResourcesUseCase: GetUrlsResourcesUseCase

    @Inject
    lateinit var getSalesForceResourcesUseCase: GetSalesForceResourcesUseCase

    @Inject
    lateinit var getSingularResourcesUseCase: GetSingularResourcesUseCase

    /**
     * The dagger Lazy wrapper delays building NotificationsSdk until the first get(); later get()
     * calls on the same Lazy return that same instance, so the repeated get() calls below share
     * one SDK object.
     */
    @Inject
    lateinit var notificationSdk: Lazy<NotificationsSdk>

    @Inject
    lateinit var authenticationManager: Lazy<AuthenticationManager>

    @Inject
    lateinit var pushManager: Lazy<PushManager>

    /**
     * Unlike the Lazy fields, this one is built during inject itself.
     */
    @Inject
    lateinit var analyticsSdk: AnalyticsSdk

    override fun create(context: Context) {
        // Resolving the entry point and injecting must come before any field is read below.
        val initializerEntry = InitializerEntryPoint.resolve(context)
        initializerEntry.inject(this)

        // These three reads run synchronously on the startup thread; ResourcesSdkInitializer
        // appears in dependencies, so it has finished before these use cases run.
        val url = getUrlsResourcesUseCase.execute()
        val sfmc = getSalesForceResourcesUseCase.execute()
        val singular = getSingularResourcesUseCase.execute()

        // The push configuration joins the base deep link from the URL resources with per-feature
        // links and channel ids, names and descriptions read from string resources. The alerts
        // link is given an empty paths list.
        notificationSdk.get().setup(
            pushConfiguration = NotificationPushConfiguration(
                iconDrawableRes = com.dorsafen.talrezo.uitoolkit.R.drawable.ic_vv_stores_40,
                navigationLinks = NavigationLinksModel(
                    baseLink = url.internalDeepLinkUrl,
                    electric = ElectricNavigationLinkModel(
                        map = context.getString(R.string.electric_map_link),
                        activeServiceWithId = context.getString(R.string.electric_active_service_with_id_link),
                    ),
                    alerts = NavigationLinkModel(
                        baseLink = context.getString(R.string.alerts_link_base),
                        paths = emptyList()
                    ),
                    parking = ParkingNavigationLinkModel(
                        map = context.getString(R.string.parking_map_link),
                        automationMap = context.getString(R.string.parking_automation_map_link),
                    ),
                    benefits = BenefitsNavigationLinkModel(
                        base = context.getString(R.string.benefits_link)
                    ),
                    scooters = ElectricScootersNavigationLinkModel(
                        map = context.getString(R.string.electric_scooters_map_link),
                        invalidDocuments = context.getString(R.string.electric_scooters_upload_documents_link)
                    ),
                ),
                channelData = NotificationChannelDataModel(
                    convergence = ChannelDataModel(
                        channelId = context.getString(R.string.notification_convergence_channel_id),
                        channelName = context.getString(R.string.notification_convergence_channel_name),
                        channelDescription = context.getString(R.string.notification_convergence_channel_description)
                    ),
                    parking = ChannelDataModel(
                        channelId = context.getString(R.string.notification_parking_channel_id),
                        channelName = context.getString(R.string.notification_parking_channel_name),
                        channelDescription = context.getString(R.string.notification_parking_channel_description)
                    ),
                    electric = ChannelDataModel(
                        channelId = context.getString(R.string.notification_electric_channel_id),
                        channelName = context.getString(R.string.notification_electric_channel_name),
                        channelDescription = context.getString(R.string.notification_electric_channel_description)
                    ),
                    alerts = ChannelDataModel(
                        channelId = context.getString(R.string.notification_alerts_channel_id),
                        channelName = context.getString(R.string.notification_alerts_channel_name),
                        channelDescription = context.getString(R.string.notification_alerts_channel_description)
                    ),
                    scooters = ChannelDataModel(
                        channelId = context.getString(R.string.notification_electric_scooters_channel_id),
                        channelName = context.getString(R.string.notification_electric_scooters_channel_name),
                        channelDescription = context.getString(R.string.notification_electric_scooters_channel_description)
                    ),
                )
            ),
            sseConfiguration = SseConfiguration(
                subscriptionUrl = AppBuildConfigModule.serverUrl + "sse/notification/sse/channels/",
                metadataFilters = NotificationMetadataFilter(
                    types = listOf(
                        NotificationMetadataFilterType.ELECTRIC,
                        NotificationMetadataFilterType.ALERTS,
                        NotificationMetadataFilterType.COOLTRA,
                        NotificationMetadataFilterType.MARKETING,
                        NotificationMetadataFilterType.DEFAULT,
                    )
                )
            )
        )

        // All SFMC credentials come from the resource values read above; the debug flag follows
        // the build type.
        notificationSdk.get().initializeSalesforce(
            context = context,
            sfmcSdkConfiguration = SfmcSdkConfiguration(
                applicationId = sfmc.appId,
                accessToken = sfmc.accessToken,
                senderId = sfmc.senderId,
                mid = sfmc.mid,
                serverUrl = sfmc.serverUrl,
            ),
            isDebug = BuildConfig.DEBUG
        )

        // Singular takes its key and secret from the same resource step, with the same debug flag
        // as SFMC.
        analyticsSdk.initSingular(
            SingularConfiguration(
                sdkKey = singular.apiKey,
                sdkSecret = singular.secret,
                isDebug = BuildConfig.DEBUG,
            )
        )

        // On every client session emission, identify the current user to the notification and analytics SDKs
        GlobalScope.launch {
            // collect suspends for as long as the session flow keeps emitting. GlobalScope ties
            // this coroutine to no lifecycle, so it lasts as long as the process and is never
            // cancelled here.
            authenticationManager.get().getClientSession().collect {
                // Only the first user-info value is taken for each session emission. If that flow
                // completes without a value, or the value is null, the emission is skipped and
                // nothing is registered.
                val user = authenticationManager.get().getUserInfo().firstOrNull() ?: return@collect
                notificationSdk.get().run {
                    // With a null userId, neither the notification authenticate call nor the
                    // Singular user id call runs. firstOrNull waits for the first value of the
                    // returned flow, so the Singular call finishes before the crmClientId step
                    // starts.
                    user.userId?.let {
                        authenticate(it)
                        analyticsSdk.setSingularCustomUserId(it).firstOrNull()
                    }
                    // SFMC registration uses crmClientId, not userId, and runs only when that
                    // value is non-null. The two checks are independent, so a user with only one
                    // of the ids still gets that one registered.
                    user.crmClientId?.let {
                        registerSFMC(it).firstOrNull()
                    }
                }
            }
        }
    }

    /**
     * androidx Startup runs these initializers before create. DependencyGraphInitializer comes
     * first in the list and presumably prepares what InitializerEntryPoint.resolve needs;
     * ResourcesSdkInitializer backs the resource use cases.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(DependencyGraphInitializer::class.java, ResourcesSdkInitializer::class.java)
}
