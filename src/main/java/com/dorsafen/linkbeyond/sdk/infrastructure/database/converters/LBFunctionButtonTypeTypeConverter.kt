/*
 * Stores the enum by its constant name, with null kept as null; renaming a constant leaves old
 * rows unreadable, as enumValueOf then throws.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBFunctionButtonType

public class LBFunctionButtonTypeTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): LBFunctionButtonType? = value?.let { enumValueOf<LBFunctionButtonType>(it) }

    @TypeConverter
    public fun convertFrom(value: LBFunctionButtonType?): String? = value?.name
}
