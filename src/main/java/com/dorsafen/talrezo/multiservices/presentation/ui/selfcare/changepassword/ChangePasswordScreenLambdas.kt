/*
 * Provides two top-level composable lambdas, so each is created once and the same instances are
 * reused. One is a Box-scoped 64-size Loader, and the other is a Surface around
 * ChangePasswordScreenContent, fed fixed state and empty callbacks.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changepassword

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * Cached lambdas for [ChangePasswordScreen] (loading overlay + [Surface] content).
 */
internal val loaderLayer: @Composable BoxScope.() -> Unit = {
    Loader(loaderSize = LoaderSize.SIZE_64)
}

internal val passwordScreenSurface: @Composable () -> Unit = {
    Surface {
        // This is a plain local rather than remembered state, so it is NONE on every composition.
        var errorType: ChangePasswordErrorType =
            ChangePasswordErrorType.NONE

        // With passwordsMatch false and the non-empty flags left at their false defaults, both
        // isValid and isNewPasswordValid evaluate to false here.
        var passwordGuideline: PasswordGuideline =
            PasswordGuideline(
                isMinimumValidChars = true,
                containsNumber = true,
                containsLetter = true,
                passwordsMatch = false
            )

        // remember keeps this empty-string holder across recompositions, so text written into it
        // by the content survives.
        var oldPassword: MutableState<String> =
            remember { mutableStateOf("") }

        var newPassword: MutableState<String> =
            remember { mutableStateOf("") }

        var newPasswordToConfirm: MutableState<String> =
            remember { mutableStateOf("") }

        // Each empty callback is wrapped in remember, so the same lambda instance is passed on
        // every recomposition.
        ChangePasswordScreenContent(
            errorType = errorType,
            passwordGuideline = passwordGuideline,
            oldPassword = oldPassword,
            newPassword = newPassword,
            confirmationPassword = newPasswordToConfirm,
            onRequestPasswordChange = remember {
                {}
            },
            onValidatePasswords = remember {
                {}
            },
            onCloseRequest = remember {
                {}
            },
        )
    }
}
