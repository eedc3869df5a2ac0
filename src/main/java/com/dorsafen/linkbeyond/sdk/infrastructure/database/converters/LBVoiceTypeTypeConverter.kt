/*
 * Round-trips LBVoiceType through its constant name; null stays null, and a renamed or removed
 * constant makes reading old rows throw.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceType

public class LBVoiceTypeTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): LBVoiceType? = value?.let { enumValueOf<LBVoiceType>(it) }

    @TypeConverter
    public fun convertFrom(value: LBVoiceType?): String? = value?.name
}
