/*
 * Describes a customer's business profile kind and two optional flags. Unlike its sibling
 * entities, it does not implement Serializable.
 */
package pt.raldalix.domain.repositories.account.models

data class CustomerBusinessProfileEntity(
    val businessProfile: BusinessProfile? = null,
    val hasPendingRequest: Boolean? = null,
    val canUploadChangeProfileDocument: Boolean? = null
) {
    enum class BusinessProfile {
        PARTICULAR, COMPANY, OTHER
    }
}
