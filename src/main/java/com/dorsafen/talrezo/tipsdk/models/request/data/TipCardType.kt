/*
 * Lists three card types; being Serializable lets it sit inside serializable models.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

import java.io.Serializable

enum class TipCardType : Serializable {
    SILVER,
    BLUE,
    DEFAULT
}
