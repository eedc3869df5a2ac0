/*
 * Implements the SDK configuration repository by passing each language setting, the user id, the
 * session and the label id straight to the server-configurations data provider. Of these values,
 * only the user id is read back. No checks or caching happen here. A null argument is handed on
 * unchanged, except for the label id, whose parameter cannot be null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.repository

import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.repository.ISdkConfigurationsRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.dataprovider.LinkBeyondServerConfigurationsDataProvider

internal class SdkConfigurationsRepository(
    private val linkBeyondServerConfigurationsDataProvider: LinkBeyondServerConfigurationsDataProvider
) : ISdkConfigurationsRepository {

    override fun setLabelLanguage(language: String?) {
        linkBeyondServerConfigurationsDataProvider.labelLanguage = language
    }

    override fun setContentLanguage(language: String?) {
        linkBeyondServerConfigurationsDataProvider.contentLanguage = language
    }

    override fun setVoiceLanguage(language: String?) {
        linkBeyondServerConfigurationsDataProvider.voiceLanguage = language
    }

    /**
     * Returns whatever the provider currently holds, which is null if no user id has been set or
     * if null was stored.
     */
    override fun getUserId(): String? = linkBeyondServerConfigurationsDataProvider.userId

    override fun setUserId(userId: String?) {
        linkBeyondServerConfigurationsDataProvider.userId = userId
    }

    override fun setSession(session: String?) {
        linkBeyondServerConfigurationsDataProvider.session = session
    }

    override fun setLabelId(labelId: String) {
        linkBeyondServerConfigurationsDataProvider.labelId = labelId
    }
}
