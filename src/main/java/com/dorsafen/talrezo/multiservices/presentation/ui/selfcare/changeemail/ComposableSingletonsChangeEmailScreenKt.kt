/*
 * Holds composable lambdas as single shared values: a size-64 loader for a box scope, a full-size
 * box showing the email verification view of ChangeEmailContent, and a Surface that reuses that
 * box lambda as its content, so the Surface depends on emailVerificationContent.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Suppress("ktlint")
object ComposableSingletonsChangeEmailScreenKt {
  // Content shown inside the loader layer while the screen is busy.
  internal val loaderLayerContent: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
  }

  // Full-size box holding the email verification step with no-op callbacks.
  @OptIn(ExperimentalMaterial3Api::class)
  internal val emailVerificationContent: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
      // Arguments are positional, so reordering same-typed parameters of ChangeEmailContent would
      // silently shift which callback or flag each value fills; here every callback does nothing
      // and all six flags are true.
      ChangeEmailContent(
        ChangeEmailViewType.EMAIL_VERIFICATION,
        rememberModalBottomSheetState(),
        {},
        {},
        {},
        true,
        true,
        true,
        true,
        true,
        true,
        {},
        {},
        {}
      )
    }
  }

  // Surface wrapping the email verification content.
  internal val emailVerificationSurface: @Composable () -> Unit = {
    Surface(content = emailVerificationContent)
  }
}
