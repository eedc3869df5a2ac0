/*
 * Dagger module of singleton UI helpers for the transports screens: an NfcManager, an
 * NfcStatusListener and a currency DecimalFormat. The NfcManager and the listener are built from
 * the application context, so no activity is held by these singletons. The format is bound under
 * its qualifier so it does not clash with other DecimalFormat bindings.
 */
package com.dorsafen.talrezo.transportssdk.presentation.di

import com.dorsafen.talrezo.transportssdk.presentation.di.TransportsAmountDecimalFormat
import android.content.Context
import com.dorsafen.commons.core.kotlin.formatter.CurrencyFormatType
import com.dorsafen.commons.core.kotlin.formatter.DecimalFormatFactory
import com.dorsafen.commons.core.presentation.nfc.NfcManager
import com.dorsafen.commons.core.presentation.nfc.NfcStatusListener
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DecimalFormat
import javax.inject.Singleton

@Module
internal object TransportsUiModule {

    @Provides
    @Singleton
    fun provideNfcManager(@ApplicationContext context: Context): NfcManager {
        // initialize runs before Dagger hands the manager out, so every injection site gets an
        // initialized instance.
        return NfcManager().apply {
            initialize(context)
        }
    }

    @Provides
    @Singleton
    @TransportsAmountDecimalFormat
    fun provideTransportsAmountDecimalFormat(): DecimalFormat {
        // Gives the currency symbol and exactly two decimals, so whole amounts keep their trailing
        // zeros.
        return DecimalFormatFactory.create(
            currencyFormatType = CurrencyFormatType.SYMBOL,
            minimumFractionDigits = 2,
            maximumFractionDigits = 2,
        )
    }

    @Provides
    @Singleton
    fun provideNfcStatusListener(@ApplicationContext context: Context): NfcStatusListener {
        return NfcStatusListener(context)
    }
}
