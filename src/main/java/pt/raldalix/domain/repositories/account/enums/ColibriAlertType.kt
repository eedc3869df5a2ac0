package pt.raldalix.domain.repositories.account.enums

/**
 * Enum to decide alert type
 */
enum class ColibriAlertType {
    INFORMATIVE,
    ALERT,
    TRACKING,
    TRACKING_COMPLEMENT_USER_DATA,
    COMMERCIAL,
    ACTIVATE_OR_REACTIVATE_VV;

    /**
     * The empty companion lets extension functions be declared on ColibriAlertType.Companion.
     */
    companion object
}
