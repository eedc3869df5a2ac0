/*
 * Writes LBVoiceTTS as its name and parses it back with enumValueOf; null round-trips as null, and
 * unknown text throws.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceTTS

public class LBVoiceTTSTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): LBVoiceTTS? = value?.let { enumValueOf<LBVoiceTTS>(it) }

    @TypeConverter
    public fun convertFrom(value: LBVoiceTTS?): String? = value?.name
}
