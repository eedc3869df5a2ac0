/*
 * Three-way consent answer, with a helper that maps it to two flags.
 */
package pt.raldalix.vvmultiservices.ui.settings.gdpr.models

enum class UserResponse {
    Yes,
    No,
    Unanswered
    ;
    companion object {
        /**
         * First is true only for Yes, second only for No; Unanswered gives (false, false).
         */
        fun toBooleanPair(userResponse: UserResponse) : Pair<Boolean,Boolean> {
            return when (userResponse) {
                Yes -> Pair(true, false)
                No -> Pair(false,true)
                Unanswered -> Pair(false,false)
            }
        }
    }
}
