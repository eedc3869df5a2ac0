/*
 * Shows the profile walkthrough as a three-page pager and hands control back to the caller once
 * the view model reports completion. The screen reads the view model's state flow. While the state
 * is Pager, it builds the pages from resources and wires both skip and the final button to the
 * view model's complete. When the state turns to Complete, it calls onComplete. The caller
 * therefore learns of completion only after the view model's use case has emitted, not at the
 * moment the button is pressed.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.profile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.multiservices.presentation.R as MultiservicesR
import com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.profile.state.ProfileWalkthroughUiState
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.WalkthroughLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImagePainterPage
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImageVectorPage
import timber.log.Timber

private const val SCREEN_TAG = "ProfileWalkthroughScreen"

@Composable
fun ProfileWalkthroughScreen(
	model: ProfileWalkthroughViewModel = hiltViewModel(),
	onComplete: () -> Unit
) {
	BackHandler(enabled = false) {
		// Do nothing
	}

	// The state is read as Compose state, so each new value from the view model recomposes this
	// function and picks the matching branch.
	val state by model.profileWalkthroughUiState.collectAsState()
	// This logs on every recomposition of this function, which can repeat the same state, not only
	// when the state changes.
	Timber.tag(SCREEN_TAG)
		.d("New state: $state")

	when (state) {
		// Skipping and finishing are handled alike: both route to complete, so a skipped
		// walkthrough is also recorded as completed.
		ProfileWalkthroughUiState.Pager -> {
			val modifier = Modifier
				.fillMaxSize()
				.systemBarsPadding()

			// The list order is the order in which the user swipes through the pages; the first
			// page takes a painter and the other two take vector images, matching the two page
			// types.
			val pages = listOf(
				ImagePainterPage(
					painter = painterResource(UiToolkitR.drawable.illustration_profiles_multiple_pay),
					title = stringResource(MultiservicesR.string.walkthrough_profiles_multiple_pay_title),
					headerTitle = stringResource(MultiservicesR.string.walkthrough_profiles_multiple_pay_message)
				),
				ImageVectorPage(
					imageVector = ImageVector.vectorResource(UiToolkitR.drawable.illustration_profiles_display),
					title = stringResource(MultiservicesR.string.walkthrough_profiles_available_title),
					headerTitle = stringResource(MultiservicesR.string.walkthrough_profiles_available_message)
				),
				ImageVectorPage(
					imageVector = ImageVector.vectorResource(UiToolkitR.drawable.illustration_profiles_check),
					title = stringResource(MultiservicesR.string.walkthrough_profiles_check_title),
					headerTitle = stringResource(MultiservicesR.string.walkthrough_profiles_check_message)
				)
			)
			WalkthroughLayout(
				modifier = modifier,
				pages = pages,
				buttonNextText = stringResource(MultiservicesR.string.button_next),
				buttonCompleteText = stringResource(MultiservicesR.string.button_understood),
				onSkip = model::complete,
				onComplete = model::complete
			)
		}

		// Called once per entry into composition: the screen stays composed while it animates out,
		// and each call opens the next screen again.
		ProfileWalkthroughUiState.Complete -> LaunchedEffect(Unit) { onComplete() }
	}
}
