/*
 * Renders one row of a consumption movements list, with a service icon, a description and a
 * sub-description on the left, and on the right an optional discount badge, an optional
 * payment-status badge, the cost and a chevron. MovementItemView places the two halves with
 * ConstraintLayout and passes its flags and strings down to MovementInformation and
 * StateAndValueInformation. Both badges are drawn by IconWithBackground, and IconBasedOnStatus
 * takes the badge's look from the status through extension functions. The row keeps no state, and
 * a tap anywhere on it calls onMovementItemTapped.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.multiservices.domain.consumption.model.ConsumerEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentStatusEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionAccountType
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionSummaryEntity
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.extension.getPaymentStatusBackgroundColor
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.extension.getPaymentStatusInfoType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentGreen100Color
import com.dorsafen.talrezo.uitoolkit.theme.contentGreen300Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import java.math.BigDecimal
import java.util.Date

/**
 * Leaves the cost text's formatting to the caller, since cost arrives as a ready String; a null
 * paymentStatus hides the status badge, and enablePriceStyle only changes the cost colour.
 */
@Composable
fun MovementItemView(
    modifier: Modifier = Modifier,
    showDiscountIcon: Boolean,
    enablePriceStyle: Boolean,
    serviceIcon: ImageVector,
    serviceColor: Color,
    description: String,
    subDescription: String,
    paymentStatus: PaymentStatusEntity?,
    cost: String,
    onMovementItemTapped: () -> Unit
) {
    val spacing06 = TalreZoTheme.spacingDimensions.spacingLevel06
    // Because clickable comes before background and padding, the tap area covers the whole row
    // including its padding; background also comes before padding, so the fill reaches the edges.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onMovementItemTapped.invoke() }
            .background(TalreZoTheme.colorScheme.background)
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = spacing06
            )
    ) {
        // Two constraint references: one for the left block and one for the right block.
        val (movementInformation, stateAndValue) = createRefs()

        // Spans from the parent start to the right block's start with fillToConstraints, so it
        // gets only the width the right block leaves, and its long texts ellipsize instead of
        // pushing the cost off screen; the end padding keeps a gap before the cost.
        MovementInformation(
            modifier = Modifier.constrainAs(movementInformation) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(stateAndValue.start)
                width = Dimension.fillToConstraints
            }.padding(
                start = 0.dp,
                top = 0.dp,
                end = TalreZoTheme.spacingDimensions.spacingLevel04,
                bottom = 0.dp
            ),
            serviceIcon = serviceIcon,
            serviceColor = serviceColor,
            description = description,
            subDescription = subDescription
        )

        // Pinned to the parent end with its natural width; its top goes to the parent top and its
        // bottom to the left block's bottom with fillToConstraints, so it is exactly as tall as
        // the left block.
        StateAndValueInformation(
            modifier = Modifier.constrainAs(stateAndValue) {
                top.linkTo(parent.top)
                bottom.linkTo(movementInformation.bottom)
                end.linkTo(parent.end)
                height = Dimension.fillToConstraints
            },
            showDiscountIcon = showDiscountIcon,
            enablePriceStyle = enablePriceStyle,
            paymentStatus = paymentStatus,
            cost = cost
        )
    }
}

@Composable
fun MovementInformation(
    modifier: Modifier,
    serviceIcon: ImageVector,
    serviceColor: Color,
    description: String,
    subDescription: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Moves the icon down by spacingLevel01 from the top of the top-aligned row, and
        // contentDescription null keeps it out of accessibility announcements.
        Icon(
            modifier = Modifier.offset(y = TalreZoTheme.spacingDimensions.spacingLevel01),
            imageVector = serviceIcon,
            tint = serviceColor,
            contentDescription = null
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With softWrap off and maxLines 1, the description stays on a single line and is cut
            // with an ellipsis at the width the constraints allow.
            Text(
                text = description,
                style = TalreZoTheme.typography.textRegularL.merge(
                    color = TalreZoTheme.colorScheme.secondaryDark400
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )

            // Follows the same single-line ellipsis rule as the description, in the smaller style
            // and lighter colour.
            Text(
                text = subDescription,
                style = TalreZoTheme.typography.textRegularS.merge(
                    color = TalreZoTheme.colorScheme.secondaryDark200
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}

@Composable
fun StateAndValueInformation(
    modifier: Modifier,
    showDiscountIcon: Boolean,
    enablePriceStyle: Boolean,
    paymentStatus: PaymentStatusEntity?,
    cost: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The order is discount badge, then status badge, then cost, and each badge brings its
            // own trailing spacer, so no empty gap appears when a badge is hidden.
            if (showDiscountIcon) {
                IconWithBackground(
                    icon = TalreZoTheme.icons.benefits.size16,
                    color = TalreZoTheme.colorScheme.contentGreen300Color,
                    backgroundColor = TalreZoTheme.colorScheme.contentGreen100Color
                )
                HorizontalSpacer03()
            }

            // Draws nothing, and adds no spacer, when paymentStatus is null.
            paymentStatus?.let { status ->
                IconBasedOnStatus(status)
                HorizontalSpacer03()
            }

            // Sets only the colour on textRegularL: secondaryDark300 when enablePriceStyle is
            // true, secondaryDark100 otherwise.
            Text(
                text = cost,
                style = TalreZoTheme.typography.textRegularL.copy(
                    color = if (enablePriceStyle) {
                        TalreZoTheme.colorScheme.secondaryDark300
                    } else {
                        TalreZoTheme.colorScheme.secondaryDark100
                    }
                )
            )

            HorizontalSpacer03()

            // Without an explicit tint, the chevron takes Material3's current content colour; it
            // is decorative, so it has no content description.
            Icon(
                imageVector = TalreZoTheme.icons.chevronRight.size16,
                contentDescription = null
            )
        }
    }
}

@Composable
fun IconBasedOnStatus(status: PaymentStatusEntity) {
    // The icon and tint both come from the status's info type, while the circle colour comes from
    // a separate background extension, so all three follow the status value.
    IconWithBackground(
        icon = status.getPaymentStatusInfoType().icon,
        color = status.getPaymentStatusInfoType().color,
        backgroundColor = status.getPaymentStatusBackgroundColor()
    )
}

@Composable
fun IconWithBackground(
    icon: ImageVector,
    color: Color,
    backgroundColor: Color
) {
    // The circular background is painted before the spacingLevel02 padding, so the circle
    // surrounds the icon with equal space on every side.
    Box(
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = CircleShape
            )
            .padding(TalreZoTheme.spacingDimensions.spacingLevel02),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            imageVector = icon,
            tint = color,
            contentDescription = null
        )
    }
}

@Preview
@Composable
private fun MovementsContentPreview() {
    // Builds a sample summary with a NOT_PAID status, no discounts, the current time for entry and
    // exit, and a primary-profile consumer.
    TransactionSummaryEntity(
        serviceTypeId = 2,
        description = "Rua Luís de Camões",
        exitPoint = "",
        entryPoint = "",
        identifier = 2,
        cost = BigDecimal(5.3),
        hasDiscounts = false,
        entryDate = Date(),
        exitDate = Date(),
        status = PaymentStatusEntity.NOT_PAID,
        consumer = ConsumerEntity(
            "user@mail.example",
            "string",
            TransactionAccountType.PRIMARY_PROFILE
        )
    )
    TalreZoTheme {
    }
}
