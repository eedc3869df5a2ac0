/*
 * Pairs a keyword's id and text with one of five fixed tag kinds.
 */
package pt.raldalix.domain.repositories.trips_and_benefits.model

data class KeywordEntity(
    val id: Int,
    val keyword: String,
    val tagType: KeywordType,
) {
    enum class KeywordType {
        ALL, KEYWORD, REGION, AREAOFINTEREST, PLACE
    }
}
