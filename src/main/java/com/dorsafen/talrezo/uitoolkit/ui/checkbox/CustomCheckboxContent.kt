/*
 * Composes one checkbox row inside a ConstraintLayout scope: an optional icon, a title, an
 * optional plain or clickable annotated description, and the tick control. Each child is
 * positioned through constrainAs, using one of the ConstrainScope helpers at the end of the file.
 * Every composition first writes contentTracker, which the measure policy reads. It then resets
 * the scope and recreates its references, and afterwards compares the helpers hash with its value
 * from before the reset. If the hash changed, it schedules onHelpersChanged. The isEnabled flag
 * chooses between the theme's normal and disabled colours.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.checkbox

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.CustomCheckboxTheme
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.tick.CustomCheckBoxTick

/**
 * Holds every input of one row; invoke is composable, so an instance is built and then called as
 * content of the surrounding layout.
 */
private class CustomCheckboxContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val icon: ImageVector?,
    private val theme: CustomCheckboxTheme,
    private val isEnabled: Boolean,
    private val title: String,
    private val description: String?,
    private val annotatedDescription: AnnotatedString?,
    private val isChecked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val onAnnotatedStringClick: (Int) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Signals the measure policy that the content was recomposed.
        contentTracker.value = Unit
        // The local copy is the value that is passed to SideEffect at the end of this method.
        val onHelpersChanged = onHelpersChanged
        // Reads the hash before reset so that, once all children are constrained, the method can
        // tell whether this composition changed the helpers.
        val helpersHashCode = scope.helpersHashCode
        // reset drops references and helpers from the previous composition. createRefs then hands
        // out four references in order, so each name matches the same element on every
        // recomposition.
        scope.reset()
        val (iconRef, titleRef, descriptionRef, checkboxRef) = scope.createRefs()

        // Without an icon, iconRef still exists but nothing is constrained to it, and
        // titleConstraints anchors the title to the parent's start instead.
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier =
                    with(scope) { Modifier.constrainAs(iconRef) { iconConstraints(titleRef) } }
                        .padding(end = TalreZoTheme.spacingDimensions.spacingLevel03),
                tint = if (isEnabled) theme.iconColor else theme.disableIconColor,
            )
        }

        // The title is always shown, and the other elements hang off its reference.
        Text(
            text = title,
            modifier =
                with(scope) { Modifier.constrainAs(titleRef) { titleConstraints(icon, iconRef, checkboxRef) } },
            color = if (isEnabled) theme.titleTextColor else theme.disableTextColor,
            style = theme.titleTextStyle,
        )

        // The plain description and the annotated description share descriptionRef and get the
        // same constraints.
        if (description != null) {
            Text(
                text = description,
                modifier =
                    with(scope) {
                        Modifier.constrainAs(descriptionRef) {
                            descriptionConstraints(titleRef, checkboxRef)
                        }
                    },
                color = if (isEnabled) theme.descriptionTextColor else theme.disableTextColor,
                style = theme.descriptionTextStyle,
            )
        }

        if (annotatedDescription != null) {
            // merge lays the theme's description colour over the description style; span styles
            // inside annotatedDescription still apply to their own ranges.
            val annotatedStringStyle = theme.descriptionTextStyle.merge(color = theme.descriptionTextColor)
            // ClickableText passes the character offset of the tap to onAnnotatedStringClick.
            ClickableText(
                text = annotatedDescription,
                modifier =
                    with(scope) {
                        Modifier.constrainAs(descriptionRef) {
                            annotatedDescriptionConstraints(titleRef, checkboxRef)
                        }
                    },
                style = annotatedStringStyle,
                onClick = onAnnotatedStringClick,
            )
        }

        // The tick takes the top-end corner. Title and description end at its start, so text wraps
        // before it rather than under it.
        CustomCheckBoxTick(
            modifier = with(scope) { Modifier.constrainAs(checkboxRef) { checkboxTickConstraints() } },
            enabled = isEnabled,
            isChecked = isChecked,
            onCheckedChange = onCheckedChange,
            theme = theme.checkboxTickTheme
        )

        // Notify once the set of helpers changed during this composition.
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect runs only after this composition is applied, so the callback never fires
            // for a composition that is discarded.
            SideEffect(onHelpersChanged)
        }
    }
}

// The icon is centred on the title line, at the parent's start.
private fun ConstrainScope.iconConstraints(titleRef: ConstrainedLayoutReference) {
    // Linking both top and bottom to the title centres the icon on the title's whole height, so a
    // title that wraps to two lines moves the icon down to their middle.
    top.linkTo(titleRef.top)
    bottom.linkTo(titleRef.bottom)
    start.linkTo(parent.start)
    end.linkTo(titleRef.start)
    // The icon keeps its own width; the gap before the title comes from the end padding added at
    // the call site.
    width = Dimension.wrapContent
}

// The title starts after the icon, or at the parent's start without one, and wraps before the tick.
private fun ConstrainScope.titleConstraints(
    icon: ImageVector?,
    iconRef: ConstrainedLayoutReference,
    checkboxRef: ConstrainedLayoutReference
) {
    top.linkTo(parent.top)
    // The choice depends on icon, not on iconRef. With an icon, the title starts at the icon's
    // end, padding included; with null, it starts at x = 0 of the parent.
    start.linkTo(if (icon == null) parent.start else iconRef.end)
    end.linkTo(checkboxRef.start)
    // fillToConstraints makes the title exactly as wide as the space between its start anchor and
    // the tick's start.
    width = Dimension.fillToConstraints
}

// The description sits under the title, between the title's start and the tick.
private fun ConstrainScope.descriptionConstraints(
    titleRef: ConstrainedLayoutReference,
    checkboxRef: ConstrainedLayoutReference
) {
    top.linkTo(titleRef.bottom)
    // Starting at titleRef.start aligns the description with the title text, so it is indented
    // past the icon whenever there is one.
    start.linkTo(titleRef.start)
    end.linkTo(checkboxRef.start)
    width = Dimension.fillToConstraints
}

/**
 * Delegates so that the annotated description lines up exactly with where a plain description
 * would sit.
 */
private fun ConstrainScope.annotatedDescriptionConstraints(
    titleRef: ConstrainedLayoutReference,
    checkboxRef: ConstrainedLayoutReference
) = descriptionConstraints(titleRef, checkboxRef)

// The tick sits in the top-end corner.
private fun ConstrainScope.checkboxTickConstraints() {
    // Both the tick and the title link their tops to parent.top, so the tick's top lines up with
    // the first title line.
    top.linkTo(parent.top)
    end.linkTo(parent.end)
    width = Dimension.wrapContent
}
