/*
 * Chooses which currency marker, if any, DecimalFormatFactory appends.
 */
package com.dorsafen.commons.core.kotlin.formatter

enum class CurrencyFormatType {
    NONE,
    SYMBOL,
    ABBREVIATION
}
