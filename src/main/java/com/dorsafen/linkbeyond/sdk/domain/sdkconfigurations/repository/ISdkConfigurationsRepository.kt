/*
 * Contract for storing SDK session state: every setter except setLabelId accepts null, and only
 * the user id can be read back.
 */
package com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.repository

interface ISdkConfigurationsRepository {
    fun setSession(session: String?)
    fun setUserId(userId: String?)
    fun getUserId(): String?
    fun setLabelId(labelId: String)
    fun setLabelLanguage(language: String?)
    fun setVoiceLanguage(language: String?)
    fun setContentLanguage(language: String?)
}
