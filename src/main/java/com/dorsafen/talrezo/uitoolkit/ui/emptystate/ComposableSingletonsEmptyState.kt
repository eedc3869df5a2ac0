/*
 * Holds composable lambdas as object fields, so each is built once and shared by every caller.
 * Three illustration lambdas draw vector drawables, and emptyStateVariants picks one of five
 * EmptyState setups by index. Each variant passes the illustration lambdas above as arguments.
 * Variants 0 and 1 use the same drawable.
 */
package com.dorsafen.talrezo.uitoolkit.ui.emptystate

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentRed300Color
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme

object ComposableSingletonsEmptyState {

    /**
     * A null contentDescription makes accessibility services treat the image as decorative and
     * skip it.
     */
    internal val filterResultsIllustration: @Composable () -> Unit = {

        Image(
            imageVector = ImageVector.vectorResource(R.drawable.illustration_magnifying_glass),
            contentDescription = null
        )
    }

    /**
     * Same drawable as filterResultsIllustration; only the field differs, so either can change
     * without touching the other.
     */
    internal val noTransactionsIllustration: @Composable () -> Unit = {

        Image(
            imageVector = ImageVector.vectorResource(R.drawable.illustration_magnifying_glass),
            contentDescription = null
        )
    }

    /**
     * The tint reads the current TalreZoTheme colour scheme while composing, so it follows theme
     * changes.
     */
    internal val errorIllustration: @Composable () -> Unit = {

        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_error_32),
            contentDescription = null,
            colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.getContentRed300Color())
        )
    }

    // Shows the empty state variant for the given index; other indexes show nothing.
    internal val emptyStateVariants: @Composable (Int, Dp) -> Unit = { index, _ ->

        when (index) {
            // Index 0 shows an illustration, title, message and a button whose click only prints
            // to standard output.
            0 -> EmptyState(
                illustration = filterResultsIllustration,
                title = "Sem resultados",
                message = "Não existem resultados para os filtros aplicados.",
                buttonConfiguration = ButtonConfiguration(
                    text = "Remover Filtros",
                    onClick = {
                        println("Button action")
                    }
                )
            )

            // No buttonConfiguration is passed, so the button falls back to whatever default
            // EmptyState declares.
            1 -> EmptyState(
                illustration = noTransactionsIllustration,
                title = "Sem resultados",
                message = "Não existe registo de transações concluídas nos últimos 180 dias."
            )

            // The illustration is left out, so EmptyState's default for it applies.
            2 -> EmptyState(
                title = "Sem resultados",
                message = "Não existe registo de transações concluídas nos últimos 180 dias."
            )

            // Only the title is passed; the message, illustration and button keep their defaults.
            3 -> EmptyState(
                title = "Sem resultados"
            )

            // Only this variant overrides theme, pairing the red-tinted error icon with
            // EmptyStateTheme.errorTheme.
            4 -> EmptyState(
                illustration = errorIllustration,
                title = "Erro",
                message = "Não foi possível carregar os dados.",
                buttonConfiguration = ButtonConfiguration(
                    text = "Tentar novamente",
                    onClick = {
                        println("Button action")
                    }
                ),
                theme = EmptyStateTheme.errorTheme
            )
        }
    }
}
