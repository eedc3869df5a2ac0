/*
 * Saves LBVoiceNlu as its constant name and restores it with enumValueOf, which throws for unknown
 * names; null maps to null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceNlu

public class LBVoiceNluTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): LBVoiceNlu? = value?.let { enumValueOf<LBVoiceNlu>(it) }

    @TypeConverter
    public fun convertFrom(value: LBVoiceNlu?): String? = value?.name
}
