/*
 * Converts LBVersionStatus to its name for storage and back; null passes through, and a name
 * matching no constant throws on read.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVersionStatus

public class LBVersionStatusTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): LBVersionStatus? = value?.let { enumValueOf<LBVersionStatus>(it) }

    @TypeConverter
    public fun convertFrom(value: LBVersionStatus?): String? = value?.name
}
