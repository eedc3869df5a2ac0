/*
 * Marks a user's account as private or company; UserInfoEntity carries it, possibly null.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.model

import java.io.Serializable

enum class AccountType : Serializable {
    PRIVATE,
    COMPANY
}
