/*
 * Provides one shared DateTimeFormatter, tagged LinkDateTimeFormatter and fixed to the Portugal
 * locale and the UTC time zone. Dates formatted through it get the same locale and zone whatever
 * the device settings are.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.di

import com.dorsafen.talrezo.linksdk.infrastructure.di.LinkDateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.locale.localePortugal
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object InfrastructureModule {

    @Provides
    @Singleton
    @LinkDateTimeFormatter
    fun provideDateTimeFormatter(): DateTimeFormatter =
        DateTimeFormatter(locale = localePortugal, timeZone = timezoneUtc)

}
