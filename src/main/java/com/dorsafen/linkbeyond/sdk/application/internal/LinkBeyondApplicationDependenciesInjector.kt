/*
 * Wires the SDK's public manager interfaces to their internal implementations by building each one
 * from use cases supplied by LinkBeyondDomainDependenciesInjector. Every method takes the same
 * path: it asks the domain injector for the use cases it needs, passes them positionally to an
 * implementation constructor, and returns the result typed as the public interface, so callers see
 * only the interface. The object keeps no state of its own, and each call builds a fresh
 * implementation instance.
 */
package com.dorsafen.linkbeyond.sdk.application.internal

import com.dorsafen.linkbeyond.sdk.application.IConfigurationManagerApi
import com.dorsafen.linkbeyond.sdk.application.IDiscoveryManagerApi
import com.dorsafen.linkbeyond.sdk.application.IEntityManagerApi
import com.dorsafen.linkbeyond.sdk.application.IImageManagerApi
import com.dorsafen.linkbeyond.sdk.application.ILinkBeyondSdkConfigurations
import com.dorsafen.linkbeyond.sdk.application.IOperatorManagerApi
import com.dorsafen.linkbeyond.sdk.application.IProvisionManagerApi
import com.dorsafen.linkbeyond.sdk.application.IPushNotificationsManagerApi
import com.dorsafen.linkbeyond.sdk.application.ISpeechProcessorManagerApi
import com.dorsafen.linkbeyond.sdk.application.ITextToSpeechManagerApi
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK
import com.dorsafen.linkbeyond.sdk.application.internal.configuration.ConfigurationManagerApi
import com.dorsafen.linkbeyond.sdk.application.internal.discoverymanager.DiscoveryManagerApi
import com.dorsafen.linkbeyond.sdk.application.internal.entitymanager.EntityManagerApi
import com.dorsafen.linkbeyond.sdk.application.internal.linkbeyondsdk.LinkBeyondSdkConfigurations
import com.dorsafen.linkbeyond.sdk.application.internal.operatormanager.OperatorManagerApi
import com.dorsafen.linkbeyond.sdk.application.internal.provisionmanager.ProvisionManagerApi
import com.dorsafen.linkbeyond.sdk.application.internal.pushnotifications.PushNotificationsManagerApi
import com.dorsafen.linkbeyond.sdk.application.internal.resources.ImageManagerApi
import com.dorsafen.linkbeyond.sdk.application.internal.speech.SpeechProcessorManagerApi
import com.dorsafen.linkbeyond.sdk.application.internal.speech.TextToSpeechManagerApi

/**
 * Internal, so only code in the same module can call these factories; callers receive interface
 * types, never the concrete classes.
 */
internal object LinkBeyondApplicationDependenciesInjector {

    /**
     * Arguments are positional, so their order must match the LinkBeyondSdkConfigurations
     * constructor; if two use cases share a type, swapping them would still compile but wire each
     * into the other's slot.
     */
    fun injectLinkBeyondSdkConfigurations(): ILinkBeyondSdkConfigurations {
        return LinkBeyondSdkConfigurations(
            LinkBeyondDomainDependenciesInjector.injectSetLabelLanguageUseCase(),
            LinkBeyondDomainDependenciesInjector.injectSetContentLanguageUseCase(),
            LinkBeyondDomainDependenciesInjector.injectSetVoiceLanguageUseCase(),
            LinkBeyondDomainDependenciesInjector.injectSetUserIdUseCase(),
            LinkBeyondDomainDependenciesInjector.injectSetSessionUseCase(),
            LinkBeyondDomainDependenciesInjector.injectSetLabelIdUseCase(),
        )
    }

    /**
     * Combines the three merchant-info use cases into one entity manager: reading the persisted
     * copy, fetching and updating it, and deleting it.
     */
    fun injectEntityManagerApi(): IEntityManagerApi {
        return EntityManagerApi(
            LinkBeyondDomainDependenciesInjector.injectGetPersistedMerchantInfoUseCase(),
            LinkBeyondDomainDependenciesInjector.injectFetchAndUpdateMerchantInfoUseCase(),
            LinkBeyondDomainDependenciesInjector.injectDeleteMerchantInfoUseCase()
        )
    }

    /**
     * Ten use cases cover the service lifecycle steps plus the active-list, history and event
     * queries, and the constructor takes them in exactly this order.
     */
    fun injectProvisionManagerApi(): IProvisionManagerApi {
        return ProvisionManagerApi(
            LinkBeyondDomainDependenciesInjector.injectAbortServiceUseCase(),
            LinkBeyondDomainDependenciesInjector.injectPayServiceUseCase(),
            LinkBeyondDomainDependenciesInjector.injectActivateServiceUseCase(),
            LinkBeyondDomainDependenciesInjector.injectExtendServiceUseCase(),
            LinkBeyondDomainDependenciesInjector.injectRefreshServiceUseCase(),
            LinkBeyondDomainDependenciesInjector.injectUpdateServiceStatusUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetActiveServiceListUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetHistoryListUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetActivityUpdateEventsUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetActivityMessageEventsUseCase()
        )
    }

    /**
     * Discovery needs only the near-me lookup and the pin-card and list-card getters.
     */
    fun injectDiscoveryManagerApi(): IDiscoveryManagerApi {
        return DiscoveryManagerApi(
            LinkBeyondDomainDependenciesInjector.injectNearMeUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetPinCardUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetListCardUseCase()
        )
    }

    /**
     * Offline operator info can be fetched and stored or read back from storage, while the third
     * use case fetches operator info without the persisted step.
     */
    fun injectOperatorManagerApi(): IOperatorManagerApi {
        return OperatorManagerApi(
            LinkBeyondDomainDependenciesInjector.injectFetchAndUpdateOfflineOperatorInfoUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetPersistedOfflineOperatorInfoUseCase(),
            LinkBeyondDomainDependenciesInjector.injectFetchOperatorInfoUseCase()
        )
    }

    /**
     * The largest set, at nineteen use cases: a few fetch-and-update or reset operations followed
     * by one getter per configuration section. Because every argument is positional, adding a use
     * case means changing the constructor and this list in the same order.
     */
    fun injectConfigurationManagerApi(): IConfigurationManagerApi {
        return ConfigurationManagerApi(
            LinkBeyondDomainDependenciesInjector.injectUpdateInfoBootstrapConfigurationUseCase(),
            LinkBeyondDomainDependenciesInjector.injectResetLabelsConfigurationDateUseCase(),
            LinkBeyondDomainDependenciesInjector.injectFetchAndUpdateInitialConfigurationUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetPersistedLanguageConfigurationUseCase(),
            LinkBeyondDomainDependenciesInjector.injectFetchAndUpdateRegionUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetPersistedRegionUseCase(),
            LinkBeyondDomainDependenciesInjector.injectFetchAndUpdateConfigurationsUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetInfoEndpointConfigurationUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetFunctionButtonsConfigurationUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetFilterConfigurationUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetMessageConfigurationUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetReportConfigurationUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetTermsConfigurationUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetThemeConfigurationUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetTutorialConfigurationUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetTypesConfigurationUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetVersionConfigurationUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetVoiceConfigurationUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetLabelConfigurationUseCase()
        )
    }

    /**
     * Wraps a single use case; the speech processor factory below follows the same one-argument
     * pattern.
     */
    fun injectTextToSpeechManagerApi(): ITextToSpeechManagerApi {
        return TextToSpeechManagerApi(
            LinkBeyondDomainDependenciesInjector.injectTextToSpeechUseCase()
        )
    }

    fun injectSpeechProcessorManagerApi(): ISpeechProcessorManagerApi {
        return SpeechProcessorManagerApi(
            LinkBeyondDomainDependenciesInjector.injectSpeechProcessorUseCase()
        )
    }

    /**
     * Besides the two image-URL use cases, the image manager receives the LinkBeyondSDK object
     * itself, passed as the last argument.
     */
    fun injectImageManagerApi(): IImageManagerApi {
        return ImageManagerApi(
            LinkBeyondDomainDependenciesInjector.injectGetImageUrlUseCase(),
            LinkBeyondDomainDependenciesInjector.injectGetUserImageUrlUseCase(),
            LinkBeyondSDK
        )
    }

    /**
     * Here LinkBeyondSDK comes first, ahead of the token register and unregister use cases, the
     * reverse of the image manager's order. These two are the only managers given the SDK object.
     */
    fun injectPushNotificationsApi(): IPushNotificationsManagerApi {
        return PushNotificationsManagerApi(
            LinkBeyondSDK,
            LinkBeyondDomainDependenciesInjector.injectRegisterPushNotificationTokenUseCase(),
            LinkBeyondDomainDependenciesInjector.injectUnregisterPushNotificationTokenUseCase()
        )
    }
}
