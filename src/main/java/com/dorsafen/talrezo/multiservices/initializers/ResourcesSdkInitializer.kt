/*
 * Sets up the resources SDK at app startup and keeps the notifications and analytics SDKs
 * configured from its values. Create injects the fields, initializes ResourcesSdk with the bundled
 * defaults XML, then starts a coroutine. On every emission of updated keys, that coroutine reads
 * the Salesforce and Singular settings through the use cases and passes them to each SDK.
 */
package com.dorsafen.talrezo.multiservices.initializers

import android.content.Context
import androidx.startup.Initializer
import com.dorsafen.commons.resources.application.IFirebaseResourcesApi
import com.dorsafen.commons.resources.application.config.ResourcesSdk
import com.dorsafen.commons.resources.domain.model.RemoteConfigConfiguration
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsSdk
import com.dorsafen.talrezo.analyticssdk.domain.singular.model.SingularConfiguration
import com.dorsafen.talrezo.multiservices.BuildConfig
import com.dorsafen.talrezo.multiservices.R
import com.dorsafen.talrezo.multiservices.di.InitializerEntryPoint
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetSalesForceResourcesUseCase
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetSingularResourcesUseCase
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetUrlsResourcesUseCase
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.SyncResourcesUseCase
import com.dorsafen.talrezo.notificationssdk.application.setup.NotificationsSdk
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.SfmcSdkConfiguration
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ResourcesSdkInitializer: Initializer<Unit> {

    /**
     * Every injected field here is lateinit and stays unset until setup calls inject(this);
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var resourcesApi: IFirebaseResourcesApi

    @Inject
    lateinit var notificationSdk: NotificationsSdk

    @Inject
    lateinit var analyticsSdk: AnalyticsSdk

    @Inject
    lateinit var getSalesForceResourcesUseCase: GetSalesForceResourcesUseCase

    @Inject
    lateinit var getSingularResourcesUseCase: GetSingularResourcesUseCase

    @Inject
    lateinit var getUrlsResourcesUseCase: GetUrlsResourcesUseCase

    @Inject
    lateinit var syncResourcesUseCase: SyncResourcesUseCase

    override fun create(context: Context) {
        setup(context)
    }

    private fun setup(context: Context) {
        // Injection must come first, because the coroutine started below reads the lateinit
        // fields.
        InitializerEntryPoint.resolve(context).inject(this)

        val configuration = RemoteConfigConfiguration(R.xml.remote_config_defaults, 0L)
        ResourcesSdk.initialize(configuration)

        // Re-initialize Salesforce and Singular whenever remote config keys are updated
        GlobalScope.launch {
            // The collector runs on GlobalScope, outside any lifecycle, so it keeps listening as
            // long as the flow stays active. Create returns without waiting for any emission.
            resourcesApi.getUpdatedKeys().collect {
                // Both use cases are re-run on each emission, so the SDKs get the values current
                // at that moment rather than ones captured at startup.
                val salesforceResources = getSalesForceResourcesUseCase.execute()
                val singularResources = getSingularResourcesUseCase.execute()

                // The debug flag follows the build type through BuildConfig.DEBUG, both here and
                // for Singular.
                notificationSdk.initializeSalesforce(
                    context,
                    SfmcSdkConfiguration(
                        applicationId = salesforceResources.appId,
                        accessToken = salesforceResources.accessToken,
                        senderId = salesforceResources.senderId,
                        mid = salesforceResources.mid,
                        serverUrl = salesforceResources.serverUrl
                    ),
                    BuildConfig.DEBUG
                )


                analyticsSdk.initSingular(
                    SingularConfiguration(
                        sdkKey = singularResources.apiKey,
                        sdkSecret = singularResources.secret,
                        isDebug = BuildConfig.DEBUG
                    )
                )
            }
        }
    }

    /**
     * App Startup runs AnalyticsSdkInitializer.create before this one, so the analytics SDK is set
     * up before initSingular can be called on it.
     */
    override fun dependencies(): List<Class<out Initializer<*>>?> {
        return listOf(
            AnalyticsSdkInitializer::class.java
        )
    }
}
