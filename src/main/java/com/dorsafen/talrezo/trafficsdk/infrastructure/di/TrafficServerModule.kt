/*
 * Supplies the SDK's Retrofit service proxies and a date formatter to the Dagger graph. Each
 * service is created from the Retrofit instance tagged @TrafficSdkRetrofit, which must be bound
 * elsewhere in the graph, and is kept as a singleton.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.di

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api.HighwaysService
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api.TrafficAlertsService
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api.TrafficCameraService
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.create

@Module
internal object TrafficServerModule {

    @Singleton
    @Provides
    fun provideTrafficCameraService(@TrafficSdkRetrofit retrofit: Retrofit): TrafficCameraService {
        // The reified create() infers the interface from the declared return type, so each
        // provider builds a proxy for its own service.
        return retrofit.create()
    }

    @Singleton
    @Provides
    fun provideTrafficAlertsService(@TrafficSdkRetrofit retrofit: Retrofit): TrafficAlertsService {
        return retrofit.create()
    }

    @Singleton
    @Provides
    fun provideHighwayService(@TrafficSdkRetrofit retrofit: Retrofit): HighwaysService {
        return retrofit.create()
    }

    @Singleton
    @Provides
    fun provideDateTimeFormatter(): DateTimeFormatter {
        // The default locale is read once, when the singleton is first created, while the time
        // zone is always UTC.
        return DateTimeFormatter(Locale.getDefault(), timezoneUtc)
    }
}
