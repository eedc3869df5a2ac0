/*
 * Describes one trip program item with its prices, points and a list of typed detail lines, each
 * tagged by a Type that carries a numeric code.
 */
package pt.raldalix.domain.repositories.programs_trip.model

data class ProgramTripItemEntity(
    val id: Int,
    val title: String,
    val featuredLabel: String?,
    val location: String,
    val imageUrl: String?,
    val oldPrice: Double,
    val retailPrice: Double,
    val points: Int,
    val url: String?,
    val detailList: List<Detail>,
) {
    data class Detail(
        val type: Type,
        val title: String
    ) {
        /**
         * Codes run from 1 to 12 in declaration order, and no entry is reserved for unrecognised
         * values.
         */
        enum class Type(val code: Int) {
            GENERIC(1),
            HOTEL(2),
            FUEL(3),
            TOLL(4),
            RESTAURANT(5),
            PARKING(6),
            TICKETS(7),
            TAG_LOCAL(8),
            TAG_MUSEUM(9),
            TAG_RESTAURANT(10),
            TAG_FREE(11),
            TAG_HOTEL(12)
        }
    }
}
