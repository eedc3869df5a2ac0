/*
 * Renders the review step of a card load flow as a Compose screen driven by state. ReviewScreen
 * collects ReviewViewModel's reviewUiState and branches on it. Initializing shows a transparent
 * loader and asks the model to load data. Data passes the product name, optional period and
 * information items to ReviewScreenContent. Error shows a generic error layout: closing it resets
 * the error state, and its button opens contacts. ReviewScreenContent holds no state of its own,
 * so the preview at the end can render it from fixed values.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.load.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.talrezo.tipsdk.models.request.data.AttributeModel
import com.dorsafen.talrezo.transportssdk.presentation.R
import com.dorsafen.talrezo.transportssdk.presentation.ui.informationitem.InformationItemsBuilder
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.theme.serviceTransportColor
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.transportsFilledL
import com.dorsafen.talrezo.uitoolkit.ui.layout.review.ReviewLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.review.theme.ReviewLayoutTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

import timber.log.Timber

/**
 * Timber tag used for the state-change log in ReviewScreen.
 */
private const val SCREEN_TAG = "ReviewScreen"

@Composable
fun ReviewScreen(
    model: ReviewViewModel = hiltViewModel(),
    onNavigateToContacts: () -> Unit,
    onClose: () -> Unit
) {
    // The by delegate reads the latest value of the collected flow, and each new value recomposes
    // this function.
    val state by model.reviewUiState.collectAsState()

    // Logs the simple class name of the current state at warning level on each composition, for
    // example "New State: Data".
    Timber.tag(SCREEN_TAG).w("New State: ${state::class.java.simpleName}")

    // Copying the delegated value into a local val is what lets each branch smart-cast it to Data
    // or Error.
    when (val uiState = state) {
        is ReviewUiState.Data -> {
            // A missing product response becomes an empty name through orEmpty, while a missing
            // load response leaves period null, which hides the period line in
            // ReviewScreenContent.
            ReviewScreenContent(
                productName = uiState.loadCardProcessEntity.messProductResponse?.name.orEmpty(),
                period = uiState.loadCardProcessEntity.messLoadResponse?.period,
                informationItems = uiState.informationItems,
                onClose = onClose
            )
        }

        is ReviewUiState.Error -> {
            // The top bar close action is wired to resetErrorState, while the single button goes
            // to contacts.
            ShowGenericError(
                onNavigateToContacts = onNavigateToContacts,
                onResetState = model::resetErrorState
            )
        }

        // Initializing is matched as an object, so it has no fields to read.
        ReviewUiState.Initializing -> {
            LoaderLayer(Modifier.fillMaxSize(), Color.Transparent) {}
            // loadData is invoked directly from composition each time this branch is composed, and
            // the loader stays up until the model emits another state.
            model.loadData()
        }
    }
}

@Composable
fun ReviewScreenContent(
    productName: String,
    period: String?,
    informationItems: List<AttributeModel>,
    onClose: () -> Unit
) {
    // The layout is tinted with the transport service color and bus icon, and the filled header
    // theme is copied only to force a 32-size bus icon; the trailing empty lambda supplies no
    // extra content.
    ReviewLayout(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        theme = ReviewLayoutTheme(
            color = TalreZoTheme.colorScheme.serviceTransportColor,
            icon = TalreZoTheme.icons.bus
        ),
        headerTheme = HeaderTheme
            .transportsFilledL
            .copy(iconSize = TalreZoTheme.icons.bus.size32),
        title = stringResource(id = R.string.transports_review_screen_title),
        statusText = stringResource(id = R.string.transports_review_screen_finished_label),
        onCloseAction = onClose,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                VerticalSpacer03()

                // SpaceEvenly spreads the information items across the full width, and Top
                // alignment lines up items of different heights along their top edge.
                Row(
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // With showImage false the builder renders the attributes without their
                    // images; an empty list leaves this row blank.
                    InformationItemsBuilder(
                        items = informationItems,
                        showImage = false
                    )
                }

                VerticalSpacer04()

                // A short divider separates the information items from the product details below.
                DividerSmall()

                VerticalSpacer08()

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = productName,
                        color = TalreZoTheme.colorScheme.secondaryDark100,
                        textAlign = TextAlign.Center,
                        style = TalreZoTheme.typography.textRegularS,
                    )

                    // Only when a period exists is a small spacer added and the period inserted
                    // into the label string; with null, the product name is followed directly by
                    // the larger spacer.
                    period?.let {
                        VerticalSpacer02()

                        Text(
                            text = stringResource(id = R.string.review_period_label, it),
                            color = TalreZoTheme.colorScheme.secondaryDark100,
                            style = TalreZoTheme.typography.textRegularS,
                        )
                    }

                    VerticalSpacer04()

                    // Tint Unspecified keeps the vector's own colors, and the null description
                    // marks the icon as decorative for accessibility.
                    Icon(
                        imageVector = TalreZoTheme.icons.andanteFull.size40,
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
            }
        }
    ) {}
}

@Composable
private fun DividerSmall(modifier: Modifier = Modifier) {
    // The width is fixed to a spacing token instead of filling the row, so the divider stays short
    // and centered by its parent Column.
    HorizontalDivider(
        modifier = modifier.width(TalreZoTheme.spacingDimensions.spacingLevel05),
        thickness = TalreZoTheme.borderDimensions.borderL,
        color = TalreZoTheme.colorScheme.secondaryLight500
    )
}

@Composable
private fun ShowGenericError(onNavigateToContacts: () -> Unit, onResetState: () -> Unit) {
    // The illustration comes from the uitoolkit module's resources, while the texts come from this
    // module's strings.
    GenericStateLayout(
        modifier = Modifier.fillMaxSize(),
        image = ImageVector.vectorResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error),
        title = stringResource(id = R.string.transports_generic_error_title),
        description = stringResource(id = R.string.transports_generic_error_description),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onResetState),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(id = R.string.label_contacts),
            onClick = onNavigateToContacts
        ),
    )
}

/**
 * Renders the content in light and dark themes; the empty item list previews the layout with no
 * information items.
 */
@PreviewLightDark
@Composable
private fun PreviewReviewScreen() = Surface {
    ReviewScreenContent(
        productName = "Passe 4-18",
        period = "1 de julho de 2021 - 30 de junho de 2022",
        informationItems = emptyList(),
        onClose = {})
}
