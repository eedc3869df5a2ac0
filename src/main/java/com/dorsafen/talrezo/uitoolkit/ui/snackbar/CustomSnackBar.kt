/*
 * Renders the snackbars posted to a SnackbarHostState with Material 3's Snackbar, taking every
 * colour, shape and text style from a CustomSnackBarTheme. SnackbarHost calls the content lambda
 * for the snackbar it is showing. The action and dismiss buttons settle that snackbar through
 * data.performAction and data.dismiss, which decide the result that the caller's showSnackbar call
 * returns.
 */
package com.dorsafen.talrezo.uitoolkit.ui.snackbar

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.default

/**
 * Shows the snackbar that hostState currently holds, drawn with theme: its message, its action
 * (underlined when the theme asks for it) and, when requested, a dismiss action, which also
 * calls dismissAction.
 */
@Composable
fun CustomSnackBar(
    modifier: Modifier = Modifier,
    hostState: SnackbarHostState,
    theme: CustomSnackBarTheme = CustomSnackBarTheme.default,
    dismissAction: () -> Unit = {},
) {
    SnackbarHost(hostState = hostState, modifier = modifier) { data ->
        val actionLabel = data.visuals.actionLabel
        // action is null when the snackbar has no action label, so no action button is drawn.
        Snackbar(
            action = actionLabel?.let {
                {
                    // performAction makes the waiting showSnackbar call return ActionPerformed.
                    TextButton(onClick = data::performAction) {
                        Text(
                            text = it,
                            style = theme.actionTextStyle,
                            color = theme.actionContentColor,
                            textDecoration = if (theme.showActionUnderline) TextDecoration.Underline else null,
                        )
                    }
                }
            },
            dismissAction = if (data.visuals.withDismissAction) {
                {
                    // The snackbar is dismissed through the host first, then dismissAction is
                    // called. With the default dismissAction, only the host dismissal happens.
                    TextButton(onClick = { data.dismiss(); dismissAction() }) {
                        // contentDescription is null, so accessibility services get no label for
                        // this close icon.
                        Icon(
                            imageVector = TalreZoTheme.icons.close.size24,
                            contentDescription = null,
                            tint = theme.dismissActionContentColor,
                        )
                    }
                }
            } else null,
            shape = RoundedCornerShape(theme.borderRadius),
            containerColor = theme.containerColor,
            contentColor = theme.contentColor,
            actionContentColor = theme.actionContentColor,
            dismissActionContentColor = theme.dismissActionContentColor,
        ) {
            // The message uses theme.textStyle. Its colour comes from the Snackbar's contentColor
            // unless that style sets a colour of its own.
            Text(text = data.visuals.message, style = theme.textStyle)
        }
    }
}
