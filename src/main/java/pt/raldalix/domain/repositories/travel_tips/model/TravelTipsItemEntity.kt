/*
 * Models one travel tip item, whose Type pairs each kind with a lowercase Portuguese label, such
 * as "roteiro" for ROAD_MAP.
 */
package pt.raldalix.domain.repositories.travel_tips.model

data class TravelTipsItemEntity(
    val id: Int,
    val type: Type,
    val title: String,
    val date: Long,
    val imageUrl: String?,
    val lead: String?,
    val urlShare: String?,
) {
    enum class Type(val label: String) {
        ARTICLE("artigo"),
        ROAD_MAP("roteiro"),
        GALLERY("galeria"),
        TOP("top"),
    }
}
