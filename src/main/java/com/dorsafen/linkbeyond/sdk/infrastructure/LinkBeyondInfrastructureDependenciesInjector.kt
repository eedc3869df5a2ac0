/*
 * Hand-assembles the SDK's infrastructure objects. Each public inject function builds a repository
 * from data providers, and each provider wraps one of three things: a DAO from the database
 * instance, the shared-preferences wrapper, or an API service read from LinkBeyondServer paired
 * with a network error mapper. The object holds no fields, so every call creates fresh
 * repositories, providers and mappers; only the instances returned by the database, preferences
 * and server lookups can be shared. When either lookup returns null, the call throws
 * IllegalAccessException. Remote providers of the operator, entity and initial-configuration
 * repositories are wrapped in lazy, so they are built only when first read.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure

import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.repository.IBootstrapConfigurationRepository
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.repository.IDiscoveryManagerRepository
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.repository.IEntityManagerRepository
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.ISpeechRepository
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.repository.IOperatorManagerRepository
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository.IProvisionManagerRepository
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository.IUserAccessRepository
import com.dorsafen.linkbeyond.sdk.domain.pushnotificationmanager.repository.IPushNotificationManagerRepository
import com.dorsafen.linkbeyond.sdk.domain.resources.repository.IImageRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.database.LinkBeyondDatabase
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.BootstrapConfigurationDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.FilterDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.FunctionButtonDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.InfoEndpointDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.LabelDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.LanguageConfigurationDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.MerchantDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.MessageDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.OfflineOperatorInfoDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.RegionDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.ReportDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.TermsDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.ThemeDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.TutorialDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.TypesDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.VersionDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.VoiceDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.BootstrapConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.EntityManagerDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.FilterConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.FunctionButtonConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.InfoEndpointConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.LabelConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.LanguageConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.MessageConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.OfflineOperatorInfoDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.RegionDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.ReportConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.TermsConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.ThemeConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.TutorialConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.TypesConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.VersionConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.VoiceConfigurationDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api.LinkBeyondNetworkThrowableMapper
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api.LinkBeyondServer
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.DiscoveryManagerRemoteDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.EntityManagerRemoteDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.InfoManagerRemoteDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.OperatorManagerRemoteDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.ProvisionManagerRemoteDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.PushNotificationRemoteDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.SpeechRemoteDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.UserAccessDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.serversentevent.ActivityMessageEventDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.serversentevent.ActivityUpdateEventDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.discoverymanager.ListCardMapper
import com.dorsafen.linkbeyond.sdk.infrastructure.repository.BootstrapConfigurationRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.repository.DiscoveryManagerRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.repository.EntityManagerRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.repository.ImageRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.repository.InitialConfigurationRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.repository.OperatorManagerRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.repository.ProvisionManagerRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.repository.PushNotificationManagerRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.repository.SdkConfigurationsRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.repository.SpeechRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.repository.UserAccessRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.LinkBeyondSharedPreferences
import com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.dataprovider.LinkBeyondDeviceIdDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.dataprovider.LinkBeyondServerConfigurationsDataProvider
import com.google.gson.Gson

import java.util.Locale

/**
 * Internal visibility keeps these factories inside the SDK module. Nothing here is cached between
 * calls, so a caller that needs one repository instance throughout its life must keep the returned
 * object itself.
 */
internal object LinkBeyondInfrastructureDependenciesInjector {

    /**
     * Walks the chain SdkConfigurationsRepository, then server configurations provider, then
     * shared preferences. It throws IllegalAccessException when shared preferences have not been
     * initialized, and no repository is created in that case.
     */
    @Throws(IllegalAccessException::class)
    fun injectSdkConfigurationsRepository(): SdkConfigurationsRepository {
        return SdkConfigurationsRepository(
            injectLinkBeyondServerConfigurationsDataProvider()
        )
    }

    /**
     * Shared by injectSdkConfigurationsRepository, injectUserAccessDataProvider and
     * injectInitialConfigurationRepository. Each of those gets its own provider object built over
     * whatever injectLinkBeyondSharedPreferences returns at that moment.
     */
    @Throws(IllegalAccessException::class)
    fun injectLinkBeyondServerConfigurationsDataProvider(): LinkBeyondServerConfigurationsDataProvider {
        return LinkBeyondServerConfigurationsDataProvider(
            injectLinkBeyondSharedPreferences()
        )
    }

    /**
     * Goes through injectLinkBeyondSharedPreferences like the other preference-backed providers.
     * It therefore ends in IllegalAccessException under the same condition, a null getInstance.
     */
    fun injectLinkBeyondDeviceIdDataProvider(): LinkBeyondDeviceIdDataProvider {
        return LinkBeyondDeviceIdDataProvider(
            injectLinkBeyondSharedPreferences()
        )
    }

    /**
     * This is the single gate for shared preferences in this object. A null from getInstance
     * becomes IllegalAccessException("Shared Preferences is not initialized"), so no provider is
     * ever built over a null wrapper. Every preferences-backed inject function funnels through
     * here, which makes preferences initialization a precondition for all of them.
     */
    @Throws(IllegalAccessException::class)
    fun injectLinkBeyondSharedPreferences(): LinkBeyondSharedPreferences {
        return LinkBeyondSharedPreferences.getInstance()
            ?: throw IllegalAccessException("Shared Preferences is not initialized")
    }

    /**
     * User access is served by a provider that receives the server configurations provider rather
     * than an API service, so the only precondition is initialized shared preferences.
     */
    @Throws(IllegalAccessException::class)
    fun injectUserAccessRepository(): IUserAccessRepository {
        return UserAccessRepository(
            injectUserAccessDataProvider()
        )
    }

    /**
     * Private helper of injectUserAccessRepository. It builds a new server configurations provider
     * on each call instead of reusing one.
     */
    @Throws(IllegalAccessException::class)
    private fun injectUserAccessDataProvider(): UserAccessDataProvider {
        return UserAccessDataProvider(
            injectLinkBeyondServerConfigurationsDataProvider()
        )
    }

    /**
     * Arguments are evaluated left to right: the remote provision provider first, then the
     * activity-update and activity-message event providers. They are passed positionally to the
     * repository constructor in that order.
     */
    @Throws(IllegalAccessException::class)
    fun injectProvisionManagerRepository(): IProvisionManagerRepository {
        return ProvisionManagerRepository(
            injectProvisionManagerRemoteDataProvider(),
            injectActivityUpdateEventDataProvider(),
            injectActivityMessageEventDataProvider()
        )
    }

    /**
     * Pairs a new error mapper with provisionApiService, read from LinkBeyondServer each time this
     * helper runs.
     */
    @Throws(IllegalAccessException::class)
    private fun injectProvisionManagerRemoteDataProvider(): ProvisionManagerRemoteDataProvider {
        return ProvisionManagerRemoteDataProvider(
            injectLinkBeyondNetworkThrowableMapper(),
            LinkBeyondServer.provisionApiService
        )
    }

    /**
     * Both event providers receive the serverSentEventService value read at construction time.
     * This one and injectActivityMessageEventDataProvider differ only in the provider class
     * wrapped around it.
     */
    @Throws(IllegalAccessException::class)
    private fun injectActivityUpdateEventDataProvider(): ActivityUpdateEventDataProvider {
        return ActivityUpdateEventDataProvider(
            LinkBeyondServer.serverSentEventService
        )
    }

    /**
     * Built in the same way as the activity-update provider and read from the same service
     * property, so both event streams used by the provision repository go through that one
     * service.
     */
    @Throws(IllegalAccessException::class)
    private fun injectActivityMessageEventDataProvider(): ActivityMessageEventDataProvider {
        return ActivityMessageEventDataProvider(
            LinkBeyondServer.serverSentEventService
        )
    }

    /**
     * Discovery has only a remote source; no database provider is involved, so this path needs
     * neither the database nor shared preferences.
     */
    @Throws(IllegalAccessException::class)
    fun injectDiscoveryManagerRepository(): IDiscoveryManagerRepository {
        return DiscoveryManagerRepository(
            injectDiscoveryManagerDataProvider()
        )
    }

    /**
     * Besides the error mapper and discoveryManagerApiService, the provider gets a new
     * ListCardMapper on every call; nothing in this object shares one mapper between providers.
     */
    @Throws(IllegalAccessException::class)
    private fun injectDiscoveryManagerDataProvider(): DiscoveryManagerRemoteDataProvider {
        return DiscoveryManagerRemoteDataProvider(
            injectLinkBeyondNetworkThrowableMapper(),
            LinkBeyondServer.discoveryManagerApiService,
            ListCardMapper()
        )
    }

    @Throws(IllegalAccessException::class)
    fun injectOperatorManagerRepository(): IOperatorManagerRepository {
        // The remote provider is passed as lazy, so it and its service lookup run only when the
        // repository first reads the value. The database provider is built right away, so a
        // missing database throws here while any remote-side failure surfaces at that first read.
        // Kotlin's default lazy is synchronized, and if the initializer throws it is run again on
        // the next read.
        return OperatorManagerRepository(
            lazy { injectOperatorManagerRemoteDataProvider() },
            injectOperatorManagerDatabaseProvider()
        )
    }

    /**
     * The DAO is obtained now, not lazily. Calling injectOperatorManagerRepository before the
     * database is initialized therefore fails immediately.
     */
    @Throws(IllegalAccessException::class)
    private fun injectOperatorManagerDatabaseProvider(): OfflineOperatorInfoDatabaseProvider {
        return OfflineOperatorInfoDatabaseProvider(
            buildOfflineOperatorInfoDao()
        )
    }

    /**
     * Reads discoveryManagerApiService, the same service the discovery provider uses; no separate
     * operator service is referenced here.
     */
    @Throws(IllegalAccessException::class)
    private fun injectOperatorManagerRemoteDataProvider(): OperatorManagerRemoteDataProvider {
        return OperatorManagerRemoteDataProvider(
            injectLinkBeyondNetworkThrowableMapper(),
            LinkBeyondServer.discoveryManagerApiService
        )
    }

    /**
     * Looks up the database instance on each call and throws IllegalAccessException("Database is
     * not initialized") when getInstance returns null, before offlineOperatorInfoDao is ever
     * reached.
     */
    @Throws(IllegalAccessException::class)
    private fun buildOfflineOperatorInfoDao(): OfflineOperatorInfoDao {
        return LinkBeyondDatabase.getInstance()
                ?.offlineOperatorInfoDao()
                ?: throw IllegalAccessException("Database is not initialized")
    }

    /**
     * Uses the same split as the operator repository: an eager database provider and a lazily
     * built remote provider.
     */
    @Throws(IllegalAccessException::class)
    fun injectEntityManagerRepository(): IEntityManagerRepository {
        // Evaluating the lazy argument only wraps the lambda, so
        // injectEntityManagerRemoteDataProvider does not run until EntityManagerRepository reads
        // the value.
        return EntityManagerRepository(
            lazy { injectEntityManagerRemoteDataProvider() },
            injectEntityManagerDatabaseProvider()
        )
    }

    /**
     * Backed by the merchant DAO, so injectEntityManagerRepository requires an initialized
     * database at call time.
     */
    @Throws(IllegalAccessException::class)
    private fun injectEntityManagerDatabaseProvider(): EntityManagerDatabaseProvider {
        return EntityManagerDatabaseProvider(
            buildMerchantDao()
        )
    }

    /**
     * Runs only from inside the lazy block above. Each repository instance gets at most one
     * successful construction of this provider.
     */
    @Throws(IllegalAccessException::class)
    private fun injectEntityManagerRemoteDataProvider(): EntityManagerRemoteDataProvider {
        return EntityManagerRemoteDataProvider(
            injectLinkBeyondNetworkThrowableMapper(),
            LinkBeyondServer.entityManagerApiService
        )
    }

    /**
     * Same null-to-exception conversion as the other DAO builders. Here the DAO comes from
     * merchantDao.
     */
    @Throws(IllegalAccessException::class)
    private fun buildMerchantDao(): MerchantDao {
        return LinkBeyondDatabase.getInstance()
            ?.merchantDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    /**
     * Bootstrap configuration comes only from the database, so this repository needs an
     * initialized database and nothing from the server.
     */
    @Throws(IllegalAccessException::class)
    fun injectBootstrapConfigurationRepository(): IBootstrapConfigurationRepository {
        return BootstrapConfigurationRepository(
            injectBootstrapConfigurationDataProvider()
        )
    }

    /**
     * Builds the DAO and provider in one expression; a database failure throws before the provider
     * constructor runs.
     */
    @Throws(IllegalAccessException::class)
    private fun injectBootstrapConfigurationDataProvider(): BootstrapConfigurationDatabaseProvider {
        return BootstrapConfigurationDatabaseProvider(buildBootstrapConfigurationDao())
    }

    /**
     * This is the widest graph in the object: sixteen constructor arguments, with one preferences
     * provider, one lazy remote provider and fourteen database providers.
     */
    @Throws(IllegalAccessException::class)
    fun injectInitialConfigurationRepository(): IInitialConfigurationRepository {
        // Arguments are evaluated in order, so uninitialized shared preferences fail first, before
        // any database lookup. The lazy remote provider is then only wrapped, and the fourteen
        // database providers follow, each calling getInstance separately. With no database the
        // call fails at the language DAO and builds none of the later providers. The positional
        // order must match the InitialConfigurationRepository constructor.
        return InitialConfigurationRepository(
            injectLinkBeyondServerConfigurationsDataProvider(),
            lazy { injectInfoManagerRemoteDataProvider() },
            injectLanguageConfigurationDatabaseProvider(),
            injectRegionDatabaseProvider(),
            injectInfoEndpointConfigurationDatabaseProvider(),
            injectFunctionButtonConfigurationDatabaseProvider(),
            injectFilterConfigurationDatabaseProvider(),
            injectMessageConfigurationDatabaseProvider(),
            injectReportConfigurationDatabaseProvider(),
            injectTermsConfigurationDatabaseProvider(),
            injectThemeConfigurationDatabaseProvider(),
            injectTutorialConfigurationDatabaseProvider(),
            injectTypesConfigurationDatabaseProvider(),
            injectVersionConfigurationDatabaseProvider(),
            injectVoiceConfigurationDatabaseProvider(),
            injectLabelConfigurationDatabaseProvider()
        )
    }

    /**
     * Deferred through lazy in injectInitialConfigurationRepository. It reads
     * infoManagerApiService, the same service property injectSpeechRemoteDataProvider uses.
     */
    @Throws(IllegalAccessException::class)
    private fun injectInfoManagerRemoteDataProvider(): InfoManagerRemoteDataProvider {
        return InfoManagerRemoteDataProvider(
            injectLinkBeyondNetworkThrowableMapper(),
            LinkBeyondServer.infoManagerApiService
        )
    }

    /**
     * Each of the fourteen configuration database providers below wraps exactly one DAO from its
     * matching build function. A missing database surfaces as IllegalAccessException from that
     * builder and never as a provider holding null.
     */
    @Throws(IllegalAccessException::class)
    private fun injectLanguageConfigurationDatabaseProvider(): LanguageConfigurationDatabaseProvider {
        return LanguageConfigurationDatabaseProvider(buildLanguageConfigurationDao())
    }

    @Throws(IllegalAccessException::class)
    private fun injectRegionDatabaseProvider(): RegionDatabaseProvider {
        return RegionDatabaseProvider(buildRegionDao())
    }

    @Throws(IllegalAccessException::class)
    private fun injectVersionConfigurationDatabaseProvider(): VersionConfigurationDatabaseProvider {
        return VersionConfigurationDatabaseProvider(buildVersionDao())
    }

    @Throws(IllegalAccessException::class)
    private fun injectInfoEndpointConfigurationDatabaseProvider(): InfoEndpointConfigurationDatabaseProvider {
        return InfoEndpointConfigurationDatabaseProvider(buildInfoEndpointDao())
    }

    @Throws(IllegalAccessException::class)
    private fun injectReportConfigurationDatabaseProvider(): ReportConfigurationDatabaseProvider {
        return ReportConfigurationDatabaseProvider(buildReportDao())
    }

    @Throws(IllegalAccessException::class)
    private fun injectTutorialConfigurationDatabaseProvider(): TutorialConfigurationDatabaseProvider {
        return TutorialConfigurationDatabaseProvider(buildTutorialDao())
    }

    @Throws(IllegalAccessException::class)
    private fun injectThemeConfigurationDatabaseProvider(): ThemeConfigurationDatabaseProvider {
        return ThemeConfigurationDatabaseProvider(buildThemeDao())
    }

    @Throws(IllegalAccessException::class)
    private fun injectFunctionButtonConfigurationDatabaseProvider(): FunctionButtonConfigurationDatabaseProvider {
        return FunctionButtonConfigurationDatabaseProvider(buildFunctionButtonDao())
    }

    @Throws(IllegalAccessException::class)
    private fun injectFilterConfigurationDatabaseProvider(): FilterConfigurationDatabaseProvider {
        return FilterConfigurationDatabaseProvider(buildFilterDao())
    }

    @Throws(IllegalAccessException::class)
    private fun injectTypesConfigurationDatabaseProvider(): TypesConfigurationDatabaseProvider {
        return TypesConfigurationDatabaseProvider(buildTypesDao())
    }

    @Throws(IllegalAccessException::class)
    private fun injectTermsConfigurationDatabaseProvider(): TermsConfigurationDatabaseProvider {
        return TermsConfigurationDatabaseProvider(buildTermsDao())
    }

    @Throws(IllegalAccessException::class)
    private fun injectMessageConfigurationDatabaseProvider(): MessageConfigurationDatabaseProvider {
        return MessageConfigurationDatabaseProvider(buildMessageDao())
    }

    @Throws(IllegalAccessException::class)
    private fun injectVoiceConfigurationDatabaseProvider(): VoiceConfigurationDatabaseProvider {
        return VoiceConfigurationDatabaseProvider(buildVoiceDao())
    }

    @Throws(IllegalAccessException::class)
    private fun injectLabelConfigurationDatabaseProvider(): LabelConfigurationDatabaseProvider {
        return LabelConfigurationDatabaseProvider(buildLabelDao())
    }

    /**
     * Every build function in this group repeats one pattern: fetch the database instance, ask it
     * for one DAO, and throw IllegalAccessException when the instance is null. For example, one
     * injectInitialConfigurationRepository call performs fourteen separate getInstance lookups.
     */
    @Throws(IllegalAccessException::class)
    private fun buildBootstrapConfigurationDao(): BootstrapConfigurationDao {
        return LinkBeyondDatabase.getInstance()
            ?.bootstrapConfigurationDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    @Throws(IllegalAccessException::class)
    private fun buildLanguageConfigurationDao(): LanguageConfigurationDao {
        return LinkBeyondDatabase.getInstance()
            ?.languageConfigurationDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    @Throws(IllegalAccessException::class)
    private fun buildRegionDao(): RegionDao {
        return LinkBeyondDatabase.getInstance()
            ?.regionDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    @Throws(IllegalAccessException::class)
    private fun buildVersionDao(): VersionDao {
        return LinkBeyondDatabase.getInstance()
            ?.versionDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    @Throws(IllegalAccessException::class)
    private fun buildInfoEndpointDao(): InfoEndpointDao {
        return LinkBeyondDatabase.getInstance()
            ?.infoEndpointDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    @Throws(IllegalAccessException::class)
    private fun buildReportDao(): ReportDao {
        return LinkBeyondDatabase.getInstance()
            ?.reportDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    @Throws(IllegalAccessException::class)
    private fun buildTutorialDao(): TutorialDao {
        return LinkBeyondDatabase.getInstance()
            ?.tutorialDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    @Throws(IllegalAccessException::class)
    private fun buildThemeDao(): ThemeDao {
        return LinkBeyondDatabase.getInstance()
            ?.themeDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    @Throws(IllegalAccessException::class)
    private fun buildFunctionButtonDao(): FunctionButtonDao {
        return LinkBeyondDatabase.getInstance()
            ?.functionButtonDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    @Throws(IllegalAccessException::class)
    private fun buildFilterDao(): FilterDao {
        return LinkBeyondDatabase.getInstance()
            ?.filterDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    @Throws(IllegalAccessException::class)
    private fun buildTypesDao(): TypesDao {
        return LinkBeyondDatabase.getInstance()
            ?.typesDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    @Throws(IllegalAccessException::class)
    private fun buildTermsDao(): TermsDao {
        return LinkBeyondDatabase.getInstance()
            ?.termsDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    @Throws(IllegalAccessException::class)
    private fun buildMessageDao(): MessageDao {
        return LinkBeyondDatabase.getInstance()
            ?.messageDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    @Throws(IllegalAccessException::class)
    private fun buildLabelDao(): LabelDao {
        return LinkBeyondDatabase.getInstance()
            ?.labelDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    @Throws(IllegalAccessException::class)
    private fun buildVoiceDao(): VoiceDao {
        return LinkBeyondDatabase.getInstance()
            ?.voiceDao()
            ?: throw IllegalAccessException("Database is not initialized")
    }

    /**
     * Speech has only a remote source, so no database or preferences initialization is required by
     * this factory.
     */
    @Throws(IllegalAccessException::class)
    fun injectSpeechRepository(): ISpeechRepository {
        return SpeechRepository(
            injectSpeechRemoteDataProvider()
        )
    }

    /**
     * Shares infoManagerApiService with the info manager provider but gets its own error mapper
     * instance.
     */
    @Throws(IllegalAccessException::class)
    private fun injectSpeechRemoteDataProvider(): SpeechRemoteDataProvider {
        return SpeechRemoteDataProvider(
            injectLinkBeyondNetworkThrowableMapper(),
            LinkBeyondServer.infoManagerApiService
        )
    }

    /**
     * Creates a new Gson per mapper, so every remote provider built here holds its own mapper and
     * Gson. It touches neither the database nor preferences and declares no exception.
     */
    private fun injectLinkBeyondNetworkThrowableMapper(): LinkBeyondNetworkThrowableMapper {
        return LinkBeyondNetworkThrowableMapper(Gson())
    }

    /**
     * Needs no initialized infrastructure, so this function has no failure path of its own.
     */
    fun injectImageRepository(): IImageRepository {
        // The locale is fixed to English instead of taken from the device default, so every
        // ImageRepository built here works with Locale.ENGLISH whatever the user's settings.
        val locale = Locale.ENGLISH
        return ImageRepository(locale)
    }

    /**
     * Private and used only by injectPushNotificationManagerRepository. It pairs a new error
     * mapper with pushNotificationApiService.
     */
    @Throws(IllegalAccessException::class)
    private fun injectPushNotificationRemoteDataProvider(): PushNotificationRemoteDataProvider {
        return PushNotificationRemoteDataProvider(
            injectLinkBeyondNetworkThrowableMapper(),
            LinkBeyondServer.pushNotificationApiService
        )
    }

    /**
     * The device id provider is built first and goes through shared preferences, so an
     * uninitialized preferences instance throws IllegalAccessException before the remote provider
     * is created.
     */
    fun injectPushNotificationManagerRepository(): IPushNotificationManagerRepository {
        return PushNotificationManagerRepository(
            injectLinkBeyondDeviceIdDataProvider(),
            injectPushNotificationRemoteDataProvider()
        )
    }

}
