package com.dorsafen.linkbeyond.sdk.application

import com.dorsafen.linkbeyond.sdk.application.internal.LinkBeyondApplicationDependenciesInjector

/**
 * Unlike the other managers, these setters are plain, non-suspending calls that return nothing, so
 * they can be called outside a coroutine. Content, label and voice each have their own language
 * setter.
 */
interface ILinkBeyondSdkConfigurations {

    /**
     * Set language that defines the contents received from the api layer
     *
     * @param language
     */
    fun setContentLanguage(language: String?)

    /**
     * Set language that defines the labels showed on the ui
     *
     * @param language
     */
    fun setLabelLanguage(language: String?)

    /**
     * Set language that defines the voice received from the api layer
     *
     * @param language
     */
    fun setVoiceLanguage(language: String?)

    /**
     * Set used installationId, merchantId or systemId
     *
     * @param labelId
     */
    fun setLabelId(labelId: String)

    /**
     * Set userId
     *
     * @param userId
     */
    fun setUserId(userId: String?)

    /**
     * Set the session
     *
     * @param session
     */
    fun setSession(session: String?)

    companion object {
        internal fun getInstance(): ILinkBeyondSdkConfigurations {
            return LinkBeyondApplicationDependenciesInjector.injectLinkBeyondSdkConfigurations()
        }
    }
}
