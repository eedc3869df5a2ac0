/*
 * Configures the LinkBeyond SDK from injected settings and exposes it, with its discovery and
 * provisioning managers, as singletons. initialize runs inside the provider, so it happens when
 * LinkBeyondSDK is first injected, and @Singleton keeps it from running twice in the component.
 * After initialize, the three language setters all apply the same language code.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di

import com.dorsafen.linkbeyond.sdk.application.LBDiscoveryManager
import com.dorsafen.linkbeyond.sdk.application.LBProvisionManager
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK

import dagger.Module
import dagger.Provides

import java.util.Locale

import javax.inject.Singleton

@Module
object LinkBeyondSdkModule {

    @Provides
    @Singleton
    fun provideLinkBeyondSDK(
        @LinkBeyondBaseUrl baseUrl: String,
        @LinkBeyondAppId appId: String,
        @LinkBeyondMerchant merchantId: String,
        @LinkBeyondAppVersion appVersion: String,
        @LinkBeyondVersionName versionName: String,
        @LinkBeyondVersionCode versionCode: String,
        @LinkBeyondApiKey apiKey: String,
        @LinkBeyondLabelId labelId: String,
        @LinkBeyondLanguage locale: Locale,
        @IsDebug isDebug: Boolean
    ): LinkBeyondSDK {
        val linkBeyondSdk = LinkBeyondSDK
        // Arguments are positional and do not follow the parameter order above: appVersion comes
        // before versionCode and versionName, and merchantId comes after apiKey. Keep them aligned
        // with the signature of initialize when editing.
        linkBeyondSdk.initialize(
            baseUrl,
            appId,
            appVersion,
            versionCode,
            versionName,
            apiKey,
            merchantId,
            labelId,
            isDebug
        )

        // Locale.ROOT makes the uppercasing independent of the device locale. Language "it" gives
        // "IT" here, while a Turkish default locale would turn the i into a dotted capital.
        linkBeyondSdk.setLabelLanguage(locale.language.uppercase(Locale.ROOT)) //e.g. "EN"
        linkBeyondSdk.setContentLanguage(locale.language.uppercase(Locale.ROOT)) //e.g. "EN"
        linkBeyondSdk.setVoiceLanguage(locale.language.uppercase(Locale.ROOT)) //e.g. "EN"

        return linkBeyondSdk
    }

    @Provides
    @Singleton
    fun provideLBDiscoveryManager(): LBDiscoveryManager {
        return LBDiscoveryManager
    }

    @Provides
    @Singleton
    fun provideLBProvisionManager(): LBProvisionManager {
        return LBProvisionManager
    }
}
