package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The defaults are singleton objects, so instances share the same getters unless a caller passes a
 * replacement.
 */
class Illustrations(
    val multiservices: MultiservicesIllustrations = MultiservicesIllustrations,
    val parking: ParkingIllustrations = ParkingIllustrations,
    val electric: ElectricIllustrations = ElectricIllustrations,
    val traffic: TrafficIllustrations = TrafficIllustrations,
    val tip: TipIllustrations = TipIllustrations,
    val cooltra: CooltraIllustrations = CooltraIllustrations,
    val smartDrive: SmartDriveIllustrations = SmartDriveIllustrations,
)

/**
 * Without a provider, readers get a default Illustrations(); changing the provided value
 * recomposes the whole subtree.
 */
val LocalIllustrations = staticCompositionLocalOf {
    Illustrations()
}
