/*
 * Keeps shared composable lambdas for the recover-email screen, with one reused by another.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

internal object ComposableSingletonsRecoverEmailScreenKt {
  /**
   * Draws the INSERT_NIF view with an empty string, false, and callbacks that do nothing.
   */
  @JvmField
  val insertNifContent: @Composable () -> Unit = {
    val type: RecoverEmailViewType = RecoverEmailViewType.INSERT_NIF
    RecoverEmailContent(type, "", false, { _: String, _: Boolean -> }, { _: String, _: Boolean
        -> }, {}, {}, {}, {})
  }

  @JvmField
  val loaderContent: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
  }

  /**
   * Wraps insertNifContent in a Surface, so edits to that lambda appear here too.
   */
  @JvmField
  val insertNifSurface: @Composable () -> Unit = {
    Surface { ComposableSingletonsRecoverEmailScreenKt.insertNifContent() }
  }
}
