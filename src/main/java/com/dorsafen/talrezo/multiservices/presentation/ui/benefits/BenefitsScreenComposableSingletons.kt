/*
 * Holds the composable pieces of the benefits screen as fixed lambda values, so each piece is
 * built once when the object is first used and the same instance is returned on every read. The
 * pieces nest in two places: initialLoadingContent hands loaderLayerContent to a LoaderLayer, and
 * previewSurface wraps previewContent, which feeds a single page of sample data into
 * BenefitsContent. topBar, screenLoader, emptyContent and errorIcon stand alone and are meant for
 * the screen's own slots.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.dorsafen.talrezo.multiservices.domain.benefits.model.DeprecatedBenefitEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.noNavigation
import kotlinx.coroutines.flow.flowOf

/**
 * As a Kotlin object, this is initialized on first access to any member, and every later read of a
 * val gets that same lambda.
 */
internal object BenefitsScreenComposableSingletons {

    /**
     * The title is read with stringResource during composition, so it follows the active resources
     * rather than a string fixed at initialization; the white background comes from the modifier,
     * not from the bar colors.
     */
    val topBar: @Composable () -> Unit = {
        TopNavigationBar(
            modifier = Modifier.background(Color.White),
            title = stringResource(R.string.via_verde_benefits),
            theme = TopNavigationBarTheme.noNavigation,
            colors = TopNavigationBarColors.secondaryDark500Colors,
        )
    }

    /**
     * Same body as loaderLayerContent but a separate instance; the BoxScope receiver means it can
     * only be called from a Box-scoped content slot.
     */
    val screenLoader: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }

    /**
     * This is the instance initialLoadingContent passes to LoaderLayer, so changing the loader
     * size here changes the initial loading item.
     */
    val loaderLayerContent: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }

    /**
     * The LazyItemScope receiver makes this a lazy list item body; it passes, in order, a
     * fill-size modifier, a transparent color, centered alignment and loaderLayerContent, so the
     * 64 loader sits centered with no visible backdrop.
     */
    val initialLoadingContent: @Composable LazyItemScope.() -> Unit = {
        LoaderLayer(
            Modifier.fillMaxSize(),
            Color.Transparent,
            Alignment.Center,
            loaderLayerContent,
        )
    }

    /**
     * Emits nothing, so any slot given this lambda draws no UI for the empty state.
     */
    val emptyContent: @Composable () -> Unit = {
    }

    /**
     * The 32 error icon is tinted with the theme's red300 content color; with a null
     * contentDescription, accessibility services treat it as decorative.
     */
    val errorIcon: @Composable () -> Unit = {
        Image(
            TalreZoTheme.icons.error.size32,
            contentDescription = null,
            colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.contentRed300Color),
        )
    }

    // Preview content backed by a fixed list of sample benefits
    val previewContent: @Composable () -> Unit = {
        val items = flowOf(
            PagingData.from(
                listOf(
                    PagingModel(
                        "Teste",
                        DeprecatedBenefitEntity(
                            id = 1,
                            name = "Teste booking",
                            logoUrl = "https://partner.example/portals/0/Imagens/Vantagens/Logos/booking_logo-1.png",
                            imageUrl = "https://partner.example/portals/0/Imagens/Vantagens/Booking/Hero-Landingpage-display-booking-partner-202211.jpg",
                            lead = "Teste booking",
                            description = "Reserve Booking.com atrav\u00e9s da Rede Parceira.",
                            benefitUrl = "https://partner.example/particulares/Vantagens/bookingcom",
                        ),
                    ),
                    PagingModel(
                        "Teste",
                        DeprecatedBenefitEntity(
                            id = 1,
                            name = "Teste booking",
                            logoUrl = "https://partner.example/portals/0/Imagens/Vantagens/Logos/booking_logo-1.png",
                            imageUrl = "https://partner.example/portals/0/Imagens/Vantagens/Booking/Hero-Landingpage-display-booking-partner-202211.jpg",
                            lead = "Teste booking",
                            description = "Reserve Booking.com atrav\u00e9s da Rede Parceira.",
                            benefitUrl = "https://partner.example/particulares/Vantagens/bookingcom",
                        ),
                    ),
                    PagingModel(
                        "Teste",
                        DeprecatedBenefitEntity(
                            id = 1,
                            name = "Teste booking",
                            logoUrl = "https://partner.example/portals/0/Imagens/Vantagens/Logos/booking_logo-1.png",
                            imageUrl = "https://partner.example/portals/0/Imagens/Vantagens/Booking/Hero-Landingpage-display-booking-partner-202211.jpg",
                            lead = "Teste booking",
                            description = "Reserve Booking.com atrav\u00e9s da Rede Parceira.",
                            benefitUrl = "https://partner.example/particulares/Vantagens/bookingcom",
                        ),
                    ),
                    PagingModel(
                        "Teste",
                        DeprecatedBenefitEntity(
                            id = 1,
                            name = "Teste booking",
                            logoUrl = "https://partner.example/portals/0/Imagens/Vantagens/Logos/booking_logo-1.png",
                            imageUrl = "https://partner.example/portals/0/Imagens/Vantagens/Booking/Hero-Landingpage-display-booking-partner-202211.jpg",
                            lead = "Teste booking",
                            description = "Reserve Booking.com atrav\u00e9s da Rede Parceira.",
                            benefitUrl = "https://partner.example/particulares/Vantagens/bookingcom",
                        ),
                    ),
                ),
            ),
        ).collectAsLazyPagingItems()
        BenefitsContent(items, true, "0.0 \u20ac", null, {}, {}, {}, {})
    }

    /**
     * Wraps previewContent in a Material3 Surface, which supplies the theme's background and
     * content colors behind the preview. The preview itself emits one PagingData holding four
     * identical entries through flowOf, so collectAsLazyPagingItems shows all four at once with no
     * further paging. It then calls BenefitsContent with those items, true, "0.0 €", null and four
     * empty lambdas, so no interaction in the preview has any effect.
     */
    val previewSurface: @Composable () -> Unit = {
        Surface(content = previewContent)
    }
}
