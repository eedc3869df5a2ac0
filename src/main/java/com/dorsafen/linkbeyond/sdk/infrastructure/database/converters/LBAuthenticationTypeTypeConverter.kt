/*
 * Stores the enum by constant name; both directions are non-null, and a stored name with no
 * matching constant makes enumValueOf throw.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBAuthenticationType

public class LBAuthenticationTypeTypeConverter {
    @TypeConverter
    public fun convertTo(value: String): LBAuthenticationType = enumValueOf(value)

    @TypeConverter
    public fun convertFrom(value: LBAuthenticationType): String = value.name

}
