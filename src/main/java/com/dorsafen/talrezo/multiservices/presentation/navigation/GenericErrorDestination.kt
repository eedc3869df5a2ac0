/*
 * Shows a full-screen generic error state through the shared toolkit layout, with a title, a
 * description, a themed illustration, a top-bar close action and a retry button. Both actions are
 * wired to popBackStack, so retry repeats nothing itself and only returns to the previous
 * destination. The nav controller is the class's only state.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

/** Content of the generic error destination; both back and retry pop the back stack. */
internal class GenericErrorDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // fillMaxSize lets the error layout cover the whole destination area.
        GenericStateLayout(
            modifier = Modifier.fillMaxSize(),
            title = stringResource(R.string.generic_error_message),
            description = stringResource(R.string.generic_error_description),
            image = TalreZoTheme.illustrations.multiservices.genericError,
            topBarNavigationConfiguration = TopBarNavigationConfiguration(
                onClose = navController::popBackStack
            ),
            buttonConfiguration = ButtonConfiguration(
                text = stringResource(id = R.string.generic_error_button_retry_text),
                onClick = navController::popBackStack
            )
        )
    }
}
