package com.dorsafen.linkbeyond.sdk.application

import android.content.Context
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api.LinkBeyondServer
import java.lang.ref.WeakReference

object LinkBeyondSDK {

    /**
     * Lazy, so the configuration instance is fetched on first use rather than when this object
     * loads.
     */
    private val linkBeyondSdkConfigurations by lazy {
        ILinkBeyondSdkConfigurations.getInstance()
    }

    /**
     * Must be assigned before initialize, or access throws UninitializedPropertyAccessException.
     * Being weak, it can return null once the context is collected.
     */
    internal lateinit var contextReference: WeakReference<Context>

    internal var merchantId: String? = null

    internal var appId: String? = null

    /**
     * Initializes the LinkBeyond server connection and LinkBeyond SDK configurations.
     *
     *
     * @param baseUrl The base URL of the LinkBeyond server.
     * @param appId The ID of the application.
     * @param appVersion The version of the application.
     * @param versionCode The version code of the application.
     * @param versionName The version name of the application.
     * @param apiKey The API key for the LinkBeyond server.
     * @param merchantId The ID of the merchant.
     * @param labelId The ID of the label.
     * @param isDebug Whether the server is initialized in debug mode.
     *
     */
    fun initialize(
        baseUrl: String,
        appId: String,
        appVersion: String,
        versionCode: String,
        versionName: String,
        apiKey: String,
        merchantId: String,
        labelId: String,
        isDebug: Boolean
    ) {
        // Throws IllegalArgumentException if the context is gone. labelId is not passed to the
        // server; it goes to the configurations instead.
        LinkBeyondServer.initializeLinkBeyondServer(
            requireNotNull(contextReference.get()),
            baseUrl,
            appId,
            appVersion,
            versionCode,
            versionName,
            apiKey,
            merchantId,
            isDebug
        )

        // Stored only after server initialization returns, so a throw there keeps the previous
        // ids.
        this.merchantId = merchantId
        this.appId = appId

        linkBeyondSdkConfigurations.setLabelId(labelId)
    }

    /**
     * Configures the label language used in the LinkBeyond SDK.
     *
     * @param language The label language to be set.
     */
    fun setLabelLanguage(language: String?) {
        linkBeyondSdkConfigurations.setLabelLanguage(language)
    }

    /**
     * Configures the content language used in the LinkBeyond SDK.
     *
     * @param language The content language to be set.
     */
    fun setContentLanguage(language: String?) {
        linkBeyondSdkConfigurations.setContentLanguage(language)
    }

    /**
     * Configures the voice language used in the LinkBeyond SDK.
     *
     * @param language The voice language to be set.
     */
    fun setVoiceLanguage(language: String?) {
        linkBeyondSdkConfigurations.setVoiceLanguage(language)
    }

    /**
     * Sets the user ID for the LinkBeyond SDK.
     *
     * @param userId The user ID to be set.
     */
    fun setUserId(userId: String?) {
        // When a new User Id is set, existing SSE connections are disconnected so that new ones use the newest User Id
        LinkBeyondServer
            .serverSentEventService
            .disconnectAllEvents()

        return linkBeyondSdkConfigurations.setUserId(userId)
    }

    /**
     * Sets the session ID for the LinkBeyond SDK.
     *
     * @param session The session ID to be set.
     */
    fun setSession(session: String?) {
        linkBeyondSdkConfigurations.setSession(session)
    }

    /**
     * Clears both values to null, then drops SSE connections so none stays open under the old
     * user.
     */
    fun clearUserAndSession() {
        linkBeyondSdkConfigurations.setUserId(null)
        linkBeyondSdkConfigurations.setSession(null)

        LinkBeyondServer
            .serverSentEventService
            .disconnectAllEvents()
    }
}
