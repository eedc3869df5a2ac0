/*
 * Serializable enum with two states, ACTIVE and CLOSED.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model

import java.io.Serializable

public enum class TransactionState : Serializable {
    ACTIVE,
    CLOSED
}
