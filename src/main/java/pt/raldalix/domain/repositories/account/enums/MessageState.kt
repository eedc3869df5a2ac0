/*
 * Maps numeric message state codes 1 to 5 to enum values; fromCode returns null otherwise.
 */
package pt.raldalix.domain.repositories.account.enums

enum class MessageState(
    val code: Int
) {
    OPEN(1),
    STAND_BY(2),
    COMPLETE(3),
    CANCEL(4),
    REGULARIZE(5);

    companion object {
        fun fromCode(code: Int) = entries.find { it.code == code }
    }
}
