package com.dorsafen.talrezo.parkingsdk.infrastructure.di

import com.dorsafen.talrezo.parkingsdk.infrastructure.di.ParkingServerDateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.api.ParkingHelperService
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.api.ParkingTransactionService
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.api.StreetParkingService
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.api.VehiclesService
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object ParkingServerModule {

    /**
     * Every service is created from the one unqualified Retrofit, so all of them share its base
     * URL, converters and client. As singletons, each proxy is built once.
     */
    @Provides
    @Singleton
    fun provideParkingTransactionService(@ParkingSdkRetrofit retrofit: Retrofit): ParkingTransactionService {
        return retrofit.create(ParkingTransactionService::class.java)
    }

    @Provides
    @Singleton
    fun provideStreetParkingService(@ParkingSdkRetrofit retrofit: Retrofit): StreetParkingService {
        return retrofit.create(StreetParkingService::class.java)
    }

    @Provides
    @Singleton
    fun provideVehiclesService(
        @ParkingSdkRetrofit retrofit: Retrofit,
    ): VehiclesService {
        return retrofit.create(VehiclesService::class.java)
    }


    @Provides
    @Singleton
    fun provideParkingHelperService(
        @ParkingHelperRetrofit retrofit: Retrofit,
    ): ParkingHelperService {
        return retrofit.create(ParkingHelperService::class.java)
    }

    /**
     * The locale is read once, when this singleton is first created, so later device locale
     * changes don't reach it. The zone stays UTC whatever the device zone.
     */
    @Provides
    @Singleton
    @ParkingServerDateTimeFormatter
    fun provideDateTimeFormatter(): DateTimeFormatter =
        DateTimeFormatter(
            locale = Locale.getDefault(),
            timeZone = timezoneUtc
        )
}
