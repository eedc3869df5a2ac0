/*
 * Exposes the SDK's configuration operations behind IConfigurationManagerApi. Every method is a
 * suspend function that moves onto Dispatchers.IO, hands the call to one injected use case, and
 * returns that use case's result unchanged. Fetching, persisting and reading of language, region
 * and info-manager settings all happen inside those use cases. This class keeps no state of its
 * own and imposes no order between the fetch calls and the later reads. Exceptions raised by a use
 * case propagate out of withContext to the caller, and cancelling the caller's coroutine cancels
 * the delegated work.
 */
package com.dorsafen.linkbeyond.sdk.application.internal.configuration

import com.dorsafen.linkbeyond.sdk.application.IConfigurationManagerApi
import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.usecase.ResetLabelsConfigurationDateUseCase
import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.usecase.UpdateInfoBootstrapDateConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.ILBGeoJson
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFilter
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFunctionButton
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBInfoEndpoint
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBLabel
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBMessage
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBReport
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTerms
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTheme
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTutorial
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBType
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBVersion
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBVoiceConfig
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBInitialConfiguration
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBLanguageConfiguration
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.regionbootstrap.LBRegion
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.FetchAndUpdateConfigurationsUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.FetchAndUpdateInitialConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.GetPersistedLanguageConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.filter.GetFilterConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.functionbuttons.GetFunctionButtonsConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.infoendpoint.GetInfoEndpointConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.label.GetLabelConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.message.GetMessageConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.region.FetchAndUpdateRegionUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.region.GetPersistedRegionUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.report.GetReportConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.terms.GetTermsConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.theme.GetThemeConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.tutorial.GetTutorialConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.types.GetTypesConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.version.GetVersionConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.voice.GetVoiceConfigurationUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The use cases arrive already built and are held only as private read-only references that are
 * never reassigned, so whether one instance can serve concurrent callers depends on the use cases
 * themselves.
 */
internal class ConfigurationManagerApi(
    /**
     * Bootstrap configuration
     */
    private val updateInfoBootstrapDateConfigurationUseCase: UpdateInfoBootstrapDateConfigurationUseCase,
    private val resetLabelsConfigurationDateUseCase: ResetLabelsConfigurationDateUseCase,

    /**
     * Init use-cases
     */
    private val fetchAndUpdateInitialConfigurationUseCase: FetchAndUpdateInitialConfigurationUseCase,
    private val getPersistedLanguageConfigurationUseCase: GetPersistedLanguageConfigurationUseCase,

    /**
     * Region use-cases
     */
    private val fetchAndUpdateRegionUseCase: FetchAndUpdateRegionUseCase,
    private val getPersistedRegionUseCase: GetPersistedRegionUseCase,

    /**
     * InfoManager configurations
     */
    private val fetchAndUpdateConfigurationsUseCase: FetchAndUpdateConfigurationsUseCase,
    private val getInfoEndpointConfigurationUseCase: GetInfoEndpointConfigurationUseCase,
    private val getFunctionButtonsConfigurationUseCase: GetFunctionButtonsConfigurationUseCase,
    private val getFilterConfigurationUseCase: GetFilterConfigurationUseCase,
    private val getMessageConfigurationUseCase: GetMessageConfigurationUseCase,
    private val getReportConfigurationUseCase: GetReportConfigurationUseCase,
    private val getTermsConfigurationUseCase: GetTermsConfigurationUseCase,
    private val getThemeConfigurationUseCase: GetThemeConfigurationUseCase,
    private val getTutorialConfigurationUseCase: GetTutorialConfigurationUseCase,
    private val getTypesConfigurationUseCase: GetTypesConfigurationUseCase,
    private val getVersionConfigurationUseCase: GetVersionConfigurationUseCase,
    private val getVoiceConfigurationUseCase: GetVoiceConfigurationUseCase,
    private val getLabelConfigurationUseCase: GetLabelConfigurationUseCase,
) : IConfigurationManagerApi {

    /**
     * Fetches and updates the initial configuration for the given system language
     */
    override suspend fun fetchInitialConfiguration(systemLang: String): LBInitialConfiguration = withContext(Dispatchers.IO) {
        // systemLang is passed through untouched, so any choice or fallback between languages is
        // left to the use case; return@withContext makes the use case's value the function's
        // result.
        return@withContext fetchAndUpdateInitialConfigurationUseCase.execute(systemLang)
    }

    /**
     * Gets the persisted language configuration
     */
    override suspend fun getPersistedLanguageConfiguration(): LBLanguageConfiguration? = withContext(Dispatchers.IO) {
        // A null result is returned as is, so the caller learns that no language configuration was
        // available without an exception being thrown.
        return@withContext getPersistedLanguageConfigurationUseCase.execute()
    }

    /**
     * Resets the labels configuration date
     */
    override suspend fun resetLabels(): Unit = withContext(Dispatchers.IO) {
        // Because the declared return type is Unit, the lambda is inferred as returning Unit, so
        // any value execute() yields is discarded and the caller only learns of a failure through
        // a thrown exception.
        resetLabelsConfigurationDateUseCase.execute()
    }

    /**
     * Fetches and updates the configurations
     */
    override suspend fun fetchConfigurations(): Unit = withContext(Dispatchers.IO) {
        // The call resumes only after execute() has completed on the IO dispatcher, so a caller
        // that awaits it can safely sequence the getters below after it.
        fetchAndUpdateConfigurationsUseCase.execute()
    }

    /**
     * Returns the info endpoint configuration
     */
    override suspend fun getInfoEndpoint(): LBInfoEndpoint? = withContext(Dispatchers.IO) {
        // The getters from here to getLabel share one shape: switch to IO, call the matching use
        // case with no arguments, and hand back its nullable result with no filtering or default
        // values.
        return@withContext getInfoEndpointConfigurationUseCase.execute()
    }

    /**
     * Returns the function button configuration
     */
    override suspend fun getFunctionButtons(): List<LBFunctionButton>? = withContext(Dispatchers.IO) {
        // Two different empty states reach the caller: null when the use case returns no list at
        // all, and an empty list when it returns a list with no buttons.
        return@withContext getFunctionButtonsConfigurationUseCase.execute()
    }

    /**
     * Returns the filter configuration
     */
    override suspend fun getFilter(): LBFilter? = withContext(Dispatchers.IO) {
        // A null filter is passed through, so callers must decide how to behave when no filter is
        // configured.
        return@withContext getFilterConfigurationUseCase.execute()
    }

    /**
     * Returns the messages configuration
     */
    override suspend fun getMessage(): LBMessage? = withContext(Dispatchers.IO) {
        // The message configuration is not copied or transformed here; the caller receives the
        // same object the use case returned.
        return@withContext getMessageConfigurationUseCase.execute()
    }

    /**
     * Returns the report configuration
     */
    override suspend fun getReport(): LBReport? = withContext(Dispatchers.IO) {
        // Nothing is cached in this class, so each call repeats the use case's work on the IO
        // dispatcher.
        return@withContext getReportConfigurationUseCase.execute()
    }

    /**
     * Returns the terms configuration
     */
    override suspend fun getTerms(): LBTerms? = withContext(Dispatchers.IO) {
        // A null terms result is returned as is rather than replaced with an empty object.
        return@withContext getTermsConfigurationUseCase.execute()
    }

    /**
     * Returns the theme configuration
     */
    override suspend fun getTheme(): LBTheme? = withContext(Dispatchers.IO) {
        // A null theme is passed straight through, so any fallback theme must be chosen by the
        // caller.
        return@withContext getThemeConfigurationUseCase.execute()
    }

    /**
     * Returns the tutorial configuration
     */
    override suspend fun getTutorial(): LBTutorial? = withContext(Dispatchers.IO) {
        // The result of this call depends only on the use case, since this class adds no arguments
        // or checks.
        return@withContext getTutorialConfigurationUseCase.execute()
    }

    /**
     * Returns the types configuration
     */
    override suspend fun getTypes(): List<LBType> = withContext(Dispatchers.IO) {
        // Unlike the other getters, this returns a non-null List, so callers get an empty list
        // rather than null when there are no types, and the use case cannot hand back null here.
        return@withContext getTypesConfigurationUseCase.execute()
    }

    /**
     * Returns the versions configuration
     */
    override suspend fun getVersion(): LBVersion? = withContext(Dispatchers.IO) {
        // The version configuration is returned as the use case produced it, including null.
        return@withContext getVersionConfigurationUseCase.execute()
    }

    /**
     * Returns the voice configuration
     */
    override suspend fun getVoice(): LBVoiceConfig? = withContext(Dispatchers.IO) {
        // A null voice configuration is returned as is, so callers must handle the case where no
        // voice setup exists.
        return@withContext getVoiceConfigurationUseCase.execute()
    }

    /**
     * Returns the label configuration
     */
    override suspend fun getLabel(): LBLabel? = withContext(Dispatchers.IO) {
        // The label configuration is read here, while resetLabels above only triggers its own
        // separate use case; this class does not link the two.
        return@withContext getLabelConfigurationUseCase.execute()
    }

    /**
     * Region use-cases
     */
    /**
     * Fetches and updates the region for the given position
     */
    override suspend fun fetchRegion(position: ILBGeoJson): LBRegion? = withContext(Dispatchers.IO) {
        // position goes to the use case unchanged, and a null region is passed back rather than
        // raised as an error, so callers must handle the case where no region matches.
        return@withContext fetchAndUpdateRegionUseCase.execute(position)
    }

    /**
     * Returns the persisted region data
     */
    override suspend fun getPersistedRegion(): LBRegion? = withContext(Dispatchers.IO) {
        // Unlike fetchRegion, this takes no position, so it cannot select a region for a new
        // location; a null result is returned as is.
        return@withContext getPersistedRegionUseCase.execute()
    }
}
