/*
 * Provides one app-wide DateTimeFormatter under the CooltraUiDateTimeFormatter qualifier. It uses
 * the Portugal locale and the device's default time zone.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.di

import com.dorsafen.talrezo.cooltrasdk.presentation.di.CooltraUiDateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.locale.localePortugal
import dagger.Module
import dagger.Provides
import java.util.TimeZone
import javax.inject.Singleton

@Module
object CooltraUiModule {

    @Provides
    @Singleton
    @CooltraUiDateTimeFormatter
    fun provideDateTimeFormatter(): DateTimeFormatter {
        // The default zone is read only once, when Dagger first creates the singleton.
        return DateTimeFormatter(localePortugal, TimeZone.getDefault())
    }
}
