/*
 * Serializable enum of four filter choices, from sessions only to none.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model

import java.io.Serializable

enum class FilterTransactionType: Serializable {
    SESSION, PASS, BOTH, NONE
}
