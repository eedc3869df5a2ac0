/*
 * Configures and starts the Singular SDK, then passes user IDs and events to it. setup builds a
 * SingularConfig and stores it in this singleton's shared state. initializeSingular must run after
 * setup so that deep-link handling and Singular.init use that config.
 */
package com.dorsafen.talrezo.analyticssdk.infrastructure.provider

import android.content.Context
import android.content.Intent

import com.dorsafen.talrezo.analyticssdk.domain.singular.model.SingularConfiguration
import com.dorsafen.talrezo.analyticssdk.domain.singular.navigationhandler.SingularNavigationHandler
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONObject

@Singleton
internal class SingularAnalyticsDataProvider @Inject constructor(
    @ApplicationContext val context: Context,
) {
    private var _singularConfiguration: SingularConfig? = null

    internal fun setup(
        singularConfiguration: SingularConfiguration
    ) {
        // If the key or the secret is blank, the stored config is left unchanged, so any earlier
        // config, or null, remains.
        if (singularConfiguration.sdkKey.isNotBlank() && singularConfiguration.sdkSecret.isNotBlank()) {
            val singularConfig = SingularConfig(singularConfiguration.sdkKey, singularConfiguration.sdkSecret)

            if (singularConfiguration.isDebug) {
                singularConfig.withLoggingEnabled().withLogLevel(1)
            }
            _singularConfiguration = singularConfig
        }
    }


    internal fun initializeSingular(
        singularNavigationHandler: SingularNavigationHandler
    ) {
        (singularNavigationHandler.intent as? Intent)?.let {
            // The deep-link callback is attached only when the handler's intent is an Intent and
            // setup has stored a config. The link's deeplink value is then passed to the handler.
            _singularConfiguration?.withSingularLink(it) { params ->
                val deeplink = params.deeplink
                singularNavigationHandler.handleDeeplinkNavigation(deeplink)
            }
        }

        // This runs even when setup stored nothing, in which case it passes a null config.
        Singular.init(context, _singularConfiguration)
    }

    /**
     * Singular is called only when the flow is collected, and each collection calls it again and
     * emits one Unit.
     */
    internal fun setCustomUserId(userId: String): Flow<Unit> = flow {
        Singular.setCustomUserId(userId)
        emit(Unit)
    }

    internal fun unsetCustomUserId(): Flow<Unit> = flow {
        Singular.unsetCustomUserId()
        emit(Unit)
    }

    internal fun sendEvent(eventName: String, params: Map<String, String>?) {
        // Non-null params are sent as a JSON object of string values, and an empty map still takes
        // this branch.
        if (params != null) {
            val jsonObject = JSONObject()
            params.forEach { (key, value) ->
                jsonObject.put(key, value)
            }

            Singular.eventJSON(eventName, jsonObject)
        } else {
            Singular.event(eventName)
        }
    }
}
