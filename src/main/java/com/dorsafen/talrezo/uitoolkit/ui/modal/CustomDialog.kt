package com.dorsafen.talrezo.uitoolkit.ui.modal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import com.dorsafen.talrezo.uitoolkit.extension.toIconIfNotNull
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.modal.theme.CustomDialogTheme
import com.dorsafen.talrezo.uitoolkit.ui.modal.theme.default

/**
 * Custom dialog composable that displays an alert dialog with customizable content.
 * 
 * @param modifier Modifier to be applied to the dialog
 * @param icon Optional icon to display in the dialog.
 * @param title The title text of the dialog
 * @param message The main message content of the dialog
 * @param confirmButtonText Text for the confirm button
 * @param dismissButtonText Optional text for the dismiss button; without it the confirm button fills the width
 * @param showDialog Mutable state that controls dialog visibility
 * @param theme Theme for styling the dialog components
 * @param onConfirm Optional callback for confirm button click
 * @param onDismiss Optional callback for dismiss button click
 * @param dismissOnClickOutside Whether a dismiss request (back press or click outside) closes the dialog
 */
@Composable
fun CustomDialog(
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    title: String,
    message: String,
    confirmButtonText: String,
    dismissButtonText: String? = null,
    showDialog: MutableState<Boolean>,
    theme: CustomDialogTheme = CustomDialogTheme.default,
    onConfirm: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    dismissOnClickOutside: Boolean = true
) {

    // Returning here removes the dialog from composition, so setting showDialog to false from any
    // button or from the caller hides it.
    if (!showDialog.value) return

    val dialogShape = TalreZoTheme.shapes.large
    val dialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        usePlatformDefaultWidth = true
    )

    // The confirm button's width depends on whether dismissButtonText is null, not on the
    // dismissOnClickOutside parameter.
    AlertDialog(
        onDismissRequest = {
            if (dismissOnClickOutside) {
                // With dismissOnClickOutside false, back presses and outside taps are ignored because
                // the state stays true. onDismiss is never called on this path, only from the
                // dismiss button.
                showDialog.value = false
            }
        },
        confirmButton = confirmButton(
            confirmButtonText = confirmButtonText,
            onConfirm = onConfirm,
            openedState = showDialog,
            singleActionDialog = dismissButtonText == null,
            theme = theme.confirmButtonTheme
        ),
        modifier = modifier,
        dismissButton = dismissButton(
            dismissButtonText = dismissButtonText,
            onDismiss = onDismiss,
            openedState = showDialog,
            theme = theme.dismissButtonTheme
        ),
        icon = icon?.toIconIfNotNull(),
        title = title(
            title = title,
            titleColor = theme.titleColor,
            titleStyle = theme.titleStyle
        ),
        text = message(
            message = message,
            messageColor = theme.messageColor,
            messageStyle = theme.messageStyle
        ),
        shape = dialogShape,
        properties = dialogProperties
    )
}

/**
 * This returns a composable lambda for AlertDialog's title slot, so nothing is drawn until the
 * dialog invokes it.
 */
@Composable
private fun title(title: String, titleColor: Color, titleStyle: TextStyle): @Composable () -> Unit =
    {
        Text(
            text = title,
            color = titleColor,
            textAlign = TextAlign.Start,
            style = titleStyle
        )
    }

@Composable
private fun message(
    message: String,
    messageColor: Color,
    messageStyle: androidx.compose.ui.text.TextStyle
): @Composable () -> Unit = {
    Text(
        text = message,
        modifier = Modifier.fillMaxWidth(),
        color = messageColor,
        textAlign = TextAlign.Start,
        style = messageStyle
    )
}


@Composable
private fun confirmButton(
    confirmButtonText: String,
    onConfirm: (() -> Unit)?,
    openedState: MutableState<Boolean>,
    singleActionDialog: Boolean,
    theme: ButtonTheme
): @Composable () -> Unit = {
    val modifier = Modifier.fillWidthIfSingleAction(singleActionDialog)
    val onClick = remember<() -> Unit>(openedState, onConfirm) {
        {
            // The state is cleared before the callback runs, so an onConfirm that sets openedState
            // back to true keeps the dialog open.
            openedState.value = false
            onConfirm?.invoke()
        }
    }

    CustomButton(
        onClick = onClick,
        modifier = modifier,
        text = confirmButtonText,
        theme = theme
    )
}

@Composable
private fun dismissButton(
    dismissButtonText: String?,
    onDismiss: (() -> Unit)? = null,
    openedState: MutableState<Boolean>,
    theme: ButtonTheme
): @Composable () -> Unit = {
    val text = dismissButtonText
    if (text != null) {
        // Keyed on the state and callback so the click lambda is rebuilt only when one of them
        // changes.
        val onClick = remember<() -> Unit>(openedState, onDismiss) {
            {
                openedState.value = false
                onDismiss?.invoke()
            }
        }
        // With no modifier, this button keeps its own width. With a null text the dismiss slot
        // renders nothing.
        CustomButton(
            onClick = onClick,
            text = text,
            theme = theme
        )
    }
}


/**
 * This stretches the lone confirm button across the dialog. With two buttons, each keeps its
 * natural width.
 */
private fun Modifier.fillWidthIfSingleAction(singleActionDialog: Boolean): Modifier {
    return if (singleActionDialog) {
        this.fillMaxWidth()
    } else {
        this
    }
}


@Preview(showBackground = true)
@Composable
private fun DefaultButtonPreview() {
    TalreZoTheme {
        // The state starts as true so the preview shows the open dialog.
        CustomDialog(
            title = "A normal title",
            message = "This is a normal message to show how the dialog is going to look like",
            confirmButtonText = "Confirm",
            dismissButtonText = "Dismiss",
            showDialog = remember { mutableStateOf(true) }
        )
    }
}
