/*
 * Dagger module that supplies three singletons, each under its own qualifier, so they do not clash
 * with other bindings of the same types. Injection sites must use the matching qualifier
 * annotation to receive these instances. ScooterTransactionModelMapper uses the date formatter and
 * the amount format.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.di

import com.dorsafen.talrezo.cooltrasdk.infrastructure.di.CooltraAndroidLocationProvider
import com.dorsafen.talrezo.cooltrasdk.infrastructure.di.CooltraAmountDecimalFormat
import com.dorsafen.talrezo.cooltrasdk.infrastructure.di.CooltraDateTimeFormatter
import com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider
import com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProviderImpl
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.formatter.CurrencyFormatType
import com.dorsafen.commons.core.kotlin.formatter.DecimalFormatFactory
import dagger.Module
import dagger.Provides
import java.text.DecimalFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Singleton

@Module
internal object CooltraSdkModule {

    @Provides
    @Singleton
    @CooltraAndroidLocationProvider
    fun provideAndroidLocationProvider(): AndroidLocationProvider {
        return AndroidLocationProviderImpl()
    }

    @Provides
    @Singleton
    @CooltraDateTimeFormatter
    fun provideDateTimeFormatter() = DateTimeFormatter(
        locale = Locale.getDefault(),
        timeZone = TimeZone.getDefault()
    )

    @Provides
    @Singleton
    @CooltraAmountDecimalFormat
    fun provideAmountDecimalFormat(): DecimalFormat =
        DecimalFormatFactory.create(
            currencyFormatType = CurrencyFormatType.SYMBOL,
            currencySeparator = " "
        )

}
