/*
 * Draws a bottom navigation bar in Compose by layering two shaped Surfaces for the background and
 * border, then a Row of items on top of them. Each item is marked selected when its id equals
 * selectedMenuId, and a click reports only that id through onItemClickListener. The bar does not
 * track the selection itself, so the caller must store the clicked id and pass it back as
 * selectedMenuId to move the highlight. Items flagged isMain render as a 48dp circular
 * FloatingActionButton, and all other items render as a 24dp icon, each with an optional one-line
 * label. The same containerShape, items and contentPadding feed both the shape factory and the
 * item Row, so the outline and the item positions stay in step.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumXXS
import com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.model.BottomNavigationItem
import com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.shape.BottomNavigationBarShape
import com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.shape.BottomNavigationBarShapeFactory

/**
 * This bottom navigation bar is meant to ease the way apps can control the navigation between
 * multiple top-level destinations. Contains a list of
 * [BottomNavigationItem], where one item can be selected. Items marked as main are rendered as a
 * bigger, circular floating action button.
 *
 * @param items the [BottomNavigationItem]s that are part of this navigation bar.
 * @param selectedMenuId the id of the currently selected [BottomNavigationItem]
 * @param onItemClickListener clicked listener for [BottomNavigationItem]'s , by passing its id
 * @param modifier the [Modifier] to be applied to this navigation bar
 * @param showLabel defines if the labels of the bottom navigation items are shown or not
 * @param containerColor the color used for the background of this navigation bar. Use
 * [Color.Transparent] to have no color
 * @param borderColor the color of the border drawn along the top of the bar's shape
 * @param borderDimension the thickness of the border drawn along the top of the bar's shape
 * @param selectedItemColor the color used for selected [BottomNavigationItem]'s icons (the button
 * color for main items)
 * @param unselectedItemColor the color used for unselected [BottomNavigationItem]'s icons (the button
 * color for main items)
 * @param selectedContentColor the color used for selected [BottomNavigationItem]'s labels
 * @param unselectedContentColor the color used for unselected [BottomNavigationItem]'s labels
 * @param containerElevation the elevation used for this navigation bar
 * @param contentPadding the content padding used for this navigation bar's items
 * @param containerShape defines the shape of the navigation bar
 * @param windowInsets the window insets applied as padding to this navigation bar
 */
@Composable
fun BottomNavigationBar(
    items: List<BottomNavigationItem>,
    selectedMenuId: String?,
    onItemClickListener: (String) -> Unit,
    modifier: Modifier = Modifier,
    showLabel: Boolean = true,
    containerColor: Color = BottomNavigationBarDefaults.containerColor,
    borderColor: Color = BottomNavigationBarDefaults.borderColor,
    borderDimension: Dp = BottomNavigationBarDefaults.borderDimension,
    selectedItemColor: Color = contentColorFor(containerColor),
    unselectedItemColor: Color = selectedItemColor.copy(alpha = ContentAlpha.medium),
    selectedContentColor: Color = contentColorFor(containerColor),
    unselectedContentColor: Color = selectedContentColor.copy(alpha = ContentAlpha.medium),
    containerElevation: Dp = BottomNavigationBarDefaults.containerElevation,
    contentPadding: PaddingValues = BottomNavigationBarDefaults.contentPadding,
    containerShape: BottomNavigationBarShape = BottomNavigationBarDefaults.containerShape,
    windowInsets: WindowInsets = BottomNavigationBarDefaults.windowInsets,
) {
    // The outer Surface is transparent and only applies the window insets, the fixed height from
    // BottomNavigationBarDefaults, the default content color and the elevation. Material3 Surface
    // places its content in a Box, so the background Surfaces and the item Row below overlap, with
    // the Row drawn last and on top.
    Surface(
        modifier = modifier
            .windowInsetsPadding(windowInsets)
            .fillMaxWidth()
            .height(BottomNavigationBarDefaults.containerHeight),
        color = Color.Transparent,
        contentColor = contentColorFor(containerColor),
        tonalElevation = containerElevation
    ) {
        // This Surface is filled with borderColor and clipped to the factory shape built from the
        // items and padding, so its outline follows the layout of the items.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = BottomNavigationBarShapeFactory.create(
                containerShape = containerShape,
                items = items,
                contentPadding = contentPadding
            ),
            color = borderColor,
            tonalElevation = containerElevation,
        ) {
            // The inner Surface is pushed down by borderDimension and filled with containerColor
            // under the same shape, covering all of the border Surface except a strip along the
            // top edge. With a borderDimension of 1.dp, a 1dp line of borderColor stays visible.
            // Both create calls must get the same arguments, or the two outlines stop lining up.
            Surface(
                modifier = Modifier
                    .padding(top = borderDimension)
                    .fillMaxWidth(),
                shape = BottomNavigationBarShapeFactory.create(
                    containerShape = containerShape,
                    items = items,
                    contentPadding = contentPadding
                ),
                color = containerColor,
                tonalElevation = containerElevation,
            ) {
                // No-op
            }
        }

        // The Row uses the same contentPadding that was passed to the shape factory. Bottom
        // alignment lines up items of different heights, such as a 48dp button next to a 24dp
        // icon, along their lower edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // Selection is an equality test on ids, so a null selectedMenuId selects nothing, and
            // two items that share an id are both highlighted.
            items.forEach { item ->
                val selected = item.id == selectedMenuId

                // Weight 1f gives every item an equal share of the padded width, for example five
                // cells of one fifth each. Because the weights fill the Row, SpaceEvenly has no
                // leftover space to distribute.
                val boxModifier = Modifier
                    .weight(1f)
                    .padding(bottom = 2.dp)

                BottomNavigationItem(
                    modifier = boxModifier,
                    item = item,
                    selected = selected,
                    containerColor = containerColor,
                    selectedItemColor = selectedItemColor,
                    unselectedItemColor = unselectedItemColor,
                    selectedContentColor = selectedContentColor,
                    unselectedContentColor = unselectedContentColor,
                    showLabel = showLabel,
                    onItemClickListener = onItemClickListener
                )
            }
        }
    }
}

/**
 * Wraps one item in a centered Column and chooses the main or the simple rendering from
 * item.isMain, passing the size modifier to the chosen renderer.
 */
@Composable
private fun BottomNavigationItem(
    modifier: Modifier = Modifier,
    item: BottomNavigationItem,
    selected: Boolean,
    containerColor: Color,
    selectedItemColor: Color,
    unselectedItemColor: Color,
    selectedContentColor: Color,
    unselectedContentColor: Color,
    showLabel: Boolean,
    onItemClickListener: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (item.isMain) {
            val size = 48.dp

            // For main items the color roles swap. The item colors fill the button itself, and the
            // icon is tinted with the bar's containerColor, so the icon reads in the bar's own
            // color against the button.
            BottomNavigationMainItem(
                modifier = Modifier.size(size),
                item = item,
                selected = selected,
                selectedContainerColor = selectedItemColor,
                unselectedContainerColor = unselectedItemColor,
                selectedItemColor = containerColor,
                unselectedItemColor = containerColor,
                selectedContentColor = selectedContentColor,
                unselectedContentColor = unselectedContentColor,
                showLabel = showLabel,
                onItemClickListener = onItemClickListener
            )
        } else {
            val iconSize = 24.dp

            BottomNavigationSimpleItem(
                modifier = Modifier.size(iconSize),
                item = item,
                selected = selected,
                selectedItemColor = selectedItemColor,
                unselectedItemColor = unselectedItemColor,
                selectedContentColor = selectedContentColor,
                unselectedContentColor = unselectedContentColor,
                showLabel = showLabel,
                onItemClickListener = onItemClickListener
            )
        }
    }
}

/**
 * Shows the icon and the label stacked in a Column. The Column is the click target and fills the
 * weighted cell's width, so a tap anywhere in that cell width, label included, selects the item.
 */
@Composable
private fun BottomNavigationSimpleItem(
    modifier: Modifier,
    item: BottomNavigationItem,
    selected: Boolean,
    selectedItemColor: Color,
    unselectedItemColor: Color,
    selectedContentColor: Color,
    unselectedContentColor: Color,
    showLabel: Boolean,
    onItemClickListener: (String) -> Unit
) {
    // The lambda is keyed on the listener and the item, so it is rebuilt only when either changes,
    // and it always reports the current item.id.
    val onClick = remember(onItemClickListener, item) { { onItemClickListener(item.id) } }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The selected flag picks both the vector and the tint, so an item with identical vectors
        // shows its selection only through color.
        val vector = if (selected) item.selectedImageVector else item.unselectedImageVector

        // The incoming modifier carries only the 24dp size and is applied to the icon, not to the
        // clickable Column.
        Icon(
            imageVector = vector,
            contentDescription = item.contentDescription,
            modifier = modifier,
            tint = if (selected) selectedItemColor else unselectedItemColor
        )

        // When labels are hidden the Text stays in the layout with an empty string instead of
        // being removed.
        BottomNavigationItemText(
            text = if (showLabel) item.title else "",
            color = if (selected) selectedContentColor else unselectedContentColor
        )
    }
}

/**
 * Emits the button, a spacer and the label straight into the caller's Column instead of its own
 * container, so they stack inside the Column created by BottomNavigationItem. Only the button is
 * clickable here; the label below it does not react to taps.
 */
@Composable
private fun BottomNavigationMainItem(
    modifier: Modifier,
    item: BottomNavigationItem,
    selected: Boolean,
    selectedContainerColor: Color,
    unselectedContainerColor: Color,
    selectedItemColor: Color,
    unselectedItemColor: Color,
    selectedContentColor: Color,
    unselectedContentColor: Color,
    showLabel: Boolean,
    onItemClickListener: (String) -> Unit,
) {
    val onClick = remember(onItemClickListener, item) { { onItemClickListener(item.id) } }

    // The incoming modifier sets the 48dp size of the circular button.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        containerColor = if (selected) selectedContainerColor else unselectedContainerColor
    ) {
        val vector = if (selected) item.selectedImageVector else item.unselectedImageVector

        Icon(
            imageVector = vector,
            contentDescription = item.contentDescription,
            tint = if (selected) selectedItemColor else unselectedItemColor
        )
    }

    // A 2dp gap separates the button from its label.
    Spacer(modifier = Modifier.height(2.dp))

    BottomNavigationItemText(
        text = if (showLabel) item.title else "",
        color = if (selected) selectedContentColor else unselectedContentColor
    )
}

/**
 * Renders a label as a single centered line that ends in an ellipsis when it does not fit the
 * item's width.
 */
@Composable
private fun BottomNavigationItemText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Copies the theme's label style with its line height overridden to 12sp, so every label takes
    // the same vertical space whatever the theme's value.
    val textStyle = TalreZoTheme.typography.componentLabelMediumXXS.copy(lineHeight = 12.sp)

    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle
    )
}

/**
 * Sample bar with five non-main items inside the theme, placed at the bottom of a Box so it sits
 * where a real bottom bar would.
 */
@Composable
private fun BottomNavigationBarPreview() {
    TalreZoTheme {
        // Selection is held in remembered state here, outside the bar, and starts on the
        // "favorites" item.
        val selectedMenuId = remember { mutableStateOf("favorites") }

        Box(contentAlignment = Alignment.BottomCenter) {
            // The click callback writes the clicked id back into the state. That recomposes the
            // bar with the new selectedMenuId, which is the loop a caller must reproduce. Each
            // item uses the same vector for both states, so only the tint changes on selection.
            BottomNavigationBar(
                items = listOf(
                    BottomNavigationItem(
                        id = "wallet",
                        title = "Wallet",
                        selectedImageVector = TalreZoTheme.icons.favorite.size24,
                        unselectedImageVector = TalreZoTheme.icons.favorite.size24,
                        isMain = false,
                        contentDescription = "wallet"
                    ),
                    BottomNavigationItem(
                        id = "lanes",
                        title = "Lanes",
                        selectedImageVector = TalreZoTheme.icons.route.size24,
                        unselectedImageVector = TalreZoTheme.icons.route.size24,
                        isMain = false,
                        contentDescription = "lanes"
                    ),
                    BottomNavigationItem(
                        id = "favorites",
                        title = "Favorites",
                        selectedImageVector = TalreZoTheme.icons.heart.size24,
                        unselectedImageVector = TalreZoTheme.icons.heart.size24,
                        isMain = false,
                        contentDescription = "favorites"
                    ),
                    BottomNavigationItem(
                        id = "map",
                        title = "Map",
                        selectedImageVector = TalreZoTheme.icons.pinMap.size24,
                        unselectedImageVector = TalreZoTheme.icons.pinMap.size24,
                        isMain = false,
                        contentDescription = "map"
                    ),
                    BottomNavigationItem(
                        id = "services",
                        title = "Services",
                        selectedImageVector = TalreZoTheme.icons.map.size24,
                        unselectedImageVector = TalreZoTheme.icons.map.size24,
                        isMain = false,
                        contentDescription = "services"
                    )
                ),
                showLabel = true,
                selectedMenuId = selectedMenuId.value,
                onItemClickListener = {
                    selectedMenuId.value = it
                },
                contentPadding = PaddingValues(
                    start = 24.dp,
                    top = 12.dp,
                    end = 24.dp,
                    bottom = 16.dp
                )
            )
        }
    }
}
