package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

/**
 * Bootstrap configuration room entity
 *
 * Configuration holding the last dates used to get application data.
 *
 * @property id Unique id of the configuration, defaults to [FIXED_ID].
 * @property lastAppDate Last app date.
 * @property lastMessageDate Last message date.
 * @property lastLabelDate Last label date.
 * @property lastRegionDate Last region date.
 *
 */
data class BootstrapConfigurationRoomEntity(
    val id: String = FIXED_ID,
    val lastAppDate: Long? = null,
    val lastMessageDate: Long? = null,
    val lastLabelDate: Long? = null,
    val lastRegionDate: Long? = null,
) {
    companion object {
        /**
         * Default id shared by every configuration built without an explicit id, so all such
         * instances carry the same key. Each date stays null until set.
         */
        const val FIXED_ID = "FIXED_ID"
    }
}
