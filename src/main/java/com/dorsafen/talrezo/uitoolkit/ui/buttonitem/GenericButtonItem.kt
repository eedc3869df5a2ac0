/*
 * Draws a full-width tappable row with the caller's content in a column on the left and, only
 * while enabled, a themed trailing icon on the right. The clickable modifier and padding wrap the
 * whole ConstraintLayout. So the padded row is the tap target. The isEnabled flag controls both
 * clickability and whether the icon exists. A preview shows a sample inside the app theme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.buttonitem

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.theme.GenericButtonItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.theme.default

@Composable
fun GenericButtonItem(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
    onClickAction: () -> Unit,
    theme: GenericButtonItemTheme = GenericButtonItemTheme.default,
) {
    // clickable comes before padding, so the tap area and ripple also cover the padding; swapping
    // them would shrink the touch target.
    val baseModifier = modifier
        .fillMaxWidth()
        .clickable(
            enabled = isEnabled,
            onClick = onClickAction
        )
        .padding(
            horizontal = TalreZoTheme.paddingDimensions.default,
            vertical = TalreZoTheme.spacingDimensions.spacingLevel06
        )

    ConstraintLayout(
        modifier = baseModifier,
    ) {
        val (contentRef, chevronRef) = createRefs()

        Column(
            modifier = Modifier
                .constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)

                    // The content stretches up to the chevron only when it is shown
                    if (isEnabled) {
                        end.linkTo(chevronRef.start)
                    } else {
                        // chevronRef is only attached to an Icon while enabled, so otherwise the
                        // column ends at the parent edge.
                        end.linkTo(parent.end)
                    }
                    // fillToConstraints sizes the column to exactly the span between its start and
                    // end links, so long content wraps instead of pushing the icon out.
                    width = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }

        if (isEnabled) {
            Icon(
                imageVector = theme.icon,
                contentDescription = null,
                modifier = Modifier.constrainAs(chevronRef) {
                    // The icon is centred against the content's own top and bottom rather than the
                    // parent's.
                    top.linkTo(contentRef.top)
                    bottom.linkTo(contentRef.bottom)
                    start.linkTo(contentRef.end)
                    end.linkTo(parent.end)
                    width = Dimension.wrapContent
                }
                    .padding(start = TalreZoTheme.spacingDimensions.spacingLevel03),
                tint = theme.iconColor,
            )
        }
    }
}

@Preview
@Composable
fun PreviewGenericButtonItem(
    modifier: Modifier = Modifier
) {
    TalreZoTheme() {
        GenericButtonItem(
            modifier = Modifier,
            isEnabled = true,
            onClickAction = {},
            theme = GenericButtonItemTheme.default,
            content = {
                Column {
                    Text(
                        text = "Label Text"
                    )
                    // The 100.dp spacer makes the sample tall enough to show the icon staying
                    // centred on the content.
                    Spacer(modifier = Modifier.height(100.dp))
                    Text(
                        text = "Body Text"
                    )
                }
            }
        )
    }

}
