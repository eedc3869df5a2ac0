/*
 * Supplies singleton formatters, each bound under its own qualifier annotation: two
 * Portuguese-locale date-time formatters, one on UTC and one on the device time zone, plus three
 * DecimalFormat variants for currency, amounts and coordinates. An injection site must carry the
 * matching annotation to receive the intended variant.
 */
package com.dorsafen.talrezo.multiservices.presentation.di

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.formatter.CurrencyFormatType
import com.dorsafen.commons.core.kotlin.formatter.DecimalFormatFactory
import com.dorsafen.commons.core.kotlin.locale.localePortugal
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import dagger.Module
import dagger.Provides
import java.text.DecimalFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Singleton

@Module
object ConvergenceUiModule {

    @Provides
    @ConvergenceUiDateTimeUtcFormatter
    @Singleton
    fun provideDateTimeUtcFormatter(): DateTimeFormatter {
        return DateTimeFormatter(
            locale = localePortugal,
            timeZone = timezoneUtc
        )
    }

    @Provides
    @ConvergenceUiDateTimeDefaultFormatter
    @Singleton
    fun provideDateTimeDefaultFormatter(): DateTimeFormatter {
        // The default zone is read once, when the singleton is built, so a later change of the
        // device zone does not reach this instance.
        return DateTimeFormatter(
            locale = localePortugal,
            timeZone = TimeZone.getDefault()
        )
    }

    @Provides
    @ConvergenceUiDecimalFormatter
    @Singleton
    fun provideDecimalFormatter(): DecimalFormat {
        return DecimalFormatFactory.create(
            currencyFormatType = CurrencyFormatType.SYMBOL,
            currencySeparator = " "
        )
    }

    @Provides
    @ConvergenceAmountDecimalFormat
    @Singleton
    fun provideMultiServicesDecimalFormat(): DecimalFormat {
        // Zero to one fraction digits, so 12.0 shows as 12 and 12.5 as 12.5.
        return DecimalFormatFactory.create(
            minimumFractionDigits = 0,
            maximumFractionDigits = 1
        )
    }

    @Provides
    @ConvergenceUiCoordinatesDecimalFormatter
    @Singleton
    fun provideMultiServicesCoordinatesDecimalFormat(): DecimalFormat {
        // Locale.US keeps a dot as the decimal separator on any device; with zero to four fraction
        // digits, 9.0 shows as 9.
        return DecimalFormatFactory.create(
            locale = Locale.US,
            minimumFractionDigits = 0,
            maximumFractionDigits = 4
        )
    }
}
