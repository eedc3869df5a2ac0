/*
 * Holds composable lambdas as object-level values for the alert list: a surface wrapping a column
 * of two fixed alert cards, an empty state with its illustration, a loader, two error sections and
 * an error icon. Each lambda is created once when the object initializes and builds its UI only
 * when invoked. Where one value uses a sibling, such as the surface using the column or the empty
 * state using the illustration, it reads it inside the lambda body, so the declaration order does
 * not matter at initialization.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertPeriodModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.enums.WeekDay
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionOrientation
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayEntryPointModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayPointModel
import com.dorsafen.talrezo.trafficsdk.presentation.R
import com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.common.AlertCard
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07

internal object ComposableSingletons {
    internal val alertListSurface: @Composable () -> Unit = {
        Surface {
            // alertCardsColumn is declared further down; this still works because the property is
            // read when the lambda runs, after the object has finished initializing.
            alertCardsColumn()
        }
    }

    internal val alertCardsColumn: @Composable () -> Unit = {
        Column {
            // Both cards get hard-coded models and no-op edit and delete handlers, so their
            // actions change nothing; each card fills the column's width.
            AlertCard(
                modifier = Modifier.fillMaxWidth(),
                alert = TrafficAlertModel(
                    id = 1L,
                    highway = HighwayModel(1, "Estrada A"),
                    directionPath = DirectionModel(
                        direction = DirectionOrientation.ASCENDING,
                        from = "Tomar",
                        to = "Lisboa"
                    ),
                    entryPoint = HighwayEntryPointModel(
                        id = 1,
                        name = "Tomar",
                        exitPoints = null
                    ),
                    exitPoint = HighwayPointModel(2, "Lisboa"),
                    period = TrafficAlertPeriodModel(
                        begin = "00:00",
                        end = "23:59",
                        days = listOf(WeekDay.FRIDAY, WeekDay.MONDAY)
                    )
                ),
                onEdit = {},
                onDelete = {}
            )
            // A spacer follows every card, including the last one, so the column always ends with
            // trailing space.
            VerticalSpacer07()
            // This card differs from the first in id, highway, path, entry and exit points and
            // days; its period still covers 00:00 to 23:59.
            AlertCard(
                modifier = Modifier.fillMaxWidth(),
                alert = TrafficAlertModel(
                    id = 2L,
                    highway = HighwayModel(2, "Estrada B"),
                    directionPath = DirectionModel(
                        direction = DirectionOrientation.ASCENDING,
                        from = "Coimbra",
                        to = "Porto"
                    ),
                    entryPoint = HighwayEntryPointModel(
                        id = 2,
                        name = "Coimbra",
                        exitPoints = null
                    ),
                    exitPoint = HighwayPointModel(3, "Porto"),
                    period = TrafficAlertPeriodModel(
                        begin = "00:00",
                        end = "23:59",
                        days = listOf(WeekDay.SATURDAY, WeekDay.TUESDAY)
                    )
                ),
                onEdit = {},
                onDelete = {}
            )
            VerticalSpacer07()
        }
    }

    /**
     * Title and message are resolved from string resources during composition, so they follow the
     * current locale; the illustration is passed in as a composable slot rather than drawn here.
     */
    internal val emptyStateLambda: @Composable () -> Unit = {
        EmptyState(
            illustration = emptyStateIllustration,
            title = stringResource(R.string.alert_traffic_empty_state_title),
            message = stringResource(R.string.alert_traffic_empty_state_message)
        )
    }

    /**
     * The null content description means accessibility services treat the illustration as
     * decorative.
     */
    internal val emptyStateIllustration: @Composable () -> Unit = {
        Image(
            painterResource(com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_traffic_alert),
            null
        )
    }

    /**
     * The BoxScope receiver means this can only be invoked inside a Box content block.
     */
    internal val loaderLayer: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }

    /**
     * The retry button is hidden and onRetry does nothing, so this section gives no way to retry;
     * the vertical padding comes from the theme's default padding dimension.
     */
    internal val refreshErrorState: @Composable () -> Unit = {
        ErrorStateSection(
            modifier = Modifier.padding(vertical = TalreZoTheme.paddingDimensions.default),
            hideRetryButton = true,
            onRetry = { },
        )
    }

    /**
     * Same arguments as refreshErrorState; the two render identically.
     */
    internal val appendErrorState: @Composable () -> Unit = {
        ErrorStateSection(
            modifier = Modifier.padding(vertical = TalreZoTheme.paddingDimensions.default),
            hideRetryButton = true,
            onRetry = { },
        )
    }

    /**
     * Tints the 32-size error vector with the theme's red content color, which replaces the
     * drawable's own colors; it has no content description.
     */
    internal val errorIcon: @Composable () -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(com.dorsafen.talrezo.uitoolkit.R.drawable.ic_error_32),
            contentDescription = null,
            colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.contentRed300Color),
        )
    }
}
