/*
 * Shows an SOS help screen. It renders a loader, an error state with retry, or the guidance
 * content, depending on the state emitted by SOSViewModel. Data states feed two remembered values,
 * the phone number and a Mapbox Point. These flow into the bottom bar, which shows the coordinates
 * and a button that dials the number. The guidance content stacks a title, a four-page illustrated
 * pager and a bulleted info box. The pager measures its images so that every page is shown at the
 * height of the tallest one.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.sos

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.callPhone
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.map.sos.model.ImagePage
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.headerSemiBoldS
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.indicator.PageIndicator
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import com.mapbox.geojson.Point
import timber.log.Timber

/**
 * Timber tag used for the debug log of each composed state.
 */
private const val SCREEN_TAG = "SOSScreen"
@Composable
fun SOSScreen(
    modifier: Modifier = Modifier,
    model: SOSViewModel = hiltViewModel(),
    onBackClick: () -> Unit
) {
    // Reading .value inside composition subscribes SOSScreen to the flow, so each new emission
    // recomposes the whole screen.
    val state = model.sosUiStateFlow.collectAsState().value

    // Runs on every recomposition of SOSScreen, not only on new emissions, so the same state can
    // be logged more than once.
    Timber.tag(SCREEN_TAG).d("New state: $state")

    // Both values survive recomposition; they are written only from the Data branch and read by
    // BottomSection.
    var phoneNumber by remember { mutableStateOf<String?>(null) }
    // Keeps the last complete coordinate pair, so a later Data state with a missing longitude or
    // latitude leaves the previous point shown.
    var myCoordinates by remember { mutableStateOf<Point?>(null) }

    when (state) {
        is SOSUiState.Initializing -> LoaderLayer(
            modifier = Modifier.fillMaxSize()
        ) {}

        is SOSUiState.Error -> SOSErrorContent(
            onRetry = model::getCustomerSupportInformation
        )

        is SOSUiState.Data -> {
            // Unlike the coordinates, the phone number always follows the latest Data state,
            // including a null value that disables dialing.
            phoneNumber = state.phoneNumber
            // Coordinates are only updated when both values are known
            if (state.longitude != null && state.latitude != null) {
                // Point.fromLngLat takes longitude first, so longitude 2.35 and latitude 48.85
                // give point.longitude() == 2.35 and point.latitude() == 48.85.
                myCoordinates = Point.fromLngLat(state.longitude, state.latitude)
            }

            // Only the Data branch gets the top bar and bottom bar; the loader and error states
            // fill the whole screen without navigation.
            Scaffold(
                modifier = Modifier.background(TalreZoTheme.colorScheme.background),
                topBar = {
                    TopNavigationBar(
                        title = stringResource(R.string.sos_title),
                        theme = TopNavigationBarTheme.back,
                        onNavigationIconClicked = onBackClick
                    )
                },
                bottomBar = {
                    BottomSection(point = myCoordinates, phoneNumber = phoneNumber)
                },
                content = { paddingValues ->
                    SOSContent(
                        modifier = modifier
                            .fillMaxSize()
                            .padding(
                                top = paddingValues.calculateTopPadding(),
                                bottom = paddingValues.calculateBottomPadding()
                            )
                            .verticalScroll(rememberScrollState())
                    )
                }
            )
        }
    }
}

@Composable
private fun SOSErrorContent(
    onRetry: () -> Unit
) {
    // Full-screen empty state whose single button re-runs the support information request.
    EmptyState(
        modifier = Modifier.fillMaxSize(),
        illustration = {
            Image(
                imageVector = TalreZoTheme.icons.noWifi.fillSecondary,
                contentDescription = null
            )
        },
        title = stringResource(R.string.error),
        message = stringResource(R.string.cannot_load_data),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(R.string.try_again),
            onClick = onRetry
        ),
        theme = EmptyStateTheme.errorTheme
    )
}

@Composable
internal fun SOSContent(
    modifier: Modifier = Modifier
) {
    // The outer top padding and the spacing between children use the same level, so the title,
    // slider and info box are evenly spaced.
    Column(
        modifier = modifier.padding(
            top = TalreZoTheme.spacingDimensions.spacingLevel07
        ),
        verticalArrangement = Arrangement.spacedBy(
            TalreZoTheme.spacingDimensions.spacingLevel07
        ),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(
                horizontal = TalreZoTheme.spacingDimensions.spacingLevel10
            ),
            text = stringResource(R.string.sos_what_to_do_title),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleExtraSmall,
            textAlign = TextAlign.Center
        )

        ImageSlider()

        InfoBox()
    }
}

@Composable
fun ImageSlider() {
    // Rebuilt on every composition of ImageSlider. List order sets the pager order and the number
    // of dots in the indicator.
    val imagePages = listOf(
        ImagePage(
            painter = painterResource(UiToolkitR.drawable.illustration_sos_what_to_do_first_step),
            description = stringResource(R.string.sos_what_to_do_first_step)
        ),
        ImagePage(
            painter = painterResource(UiToolkitR.drawable.illustration_sos_what_to_do_second_step),
            description = stringResource(R.string.sos_what_to_do_second_step)
        ),
        ImagePage(
            painter = painterResource(UiToolkitR.drawable.illustration_sos_what_to_do_third_step),
            description = stringResource(R.string.sos_what_to_do_third_step)
        ),
        ImagePage(
            painter = painterResource(UiToolkitR.drawable.illustration_sos_what_to_do_fourth_step),
            description = stringResource(R.string.sos_what_to_do_fourth_step)
        )
    )

    // The page count is read through a lambda, so it equals the list size, which is four.
    val pagerState = rememberPagerState(pageCount = { imagePages.size })
    // Zero means not yet measured. After measuring, it only grows, so it holds the tallest image
    // height reported so far.
    var imageHeight by remember { mutableStateOf(0.dp) }

    // No fixed height is applied until a measurement exists. After that, every image is forced to
    // the tallest height. For example, if pages report 180dp and 220dp, imageHeight becomes 220dp
    // and all descriptions start at the same offset.
    val heightModifier = if (imageHeight > 0.dp) {
        Modifier.height(imageHeight)
    } else {
        Modifier
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Setting beyondViewportPageCount to the full list size composes every page up front. Each
        // image can then report its height before the user swipes, so pages do not jump in size.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = imagePages.size
        ) { page ->
            val imagePage = imagePages[page]
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Image(
                    modifier = Modifier
                        .heightOnGloballyPositioned { height ->
                            if (height > imageHeight) imageHeight = height
                        }
                        .then(heightModifier),
                    painter = imagePage.painter,
                    contentDescription = null
                )

                // Fixed gap between each illustration and its description.
                VerticalSpacer07()

                Text(
                    text = imagePage.description,
                    modifier = Modifier.padding(
                        horizontal = TalreZoTheme.paddingDimensions.default
                    ),
                    color = TalreZoTheme.colorScheme.secondaryDark400,
                    style = TalreZoTheme.typography.textRegularS,
                    textAlign = TextAlign.Center
                )
            }
        }

        VerticalSpacer06()

        // Follows pagerState.currentPage, so the highlighted dot changes as the user swipes.
        PageIndicator(
            selectedPage = pagerState.currentPage,
            pageCount = imagePages.size
        )
    }
}

@Composable
private fun InfoBox() {
    // Rounded, tinted card inset by the default padding on both sides.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalreZoTheme.paddingDimensions.default),
        shape = RoundedCornerShape(
            TalreZoTheme.cornerRadiusDimensions.cornerRadiusM
        ),
        color = TalreZoTheme.colorScheme.secondaryLight100
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = TalreZoTheme.spacingDimensions.spacingLevel05,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel03
            ),
            verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel03)
        ) {
            Text(
                text = stringResource(R.string.do_not_move_away_from_the_platform),
                color = TalreZoTheme.colorScheme.secondaryDark300,
                style = TalreZoTheme.typography.headerSemiBoldS
            )

            // The three message strings are rendered in this order as bullet lines.
            InfoBoxItem(
                list = listOf(
                    stringResource(R.string.sos_box_message_content_01),
                    stringResource(R.string.sos_box_message_content_02),
                    stringResource(R.string.sos_box_message_content_03)
                )
            )
        }
    }
}

@Composable
internal fun InfoBoxItem(
    list: List<String>
) {
    // Each string becomes its own Text with a bullet prefix. An empty list renders nothing.
    list.forEach {
        Text(
            text = "• $it",
            color = TalreZoTheme.colorScheme.secondaryDark300,
            style = TalreZoTheme.typography.textRegularS
        )
    }
}

@Composable
internal fun BottomSection(
    point: Point?,
    phoneNumber: String?
) {
    // The context is captured during composition so the click lambda can start the phone call.
    val context = LocalContext.current

    Row(
        modifier = Modifier.padding(
            all = TalreZoTheme.paddingDimensions.default
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Without a point the coordinate block is skipped, and the weighted button takes the whole
        // row width.
        if (point != null) {
            // With both children weighted 1f, the coordinates and the button split the row width
            // equally.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    imageVector = TalreZoTheme.icons.pinMap.size32,
                    contentDescription = null
                )

                HorizontalSpacer02()

                Column {
                    Text(
                        text = stringResource(R.string.sos_lat, point.latitude()),
                        color = TalreZoTheme.colorScheme.secondaryDark400,
                        style = TalreZoTheme.typography.textSemiBoldS
                    )

                    Text(
                        text = stringResource(R.string.sos_long, point.longitude()),
                        color = TalreZoTheme.colorScheme.secondaryDark400,
                        style = TalreZoTheme.typography.textSemiBoldS
                    )
                }
            }
        }

        CustomButton(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.sos_request_assistance),
            theme = ButtonTheme.filledM,
            onClick = {
                phoneNumber?.let {
                    context.callPhone(
                        phoneNumber = it,
                        onApplicationNotFound = {
                            Timber.e(
                                Throwable(
                                    "callPhone | onApplicationNotFound: phoneNumber = $phoneNumber"
                                )
                            )
                        }
                    )
                }
            }
        )
    }
}

/**
 * Renders only SOSContent inside the theme, so the preview needs no ViewModel, state or bottom
 * bar.
 */
@Preview(
    device = Devices.NEXUS_5,
    showSystemUi = true,
    showBackground = true
)
@Composable
private fun SOSScreenPreview() {
    TalreZoTheme {
        SOSContent(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        )
    }
}
