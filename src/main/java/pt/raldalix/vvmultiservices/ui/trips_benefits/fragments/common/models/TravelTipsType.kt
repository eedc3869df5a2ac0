/*
 * Kinds of travel tip, each with a slug string, plus lookups for the matching string resource and
 * icon drawable.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models

import android.content.Context
import pt.talrezo.clientes.R

enum class TravelTipsType(val slug: String) {

    ARTICLE("artigo"),
    ROAD_MAP("roteiro"),
    GALLERY("galeria"),
    TOP("top");

    fun getLabel(context: Context): String {
        return when (this) {
            ARTICLE -> context.getString(R.string.article)
            ROAD_MAP -> context.getString(R.string.road_map)
            GALLERY -> context.getString(R.string.gallery)
            else -> context.getString(R.string.top)
        }
    }

    fun getIconRes(): Int {
        return when (this) {
            ARTICLE -> R.drawable.ic_travel_tips_article
            ROAD_MAP -> R.drawable.ic_travel_tips_roadmap
            GALLERY -> R.drawable.ic_travel_tips_gallery
            else -> R.drawable.ic_travel_tips_top
        }
    }

    companion object
}
