/*
 * Draws one row of a location list as a Compose ConstraintLayout: a start icon, a read-only text
 * field that shows the query, and an optional end action icon. LocationItem places the three parts
 * and stretches both icons to the text field's height, so they stay vertically centred when the
 * text wraps onto several lines. The row reacts only to taps, reported through onClick for the
 * text and onEndActionClick for the end icon. Any drag handling comes from the caller through
 * draggableModifier, which is applied to the text field.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.pin.location.PinLocation
import com.dorsafen.talrezo.uitoolkit.ui.pin.location.theme.PinLocationTheme
import com.dorsafen.talrezo.uitoolkit.ui.pin.location.theme.defaultSmall
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField

/**
 * All three refs are created on every call, but icon2Ref is only constrained when showEndIcon is
 * true, which matches the text's end link below.
 */
@Composable
internal fun LocationItem(
    modifier: Modifier = Modifier,
    draggableModifier: Modifier = Modifier,
    itemType: LocationItemType,
    isCurrentLocation: Boolean = false,
    actionType: LocationItemEndActionType,
    query: String,
    isDraggable: Boolean = true,
    showEndIcon: Boolean = false,
    onClick: () -> Unit,
    onEndActionClick: () -> Unit
) = ConstraintLayout(
    modifier = modifier
        .fillMaxWidth(),
    content = {
        val (
            trailingIconRef,
            textRef,
            icon2Ref
        ) = createRefs()

        val defaultPadding =
            TalreZoTheme.paddingDimensions.default

        LocationTrailingItemIcon(
            modifier = Modifier
                .constrainAs(trailingIconRef) {
                    // Linking top and bottom to the text with fillToConstraints makes the icon box
                    // as tall as the text field, so centring inside the box centres the icon on
                    // the text.
                    top.linkTo(textRef.top)
                    bottom.linkTo(textRef.bottom)
                    start.linkTo(parent.start)
                    height = Dimension.fillToConstraints
                },
            isCurrentLocation = isCurrentLocation,
            type = itemType
        )

        LocationTextField(
            modifier = Modifier
                .constrainAs(textRef) {
                    start.linkTo(trailingIconRef.end, defaultPadding)
                    // The text takes all remaining width between the start icon and the end icon
                    // (or the row's end when no end icon is shown), with default padding beside icons.
                    if (showEndIcon) end.linkTo(icon2Ref.start, defaultPadding) else end.linkTo(parent.end)
                    // Without fillToConstraints the text would take its own content width and
                    // leave the start and end links unused for sizing.
                    width = Dimension.fillToConstraints
                },
            draggableModifier = draggableModifier,
            query = query,
            isDraggable = isDraggable,
            onClick = onClick
        )

        if (showEndIcon) {
            LocationLeadingItemIcon(
                modifier = Modifier
                    .constrainAs(icon2Ref) {
                        end.linkTo(parent.end)
                        top.linkTo(textRef.top)
                        bottom.linkTo(textRef.bottom)
                        height = Dimension.fillToConstraints
                    },
                isCurrentLocation = isCurrentLocation,
                type = actionType,
                onClick = onEndActionClick
            )
        }
    }
)

@Composable
private fun LocationTrailingItemIcon(
    modifier: Modifier,
    isCurrentLocation: Boolean,
    type: LocationItemType
) = Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart
) {
    // When isCurrentLocation is true, the small location pin replaces the icon that would
    // otherwise be chosen from type.
    if (isCurrentLocation) {
        PinLocation(
            modifier = Modifier
                .align(Alignment.Center),
            theme = PinLocationTheme.defaultSmall
        )
    } else {
        Icon(
            imageVector = when (type) {
                // START and STEP share the placeholder icon, and every other item type falls
                // through to the map pin.
                LocationItemType.START,
                LocationItemType.STEP -> TalreZoTheme.icons.placeholder.size24

                else -> TalreZoTheme.icons.pinMap.size24
            },
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center),
            tint = TalreZoTheme.colorScheme.secondaryDark400
        )
    }
}

@Composable
private fun LocationTextField(
    modifier: Modifier,
    draggableModifier: Modifier,
    query: String,
    isDraggable: Boolean,
    onClick: () -> Unit
) {
    // The source is remembered so the same instance persists across recompositions, and it is
    // paired with indication = null so taps show no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // onValueChange discards input, so the field always shows query and acts as a tappable
        // display; maxLength of Int.MAX_VALUE sets no length limit, and singleLine = false lets
        // long addresses wrap.
        TextField(
            value = query,
            onValueChange = { },
            modifier = draggableModifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onClick()
                    }
                ),
            placeHolder = "",
            label = "",
            maxLength = Int.MAX_VALUE,
            singleLine = false,
            trailingIcon = if (isDraggable) {
                // This is only the drag-handle icon; draggableModifier is applied whether or not
                // isDraggable is true.
                TalreZoTheme.icons.drag.size20
            } else null
        )
    }
}

@Composable
private fun LocationLeadingItemIcon(
    modifier: Modifier,
    isCurrentLocation: Boolean,
    type: LocationItemEndActionType,
    onClick: () -> Unit
) {
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // The exhaustive when maps each end action to its icon, so adding a LocationItemEndActionType
    // value will fail to compile until an icon is chosen here.
    val icon = when(type) {
        LocationItemEndActionType.ADD -> TalreZoTheme.icons.plus.size24
        LocationItemEndActionType.DELETE -> TalreZoTheme.icons.close.size24
        LocationItemEndActionType.SWITCH -> TalreZoTheme.icons.switch.size24
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // rotate(90f) comes first in the chain, so each end icon is drawn a quarter turn from its
        // default orientation, and the clickable that follows covers only the icon's own bounds,
        // not the whole stretched box.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .rotate(90f)
                .align(Alignment.Center)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onClick()
                    }
                ),
            tint = TalreZoTheme.colorScheme.secondaryDark400
        )
    }
}

@Composable
@Preview
private fun PreviewLocationItem() = TalreZoTheme {

}
