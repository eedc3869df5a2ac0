/*
 * Shows a modal bottom sheet for discount benefits whose content follows the view model's UI
 * state: an activation offer when an update is required, an error panel, a loader, or swipeable QR
 * code cards once data arrives. The top-level composable collects that state and asks the view
 * model to load while the sheet is visible. It wraps each caller callback so that it starts hiding
 * the sheet first. In the data case, a pager and a tab row share the selected index both ways: tab
 * clicks scroll the pager, and page changes are written back to the tab index. The two QR cards
 * also share one message height so their layouts line up.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.model.BenefitType
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularS
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.qrcode.QrCodeView
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

import kotlinx.coroutines.launch

import timber.log.Timber

/*
Discount Benefits Bottom Sheet

When an update is required, the sheet offers the activation of the modality.
Once the data is loaded, the sheet shows the benefit QR codes.
 */
@Composable
fun DiscountBenefitsBottomSheet(
    viewModel: DiscountBenefitsViewModel = hiltViewModel(),
    discountBenefitsSheetState: SheetState,
    benefitType: BenefitType? = null,
    totalBenefits: Int = 0,
    onActivateModalityClicked: () -> Unit,
    onNavigateToBenefits: () -> Unit,
) {
    val uiState by viewModel.discountBenefitsUiState.collectAsState()
    // Runs on every recomposition of this function, not only when the state changes, so the same
    // state can be logged more than once.
    Timber.tag(SCREEN_TAG).w("new state: $uiState")

    // The effect is keyed on the sheet state object, which stays the same when visibility toggles.
    // It leaves composition when the sheet is hidden and re-enters when the sheet is shown, so
    // loadInformation runs once each time the sheet becomes visible.
    if (discountBenefitsSheetState.isVisible) {
        LaunchedEffect(discountBenefitsSheetState) {
            viewModel.loadInformation()
        }
    }

    // This scope is tied to the composition and runs the suspending hide() calls from the click
    // handlers below.
    val scope = rememberCoroutineScope()

    CustomBottomSheet.modal(
        scope = scope,
        sheetState = discountBenefitsSheetState,
    ) {
        // Binding the delegated state to a local lets each branch smart-cast it, for example to
        // read nif and voucherCode in the Data branch.
        when (val state = uiState) {
            is DiscountBenefitsUiState.UpdateRequired -> {
                DiscountEntryPointContent(
                    onActivate = {
                        scope.launch {
                            discountBenefitsSheetState.hide()
                        }

                        onActivateModalityClicked()
                    },
                    onNavigateToBenefits = {
                        scope.launch {
                            discountBenefitsSheetState.hide()
                        }

                        onNavigateToBenefits()
                    }
                )
            }

            is DiscountBenefitsUiState.Error -> {
                ShowLoadingError()
            }

            is DiscountBenefitsUiState.Loading -> {
                // The loader wraps an empty box that fills the available size, so nothing but the
                // loader is drawn while data is fetched.
                LoaderLayer(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Unspecified,
                ) {
                    Box(modifier = Modifier.fillMaxSize())
                }
            }

            is DiscountBenefitsUiState.Data -> {
                val nif = state.nif
                val voucherCode = state.voucherCode
                // benefitType and totalBenefits come from the caller rather than from the state;
                // they choose the starting page and the page count.
                DiscountQRBenefitsContent(
                    type = benefitType,
                    totalBenefits = totalBenefits,
                    nif = nif,
                    voucher = voucherCode,
                    onNavigateToBenefits = {
                        scope.launch {
                            discountBenefitsSheetState.hide()
                        }

                        onNavigateToBenefits()
                    }
                )
            }
        }
    }
}

/**
 * Shown when the state asks for an update: a title, an explanation and an illustration, then two
 * buttons at the bottom. The link-style button opens the benefits list, and the full-width filled
 * button triggers activation. Both callbacks arrive already wrapped to hide the sheet.
 */
@Composable
private fun DiscountEntryPointContent(
    onActivate: () -> Unit,
    onNavigateToBenefits: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = TalreZoTheme.paddingDimensions.default,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel08
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.via_verde_benefits),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleExtraSmall,
        )

        VerticalSpacer05()

        Text(
            text = stringResource(id = R.string.join_via_verde_mobility_message),
            color = TalreZoTheme.colorScheme.secondaryDark100,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.bodySmall,
        )

        VerticalSpacer08()

        Image(
            imageVector = ImageVector.vectorResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_mobile),
            contentDescription = null
        )

        // The weighted spacer takes all leftover height in the column and pushes both buttons to
        // the bottom; it can do so because the column fills the maximum size.
        Spacer(modifier = Modifier.weight(1f))

        CustomButton(
            onClick = onNavigateToBenefits,
            text = stringResource(id = R.string.see_benefits),
            theme = ButtonTheme.noBackgroundPrimaryM,
        )

        VerticalSpacer08()

        CustomButton(
            onClick = onActivate,
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.join_via_verde_mobility),
            theme = ButtonTheme.filledM,
        )
    }
}

/**
 * Shows the QR pages under a tab row, plus a link to the benefits list. It owns three pieces of
 * state: the saveable tab index, the shared message height and the pager state. The tab row reads
 * and writes the tab index and scrolls the pager, and a collector below copies pager changes back
 * into the tab index.
 */
@Composable
private fun DiscountQRBenefitsContent(
    type: BenefitType?,
    totalBenefits: Int,
    nif: String,
    voucher: String,
    onNavigateToBenefits: () -> Unit
) {
    // Starts at the first tab; the collector below then aligns it with the pager's actual page.
    val selectedTabState = rememberSaveable {
        mutableIntStateOf(FIRST_TAB)
    }

    // Tallest message height measured so far, shared by the QR code cards
    val messageHeight = remember {
        // 0.dp means no message has been measured yet, so QrCodeCard applies no fixed height until
        // a positive value arrives.
        mutableStateOf(0.dp)
    }

    // The page count lambda returns totalBenefits, so with its default of 0 the pager has no
    // pages. The starting page is the benefit type's position, or page 0 when no type is given.
    val pagerState = rememberPagerState(initialPage = type?.position ?: 0) { totalBenefits }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel08),
        horizontalAlignment = Alignment.Start
    ) {
        DiscountQRBenefitsTopContent(
            pagerState = pagerState,
            selectedTabState = selectedTabState
        )

        // This space is left at the edge of the viewport so the next page can peek in; the page
        // size below subtracts it.
        val pageThreshold = TalreZoTheme.spacingDimensions.spacingLevel08

        HorizontalPager(
            state = pagerState,
            // Pages are narrower than the viewport so the neighbouring page peeks in
            pageSize = object : PageSize {
                // toPx() uses the Density receiver, so the threshold scales with screen density,
                // and the result is truncated to whole pixels. For example, with 400 px available,
                // 24 px spacing and a threshold of 32 px, each page is 400 - 24 - 32 = 344 px
                // wide.
                override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int {
                    return availableSpace - pageSpacing - pageThreshold.toPx().toInt()
                }
            },
            pageSpacing = TalreZoTheme.spacingDimensions.spacingLevel07
        ) { page ->
            when (page) {
                // Page 0 encodes nif and shows it inserted into a formatted identifier string. It
                // has only start padding because it is the leftmost page. Page indices above 1
                // match no branch and render nothing.
                0 -> QrCodeCard(
                    modifier = Modifier
                        .padding(
                            start = TalreZoTheme.paddingDimensions.default,
                        ),
                    message = stringResource(id = R.string.benefits_qr_code_message),
                    identifier = stringResource(id = R.string.benefits_qr_code_identifier, nif),
                    code = nif,
                    messageHeight = messageHeight
                )

                // Page 1 uses the voucher both as the visible identifier and as the QR content,
                // with end padding only.
                1 -> QrCodeCard(
                    modifier = Modifier
                        .padding(
                            end = TalreZoTheme.paddingDimensions.default,
                        ),
                    message = stringResource(id = R.string.bp_benefits_qr_code_message),
                    identifier = voucher,
                    code = voucher,
                    messageHeight = messageHeight
                )
            }
        }

        // Keyed on pagerState, so one collector runs per pager. snapshotFlow emits the current
        // page first and then on every change, including swipes, so a pager opened at page 1 also
        // selects the second tab.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect {
                selectedTabState.value = it
            }
        }

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            CustomButton(
                onClick = onNavigateToBenefits,
                text = stringResource(id = R.string.see_benefits),
                theme = ButtonTheme.noBackgroundPrimaryM,
            )
        }
    }
}

/**
 * Shows instruction text above a two-tab row. A tab click sets the selected index immediately and
 * then animates the pager to that same index, so the highlight moves before the pager arrives. The
 * caller's page collector later writes the same value again.
 */
@Composable
private fun DiscountQRBenefitsTopContent(
    pagerState: PagerState,
    selectedTabState: MutableIntState
) {
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .padding(TalreZoTheme.paddingDimensions.default),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel08)
    ) {

        Text(
            text = stringResource(id = R.string.present_screen_to_partner_message),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.bodyMedium,
        )

        // The indicator position reads the shared index, so it follows both tab clicks and swipes.
        TabRow(selectedTabIndex = selectedTabState.value) {
            Tab(
                selected = selectedTabState.value == FIRST_TAB,
                onClick = {
                    selectedTabState.value = FIRST_TAB
                    scope.launch {
                        pagerState.animateScrollToPage(FIRST_TAB)
                    }
                },
                selectedContentColor = TalreZoTheme.colorScheme.secondaryDark500,
                unselectedContentColor = TalreZoTheme.colorScheme.secondaryDark100,
            ) {
                Text(text = stringResource(id = R.string.tab_first))
            }

            Tab(
                selected = selectedTabState.value == SECOND_TAG,
                onClick = {
                    selectedTabState.value = SECOND_TAG
                    scope.launch {
                        pagerState.animateScrollToPage(SECOND_TAG)
                    }
                },
                selectedContentColor = TalreZoTheme.colorScheme.secondaryDark500,
                unselectedContentColor = TalreZoTheme.colorScheme.secondaryDark100,
            ) {
                Text(text = stringResource(id = R.string.tab_second))
            }
        }
    }
}

/**
 * Renders the activation offer in the app theme with no-op callbacks.
 */
@Composable
private fun DiscountEntryPointContentPreview() {
    TalreZoTheme {
        DiscountEntryPointContent(
            onActivate = {},
            onNavigateToBenefits = {},
        )
    }
}

/**
 * Passes zero pages, so only the top content and the benefits button appear.
 */
@Composable
private fun DiscountQRBenefitsContentPreview() {
    TalreZoTheme {
        DiscountQRBenefitsContent(
            type = null,
            totalBenefits = 0,
            nif = "",
            voucher = "",
            onNavigateToBenefits = {},
        )
    }
}

/**
 * Lays out an icon and a centred label in a row with vertical padding and small spacing; the tint
 * defaults to Color.Unspecified.
 */
@Composable
private fun TabTitle(
    vector: ImageVector,
    tint: Color = Color.Unspecified,
    text: String
) {
    Row(
        modifier = Modifier
            .padding(
                vertical = TalreZoTheme.paddingDimensions.default
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            TalreZoTheme.spacingDimensions.spacingLevel03
        )
    ) {
        Icon(
            imageVector = vector,
            contentDescription = null,
            tint = tint
        )

        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.componentLabelRegularS
        )
    }
}

/**
 * Shows a card with a message, a QR code of code, and the identifier below it. Each card reports
 * its measured message height into the shared state, which only ever grows. Once that value is
 * above zero, every card fixes its message to it, so a shorter message is stretched to match the
 * taller one.
 */
@Composable
private fun QrCodeCard(
    modifier: Modifier,
    message: String,
    identifier: String,
    code: String,
    messageHeight: MutableState<Dp>
) {
    // For example, messages measuring 40.dp and 56.dp leave the shared value at 56.dp, and both
    // texts end up 56.dp tall. After that, the measured height equals the stored value, so it
    // stops growing and recomposition settles.
    val messageHeightModifier = if (messageHeight.value > 0.dp) {
        Modifier.height(messageHeight.value)
    } else {
        Modifier
    }

    Card(
        modifier = modifier,
        shape = TalreZoTheme.shapes.extraLarge,
        colors = CardDefaults.cardColors(
            containerColor = TalreZoTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = TalreZoTheme.elevations.shadowLevel2,
        )
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = TalreZoTheme.spacingDimensions.spacingLevel06,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel07
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel06)
        ) {
            Text(
                text = message,
                modifier = Modifier
                    .heightOnGloballyPositioned { dp ->
                        if (dp > messageHeight.value) {
                            messageHeight.value = dp
                        }
                    }
                    .then(messageHeightModifier),
                color = TalreZoTheme.colorScheme.secondaryDark200,
                textAlign = TextAlign.Center,
                style = TalreZoTheme.typography.bodySmall,
            )

            // The QR view takes a tenth of the available width but never less than 200.dp. For
            // example, at 320.dp available, a tenth is 32.dp, so the 200.dp minimum sets its
            // width.
            QrCodeView(
                code = code,
                modifier = Modifier
                    .fillMaxWidth(0.1f)
                    .requiredWidthIn(min = 200.dp)
            )

            Text(
                text = identifier,
                color = TalreZoTheme.colorScheme.secondaryDark400,
                textAlign = TextAlign.Center,
                style = TalreZoTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Shows the error illustration, title and message from fixed resources, styled with the toolkit's
 * error empty-state theme and vertical padding.
 */
@Composable
fun ShowLoadingError() {
    EmptyState(
        modifier = Modifier.padding(
            vertical = TalreZoTheme.paddingDimensions.default
        ),
        illustration = {
            Image(
                imageVector = ImageVector.vectorResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_error),
                contentDescription = null
            )
        },
        title = stringResource(id = R.string.error),
        message = stringResource(id = R.string.cannot_load_data),
        theme = EmptyStateTheme.errorTheme,
    )
}

/**
 * Used as the log tag for the state messages written by the sheet.
 */
private const val SCREEN_TAG = "DiscountBenefitsBottomSheet"
/**
 * Tab indices double as pager page indices: tab 0 shows page 0 (the nif code) and tab 1 shows page
 * 1 (the voucher).
 */
private const val FIRST_TAB = 0
private const val SECOND_TAG = 1
