/*
 * Dagger module that supplies two singletons: a date-time formatter and the Firebase resources API
 * instance. Each sits under its own qualifier, so an injection site gets it only by requesting
 * that annotation.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.di

import com.dorsafen.talrezo.echargingsdk.infrastructure.di.FirebaseResourceApiInstance
import com.dorsafen.talrezo.echargingsdk.infrastructure.di.EChargingDateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.locale.localePortugal
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.commons.resources.application.IFirebaseResourcesApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal object InfrastructureModule {

    @Provides
    @Singleton
    @EChargingDateTimeFormatter
    fun provideDateTimeFormatter(): DateTimeFormatter {
        // Built once with the Portugal locale and the UTC time zone, so every consumer of this
        // qualified binding shares that setup.
        return DateTimeFormatter(locale = localePortugal, timeZone = timezoneUtc)
    }

    @Provides
    @Singleton
    @FirebaseResourceApiInstance
    fun provideFirebaseResourcesInstance(): IFirebaseResourcesApi {
        // Because of the Singleton scope, Dagger keeps the first obtained instance for the
        // component's lifetime and returns it on every request.
        return IFirebaseResourcesApi.getInstance()
    }
}
