/*
 * Declares the map pin settings for each digital service type. Every object implements
 * IServiceFeatureConfiguration and reports a service type id, a simpleName and, through
 * getDrawable, the icon value for a zoom range. getDrawable compares the range it is given with
 * the two ranges held on ServiceFeatureMapConfiguration, and falls back to the large icon for any
 * other range. Most services are single vals, but electric charging and parking lots are lists. In
 * those lists several objects share one id and differ by icon and by a Mapbox filter in
 * matchExpression that tests feature properties. Every property is a getter, so each read
 * recomputes its value and no object holds state.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.servicefeature

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Each top-level configuration ties one DigitalServiceType id to a simpleName and to the small,
 * medium and large icons from TalreZoTheme.servicePinIcons. The simpleName strings in this file
 * are all different, even where ids repeat.
 */
val colibriFeatureConfiguration = object : IServiceFeatureConfiguration {
    // The id is read from DigitalServiceType on each access instead of being stored, so it follows
    // whatever that enum constant reports.
    override val id: Int
        get() = DigitalServiceType.COLIBRI.id
    override val simpleName: String
        get() = "colibri"

    // Kotlin's when compares a LongRange with equals, which for ranges means the same first and
    // last values, or both ranges empty. So the icon is picked by exact equality, not by
    // containment: a range that lies inside smallIconRange but has other bounds is not equal to it
    // and falls through to the large icon.
    override fun getDrawable(zoomRange: LongRange): Int {
        return when (zoomRange) {
            // Example: passing ServiceFeatureMapConfiguration.smallIconRange itself, or any
            // LongRange with the same bounds, returns the small colibri icon.
            ServiceFeatureMapConfiguration.smallIconRange -> {
                TalreZoTheme.servicePinIcons.colibriArea.sizeSmall
            }

            // This branch is tested only after the small range has failed. If the two ranges were
            // ever equal, this branch could not be reached.
            ServiceFeatureMapConfiguration.mediumIconRange -> {
                TalreZoTheme.servicePinIcons.colibriArea.sizeMedium
            }

            else -> {
                // Catch-all branch: the large range, and any range not equal to the two above,
                // ends here, so every call returns an icon.
                TalreZoTheme.servicePinIcons.colibriArea.sizeLarge
            }
        }
    }
}


val vvStoreFeatureConfiguration = object : IServiceFeatureConfiguration {
    // Store pins use the STORES service type, although the simpleName is "vvstore".
    override val id: Int
        get() = DigitalServiceType.STORES.id
    override val simpleName: String
        get() = "vvstore"

    // Chooses an icon exactly as the colibri configuration does, here over the vvStore icon set.
    override fun getDrawable(zoomRange: LongRange): Int {
        return when (zoomRange) {
            ServiceFeatureMapConfiguration.smallIconRange -> {
                TalreZoTheme.servicePinIcons.vvStore.sizeSmall
            }

            ServiceFeatureMapConfiguration.mediumIconRange -> {
                TalreZoTheme.servicePinIcons.vvStore.sizeMedium
            }

            else -> {
                TalreZoTheme.servicePinIcons.vvStore.sizeLarge
            }
        }
    }
}

val ferriesFeatureConfiguration = object : IServiceFeatureConfiguration {
    // Paired with the FERRIES service type and the ferries icon set.
    override val id: Int
        get() = DigitalServiceType.FERRIES.id
    override val simpleName: String
        get() = "ferries"

    // Small and medium are chosen only on exact range equality, and every other range gets the
    // large ferries icon.
    override fun getDrawable(zoomRange: LongRange): Int {
        return when (zoomRange) {
            ServiceFeatureMapConfiguration.smallIconRange -> {
                TalreZoTheme.servicePinIcons.ferries.sizeSmall
            }

            ServiceFeatureMapConfiguration.mediumIconRange -> {
                TalreZoTheme.servicePinIcons.ferries.sizeMedium
            }

            else -> {
                TalreZoTheme.servicePinIcons.ferries.sizeLarge
            }
        }
    }
}

val galpFeatureConfiguration = object : IServiceFeatureConfiguration {
    // Paired with the GALP service type and the galp icon set.
    override val id: Int
        get() = DigitalServiceType.GALP.id
    override val simpleName: String
        get() = "galp"

    // Same three-way choice, over the galp icons.
    override fun getDrawable(zoomRange: LongRange): Int {
        return when (zoomRange) {
            ServiceFeatureMapConfiguration.smallIconRange -> {
                TalreZoTheme.servicePinIcons.galp.sizeSmall
            }

            ServiceFeatureMapConfiguration.mediumIconRange -> {
                TalreZoTheme.servicePinIcons.galp.sizeMedium
            }

            else -> {
                TalreZoTheme.servicePinIcons.galp.sizeLarge
            }
        }
    }
}

val farmadriveFeatureConfiguration = object : IServiceFeatureConfiguration {
    // The FARMA_DRIVE id is paired with the farmaDrive icons and the simpleName "farmadrive".
    override val id: Int
        get() = DigitalServiceType.FARMA_DRIVE.id
    override val simpleName: String
        get() = "farmadrive"

    // Same three-way choice, over the farmaDrive icons.
    override fun getDrawable(zoomRange: LongRange): Int {
        return when (zoomRange) {
            ServiceFeatureMapConfiguration.smallIconRange -> {
                TalreZoTheme.servicePinIcons.farmaDrive.sizeSmall
            }

            ServiceFeatureMapConfiguration.mediumIconRange -> {
                TalreZoTheme.servicePinIcons.farmaDrive.sizeMedium
            }

            else -> {
                TalreZoTheme.servicePinIcons.farmaDrive.sizeLarge
            }
        }
    }
}

val trafficCameraFeatureConfiguration = object : IServiceFeatureConfiguration {
    // Paired with the TRAFFIC_CAMERA service type and the trafficCamera icons.
    override val id: Int
        get() = DigitalServiceType.TRAFFIC_CAMERA.id
    override val simpleName: String
        get() = "trafficcamera"

    // Same three-way choice, over the trafficCamera icons.
    override fun getDrawable(zoomRange: LongRange): Int {
        return when (zoomRange) {
            ServiceFeatureMapConfiguration.smallIconRange -> {
                TalreZoTheme.servicePinIcons.trafficCamera.sizeSmall
            }

            ServiceFeatureMapConfiguration.mediumIconRange -> {
                TalreZoTheme.servicePinIcons.trafficCamera.sizeMedium
            }

            else -> {
                TalreZoTheme.servicePinIcons.trafficCamera.sizeLarge
            }
        }
    }
}

val cooltraFeatureConfiguration = object : IServiceFeatureConfiguration {
    // Paired with the COOLTRA service type and the cooltra icons.
    override val id: Int
        get() = DigitalServiceType.COOLTRA.id
    override val simpleName: String
        get() = "cooltra"

    // Same three-way choice, over the cooltra icons.
    override fun getDrawable(zoomRange: LongRange): Int {
        return when (zoomRange) {
            ServiceFeatureMapConfiguration.smallIconRange -> {
                TalreZoTheme.servicePinIcons.cooltra.sizeSmall
            }

            ServiceFeatureMapConfiguration.mediumIconRange -> {
                TalreZoTheme.servicePinIcons.cooltra.sizeMedium
            }

            else -> {
                TalreZoTheme.servicePinIcons.cooltra.sizeLarge
            }
        }
    }
}

val controlAutoFeatureConfiguration = object : IServiceFeatureConfiguration {
    // The CONTROLAUTO id is paired with the controlauto icons.
    override val id: Int
        get() = DigitalServiceType.CONTROLAUTO.id
    override val simpleName: String
        get() = "controlauto"

    // Same three-way choice, over the controlauto icons.
    override fun getDrawable(zoomRange: LongRange): Int {
        return when (zoomRange) {
            ServiceFeatureMapConfiguration.smallIconRange -> {
                TalreZoTheme.servicePinIcons.controlauto.sizeSmall
            }

            ServiceFeatureMapConfiguration.mediumIconRange -> {
                TalreZoTheme.servicePinIcons.controlauto.sizeMedium
            }

            else -> {
                TalreZoTheme.servicePinIcons.controlauto.sizeLarge
            }
        }
    }
}

val radarFeatureConfiguration = object : IServiceFeatureConfiguration {
    // The radar entry uses the SPEED_CAMERA id, so neither the val name nor the simpleName matches
    // the enum constant.
    override val id: Int
        get() = DigitalServiceType.SPEED_CAMERA.id
    override val simpleName: String
        get() = "radar"

    // Same three-way choice, over the radar icons.
    override fun getDrawable(zoomRange: LongRange): Int {
        return when (zoomRange) {
            ServiceFeatureMapConfiguration.smallIconRange -> {
                TalreZoTheme.servicePinIcons.radar.sizeSmall
            }

            ServiceFeatureMapConfiguration.mediumIconRange -> {
                TalreZoTheme.servicePinIcons.radar.sizeMedium
            }

            else -> {
                TalreZoTheme.servicePinIcons.radar.sizeLarge
            }
        }
    }
}

val alertAccidentFeatureConfiguration = object : IServiceFeatureConfiguration {
    // The TRAFFIC_ALERT id is paired with the alertAccident icons and the simpleName
    // "alertaccident".
    override val id: Int
        get() = DigitalServiceType.TRAFFIC_ALERT.id
    override val simpleName: String
        get() = "alertaccident"

    // Same three-way choice, over the alertAccident icons.
    override fun getDrawable(zoomRange: LongRange): Int {
        return when (zoomRange) {
            ServiceFeatureMapConfiguration.smallIconRange -> {
                TalreZoTheme.servicePinIcons.alertAccident.sizeSmall
            }

            ServiceFeatureMapConfiguration.mediumIconRange -> {
                TalreZoTheme.servicePinIcons.alertAccident.sizeMedium
            }

            else -> {
                TalreZoTheme.servicePinIcons.alertAccident.sizeLarge
            }
        }
    }
}

/**
 * A list of three configurations that share the ELECTRIC id. They differ only in simpleName, icon
 * set and matchExpression, so anything keyed on id alone cannot tell them apart.
 */
val electricFeatureConfiguration = listOf(
    object : IServiceFeatureConfiguration {
        // The base electric entry does not override matchExpression, so it keeps the interface
        // default.
        override val id: Int
            get() = DigitalServiceType.ELECTRIC.id
        override val simpleName: String
            get() = "electric"

        // This shows the echargingDisabled icons, the same set that electric_disabled uses below.
        override fun getDrawable(zoomRange: LongRange): Int {
            return when (zoomRange) {
                ServiceFeatureMapConfiguration.smallIconRange -> {
                    TalreZoTheme.servicePinIcons.echargingDisabled.sizeSmall
                }

                ServiceFeatureMapConfiguration.mediumIconRange -> {
                    TalreZoTheme.servicePinIcons.echargingDisabled.sizeMedium
                }

                else -> {
                    TalreZoTheme.servicePinIcons.echargingDisabled.sizeLarge
                }
            }
        }

    },
    object : IServiceFeatureConfiguration {
        // Same ELECTRIC id as its neighbours. The simpleName "electric_enabled" and the
        // echargingEnabled icons set it apart.
        override val id: Int
            get() = DigitalServiceType.ELECTRIC.id
        override val simpleName: String
            get() = "electric_enabled"

        override fun getDrawable(zoomRange: LongRange): Int {
            return when (zoomRange) {
                ServiceFeatureMapConfiguration.smallIconRange -> {
                    TalreZoTheme.servicePinIcons.echargingEnabled.sizeSmall
                }

                ServiceFeatureMapConfiguration.mediumIconRange -> {
                    TalreZoTheme.servicePinIcons.echargingEnabled.sizeMedium
                }

                else -> {
                    TalreZoTheme.servicePinIcons.echargingEnabled.sizeLarge
                }
            }
        }

        // Matches only when both tests hold: availability is AVAILABLE, PARTIALLY_AVAILABLE or
        // CHARGING, and serviceTypeId equals the ELECTRIC id. The id is passed as a Long so the
        // literal is a number to compare with the numeric property. Example: a feature with
        // availability CHARGING and the ELECTRIC id matches, while one with PLANNED does not. A
        // new Expression is built on each read.
        override val matchExpression: Expression?
            get() = Expression.all(
                Expression.any(
                    Expression.eq(
                        Expression.get("availability"),
                        Expression.literal("AVAILABLE")
                    ),
                    Expression.eq(
                        Expression.get("availability"),
                        Expression.literal("PARTIALLY_AVAILABLE")
                    ),
                    Expression.eq(
                        Expression.get("availability"),
                        Expression.literal("CHARGING")
                    )
                ),
                Expression.eq(
                    Expression.get("serviceTypeId"),
                    Expression.literal(DigitalServiceType.ELECTRIC.id.toLong())
                )
            )
    },
    object : IServiceFeatureConfiguration {
        // Third ELECTRIC entry. It carries the echargingDisabled icons together with a filter.
        override val id: Int
            get() = DigitalServiceType.ELECTRIC.id
        override val simpleName: String
            get() = "electric_disabled"

        // Returns the same icons as the base electric entry for every range.
        override fun getDrawable(zoomRange: LongRange): Int {
            return when (zoomRange) {
                ServiceFeatureMapConfiguration.smallIconRange -> {
                    TalreZoTheme.servicePinIcons.echargingDisabled.sizeSmall
                }

                ServiceFeatureMapConfiguration.mediumIconRange -> {
                    TalreZoTheme.servicePinIcons.echargingDisabled.sizeMedium
                }

                else -> {
                    TalreZoTheme.servicePinIcons.echargingDisabled.sizeLarge
                }
            }
        }

        // Matches PLANNED or UNKNOWN availability together with the ELECTRIC serviceTypeId. No
        // availability value appears in both this filter and the enabled one, so a feature matches
        // at most one of the two. A missing availability, or any value outside the five listed
        // strings, matches neither. Example: availability AVAILABLE goes only to electric_enabled.
        override val matchExpression: Expression?
            get() = Expression.all(
                Expression.any(
                    Expression.eq(
                        Expression.get("availability"),
                        Expression.literal("PLANNED")
                    ),
                    Expression.eq(
                        Expression.get("availability"),
                        Expression.literal("UNKNOWN")
                    )
                ),
                Expression.eq(
                    Expression.get("serviceTypeId"),
                    Expression.literal(DigitalServiceType.ELECTRIC.id.toLong())
                )
            )

    }
)

/**
 * A list of four configurations with the PARKING_LOTS id: one base entry and three colour
 * variants, chosen by the feature's predictionColor property.
 */
val parkingLotFeaturesConfiguration = listOf(
    object : IServiceFeatureConfiguration {
        // Base parking entry. It does not override matchExpression, so it keeps the interface
        // default, and it uses the plain parkingLot icons.
        override val id: Int
            get() = DigitalServiceType.PARKING_LOTS.id
        override val simpleName: String
            get() = "parking"

        override fun getDrawable(zoomRange: LongRange): Int {
            return when (zoomRange) {
                ServiceFeatureMapConfiguration.smallIconRange -> {
                    TalreZoTheme.servicePinIcons.parkingLot.sizeSmall
                }

                ServiceFeatureMapConfiguration.mediumIconRange -> {
                    TalreZoTheme.servicePinIcons.parkingLot.sizeMedium
                }

                else -> {
                    TalreZoTheme.servicePinIcons.parkingLot.sizeLarge
                }
            }
        }
    },
    object : IServiceFeatureConfiguration {
        // Green variant, with the same id as the base parking entry.
        override val id: Int
            get() = DigitalServiceType.PARKING_LOTS.id
        override val simpleName: String
            get() = "parking_green"

        // Returns the parkingLotGreen icons, with the usual small and medium choice by exact range
        // equality.
        override fun getDrawable(zoomRange: LongRange): Int {
            return when (zoomRange) {
                ServiceFeatureMapConfiguration.smallIconRange -> {
                    TalreZoTheme.servicePinIcons.parkingLotGreen.sizeSmall
                }

                ServiceFeatureMapConfiguration.mediumIconRange -> {
                    TalreZoTheme.servicePinIcons.parkingLotGreen.sizeMedium
                }

                else -> {
                    TalreZoTheme.servicePinIcons.parkingLotGreen.sizeLarge
                }
            }
        }

        // Tests only that predictionColor equals "GREEN". Unlike the electric filters, it does not
        // also check serviceTypeId. The string comparison is exact, so "green" in lower case would
        // not match.
        override val matchExpression: Expression?
            get() = Expression.eq(
                Expression.get("predictionColor"),
                Expression.literal("GREEN")
            )

    },
    object : IServiceFeatureConfiguration {
        // Yellow variant, with the same id as the base parking entry.
        override val id: Int
            get() = DigitalServiceType.PARKING_LOTS.id
        override val simpleName: String
            get() = "parking_yellow"

        // Returns the parkingLotYellow icons, chosen the same way.
        override fun getDrawable(zoomRange: LongRange): Int {
            return when (zoomRange) {
                ServiceFeatureMapConfiguration.smallIconRange -> {
                    TalreZoTheme.servicePinIcons.parkingLotYellow.sizeSmall
                }

                ServiceFeatureMapConfiguration.mediumIconRange -> {
                    TalreZoTheme.servicePinIcons.parkingLotYellow.sizeMedium
                }

                else -> {
                    TalreZoTheme.servicePinIcons.parkingLotYellow.sizeLarge
                }
            }
        }

        // Matches predictionColor "YELLOW" only. Because the three colour values differ, a feature
        // can match at most one colour variant.
        override val matchExpression: Expression?
            get() = Expression.eq(
                Expression.get("predictionColor"),
                Expression.literal("YELLOW")
            )
    },
    object : IServiceFeatureConfiguration {
        // Red variant, the last entry in the parking list.
        override val id: Int
            get() = DigitalServiceType.PARKING_LOTS.id
        override val simpleName: String
            get() = "parking_red"

        // Returns the parkingLotRed icons, chosen the same way.
        override fun getDrawable(zoomRange: LongRange): Int {
            return when (zoomRange) {
                ServiceFeatureMapConfiguration.smallIconRange -> {
                    TalreZoTheme.servicePinIcons.parkingLotRed.sizeSmall
                }

                ServiceFeatureMapConfiguration.mediumIconRange -> {
                    TalreZoTheme.servicePinIcons.parkingLotRed.sizeMedium
                }

                else -> {
                    TalreZoTheme.servicePinIcons.parkingLotRed.sizeLarge
                }
            }
        }

        // Matches predictionColor "RED" only. A feature with no predictionColor, or with any value
        // other than GREEN, YELLOW or RED, matches none of the three colour filters.
        override val matchExpression: Expression?
            get() = Expression.eq(
                Expression.get("predictionColor"),
                Expression.literal("RED")
            )

    }
)
