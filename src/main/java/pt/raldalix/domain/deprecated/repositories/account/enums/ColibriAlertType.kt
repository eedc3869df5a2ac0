/*
 * Lists the alert kinds that ColibriAlertEntity carries in its alertType field.
 */
package pt.raldalix.domain.deprecated.repositories.account.enums

enum class ColibriAlertType {
    INFORMATIVE,
    ALERT,
    TRACKING,
    TRACKING_COMPLEMENT_USER_DATA,
    COMMERCIAL,
    ACTIVATE_OR_REACTIVATE_VV;

    companion object
}
