/*
 * Pairs each process kind with an integer code that fromCode maps back.
 */
package pt.raldalix.domain.deprecated.repositories.account.enums

enum class MessageProcess(val code: Int) {
    REQUEST_VIA_VERDE(1),
    CONTRATUAL_CHANGES(2),
    ADHESION(3),
    PREVENTION(4),
    REQUEST_BOM(5),
    HDM(6),
    VV(8);

    companion object {
        /**
         * Linear search; codes skip 7, so fromCode(7) returns null.
         */
        fun fromCode(code: Int): MessageProcess? {
            return MessageProcess.values().find { it.code == code }
        }
    }
}
