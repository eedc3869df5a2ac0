/*
 * Shows a balance summary card, a help row and a paged list of balance movements in one vertically
 * scrolling screen. BalancesScreen is the only part that touches BalancesViewModel: it turns the
 * view model's movements flow into LazyPagingItems and passes the view model's formatters down as
 * plain function references. Everything below it works only with those items and lambdas, which is
 * what lets the previews render with Double::toString and Date::toString. BalancesContent measures
 * the top bar and the summary block into state and sizes the list area to the remaining screen
 * height, so the lazy list can live inside the scrolling column.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.balances

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.dorsafen.commons.core.presentation.compose.modifiers.endBorder
import com.dorsafen.talrezo.multiservices.domain.balances.model.BalanceModel
import com.dorsafen.talrezo.multiservices.domain.balances.model.BalanceType
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularS
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.short
import com.dorsafen.talrezo.uitoolkit.ui.label.Label
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.LabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.criticalPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.successPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.AppendLoadingConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.InitialLoadingConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.LazyPagingColumn
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListItemConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListItemHeaderConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.PagingLoadStates
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.SwipeRefreshConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import java.util.Date

/**
 * Entry composable that wires the view model into BalancesContent; bottomBarHeight is applied here
 * as bottom padding and passed on again so the list height can subtract it.
 */
@Composable
fun BalancesScreen(
    modifier: Modifier = Modifier,
    model: BalancesViewModel = hiltViewModel(),
    bottomBarHeight: Dp = 0.dp,
    onCloseScreen: () -> Unit
) {
    val state by model.balancesUiState.collectAsState()
    // collectAsLazyPagingItems collects the view model's paging flow and exposes item count and
    // load states, which drive the choice between the empty state and the list further down.
    val pagingItems = model.movements.collectAsLazyPagingItems()

    // The Surface fills the screen, minus the bottom bar and the system bar insets, so content is
    // not drawn under them.
    Surface(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = bottomBarHeight)
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        // Formatting is passed as bound function references, so BalancesContent and its children
        // never need the view model itself.
        BalancesContent(
            bottomBarHeight = bottomBarHeight,
            items = pagingItems,
            onFormatDate = model::formatDate,
            onFormatAmount = model::formatAmount,
            onCloseScreen = onCloseScreen,
        )
    }
}

/**
 * The lint suppression covers reading screenHeightDp from LocalConfiguration below, which is used
 * as the base for the list height calculation.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
internal fun BalancesContent(
    bottomBarHeight: Dp,
    items: LazyPagingItems<PagingModel<BalanceModel>>,
    onFormatDate: (Date) -> String,
    onFormatAmount: (Double) -> String,
    onCloseScreen: () -> Unit
) {
    // Height of the status bar inset in Dp, taken from the top of its padding values and
    // subtracted when sizing the list.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // Screen height in Dp from the current configuration; a configuration change recomposes with
    // the new value.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // Both heights start at 0.dp and are overwritten by layout callbacks after the first measure;
    // each write triggers a recomposition that recomputes the list height.
    var contentHeight: Dp by remember { mutableStateOf(0.dp) }
    var topNavigationBarHeight: Dp by remember { mutableStateOf(0.dp) }

    // Height left for the movements list below the balance card
    val requiredHeight = screenHeight - statusBarHeight -
            topNavigationBarHeight - contentHeight - bottomBarHeight

    // The top bar reports its measured Dp into topNavigationBarHeight, so its height is known for
    // the list sizing instead of being hard-coded.
    Scaffold(
        topBar = {
            TopNavigationBar(
                modifier = Modifier
                    .heightOnGloballyPositioned { topNavigationBarHeight = it },
                title = stringResource(R.string.via_verde_balance),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onCloseScreen,
                colors = TopNavigationBarColors.secondaryDark500Colors
            )
        }
    ) { paddingValues ->
        Surface(modifier = Modifier.padding(paddingValues)) {
            // The outer column scrolls, which gives its children an unbounded maximum height; this
            // is why the list area below needs an explicit height.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                // Card, help row and divider are wrapped in one column so their combined height is
                // reported as a single contentHeight value.
                Column(
                    modifier = Modifier.heightOnGloballyPositioned {
                        contentHeight = it
                    }
                ) {
                    BalanceContent(
                        onFormatDate = onFormatDate,
                        onFormatAmount = onFormatAmount
                    )

                    TalreZoBalanceHelpButton()

                    HorizontalDivider()
                }

                // The fixed height bounds the list inside the scrolling column. Example: screen
                // 800dp, status bar 24dp, top bar 56dp, content 300dp, bottom bar 80dp gives 800 -
                // 24 - 56 - 300 - 80 = 340dp. On the first frame both measured heights are still
                // 0dp, so the box starts at 696dp and shrinks once they arrive.
                Box(modifier = Modifier.height(requiredHeight)) {
                    // The empty state appears only when refresh is not Loading and there are no
                    // items; while the first load runs the list is shown so its initial loading
                    // indicator is visible, and a failed refresh with zero items also lands on the
                    // empty state.
                    if (items.loadState.refresh != LoadState.Loading && items.itemCount == 0) {
                        ShowMovementsEmptyState()
                    } else {
                        PagingList(
                            items = items,
                            onFormatDate = onFormatDate,
                            onFormatAmount = onFormatAmount
                        )
                    }
                }
            }
        }
    }
}

/**
 * Elevated rounded card that stacks the two balance sections vertically; both formatters are
 * passed through so each section formats its own values.
 */
@Composable
fun BalanceContent(
    onFormatDate: (Date) -> String,
    onFormatAmount: (Double) -> String,
) {
    Card(
        modifier = Modifier.padding(
            start = TalreZoTheme.paddingDimensions.default,
            top = TalreZoTheme.spacingDimensions.spacingLevel07,
            end = TalreZoTheme.paddingDimensions.default,
            bottom = TalreZoTheme.spacingDimensions.spacingLevel04
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = TalreZoTheme.elevations.shadowLevel1
        ),
        shape = RoundedCornerShape(TalreZoTheme.cornerRadiusDimensions.cornerRadiusM),
        colors = CardDefaults.cardColors(
            containerColor = TalreZoTheme.colorScheme.surface
        )
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BalanceTopContent(onFormatAmount = onFormatAmount)
            BalanceBottomContent(
                onFormatDate = onFormatDate,
                onFormatAmount = onFormatAmount
            )
        }
    }
}

/**
 * Top section on a light background: a row of two equal-weight columns, each with a caption above
 * a large formatted amount.
 */
@Composable
private fun BalanceTopContent(onFormatAmount: (Double) -> String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = TalreZoTheme.colorScheme.secondaryLight100)
            .padding(TalreZoTheme.paddingDimensions.default),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            space = TalreZoTheme.spacingDimensions.spacingLevel07
        )
    ) {
        // weight(1f) on both columns splits the width left after spacing into two equal halves;
        // the end border on this first column draws the vertical separator between them.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .endBorder(
                    strokeWidth = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight500
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.current_balance),
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.bodyMedium,
            )

            Text(
                modifier = Modifier.padding(
                    top = TalreZoTheme.spacingDimensions.spacingLevel02
                ),
                text = onFormatAmount(3.0),
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.titleLarge
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.already_won),
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.bodyMedium
            )

            Text(
                modifier = Modifier.padding(
                    top = TalreZoTheme.spacingDimensions.spacingLevel02
                ),
                text = onFormatAmount(7.5),
                color = TalreZoTheme.colorScheme.primary600,
                style = TalreZoTheme.typography.titleLarge
            )
        }
    }
}

/**
 * Bottom card row with expiry text on the left and an amount on the right; the text takes the
 * remaining width through its weight, so the amount keeps its natural size.
 */
@Composable
fun BalanceBottomContent(
    onFormatDate: (Date) -> String,
    onFormatAmount: (Double) -> String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(TalreZoTheme.paddingDimensions.default),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            space = TalreZoTheme.paddingDimensions.default
        )
    ) {
        // stringResource fills the resource's format argument with the date produced by
        // onFormatDate.
        Text(
            modifier = Modifier.weight(
                weight = 1f
            ),
            text = stringResource(R.string.expires_at, onFormatDate(Date())),
            color = TalreZoTheme.colorScheme.secondaryDark100,
            style = TalreZoTheme.typography.bodyMedium
        )

        Text(
            text = onFormatAmount(1.5),
            color = TalreZoTheme.colorScheme.contentRed300Color,
            style = TalreZoTheme.typography.titleMedium,
        )
    }
}

/**
 * Full-width row with the help text and a chevron; SpaceBetween pushes the chevron to the far end.
 */
@Composable
internal fun TalreZoBalanceHelpButton() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = {})
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel08
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(R.string.how_does_via_verde_balance_work),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.bodyLarge
        )

        // contentDescription is null, so accessibility services treat the chevron as decorative
        // and read only the text.
        Icon(
            imageVector = TalreZoTheme.icons.chevronRight.size16,
            contentDescription = null,
        )
    }
}

/**
 * Empty state for the movements area; the short theme is copied with smaller title and message
 * text styles.
 */
@Composable
internal fun ShowMovementsEmptyState() {
    EmptyState(
        modifier = Modifier.padding(
            top = TalreZoTheme.spacingDimensions.spacingLevel07
        ),
        title = stringResource(R.string.no_movements_message),
        message = stringResource(R.string.balance_empty_state_message),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(R.string.balance_empty_state_button),
            onClick = {}
        ),
        theme = EmptyStateTheme.short.copy(
            titleTextStyle = TalreZoTheme.typography.titleExtraSmall,
            messageTextStyle = TalreZoTheme.typography.bodySmall,
        )
    )
}

/**
 * Wraps the uitoolkit LazyPagingColumn; the refresh and append load states are read from the
 * paging items and passed in so the column can show its loading slots.
 */
@Composable
internal fun PagingList(
    items: LazyPagingItems<PagingModel<BalanceModel>>,
    onFormatDate: (Date) -> String,
    onFormatAmount: (Double) -> String,
) {
    // fillMaxSize fills the fixed-height box from BalancesContent, which keeps the lazy list
    // bounded inside the scrolling parent.
    LazyPagingColumn(
        modifier = Modifier.fillMaxSize(),
        headerConfiguration = ListItemHeaderConfiguration { header ->
            Text(text = header)
        },
        listItemConfiguration = ListItemConfiguration(
            items = items,
            loadStates = PagingLoadStates(
                refreshLoadState = items.loadState.refresh,
                appendLoadState = items.loadState.append
            ),
            itemContent = {
                BalanceListItem(
                    model = it,
                    onFormatDate = onFormatDate,
                    onFormatAmount = onFormatAmount
                )
            },
        ),
        swipeRefreshConfiguration = SwipeRefreshConfiguration(
            onRefresh = { items.refresh() }
        ) {
            // Indicator used by the swipe-refresh configuration, whose onRefresh calls
            // items.refresh() to start a new refresh load.
            CircularProgressIndicator()
        },
        initialLoadingConfiguration = InitialLoadingConfiguration {
            // Indicator for the initial load, while refresh is Loading and the box shows this list
            // rather than the empty state.
            CircularProgressIndicator()
        },
        appendLoadingConfiguration = AppendLoadingConfiguration {
            // Indicator for loading the next page, driven by the append load state passed above.
            CircularProgressIndicator()
        }
    )
}

/**
 * One movement row: name, description and formatted date on the left, and a signed, colored amount
 * label on the right.
 */
@Composable
internal fun BalanceListItem(
    model: BalanceModel,
    onFormatDate: (Date) -> String,
    onFormatAmount: (Double) -> String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            space = TalreZoTheme.paddingDimensions.default
        )
    ) {
        Column(
            modifier = Modifier.weight(
                weight = 1f
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = TalreZoTheme.spacingDimensions.spacingLevel01
            ),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = model.name,
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.bodyLarge
            )

            Text(
                text = model.description,
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.bodySmall,
            )

            Text(
                text = onFormatDate(model.date),
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.bodySmall,
            )
        }

        // Debits are negated before formatting and credits are formatted as they are, e.g. a 0.38
        // debit is passed to the formatter as -0.38. As a when expression it must cover every
        // BalanceType, so a new type fails to compile until both whens handle it.
        val amountValue = when (model.type) {
            BalanceType.DEBIT -> onFormatAmount((model.amount * -1))
            BalanceType.CREDIT -> onFormatAmount(model.amount)
        }

        // Both themes keep the same text color and typography; only the base theme differs,
        // critical for debits and success for credits.
        val theme: LabelTheme = when (model.type) {
            BalanceType.DEBIT -> LabelTheme.criticalPrimaryM.copy(
                textColor = TalreZoTheme.colorScheme.secondaryDark500,
                typography = TalreZoTheme.typography.componentLabelRegularS
            )

            BalanceType.CREDIT -> LabelTheme.successPrimaryM.copy(
                textColor = TalreZoTheme.colorScheme.secondaryDark500,
                typography = TalreZoTheme.typography.componentLabelRegularS
            )
        }

        // The label shows the signed amount string from above, styled by the theme chosen for the
        // same type.
        Label(
            text = amountValue,
            theme = theme
        )
    }
}

/**
 * Preview with plain toString formatters, so the card renders without a view model or Hilt.
 */
@Preview
@Composable
@Suppress("Unused")
private fun BalanceContentPreview() {
    TalreZoTheme {
        BalanceContent(
            onFormatAmount = Double::toString,
            onFormatDate = Date::toString
        )
    }
}

/**
 * Previews a DEBIT row; with Double::toString the label text is "-0.38", showing the debit sign
 * handling.
 */
@Preview
@Composable
@Suppress("Unused")
private fun BalanceListItemPreview() {
    TalreZoTheme {
        BalanceListItem(
            model = BalanceModel("1", "Portagens", "Oeiras I - Pagamento", 0.38, Date(), BalanceType.DEBIT),
            onFormatAmount = Double::toString,
            onFormatDate = Date::toString
        )
    }
}
