/*
 * Provides the SDK's initial configuration by combining three sources. A lazily created remote
 * info-manager provider handles fetches. One database provider per configuration section
 * (language, region, endpoint, buttons, filter, label, message, report, terms, theme, tutorial,
 * types, version, voice) handles local reads, saves and deletes. A shared-preferences provider
 * supplies the label id sent with the bootstrap request. Each remote method suspends until the
 * provider's flow emits once and returns that value. Local methods forward straight to their
 * provider without caching or mapping. No method here calls another, so sequences such as fetching
 * and then saving are left to callers.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.repository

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
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.FilterConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.FunctionButtonConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.InfoEndpointConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.LabelConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.LanguageConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.MessageConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.RegionDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.ReportConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.TermsConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.ThemeConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.TutorialConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.TypesConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.VersionConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.VoiceConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.InfoManagerRemoteDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.dataprovider.LinkBeyondServerConfigurationsDataProvider
import kotlin.Lazy
import kotlinx.coroutines.flow.first

/**
 * The remote provider is wrapped in Lazy, so it is only built the first time a fetch method reads
 * value; code that only uses the local get, save and delete methods never creates it. Every other
 * dependency is used directly, and each configuration section is tied to exactly one database
 * provider, so supporting a new section means adding both a constructor parameter and the matching
 * interface methods.
 */
internal class InitialConfigurationRepository(
    private val linkBeyondServerConfigurationsDataProvider: LinkBeyondServerConfigurationsDataProvider,
    private val infoManagerRemoteDataProvider: Lazy<InfoManagerRemoteDataProvider>,
    private val languageConfigurationDatabaseProvider: LanguageConfigurationDatabaseProvider,
    private val regionDatabaseProvider: RegionDatabaseProvider,
    private val infoEndpointConfigurationDatabaseProvider: InfoEndpointConfigurationDatabaseProvider,
    private val functionButtonConfigurationDatabaseProvider: FunctionButtonConfigurationDatabaseProvider,
    private val filterConfigurationDatabaseProvider: FilterConfigurationDatabaseProvider,
    private val messageConfigurationDatabaseProvider: MessageConfigurationDatabaseProvider,
    private val reportConfigurationDatabaseProvider: ReportConfigurationDatabaseProvider,
    private val termsConfigurationDatabaseProvider: TermsConfigurationDatabaseProvider,
    private val themeConfigurationDatabaseProvider: ThemeConfigurationDatabaseProvider,
    private val tutorialConfigurationDatabaseProvider: TutorialConfigurationDatabaseProvider,
    private val typesConfigurationDatabaseProvider: TypesConfigurationDatabaseProvider,
    private val versionConfigurationDatabaseProvider: VersionConfigurationDatabaseProvider,
    private val voiceConfigurationDatabaseProvider: VoiceConfigurationDatabaseProvider,
    private val labelConfigurationDatabaseProvider: LabelConfigurationDatabaseProvider
) : IInitialConfigurationRepository {
    // first() collects the flow until its first element, returns it and cancels the rest of the
    // collection, so later emissions are never seen; if the flow completes without emitting,
    // first() throws NoSuchElementException, which propagates to the caller unchanged. systemLang
    // is passed through without checks.
    override suspend fun fetchInitialConfiguration(systemLang: String): LBInitialConfiguration {
        return infoManagerRemoteDataProvider
            .value
            .fetchInitialConfiguration(systemLang)
            .first()
    }

    // The nullable result comes straight from the provider; no default configuration is
    // substituted here, so callers must handle the absent case themselves.
    override suspend fun getPersistedLanguageConfiguration(): LBLanguageConfiguration? {
        return languageConfigurationDatabaseProvider.get()
    }

    // The return of a Unit call only forwards completion; any exception from the provider reaches
    // the caller.
    override suspend fun saveLanguageConfiguration(languageConfiguration: LBLanguageConfiguration) {
        return languageConfigurationDatabaseProvider.save(languageConfiguration)
    }

    override suspend fun deleteLanguageConfiguration() {
        return languageConfigurationDatabaseProvider.delete()
    }

    // The three dates are optional watermarks forwarded as given, so a null is sent to the remote
    // provider as null rather than replaced with zero. The label id is not a parameter but is read
    // from the preferences provider on every call, so a changed label id takes effect on the next
    // fetch without rebuilding this repository. As with the initial configuration, only the first
    // emission is returned.
    override suspend fun fetchConfigurations(
        lastAppDate: Long?,
        lastMessageDate: Long?,
        lastLabelDate: Long?
    ) : LBInfoBootstrap {
        return infoManagerRemoteDataProvider
            .value
            .fetchInfoBootstrap(
                labelId = linkBeyondServerConfigurationsDataProvider.labelId,
                lastAppDate = lastAppDate,
                lastMessageDate = lastMessageDate,
                lastLabelDate = lastLabelDate
            ).first()
    }

    // Like the other single-section getters below, this returns whatever the provider returns,
    // including null.
    override suspend fun getInfoEndpoint(): LBInfoEndpoint? {
        return infoEndpointConfigurationDatabaseProvider.get()
    }

    override suspend fun saveInfoEndpoint(infoEndpoint: LBInfoEndpoint) {
        return infoEndpointConfigurationDatabaseProvider.save(infoEndpoint)
    }

    override suspend fun deleteInfoEndpoint() {
        return infoEndpointConfigurationDatabaseProvider.delete()
    }

    // Function buttons come back as a nullable list, while getTypes returns a non-null list, so
    // callers must treat an absent button list differently from absent types.
    override suspend fun getFunctionButtons(): List<LBFunctionButton>? {
        return functionButtonConfigurationDatabaseProvider.getAll()
    }

    // The whole list is handed to the provider in one call rather than item by item.
    override suspend fun saveFunctionButtons(functionButtonsList: List<LBFunctionButton>) {
        return functionButtonConfigurationDatabaseProvider.save(functionButtonsList)
    }

    override suspend fun deleteFunctionButtons() {
        return functionButtonConfigurationDatabaseProvider.delete()
    }

    override suspend fun getFilter(): LBFilter? {
        return filterConfigurationDatabaseProvider.get()
    }

    override suspend fun saveFilter(filter: LBFilter) {
        return filterConfigurationDatabaseProvider.save(filter)
    }

    override suspend fun deleteFilter() {
        return filterConfigurationDatabaseProvider.delete()
    }

    // Label, message, report, terms, theme, tutorial, version and voice all follow the same
    // pattern of get, save and delete on their own provider, with no cross-section checks.
    override suspend fun getLabel(): LBLabel? {
        return labelConfigurationDatabaseProvider.get()
    }

    // The parameter list spans lines but behaves like the other save methods: the value is
    // forwarded unchanged.
    override suspend fun saveLabel(
        label: LBLabel
    ) {
        return labelConfigurationDatabaseProvider.save(label)
    }

    override suspend fun deleteLabel() {
        return labelConfigurationDatabaseProvider.delete()
    }

    override suspend fun getMessage(): LBMessage? {
        return messageConfigurationDatabaseProvider.get()
    }

    override suspend fun saveMessage(message: LBMessage) {
        return messageConfigurationDatabaseProvider.save(message)
    }

    override suspend fun deleteMessage() {
        return messageConfigurationDatabaseProvider.delete()
    }

    override suspend fun getReport(): LBReport? {
        return reportConfigurationDatabaseProvider.get()
    }

    override suspend fun saveReport(report: LBReport) {
        return reportConfigurationDatabaseProvider.save(report)
    }

    override suspend fun deleteReport() {
        return reportConfigurationDatabaseProvider.delete()
    }

    override suspend fun getTerms(): LBTerms? {
        return termsConfigurationDatabaseProvider.get()
    }

    override suspend fun saveTerms(terms: LBTerms) {
        return termsConfigurationDatabaseProvider.save(terms)
    }

    override suspend fun deleteTerms() {
        return termsConfigurationDatabaseProvider.delete()
    }

    override suspend fun getTheme(): LBTheme? {
        return themeConfigurationDatabaseProvider.get()
    }

    override suspend fun saveTheme(theme: LBTheme) {
        return themeConfigurationDatabaseProvider.save(theme)
    }

    override suspend fun deleteTheme() {
        return themeConfigurationDatabaseProvider.delete()
    }

    override suspend fun getTutorial(): LBTutorial? {
        return tutorialConfigurationDatabaseProvider.get()
    }

    override suspend fun saveTutorial(tutorial: LBTutorial) {
        return tutorialConfigurationDatabaseProvider.save(tutorial)
    }

    override suspend fun deleteTutorial() {
        return tutorialConfigurationDatabaseProvider.delete()
    }

    // Types are read with getAll, the same method used for function buttons, but here the result
    // type is non-null.
    override suspend fun getTypes(): List<LBType> {
        return typesConfigurationDatabaseProvider.getAll()
    }

    // Types are saved as one list, like the function buttons.
    override suspend fun saveTypes(types: List<LBType>) {
        return typesConfigurationDatabaseProvider.save(types)
    }

    override suspend fun deleteTypes() {
        return typesConfigurationDatabaseProvider.delete()
    }

    override suspend fun getVersion(): LBVersion? {
        return versionConfigurationDatabaseProvider.get()
    }

    override suspend fun saveVersion(version: LBVersion) {
        return versionConfigurationDatabaseProvider.save(version)
    }

    override suspend fun deleteVersion() {
        return versionConfigurationDatabaseProvider.delete()
    }

    override suspend fun getVoice(): LBVoiceConfig? {
        return voiceConfigurationDatabaseProvider.get()
    }

    override suspend fun saveVoice(voice: LBVoiceConfig) {
        return voiceConfigurationDatabaseProvider.save(voice)
    }

    override suspend fun deleteVoice() {
        return voiceConfigurationDatabaseProvider.delete()
    }

    // position and lastRegionDate are forwarded by name; a null lastRegionDate is passed on as
    // null. The remote call is made through the same lazy provider and is limited to its first
    // emission, so an empty flow throws instead of returning.
    override suspend fun fetchRegion(
        position: ILBGeoJson,
        lastRegionDate: Long?
    ): LBRegionBootstrap {
        return infoManagerRemoteDataProvider
            .value
            .fetchRegion(
                position = position,
                lastRegionDate = lastRegionDate
            ).first()
    }

    // Reads the stored region without contacting the remote provider; whether fetchRegion results
    // are ever stored depends on callers invoking saveRegion.
    override suspend fun getPersistedRegion(): LBRegion? {
        return regionDatabaseProvider.get()
    }

    override suspend fun saveRegion(region: LBRegion) {
        return regionDatabaseProvider.save(region)
    }

    // Only the region store is cleared; the other sections remain until their own delete methods
    // are called.
    override suspend fun deleteRegion() {
        return regionDatabaseProvider.delete()
    }
}
