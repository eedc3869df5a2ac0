/*
 * Maps a raw service id to its enum constant, falling back to OTHER.
 */
package pt.raldalix.domain.interactors.conversion_plan_interactor.model

enum class ConversionPlanServiceType(val id: String) {
    HIGHWAY("S01"),
    OTHER("OTHER");

    companion object {
        fun fromRawValue(rawValue: String) = values().firstOrNull { it.id == rawValue } ?: OTHER
    }
}
