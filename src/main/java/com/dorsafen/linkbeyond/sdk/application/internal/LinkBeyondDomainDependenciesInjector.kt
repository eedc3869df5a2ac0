/*
 * Builds the SDK's domain use cases on request, giving each one the repositories it needs from
 * LinkBeyondInfrastructureDependenciesInjector or other use cases built by this same object. Every
 * builder is an expression body that calls a use-case constructor each time it runs, and the
 * object keeps no fields, so it caches nothing itself. Whether two use cases end up on one
 * repository instance is decided by the infrastructure injector's accessors. Composite use cases,
 * such as the fetch-and-update, bootstrap-date, region and image-URL ones, are assembled from the
 * atomic builders, so one call fans out into a tree of constructor calls. Builders that serve only
 * as ingredients are private, the push notification pair is public, and the rest are internal.
 */
package com.dorsafen.linkbeyond.sdk.application.internal

import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.usecase.GetBootstrapConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.usecase.ResetLabelsConfigurationDateUseCase
import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.usecase.UpdateBootstrapConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.usecase.UpdateInfoBootstrapDateConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.usecase.GetListCardUseCase
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.usecase.GetPinCardUseCase
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.usecase.NearMeUseCase
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.usecase.FetchAndUpdateMerchantInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.usecase.atomic.DeleteMerchantInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.usecase.atomic.FetchMerchantInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.usecase.atomic.GetPersistedMerchantInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.usecase.atomic.SaveMerchantInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.DeletePersistedLanguageConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.FetchAndUpdateConfigurationsUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.FetchAndUpdateInitialConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.FetchInitialConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.GetPersistedLanguageConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.SavePersistedLanguageConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.filter.DeleteFilterConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.filter.GetFilterConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.filter.SaveFilterConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.functionbuttons.DeleteFunctionButtonsConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.functionbuttons.GetFunctionButtonsConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.functionbuttons.SaveFunctionButtonsConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.infoendpoint.DeleteInfoEndpointConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.infoendpoint.GetImageServerEndpointConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.infoendpoint.GetInfoEndpointConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.infoendpoint.GetPhotoServerEndpointConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.infoendpoint.SaveInfoEndpointConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.label.DeleteLabelConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.label.GetLabelConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.label.SaveLabelConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.message.DeleteMessageConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.message.GetMessageConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.message.SaveMessageConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.region.DeletePersistedRegionUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.region.FetchAndUpdateRegionUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.region.FetchRegionUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.region.GetPersistedRegionUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.region.SavePersistedRegionUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.report.DeleteReportConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.report.GetReportConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.report.SaveReportConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.speech.SpeechProcessorUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.speech.TextToSpeechUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.terms.DeleteTermsConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.terms.GetTermsConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.terms.SaveTermsConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.theme.DeleteThemeConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.theme.GetThemeConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.theme.SaveThemeConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.tutorial.DeleteTutorialConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.tutorial.GetTutorialConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.tutorial.SaveTutorialConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.types.DeleteTypesConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.types.GetTypesConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.types.SaveTypesConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.version.DeleteVersionConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.version.GetVersionConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.version.SaveVersionConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.voice.DeleteVoiceConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.voice.GetVoiceConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.voice.SaveVoiceConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.usecase.FetchOperatorInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.usecase.offline.DeletePersistedOfflineOperatorInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.usecase.offline.FetchAndUpdateOfflineOperatorInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.usecase.offline.FetchOfflineOperatorInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.usecase.offline.GetPersistedOfflineOperatorInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.usecase.offline.SaveOfflineOperatorInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.AbortServiceUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.ActivateServiceUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.ExtendServiceUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.GetActiveServiceListUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.GetActivityMessageEventsUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.GetActivityUpdateEventsUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.GetHistoryListUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.PayServiceUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.RefreshServiceUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.UpdateServiceStatusUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.UserAccessUseCase
import com.dorsafen.linkbeyond.sdk.domain.pushnotificationmanager.usecase.RegisterPushNotificationTokenUseCase
import com.dorsafen.linkbeyond.sdk.domain.pushnotificationmanager.usecase.UnregisterPushNotificationTokenUseCase
import com.dorsafen.linkbeyond.sdk.domain.resources.usecase.GetImageUrlUseCase
import com.dorsafen.linkbeyond.sdk.domain.resources.usecase.GetUserImageUrlUseCase
import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase.GetUserIdUseCase
import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase.SetContentLanguageUseCase
import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase.SetLabelIdUseCase
import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase.SetLabelLanguageUseCase
import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase.SetSessionUseCase
import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase.SetUserIdUseCase
import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase.SetVoiceLanguageUseCase
import com.dorsafen.linkbeyond.sdk.infrastructure.LinkBeyondInfrastructureDependenciesInjector

/**
 * A Kotlin object, so one instance serves the whole process and its builders need no setup before
 * use. Members may refer to builders declared further down, as the provision builders do with
 * injectUserAccessUseCase.
 */
object LinkBeyondDomainDependenciesInjector {
    /**
     * Each SDK configuration builder from here to injectSetLabelIdUseCase passes only
     * injectSdkConfigurationsRepository() and takes no use-case dependency, so building one never
     * builds another use case.
     */
    internal fun injectSetContentLanguageUseCase() =
        SetContentLanguageUseCase(LinkBeyondInfrastructureDependenciesInjector.injectSdkConfigurationsRepository())

    /**
     * Label language goes through the same repository accessor as content and voice language; the
     * three setters differ only in the use-case class wrapped around it.
     */
    internal fun injectSetLabelLanguageUseCase() =
        SetLabelLanguageUseCase(LinkBeyondInfrastructureDependenciesInjector.injectSdkConfigurationsRepository())

    /**
     * No getter for content, label or voice language is built in this object; among the seven SDK
     * configuration builders, the user id is the only value that also has a getter.
     */
    internal fun injectSetVoiceLanguageUseCase() =
        SetVoiceLanguageUseCase(LinkBeyondInfrastructureDependenciesInjector.injectSdkConfigurationsRepository())

    /**
     * The setter here and the getter below are both constructed over
     * injectSdkConfigurationsRepository(). A user id set through one can be seen by the other only
     * if that accessor hands both the same repository.
     */
    internal fun injectSetUserIdUseCase() =
        SetUserIdUseCase(LinkBeyondInfrastructureDependenciesInjector.injectSdkConfigurationsRepository())

    /**
     * injectGetUserImageUrlUseCase also uses this.
     */
    internal fun injectGetUserIdUseCase() =
        GetUserIdUseCase(LinkBeyondInfrastructureDependenciesInjector.injectSdkConfigurationsRepository())

    /**
     * Session is written through the SDK configurations repository like the language and user id
     * values, with no other use case as a dependency.
     */
    internal fun injectSetSessionUseCase() =
        SetSessionUseCase(LinkBeyondInfrastructureDependenciesInjector.injectSdkConfigurationsRepository())

    /**
     * Last of the seven builders over the SDK configurations repository. No other builder in this
     * object takes SetLabelIdUseCase as an ingredient, so only direct callers reach it.
     */
    internal fun injectSetLabelIdUseCase() =
        SetLabelIdUseCase(LinkBeyondInfrastructureDependenciesInjector.injectSdkConfigurationsRepository())

    // Provision Manager
    internal fun injectAbortServiceUseCase() = AbortServiceUseCase(
        injectUserAccessUseCase(),
        LinkBeyondInfrastructureDependenciesInjector.injectProvisionManagerRepository()
    )

    /**
     * Uses the same argument order as the abort builder above: the user access use case first,
     * then the provision manager repository. Arguments are passed by position, so a change to the
     * constructor's parameter order must be made here as well.
     */
    internal fun injectPayServiceUseCase() = PayServiceUseCase(
        injectUserAccessUseCase(),
        LinkBeyondInfrastructureDependenciesInjector.injectProvisionManagerRepository()
    )

    /**
     * Activation follows the same two-part wiring. Each call reaches injectUserAccessUseCase
     * again, so every provision use case built here gets its own UserAccessUseCase rather than a
     * shared one.
     */
    internal fun injectActivateServiceUseCase() = ActivateServiceUseCase(
        injectUserAccessUseCase(),
        LinkBeyondInfrastructureDependenciesInjector.injectProvisionManagerRepository()
    )

    /**
     * Extend takes the same dependencies as activate and pay. None of the provision builders keeps
     * its own repository, so changing injectProvisionManagerRepository changes every builder in
     * this group at once.
     */
    internal fun injectExtendServiceUseCase() = ExtendServiceUseCase(
        injectUserAccessUseCase(),
        LinkBeyondInfrastructureDependenciesInjector.injectProvisionManagerRepository()
    )

    /**
     * Refresh is wired like the other seven builders that are gated by user access: user access
     * use case, then provision repository.
     */
    internal fun injectRefreshServiceUseCase() = RefreshServiceUseCase(
        injectUserAccessUseCase(),
        LinkBeyondInfrastructureDependenciesInjector.injectProvisionManagerRepository()
    )

    /**
     * Status update is built exactly like the refresh and extend builders. Only the use-case class
     * differs, so the behavioural difference lives entirely in UpdateServiceStatusUseCase.
     */
    internal fun injectUpdateServiceStatusUseCase() = UpdateServiceStatusUseCase(
        injectUserAccessUseCase(),
        LinkBeyondInfrastructureDependenciesInjector.injectProvisionManagerRepository()
    )

    /**
     * The active service list is read through the same user access and repository pair as the
     * write operations above. Reads and writes are therefore built identically.
     */
    internal fun injectGetActiveServiceListUseCase() = GetActiveServiceListUseCase(
        injectUserAccessUseCase(),
        LinkBeyondInfrastructureDependenciesInjector.injectProvisionManagerRepository()
    )

    /**
     * History list is the last of the eight provision builders that take a user access use case;
     * the two event builders below take none.
     */
    internal fun injectGetHistoryListUseCase() = GetHistoryListUseCase(
        injectUserAccessUseCase(),
        LinkBeyondInfrastructureDependenciesInjector.injectProvisionManagerRepository()
    )

    /**
     * Activity update events are built from the provision repository alone. Unlike the eight
     * service builders above, no UserAccessUseCase is constructed for them.
     */
    internal fun injectGetActivityUpdateEventsUseCase() = GetActivityUpdateEventsUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectProvisionManagerRepository()
    )

    /**
     * Message events mirror the update events builder: the same single repository argument with a
     * different use-case class. The next builder in the file is injectUserAccessUseCase itself,
     * which wraps the user access repository.
     */
    internal fun injectGetActivityMessageEventsUseCase() = GetActivityMessageEventsUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectProvisionManagerRepository()
    )

    // User Access
    internal fun injectUserAccessUseCase() =
        UserAccessUseCase(LinkBeyondInfrastructureDependenciesInjector.injectUserAccessRepository())

    // Discovery manager
    internal fun injectNearMeUseCase() = NearMeUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectDiscoveryManagerRepository()
    )

    /**
     * The pin card builder and the list card builder below share the discovery repository accessor
     * with NearMeUseCase and need nothing else.
     */
    internal fun injectGetPinCardUseCase() = GetPinCardUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectDiscoveryManagerRepository()
    )

    /**
     * None of the three discovery use cases is used as an ingredient anywhere else in this object,
     * so each is reached only through its own builder.
     */
    internal fun injectGetListCardUseCase() = GetListCardUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectDiscoveryManagerRepository()
    )

    /**
     * Arguments are positional, in the order get persisted, fetch, delete, save, and each comes
     * from its own builder. Three of those builders are private, so of the four ingredients only
     * the persisted getter is also available on its own.
     */
    internal fun injectFetchAndUpdateOfflineOperatorInfoUseCase() =
        FetchAndUpdateOfflineOperatorInfoUseCase(
            injectGetPersistedOfflineOperatorInfoUseCase(),
            injectFetchOfflineOperatorInfoUseCase(),
            injectDeleteOfflineOperatorInfoUseCase(),
            injectSaveOfflineOperatorInfoUseCase(),
        )

    /**
     * Internal rather than private, so it serves both as the first ingredient of the offline
     * fetch-and-update and as a standalone reader of persisted offline operator info.
     */
    internal fun injectGetPersistedOfflineOperatorInfoUseCase() =
        GetPersistedOfflineOperatorInfoUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectOperatorManagerRepository(),
        )

    /**
     * A private ingredient that only feeds injectFetchAndUpdateOfflineOperatorInfoUseCase, as its
     * second argument. It sits on the operator manager repository like its siblings.
     */
    private fun injectFetchOfflineOperatorInfoUseCase() = FetchOfflineOperatorInfoUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectOperatorManagerRepository(),
    )

    /**
     * Builds DeletePersistedOfflineOperatorInfoUseCase, the third positional argument of the
     * offline fetch-and-update.
     */
    private fun injectDeleteOfflineOperatorInfoUseCase() =
        DeletePersistedOfflineOperatorInfoUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectOperatorManagerRepository(),
        )

    /**
     * Save is the last positional argument of the offline fetch-and-update and comes right after
     * delete, matching the order in which the builders are listed there.
     */
    private fun injectSaveOfflineOperatorInfoUseCase() =
        SaveOfflineOperatorInfoUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectOperatorManagerRepository(),
        )

    /**
     * Online operator info fetch is separate from the offline group. It uses the same operator
     * manager repository, but it is not passed to any composite in this object.
     */
    internal fun injectFetchOperatorInfoUseCase() = FetchOperatorInfoUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectOperatorManagerRepository(),
    )

    // Entity Manager
    internal fun injectFetchMerchantInfoUseCase() =
        FetchMerchantInfoUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectEntityManagerRepository()
        )

    /**
     * An internal getter for persisted merchant info. Unlike the save builder, it is not an
     * ingredient of injectFetchAndUpdateMerchantInfoUseCase.
     */
    internal fun injectGetPersistedMerchantInfoUseCase() =
        GetPersistedMerchantInfoUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectEntityManagerRepository()
        )

    /**
     * Private, so within this object merchant info can be saved only through the fetch-and-update
     * composite built below, not by a standalone use case.
     */
    private fun injectSaveMerchantInfoUseCase() =
        SaveMerchantInfoUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectEntityManagerRepository()
        )

    /**
     * An internal, standalone builder. The merchant fetch-and-update takes only fetch and save, so
     * this use case is reached only when a caller requests it directly.
     */
    internal fun injectDeleteMerchantInfoUseCase() =
        DeleteMerchantInfoUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectEntityManagerRepository()
        )

    /**
     * A composite built from two freshly made atomic use cases, fetch then save, both over the
     * entity manager repository. The fetch builder is also internal on its own; the save builder
     * is not.
     */
    internal fun injectFetchAndUpdateMerchantInfoUseCase() =
        FetchAndUpdateMerchantInfoUseCase(
            injectFetchMerchantInfoUseCase(),
            injectSaveMerchantInfoUseCase(),
        )

    // Bootstrap Configurations
    private fun injectGetBootstrapConfigurationUseCase() =
        GetBootstrapConfigurationUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectBootstrapConfigurationRepository()
        )

    /**
     * Private like the getter above it. This get/update pair is handed to four composites (labels
     * date reset, info bootstrap date, configurations fetch-and-update and region
     * fetch-and-update), and each receives its own newly built pair.
     */
    private fun injectUpdateBootstrapConfigurationUseCase() =
        UpdateBootstrapConfigurationUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectBootstrapConfigurationRepository()
        )

    /**
     * Receives the bootstrap getter first and the updater second. Both sit on the bootstrap
     * configuration repository, so this composite can read that configuration and write it back.
     */
    internal fun injectResetLabelsConfigurationDateUseCase() =
        ResetLabelsConfigurationDateUseCase(
            injectGetBootstrapConfigurationUseCase(),
            injectUpdateBootstrapConfigurationUseCase(),
        )

    /**
     * Named injectUpdateInfoBootstrapConfigurationUseCase, but it returns
     * UpdateInfoBootstrapDateConfigurationUseCase. It takes the same get/update pair as the labels
     * date reset, in the same order.
     */
    internal fun injectUpdateInfoBootstrapConfigurationUseCase() =
        UpdateInfoBootstrapDateConfigurationUseCase(
            injectGetBootstrapConfigurationUseCase(),
            injectUpdateBootstrapConfigurationUseCase(),
        )


    // Info Manager Initial Configuration
    internal fun injectFetchInitialConfigurationUseCase() = FetchInitialConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    /**
     * The language getter, saver and deleter all sit on the initial configuration repository. That
     * same accessor backs the info endpoint, version, label, region and other configuration
     * builders further down.
     */
    internal fun injectGetPersistedLanguageConfigurationUseCase() =
        GetPersistedLanguageConfigurationUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
        )

    /**
     * Internal on its own, and also passed as the third argument of the initial configuration
     * fetch-and-update.
     */
    internal fun injectSavePersistedLanguageConfigurationUseCase() =
        SavePersistedLanguageConfigurationUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
        )

    /**
     * The second argument of injectFetchAndUpdateInitialConfigurationUseCase, placed there before
     * the saver. It is also exposed on its own.
     */
    internal fun injectDeletePersistedLanguageConfigurationUseCase() =
        DeletePersistedLanguageConfigurationUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
        )

    /**
     * A composite of fetch, delete language and save language, in that positional order. It is
     * separate from the larger configurations fetch-and-update that follows, which takes the
     * initial configuration repository directly plus 26 use cases. Those are the bootstrap
     * get/update pair and twelve delete/save pairs, one pair per configuration kind, with each
     * delete placed before its save.
     */
    internal fun injectFetchAndUpdateInitialConfigurationUseCase() =
        FetchAndUpdateInitialConfigurationUseCase(
            injectFetchInitialConfigurationUseCase(),
            injectDeletePersistedLanguageConfigurationUseCase(),
            injectSavePersistedLanguageConfigurationUseCase()
        )


    // Info Manager
    internal fun injectFetchAndUpdateConfigurationsUseCase() =
        FetchAndUpdateConfigurationsUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
            injectGetBootstrapConfigurationUseCase(),
            injectUpdateBootstrapConfigurationUseCase(),
            injectDeleteInfoEndpointConfigurationUseCase(),
            injectSaveInfoEndpointConfigurationUseCase(),
            injectDeleteVersionConfigurationUseCase(),
            injectSaveVersionConfigurationUseCase(),
            injectDeleteFunctionButtonsConfigurationUseCase(),
            injectSaveFunctionButtonsConfigurationUseCase(),
            injectDeleteFilterConfigurationUseCase(),
            injectSaveFilterConfigurationUseCase(),
            injectDeleteMessageConfigurationUseCase(),
            injectSaveMessageConfigurationUseCase(),
            injectDeleteReportConfigurationUseCase(),
            injectSaveReportConfigurationUseCase(),
            injectDeleteTermsConfigurationUseCase(),
            injectSaveTermsConfigurationUseCase(),
            injectDeleteThemeConfigurationUseCase(),
            injectSaveThemeConfigurationUseCase(),
            injectDeleteTutorialConfigurationUseCase(),
            injectSaveTutorialConfigurationUseCase(),
            injectDeleteTypesConfigurationUseCase(),
            injectSaveTypesConfigurationUseCase(),
            injectDeleteVoiceConfigurationUseCase(),
            injectSaveVoiceConfigurationUseCase(),
            injectDeleteLabelConfigurationUseCase(),
            injectSaveLabelConfigurationUseCase(),
        )

    // Info Endpoint Configuration
    internal fun injectGetInfoEndpointConfigurationUseCase() = GetInfoEndpointConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    /**
     * The image server endpoint is derived from the info endpoint getter rather than from a
     * repository. Any change to how GetInfoEndpointConfigurationUseCase is built therefore also
     * reaches this use case and injectGetImageUrlUseCase.
     */
    internal fun injectGetImageServerEndpointConfigurationUseCase() =
        GetImageServerEndpointConfigurationUseCase(
            injectGetInfoEndpointConfigurationUseCase(),
        )

    /**
     * The photo server endpoint uses its own freshly built info endpoint getter. It feeds
     * injectGetUserImageUrlUseCase the way the image server endpoint feeds
     * injectGetImageUrlUseCase.
     */
    internal fun injectGetPhotoServerEndpointConfigurationUseCase() =
        GetPhotoServerEndpointConfigurationUseCase(
            injectGetInfoEndpointConfigurationUseCase(),
        )

    /**
     * Private: the info endpoint delete and save builders exist only as the first delete/save pair
     * passed to the configurations fetch-and-update, right after the bootstrap pair.
     */
    private fun injectDeleteInfoEndpointConfigurationUseCase() =
        DeleteInfoEndpointConfigurationUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
        )

    /**
     * The save counterpart, placed directly after its delete in the configurations
     * fetch-and-update argument list.
     */
    private fun injectSaveInfoEndpointConfigurationUseCase() =
        SaveInfoEndpointConfigurationUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
        )

    // Version Configuration
    internal fun injectGetVersionConfigurationUseCase() = GetVersionConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    /**
     * Version delete and save are the second pair in the configurations fetch-and-update. Of the
     * three version builders, only the getter is internal.
     */
    private fun injectDeleteVersionConfigurationUseCase() = DeleteVersionConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    /**
     * The version save builder has the same single repository argument as every other per-kind
     * save builder below.
     */
    private fun injectSaveVersionConfigurationUseCase() = SaveVersionConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    // Function Buttons Configuration
    internal fun injectGetFunctionButtonsConfigurationUseCase() =
        GetFunctionButtonsConfigurationUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
        )

    /**
     * Function buttons are the third pair. From here through labels, each kind has the same
     * pattern: an internal getter, plus private delete and save builders that only the
     * configurations fetch-and-update uses.
     */
    private fun injectDeleteFunctionButtonsConfigurationUseCase() =
        DeleteFunctionButtonsConfigurationUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
        )

    /**
     * Function buttons save; nothing outside the configurations composite can build this use case
     * from this object.
     */
    private fun injectSaveFunctionButtonsConfigurationUseCase() =
        SaveFunctionButtonsConfigurationUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
        )

    // Filter Configuration
    internal fun injectGetFilterConfigurationUseCase() =
        GetFilterConfigurationUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
        )

    /**
     * Filter configuration supplies the fourth delete/save pair in the configurations
     * fetch-and-update.
     */
    private fun injectDeleteFilterConfigurationUseCase() =
        DeleteFilterConfigurationUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
        )

    /**
     * Filter save, the argument that directly follows filter delete in the composite.
     */
    private fun injectSaveFilterConfigurationUseCase() =
        SaveFilterConfigurationUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
        )

    // Message Configuration
    internal fun injectGetMessageConfigurationUseCase() = GetMessageConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    /**
     * Message configuration is the fifth pair. Report, terms, theme, tutorial, types, voice and
     * label follow in the same order in which their builders appear in this object.
     */
    private fun injectDeleteMessageConfigurationUseCase() = DeleteMessageConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    /**
     * Message save, following its delete in the composite's argument list.
     */
    private fun injectSaveMessageConfigurationUseCase() = SaveMessageConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    // Report Configuration
    internal fun injectGetReportConfigurationUseCase() = GetReportConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    /**
     * Report delete takes only the initial configuration repository, like every private delete
     * here, so all the composite's deletes and saves act through that one accessor.
     */
    private fun injectDeleteReportConfigurationUseCase() = DeleteReportConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    /**
     * Report save, the second half of the sixth pair.
     */
    private fun injectSaveReportConfigurationUseCase() = SaveReportConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    // Terms Configuration
    internal fun injectGetTermsConfigurationUseCase() = GetTermsConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    /**
     * Terms configuration supplies the seventh delete/save pair.
     */
    private fun injectDeleteTermsConfigurationUseCase() = DeleteTermsConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    /**
     * Terms save, passed right after terms delete.
     */
    private fun injectSaveTermsConfigurationUseCase() = SaveTermsConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    // Theme Configuration
    internal fun injectGetThemeConfigurationUseCase() = GetThemeConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    /**
     * Theme configuration supplies the eighth pair.
     */
    private fun injectDeleteThemeConfigurationUseCase() = DeleteThemeConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
    )

    /**
     * Theme save, the last theme argument in the composite.
     */
    private fun injectSaveThemeConfigurationUseCase() =
        SaveThemeConfigurationUseCase(
            LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository()
        )

    // Tutorial Configuration
    internal fun injectGetTutorialConfigurationUseCase() = GetTutorialConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    /**
     * Tutorial configuration supplies the ninth pair.
     */
    private fun injectDeleteTutorialConfigurationUseCase() = DeleteTutorialConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    /**
     * Tutorial save, passed right after tutorial delete.
     */
    private fun injectSaveTutorialConfigurationUseCase() = SaveTutorialConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    // Types Configuration
    internal fun injectGetTypesConfigurationUseCase() = GetTypesConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    /**
     * Types configuration supplies the tenth pair.
     */
    private fun injectDeleteTypesConfigurationUseCase() = DeleteTypesConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    /**
     * Types save, the second half of the tenth pair.
     */
    private fun injectSaveTypesConfigurationUseCase() = SaveTypesConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    // Voice Configuration
    internal fun injectGetVoiceConfigurationUseCase() = GetVoiceConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    /**
     * Voice configuration supplies the eleventh pair. It is built over the initial configuration
     * repository, unlike SetVoiceLanguageUseCase, which sits on the SDK configurations repository.
     */
    private fun injectDeleteVoiceConfigurationUseCase() = DeleteVoiceConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    /**
     * Voice save, passed right after voice delete.
     */
    private fun injectSaveVoiceConfigurationUseCase() = SaveVoiceConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    // Label Configuration
    internal fun injectGetLabelConfigurationUseCase() = GetLabelConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    /**
     * Label configuration supplies the twelfth and last pair. It is built separately from
     * SetLabelIdUseCase, SetLabelLanguageUseCase and the labels date reset composite.
     */
    private fun injectDeleteLabelConfigurationUseCase() = DeleteLabelConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    /**
     * Label save is the final argument of the configurations fetch-and-update.
     */
    private fun injectSaveLabelConfigurationUseCase() = SaveLabelConfigurationUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    // Region Configuration
    internal fun injectFetchRegionUseCase() = FetchRegionUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    /**
     * All region builders are internal and all sit on the initial configuration repository. The
     * region fetch-and-update below adds the bootstrap pair on top of them.
     */
    internal fun injectGetPersistedRegionUseCase() = GetPersistedRegionUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    /**
     * Deleting persisted region is available on its own and is also the fourth argument of the
     * region fetch-and-update.
     */
    internal fun injectDeletePersistedRegionUseCase() = DeletePersistedRegionUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    /**
     * Saving persisted region is available on its own and is also the last argument of the region
     * fetch-and-update.
     */
    internal fun injectSavePersistedRegionUseCase() = SavePersistedRegionUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectInitialConfigurationRepository(),
    )

    /**
     * Arguments are positional: bootstrap getter, bootstrap updater, fetch, delete, save. It calls
     * the internal region builders above, so each call gets fresh instances of every ingredient.
     */
    internal fun injectFetchAndUpdateRegionUseCase() = FetchAndUpdateRegionUseCase(
        injectGetBootstrapConfigurationUseCase(),
        injectUpdateBootstrapConfigurationUseCase(),
        injectFetchRegionUseCase(),
        injectDeletePersistedRegionUseCase(),
        injectSavePersistedRegionUseCase(),
    )

    // Speech
    internal fun injectSpeechProcessorUseCase() = SpeechProcessorUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectSpeechRepository(),
    )

    /**
     * Text-to-speech shares the speech repository accessor with the speech processor; neither use
     * case depends on another use case.
     */
    internal fun injectTextToSpeechUseCase() = TextToSpeechUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectSpeechRepository(),
    )


    // Resources
    internal fun injectGetImageUrlUseCase() = GetImageUrlUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectImageRepository(),
        injectGetImageServerEndpointConfigurationUseCase()
    )

    /**
     * Takes the image repository, the user id getter and the photo server endpoint getter, in that
     * order. The endpoint getter in turn builds an info endpoint getter, so one call constructs
     * four use cases.
     */
    internal fun injectGetUserImageUrlUseCase() = GetUserImageUrlUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectImageRepository(),
        injectGetUserIdUseCase(),
        injectGetPhotoServerEndpointConfigurationUseCase()
    )

    // Push Notifications
    fun injectRegisterPushNotificationTokenUseCase() = RegisterPushNotificationTokenUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectPushNotificationManagerRepository(),
    )

    /**
     * Public like the register builder, while every other builder here is internal or private, so
     * code outside the module can build both push token use cases. Both take only the push
     * notification manager repository.
     */
    fun injectUnregisterPushNotificationTokenUseCase() = UnregisterPushNotificationTokenUseCase(
        LinkBeyondInfrastructureDependenciesInjector.injectPushNotificationManagerRepository(),
    )
}
