/*
 * Keeps LBVoiceProsody in a text column by constant name; nulls pass through unchanged, and
 * unmatched names throw when read.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceProsody

public class LBVoiceProsodyTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): LBVoiceProsody? = value?.let { enumValueOf<LBVoiceProsody>(it) }

    @TypeConverter
    public fun convertFrom(value: LBVoiceProsody?): String? = value?.name
}
