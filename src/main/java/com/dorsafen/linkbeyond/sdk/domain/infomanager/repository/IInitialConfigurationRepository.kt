/*
 * Declares the contract behind the configuration use cases. Four remote calls take the current
 * context and return a fresh object: a system language, a GeoJSON position with the last region
 * date, or the last app, message and label dates. Each persisted item has its own save, get and
 * delete trio. The use cases shown fetch, then delete, then save, so a stored copy is replaced
 * rather than merged. Most getters have nullable return types, so callers must handle absence.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.repository

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.ILBGeoJson
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFilter
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFunctionButton
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBInfoBootstrap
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
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.regionbootstrap.LBRegionBootstrap

/**
 * Every method suspends, so calls must come from a coroutine or another suspend function.
 */
interface IInitialConfigurationRepository {

    // region Remote

    suspend fun fetchInitialConfiguration(systemLang: String): LBInitialConfiguration

    // endregion

    // region Persisted language configuration

    suspend fun saveLanguageConfiguration(languageConfiguration: LBLanguageConfiguration)

    /**
     * The return type is nullable, so GetPersistedLanguageConfigurationUseCase and its callers
     * must cope with no stored configuration.
     */
    suspend fun getPersistedLanguageConfiguration(): LBLanguageConfiguration?

    suspend fun deleteLanguageConfiguration()

    // endregion

    //region Remote region

    suspend fun fetchRegion(
        position: ILBGeoJson,
        lastRegionDate: Long?
    ): LBRegionBootstrap

    //endregion

    //region Persisted region

    suspend fun saveRegion(region: LBRegion)

    /**
     * Stores and returns LBRegion, not the LBRegionBootstrap that fetchRegion yields, so saving a
     * fetched region needs a step in between.
     */
    suspend fun getPersistedRegion(): LBRegion?

    suspend fun deleteRegion()

    //endregion

    // region Remote info bootstrap

    suspend fun fetchConfigurations(
        lastAppDate: Long?,
        lastMessageDate: Long?,
        lastLabelDate: Long?
    ): LBInfoBootstrap

    //endregion

    // region Persisted filter

    suspend fun saveFilter(filter: LBFilter)

    /**
     * fetchConfigurations returns one LBInfoBootstrap, but the filter and each item below are
     * stored separately, so a refresh saves every piece through its own call.
     */
    suspend fun getFilter(): LBFilter?

    suspend fun deleteFilter()

    // endregion

    // region Persisted function button

    suspend fun saveFunctionButtons(functionButtonsList: List<LBFunctionButton>)

    /**
     * The type allows both null and an empty list, so a caller may need to treat the two apart.
     */
    suspend fun getFunctionButtons(): List<LBFunctionButton>?

    suspend fun deleteFunctionButtons()

    // endregion

    // region Persisted type

    suspend fun saveTypes(types: List<LBType>)

    /**
     * Unlike the other getters, this return type is non-null, so absence cannot be signalled by
     * null here.
     */
    suspend fun getTypes(): List<LBType>

    suspend fun deleteTypes()

    // endregion

    // region Persisted infoEndpoint

    suspend fun saveInfoEndpoint(infoEndpoint: LBInfoEndpoint)

    suspend fun getInfoEndpoint(): LBInfoEndpoint?

    suspend fun deleteInfoEndpoint()

    // endregion

    // region Persisted tutorial

    suspend fun saveTutorial(tutorial: LBTutorial)

    suspend fun getTutorial(): LBTutorial?

    suspend fun deleteTutorial()

    // endregion

    // region Persisted label

    suspend fun saveLabel(label: LBLabel)

    suspend fun getLabel(): LBLabel?

    suspend fun deleteLabel()

    // endregion

    // region Persisted message

    suspend fun saveMessage(message: LBMessage)

    suspend fun getMessage(): LBMessage?

    suspend fun deleteMessage()

    // endregion

    // region Persisted theme

    suspend fun saveTheme(theme: LBTheme)

    suspend fun getTheme(): LBTheme?

    suspend fun deleteTheme()

    // endregion

    // region Persisted voiceConfig

    suspend fun saveVoice(voice: LBVoiceConfig)

    suspend fun getVoice(): LBVoiceConfig?

    suspend fun deleteVoice()

    // endregion

    // region Persisted version

    suspend fun saveVersion(version: LBVersion)

    suspend fun getVersion(): LBVersion?

    suspend fun deleteVersion()

    // endregion

    // region Persisted terms

    suspend fun saveTerms(terms: LBTerms)

    suspend fun getTerms(): LBTerms?

    suspend fun deleteTerms()

    // endregion

    // region Persisted report

    suspend fun saveReport(report: LBReport)

    /**
     * Like every delete in this interface, it returns nothing, so the caller cannot tell from it
     * whether anything was stored.
     */
    suspend fun getReport(): LBReport?

    suspend fun deleteReport()

    // endregion
}
