/*
 * Provides the parking UI's formatters and push notification manager as singletons in Hilt's
 * SingletonComponent. The two DateTimeFormatter bindings share a type, and so do the two
 * DecimalFormat bindings. Each one is told apart only by its qualifier annotation, so an injection
 * site must name the matching qualifier to receive it.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.di

import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingPushNotificationsManager
import android.content.Context
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.formatter.CurrencyFormatType
import com.dorsafen.commons.core.kotlin.formatter.DecimalFormatFactory
import com.dorsafen.commons.core.kotlin.locale.localePortugal
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.commons.core.presentation.PushNotificationsManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.text.DecimalFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ParkingUiModule {

    @Provides
    @ParkingUiDateTimeFormatter
    @Singleton
    fun provideDateTimeFormatter(): DateTimeFormatter {
        // Reads the default locale and time zone once, when the singleton is first created, so
        // later changes to the device settings do not reach it.
        return DateTimeFormatter(
            locale = Locale.getDefault(),
            timeZone = TimeZone.getDefault()
        )
    }

    @Provides
    @ParkingUiDateTimeUtcFormatter
    @Singleton
    fun provideDateTimeUtcFormatter(): DateTimeFormatter {
        // A fixed locale and the UTC zone give the same output whatever the device settings are.
        return DateTimeFormatter(
            locale = localePortugal,
            timeZone = timezoneUtc
        )
    }

    @Provides
    @ParkingAmountDecimalFormat
    @Singleton
    fun provideParkingAmountDecimalFormat(): DecimalFormat {
        return DecimalFormatFactory.create(
            currencyFormatType = CurrencyFormatType.SYMBOL,
            currencySeparator = " "
        )
    }

    @Provides
    @ParkingDecimalFormat
    @Singleton
    fun provideParkingDecimalFormat(): DecimalFormat {
        // Passes one as both the minimum and maximum number of fraction digits, so every value
        // shows exactly one decimal place.
        return DecimalFormatFactory.create(
            currencyFormatType = CurrencyFormatType.NONE,
            maximumFractionDigits = 1,
            minimumFractionDigits = 1
        )
    }

    /**
     * Built with the application context, so this singleton keeps no Activity alive.
     */
    @Provides
    @Singleton
    @ParkingPushNotificationsManager
    fun provideParkingPushNotificationsManager(
        @ApplicationContext context: Context,
    ) = PushNotificationsManager(
        context = context
    )
}
