/*
 * Renders the screen for editing quick access shortcuts. EditQuickAccessScreen collects the view
 * model's UI state and turns it into plain flags on each composition. From those flags it shows
 * one of three things: a load error layout, a loading layer, or the editable lists with an
 * optional updating overlay. EditQuickAccessContent splits the items into a drag-reorderable
 * favorites section and an alphabetical list of the rest. Every reorder, add, remove or row tap
 * goes as a callback to the view model. A failed update opens a blocking dialog that retries the
 * save or undoes the changes, and HandleCloseScreen turns close and redirect flags into navigation
 * once that dialog is hidden.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.presentation.compose.dragdrop.DragDropKey
import com.dorsafen.commons.core.presentation.compose.dragdrop.dragContainerForDragHandle
import com.dorsafen.commons.core.presentation.compose.dragdrop.LazyListDragDropState
import com.dorsafen.commons.core.presentation.compose.dragdrop.rememberLazyListDragDropState
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.modifiers.fadingEdge
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessTypeEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceColor
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceIcon
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceQuickAccessTitle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.QuickAccessEditItem
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer01
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR

/**
 * Entry composable that maps view model state to UI and navigation. It closes or opens a service
 * detail only through HandleCloseScreen, driven by flags in the state, never directly from a
 * click.
 */
@Composable
fun EditQuickAccessScreen(
    modifier: Modifier = Modifier,
    model: EditQuickAccessViewModel = hiltViewModel(),
    onServiceDetailClick: (QuickAccessEntity) -> Unit,
    onCloseRequest: () -> Unit,
    onContactsClick: (String, String) -> Unit,
) {
    // Every emission of the state flow recomposes this function, which rebuilds all the local
    // flags below from scratch.
    val uiState by model.editQuickAccessUiStateFlow.collectAsState()
    // These are plain locals, not remembered state. They only hold values derived from the current
    // uiState for this pass, so they reset to their defaults whenever the state is not ScreenData.
    var redirectToServiceRequest: QuickAccessEntity? = null
    var changedQuickAccessItems: List<QuickAccessEntity> = emptyList()
    val showDialog = remember { mutableStateOf(false) }
    var isCloseRequest = false
    var isUpdating = false
    var showLoading = false
    var showError = false

    // Only ScreenData carries close, updating, redirect, item and error fields. The loading and
    // error states leave those at their defaults, for example an empty item list and no redirect.
    when (val state = uiState) {
        is EditQuickAccessUiState.ScreenLoading -> showLoading = true
        is EditQuickAccessUiState.ScreenLoadingError -> showError = true
        is EditQuickAccessUiState.ScreenData -> {
            isCloseRequest = state.isCloseRequest
            isUpdating = state.isUpdating
            redirectToServiceRequest = state.isRedirectToServiceRequest
            changedQuickAccessItems = state.changedQuickAccessList
            // Overwritten from isUpdateError on every composition of this branch, so the state
            // decides the dialog's visibility each time the screen recomposes, not just the dialog
            // callbacks.
            showDialog.value = state.isUpdateError
        }
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A load error replaces the whole screen, including the top bar, with the generic error
        // layout, whose own close button calls onCloseRequest directly.
        if (showError) {
            ScreenLoadingErrorContent(
                onCloseRequest = onCloseRequest,
                onContactsClick = onContactsClick
            )
        } else {
            // The close icon asks the model to save instead of closing. The screen closes only
            // once the resulting state sets isCloseRequest.
            EditQuickAccessTopNavigationBar(onCloseRequest = { model.save() })
            Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // While loading, the lists are not composed at all; the transparent loader fills
                // the box under the top bar.
                if (showLoading) {
                    LoadingScreenSection()
                } else {
                    Column(
                        modifier = modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Reorder indices are favorites-list positions, not positions in
                        // changedQuickAccessItems. See the drag callback in
                        // EditQuickAccessContent.
                        EditQuickAccessContent(
                            quickAccessItems = changedQuickAccessItems,
                            onFavoriteChange = { fromIdx, toIdx ->
                                model.changeFavoriteOrder(fromIdx, toIdx)
                            },
                            onRemoveServiceFromFavorites = { item ->
                                model.removeFromFavorites(item)
                            },
                            onAddServiceToFavorites = { item ->
                                model.addToFavorites(item)
                            },
                            onSaveService = { service ->
                                model.save(service)
                            },
                        )
                    }
                }
                // Composed after the content inside the same Box, so the updating overlay is drawn
                // on top of the lists.
                if (isUpdating) {
                    UpdateLoadingSection()
                }
            }
        }
    }

    // The dialog cannot be dismissed by tapping outside. Both buttons hide it and pass along the
    // pending redirect target, which may be null: confirm retries the save, and the other button
    // undoes the changes.
    CustomDialog(
        title = stringResource(R.string.quick_access_change_favorite_error_title),
        message = stringResource(R.string.quick_access_change_favorite_error_description),
        confirmButtonText = stringResource(R.string.quick_access_change_favorite_error_try_again_button),
        dismissButtonText = stringResource(R.string.quick_access_change_favorite_error_continue_button),
        showDialog = showDialog,
        onConfirm = {
            showDialog.value = false
            model.save(redirectToServiceRequest)
        },
        onDismiss = {
            showDialog.value = false
            model.undoChanges(redirectToServiceRequest)
        },
        dismissOnClickOutside = false,
    )

    // Close and redirect requests are only handled while the update error dialog is hidden
    if (!showDialog.value) {
        // Closing and redirecting are deferred while the error dialog is visible, so a failed save
        // cannot navigate away before the user chooses retry or continue.
        HandleCloseScreen(
            isCloseRequest,
            redirectToServiceRequest,
            onServiceDetailClick,
            onCloseRequest,
            model::resetRedirect
        )
    }
}

/**
 * Turns the close and redirect flags into one-shot navigation. Each LaunchedEffect(Unit) sits
 * inside an if, so it launches when its condition first becomes true and is cancelled if the
 * condition turns false before it runs. It does not relaunch on later recompositions while the
 * condition stays true.
 */
@Composable
private fun HandleCloseScreen(
    isCloseRequest: Boolean,
    redirectToServiceRequest: QuickAccessEntity?,
    onServiceDetailClick: (QuickAccessEntity) -> Unit,
    onCloseRequest: () -> Unit,
    resetRedirect: () -> Unit
) {
    if (isCloseRequest) {
        LaunchedEffect(Unit) {
            onCloseRequest()
        }
    }

    // For a non-null target, the effect is launched to run after this composition is applied.
    // resetRedirect is called straight away during composition, so the model is asked to clear the
    // redirect before onServiceDetailClick actually runs.
    if (redirectToServiceRequest != null) {

        LaunchedEffect(Unit) {
            onServiceDetailClick(redirectToServiceRequest)
        }
        resetRedirect()
    }
}

/**
 * Content displayed when the screen fails to load its initial data.
 *
 * Presents a generic error message with a button that forwards its text and the contacts
 * endpoint to [onContactsClick], and a close button that invokes [onCloseRequest].
 */
@Composable
private fun ScreenLoadingErrorContent(
    onCloseRequest: () -> Unit,
    onContactsClick: (String, String) -> Unit
) {
    // Read once here so that the same resolved text is both shown on the button and passed to
    // onContactsClick along with the contacts endpoint.
    val buttonText = stringResource(R.string.generic_error_button_text)
    val contactsEndpoint = stringResource(R.string.contacts_endpoint)

    GenericStateLayout(
        modifier = Modifier.fillMaxHeight(),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onCloseRequest),
        buttonConfiguration = ButtonConfiguration(
            text = buttonText,
            onClick = {
                onContactsClick(
                    buttonText,
                    contactsEndpoint
                )
            }),
        title = stringResource(R.string.generic_error_message),
        description = stringResource(R.string.generic_error_description),
        image = ImageVector.vectorResource(UiToolkitR.drawable.illustration_generic_error),
    )
}

/**
 * Top navigation bar for the edit quick access screen.
 *
 * Shows the screen title and a close button that invokes [onCloseRequest].
 */
@Composable
internal fun EditQuickAccessTopNavigationBar(onCloseRequest: () -> Unit) {
    TopNavigationBar(
        title = stringResource(id = R.string.quick_access_edit_screen_title),
        onNavigationIconClicked = onCloseRequest,
        theme = TopNavigationBarTheme.close,
    )
}

/**
 * Overlay shown while changes are being saved. It uses LoaderLayer's default background color,
 * unlike the transparent initial loader, so the lists underneath are covered by it.
 */
@Composable
private fun UpdateLoadingSection() {
    LoaderLayer(
        content = {
            CircularProgressIndicator()
        },
        modifier = Modifier
            .fillMaxSize(),
        alignment = Alignment.Center
    )
}

/**
 * Initial loading indicator with a transparent layer, so only the spinner is visible under the top
 * bar.
 */
@Composable
private fun LoadingScreenSection() {
    LoaderLayer(
        content = {
            CircularProgressIndicator()
        },
        color = Color.Transparent,
        modifier = Modifier
            .fillMaxSize(),
        alignment = Alignment.Center
    )
}

/**
 * Content with favorites (reorderable) and other services lists.
 *
 * - Favorites list: drag-and-drop to reorder, remove from favorites.
 * - Others list: sorted alphabetically by description; supports adding to favorites.
 */
@Composable
internal fun ColumnScope.EditQuickAccessContent(
    quickAccessItems: List<QuickAccessEntity>,
    onFavoriteChange: (from: Int, to: Int) -> Unit,
    onRemoveServiceFromFavorites: (QuickAccessEntity) -> Unit,
    onAddServiceToFavorites: (QuickAccessEntity) -> Unit,
    onSaveService: (QuickAccessEntity) -> Unit,
) {
    // weight(1f) makes this column take the height left in the parent Column after the top bar,
    // which gives the LazyColumn a bounded height.
    Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
        // Favorites
        val favoritesItems by rememberUpdatedState(
            quickAccessItems.filter { it.isFavorite }.toMutableStateList()
        )

        // Others sorted alphabetically by description
        val otherItems by rememberUpdatedState(
            quickAccessItems
                .filter { !it.isFavorite }
                .sortedBy { it.description }
                .toMutableStateList()
        )

        // Reorderable list only for favorites
        val listState = rememberLazyListState()
        // The callback receives keys, not indices. Each key is looked up by id in the current
        // favorites list, because the delegate is read when the callback runs. Example with the
        // preview data: dragging the item with id 1 onto id 0 gives fromIdx 1 and toIdx 0, so
        // onFavoriteChange(1, 0) is called. A key that is not among the favorites yields -1 from
        // indexOfFirst.
        val dragDropState =
            rememberLazyListDragDropState(lazyListState = listState) { from: DragDropKey, to: DragDropKey ->
                val toIdx = favoritesItems.indexOfFirst { it.id == to.key }
                val fromIdx = favoritesItems.indexOfFirst { it.id == from.key }
                onFavoriteChange(fromIdx, toIdx)
            }

        // A single LazyColumn holds the header, the favorites, the optional empty view and the
        // others, so the whole screen scrolls as one list and shares the listState used for
        // dragging.
        LazyColumn(
            modifier = Modifier.fillMaxSize().fadingEdge(MaterialTheme.colorScheme.surface),
            state = listState,
            contentPadding = PaddingValues(
                top = TalreZoTheme.spacingDimensions.spacingLevel08,
            )
        ) {
            item {
                FavoriteHeader()
            }

            // The same lambda builds the LazyColumn item key and the DragDropKey, so the key the
            // drag state reports always matches an entity id that the callback above can find.
            val favoriteItemKey = { _: Int, item: QuickAccessEntity -> item.id }
            itemsIndexed(
                items = favoritesItems,
                key = favoriteItemKey
            ) { index, item ->
                Box {
                    ServiceItemRow(
                        isFavoriteSection = true,
                        quickAccessEntity = item,
                        onToggleFavorite = onRemoveServiceFromFavorites,
                        onSaveService = onSaveService,
                        dragDropState = dragDropState,
                        key = DragDropKey(key = favoriteItemKey(index, item)),
                    )
                }
            }
            // When no item is a favorite, the empty placeholder appears right after the header and
            // before the others list.
            if (favoritesItems.isEmpty()) item { FavoriteEmptyView() }

            // Others list
            items(otherItems) { item ->
                ServiceItemRow(
                    isFavoriteSection = false,
                    quickAccessEntity = item,
                    onToggleFavorite = onAddServiceToFavorites,
                    onSaveService = onSaveService,
                )
            }
        }

    }
}

/**
 * Section header above the favorites list. The bottom border separates it from the first row, and
 * the two padding calls add vertical then horizontal spacing inside that border.
 */
@Composable
internal fun FavoriteHeader() {
    Text(
        modifier = Modifier
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                top = TalreZoTheme.spacingDimensions.spacingLevel03,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel06
            )
            .padding(horizontal = TalreZoTheme.paddingDimensions.default),
        text = stringResource(R.string.quick_access_edit_screen_favorites_list_description),
        color = TalreZoTheme.colorScheme.secondaryDark300,
        style = MaterialTheme.typography.textRegularS
    )
}

/**
 * Row item for a service within the edit quick access lists.
 *
 * Displays an icon button that invokes [onToggleFavorite] and the service details. The whole row
 * handles the click by invoking [onSaveService].
 *
 * Note: In the favorites section, when [dragDropState] and [key] are provided, the row receives
 * drag gestures via [Modifier.dragContainerForDragHandle].
 */
@Composable
internal fun ServiceItemRow(
    isFavoriteSection: Boolean,
    quickAccessEntity: QuickAccessEntity,
    onToggleFavorite: (QuickAccessEntity) -> Unit,
    onSaveService: (QuickAccessEntity) -> Unit,
    dragDropState: LazyListDragDropState? = null,
    key: DragDropKey? = null,
) {
    // Only favorites rows get drag handling, and only when both the drag state and key are given.
    // Rows from the others list pass neither, so they get a plain Modifier and cannot be dragged.
    val dragModifier = if (isFavoriteSection && dragDropState != null && key != null) {
        Modifier.dragContainerForDragHandle(
            state = dragDropState,
            key = key
        )
    } else Modifier

    // clickable is applied before the padding, so the padded area is part of the tap target for
    // onSaveService. The border is also applied before the padding, so it is drawn at the row's
    // outer edge.
    Row(
        modifier = dragModifier
            .clickable { onSaveService(quickAccessEntity) }
            .fillMaxWidth()
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon button handles its own tap, so tapping the star toggles the favorite instead of
        // triggering the row's onSaveService click. In the favorites section that callback removes
        // the item, and in the others section it adds it.
        IconButton(
            onClick = { onToggleFavorite(quickAccessEntity) },
            modifier = Modifier.size(TalreZoTheme.spacingDimensions.spacingLevel06),
        ) {
            Icon(
                imageVector = if (isFavoriteSection) ImageVector.vectorResource(UiToolkitR.drawable.ic_favorite_filled_32) else ImageVector.vectorResource(
                    UiToolkitR.drawable.ic_favorite_32
                ),
                contentDescription = null,
                tint = if (isFavoriteSection) TalreZoTheme.colorScheme.contentYellow200Color else TalreZoTheme.colorScheme.secondaryDark500
            )
        }

        // Title, icon and tint all come from the id through the mapping extensions. The entity's
        // name is used only as the content description, and its description, used for sorting, is
        // not displayed.
        val serviceId = quickAccessEntity.id

        QuickAccessEditItem(
            modifier = Modifier
                .weight(1f)
                .padding(start = TalreZoTheme.spacingDimensions.spacingLevel05),
            Modifier.padding(10.dp),
            title = serviceId.mapToDigitalServiceQuickAccessTitle(),
            contentDescription = quickAccessEntity.name,
            imageVector = serviceId.mapToDigitalServiceIcon().size20,
            tint = serviceId.mapToDigitalServiceColor(),
            null,
        )

        // Trailing chevron. It is decorative only, with no content description and no click
        // handler of its own.
        Icon(
            imageVector = TalreZoTheme.icons.chevronRight.size16,
            contentDescription = null,
            tint = TalreZoTheme.colorScheme.secondaryDark200
        )
    }
}

/**
 * Placeholder shown in the favorites section when no item is marked favorite. It shows a circled
 * plus icon with a title and description, and has borders above and below to match the rows around
 * it.
 */
@Composable
private fun FavoriteEmptyView() {
    Column(
        modifier = Modifier.fillMaxWidth().background(color = TalreZoTheme.colorScheme.secondaryLight100)
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel07
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding is applied after the circular border, so the border wraps the icon with
        // spacingLevel04 of space around it.
        Box(modifier = Modifier.border(
            border = BorderStroke(
                TalreZoTheme.borderDimensions.borderL,
                TalreZoTheme.colorScheme.secondaryLight500
            ),
            shape = CircleShape
        ).padding(TalreZoTheme.spacingDimensions.spacingLevel04)) {
            Icon(
                imageVector = TalreZoTheme.icons.plus.size24,
                contentDescription = null,
                tint = TalreZoTheme.colorScheme.secondaryLight500,
            )
        }

        VerticalSpacer03()

        Text(
            text = stringResource(R.string.quick_access_edit_screen_empty_view_title),
            textAlign = TextAlign.Center,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleExtraSmall,
        )

        VerticalSpacer01()

        Text(
            text = stringResource(R.string.quick_access_edit_screen_empty_view_description),
            textAlign = TextAlign.Center,
            color = TalreZoTheme.colorScheme.secondaryDark300,
            style = TalreZoTheme.typography.textRegularS,
        )
    }
}

/**
 * Preview with two favorites (ids 0 and 1) and one other item (id 2). This shows the filled-star
 * drag rows, the outline-star others row, and no empty view.
 */
@PreviewFontScale
@Composable
private fun EditQuickAccessDataPreview() {
    val quickAccessItems = listOf(
        QuickAccessEntity(
            id = 0,
            type = QuickAccessTypeEntity.DISCOUNTS,
            name = "Descontos",
            description = "Descontos Via Verde",
            order = 1,
            isFavorite = true
        ),
        QuickAccessEntity(
            id = 1,
            type = QuickAccessTypeEntity.E_CHARGING,
            name = "Carregar",
            description = "Via Verde Electric",
            order = 2,
            isFavorite = true
        ),
        QuickAccessEntity(
            id = 2,
            type = QuickAccessTypeEntity.PARKING,
            name = "Estacionar",
            description = "Via Verde Estacionar",
            order = 2,
            isFavorite = false
        ),
    )

    TalreZoTheme {
        Surface {
            Column {
                EditQuickAccessTopNavigationBar(onCloseRequest = {})
                // The content is called directly with static items and no-op callbacks, so the
                // preview needs no view model or Hilt setup.
                EditQuickAccessContent(
                    quickAccessItems = quickAccessItems,
                    onFavoriteChange = { _, _ -> },
                    onRemoveServiceFromFavorites = {},
                    onAddServiceToFavorites = {},
                    onSaveService = {},
                )
            }
        }
    }
}
