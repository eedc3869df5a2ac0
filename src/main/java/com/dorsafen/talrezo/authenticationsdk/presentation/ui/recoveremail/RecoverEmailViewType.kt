/*
 * Screen variants; recoverEmail picks LOGIN, CREATE_ACCOUNT or JOIN.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail

enum class RecoverEmailViewType {
    INSERT_NIF, LOGIN, CREATE_ACCOUNT, JOIN
}
