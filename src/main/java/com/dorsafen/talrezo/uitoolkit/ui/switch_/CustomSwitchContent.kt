/*
 * Composes a switch row inside a constraint layout scope: an optional leading icon, a title, a
 * description and a trailing accessory widget, each positioned by one of the constraint function
 * objects. Each run resets the scope, creates four fresh references and attaches the constraint
 * blocks. After composition, a SideEffect copies the scope's container object into a
 * RawConstraintSet. That snapshot either seeds the start and end states or goes out through the
 * channel, so the caller's layout code can pick up the rebuilt constraints.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.switch_

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.switch_.model.DescriptionType
import com.dorsafen.talrezo.uitoolkit.ui.switch_.model.SwitchType
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.CustomSwitchTheme
import kotlinx.coroutines.channels.Channel

@Composable
internal fun CustomSwitchContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    icon: ImageVector?,
    switchType: SwitchType,
    descriptionType: DescriptionType,
    theme: CustomSwitchTheme,
    isEnabled: Boolean,
    title: String,
    onWidgetClick: (Boolean) -> Unit,
) {
    // This is assigned on every run of the content, so code that reads contentTracker can react to
    // recomposition here, subject to that state's equality policy.
    contentTracker.value = Unit
    // Only an Unknown source is overwritten; a source already recorded by other code is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }

    // Reset runs before createRefs so that references and constraint blocks are rebuilt on each
    // composition instead of being added to the previous ones.
    scope.reset()

    // All four references are created even when there is no icon; TitleConstraints links to
    // iconRef only when icon is non-null.
    val (iconRef, titleRef, descriptionRef, accessoryRef) = scope.createRefs()

    with(scope) {
        if (icon != null) {
            // The block is remembered per descriptionType, so a new IconConstraints is built only
            // when that key changes.
            Icon(
                modifier = Modifier
                    .constrainAs(
                        ref = iconRef,
                        constrainBlock = remember(descriptionType) { IconConstraints(descriptionType) }
                    )
                    .padding(end = TalreZoTheme.spacingDimensions.spacingLevel03),
                imageVector = icon,
                contentDescription = null,
                tint = theme.iconColor
            )
        }

        // The block is keyed on every input TitleConstraints reads. Alpha is set, not multiplied,
        // so the title colour is fully opaque when enabled and exactly 0.5 when disabled, whatever
        // the theme colour's own alpha.
        Text(
            modifier = Modifier
                .constrainAs(
                    ref = titleRef,
                    constrainBlock = remember(
                        icon,
                        iconRef,
                        switchType,
                        accessoryRef,
                        descriptionType
                    ) {
                        TitleConstraints(
                            icon = icon,
                            iconRef = iconRef,
                            switchType = switchType,
                            accessoryRef = accessoryRef,
                            descriptionType = descriptionType
                        )
                    }
                ),
            text = title,
            style = theme.titleTextStyle,
            color = theme.titleTextColor.copy(
                alpha = if (isEnabled) 1f else 0.5f
            )
        )

        // The end padding keeps a gap between the stretched description and the accessory.
        DescriptionContent(
            modifier = Modifier
                .constrainAs(
                    ref = descriptionRef,
                    constrainBlock = remember(titleRef, switchType, accessoryRef) {
                        DescriptionConstraints(
                            titleRef = titleRef,
                            switchType = switchType,
                            accessoryRef = accessoryRef
                        )
                    }
                )
                .padding(end = TalreZoTheme.spacingDimensions.spacingLevel03),
            type = descriptionType,
            isEnabled = isEnabled,
            theme = theme
        )

        // WidgetConstraints is a stateless object, so remember without keys always yields that
        // same instance.
        WidgetContent(
            modifier = Modifier.constrainAs(
                ref = accessoryRef,
                constrainBlock = remember { WidgetConstraints }
            ),
            isEnabled = isEnabled,
            type = switchType,
            onToggle = onWidgetClick,
            theme = theme
        )
    }

    // The first pass stores the constraint set in both states; later passes send it through the channel.
    SideEffect {
        // The container object is cloned so that resetting the scope on the next composition does
        // not change a set that has already been stored or sent.
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            // Both states end up holding the same instance, so start and end stay equal until a
            // later set arrives through the channel.
            end.value = start.value
        } else {
            // trySend does not suspend; if the channel cannot take the element, this set is
            // dropped.
            channel.trySend(constraintSet)
        }
    }
}
