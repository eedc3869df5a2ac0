/*
 * Maps the nullable enum to and from its constant name; null stays null, while an unknown stored
 * name makes enumValueOf throw IllegalArgumentException.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBDisplayPermission

public class LBDisplayPermissionTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): LBDisplayPermission? = value?.let { enumValueOf<LBDisplayPermission>(it) }

    @TypeConverter
    public fun convertFrom(value: LBDisplayPermission?): String? = value?.name

}
