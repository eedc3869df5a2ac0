/*
 * Groups a user's name, email, account type and user type; built with no arguments it is a
 * PENDING, PARTICULAR user with blank name and email.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model

import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser.UserType
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser.AccountType

data class UserData(
    val name: String = "",
    val email: String = "",
    val accountType: AccountType = AccountType.PENDING,
    val type: UserType = UserType.PARTICULAR,
)
