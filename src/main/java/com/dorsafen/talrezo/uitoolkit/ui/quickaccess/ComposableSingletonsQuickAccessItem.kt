/*
 * Builds sample content for QuickAccessItem in a horizontally centred column of two rows,
 * separated by VerticalSpacer05. The upper row uses the sizeL theme preset with size40 icons, and
 * the lower row uses sizeS with size24 icons. Each row runs in the same order: an untouched
 * preset, a parks tint, a primary400 tint, and an "Add More" plus item. Variants are made with
 * copy() on the preset, so every field not named keeps the preset's value. A second lambda wraps
 * the same content in a Surface.
 */
package com.dorsafen.talrezo.uitoolkit.ui.quickaccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary200
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.serviceParksColor
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme.QuickAccessItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme.sizeL
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme.sizeS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05

/**
 * The function-naming lint suppression applies to both lambdas declared in this object.
 */
@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsQuickAccessItem {
    // Sample rows of large and small quick access items
    internal val quickAccessItemsContent: @Composable () -> Unit =
        {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The large row packs its items from the start edge with no added gaps. Top
                    // alignment lines items of unequal height up on their top edges.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // This is the baseline for the large row: the sizeL preset used as is,
                        // with no overrides.
                        QuickAccessItem(
                            title = "Title",
                            contentDescription = "Content Description",
                            icon = TalreZoTheme.icons.qrCode.size40,
                            theme = QuickAccessItemTheme.sizeL,
                            onClick = {},
                        )

                        // Only iconTint is replaced, so size, background and text styling all come
                        // from sizeL.
                        QuickAccessItem(
                            title = "Title",
                            contentDescription = "Content Description",
                            icon = TalreZoTheme.icons.parking.size40,
                            theme =
                                QuickAccessItemTheme.sizeL.copy(
                                    iconTint = TalreZoTheme.colorScheme.serviceParksColor,
                                ),
                            onClick = {},
                        )

                        // Same as the previous item, but the tint is primary400 and the icon is
                        // clickCollect.
                        QuickAccessItem(
                            title = "Title",
                            contentDescription = "Content Description",
                            icon = TalreZoTheme.icons.clickCollect.size40,
                            theme =
                                QuickAccessItemTheme.sizeL.copy(
                                    iconTint = TalreZoTheme.colorScheme.primary400,
                                ),
                            onClick = {},
                        )

                        // The "Add More" item overrides iconBackgroundColor instead of iconTint, so
                        // its icon keeps the preset's icon tint.
                        QuickAccessItem(
                            title = "Add More",
                            contentDescription = "Content Description",
                            icon = TalreZoTheme.icons.plus.size40,
                            theme =
                                QuickAccessItemTheme.sizeL.copy(
                                    iconBackgroundColor = TalreZoTheme.colorScheme.primary200,
                                ),
                            onClick = {},
                        )
                    }

                    // The spacer separates the two rows. Because the column centres its children
                    // horizontally, a narrower row is centred under a wider one.
                    VerticalSpacer05()

                    // The small row repeats the large row's order, so items in the same position
                    // show the same icon and override at both presets.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // This is the baseline for the small row: size24 icon with the sizeS
                        // preset and no overrides.
                        QuickAccessItem(
                            title = "Title",
                            contentDescription = "Content Description",
                            icon = TalreZoTheme.icons.qrCode.size24,
                            theme = QuickAccessItemTheme.sizeS,
                            onClick = {},
                        )

                        // Only the tint changes. Every other value comes from sizeS.
                        QuickAccessItem(
                            title = "Title",
                            contentDescription = "Content Description",
                            icon = TalreZoTheme.icons.parking.size24,
                            theme =
                                QuickAccessItemTheme.sizeS.copy(
                                    iconTint = TalreZoTheme.colorScheme.serviceParksColor,
                                ),
                            onClick = {},
                        )

                        // The small-size counterpart of the primary400 item in the upper row.
                        QuickAccessItem(
                            title = "Title",
                            contentDescription = "Content Description",
                            icon = TalreZoTheme.icons.clickCollect.size24,
                            theme =
                                QuickAccessItemTheme.sizeS.copy(
                                    iconTint = TalreZoTheme.colorScheme.primary400,
                                ),
                            onClick = {},
                        )

                        // Like its large counterpart, this item changes only iconBackgroundColor,
                        // so the plus icon keeps the sizeS preset's tint.
                        QuickAccessItem(
                            title = "Add More",
                            contentDescription = "Content Description",
                            icon = TalreZoTheme.icons.plus.size24,
                            theme =
                                QuickAccessItemTheme.sizeS.copy(
                                    iconBackgroundColor = TalreZoTheme.colorScheme.primary200,
                                ),
                            onClick = {},
                        )
                    }
                }
            }

    // The sample items wrapped in a Surface
    internal val quickAccessItemsSurface: @Composable () -> Unit =
        {
                Surface {
                    // Calls the shared content lambda so the Surface shows exactly the two rows
                    // defined above.
                    quickAccessItemsContent.invoke()
                }
            }
}
