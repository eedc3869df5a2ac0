/*
 * Lists the authentication screens and their navigation routes. RecoverPassword's route holds a
 * recoverPasswordToken placeholder, which callers must fill in when they navigate.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.navigation

sealed class AuthenticationScreen(
    val route: String
) {
    data object CreateAccount : AuthenticationScreen("create_account")
    data object Login : AuthenticationScreen("login")
    data object RecoverPassword : AuthenticationScreen("recover_password?token={recoverPasswordToken}")
    data object RecoverEmail : AuthenticationScreen("recover_email")
}
