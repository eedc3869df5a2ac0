/*
 * Draws the splash screen from SplashScreenViewModel's state flow. The splash animation plays with
 * an optional loader on top. When it ends, the ad-consent dialog may open. Once the animation has
 * finished, no consent dialog is pending and nothing is loading, AfterSplashScreenContent picks
 * one outcome in a fixed priority: rooted-device block, update prompt, maintenance callback, error
 * view, or the success callback with the loaded flags. User actions return to the model through
 * its methods, and navigation leaves through the caller's callbacks. Top-level composable lambdas
 * wrap some of these layouts with fixed arguments and no-op callbacks.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.splash

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.domain.exception.InvalidConnectionException
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.splash.component.ATTDialog
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.animations.SplashScreenAnimation
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.NoConnectivityErrorState
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09
import timber.log.Timber

/**
 * Content for the LoaderLayer overlay in SplashScreenContent: one loader at the 64 size.
 */
internal val loaderLayer: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
}

/**
 * Rooted-device layout with a no-op close action. The next lambda wraps it in a Surface.
 */
internal val deviceRootedLayout: @Composable () -> Unit = {
    ShowDeviceRootedLayout(Modifier) {}
}

internal val surfaceWithDeviceRootedLayout: @Composable () -> Unit = {
    Surface(
        content = deviceRootedLayout
    )
}

/**
 * Arguments are positional, in UpdateLayout's order: modifier, isMandatory = true, then no-op skip
 * and update actions. With isMandatory true the skip button is not drawn.
 */
private val updateLayoutContent: @Composable () -> Unit = {
    UpdateLayout(
        androidx.compose.ui.Modifier.navigationBarsPadding(),
        true,
        {},
        {}
    )
}

internal val surfaceWithUpdateLayout: @Composable () -> Unit = {
    Surface(
        content = updateLayoutContent
    )
}

/**
 * Splash content with the loader visible and an empty animation-end action.
 */
internal val splashScreenContent: @Composable () -> Unit = {
    SplashScreenContent(showLoader = true) {}
}

/**
 * Timber tag for this screen's state log.
 */
private const val SCREEN_TAG = "SplashScreen"

@Suppress("CyclomaticComplexMethod")
@Composable
fun SplashScreen(
    modifier: Modifier = Modifier,
    model: SplashScreenViewModel = hiltViewModel(),
    onSplashScreenLoaded: (onboardingAlreadyPlayed: Boolean,
                           locationPermissionAlreadyRequested: Boolean,
                           loginSuggestionDisplayed: Boolean,
                           singularDeeplink: String?) -> Unit,
    onUpdateAndFinishApplication: () -> Unit,
    onMaintenanceError: () -> Unit
) {
    // Each value the flow emits recomposes SplashScreen. The log line below runs on every
    // recomposition, so one state can be logged more than once.
    val state = model.splashScreenUiStateFlow.collectAsState()
    Timber.tag(SCREEN_TAG).d("New state: ${state.value}")

    // Controls whether ATTDialog is visible. rememberSaveable keeps it across configuration
    // changes. It is separate from data.showAdConsentDialog and is copied from that value only
    // when the animation ends.
    val showAdConsentDialogState = rememberSaveable {
        mutableStateOf(false)
    }

    // As an expression with no else branch, this when compiles only while Data is the single case
    // of SplashScreenUiState. Adding another subtype breaks compilation here until a branch is
    // added.
    val data = when (val uiState = state.value) {
        is SplashScreenUiState.Data -> uiState
    }
    val appName = data.appName
    val singularDeeplink = data.singularDeeplink
    // An error overrides the loading flag. Example: isLoading = true with error set gives false,
    // which hides the loader and lets the error branch through the gate below.
    val isLoading = data.isLoading && data.error == null
    val showAdConsentDialog = data.showAdConsentDialog
    val isRooted = data.isRooted
    val isUpdate = data.isUpdate
    val isInMaintenance = data.isInMaintenance
    val executingInitialAnimation = data.isExecutingInitialAnimation
    val isUpdateMandatory = data.isUpdateMandatory
    val isLoggedIn = data.isLoggedIn
    val isLocationPermissionUnavailable = data.isLocationPermissionUnavailable
    val isWalkthroughCompleted = data.isWalkthroughCompleted
    val error = data.error

    // The keys rebuild the lambda when showAdConsentDialog changes, so the animation-end action
    // copies the latest model value. The dialog flag is set before the model is told the animation
    // ended.
    val onSplashAnimationEnded = remember(showAdConsentDialogState, showAdConsentDialog, model) {
        {
            showAdConsentDialogState.value = showAdConsentDialog
            model.onSplashAnimationEnded()
        }
    }
    // Always composed, so the animation and loader stay underneath whatever
    // AfterSplashScreenContent draws later.
    SplashScreenContent(
        modifier = modifier,
        showLoader = isLoading,
        onSplashScreenAnimationEnded = onSplashAnimationEnded
    )

    // Grant and deny are passed on to the model. Visibility comes only from the saveable flag
    // above.
    ATTDialog(
        dialogState = showAdConsentDialogState,
        appName = appName,
        onConsentAds = { model.grantAdsConsents() },
        onDenyAds = { model.denyAdsConsents() }
    )

    // All three conditions must hold. Example: the animation has ended but the model still reports
    // showAdConsentDialog = true, so nothing after the splash is drawn and no navigation callback
    // runs until that value turns false.
    if (!executingInitialAnimation && !showAdConsentDialog && !isLoading) {
        AfterSplashScreenContent(
            modifier = modifier,
            error = error,
            isRooted = isRooted,
            isUpdate = isUpdate,
            isInMaintenance = isInMaintenance,
            singularDeeplink = singularDeeplink,
            isLoggedIn = isLoggedIn,
            isLocationPermissionUnavailable = isLocationPermissionUnavailable,
            isWalkthroughCompleted = isWalkthroughCompleted,
            isUpdateMandatory = isUpdateMandatory,
            onSkipOptionalAppUpdate = model::skipOptionalAppUpdate,
            onUpdateAndFinishApplication = onUpdateAndFinishApplication,
            onMaintenanceError = onMaintenanceError,
            onRetry = model::loadInitialData,
            onSplashScreenLoaded = onSplashScreenLoaded
        )
    }
}

/**
 * The if/else chain sets the priority: rooted, then update, then maintenance, then error, then
 * success. Example: with isRooted and isUpdate both true, only the rooted layout is shown.
 */
@Composable
private fun AfterSplashScreenContent(
    modifier: Modifier,
    error: Throwable?,
    isRooted: Boolean,
    isUpdate: Boolean,
    isInMaintenance: Boolean,
    singularDeeplink: String?,
    isLoggedIn: Boolean,
    isLocationPermissionUnavailable: Boolean,
    isWalkthroughCompleted: Boolean,
    isUpdateMandatory: Boolean,
    onSkipOptionalAppUpdate: () -> Unit,
    onUpdateAndFinishApplication: () -> Unit,
    onMaintenanceError: () -> Unit,
    onRetry: () -> Unit,
    onSplashScreenLoaded: (onboardingAlreadyPlayed: Boolean,
                           locationPermissionAlreadyRequested: Boolean,
                           loginSuggestionDisplayed: Boolean,
                           singularDeeplink: String?) -> Unit
) {
    // Remembered here so the LaunchedEffect that shows the snackbar and the CustomSnackBar host
    // below use the same host state.
    val snackBarState = remember { SnackbarHostState() }
    if (isRooted) {
        // Closing from the rooted layout calls the same onUpdateAndFinishApplication action as the
        // update button.
        ShowDeviceRootedLayout(
            modifier = modifier,
            onCloseButtonClicked = {
                onUpdateAndFinishApplication()
            }
        )
    } else if (isUpdate) {
        // Uses a fresh Modifier with navigation-bar padding, not the modifier passed in.
        UpdateLayout(
            modifier = Modifier.navigationBarsPadding(),
            isMandatory = isUpdateMandatory,
            onSkipOptionalAppUpdate = onSkipOptionalAppUpdate,
            onUpdateAndFinishApplication = onUpdateAndFinishApplication
        )
    } else if (isInMaintenance) {
        // No layout is drawn for maintenance. The caller's callback runs once per entry into this
        // branch: each call opens the maintenance screen again.
        LaunchedEffect(Unit) {
            onMaintenanceError()
        }
    } else if (error != null) {
        // A connection error replaces the screen with a retry view. The snackbar Box below is
        // still composed, but nothing shows a snackbar in this case.
        if (error is InvalidConnectionException) {
            ShowNoConnectivityError(onRetry)
        } else {
            // The strings are resolved during composition because stringResource is composable and
            // cannot be called inside the coroutine.
            val errorMessage =
                stringResource(id = R.string.generic_snack_bar_error_message)
            val actionLabel =
                stringResource(id = com.dorsafen.talrezo.uitoolkit.R.string.label_try_again)
            // Keyed on Unit, so the snackbar is shown once while this branch stays composed. A
            // different error that arrives without leaving the branch does not show it again.
            // showSnackbar suspends until the snackbar closes, and onRetry runs only when the
            // action button was pressed.
            LaunchedEffect(Unit) {
                if (snackBarState.showSnackbar(errorMessage, actionLabel) == SnackbarResult.ActionPerformed) {
                    onRetry()
                }
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            CustomSnackBar(
                hostState = snackBarState,
                theme = CustomSnackBarTheme.error,
                modifier = modifier
                    .align(Alignment.BottomCenter)
                    .padding(TalreZoTheme.paddingDimensions.default)
            )
        }
    } else {
        // Runs once per entry into this branch. The values are passed by position: the callback's
        // first parameter gets isLoggedIn, the second isLocationPermissionUnavailable, the third
        // isWalkthroughCompleted, and the fourth the deeplink, which may be null.
        LaunchedEffect(Unit) {
            onSplashScreenLoaded(
                isLoggedIn,
                isLocationPermissionUnavailable,
                isWalkthroughCompleted,
                singularDeeplink
            )
        }
    }
}

/**
 * Full-screen no-connectivity state on a Surface. Its action calls onRetry, which
 * AfterSplashScreenContent receives as model::loadInitialData.
 */
@Composable
private fun ShowNoConnectivityError(onRetry: () -> Unit) {
    Surface {
        NoConnectivityErrorState(
            modifier = Modifier.fillMaxSize(),
            onClickAction = onRetry
        )
    }
}

/**
 * The caller's modifier is applied to both the Box and the animation. The loader is an overlay
 * with a transparent background, pushed 200.dp down inside the centered Box, so the animation
 * stays visible behind it.
 */
@Composable
internal fun SplashScreenContent(
    modifier: Modifier = Modifier,
    showLoader: Boolean,
    onSplashScreenAnimationEnded: () -> Unit,
) {
    Surface {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            SplashScreenAnimation(
                modifier = modifier.fillMaxSize(),
                onSplashEnded = onSplashScreenAnimationEnded
            )

            if (showLoader) {
                LoaderLayer(
                    modifier = Modifier.padding(top = 200.dp),
                    color = Color.Transparent,
                    content = loaderLayer
                )
            }
        }
    }
}

/**
 * The upper column takes all remaining height through weight and scrolls on its own, so the button
 * area below stays pinned to the bottom. isMandatory chooses the title string and whether the skip
 * button exists.
 */
@Composable
internal fun UpdateLayout(
    modifier: Modifier,
    isMandatory: Boolean,
    onSkipOptionalAppUpdate: () -> Unit,
    onUpdateAndFinishApplication: () -> Unit
) {
    Surface {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(top = TalreZoTheme.spacingDimensions.spacingLevel14),
            verticalArrangement = Arrangement.Top
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = if (isMandatory) {
                        stringResource(id = R.string.update_mandatory_title)
                    } else {
                        stringResource(id = R.string.update_not_mandatory_title)
                    },
                    modifier = Modifier.padding(
                        horizontal = TalreZoTheme.spacingDimensions.spacingLevel10
                    ),
                    color = TalreZoTheme.colorScheme.getSecondaryDark400(),
                    textAlign = TextAlign.Center,
                    style = TalreZoTheme.typography.titleSmall,
                )
                VerticalSpacer04()
                Text(
                    text = stringResource(id = R.string.update_description),
                    modifier = Modifier.padding(horizontal = TalreZoTheme.spacingDimensions.spacingLevel10),
                    color = TalreZoTheme.colorScheme.getSecondaryDark100(),
                    textAlign = TextAlign.Center,
                    style = TalreZoTheme.typography.textRegularS,
                )
                VerticalSpacer09()
                Image(
                    imageVector = ImageVector.vectorResource(
                        id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_update_app
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds
                )
            }
            Column(
                modifier = Modifier
                    .topBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.getSecondaryLight300()
                    )
                    .padding(TalreZoTheme.paddingDimensions.default),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CustomButton(
                    onClick = onUpdateAndFinishApplication,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.update),
                    theme = ButtonTheme.filledM
                )
                // For an optional update a second, borderless button lets the user skip. A
                // mandatory update offers only the update action.
                if (!isMandatory) {
                    VerticalSpacer06()
                    CustomButton(
                        onClick = onSkipOptionalAppUpdate,
                        text = stringResource(id = R.string.update_remember_later),
                        theme = ButtonTheme.noBackgroundPrimaryM
                    )
                }
            }
        }
    }
}

/**
 * Same layout as UpdateLayout: scrolling message content with weight above a bordered bottom area
 * that holds one full-width close button. The content gets system-bar padding and the button area
 * navigation-bar padding.
 */
@Composable
internal fun ShowDeviceRootedLayout(modifier: Modifier, onCloseButtonClicked: () -> Unit) {
    Surface {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .systemBarsPadding()
                        .padding(TalreZoTheme.paddingDimensions.default),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.rooted_device_error_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = TalreZoTheme.colorScheme.getSecondaryDark400(),
                        textAlign = TextAlign.Center,
                        style = TalreZoTheme.typography.titleSmall,
                    )
                    VerticalSpacer04()
                    Text(
                        text = stringResource(id = R.string.rooted_device_error_message),
                        modifier = Modifier.fillMaxWidth(),
                        color = TalreZoTheme.colorScheme.getSecondaryDark100(),
                        textAlign = TextAlign.Center,
                        style = TalreZoTheme.typography.textRegularS,
                    )
                    VerticalSpacer09()
                    Image(
                        imageVector = ImageVector.vectorResource(
                            id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_unauthorized
                        ),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds
                    )
                    VerticalSpacer06()
                }
            }
            Box(
                modifier = Modifier
                    .topBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.getSecondaryLight300()
                    )
                    .navigationBarsPadding()
                    .padding(TalreZoTheme.paddingDimensions.default),
                contentAlignment = Alignment.TopStart
            ) {
                CustomButton(
                    onClick = onCloseButtonClicked,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.rooted_device_button_text),
                    textColor = TalreZoTheme.colorScheme.getSecondaryDark500(),
                    theme = ButtonTheme.filledM
                )
            }
        }
    }
}


/**
 * Previews in light and dark themes, wrapped in TalreZoTheme so the theme values used by the
 * layouts resolve.
 */
@PreviewLightDark
@Composable
private fun ShowDeviceRootedLayoutPreview() {
    TalreZoTheme {
        ShowDeviceRootedLayout(modifier = Modifier, onCloseButtonClicked = {})
    }
}

@PreviewLightDark
@Composable
private fun UpdateLayoutPreview() {
    TalreZoTheme {
        // Previews only the mandatory variant, so the skip button does not appear here.
        UpdateLayout(
            modifier = Modifier,
            isMandatory = true,
            onSkipOptionalAppUpdate = {},
            onUpdateAndFinishApplication = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun SplashScreenScreenPreview() {
    TalreZoTheme {
        // Shows the splash with the loader overlay on and a no-op animation-end action.
        SplashScreenContent(
            showLoader = true,
            onSplashScreenAnimationEnded = {}
        )
    }
}
