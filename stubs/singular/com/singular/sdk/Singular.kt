// Stand-in for the Singular attribution SDK (an ad-attribution service, not served here): only the
// members that the app calls. It keeps the configuration and the custom user id, and logs each event
// instead of reporting it.
package com.singular.sdk

import android.content.Context
import android.content.Intent
import android.util.Log
import org.json.JSONObject

class SingularLinkParams(val deeplink: String)

class SingularConfig(val apiKey: String, val secret: String) {
    var logLevel: Int = Log.ERROR
        private set
    var singularLink: Intent? = null
        private set
    var singularLinkHandler: ((SingularLinkParams) -> Unit)? = null
        private set

    fun withLoggingEnabled(): SingularConfig = apply { logLevel = Log.VERBOSE }

    fun withLogLevel(level: Int): SingularConfig = apply { logLevel = level }

    fun withSingularLink(intent: Intent, handler: (SingularLinkParams) -> Unit): SingularConfig = apply {
        singularLink = intent
        singularLinkHandler = handler
    }
}

object Singular {
    private const val TAG = "Singular"
    private var config: SingularConfig? = null
    private var customUserId: String? = null

    /**
     * A Singular link (on Singular's link domain) that opened the app hands its deep link, the `_dl`
     * parameter, to the configured handler, as the SDK does on start; the app's own links are not its.
     */
    @JvmStatic
    fun init(context: Context, config: SingularConfig?): Boolean {
        this.config = config ?: return false
        config.singularLink?.data?.takeIf { it.host.orEmpty().endsWith("sng.link") }?.getQueryParameter("_dl")
            ?.let { deeplink -> config.singularLinkHandler?.invoke(SingularLinkParams(deeplink)) }
        Log.i(TAG, "init ${config.apiKey}")
        return true
    }

    @JvmStatic
    fun setCustomUserId(userId: String) {
        customUserId = userId
        Log.i(TAG, "customUserId $userId")
    }

    @JvmStatic
    fun unsetCustomUserId() {
        customUserId = null
        Log.i(TAG, "customUserId unset")
    }

    @JvmStatic
    fun event(name: String): Boolean {
        Log.i(TAG, "event $name")
        return config != null
    }

    @JvmStatic
    fun eventJSON(name: String, args: JSONObject): Boolean {
        Log.i(TAG, "event $name $args")
        return config != null
    }
}
