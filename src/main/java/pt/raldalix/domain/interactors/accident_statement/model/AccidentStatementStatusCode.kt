/*
 * Maps stored integer codes to statement states; fromCode checks each entry and returns null for
 * unmatched codes such as 0.
 */
package pt.raldalix.domain.interactors.accident_statement.model

enum class AccidentStatementStatusCode(val code: Int) {
    NOT_SENT(code = 1),
    PENDING_SIGNATURE(code = 2),
    EDIT(code = 3),
    DONE(code = 4);

    companion object {
        fun fromCode(code: Int): AccidentStatementStatusCode? {
            return AccidentStatementStatusCode.values().firstOrNull { it.code == code }
        }
    }
}
