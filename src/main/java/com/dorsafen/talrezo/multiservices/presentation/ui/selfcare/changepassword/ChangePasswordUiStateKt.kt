/*
 * Updates the password guideline from any state and compiles into a JVM class named
 * ChangePasswordUiStateKt.
 */
@file:JvmName("ChangePasswordUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changepassword

/**
 * From Data, only the guideline is replaced and the three passwords passed in are ignored; from
 * Loading, Success or Error, a new Data is built from all four arguments.
 */
fun ChangePasswordUiState.setGuideline(
    passwordGuideline: PasswordGuideline,
    oldPassword: String,
    newPassword: String,
    confirmationPassword: String): ChangePasswordUiState =
    if (this is ChangePasswordUiState.Data) this.copy(passwordGuideline = passwordGuideline)
    else  ChangePasswordUiState.Data(
        oldPassword, newPassword,confirmationPassword,passwordGuideline)
