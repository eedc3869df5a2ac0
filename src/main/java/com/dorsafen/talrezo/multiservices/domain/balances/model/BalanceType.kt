/*
 * Two kinds of balance entry, debit or credit, used by BalanceModel.
 */
package com.dorsafen.talrezo.multiservices.domain.balances.model

enum class BalanceType {
    DEBIT,
    CREDIT
}
