/*
 * Dagger module that supplies one shared DecimalFormat, tagged with MapDecimalFormatter, so
 * injection sites must use that qualifier to receive it.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.di

import com.dorsafen.commons.core.kotlin.formatter.CurrencyFormatType
import com.dorsafen.commons.core.kotlin.formatter.DecimalFormatFactory
import dagger.Module
import dagger.Provides
import java.text.DecimalFormat
import javax.inject.Singleton

@Module
object MapUiModule {

    @Provides
    @Singleton
    @MapDecimalFormatter
    fun provideParkingDecimalFormat(): DecimalFormat {
        // Requests no currency type and between zero and one fraction digits.
        return DecimalFormatFactory.create(
            currencyFormatType = CurrencyFormatType.NONE,
            minimumFractionDigits = 0,
            maximumFractionDigits = 1
        )
    }
}
