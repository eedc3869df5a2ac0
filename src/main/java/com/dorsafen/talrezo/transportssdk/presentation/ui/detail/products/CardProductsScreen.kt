/*
 * Shows a card-load flow driven by `CardProductsViewModel`'s UI state: first a product list, then
 * attribute selection, then a confirmation bottom sheet, with error and loader layers on top.
 * `CardProductsScreen` collects the state and turns the active variant into local flags and data.
 * One layout pass then draws whatever those flags select. User actions go back to the view model,
 * which emits a new state and causes recomposition. The confirmation sheet is expanded when the
 * state enters `ProductSelectionConfirmation`, and hiding it is reported back through
 * `confirmClosed`. Error states return before the main layout, so they replace the whole screen.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeSettingResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessValueFieldResponse
import com.dorsafen.talrezo.transportssdk.presentation.R
import com.dorsafen.talrezo.transportssdk.presentation.ui.detail.bottomsheet.ConfirmCardLoadBottomSheet
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.bottomsheet.CustomBottomSheetDropdown
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.bottomsheet.item.SelectableItem
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.bottomsheet.theme.CustomBottomSheetDropdownTheme
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.bottomsheet.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Tag for the Timber log line written on recomposition of the screen.
 */
private const val SCREEN_TAG = "CardProductsScreen"

/**
 * Entry point of the flow. `onLoadConfirmClicked` receives the id of the read card once the user
 * confirms in the bottom sheet, and `onClose` leaves the flow.
 */
@Composable
fun CardProductsScreen(
    viewModel: CardProductsViewModel = hiltViewModel(),
    onNavigateToContacts: () -> Unit,
    onLoadConfirmClicked: (cardId: String) -> Unit,
    onClose: () -> Unit
) {

    val state = viewModel.cardProductsUiState.collectAsState()
    // This runs on every recomposition of this function, not only when the state object changes,
    // so the same class name can be logged repeatedly.
    Timber.tag(SCREEN_TAG).w("New State: ${state.value.javaClass.simpleName}")

    val openConfirmationBottomSheet = rememberModalBottomSheetState()

    // Keyed on the sheet value, so the effect restarts whenever it changes. `snapshotFlow` emits
    // the current value first, so `confirmClosed` also runs when the screen first composes,
    // because the sheet starts Hidden.
    LaunchedEffect(key1 = openConfirmationBottomSheet.currentValue) {
        snapshotFlow { openConfirmationBottomSheet.currentValue }
            .distinctUntilChanged()
            .collect { sheetValue ->
                if (sheetValue == SheetValue.Hidden) viewModel.confirmClosed()
            }
    }

    // Plain locals, not remembered: they are recomputed from the state on each recomposition, and
    // the defaults stand for variants that do not set them.
    var showInitialLoader = false
    var showProductList = false
    var showProductAttributeSelection = false
    var showError = false

    var loading = false

    // Data pulled from whichever state variant is active. `cardId` is only ever set in
    // `ProductSelectionConfirmation`.
    var cardId: String? = null
    var products = emptyList<MessProductResponse>()
    var selectedProduct: MessProductResponse? = null
    var messProductDataResponse: MessProductDataResponse? = null
    var selectedAttributes = emptyList<MessAttributeSettingResponse>()

    // Back leaves the screen by default. Only `AttributeSelection` replaces it with a step back to
    // the product list.
    var onBackClicked: () -> Unit = onClose

    when (val mainState = state.value) {
        is CardProductsUiState.Error -> {
            // A terminal error: both the close icon and system back call `onClose`. This differs
            // from the recoverable error further down, which hands back to `onErrorClosed`.
            ShowGenericError(onNavigateToContacts = onNavigateToContacts, onNavigateBack = onClose)
            return
        }

        CardProductsUiState.Initializing -> showInitialLoader = true

        is CardProductsUiState.ProductSelection -> {
            loading = mainState.isLoading
            products = mainState.products
            showProductList = true

            // An error carried inside a working state is shown full screen too, but through the
            // `showError` path so that back can return to the flow.
            if (mainState.error != null) {
                showError = true
            }
        }

        is CardProductsUiState.ProductSelectionConfirmation -> {
            // The confirmation state wraps the earlier steps. `step2` is absent when the product
            // was confirmed without an attribute step.
            val step1 = mainState.productSelectionState
            val step2 = mainState.attributeSelectionState

            // The `!!` throws if `cardReadResponse` is null, so this state must carry a read card.
            cardId = step1.cardReadResponse!!.id

            loading = step1.isLoading
            products = step1.products

            selectedProduct = mainState.selectedProduct
            messProductDataResponse = mainState.messProductDataResponse
            selectedAttributes = step2?.selectedAttributes ?: emptyList()

            // Picks the page drawn under the sheet: attribute selection when `step2` exists,
            // otherwise the product list.
            if (step2 != null) {
                showProductAttributeSelection = true
            } else {
                showProductList = true
            }

            // `LaunchedEffect(Unit)` sits inside this branch, so it runs once each time the branch
            // enters composition. It does not run on later recompositions while the state stays
            // here.
            LaunchedEffect(Unit) {
                openConfirmationBottomSheet.expand()
            }
        }

        is CardProductsUiState.AttributeSelection -> {
            loading = mainState.isLoading

            selectedProduct = mainState.selectedProduct
            messProductDataResponse = mainState.messProductDataResponse
            selectedAttributes = mainState.selectedAttributes

            if (mainState.error != null) {
                showError = true
            }

            // In attribute selection, both back and Cancel return to the product list instead of
            // closing the screen.
            onBackClicked = {
                viewModel.goBackToProductSelection()
            }

            showProductAttributeSelection = true
        }
    }

    // The `return` skips the layout and the loader, so a recoverable error hides everything else
    // until `onErrorClosed` changes the state.
    if (showError) {
        ShowGenericError(
            onNavigateToContacts = onNavigateToContacts,
            onNavigateBack = { viewModel.onErrorClosed() }
        )
        return
    }

    BaseScreenLayout(onBack = onBackClicked) { paddingValues ->

        if (showInitialLoader) {
            // The initial loader is drawn inside the scaffold content, so the top bar and its back
            // action stay usable while initializing.
            LoaderLayer(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                color = Color.Unspecified
            ) { }
        } else {
            // At most one of these two flags is true for any state, so the else-if never hides a
            // page that was meant to show.
            if (showProductList) {
                ProductsList(
                    modifier = paddingValues,
                    products = products,
                    onProductClick = { product ->
                        viewModel.getProductAttributes(product)
                    })
            } else if (showProductAttributeSelection) {
                // The `!!` relies on both states that set `showProductAttributeSelection` also
                // supplying a selected product. `onConfirm` sends the product and attributes
                // captured in this composition.
                ProductAttributeSelection(
                    modifier = paddingValues,
                    product = selectedProduct!!,
                    productData = messProductDataResponse,
                    selectedAttributes = selectedAttributes,
                    onCancel = onBackClicked,
                    onConfirm = {
                        viewModel.setProductAttributes(selectedProduct, selectedAttributes)
                    },
                    onAttributeSelected = { attributeId, messValueFieldResponse ->
                        viewModel.onAttributeSelected(attributeId, messValueFieldResponse)
                    }
                )
            }

            // Copied to vals because the vars are captured by lambdas above, which blocks smart
            // casts on them.
            val pDataLocal = messProductDataResponse
            val productLocal = selectedProduct

            // The sheet is composed whenever a product and its data exist, including in
            // `AttributeSelection`. Whether it is visible depends on
            // `openConfirmationBottomSheet`.
            if (pDataLocal != null && productLocal != null) {
                // `hide()` is a suspend function, so Cancel needs a coroutine scope tied to this
                // composition.
                val scope = rememberCoroutineScope()
                ConfirmCardLoadBottomSheet(
                    openConfirmationBottomSheet = openConfirmationBottomSheet,
                    product = productLocal,
                    attributeModelList = viewModel.createAttributeModelList(pDataLocal),
                    onConfirm = {
                        onLoadConfirmClicked(cardId!!)
                    },
                    onCancel = {
                        scope.launch {
                            // Once hidden, the sheet reaches Hidden, and the collector above calls
                            // `viewModel.confirmClosed()`.
                            openConfirmationBottomSheet.hide()
                        }
                    }
                )
            }
        }
    }

    // Drawn after the scaffold, so this loader covers the whole screen, including the top bar and
    // the sheet's host.
    if (loading) {
        LoaderLayer(
            modifier = Modifier.fillMaxSize()
        ) { }
    }
}

/**
 * System back and the top bar's back icon both route to the same `onBack`, so each step only has
 * to set one handler.
 */
@Composable
private fun BaseScreenLayout(
    onBack: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    BackHandler(onBack = onBack)

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = stringResource(id = R.string.transports_card_products_list_screen_title),
                theme = TopNavigationBarTheme.back,
                colors = TopNavigationBarColors.secondaryDark500Colors,
                onNavigationIconClicked = onBack
            )
        },
        content = content
    )
}

/**
 * The attribute list takes the remaining height through `weight`, which keeps Cancel and Confirm
 * pinned below it while the list scrolls.
 */
@Composable
private fun ProductAttributeSelection(
    modifier: PaddingValues,
    product: MessProductResponse,
    productData: MessProductDataResponse?,
    selectedAttributes: List<MessAttributeSettingResponse>,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onAttributeSelected: (
        attributeId: String,
        value: MessValueFieldResponse
    ) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(modifier)
    ) {
        // Null product data leaves only the product header and the buttons.
        val attributes = productData?.attributes ?: emptyList()
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            item {
                ProductAttributeHeader(product)
            }

            // Items are keyed by attribute id, and `LazyColumn` requires those keys to be unique.
            // Each row shows the saved setting whose id matches, or an empty dropdown when there
            // is none.
            items(
                items = attributes,
                key = { it.id }
            ) { attribute ->
                AttributeSelectorItem(
                    scope = this@Column,
                    attribute = attribute,
                    setting = selectedAttributes.find { it.id == attribute.id },
                    onValueSelected = onAttributeSelected
                )
            }
        }
        // Actions
        Row(
            modifier = Modifier.padding(
                TalreZoTheme.paddingDimensions.default,
                TalreZoTheme.spacingDimensions.spacingLevel03
            ),
            horizontalArrangement = Arrangement.spacedBy(9.dp)
        ) {

            CustomButton(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.button_cancel),
                onClick = onCancel,
                theme = ButtonTheme.outlinedM
            )

            CustomButton(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.button_confirm),
                onClick = onConfirm,
                theme = ButtonTheme.filledM
            )
        }
    }
}

/**
 * Shows one attribute's name and a dropdown of its values. The current choice is looked up from
 * the matching setting, and each pick is reported with the attribute id.
 */
@Composable
internal fun AttributeSelectorItem(
    scope: ColumnScope,
    attribute: MessAttributeResponse,
    setting: MessAttributeSettingResponse?,
    onValueSelected: (attributeId: String, value: MessValueFieldResponse) -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default)) {
        // Name
        Text(
            modifier = Modifier.padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel06),
            text = attribute.name,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.bodyLarge
        )

        // Values
        CustomBottomSheetDropdown(
            modifier = Modifier.fillMaxWidth(),
            list = attribute.values.map { field ->
                SelectableItem(field.formattedValue, null, field)
            },
            bottomSheetTitle = attribute.name,
            dropdownValue = attribute.values.find { it.id == setting?.value }?.formattedValue
                ?: "",
            dropdownLabel = attribute.name,
            searchBarPlaceholder = stringResource(id = R.string.search),
            theme = CustomBottomSheetDropdownTheme.default
                .copy(
                    searchBarVisibilityCount = 2
                ),
            onSelected = { messValueFieldResponse ->
                onValueSelected(attribute.id, messValueFieldResponse)
            }
        )
    }
}

@Composable
private fun ProductsList(
    modifier: PaddingValues,
    products: List<MessProductResponse>,
    onProductClick: (MessProductResponse) -> Unit
) {
    // The header takes the first slot, so product index i sits at list position i + 1. Keys and
    // rows are both built from the same products list.
    LazyColumn(modifier = Modifier.padding(modifier)) {
        item {
            ProductsListHeader()
        }

        items(
            count = products.size,
            key = ItemKey({ product: MessProductResponse -> product.id }, products),
            itemContent = { index -> ProductItem(products, onProductClick)(this, index) }
        )
    }
}

/**
 * A full-screen error page: system back and the close icon both call `onNavigateBack`, and the
 * button opens contacts.
 */
@Composable
private fun ShowGenericError(
    onNavigateToContacts: () -> Unit,
    onNavigateBack: () -> Unit
) {
    BackHandler(onBack = onNavigateBack)

    GenericStateLayout(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(id = R.string.transports_generic_error_title),
        description = stringResource(id = R.string.transports_generic_error_description),
        image = ImageVector.vectorResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            onClose = onNavigateBack
        ),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(id = R.string.label_contacts),
            onClick = onNavigateToContacts
        )
    )
}

@Composable
@PreviewLightDark
private fun CardProductsShowContentPreview() {
    // Preview of the list with 30 generated products and a no-op click.
    ProductsList(
        modifier = PaddingValues(0.dp),
        products = List(30) {
            MessProductResponse(
                id = it.toString(),
                name = "Product $it",
                type = "Type $it",
                operator = "TIP"
            )
        },
        onProductClick = { }
    )
}
