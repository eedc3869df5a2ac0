/*
 * Holds one app version string in a Realm row; the default key 1 makes every fresh instance
 * address the same row, so upserts keep one record.
 */
package pt.raldalix.multiservices.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class NewsWalkthroughRealm(@PrimaryKey
                                private var primaryKey: Int = 1,
                                private var appVersion: String? = null) : RealmObject() {

    //----------------------------------------------------------------------------------------------
    // Getters / Setters
    //----------------------------------------------------------------------------------------------

    fun getAppVersion(): String? = appVersion

    /**
     * Managed instances accept this write only inside a Realm write transaction.
     */
    fun setAppVersion(value: String?) {
        appVersion = value
    }

    fun getPrimaryKey(): Int = primaryKey

    fun setPrimaryKey(value: Int) {
        primaryKey = value
    }

}
