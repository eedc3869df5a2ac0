/*
 * Builds one fixed TrafficAlertModel and renders it through AlertCard inside a Material 3 Surface,
 * exposed as a reusable composable lambda. Nothing is remembered, so the model is rebuilt on each
 * recomposition.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertPeriodModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.enums.WeekDay
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionOrientation
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayEntryPointModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayPointModel

// Sample alert card on a surface, with no-op click handlers.
internal val alertCardPreviewContent: @Composable () -> Unit = {
    Surface {
        // The direction's two names equal the entry point and highway point names below, so the
        // sample stays consistent.
        val direction: DirectionModel = DirectionModel(DirectionOrientation.ASCENDING, "Coimbra", "Porto")
        // Arguments are positional: modifier, the alert model, then two empty lambdas; the period
        // spans 00:00 to 23:59 on two weekdays.
        AlertCard(
            Modifier.fillMaxWidth(),
            TrafficAlertModel(
                2L,
                HighwayModel(2L, "Estrada B"),
                direction,
                HighwayEntryPointModel(2L, "Coimbra", null),
                HighwayPointModel(3L, "Porto"),
                TrafficAlertPeriodModel(
                    "00:00",
                    "23:59",
                    listOf(WeekDay.SATURDAY, WeekDay.TUESDAY)
                )
            ),
            {},
            {}
        )
    }
}
