/*
 * Shows a transparent full-screen loader while UnauthorizedViewModel works, and calls
 * onLogoutFinished once the state becomes LoggedOut. The state flow is collected as Compose state,
 * so each new value recomposes the screen and is logged under SCREEN_TAG.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.unauthorized

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

import timber.log.Timber

private const val SCREEN_TAG = "UnauthorizedScreen"

@Composable
fun UnauthorizedScreen(
    modifier: Modifier = Modifier,
    model: UnauthorizedViewModel = hiltViewModel(),
    onLogoutFinished: () -> Unit
) {
    // collectAsState with no initial value starts from the StateFlow's current value, so a flow
    // already at LoggedOut triggers the callback on the first composition.
    val uiState by model.unauthorizedUiStateFlow.collectAsState()

    Timber.tag(SCREEN_TAG).d("New state: $uiState")

    // The when covers every case of the sealed class. Loading needs no action because the loader
    // below is drawn in both states.
    when(uiState) {
        is UnauthorizedUiState.Loading -> Unit
        is UnauthorizedUiState.LoggedOut -> {
            onLogoutFinished()
        }
    }

    // The loader stays visible in every state until navigation leaves the screen
    LoaderLayer(modifier, Color.Transparent) {
        Loader(
            loaderSize = LoaderSize.SIZE_64
        )
    }
}
