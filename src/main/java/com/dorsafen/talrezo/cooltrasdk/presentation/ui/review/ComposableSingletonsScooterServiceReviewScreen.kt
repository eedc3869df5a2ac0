/*
 * Holds composable lambdas that render the scooter service review screen with sample transaction
 * values, its error view and a size-64 loader. Each preview lambda wraps a content lambda in a
 * Material3 Surface. Object properties initialize in declaration order, so each content lambda
 * must stay declared above the preview that references it.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.review

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

internal object ComposableSingletonsScooterServiceReviewScreen {
    // Review content filled with sample transaction data
    val reviewContent: @Composable () -> Unit = {
        val full = "01:08:12"
        val plate = "AA-33-BB"
        val location = "Lisboa"
        val price = "2,40 €"
        val scooterTransactionModel = ScooterTransactionModel(
            "",
            "",
            "",
            "",
            full,
            plate,
            location,
            price,
            ""
        )
        ScooterServiceReviewScreenContent(
            scooterTransactionModel,
            {})
    }

    val reviewPreview: @Composable () -> Unit = {
        Surface(content = reviewContent)
    }

    /**
     * The error view gets an empty trailing lambda, so its callback does nothing here.
     */
    val errorContent: @Composable () -> Unit = {
        ScooterServiceReviewError {}
    }

    val errorPreview: @Composable () -> Unit = {
        Surface(content = errorContent)
    }

    /**
     * Its BoxScope receiver means this lambda can only be invoked as content inside a Box, unlike
     * the others.
     */
    val loaderContent: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }
}
