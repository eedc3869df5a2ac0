package com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.action

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.action.theme.AlertBottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.action.theme.default as alertDefault
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.BottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.default as bottomSheetDefault
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import kotlinx.coroutines.launch

/**
 * Displays a modal bottom sheet with a confirmation-style dialog.
 *
 * This composable is used to show a confirmation dialog with customizable message content and action buttons.
 * It supports optional icons for both confirm and dismiss buttons, and allows for custom styling
 * through the [theme], and [dimensionsTheme] parameters.
 *
 * @param modifier Modifier to be applied to the bottom sheet's container layout.
 * @param sheetState The state of the bottom sheet, used to control its visibility.
 * @param message Text to be shown in the dialog, asking the user to confirm or cancel an action.
 * @param confirmIcon An optional image vector to display on the confirm button.
 * @param confirmText Text label for the confirm button.
 * @param dismissIcon An optional image vector to display on the dismiss button.
 * @param dismissText Text label for the dismiss button.
 * @param onConfirm Lambda function triggered when the user clicks the confirm button.
 * @param onCancel Lambda function triggered when the user clicks the dismiss button.
 * @param theme The theme configuration for the alert dialog to define colors and styles.
 * @param dimensionsTheme The theme dimensions to specify padding and spacing.
 * @param windowsInsets The window insets applied to the bottom sheet.
 * @param onDismiss Lambda function triggered when the bottom sheet is dismissed, before it is hidden.
 *
 *
 * ## Pseudo Usage
 *
 * ```kotlin
 * val sheetState = rememberModalBottomSheetState()
 * val coroutineScope = rememberCoroutineScope()
 * var showDialog by remember { mutableStateOf(false) }
 *
 * ActionBottomSheet(
 *     sheetState = sheetState,
 *     message = "Are you sure you want to delete this item?",
 *     confirmIcon = Icons.Default.Check,
 *     confirmText = "Yes",
 *     dismissIcon = Icons.Default.Close,
 *     dismissText = "No",
 *     onConfirm = {
 *         // Perform confirm action
 *         coroutineScope.launch {
 *             sheetState.hide()
 *             showDialog = false
 *         }
 *     },
 *     onCancel = {
 *         // Perform cancel action
 *         coroutineScope.launch {
 *             sheetState.hide()
 *             showDialog = false
 *         }
 *     },
 *     theme = AlertBottomSheetTheme.default,
 *     dimensionsTheme = BottomSheetTheme.default,
 *     onDismiss = {
 *         // Handle dismiss event
 *         showDialog = false
 *     }
 * )
 * ```
 */
@Composable
public fun ActionBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    message: String,
    confirmIcon: ImageVector? = null,
    confirmText: String,
    dismissIcon: ImageVector? = null,
    dismissText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    theme: AlertBottomSheetTheme = AlertBottomSheetTheme.alertDefault,
    dimensionsTheme: BottomSheetTheme = BottomSheetTheme.bottomSheetDefault,
    windowsInsets: WindowInsets = BottomSheetDefaults.windowInsets,
    onDismiss: () -> Unit = {},
) {
    // This scope is tied to this composition. It is shared with modal and also launches hide() in
    // onDismiss, so a pending hide is cancelled if the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // onConfirm and onCancel are passed straight through and never hide the sheet, so the caller
    // must hide it, as in the usage example. Only the sheet's own dismissal, reported by modal,
    // hides it here.
    CustomBottomSheet.modal(
        modifier = modifier,
        scope = coroutineScope,
        sheetState = sheetState,
        insets = windowsInsets,
        theme = dimensionsTheme,
        content = {
            ActionBottomSheetContent(
                message = message,
                confirmIcon = confirmIcon,
                confirmText = confirmText,
                cancelIcon = dismissIcon,
                cancelText = dismissText,
                onConfirm = onConfirm,
                onCancel = onCancel,
                theme = theme,
            )
        },
        onDismiss = {
            onDismiss()
            coroutineScope.launch { sheetState.hide() }
        },
    )
}

/**
 * This content is kept apart from the modal wrapper, so it can be rendered without a SheetState,
 * as the preview does. The public dismissIcon and dismissText arrive here as cancelIcon and
 * cancelText.
 */
@Composable
internal fun ActionBottomSheetContent(
    message: String,
    confirmIcon: ImageVector?,
    confirmText: String,
    cancelIcon: ImageVector?,
    cancelText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    theme: AlertBottomSheetTheme,
) {
    Surface {
        // The bottom padding (spacingLevel08) is larger than the other three sides
        // (spacingLevel05).
        Column(
            modifier = Modifier
                .padding(
                    start = TalreZoTheme.spacingDimensions.spacingLevel05,
                    top = TalreZoTheme.spacingDimensions.spacingLevel05,
                    end = TalreZoTheme.spacingDimensions.spacingLevel05,
                    bottom = TalreZoTheme.spacingDimensions.spacingLevel08,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = message,
                style = theme.messageTextStyle,
                color = theme.messageTextColor,
            )
            // Confirm is placed above cancel, and both are start-aligned under the message.
            ActionButton(
                text = confirmText,
                onClick = onConfirm,
                color = theme.confirmTextColor,
                style = theme.confirmTextStyle,
                icon = confirmIcon,
                iconTint = theme.confirmIconTint,
            )

            // onCancel belongs to this button only. It is separate from onDismiss, which fires
            // when the sheet itself is dismissed.
            ActionButton(
                text = cancelText,
                onClick = onCancel,
                color = theme.cancelTextColor,
                style = theme.cancelTextStyle,
                icon = cancelIcon,
                iconTint = theme.cancelIconTint,
            )
        }
    }
}

@Composable
private fun ActionButton(
    text: String,
    color: Color,
    icon: ImageVector?,
    style: TextStyle,
    iconTint: Color,
    onClick: () -> Unit,
) {
    // Both actions use the no-background button theme with a transparent container. The text
    // colour is passed separately as textColor, so contentColor here carries the icon tint. The
    // top padding of spacingLevel04 spaces the first button from the message and the second from
    // the first.
    CustomButton(
        text = text,
        onClick = onClick,
        textColor = color,
        startIcon = icon,
        modifier = Modifier.padding(top = TalreZoTheme.spacingDimensions.spacingLevel04),
        theme = ButtonTheme.noBackgroundPrimaryM.copy(
            textStyle = style,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = iconTint,
            ),
        ),
    )
}

@Composable
fun ActionBottomSheetPreview(
    modifier: Modifier = Modifier,
) {
    // TalreZoTheme must wrap the content because the padding and theme values read from
    // TalreZoTheme.
    TalreZoTheme {
        // This shows only the sheet content with placeholder text and no icons. The modal wrapper
        // and its sheet behaviour are not rendered.
        ActionBottomSheetContent(
            message = "test",
            confirmIcon = null,
            confirmText = "test",
            cancelIcon = null,
            cancelText = "test",
            onConfirm = {},
            onCancel = {},
            theme = AlertBottomSheetTheme.alertDefault,
        )
    }
}
