/*
 * Builds five composable lambdas once, when the object is first initialized, and hands each out
 * through a getter, so every caller receives the same instance. Each field pairs a fixed integer
 * key with a singleton body object, and the getters only read the fields, so no call order is
 * needed.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2

/**
 * Holds the composable lambda instances of the station overview screen, each created once under a fixed key.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$StationOverviewScreenKt` {
  /**
   * A negative key is written with an underscore in the field name, so this field holds key
   * -1296773345; the false argument turns tracking off, and the cast is unchecked, which the
   * Suppress annotation covers.
   */
  private var `_lambda$_1296773345`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1296773345, false,
          `ComposableSingletons$StationOverviewScreenKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

  private var `lambda$1495271688`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1495271688, false,
          `ComposableSingletons$StationOverviewScreenKt$lambda$1495271688$1`.INSTANCE) as Function2<Composer, Int, Unit>

  private var `lambda$343269571`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(343269571, false,
          `ComposableSingletons$StationOverviewScreenKt$lambda$343269571$1`.INSTANCE) as Function2<Composer, Int, Unit>

  private var `lambda$1670786136`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1670786136, false,
          `ComposableSingletons$StationOverviewScreenKt$lambda$1670786136$1`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * Like the first field, this uses a negative key, -739944749, with the numbered body object 2.
   */
  private var `_lambda$_739944749`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-739944749, false,
          `ComposableSingletons$StationOverviewScreenKt$2`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * Each getter returns the stored field unchanged, so repeated calls yield the identical lambda
   * object.
   */
  fun `getLambda$_1296773345$echarging_sdk_presentation_release`(): Function2<Composer, Int, Unit> =
        `_lambda$_1296773345`

  fun `getLambda$_739944749$echarging_sdk_presentation_release`(): Function2<Composer, Int, Unit> =
        `_lambda$_739944749`

  fun `getLambda$1495271688$echarging_sdk_presentation_release`(): Function2<Composer, Int, Unit> =
        `lambda$1495271688`

  fun `getLambda$1670786136$echarging_sdk_presentation_release`(): Function2<Composer, Int, Unit> =
        `lambda$1670786136`

  fun `getLambda$343269571$echarging_sdk_presentation_release`(): Function2<Composer, Int, Unit> =
        `lambda$343269571`
}
