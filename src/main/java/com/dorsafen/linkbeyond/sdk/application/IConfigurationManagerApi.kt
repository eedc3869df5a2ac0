package com.dorsafen.linkbeyond.sdk.application

import com.dorsafen.linkbeyond.sdk.application.internal.LinkBeyondApplicationDependenciesInjector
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

/**
 * The get* calls read persisted values and return non-null results. Only fetchRegion,
 * getPersistedRegion and fetchInitialConfiguration declare nullable results, so callers must
 * handle a missing region or initial configuration there.
 */
interface IConfigurationManagerApi {

    /**
     * Persisted List of Types
     *
     * @return [LBType]
     */
    suspend fun getTypes(): List<LBType>

    /**
     * Persisted List of Function Buttons.
     *
     * @return [LBFunctionButton]
     */
    suspend fun getFunctionButtons(): List<LBFunctionButton>?

    /**
     * Persisted List that contains the coordinates of the
     * bucket holding the url of the cloud function
     *
     * @return [LBInfoEndpoint]
     */
    suspend fun getInfoEndpoint(): LBInfoEndpoint?

    /**
     * Persisted Terms and Conditions address.
     *
     * @return [LBTerms]
     */
    suspend fun getTerms(): LBTerms?

    /**
     * Persisted Terms of use Filter
     *
     * @return [LBFilter]
     */
    suspend fun getFilter(): LBFilter?

    /**
     * Persisted Tutorial value
     *
     * @return [LBTutorial]
     */
    suspend fun getTutorial(): LBTutorial?

    /**
     * Persisted message hints
     *
     * @return [LBMessage]
     */
    suspend fun getMessage(): LBMessage?

    /**
     * Persisted voice configuration
     *
     * @return [LBVoiceConfig]
     */
    suspend fun getVoice(): LBVoiceConfig?

    /**
     * Persisted versions and info
     *
     * @return [LBVersion]
     */
    suspend fun getVersion(): LBVersion?

    /**
     * Persisted configuration for UI
     *
     * @return [LBTheme]
     */
    suspend fun getTheme(): LBTheme?

    /**
     * Persisted labels
     *
     * @return [LBLabel]
     */
    suspend fun getLabel(): LBLabel?

    /**
     * Persisted Report configuration
     *
     * @return [LBReport]
     */
    suspend fun getReport(): LBReport?

    /**
     * Persisted language configuration
     *
     * @return [LBLanguageConfiguration]
     */
    suspend fun getPersistedLanguageConfiguration(): LBLanguageConfiguration?

    /**
     * Set user location and retrieve the regionId for that location
     *
     * @param position
     * @return [LBRegion]
     */
    suspend fun fetchRegion(position: ILBGeoJson): LBRegion?

    /**
     * Fetch info from all endpoints and update cache
     */
    suspend fun fetchConfigurations()

    /**
     * Fetch initial configuration from ISS and API Layers
     *
     * @param systemLang: String -> system language, **empty string** if no system language selected
     * @return [LBInitialConfiguration] -> configurations received used for other platforms to persist the same identifiers
     */
    suspend fun fetchInitialConfiguration(
        systemLang: String
    ): LBInitialConfiguration?

    /**
     * Persisted region
     *
     * @return [LBRegion]
     */
    suspend fun getPersistedRegion(): LBRegion?

    /**
     * Reset all labels
     */
    suspend fun resetLabels()

    /**
     * This companion is the only way this file offers to obtain an implementation. Because
     * getInstance is internal, code outside the SDK module can use the interface type but cannot
     * get an instance through it.
     */
    companion object {
        internal fun getInstance(): IConfigurationManagerApi {
            // The injector decides whether each call yields a shared or a new instance.
            return LinkBeyondApplicationDependenciesInjector.injectConfigurationManagerApi()
        }
    }
}
