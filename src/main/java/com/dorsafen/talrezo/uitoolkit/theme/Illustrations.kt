/*
 * Bundles the per-feature illustration groups into one holder that is published through a static
 * composition local. Each parameter's type is that of an object declaration, so the only value it
 * can take is that singleton, and Illustrations() needs no arguments.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.vector.ImageVector

class Illustrations(
    val multiservices: MultiservicesIllustrations = MultiservicesIllustrations,
    val parking: ParkingIllustrations = ParkingIllustrations,
    val electric: ElectricIllustrations = ElectricIllustrations,
    val traffic: TrafficIllustrations = TrafficIllustrations,
    val tip: TipIllustrations = TipIllustrations,
    val cooltra: CooltraIllustrations = CooltraIllustrations,
    val smartDrive: SmartDriveIllustrations = SmartDriveIllustrations,
) {
    /**
     * Generic aliases into the multiservices group, so shared screens can ask for empty-state and
     * error art without naming a feature.
     */
    val noResults: ImageVector @Composable get() = multiservices.emptyState
    val errorNotFound: ImageVector @Composable get() = multiservices.genericError
}

val LocalIllustrations = staticCompositionLocalOf {
    Illustrations()
}
