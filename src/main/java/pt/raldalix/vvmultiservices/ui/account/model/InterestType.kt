/*
 * Lists the interest segments a user can pick, each with a fixed numeric code, and maps each
 * segment to a drawable and a localized label. The code, icon and label of a segment all hang off
 * the same constant, so they stay tied together.
 */
package pt.raldalix.vvmultiservices.ui.account.model

import android.content.Context
import pt.talrezo.clientes.R

/**
 * The code is not the ordinal. Codes are 3 and then 5 to 13, with 4 unused, so VVSegmentFamily has
 * ordinal 1 but code 5. Match segments by code, not by position.
 */
enum class InterestType(val code: Int) {
    VVSegmentHealth(3),
    VVSegmentFamily(5),
    VVSegmentFoodAndWine(6),
    VVSegmentGolf(7),
    VVSegmentHistory(8),
    VVSegmentNature(9),
    VVSegmentRomance(10),
    VVSegmentBeach(11),
    VVSegmentSurf(12),
    VVSegmentFestivals(13)
    ;

    /**
     * Both when blocks are exhaustive expressions over the enum, so a new constant will not
     * compile until it gets an icon here and a label in getLabel.
     */
    fun getIconRes() = when (this) {

        VVSegmentHealth -> R.drawable.ic_trips_benefits_heart
        VVSegmentFamily -> R.drawable.ic_trips_benefits_family
        VVSegmentFoodAndWine -> R.drawable.ic_trips_benefits_wine
        VVSegmentGolf -> R.drawable.ic_trips_benefits_golf
        VVSegmentHistory -> R.drawable.ic_trips_benefits_history
        VVSegmentNature -> R.drawable.ic_trips_benefits_tree
        VVSegmentRomance -> R.drawable.ic_trips_benefits_romance
        VVSegmentBeach -> R.drawable.ic_trips_benefits_beach
        VVSegmentSurf -> R.drawable.ic_trips_benefits_surf
        VVSegmentFestivals -> R.drawable.ic_trips_benefits_hand
    }

    fun getLabel(context: Context) = when (this) {
        VVSegmentHealth -> context.getString(R.string.well_being)
        VVSegmentFamily -> context.getString(R.string.family)
        VVSegmentFoodAndWine -> context.getString(R.string.grastronomy_and_wines)
        VVSegmentGolf -> context.getString(R.string.golf)
        VVSegmentHistory -> context.getString(R.string.hisotry_and_culture)
        VVSegmentNature -> context.getString(R.string.nature_and_free_air)
        VVSegmentRomance -> context.getString(R.string.romance)
        VVSegmentBeach -> context.getString(R.string.sun_and_beach)
        VVSegmentSurf -> context.getString(R.string.surf)
        VVSegmentFestivals -> context.getString(R.string.festivals_and_events)
    }

    companion object {}
}
