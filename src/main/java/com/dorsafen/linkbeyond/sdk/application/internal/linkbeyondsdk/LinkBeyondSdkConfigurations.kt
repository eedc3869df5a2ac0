/*
 * Forwards six SDK settings (three languages, user id, session and label id) to one use case each,
 * returning nothing. The calls are plain functions, not suspend ones, so each use case runs on the
 * caller's thread and no state or call order is kept here.
 */
package com.dorsafen.linkbeyond.sdk.application.internal.linkbeyondsdk

import com.dorsafen.linkbeyond.sdk.application.ILinkBeyondSdkConfigurations
import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase.SetContentLanguageUseCase
import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase.SetLabelIdUseCase
import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase.SetLabelLanguageUseCase
import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase.SetSessionUseCase
import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase.SetUserIdUseCase
import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase.SetVoiceLanguageUseCase

/**
 * Internal implementation of [ILinkBeyondSdkConfigurations] that delegates each
 * setting to its SDK configuration use case.
 */
internal class LinkBeyondSdkConfigurations constructor(
    private val setLabelLanguageUseCase: SetLabelLanguageUseCase,
    private val setContentLanguageUseCase: SetContentLanguageUseCase,
    private val setVoiceLanguageUseCase: SetVoiceLanguageUseCase,
    private val setUserIdUseCase: SetUserIdUseCase,
    private val setSessionUseCase: SetSessionUseCase,
    private val setLabelIdUseCase: SetLabelIdUseCase,
) : ILinkBeyondSdkConfigurations {

    /**
     * A null language is passed on unchanged; the use case decides what null means.
     */
    override fun setLabelLanguage(language: String?) {
        setLabelLanguageUseCase.execute(language)
    }

    override fun setContentLanguage(language: String?) {
        setContentLanguageUseCase.execute(language)
    }

    override fun setVoiceLanguage(language: String?) {
        setVoiceLanguageUseCase.execute(language)
    }

    /**
     * Null user ids reach the use case as-is, with no validation here.
     */
    override fun setUserId(userId: String?) {
        setUserIdUseCase.execute(userId)
    }

    /**
     * The session value is forwarded untouched, null included.
     */
    override fun setSession(session: String?) {
        setSessionUseCase.execute(session)
    }

    /**
     * Label id is the only non-nullable setting, so Kotlin callers cannot pass null to it.
     */
    override fun setLabelId(labelId: String) {
        setLabelIdUseCase.execute(labelId)
    }
}
