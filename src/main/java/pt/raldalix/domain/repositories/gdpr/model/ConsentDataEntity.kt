/*
 * Holds one consent prompt, with its legal identifier, display texts and the user's answer, and
 * gives it hand-written value equality, hashing and text output over all eight properties.
 */
package pt.raldalix.domain.repositories.gdpr.model

/**
 * Most properties are var, so changing one after the instance is stored in a hash-based collection
 * changes its hash code.
 */
class ConsentDataEntity(
    var legalId: LegalId?,
    var title: String? = null,
    var subTitle: String? = null,
    var legalText: String,
    var legalTextExtended: String,
    val userResponse: UserResponse,
    var textForNoAnswer: String,
    var extraWarning: String
) {
    enum class LegalId(val value: String) {
        VVData("VVData"),
        GeolocationVVP("GeolocationVVP")
    }

    enum class UserResponse(val value: String) {
        No("No"),
        Yes("Yes"),
        Unanswered("Unanswered")
    }

    /**
     * Compares every property, including the nullable ones, so two instances with the same texts
     * and answer are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsentDataEntity) return false

        if (legalId != other.legalId) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (legalText != other.legalText) return false
        if (legalTextExtended != other.legalTextExtended) return false
        if (userResponse != other.userResponse) return false
        if (textForNoAnswer != other.textForNoAnswer) return false
        if (extraWarning != other.extraWarning) return false

        return true
    }

    override fun hashCode(): Int {
        // legalId is nullable; Kotlin's hashCode on a null receiver returns 0, which matches the
        // null fallback used for title and subTitle.
        var result = legalId.hashCode()
        // Each step multiplies by 31 before adding, so swapping two property values changes the
        // result.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + legalText.hashCode()
        result = 31 * result + legalTextExtended.hashCode()
        result = 31 * result + userResponse.hashCode()
        result = 31 * result + textForNoAnswer.hashCode()
        result = 31 * result + extraWarning.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConsentDataEntity(legalId=$legalId, title=$title, subTitle=$subTitle, legalText=$legalText, legalTextExtended=$legalTextExtended, userResponse=$userResponse, textForNoAnswer=$textForNoAnswer, extraWarning=$extraWarning)"
    }
}
