/*
 * Maps a language code to its enum value, ignoring case, and falls back to PT when no code
 * matches.
 */
package pt.raldalix.domain.interactors.session.enums

enum class LanguageEnum(val code: String) {

    PT("pt-PT"),
    EN("en-US"),
    ES("es-ES");

    companion object {
        fun fromCode(string: String) =
            LanguageEnum.values().firstOrNull { it.code.equals(string, true) } ?: PT
    }
}
