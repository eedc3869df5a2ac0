/*
 * Hilt module in the singleton component that supplies one date-time formatter and five
 * DecimalFormat instances, each selected by its own qualifier annotation. All five formats are
 * built by DecimalFormatFactory with CurrencyFormatType.NONE and differ only in separator or
 * fraction-digit limits. Each provider is @Singleton, so every injection point using the same
 * qualifier receives the same instance.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.di

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.formatter.CurrencyFormatType
import com.dorsafen.commons.core.kotlin.formatter.DecimalFormatFactory
import com.dorsafen.commons.core.kotlin.locale.localePortugal
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.text.DecimalFormat
import java.util.TimeZone
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object EChargingUiModule {
    /**
     * The formatter uses the Portugal locale, and its time zone is read from TimeZone.getDefault()
     * once, when this singleton is first created.
     */
    @EchargingUiDateTimeFormatter
    @Provides
    @Singleton
    fun provideDateTimeFormatter(): DateTimeFormatter =
        DateTimeFormatter(
            locale = localePortugal,
            timeZone = TimeZone.getDefault()
        )

    @EchargingHistoryAmountDecimalFormat
    @Provides
    @Singleton
    fun provideEchargingHistoryAmountDecimalFormat(): DecimalFormat {
        // This format differs from the others only by a space as currency separator; its
        // fraction-digit limits are the factory defaults.
        return DecimalFormatFactory.create(
            currencyFormatType = CurrencyFormatType.NONE,
            currencySeparator = " "
        )
    }

    @EchargingSocketAmountDecimalFormat
    @Provides
    @Singleton
    fun provideEchargingSocketAmountDecimalFormat(): DecimalFormat {
        // This format sets only a maximum of four fraction digits; its minimum is left at the
        // factory default.
        return DecimalFormatFactory.create(
            currencyFormatType = CurrencyFormatType.NONE,
            maximumFractionDigits = 4
        )
    }

    @ChargerElectricPowerDecimalFormat
    @Provides
    @Singleton
    fun provideChargerElectricPowerDecimalFormat(): DecimalFormat {
        // With a minimum of zero, a whole value such as 22.0 prints with no fraction part.
        return DecimalFormatFactory.create(
            currencyFormatType = CurrencyFormatType.NONE,
            minimumFractionDigits = 0,
            maximumFractionDigits = 1
        )
    }

    @ChargerConsumptionDecimalFormat
    @Provides
    @Singleton
    fun provideChargerConsumptionDecimalFormat(): DecimalFormat {
        // With a minimum of one, a whole value such as 5 still prints one fraction digit, and
        // longer fractions stop at three.
        return DecimalFormatFactory.create(
            currencyFormatType = CurrencyFormatType.NONE,
            minimumFractionDigits = 1,
            maximumFractionDigits = 3
        )
    }

    @ChargerScoringDecimalFormat
    @Provides
    @Singleton
    fun provideChargerScoringDecimalFormat(): DecimalFormat {
        // The limits match the electric power format, but the separate qualifier gives this one
        // its own instance.
        return DecimalFormatFactory.create(
            currencyFormatType = CurrencyFormatType.NONE,
            minimumFractionDigits = 0,
            maximumFractionDigits = 1
        )
    }
}
