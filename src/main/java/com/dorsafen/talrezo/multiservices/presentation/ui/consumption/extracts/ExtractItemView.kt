/*
 * Renders one statement as a row in a Compose list, with the contract label and optional document
 * number on the left and an action area on the right. ExtractItemView builds the ConstraintLayout
 * and passes the same StatementEntity and both click callbacks down to ExtractInformation and
 * ExtractActionView. Only ActionView ever invokes the callbacks. A digital statement gets two
 * round, tappable icon buttons, while any other statement gets two lines of static text with no
 * click handling. Nothing is remembered between recompositions; every value is read from the
 * entity and the theme each time.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts

import com.dorsafen.talrezo.uitoolkit.theme.bodyXSRegular
import com.dorsafen.talrezo.uitoolkit.theme.primary200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.multiservices.domain.consumption.model.StatementEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import java.util.Date

/**
 * Inset between the circular background and the icon, so the circle's diameter is the icon size
 * plus twice this value; a 20 dp icon would give a 40 dp circle.
 */
private val iconMargin = 10.dp

@Composable
fun ExtractItemView(
    modifier: Modifier = Modifier,
    statementEntity: StatementEntity,
    onExtractClick: () -> Unit,
    onExtractDetailClick: () -> Unit,
) {
    // Background and bottom border come before padding in the chain, so they cover the whole row
    // including the padded margin, while the padding only insets the children.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(TalreZoTheme.colorScheme.background)
            .bottomBorder(
                TalreZoTheme.borderDimensions.borderM,
                TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            )
    ) {
        // References for the left information block and the right action block.
        val (extracts, actions) = createRefs()

        ExtractInformation(modifier = Modifier
            .constrainAs(extracts) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                // Ending at actions.start together with fillToConstraints gives the information
                // block exactly the width left after the action column is measured, so long text
                // is cut off instead of pushing the actions out of the row.
                end.linkTo(actions.start)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
            .padding(end = TalreZoTheme.spacingDimensions.spacingLevel04),
            statementEntity = statementEntity
        )

        // The action block has no start link and no width setting, so it keeps its content width
        // and sits against the parent's end. The top and bottom links centre it vertically.
        ExtractActionView(modifier = Modifier
            .constrainAs(actions) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                height = Dimension.wrapContent
            },
            statementEntity = statementEntity,
            onExtractClick = onExtractClick,
            onExtractDetailClick = onExtractDetailClick
        )
    }
}

@Composable
fun ExtractInformation(modifier: Modifier, statementEntity: StatementEntity) {
    Column(modifier = modifier) {
        // Shows the alias, or the numeric contract id when the alias is null. It is kept to one
        // line and ends with an ellipsis if it would overflow the width given by the constraints.
        Text(
            text = statementEntity.contractAlias ?: statementEntity.contractId.toString(),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = TalreZoTheme.typography.textRegularL
        )

        // Adds a second line only when documentNumber is non-null. No placeholder is drawn, so the
        // row is shorter without it.
        statementEntity.documentNumber?.let {
            Text(
                text = it,
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS
            )
        }
    }
}

@Composable
fun ExtractActionView(
    modifier: Modifier,
    statementEntity: StatementEntity,
    onExtractClick: () -> Unit,
    onExtractDetailClick: () -> Unit,
) {
    Column(modifier = modifier) {
        // isDigital alone decides the branch. The else branch wires up neither callback, so taps
        // on a non-digital row do nothing.
        if (statementEntity.isDigital) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ActionView(
                    text = stringResource(R.string.extract),
                    icon = TalreZoTheme.icons.doc.size20,
                    onClick = onExtractClick
                )

                HorizontalSpacer07()

                ActionView(
                    text = stringResource(R.string.detail),
                    icon = TalreZoTheme.icons.list.size20,
                    onClick = onExtractDetailClick
                )
            }
        } else {
            // End alignment keeps both text lines flush with the row's right edge.
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = stringResource(R.string.sent),
                    color = TalreZoTheme.colorScheme.secondaryDark400,
                    style = TalreZoTheme.typography.bodyXSRegular
                )

                Text(
                    text = stringResource(R.string.on_paper),
                    color = TalreZoTheme.colorScheme.secondaryDark400,
                    style = TalreZoTheme.typography.bodyXSRegular
                )
            }
        }
    }
}

@Composable
private fun ActionView(text: String, icon: ImageVector, onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // clickable is applied before padding, so the touch target is the whole padded circle
        // rather than only the icon.
        Box(modifier = Modifier
            .background(
                color = TalreZoTheme.colorScheme.primary200,
                shape = CircleShape
            )
            .clickable(onClick = onClick)
            .padding(iconMargin)
        ) {
            // The visible caption is reused as the content description, so accessibility services
            // announce the same words the user sees.
            Icon(
                imageVector = icon,
                contentDescription = text
            )
        }

        VerticalSpacer02()

        Text(
            text = text,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.bodyXSRegular
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun ExtractsContentPreview() {
    // Fixed sample values plus the current Date, used only to render this preview.
    val statementEntity = StatementEntity(
        140900348,
        "010904264/07/2018",
        true,
        "Contrato 459160076",
        459160076,
        Date()
    )
    // The theme wrapper is needed because every composable here reads colours, typography, icons
    // and dimensions from TalreZoTheme.
    TalreZoTheme {
        ExtractItemView(
            statementEntity = statementEntity,
            onExtractClick = { },
            onExtractDetailClick = { })
    }
}
