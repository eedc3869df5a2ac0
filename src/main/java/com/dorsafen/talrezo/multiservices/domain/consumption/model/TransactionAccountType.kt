/*
 * Four account or profile kinds, declared as plain constants without values.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

enum class TransactionAccountType {
    OBU,
    PRIMARY_PROFILE,
    SECONDARY_ACCOUNT,
    SECONDARY_PROFILE
}
