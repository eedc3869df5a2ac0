/*
 * Gives named access to the tip walkthrough and card vector illustrations. Each value comes from a
 * @Composable getter that loads its drawable through vectorResource, so the values can only be
 * read during composition.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.dorsafen.talrezo.uitoolkit.R

object TipIllustrations {

    /**
     * The getters keep no backing field, so each read goes back to vectorResource.
     */
    val walkthroughOne: ImageVector
        @Composable
        get() = ImageVector.vectorResource(id = R.drawable.illustration_tip_walkthrough_one)

    val walkthroughTwo: ImageVector
        @Composable
        get() = ImageVector.vectorResource(id = R.drawable.illustration_tip_walkthrough_two)

    val walkthroughThree: ImageVector
        @Composable
        get() = ImageVector.vectorResource(id = R.drawable.illustration_tip_walkthrough_three)

    val cardBlue: ImageVector
        @Composable
        get() = ImageVector.vectorResource(id = R.drawable.illustration_tip_card_blue)

    val cardSilver: ImageVector
        @Composable
        get() = ImageVector.vectorResource(id = R.drawable.illustration_tip_card_silver)

    val cardDefault: ImageVector
        @Composable
        get() = ImageVector.vectorResource(id = R.drawable.illustration_tip_card_default)

}
