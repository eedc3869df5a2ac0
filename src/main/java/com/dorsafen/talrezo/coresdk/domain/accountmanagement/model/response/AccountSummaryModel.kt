/*
 * Serializable value for an account's type, email, name and optional phone and tin, with a display
 * name derived from the raw name. The display name is recomputed from name on every read and keeps
 * only its first and last words.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import java.io.Serializable

data class AccountSummaryModel(
    val accountType: AccountType,
    val email: String,
    val name: String,
    val phoneNumber: String?,
    val tin: String?
) : Serializable {

    // First and last word of the name, each capitalized
    val capitalizedName: String
        get() {
            // Lowercasing before capitalized means other letters stay lowercase; for example, "
            // JOHN ronald SMITH " becomes [john, ronald, smith] and the middle word is dropped.
            return name
                .trim()
                .lowercase()
                .split(SPACE)
                .let {
                    buildString {
                        if (it.isNotEmpty()) {
                            append(it.first().capitalized())
                            // A one-word name yields only that word, with no trailing space.
                            if (!it.isSingle()) {
                                append(SPACE)
                                append((it.last().capitalized()))
                            }
                        }
                    }
                }
        }

    companion object {
        private const val SPACE = " "
    }
}
