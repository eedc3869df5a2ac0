/*
 * Renders the monthly consumption screen as Compose UI driven by the state flow of
 * ConsumptionViewModel. ConsumptionScreen picks a layout per state: a centered spinner while
 * initializing, a full-screen error, or ConsumptionContent for chart data. ConsumptionContent
 * stacks a month selector, a swipeable pager of donut charts and navigation buttons in a
 * ConstraintLayout, and can overlay the chart area with a loader or an inline error. Taps on the
 * month arrows go back to the view model with the date currently shown, and the screen redraws
 * when the view model emits a new state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.getMonthFromDate
import com.dorsafen.commons.core.kotlin.locale.localePortugal
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.isNonPayingUser
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceColor
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceIcon
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceString
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.model.ConsumptionChartData
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.model.ConsumptionChartEntry
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.theme.serviceParksColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceTransportColor
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem
import com.dorsafen.talrezo.uitoolkit.ui.donutchart.DonutChart
import com.dorsafen.talrezo.uitoolkit.ui.donutchart.model.DonutChartData
import com.dorsafen.talrezo.uitoolkit.ui.donutchart.model.DonutChartEntry
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.indicator.PageIndicator
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import java.math.BigDecimal
import java.util.Date
import java.util.TimeZone

/**
 * Fixed size for every donut chart in the pager, whatever the screen width.
 */
private val chartSize = 192.dp

/**
 * Entry point for the screen. It only reads view model state and forwards month taps; the two
 * navigation callbacks are passed down untouched to ActionButtonsView. The bottom padding is
 * applied before the system-bar insets, so callers can reserve space, for example for a bottom
 * bar, on top of those insets.
 */
@Composable
fun ConsumptionScreen(
    modifier: Modifier = Modifier,
    model: ConsumptionViewModel = hiltViewModel(),
    bottomPadding: Dp = 0.dp,
    onNavigateToMovementsScreen: () -> Unit,
    onNavigateToExtractsScreen: () -> Unit,
) {
    // collectAsState starts from the flow's current value and recomposes this function on every
    // emission.
    val uiState by model.consumptionUiStateFlow.collectAsState()

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = bottomPadding)
            .windowInsetsPadding(WindowInsets.systemBars),
    ) {
        // The state is bound to a local val because Kotlin cannot smart-cast a delegated property,
        // and the ChartData branch needs the smart cast to read consumptionChartData and its
        // flags.
        when (val currentState = uiState) {
            is ConsumptionUiState.Initializing -> {
                LoaderContent(
                    modifier = Modifier.fillMaxSize()
                )
            }

            is ConsumptionUiState.ChartData -> {
                // Both month lambdas capture currentState from this composition. A tap therefore
                // sends the date that is on screen, and previousButton tells the view model which
                // direction to step.
                ConsumptionContent(
                    consumptionChartData = currentState.consumptionChartData,
                    showLoader = currentState.showLoader,
                    showError = currentState.showError,
                    userType = currentState.userType,
                    onPreviousMonthButtonClicked = {
                        model.onMonthButtonTapped(
                            previousButton = true,
                            date = currentState.consumptionChartData.date
                        )
                    },
                    onNextMonthButtonClicked = {
                        model.onMonthButtonTapped(
                            previousButton = false,
                            date = currentState.consumptionChartData.date
                        )
                    },
                    onNavigateToMovementsScreen = onNavigateToMovementsScreen,
                    onNavigateToExtractsScreen = onNavigateToExtractsScreen
                )
            }

            is ConsumptionUiState.Error -> {
                // This is the whole-screen failure. It replaces the month selector and buttons,
                // unlike ConsumptionError, which only covers the chart area inside a ChartData
                // state.
                GenericStateLayout(
                    modifier = Modifier.fillMaxHeight(),
                    title = stringResource(R.string.generic_error_message),
                    description = stringResource(R.string.generic_error_description),
                    image = ImageVector.vectorResource(UiToolkitR.drawable.illustration_generic_error),
                )
            }
        }
    }
}

/**
 * Shared spinner wrapper, used both for the Initializing state and for the in-content loading
 * overlay. Color.Unspecified is passed so that LoaderLayer is given no explicit color; the overlay
 * Column sets its own background.
 */
@Composable
internal fun LoaderContent(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center
) {
    LoaderLayer(
        modifier = modifier,
        color = Color.Unspecified,
        alignment = alignment
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Inline error drawn inside the chart overlay when ChartData reports showError. It uses the error
 * illustration with no content description and the errorTheme styling of EmptyState.
 */
@Composable
internal fun ConsumptionError(
    modifier: Modifier = Modifier
) {
    EmptyState(
        modifier = modifier,
        illustration = {
            Icon(
                imageVector = ImageVector.vectorResource(UiToolkitR.drawable.illustration_generic_error),
                contentDescription = null
            )
        },
        title = stringResource(R.string.error),
        message = stringResource(R.string.cannot_load_data),
        theme = EmptyStateTheme.errorTheme
    )
}

/**
 * Lays out the chart-data state. The pager hangs below the month selector, the action buttons are
 * pinned to the bottom, and the optional overlay spans from the pager's top edge to the buttons'
 * top edge. Because the overlay starts at the pager and not at the parent top, the month selector
 * stays visible and reachable while the chart is loading or failed.
 */
@Composable
internal fun ConsumptionContent(
    consumptionChartData: ConsumptionChartData,
    showLoader: Boolean,
    showError: Boolean,
    userType: UserType?,
    onPreviousMonthButtonClicked: () -> Unit,
    onNextMonthButtonClicked: () -> Unit,
    onNavigateToMovementsScreen: () -> Unit,
    onNavigateToExtractsScreen: () -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // References must be created before any constrainAs block, because blocks link to siblings
        // declared later, for example the pager to monthSelector and the overlay to actionButtons.
        val (monthSelector, loader, chartPager, actionButtons) = createRefs()
        val spacingLevel7 = TalreZoTheme.spacingDimensions.spacingLevel07
        val spacingLevel11 = TalreZoTheme.spacingDimensions.spacingLevel11

        // ChartPager is declared before the overlay so that the overlay, composed later, is drawn
        // over it.
        ChartPager(
            modifier = Modifier.constrainAs(chartPager) {
                top.linkTo(monthSelector.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            consumptionChartData = consumptionChartData
        )

        // Covers the chart area while loading or after a failure
        if (showLoader || showError) {
            // Both dimensions use fillToConstraints, so the overlay takes exactly the space
            // between its links. Without that it would wrap its content and leave parts of the
            // chart uncovered. The opaque background hides the chart underneath.
            Column(
                modifier = Modifier
                    .background(color = TalreZoTheme.colorScheme.background)
                    .constrainAs(loader) {
                        top.linkTo(chartPager.top)
                        bottom.linkTo(actionButtons.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // When showLoader and showError are both true, the error is shown and the spinner
                // is not.
                if (showError) {
                    ConsumptionError(
                        Modifier
                            .fillMaxSize()
                            .padding(top = spacingLevel11)
                    )
                } else {
                    LoaderContent(
                        Modifier
                            .fillMaxSize()
                            .padding(top = spacingLevel11)
                    )
                }
            }
        }

        // Only the top margin places the selector; everything else in the layout hangs off it
        // through the pager's top link.
        MonthSelectorView(
            modifier = Modifier.constrainAs(monthSelector) {
                top.linkTo(parent.top, margin = spacingLevel7)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            onPreviousMonthButtonClicked = onPreviousMonthButtonClicked,
            onNextMonthButtonClicked = onNextMonthButtonClicked,
            consumptionChartData = consumptionChartData,
            showLoader = showLoader
        )

        // Padding is applied before constrainAs, so the 50.dp bottom gap and the top spacing count
        // as part of the buttons' measured box. The overlay's bottom link to actionButtons.top
        // therefore stops above that top spacing.
        ActionButtonsView(
            modifier = Modifier
                .padding(top = spacingLevel11, bottom = 50.dp)
                .constrainAs(actionButtons) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            userType = userType,
            onNavigateToMovementsScreen = onNavigateToMovementsScreen,
            onNavigateToExtractsScreen = onNavigateToExtractsScreen
        )
    }
}

/**
 * Row of back arrow, month label and forward arrow. Each arrow is enabled only when its month flag
 * in the chart data is set and no load is running. Disabling during a load keeps a second month
 * change from being requested while one is still pending.
 */
@Composable
fun MonthSelectorView(
    modifier: Modifier,
    onPreviousMonthButtonClicked: () -> Unit,
    onNextMonthButtonClicked: () -> Unit,
    consumptionChartData: ConsumptionChartData,
    showLoader: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint follows only isPreviousMonthEnable, not showLoader. During a load the arrow is
        // disabled but can keep its dark tint.
        IconButton(
            onClick = onPreviousMonthButtonClicked,
            enabled = !showLoader && consumptionChartData.isPreviousMonthEnable
        ) {
            Icon(
                imageVector = TalreZoTheme.icons.chevronLeft.size16,
                contentDescription = null,
                tint =
                    if (consumptionChartData.isPreviousMonthEnable) TalreZoTheme.colorScheme.secondaryDark500
                    else MaterialTheme.colorScheme.secondaryLight500
            )
        }

        HorizontalSpacer04()

        // getMonthFromDate receives two patterns, "MMM yyyy" and "MMMM", and decides inside itself
        // which one applies to the date. Formatting uses the Portugal locale in the device's
        // default time zone. Java's Portuguese month names are lowercase, so
        // replaceFirstChar(titlecase) turns "março" into "Março".
        Text(
            text = consumptionChartData.date.getMonthFromDate(
                differentYearMonthFormat = "MMM yyyy",
                sameYearMonthFormat = "MMMM",
                dateTimeFormatter = DateTimeFormatter(
                    localePortugal,
                    TimeZone.getDefault()
                )
            ).replaceFirstChar { it.titlecase() },
            color = TalreZoTheme.colorScheme.secondaryDark400,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.titleExtraSmall,
        )

        HorizontalSpacer04()

        // Mirrors the back arrow: enabled needs isNextMonthEnable and no loader, while the tint
        // depends on isNextMonthEnable alone.
        IconButton(
            onClick = onNextMonthButtonClicked,
            enabled = !showLoader && consumptionChartData.isNextMonthEnable
        ) {
            Icon(
                imageVector = TalreZoTheme.icons.chevronRight.size16,
                contentDescription = null,
                tint =
                    if (consumptionChartData.isNextMonthEnable) TalreZoTheme.colorScheme.secondaryDark500
                    else MaterialTheme.colorScheme.secondaryLight500
            )
        }
    }
}

/**
 * Shows one donut chart per ConsumptionChartEntry in a horizontal pager, with the current page's
 * entity name underneath and a dot indicator. ExperimentalFoundationApi is opted in for the pager
 * APIs.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChartPager(
    modifier: Modifier,
    consumptionChartData: ConsumptionChartData,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One page per entry. An empty entries list gives zero pages, an empty label and no
        // indicator.
        val pageCount = consumptionChartData.entries.size

        // The page count is supplied as a lambda reading this composition's pageCount. When new
        // chart data arrives with a different number of entries, the pager picks up the new count
        // on recomposition.
        val pagerState = rememberPagerState(pageCount = { pageCount })
        // Label text for the current page. It is remembered across recompositions and starts empty
        // until a page matching currentPage is composed.
        var serviceName by remember { mutableStateOf("") }

        HorizontalPager(
            state = pagerState,
        ) { page ->
            // The entry is looked up by the page index, and
            // getOrNull yields null when entries is empty or the page lies past the end, so
            // nothing is drawn for that page.
            val currentChart = consumptionChartData.entries.getOrNull(page)

            currentChart?.let { entry ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = TalreZoTheme.spacingDimensions.spacingLevel09
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The chart keeps the totals and percentages from the entry but has its
                    // per-slice presentation rebuilt below.
                    val chartData = entry.data

                    // Each slice's description, color and icon come from its id through the
                    // mapToDigitalService extensions. The error string and contentRed300Color are
                    // passed as fallbacks for ids those mappers do not recognize. Any description,
                    // color or icon already in the incoming DonutChartEntry is overwritten.
                    DonutChart(
                        data = chartData.copy(
                            entries = chartData.entries.map { entry ->
                                entry.copy(
                                    description = entry.id.mapToDigitalServiceString(stringResource(R.string.error)),
                                    color = entry.id.mapToDigitalServiceColor(
                                        defaultColor = TalreZoTheme.colorScheme.contentRed300Color
                                    ),
                                    icon = entry.id.mapToDigitalServiceIcon().size24
                                )
                            }
                        ),
                        modifier = Modifier.size(chartSize)
                    )
                }

                // Label shown below the pager for the current page
                if (page == pagerState.currentPage) serviceName = currentChart.entity
            }
        }

        // Shows the entity of the current page, written by the pager content above, for example
        // "Plate no.1" when the preview is on its second page.
        Text(
            text = serviceName,
            color = TalreZoTheme.colorScheme.secondaryDark300,
            style = TalreZoTheme.typography.textRegularS
        )

        VerticalSpacer07()

        // With a single page there is nothing to swipe to, so the indicator is shown only for two
        // or more pages.
        if (pageCount > 1) {
            PageIndicator(
                selectedPage = pagerState.currentPage,
                pageCount = pageCount
            )
        }
    }
}

/**
 * Vertical list of navigation rows. The movements row is always shown. The statements row depends
 * on the user type, which may be null.
 */
@Composable
fun ActionButtonsView(
    modifier: Modifier,
    userType: UserType?,
    onNavigateToMovementsScreen: () -> Unit,
    onNavigateToExtractsScreen: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first row draws both a top and a bottom border. The row after it draws only a bottom
        // border, so the line between them comes from this row's bottom edge and is not drawn
        // twice.
        GenericButtonItem(
            modifier = Modifier
                .topBorder(
                    TalreZoTheme.borderDimensions.borderM,
                    TalreZoTheme.colorScheme.secondaryLight300
                )
                .bottomBorder(
                    TalreZoTheme.borderDimensions.borderM,
                    TalreZoTheme.colorScheme.secondaryLight300
                ),
            content = {
                Text(text = stringResource(R.string.mobility_movements))
            },
            onClickAction = onNavigateToMovementsScreen
        )

        // The statements row is skipped when isNonPayingUser() returns true for this userType.
        // That extension is defined on the nullable type, and its result for null is decided
        // there.
        if (!userType.isNonPayingUser()) {
            GenericButtonItem(
                modifier = Modifier
                    .bottomBorder(
                        TalreZoTheme.borderDimensions.borderM,
                        TalreZoTheme.colorScheme.secondaryLight300
                    ),
                content = {
                    Text(text = stringResource(R.string.statements))
                },
                onClickAction = onNavigateToExtractsScreen
            )
        }
    }
}

/**
 * Design-time preview of ConsumptionContent with fixed data and no view model or Hilt.
 */
@Preview
@Composable
private fun ConsumptionContentPreview() {
    val consumptionChartData = ConsumptionChartData(
        date = Date(),
        isNextMonthEnable = false,
        isPreviousMonthEnable = false,
        entries = listOf(
            ConsumptionChartEntry(
                entity = "Todos",
                data = DonutChartData(
                    total = BigDecimal(100.0),
                    description = "Total",
                    entries = listOf(
                        DonutChartEntry(
                            id = 2,
                            description = "Via Verde Estacionar",
                            percentage = BigDecimal(0.75),
                            entryTotal = BigDecimal(75.0),
                            color = MaterialTheme.colorScheme.serviceParksColor,
                            icon = TalreZoTheme.icons.parking.size24
                        ),
                        DonutChartEntry(
                            id = 7,
                            description = "Ferries",
                            percentage = BigDecimal(0.25),
                            entryTotal = BigDecimal(25.0),
                            color = MaterialTheme.colorScheme.serviceTransportColor,
                            icon = TalreZoTheme.icons.ferries.size24
                        )
                    )
                )
            ),
            ConsumptionChartEntry(
                entity = "Plate no.1",
                data = DonutChartData(
                    total = BigDecimal(130.0),
                    description = "Total",
                    entries = listOf(
                        DonutChartEntry(
                            id = 8,
                            description = "MC Drive",
                            percentage = BigDecimal(1.0),
                            entryTotal = BigDecimal(130.0),
                            color = MaterialTheme.colorScheme.contentYellow200Color,
                            icon = TalreZoTheme.icons.mc.size24
                        )
                    )
                )
            )
        )
    )

    // The content reads TalreZoTheme for spacing, colors, icons and typography, so the preview
    // must be wrapped in it. userType is null and both the loader and error flags are off.
    TalreZoTheme {
        Surface {
            ConsumptionContent(
                consumptionChartData = consumptionChartData,
                showLoader = false,
                showError = false,
                userType = null,
                onPreviousMonthButtonClicked = {},
                onNextMonthButtonClicked = {},
                onNavigateToMovementsScreen = {},
                onNavigateToExtractsScreen = {}
            )
        }
    }
}
