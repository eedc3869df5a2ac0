/*
 * Draws one station's card inside a ConstraintLayout scope: a category line on the left, an
 * optional certificate on the right and an optional list of services below. The content is a
 * composable function object. Each time it composes, it writes contentTracker, rebuilds the
 * scope's references from a reset, and then lays out its children against those references. If the
 * scope's helper hash changes across that rebuild, onHelpersChanged runs as a side effect once
 * composition has finished.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.common.ServiceItems
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.extensions.convertToCertificateDataType
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationBodyUiData
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.certificate.Certificate

/**
 * Content of the station selection ConstraintLayout: station category, certificate and services.
 */
class StationSelectScreenContentConstraintContent(
  private val contentTracker: MutableState<Unit>,
  private val scope: ConstraintLayoutScope,
  private val onHelpersChanged: () -> Unit,
  private val station: StationBodyUiData,
  private val onSelected: (String, String, String) -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Writing this state on every composition invalidates any measurement that read it, such as
    // the measure policy's, so recomposed content is measured again.
    contentTracker.value = Unit
    val helpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
      val (stationTitle, stationTitleBarrierRight, servicesLabel) = createRefs()
      val servicesTopSpace = TalreZoTheme.spacingDimensions.spacingLevel03
      val chipModifier = Modifier
        .constrainAs(stationTitle) {
          // The title is bounded horizontally between the parent's start and the certificate's
          // start, and it is centred vertically in the parent.
          linkTo(start = parent.start, end = stationTitleBarrierRight.start)
          top.linkTo(parent.top)
          bottom.linkTo(parent.bottom)
        }
      Text(
        text = stringResource(R.string.station_category_placeholder, station.code),
        style = TalreZoTheme.typography.textRegularS,
        color = TalreZoTheme.colorScheme.secondaryDark300,
        modifier = chipModifier
      )

      // The certificate is composed only when the station has a score; its type is mapped to the
      // certificate's data type.
      val suffix = station.score
      if (suffix != null) {
        val stationRateModifier = Modifier.background(Color.Transparent).constrainAs(stationTitleBarrierRight) {
          end.linkTo(parent.end)
          top.linkTo(parent.top)
          bottom.linkTo(parent.bottom)
        }

        Certificate(
          modifier = stationRateModifier,
          data = suffix.type.convertToCertificateDataType()
        )
      }

      val services = station.services
      if (services != null) {
        Column(
          modifier = Modifier.constrainAs(servicesLabel) {
            // The services start below the title with a spacing-level-03 gap, and
            // fillToConstraints stretches them between the parent's edges.
            top.linkTo(stationTitle.bottom, margin = servicesTopSpace)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
          },
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          val stationId = station.id
          val lastExecutionId = station.offerId
          // Service items appear only when both ids are present; otherwise the column stays empty.
          if (stationId != null && lastExecutionId != null) {
            // The click lambda is rebuilt only when onSelected or either id changes. For example,
            // with id "S1", offer "O7" and group "g", it calls onSelected("S1", "O7", "g").
            ServiceItems(
              servicesList = services,
              onClick = remember(onSelected, stationId, lastExecutionId) {
                { group: String -> onSelected(stationId, lastExecutionId, group) }
              }
            )
          }
        }
      }
    }
    if (scope.helpersHashCode != helpersHashCode) {
      // The callback is deferred to SideEffect so it runs after composition has been applied, not
      // during it.
      SideEffect(onHelpersChanged)
    }
  }
}
