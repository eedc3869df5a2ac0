/*
 * Provides fixed sample content for the edit-item component as two composable lambdas. The first
 * stacks three full-width QuickAccessEditItem entries 40 dp apart, aligned to the start edge. The
 * second draws the same content inside a Material 3 Surface by calling the first lambda rather
 * than repeating it, so the items only need changing in one place. Every click handler is empty,
 * so the samples show layout and styling only.
 */
package com.dorsafen.talrezo.uitoolkit.ui.quickaccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceParksColor

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsQuickAccessEditItem {
    // Sample column of edit items with different icons and tints
    internal val quickAccessEditItemsContent: @Composable () -> Unit =
        {
                Column(
                    verticalArrangement = Arrangement.spacedBy(40.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // All three items share the same row modifier (full width) and iconModifier
                    // (10 dp padding). Only imageVector and tint differ between them. This first
                    // one pairs the size20 QR-code icon with the secondaryDark500 tint.
                    QuickAccessEditItem(
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                        iconModifier =
                            Modifier
                                .padding(
                                    10.dp,
                                ),
                        title = "Title",
                        contentDescription = "Content Description",
                        imageVector = TalreZoTheme.icons.qrCode.size20,
                        tint = TalreZoTheme.colorScheme.secondaryDark500,
                        onClick = {},
                    )

                    // The modifiers are identical to the first item. Only the parking icon and the
                    // serviceParksColor tint change.
                    QuickAccessEditItem(
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                        iconModifier =
                            Modifier
                                .padding(
                                    10.dp,
                                ),
                        title = "Title",
                        contentDescription = "Content Description",
                        imageVector = TalreZoTheme.icons.parking.size20,
                        tint = TalreZoTheme.colorScheme.serviceParksColor,
                        onClick = {},
                    )

                    // This entry pairs the vvStores icon with the e-charging tint. With
                    // spacedBy(40.dp), three items get two gaps, which adds 80 dp of spacing to
                    // the column height.
                    QuickAccessEditItem(
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                        iconModifier =
                            Modifier
                                .padding(
                                    10.dp,
                                ),
                        title = "Title",
                        contentDescription = "Content Description",
                        imageVector = TalreZoTheme.icons.vvStores.size20,
                        tint = TalreZoTheme.colorScheme.serviceEchargingDarkColor,
                        onClick = {},
                    )
                }
            }

    // The sample items wrapped in a Surface
    internal val quickAccessEditItemsSurface: @Composable () -> Unit =
        {
                Surface {
                    // The shared lambda is invoked inside the Surface, which gives the column the
                    // Surface's background and content colour. The item definitions above stay the
                    // single copy.
                    quickAccessEditItemsContent.invoke()
                }
            }
}
