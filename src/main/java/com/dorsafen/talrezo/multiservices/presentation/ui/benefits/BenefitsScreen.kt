/*
 * Renders the benefits tab. It shows a full-screen loader while the view model's UI state is
 * Initializing, and once the state is Data it shows a paged list of benefit media cards under a
 * header with the balance and a vouchers shortcut. BenefitsScreen collects both the state flow and
 * the paging flow from the view model, then hands the balance strings, navigation callbacks and a
 * header-reload callback down to BenefitsContent. The list's screen header measures the balance
 * block and feeds that height back through state in BenefitsContent, so the S-curve background
 * lines up with it. When the list's initial load fails, a retry state refreshes the paging data
 * and the header data together.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.multiservices.domain.benefits.model.DeprecatedBenefitEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraLarge
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.Header
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.vvFilledL
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.AppendLoadingConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.InitialLoadingConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.LazyPagingColumn
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListHeaderType
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListItemConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListItemHeaderConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.PagingLoadStates
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.mediacard.MediaCard
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.QuickAccessItem
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme.QuickAccessItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme.sizeL
import com.dorsafen.talrezo.uitoolkit.ui.scurve.SCurveLayout
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShapeMode
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer10

/**
 * Reads two separate streams from the view model: a state flow that chooses between loader and
 * content, and a paging flow of benefits. Navigation callbacks pass straight through to the
 * content. bottomPadding defaults to zero and is applied after the system bar insets.
 */
@Composable
fun BenefitsScreen(
    viewModel: BenefitsViewModel = hiltViewModel(),
    bottomPadding: Dp = 0.dp,
    onNavigateToBalance: () -> Unit,
    onNavigateToVouchers: () -> Unit,
    onNavigateToBenefitDetails: (benefitUrl: String) -> Unit
) {
    // collectAsState subscribes while this is composed, and each new emission recomposes the when
    // below.
    val uiState by viewModel.benefitsUiStateFlow.collectAsState()
    val pagingData = viewModel.benefits
    // Collected outside the when, so the paging flow is gathered from the first composition, even
    // while the loader shows. The same LazyPagingItems is then handed to the content once Data
    // arrives.
    val lazyPagingItems = pagingData.collectAsLazyPagingItems()
    // Remembered with an initial value of false and passed down as is; ScreenHeaderSection shows
    // the join header only when this is true.
    val showJoinHeader by remember { mutableStateOf(false) }

    // Padding order matters: system bar insets come first, then bottomPadding, and the scaffold's
    // own paddingValues are applied inside to the Box so content clears the top bar.
    Scaffold(
        modifier = Modifier
            .systemBarsPadding()
            .padding(bottom = bottomPadding), topBar = BenefitsScreenComposableSingletons.topBar
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
        ) {
            when (uiState) {
                BenefitsUiState.Initializing -> {
                    // Fills the whole area with an unspecified background colour while the state
                    // is still Initializing.
                    LoaderLayer(
                        Modifier.fillMaxSize(),
                        Color.Unspecified,
                        content = BenefitsScreenComposableSingletons.screenLoader
                    )
                }

                is BenefitsUiState.Data -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The explicit cast is needed because uiState is a delegated property,
                        // which Kotlin cannot smart-cast even inside this is-branch.
                        val uiStateData = uiState as BenefitsUiState.Data
                        // onGetHeaderData is remembered with viewModel as its key, so the same
                        // bound reference is reused across recompositions and replaced only if the
                        // view model instance changes.
                        BenefitsContent(
                            benefits = lazyPagingItems,
                            showJoinHeader = showJoinHeader,
                            balance = uiStateData.balance,
                            expiringBalance = uiStateData.expiringBalance,
                            onNavigateToBalance = onNavigateToBalance,
                            onNavigateToVouchers = onNavigateToVouchers,
                            onNavigateToBenefitDetails = onNavigateToBenefitDetails,
                            onGetHeaderData = remember(viewModel) { viewModel::getHeaderData }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds a titled header with a full-width join button below it, and draws a bottom border in
 * secondaryLight300 under the whole block.
 */
@Composable
fun JoinTalreZoMobilityHeader() {
    val context = LocalContext.current
    Box(
        modifier = Modifier.bottomBorder(
            strokeWidth = TalreZoTheme.borderDimensions.borderM,
            color = TalreZoTheme.colorScheme.secondaryLight300
        )
    ) {
        Column(
            modifier = Modifier.padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = TalreZoTheme.paddingDimensions.default
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // Copies the vvFilledL header theme and overrides only the icon size, using the 32
            // size of the benefits icon.
            Header(
                title = stringResource(R.string.benefits_header_title),
                theme = HeaderTheme.vvFilledL.copy(
                    iconSize = TalreZoTheme.icons.benefits.size32
                )
            )

            CustomButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = TalreZoTheme.spacingDimensions.spacingLevel07),
                text = stringResource(R.string.join),
                onClick = {},
                theme = ButtonTheme.filledM
            )
            // The spacer sits inside the bordered Box, which keeps the bottom border clear of the
            // button.
            VerticalSpacer10()
        }
    }
}

/**
 * Lays out the balance block at the start edge and the vouchers shortcut at the end edge. The
 * caller's modifier comes first in the chain, so the caller's padding and height reporting wrap
 * the whole row.
 */
@Composable
fun HeaderContent(
    modifier: Modifier,
    balance: String,
    expiringBalance: String?,
    onNavigateToBalance: () -> Unit,
    onNavigateToVouchers: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = TalreZoTheme.paddingDimensions.default),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
        ) {
            // A text-style button that leads to the balance. It overrides the noBackgroundPrimaryM
            // colours with a transparent container and primary600 content, and shows the chevron
            // as its start icon.
            CustomButton(
                text = stringResource(R.string.via_verde_balance),
                startIcon = TalreZoTheme.icons.chevronRight.size20,
                theme = ButtonTheme.noBackgroundPrimaryM.copy(
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.Unspecified,
                        contentColor = TalreZoTheme.colorScheme.primary600
                    )
                ),
                onClick = onNavigateToBalance,
            )
            BalanceContent(
                balance = balance,
                expiringBalance = expiringBalance
            )
        }
        // The weighted spacer takes all remaining width, which pushes QuickAccessItem to the end
        // edge whatever the balance text length.
        Spacer(modifier = Modifier.weight(1f))
        // The same vouchers label serves as both the visible title and the accessibility
        // description.
        QuickAccessItem(
            icon = TalreZoTheme.icons.ticket.size40,
            title = stringResource(R.string.vouchers_label),
            contentDescription = stringResource(R.string.vouchers_label),
            theme = QuickAccessItemTheme.sizeL.copy(
                iconTint = TalreZoTheme.colorScheme.secondaryDark400,
                textColor = TalreZoTheme.colorScheme.secondaryDark400,
            ),
            onClick = onNavigateToVouchers
        )
    }
}

/**
 * Emits its Texts without a layout of its own, so they stack inside the caller's Column beneath
 * the balance button.
 */
@Composable
private fun BalanceContent(
    balance: String,
    expiringBalance: String?,
) {
    Text(
        text = balance,
        color = TalreZoTheme.colorScheme.secondaryDark400,
        style = TalreZoTheme.typography.titleExtraLarge
    )

    // When expiringBalance is null, both the spacer and the red warning line are skipped.
    // Otherwise the value is formatted into the expiring_balance_benefits string.
    expiringBalance?.let {
        VerticalSpacer02()
        Text(
            text = stringResource(R.string.expiring_balance_benefits, expiringBalance),
            color = TalreZoTheme.colorScheme.contentRed300Color,
            style = TalreZoTheme.typography.bodySmall
        )
    }
}

/**
 * Hosts the paged list. The measured header height lives here rather than in the header lambda, so
 * the value survives header recompositions and resets to 0.dp only when this composable leaves
 * composition.
 */
@Composable
internal fun BenefitsContent(
    benefits: LazyPagingItems<PagingModel<DeprecatedBenefitEntity>>,
    showJoinHeader: Boolean,
    balance: String,
    expiringBalance: String?,
    onNavigateToBalance: () -> Unit,
    onNavigateToVouchers: () -> Unit,
    onNavigateToBenefitDetails: (benefitUrl: String) -> Unit,
    onGetHeaderData: () -> Unit
) {
    // Holds 0.dp until the first layout reports a height. On that first frame, the curve's top
    // offset is only half the spacing term.
    var balanceContentHeight by remember { mutableStateOf(0.dp) }

    LazyPagingColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = TalreZoTheme.colorScheme.secondaryLight100),
        screenHeader = {
            ScreenHeaderSection(
                balanceContentHeight = balanceContentHeight,
                showJoinHeader = showJoinHeader,
                balance = balance,
                expiringBalance = expiringBalance,
                onNavigateToBalance = onNavigateToBalance,
                onNavigateToVouchers = onNavigateToVouchers,
                onBalanceContentHeightChanged = { balanceContentHeight = it }
            )
        },
        headerConfiguration = ListItemHeaderConfiguration(
            type = ListHeaderType.NONE
        ),
        listItemConfiguration = ListItemConfiguration(
            items = benefits,
            loadStates = PagingLoadStates(
                refreshLoadState = benefits.loadState.refresh,
                appendLoadState = benefits.loadState.append
            ),
            itemContent = { item ->
                BenefitMediaCard(
                    entity = item,
                    onNavigateToBenefitDetails = onNavigateToBenefitDetails
                )
            }
        ),
        initialLoadingConfiguration = InitialLoadingConfiguration(BenefitsScreenComposableSingletons.initialLoadingContent) {
            ErrorStateSection(
                benefits = benefits,
                onGetHeaderData = onGetHeaderData
            )
        },
        appendLoadingConfiguration = AppendLoadingConfiguration {}
    )
}

/**
 * Shows the optional join header, then the balance header drawn over an S-curve background.
 */
@Composable
private fun ScreenHeaderSection(
    balanceContentHeight: Dp,
    showJoinHeader: Boolean,
    balance: String,
    expiringBalance: String?,
    onNavigateToBalance: () -> Unit,
    onNavigateToVouchers: () -> Unit,
    onBalanceContentHeightChanged: (Dp) -> Unit
) {
    if (showJoinHeader) {
        JoinTalreZoMobilityHeader()
        VerticalSpacer08()
    }
    Row(
        modifier = Modifier
            .padding(bottom = TalreZoTheme.spacingDimensions.spacingLevel11),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // White shows above the curve, while the curve is filled with secondaryLight100, the list
        // background colour. This makes the header blend into the list below it.
        Box(modifier = Modifier.background(color = Color.White)) {
            // The curve starts halfway down the measured balance content
            SCurveLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = (balanceContentHeight + TalreZoTheme.spacingDimensions.spacingLevel08) / 2),
                mode = SCurveShapeMode.TopEnd,
                color = TalreZoTheme.colorScheme.secondaryLight100
            )
            // Declared after the curve inside the Box, so it is drawn on top of the curve.
            HeaderContent(
                modifier = Modifier
                    .padding(top = TalreZoTheme.spacingDimensions.spacingLevel06)
                    .heightOnGloballyPositioned {
                        // Each reported height is written to state in BenefitsContent, which
                        // recomposes this section with the new curve offset. Writing an equal Dp
                        // value triggers no recomposition under mutableStateOf's default
                        // structural equality, so a stable height does not loop.
                        onBalanceContentHeightChanged(it)
                    },
                balance = balance,
                expiringBalance = expiringBalance,
                onNavigateToBalance = onNavigateToBalance,
                onNavigateToVouchers = onNavigateToVouchers,
            )
        }
    }
}

/**
 * A full error state with an illustration, title, message and a single retry button, on the list
 * background colour.
 */
@Composable
internal fun ErrorStateSection(
    benefits: LazyPagingItems<PagingModel<DeprecatedBenefitEntity>>,
    onGetHeaderData: () -> Unit
) {
    EmptyState(
        modifier = Modifier.background(TalreZoTheme.colorScheme.secondaryLight100),
        illustration = {
            Image(
                painter = painterResource(R.drawable.ic_benefits_empty_state),
                contentDescription = null
            )
        },
        title = stringResource(R.string.error),
        message = stringResource(R.string.cannot_load_data),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(R.string.try_again),
            onClick = {
                benefits.refresh()
                onGetHeaderData()
            }
        ),
        theme = EmptyStateTheme.errorTheme
    )
}

/**
 * Any null text or image field on the entity is passed to MediaCard as an empty string. A click
 * forwards benefitUrl, or an empty string when it is null.
 */
@Composable
private fun BenefitMediaCard(
    entity: DeprecatedBenefitEntity,
    onNavigateToBenefitDetails: (benefitUrl: String) -> Unit
) {
    MediaCard(
        modifier = Modifier.padding(
            start = TalreZoTheme.paddingDimensions.default,
            end = TalreZoTheme.paddingDimensions.default,
            bottom = TalreZoTheme.spacingDimensions.spacingLevel08,
        ),
        imageModifier = Modifier.height(TalreZoTheme.spacingDimensions.spacingLevel19),
        imageUrl = entity.imageUrl ?: "",
        iconUrl = entity.logoUrl ?: "",
        iconModifier = Modifier.height(TalreZoTheme.spacingDimensions.spacingLevel10),
        title = entity.lead ?: "",
        text = entity.description ?: "",
        onCardClick = { onNavigateToBenefitDetails(entity.benefitUrl ?: "") },
    )
}

/**
 * Preview wrapper that applies TalreZoTheme; its content lambda is empty, so nothing is drawn
 * inside the theme.
 */
@Preview
@Composable
private fun BenefitsContentPreview() {
    TalreZoTheme {
    }
}
