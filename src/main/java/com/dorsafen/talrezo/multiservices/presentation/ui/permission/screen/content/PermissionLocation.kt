/*
 * Shows the location-permission page by filling the shared PermissionsLayout with an illustration,
 * a title, a description and two buttons. It holds no state of its own. The primary button calls
 * onConfigureLocation and the secondary button calls onSkip, so the caller decides what requesting
 * or skipping does.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
import com.dorsafen.talrezo.uitoolkit.ui.layout.permission.PermissionsLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImagePainterPage

@Composable
internal fun PermissionLocation(
    modifier: Modifier = Modifier,
    onConfigureLocation: () -> Unit,
    onSkip: () -> Unit
) {
    // The illustration comes from the toolkit module's resources, while all texts come from this
    // module's resources.
    PermissionsLayout(
        modifier = modifier,
        page = ImagePainterPage(
            painter = painterResource(id = UiToolkitR.drawable.illustration_permission_location),
            title = stringResource(id = R.string.permission_location_title),
            headerTitle = stringResource(id = R.string.permission_location_description)
        ),
        primaryButtonText = stringResource(id = R.string.configure_location_button),
        secondaryButtonText = stringResource(id = R.string.permission_skip_button),
        onPrimaryButtonClick = onConfigureLocation,
        onSecondaryButtonClick = onSkip
    )
}
