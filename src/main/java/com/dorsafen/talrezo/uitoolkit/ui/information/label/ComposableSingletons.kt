/*
 * Provides reusable composable lambdas for information label samples, stored as object properties
 * so each sample can share them. editIcon draws the default edit icon, editAction wraps it in an
 * IconButton, and informationLabelSamples shows a scrollable column of captioned InformationLabel
 * variants. Each variant changes one or more inputs: label length, whether a complementLabel is
 * set, whether trailing content is passed, and theme values copied from
 * InformationLabelTheme.default. Icon and colour values come through composable getters, so they
 * resolve against TalreZoTheme during composition.
 */
package com.dorsafen.talrezo.uitoolkit.ui.information.label

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.InformationLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.default

internal object ComposableSingletons {
  /**
   * Reads the icon and tint through composable getters, so both resolve from the current
   * TalreZoTheme each time this lambda composes, not once when the object is created. A null
   * contentDescription gives accessibility services no description for the icon.
   */
  val editIcon: @Composable () -> Unit = {
    Icon(
      imageVector = DefaultInformationLabelStyles.defaultEditIcon,
      contentDescription = null,
      tint = DefaultInformationLabelStyles.defaultEditIconColor
    )
  }

  val editAction: @Composable () -> Unit = {
    IconButton(
      onClick = { },
      content = editIcon,
    )
  }

  val informationLabelSamples: @Composable () -> Unit = {
    val action = editAction

    Column(
      verticalArrangement = Arrangement.spacedBy(8.dp),
      modifier = Modifier.verticalScroll(rememberScrollState()),
    ) {
      // Each caption gets 16.dp of padding at its start and end, while the InformationLabel calls
      // get no modifier here. This keeps the captions and the labels laid out on their own terms.
      Text("Short label, no complement label, action", Modifier.padding(start = 16.dp, end = 16.dp))
      InformationLabel(
        icon = TalreZoTheme.icons.car.size32,
        label = "11-11-AA",
        content = action,
      )
      Text("Short label, no complement label, no action", Modifier.padding(start = 16.dp, end = 16.dp))
      InformationLabel(
        icon = TalreZoTheme.icons.car.size32,
        label = "11-11-AA",
      )
      Text(
        "Short label, short complement label, no action, centered",
        Modifier.padding(start = 16.dp, end = 16.dp)
      )
      // copy() changes only centerInformation. Every other field keeps its value from the default theme.
      InformationLabel(
        icon = TalreZoTheme.icons.car.size32,
        label = "11-11-AA",
        complementLabel = "Renault Clio",
        theme = InformationLabelTheme.default.copy(centerInformation = true),
      )
      Text("Short label, short complement label, action", Modifier.padding(start = 16.dp, end = 16.dp))
      InformationLabel(
        icon = TalreZoTheme.icons.car.size32,
        label = "11-11-AA",
        complementLabel = "Renault Clio",
        content = action,
      )
      Text(
        "Short label, short complement label, no action",
        Modifier.padding(start = 16.dp, end = 16.dp)
      )
      InformationLabel(
        icon = TalreZoTheme.icons.car.size32,
        label = "11-11-AA",
        complementLabel = "Renault Clio",
      )
      Text(
        "Short label, short complement label, no action, centered",
        Modifier.padding(start = 16.dp, end = 16.dp)
      )
      InformationLabel(
        icon = TalreZoTheme.icons.car.size32,
        label = "11-11-AA",
        complementLabel = "Renault Clio",
        theme = InformationLabelTheme.default.copy(centerInformation = true),
      )

      // The long label has no spaces, which shows how the component wraps or truncates a single
      // unbroken run of characters.
      Text("Long label, no complement label, action", Modifier.padding(start = 16.dp, end = 16.dp))
      InformationLabel(
        icon = TalreZoTheme.icons.car.size32,
        label = "123123123123123123123123123123123123123123123",
        content = action,
      )
      Text("Long label, no complement label, no action", Modifier.padding(start = 16.dp, end = 16.dp))
      InformationLabel(
        icon = TalreZoTheme.icons.car.size32,
        label = "123123123123123123123123123123123123123123123",
      )

      Text(
        "Long label, long complement label, action",
        Modifier.padding(start = 16.dp, end = 16.dp)
      )
      InformationLabel(
        icon = TalreZoTheme.icons.car.size32,
        label = "123123123123123123123123123123123123123123123",
        complementLabel = "asdasdasdasdasdasdasdasdasdasdasdasdasd",
        content = action,
      )
      Text(
        "Long label, long complement label, no action",
        Modifier.padding(start = 16.dp, end = 16.dp)
      )
      InformationLabel(
        icon = TalreZoTheme.icons.car.size32,
        label = "123123123123123123123123123123123123123123123",
        complementLabel = "asdasdasdasdasdasdasdasdasdasdasdasdasd",
      )

      Text(
        "Long label, long complement label, action, 3 lines maximum",
        Modifier.padding(start = 16.dp, end = 16.dp)
      )
      // copy raises both line limits to 3 together, so the label and the complement can each wrap
      // further before the theme's maxLines cuts them off. The next variant repeats this without
      // an action.
      InformationLabel(
        icon = TalreZoTheme.icons.car.size32,
        label = "123123123123123123123123123123123123123123123",
        complementLabel = "asdasdasdasdasdasdasdasdasdasdasdasdasd",
        theme = InformationLabelTheme.default.copy(labelMaxLines = 3, labelComplementMaxLines = 3),
        content = action,
      )
      Text(
        "Long label, long complement label, no action, 3 lines maximum",
        Modifier.padding(start = 16.dp, end = 16.dp)
      )
      InformationLabel(
        icon = TalreZoTheme.icons.car.size32,
        label = "123123123123123123123123123123123123123123123",
        complementLabel = "asdasdasdasdasdasdasdasdasdasdasdasdasd",
        theme = InformationLabelTheme.default.copy(labelMaxLines = 3, labelComplementMaxLines = 3),
      )
    }
  }
}
