/*
 * Renders scooter cards in two layouts from the same inputs: Normal and Multiple are public entry
 * points on CardScooter's companion that pass every argument unchanged to the private
 * SingleScooterCard and MultipleScooterCard. Both layouts wrap their content in CustomCard styled
 * by a CardScooterTheme and build it from the shared ScooterInfo, PriceInfo and BatteryInfo rows,
 * which take their colors, type styles and icons from TalreZoTheme. The single layout puts an
 * illustration beside the text with the battery row underneath, while the multiple layout adds a
 * leading icon and a trailing count badge. Range and its unit are joined into one string before
 * they reach BatteryInfo.
 */
package com.dorsafen.talrezo.uitoolkit.ui.card.scooter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentGreen200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textMediumS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldXS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard
import com.dorsafen.talrezo.uitoolkit.ui.card.scooter.theme.CardScooterTheme
import com.dorsafen.talrezo.uitoolkit.ui.card.scooter.theme.multiple
import com.dorsafen.talrezo.uitoolkit.ui.card.scooter.theme.single
import com.dorsafen.talrezo.uitoolkit.ui.iconnumber.IconNumber
import com.dorsafen.talrezo.uitoolkit.ui.iconnumber.theme.IconNumberTheme
import com.dorsafen.talrezo.uitoolkit.ui.iconnumber.theme.sizeL
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03

/**
 * Holds no state; its empty companion is the receiver for the Normal and Multiple extension
 * functions, so callers write CardScooter.Normal(...).
 */
class CardScooter {
    companion object
}

/**
 * Default rangeUnits for both entry points; it is shown after the range and a space, so range 40
 * becomes "40 km".
 */
const val KM = "km"
/**
 * Default priceUnit; PriceInfo appends it directly after the price with no separator, so "0,29"
 * becomes "0,29/min", and the value therefore carries its own slash.
 */
const val MINUTES = "/min"


/**
 * Single-scooter card that defaults to the flat CardScooterTheme.single preset. batteryPercentage
 * only selects one of three battery icons and is never shown as text.
 */
@Composable
fun CardScooter.Companion.Normal(
    modifier: Modifier = Modifier,
    name: String,
    licensePlate: String,
    price: String,
    priceUnit: String = MINUTES,
    batteryPercentage: Int,
    range: Int,
    rangeUnits: String = KM,
    theme: CardScooterTheme = CardScooterTheme.single
) {
    SingleScooterCard(
        modifier = modifier,
        name = name,
        licensePlate = licensePlate,
        price = price,
        priceUnit = priceUnit,
        batteryPercentage = batteryPercentage,
        range = range,
        rangeUnits = rangeUnits,
        theme = theme
    )
}

/**
 * Card for one entry in a group of scooters; number is shown through IconNumber as
 * number.toString(), so 3 renders as "3". Defaults to the elevated multiple theme and the large
 * IconNumber size.
 */
@Composable
fun CardScooter.Companion.Multiple(
    modifier: Modifier = Modifier,
    name: String,
    licensePlate: String,
    price: String,
    priceUnit: String = MINUTES,
    batteryPercentage: Int,
    range: Int,
    rangeUnits: String = KM,
    number: Int,
    iconNumberTheme: IconNumberTheme = IconNumberTheme.sizeL,
    theme: CardScooterTheme = CardScooterTheme.multiple
) {

    MultipleScooterCard(
        modifier = modifier,
        name = name,
        licensePlate = licensePlate,
        price = price,
        priceUnit = priceUnit,
        batteryPercentage = batteryPercentage,
        range = range,
        rangeUnits = rangeUnits,
        theme = theme,
        number = number,
        iconNumberTheme = iconNumberTheme
    )
}

/**
 * Puts name, plate and price on the left beside a scooter illustration, with battery and range
 * spanning the full card width below.
 */
@Composable
private fun SingleScooterCard(
    modifier: Modifier,
    name: String,
    licensePlate: String,
    price: String,
    priceUnit: String,
    batteryPercentage: Int,
    range: Int,
    rangeUnits: String,
    theme: CardScooterTheme
) {
    // fillMaxWidth is chained after the caller's modifier, so the card always takes the full width
    // its parent allows; theme.border may be null for no border.
    CustomCard(
        modifier = modifier
            .fillMaxWidth(),
        containerColor = theme.containerColor,
        elevation = theme.elevation,
        border = theme.border
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this column all the width left over after the illustration,
                // which pushes the image to the end of the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ScooterInfo(
                        name = name,
                        licensePlate = licensePlate,
                    )

                    VerticalSpacer02()

                    PriceInfo(
                        price = price,
                        priceUnit = priceUnit,
                    )
                }

                // Decorative illustration with a null content description, so accessibility
                // services skip it; its height is fixed to spacingLevel12 with spacingLevel06
                // padding on both sides.
                Image(
                    modifier = Modifier.padding(
                        horizontal = TalreZoTheme.spacingDimensions.spacingLevel06
                    ).height(TalreZoTheme.spacingDimensions.spacingLevel12),
                    painter = TalreZoTheme.illustrations.cooltra.scooter,
                    contentDescription = null
                )
            }

            // Separates the top row from the battery line, which in this layout sits outside the
            // weighted column and can use the full width.
            VerticalSpacer03()

            BatteryInfo(
                batteryPercentage = batteryPercentage,
                text = "$range $rangeUnits"
            )
        }
    }
}

/**
 * Compact variant: scooter icon, then a weighted column stacking name, price and battery, then the
 * count badge, all in one top-aligned row. Unlike SingleScooterCard, it pads its own content.
 */
@Composable
private fun MultipleScooterCard(
    modifier: Modifier,
    name: String,
    licensePlate: String,
    price: String,
    priceUnit: String,
    batteryPercentage: Int,
    range: Int,
    rangeUnits: String,
    theme: CardScooterTheme,
    number: Int,
    iconNumberTheme: IconNumberTheme
){
    CustomCard(
        modifier = modifier
            .fillMaxWidth(),
        containerColor = theme.containerColor,
        elevation = theme.elevation,
        border = theme.border
    ) {
        // Pads the content by spacingLevel06 on start, top and end, but by spacingLevel07 at the
        // bottom.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(
                start = TalreZoTheme.spacingDimensions.spacingLevel06,
                top = TalreZoTheme.spacingDimensions.spacingLevel06,
                end = TalreZoTheme.spacingDimensions.spacingLevel06,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel07,
            )
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // No tint is passed, so Material3 applies the current content color, and the null
                // description marks the icon as decorative.
                Icon(
                    imageVector = TalreZoTheme.icons.scooter.size40,
                    contentDescription = null
                )

                HorizontalSpacer04()

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ScooterInfo(
                        name = name,
                        licensePlate = licensePlate,
                    )

                    // Follows the name directly with no spacer, unlike SingleScooterCard; here
                    // VerticalSpacer02 only comes before the battery row.
                    PriceInfo(
                        price = price,
                        priceUnit = priceUnit,
                    )

                    VerticalSpacer02()

                    BatteryInfo(
                        batteryPercentage = batteryPercentage,
                        text = "$range $rangeUnits"
                    )
                }

                // The weighted column before it leaves the badge at its natural size on the
                // trailing edge.
                IconNumber(
                    value = number.toString(),
                    theme = iconNumberTheme
                )
            }
        }
    }
}

/**
 * Name and licence plate on one line, aligned on their bottom edges so the larger titleExtraSmall
 * name and the smaller textRegularS plate sit level at the bottom.
 */
@Composable
private fun ScooterInfo(
    name: String,
    licensePlate: String,
){
    Row(
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = name,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleExtraSmall,
        )
        HorizontalSpacer02()
        Text(
            text = licensePlate,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.textRegularS,
        )
    }
}

/**
 * Always shows a euro icon tinted contentGreen200Color, whatever the price string holds, followed
 * by the price and its unit.
 */
@Composable
private fun PriceInfo(
    price: String,
    priceUnit: String,
){
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = TalreZoTheme.icons.euro.size16,
            contentDescription = null,
            tint = TalreZoTheme.colorScheme.contentGreen200Color,
        )

        HorizontalSpacer02()

        // Price in semi-bold, followed by its unit in the regular style
        val finalText = buildAnnotatedString {
            withStyle(
                style = TalreZoTheme.typography.textSemiBoldXS.toSpanStyle()
            ) {
                append(price)
            }

            // Appended outside withStyle, so the unit keeps the Text's base textRegularXS style
            // while only the price is overridden by the semi-bold span.
            append(priceUnit)
        }


        Text(
            text = finalText,
            color = TalreZoTheme.colorScheme.secondaryDark100,
            style = TalreZoTheme.typography.textRegularXS,
        )
    }
}


/**
 * Battery icon chosen from the percentage plus free-form text, which both callers fill with the
 * range and its unit.
 */
@Composable
private fun BatteryInfo(
    batteryPercentage: Int,
    text: String
){
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Picks the icon by range: 85 gives full, 50 gives half, 29 gives low. Values outside
        // 0..100, such as 101 or -5, also fall to the low icon. Color.Unspecified as the tint
        // keeps the icon's own colors instead of recoloring it.
        Icon(
            imageVector = when (batteryPercentage) {
                in 80..100 -> {
                    TalreZoTheme.icons.fullBattery.size16
                }

                in 30..79 -> {
                    TalreZoTheme.icons.halfBattery.size16
                }

                else -> {
                    TalreZoTheme.icons.lowBattery.size16
                }
            },
            contentDescription = null,
            tint = Color.Unspecified
        )

        HorizontalSpacer02()


        Text(
            text = text,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.textMediumS,
        )
    }
}

/**
 * Design-time preview of the Normal card inside TalreZoTheme so the theme lookups resolve. The
 * default units render "0,29/min" and "40 km", and 80 selects the full-battery icon.
 */
@Preview
@Composable
fun PreviewScooterCard(
    modifier: Modifier = Modifier
) {
    TalreZoTheme {
        Surface(
            modifier = modifier
        ) {
            CardScooter.Normal(
                modifier = modifier,
                name = "Scooter",
                licensePlate = "00-AA-00",
                price = "0,29",
                batteryPercentage = 80,
                range = 40
            )
        }
    }
}
