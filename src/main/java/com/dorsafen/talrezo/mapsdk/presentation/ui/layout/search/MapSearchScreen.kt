/*
 * Renders the map search screen by reading the view model's UI state and copying each Data state
 * into saveable local variables, which then drive three result groups, a loader, an error dialog
 * and a no-results row. Each keystroke goes to viewModel.performSearch, and the new state comes
 * back through mapSearchUiState. A stored location is returned to the caller directly through
 * onLocationClicked. An autocomplete result first goes through viewModel.performLookup, and only
 * its later LocationLookup state calls onLocationClicked. Focus goes to the search bar after the
 * first frame.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.kotlin.formatter.CurrencyFormatType
import com.dorsafen.commons.core.kotlin.formatter.DecimalFormatFactory
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.AutocompleteGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.location.extension.getName
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.domain.location.model.enums.SelectedSearchResultType
import com.dorsafen.talrezo.mapsdk.presentation.R
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getIconFromFeatureServiceType
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getIconFromServiceType
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getServiceColorFromFeatureServiceType
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getServiceColorFromServiceType
import com.dorsafen.talrezo.uitoolkit.extension.applyStyleOnMatch
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularM
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldL
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.CustomSearchLayout
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.CustomSearchLayoutItem
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.CustomSearchLayoutItemWithButton
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.theme.CustomSearchLayoutItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09
import com.mapbox.geojson.Point
import kotlinx.coroutines.android.awaitFrame
import timber.log.Timber

/**
 * The no-results row appears only once the typed query reaches this length: "ab" (2) shows
 * nothing, while "abc" (3) shows the row.
 */
private const val MINIMUM_SEARCH_LENGTH = 3
private const val SCREEN_TAG = "MapSearchScreen"

@Composable
fun MapSearchScreen(
    viewModel: MapSearchViewModel = hiltViewModel(),
    onFilterButtonClick: () -> Unit,
    onLocationClicked: (SelectedSearchResultModel) -> Unit,
    onClose: () -> Unit
) {
    // collectAsState recomposes the screen each time the view model emits a new state, and the
    // when block below reacts to it.
    val uiState by viewModel.mapSearchUiState.collectAsState()

    // This runs on every recomposition, so the same state can be logged more than once.
    Timber.tag(SCREEN_TAG).d("New state: $uiState")

    // The dialog both reads and writes this flag, so dismissing it sets it back to false without
    // changing error.
    val openErrorDialog = rememberSaveable { mutableStateOf(false) }

    // Focus management
    val keyboardController = LocalSoftwareKeyboardController.current
    val requester = remember { FocusRequester() }

    // This holds the text the user typed. It is used for match highlighting and the minimum-length
    // check. It is separate from searchBarQuery, which comes from the view model's Data state.
    var searchQuery by rememberSaveable { mutableStateOf("") }
    // The fields below mirror the last Data state. A Loading state only raises showLoading, so the
    // previous results stay laid out under the loader.
    var showLoading by rememberSaveable { mutableStateOf(false) }
    var serviceTypes by rememberSaveable { mutableStateOf(emptyList<ServiceTypeModel>()) }
    var hereSearchResults by rememberSaveable { mutableStateOf(emptyList<AutocompleteGeocodeModel>()) }
    var features by rememberSaveable { mutableStateOf(emptyList<LocationModel>()) }
    var searchBarPlaceholder by rememberSaveable { mutableStateOf("") }
    var searchBarQuery by rememberSaveable { mutableStateOf("") }
    var error by rememberSaveable { mutableStateOf<Throwable?>(null) }

    // Handle state changes
    val immutableState = uiState
    // This when block runs during composition, so each recomposition with a Data state copies all
    // of its fields again.
    when (immutableState) {
        is MapSearchUiState.Loading -> {
            // Loading leaves every other field alone, so results, placeholder and error keep their
            // last Data values.
            showLoading = true
        }
        is MapSearchUiState.Data -> {
            showLoading = false
            serviceTypes = immutableState.serviceTypes
            hereSearchResults = immutableState.hereSearchResults
            // The features are taken already sorted from the state, so the list keeps the view
            // model's order.
            features = immutableState.sortedFeatures
            searchBarPlaceholder = immutableState.searchBarPlaceholder.orEmpty()
            searchBarQuery = immutableState.searchBarQuery.orEmpty()
            // A Data state without an error resets this to null, and the effect below then closes
            // the dialog.
            error = immutableState.error
        }
        is MapSearchUiState.LocationLookup -> {
            // The effect is keyed on Unit, so it fires once while the state stays LocationLookup
            // across recompositions. It fires again only after another state has removed it from
            // composition.
            LaunchedEffect(Unit) {
                onLocationClicked(immutableState.selectedSearchResultModel)
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) { padding ->
        // Handle error dialog
        LaunchedEffect(error) {
            // The effect is keyed on the error instance. A new non-null error opens the dialog,
            // null closes it, and re-emitting the same instance after a dismissal does not reopen
            // it.
            openErrorDialog.value = error != null
        }
        // Tapping outside does not close it, so the user must press OK.
        CustomDialog(
            title = stringResource(R.string.generic_error_title_error),
            message = stringResource(R.string.generic_error_message_error),
            confirmButtonText = stringResource(R.string.label_ok),
            showDialog = openErrorDialog,
            dismissOnClickOutside = false
        )

        // This is true as soon as any one of the three lists has an item. It is passed to the
        // layout as hasFilledResults, next to the separate noResultsContent slot.
        val hasFilledResults = serviceTypes.isNotEmpty() ||
                features.isNotEmpty() ||
                hereSearchResults.isNotEmpty()

        CustomSearchLayout(
            modifier = Modifier
                .padding(padding),
            searchBarPlaceholder = searchBarPlaceholder,
            searchBarQuery = searchBarQuery,
            onSearchBarQueryChanged = { query ->
                searchQuery = query
                viewModel.performSearch(query)
            },
            focusRequester = requester,
            onSearchBackTapped = remember(keyboardController, onClose) {
                {
                    // Freeing focus and hiding the keyboard come before onClose, so the keyboard
                    // is dismissed before the caller leaves the screen. The lambda is remembered
                    // per keyboardController and onClose. requester is itself remembered, so it
                    // stays the same object.
                    requester.freeFocus()
                    keyboardController?.hide()
                    onClose()
                }
            },
            hasFilledResults = hasFilledResults,
            headerContent = { },
            content = {
                ServiceTypesSearchContent(serviceTypes, searchQuery, onFilterButtonClick)
                val featureClick = remember(onLocationClicked) {
                    { featureName: String, latitude: Double, longitude: Double ->
                        onLocationClicked(
                            SelectedSearchResultModel(
                                SelectedSearchResultType.LOCATION,
                                featureName.trim(),
                                latitude,
                                longitude
                            )
                        )
                    }
                }
                FeaturesSearchContent(
                    features = features,
                    query = searchQuery,
                    formatDistance = { feature -> viewModel.onFormatDistanceFromFeature(feature) },
                    onLocationClick = featureClick
                )
                HereSearchContent(
                    list = hereSearchResults,
                    query = searchQuery,
                    formatDistance = { distance -> viewModel.formatDistance(distance) },
                    onLookup = { hereLocationId, locationName ->
                        viewModel.performLookup(
                            hereLocationId,
                            locationName
                        )
                    }
                )
            },
            noResultsContent = {
                if (searchQuery.length >= MINIMUM_SEARCH_LENGTH) {
                    // A non-empty query shorter than MINIMUM_SEARCH_LENGTH gets no row. For
                    // example, with "ab" the empty results area stays blank instead of offering
                    // the map button.
                    NoResultsContent(onClose)
                }
            }
        )

        // The loader is composed after the search layout in the same Scaffold content, so it is
        // drawn on top of the results.
        if (showLoading) {
            ScreenLoading()
        }
    }

    // awaitFrame lets the first frame finish, so the FocusRequester is attached to the search bar
    // before requestFocus. Requesting focus on a requester that is not attached throws in Compose.
    LaunchedEffect(Unit) {
        awaitFrame()
        requester.requestFocus()
    }
}

@Composable
private fun ScreenLoading() {
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        alignment = Alignment.Center,
        content = ComposableSingletonsMapSearchScreenKt.loaderContent
    )
}

@Composable
private fun ServiceTypesSearchContent(
    serviceTypes: List<ServiceTypeModel>,
    query: String,
    onFilterButtonClick: () -> Unit
) {
    // The spacer is emitted even when serviceTypes is empty, so the gap at the top is always
    // there.
    VerticalSpacer09()
    // Each service type gets its own row, but every row's button calls the same
    // onFilterButtonClick. The caller is not told which type was tapped.
    serviceTypes.forEach { serviceType ->
        CustomSearchLayoutItemWithButton(
            title = serviceType.name.applyStyleOnMatch(
                query = query,
                style = TalreZoTheme.typography.textSemiBoldL.toSpanStyle()
            ),
            buttonText = stringResource(R.string.filter_button_label),
            icon = serviceType.getIconFromServiceType(),
            theme = CustomSearchLayoutItemTheme.default.copy(
                iconBackGroundColor = serviceType.getServiceColorFromServiceType()
            ),
            onButtonClick = onFilterButtonClick
        )
    }
}

@Composable
private fun FeaturesSearchContent(
    features: List<LocationModel>,
    query: String,
    formatDistance: (LocationModel) -> String,
    onLocationClick: (String, Double, Double) -> Unit
) {
    // Each item's feature must be present with a Point geometry. A null feature or a different
    // geometry type makes the cast below throw during composition.
    features.forEach { item ->
        val feature = item.feature
        val address = item.address
        val point = feature?.geometry() as Point
        val latitude = point.latitude()
        val longitude = point.longitude()
        // The title is the location's name with the query match highlighted. The description joins
        // street, postal code and city, for example "Main St, 1000-001 City". The distance text
        // comes from the view model's onFormatDistanceFromFeature.
        CustomSearchLayoutItem(
            title = item.getName().applyStyleOnMatch(
                query = query,
                style = TalreZoTheme.typography.textSemiBoldL.toSpanStyle()
            ),
            description = "${address?.street}, ${address?.postalCode} ${address?.city}".applyStyleOnMatch(
                query = query,
                style = TalreZoTheme.typography.textSemiBoldS.toSpanStyle()
            ).takeIf { it.isNotEmpty() },
            distance = formatDistance(item),
            icon = item.getIconFromFeatureServiceType(),
            theme = CustomSearchLayoutItemTheme.default.copy(
                iconBackGroundColor = TalreZoTheme.colorScheme.surface,
                iconColor = item.getServiceColorFromFeatureServiceType(),
                descriptionMaxLines = 2
            ),
            onClick = remember(onLocationClick, item, latitude, longitude) {
                { onLocationClick(item.getName().orEmpty(), latitude, longitude) }
            }
        )
    }
}

@Composable
private fun HereSearchContent(
    list: List<AutocompleteGeocodeModel>,
    query: String,
    formatDistance: (distance: Long?) -> String,
    onLookup: (hereLocationId: String, addressLabel: String) -> Unit
) {
    // Only the identifier and the address label reach onLookup, not the title. performLookup
    // resolves the coordinates, and the result arrives later as a LocationLookup state.
    list.forEach { item ->
        val hereLocationId = item.hereLocationId
        val title = item.title
        val addressLabel = item.addressLabel

        // Items missing any of hereLocationId, title or addressLabel are skipped without a row, so
        // the list can show fewer rows than it has items.
        if (hereLocationId != null && title != null && addressLabel != null) {
            // These rows all use the same pin icon, tinted with the red content color on the
            // surface background. Feature rows instead take their icon and tint from the service
            // type.
            CustomSearchLayoutItem(
                title = title.applyStyleOnMatch(
                    query = query,
                    style = TalreZoTheme.typography.textSemiBoldL.toSpanStyle()
                ),
                description = addressLabel.applyStyleOnMatch(
                    query = query,
                    style = TalreZoTheme.typography.textSemiBoldS.toSpanStyle()
                ).takeIf { it.isNotEmpty() },
                distance = formatDistance(item.distance),
                icon = TalreZoTheme.icons.pinMap.size20,
                theme = CustomSearchLayoutItemTheme.default.copy(
                    iconBackGroundColor = TalreZoTheme.colorScheme.surface,
                    iconColor = TalreZoTheme.colorScheme.contentRed200Color
                ),
                onClick = remember(onLookup, hereLocationId, addressLabel) {
                    { onLookup(hereLocationId, addressLabel) }
                }
            )
        }
    }
}

@Composable
private fun NoResultsContent(onClose: () -> Unit) {
    // The vertical padding comes from spacing level 09, and the horizontal padding comes from the
    // default padding dimension.
    val spacing = TalreZoTheme.spacingDimensions.spacingLevel09
    val padding = TalreZoTheme.paddingDimensions.default
    Row(
        modifier = Modifier.padding(
            horizontal = padding,
            vertical = spacing
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.no_suggestion_label),
            color = TalreZoTheme.colorScheme.secondaryDark300,
            style = TalreZoTheme.typography.textRegularM,
        )
        // The weighted spacer fills the space left over, which pushes the button to the end of the
        // row whatever the label's length.
        Spacer(modifier = Modifier.weight(1f))
        // The button calls onClose, the same callback the search bar's back action uses, so
        // choosing on the map simply leaves this screen.
        CustomButton(
            text = "Escolher no mapa",
            startIcon = TalreZoTheme.icons.pinMap.size20,
            onClick = onClose,
            theme = ButtonTheme.noBackgroundPrimaryM
        )
    }
}

@Preview
@Composable
private fun MapSearchScreenPreview() {
    val formatter = DecimalFormatFactory.create(
        currencyFormatType = CurrencyFormatType.NONE,
        minimumFractionDigits = 1,
        maximumFractionDigits = 1
    )
    val services = listOf(
        AutocompleteGeocodeModel(
            "1",
            "Rua Exemplo 10, 1000-001 Vila Exemplo",
            distance = 1000L
        )
    )
    TalreZoTheme { }
}
