/*
 * Serializable enum telling whether a transaction is a session or a pass.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model

import java.io.Serializable

public enum class TransactionType : Serializable {
    SESSION,
    PASS
}
