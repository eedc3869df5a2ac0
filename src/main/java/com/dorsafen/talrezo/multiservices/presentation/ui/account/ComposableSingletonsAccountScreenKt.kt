/*
 * Holds composable lambdas that are built once and reused. One draws an error icon, and the others
 * render AccountContent with fixed sample data inside a Surface for previewing. Object properties
 * initialize in declaration order, so accountContentPreviewBody must stay declared above
 * accountContentPreview.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.multiservices.domain.authentication.model.UserEntity
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color

// Shared composable content for the account screen: an error icon and a sample account preview.
object ComposableSingletonsAccountScreenKt {
  /**
   * The icon is the theme's 32-size error vector tinted red; a null contentDescription leaves it
   * unannounced by accessibility services.
   */
  internal val errorIcon: @Composable () -> Unit = {
    Image(
        imageVector = TalreZoTheme.icons.error.size32,
        contentDescription = null,
        colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.contentRed300Color)
    )
  }

  internal val accountContentPreviewBody: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
      // The arguments are positional, so their order must match AccountContent's parameters. The
      // callbacks do nothing, so taps in the preview have no effect.
      AccountContent(
          Modifier,
          UserEntity(null, "N", "", false),
          AccountSummaryModel(AccountType.PRIVATE, "test@test.com", "John Doe", null, null),
          null,
          hashMapOf(),
          emptyList(),
          true,
          false,
          true,
          false,
          false,
          false,
          { _, _ -> },
          {},
          {},
          {},
          {},
          { _, _ -> },
          { _, _ -> },
          { _, _ -> },
          {},
          {},
          {}
      )
    }
  }

  /**
   * This passes the body lambda as the Surface content, which picks up the theme's surface
   * background.
   */
  internal val accountContentPreview: @Composable () -> Unit = {
    Surface(content = accountContentPreviewBody)
  }
}
