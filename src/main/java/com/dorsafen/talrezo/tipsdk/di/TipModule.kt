/*
 * Supplies Dagger with the TipTop card manager and three qualified formatting helpers. Every
 * provider is a singleton, so each is created once per component, and the qualifiers keep them
 * apart from other bindings of the same type.
 */
package com.dorsafen.talrezo.tipsdk.di

import com.dorsafen.talrezo.tipsdk.di.TipDateTimeFormatter
import ccm.tech.tiptopccm.TipTopManager

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.formatter.CurrencyFormatType
import com.dorsafen.commons.core.kotlin.formatter.DecimalFormatFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.text.DecimalFormat
import java.util.Locale
import java.util.TimeZone

import javax.inject.Singleton

@Module
object TipModule {

    @Singleton
    @Provides
    fun provideTipManager(): TipTopManager {
        return TipTopManager.getInstance()
    }

    @TipSdkSignRequestGson
    @Singleton
    @Provides
    fun signRequestGson(gsonBuilder: GsonBuilder): Gson {
        // Disabling HTML escaping makes Gson write characters such as <, > and = literally rather
        // than as Unicode escapes.
        return gsonBuilder.disableHtmlEscaping().create()
    }

    @TipServerAmountDecimalFormat
    @Singleton
    @Provides
    fun provideTipServerAmountDecimalFormat(): DecimalFormat {
        return DecimalFormatFactory.create(
            locale = Locale.ENGLISH,
            currencyFormatType = CurrencyFormatType.NONE,
            currencySeparator = ""
        )
    }

    @Singleton
    @Provides
    @TipDateTimeFormatter
    fun provideDateTimeFormatter(): DateTimeFormatter {
        // The default locale and time zone are read once here, so later device setting changes do
        // not reach this singleton.
        return DateTimeFormatter(
            Locale.getDefault(),
            TimeZone.getDefault()
        )
    }
}
