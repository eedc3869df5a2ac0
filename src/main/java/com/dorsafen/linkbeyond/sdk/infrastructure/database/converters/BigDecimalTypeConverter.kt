/*
 * Stores BigDecimal as plain decimal text with no exponent; text that fails to parse reads back as
 * null instead of throwing.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import java.math.BigDecimal

public class BigDecimalTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): BigDecimal? = value?.toBigDecimalOrNull()

    @TypeConverter
    public fun convertFrom(value: BigDecimal?): String? = value?.toPlainString()

}
