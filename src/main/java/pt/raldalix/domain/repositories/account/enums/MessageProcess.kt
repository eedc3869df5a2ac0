/*
 * Maps numeric process codes to enum values; fromCode returns null for unlisted codes such as 7.
 */
package pt.raldalix.domain.repositories.account.enums

enum class MessageProcess(
    val code: Int
) {
    REQUEST_VIA_VERDE(1),
    CONTRATUAL_CHANGES(2),
    ADHESION(3),
    PREVENTION(4),
    REQUEST_BOM(5),
    HDM(6),
    VV(8);

    companion object {
        fun fromCode(code: Int) = entries.find { it.code == code }
    }
}
