/*
 * Shows the review of a scooter service by reading the view model's UI state and drawing one of
 * three views: a full-screen loader, a summary of the transaction, or a generic error page. The
 * summary is a review layout in the service's colour and icon, with duration and total cost side
 * by side and the licence plate framed between two short dividers. The same close callback is
 * passed unchanged to both the summary and the error view. Two previews render the summary and the
 * error view inside the app theme.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.review.state.ScooterServiceReviewUiState
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.theme.serviceCooltraColor
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.cooltraFilledL
import com.dorsafen.talrezo.uitoolkit.ui.information.item.InformationItem
import com.dorsafen.talrezo.uitoolkit.ui.information.item.theme.InformationItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.item.theme.sizeS
import com.dorsafen.talrezo.uitoolkit.ui.information.label.InformationLabel
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.InformationLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.layout.review.ReviewLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.review.theme.ReviewLayoutTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import timber.log.Timber

/**
 * Tag for the state logging, so this screen's entries can be filtered.
 */
private const val SCREEN_TAG = "ScooterServiceReviewScreen"

@Composable
fun ScooterServiceReviewScreen(
    model: ScooterServiceReviewViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    // collectAsState without an initial value needs a StateFlow. Reading the delegated value
    // subscribes this composable, so each new state causes a recomposition.
    val state by model.scooterServiceReviewUiState.collectAsState()
    // Runs on every recomposition, not only when the state changes, so the same state can be
    // logged more than once.
    Timber.tag(SCREEN_TAG).d("New State: $state")

    // Copying into a local val lets the Data and Error branches smart-cast, which a delegated
    // property does not allow.
    when (val uiState = state) {
        // Loading is matched by equality as a single object, while the other cases are matched by
        // type because they are classes.
        ScooterServiceReviewUiState.Loading -> {
            // Full-screen loader with a transparent background, shown until a result or an error
            // arrives.
            LoaderLayer(Modifier.fillMaxSize(), Color.Transparent, content = ComposableSingletonsScooterServiceReviewScreen.loaderContent)
        }

        is ScooterServiceReviewUiState.Data -> {
            // Only the transaction is passed on; the summary reads its duration, cost and
            // licensePlate.
            ScooterServiceReviewScreenContent(uiState.transaction, onClose)
        }

        is ScooterServiceReviewUiState.Error -> {
            // The error payload is not used; every error shows the same generic message with a way
            // to close.
            ScooterServiceReviewError(onClose)
        }
    }
}

/**
 * Fills the review layout's content slot with the transaction details. The theme, header, title
 * and status text are fixed here, so only the three transaction strings change between services.
 */
@Composable
internal fun ScooterServiceReviewScreenContent(
    transaction: ScooterTransactionModel,
    onClose: () -> Unit
) {
    // The inset paddings come before fillMaxSize, so the layout fills only the area left between
    // the status bar and the navigation bar.
    ReviewLayout(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .fillMaxSize(),
        theme = ReviewLayoutTheme(
            color = TalreZoTheme.colorScheme.serviceCooltraColor,
            icon = TalreZoTheme.icons.scooter
        ),
        headerTheme = HeaderTheme.cooltraFilledL,
        title = stringResource(id = R.string.scooter_review_title),
        statusText = stringResource(id = R.string.scooter_review_status_terminate),
        onCloseAction = onClose,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // SpaceEvenly puts equal gaps before, between and after the two items.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both items copy the small theme and override only the icon colour, so they
                    // stay visually identical.
                    InformationItem(
                        value = transaction.duration,
                        title = stringResource(id = R.string.scooter_review_duration_label),
                        icon = TalreZoTheme.icons.clock.size32,
                        theme = InformationItemTheme.sizeS.copy(
                            iconColor = TalreZoTheme.colorScheme.secondaryDark100
                        )
                    )

                    InformationItem(
                        value = transaction.cost,
                        title = stringResource(id = R.string.scooter_review_total_label),
                        icon = TalreZoTheme.icons.euro.size32,
                        theme = InformationItemTheme.sizeS.copy(
                            iconColor = TalreZoTheme.colorScheme.secondaryDark100
                        ),
                    )
                }

                // The same spacer also follows the second divider, so the divider block is spaced
                // evenly above and below.
                VerticalSpacer07()

                // The width is a spacing token, not full width, so the line is short. The column's
                // horizontal centring places it in the middle.
                HorizontalDivider(
                    modifier = Modifier.width(TalreZoTheme.spacingDimensions.spacingLevel05),
                    thickness = TalreZoTheme.borderDimensions.borderL,
                    color = TalreZoTheme.colorScheme.secondaryLight500
                )

                // centerInformation is set to true so the plate and its complementary label line
                // up with the centred dividers. The vertical padding keeps them off both lines.
                InformationLabel(
                    modifier = Modifier.padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel03),
                    icon = TalreZoTheme.icons.scooter.size32,
                    label = transaction.licensePlate,
                    complementLabel = stringResource(id = R.string.scooter_review_cooltra_label),
                    theme = InformationLabelTheme.default.copy(centerInformation = true)
                )

                // Matches the first divider exactly so the plate label sits in a symmetric frame.
                HorizontalDivider(
                    modifier = Modifier.width(TalreZoTheme.spacingDimensions.spacingLevel05),
                    thickness = TalreZoTheme.borderDimensions.borderL,
                    color = TalreZoTheme.colorScheme.secondaryLight500
                )

                VerticalSpacer07()
            }
        }
    )
}

/**
 * fillMaxHeight lets the error layout take the full height. Closing is offered only through the
 * top bar's navigation.
 */
@Composable
internal fun ScooterServiceReviewError(onClose: () -> Unit) {
    GenericStateLayout(
        modifier = Modifier.fillMaxHeight(),
        title = stringResource(id = R.string.generic_error_message),
        description = stringResource(id = R.string.generic_error_description),
        image = ImageVector.vectorResource(id = UiToolkitR.drawable.illustration_generic_error),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onClose)
    )
}

/**
 * Only duration, cost and licensePlate are read by the content, so the other constructor arguments
 * do not affect this preview.
 */
@Preview
@Composable
fun PreviewActiveServiceReviewScreenContent() {
    TalreZoTheme {
        ScooterServiceReviewScreenContent(
            transaction = ScooterTransactionModel(
                "", "", "", "",
                duration = "12 min",
                cost = "3,50 €",
                licensePlate = "AA-00-BB",
                city = "Lisboa", category = ""
            ),
            onClose = {}
        )
    }
}

/**
 * Renders the error view in the theme with a no-op close action.
 */
@Preview
@Composable
fun PreviewActiveServiceReviewScreenError() {
    TalreZoTheme {
        ScooterServiceReviewError(onClose = {})
    }
}
