/*
 * Builds a scrollable demo screen that stacks four MediaCard variants with captions between them,
 * taking all sizes, colours and text styles from TalreZoTheme. The first two cards fill their
 * content slot with shared lambdas from MediaCardSingletons. The last two pass title, text, label
 * and icon arguments instead, and the last also adds a pre title. Every card gets an empty click
 * handler.
 */
package com.dorsafen.talrezo.uitoolkit.ui.mediacard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall

internal object MediaCardDemoColumn {
    @Suppress("AssignedValueIsNeverRead")
    @Composable
    operator fun invoke() {
        // Modifier order matters: verticalScroll comes before padding, so the padding sits inside
        // the scrolled content and moves with it instead of staying fixed around the viewport.
        var screenModifier: Modifier = Modifier
        screenModifier = screenModifier
            .verticalScroll(
                state = rememberScrollState()
            )
            .padding(
                all = TalreZoTheme.paddingDimensions.default
            )

        // spacedBy puts the default padding between every pair of children, and each caption adds
        // the same value as its own top padding, so the gap above a caption is twice the default.
        Column(
            modifier = screenModifier,
            verticalArrangement = Arrangement.spacedBy(
                space = TalreZoTheme.paddingDimensions.default
            )
        ) {
            // Only this card gets an explicit height, spacingLevel19, and its slot holds the
            // custom placeholder content.
            MediaCard(
                imageUrl = "https://images.example/media/area_1.jpg",
                modifier = Modifier.height(
                    height = TalreZoTheme.spacingDimensions.spacingLevel19
                ),
                onCardClick = {},
                content = MediaCardSingletons.customContentLambda
            )

            Text(
                modifier = Modifier.padding(
                    top = TalreZoTheme.paddingDimensions.default
                ),
                text = "Media card example",
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.titleExtraSmall
            )

            // With no modifier passed, MediaCard's default modifier applies, and the slot shows
            // the icon and two texts from MediaCardImageContent.
            MediaCard(
                imageUrl = "https://images.example/media/area_1.jpg",
                onCardClick = {},
                content = MediaCardSingletons.imageLambda
            )

            Text(
                modifier = Modifier.padding(
                    top = TalreZoTheme.paddingDimensions.default
                ),
                text = "Media card with pre title example",
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.titleExtraSmall
            )

            // Content is described by named arguments instead of a slot lambda, so the card relies
            // on MediaCard's default content parameter.
            MediaCard(
                imageUrl = "https://images.example/media/area_1.jpg",
                onCardClick = {},
                title = "App Smart Drive: conheça a sua condução e receba Saldo Rota Azul",
                text = "Ponha à prova a sua condução, poupe até 15% na contratação de um seguro automóvel Segura Mais e receba Saldo Rota Azul",
                label = "Agosto 2023",
                iconUrl = "https://images.example/media/logo_1.png"
            )

            Text(
                modifier = Modifier.padding(
                    top = TalreZoTheme.paddingDimensions.default
                ),
                text = "Media card with label",
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.titleExtraSmall
            )

            // Passes the same set of arguments as the card above, plus preTitle.
            MediaCard(
                imageUrl = "https://images.example/media/area_1.jpg",
                onCardClick = {},
                title = "Áreas de Serviço Aurora:\n10% de desconto",
                text = "Devolvemos em Saldo Portagem 10% do que gastar.",
                label = "Agosto 2023",
                iconUrl = "https://images.example/media/logo_1.png",
                preTitle = "Últimos dias"
            )
        }
    }
}
