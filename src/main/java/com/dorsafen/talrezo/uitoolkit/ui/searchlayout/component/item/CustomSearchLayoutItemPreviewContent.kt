/*
 * Holds composable lambdas that draw a fixed set of sample search-layout items for previews.
 * listItems stacks a heading, a spacer and five items in a column. Three are plain items with a
 * distance, and two carry a button, each kind shown with and without a description.
 * surfaceWithListItems reuses listItems as the content of a Surface. Every click handler is an
 * empty lambda.
 */
package com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight200
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.theme.CustomSearchLayoutItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04

// Sample content shown by the search layout item previews.
internal object CustomSearchLayoutItemPreviewContent {

  /**
   * This is a property holding a lambda rather than a function, so it can be passed directly as a
   * content slot, as surfaceWithListItems does.
   */
  val listItems: @Composable () -> Unit = {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = "List items",
        style = TalreZoTheme.typography.titleMedium
      )

      VerticalSpacer04()

      // This copies the default theme with only the description and icon colours changed. Only the
      // first item uses it. The other items omit theme and fall back to that parameter's default.
      val theme = CustomSearchLayoutItemTheme.default.copy(
        descriptionColor = TalreZoTheme.colorScheme.getSecondaryDark300(),
        iconColor = TalreZoTheme.colorScheme.getSecondaryLight200()
      )

      // This item has no description and uses the recoloured theme with a 16-size clock icon,
      // unlike the 20-size pin used by the rest.
      CustomSearchLayoutItem(
        modifier = Modifier.fillMaxWidth(),
        title = "Galp",
        distance = "0.4 Km",
        icon = TalreZoTheme.icons.clock.size16,
        theme = theme,
        onClick = {
        }
      )

      CustomSearchLayoutItem(
        modifier = Modifier.fillMaxWidth(),
        title = "Loja",
        distance = "20 Km",
        icon = TalreZoTheme.icons.pinMap.size20,
        onClick = {
        }
      )

      // Same as the item above, plus a subtitle, to compare the layout with and without
      // description.
      CustomSearchLayoutItem(
        modifier = Modifier.fillMaxWidth(),
        title = "Loja ",
        description = "Vialonga, Portugal",
        distance = "20 Km",
        icon = TalreZoTheme.icons.pinMap.size20,
        onClick = {
        }
      )

      // The button variant takes buttonText and onButtonClick instead of onClick, and no distance
      // is passed to it.
      CustomSearchLayoutItemWithButton(
        modifier = Modifier.fillMaxWidth(),
        title = "Loja",
        buttonText = "Filtrar",
        icon = TalreZoTheme.icons.pinMap.size20,
        onButtonClick = {
        }
      )

      // This is the same as the button item above with a description added, matching the
      // with/without pair of plain items.
      CustomSearchLayoutItemWithButton(
        modifier = Modifier.fillMaxWidth(),
        title = "Loja",
        description = "Vialonga, Portugal",
        buttonText = "Filtrar",
        icon = TalreZoTheme.icons.pinMap.size20,
        onButtonClick = {
        }
      )
    }
  }

  /**
   * The Surface supplies a background and content colour behind the items, which listItems on its
   * own does not draw.
   */
  val surfaceWithListItems: @Composable () -> Unit = {
    Surface(
      content = listItems
    )
  }
}
