/*
 * Shows the notifications-permission page through the same PermissionsLayout. It uses its own
 * illustration and texts, and it reuses the shared skip label.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
import com.dorsafen.talrezo.uitoolkit.ui.layout.permission.PermissionsLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImagePainterPage

/**
 * Unlike PermissionLocation, it takes no modifier, so callers cannot adjust the layout. Requesting
 * the permission goes to onConfigureNotification, and skipping goes to onSkip.
 */
@Composable
internal fun PermissionNotifications(
    onConfigureNotification: () -> Unit,
    onSkip: () -> Unit
) {
    PermissionsLayout(
        page = ImagePainterPage(
            painter = painterResource(id = UiToolkitR.drawable.illustration_permission_notifications),
            title = stringResource(id = R.string.permission_notifications_title),
            headerTitle = stringResource(id = R.string.permission_notifications_description)
        ),
        primaryButtonText = stringResource(id = R.string.permission_notifications_button),
        secondaryButtonText = stringResource(id = R.string.permission_skip_button),
        onPrimaryButtonClick = onConfigureNotification,
        onSecondaryButtonClick = onSkip
    )
}
