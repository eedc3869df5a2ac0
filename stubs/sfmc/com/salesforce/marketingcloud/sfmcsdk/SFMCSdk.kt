// Stand-in for the Salesforce Marketing Cloud SDK (a marketing service that no registry reached here
// serves): only the members that the app calls. configure() checks the push module configuration and
// reports its status; requestSdk() blocks wait until then. Events are logged, not sent.
package com.salesforce.marketingcloud.sfmcsdk

import android.app.Application
import android.util.Log
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener

/** 1: initialized; -1: the configuration could not be used. */
class InitializationStatus(val status: Int)

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {
    class Builder {
        var pushModuleConfig: MarketingCloudConfig? = null
    }

    companion object {
        fun build(block: Builder.() -> Unit): SFMCSdkModuleConfig =
            SFMCSdkModuleConfig(Builder().apply(block).pushModuleConfig)
    }
}

/** The contact that messages are addressed to. */
class Identity {
    var profileId: String? = null
        private set
    val profileAttributes: MutableMap<String, String> = mutableMapOf()

    fun setProfileId(profileId: String) {
        this.profileId = profileId
    }

    fun setProfileAttribute(key: String, value: String) {
        profileAttributes[key] = value
    }
}

class SFMCSdk private constructor(private val pushModule: MarketingCloudSdk) {
    val identity: Identity = Identity()

    /** Hands the push module to [block]. */
    fun mp(block: (MarketingCloudSdk) -> Unit) = block(pushModule)

    companion object {
        private var instance: SFMCSdk? = null
        private val waiting: MutableList<(SFMCSdk) -> Unit> = mutableListOf()
        private var logLevel: LogLevel? = null
        private var logListener: LogListener? = null

        fun setLogging(level: LogLevel, listener: LogListener) {
            logLevel = level
            logListener = listener
        }

        fun configure(context: Application, config: SFMCSdkModuleConfig, onInitComplete: (InitializationStatus) -> Unit) {
            val pushConfig = config.pushModuleConfig
            if (pushConfig == null || pushConfig.applicationId.isBlank() || pushConfig.accessToken.isBlank()) {
                onInitComplete(InitializationStatus(-1))
                return
            }
            val ready = synchronized(this) {
                val sdk = SFMCSdk(MarketingCloudSdk(context, pushConfig))
                instance = sdk
                waiting.toList().also { waiting.clear() }.map { it to sdk }
            }
            onInitComplete(InitializationStatus(1))
            ready.forEach { (block, sdk) -> block(sdk) }
        }

        /** Runs [block] now if the SDK is configured, else once configure() succeeds. */
        fun requestSdk(block: (SFMCSdk) -> Unit) {
            val sdk = synchronized(this) { instance ?: null.also { waiting.add(block) } }
            sdk?.let(block)
        }

        fun track(vararg events: Event) {
            events.forEach { log("track ${it.name} ${it.attributes}") }
        }

        internal fun log(message: String) {
            val level = logLevel ?: return Unit.also { Log.d(TAG, message) }
            logListener?.out(level, TAG, message, null)
        }

        private const val TAG = "SFMCSdk"
    }
}
