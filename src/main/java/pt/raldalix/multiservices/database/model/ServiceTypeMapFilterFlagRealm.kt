/*
 * Holds one nullable flag in a Realm row whose key defaults to 1, so instances built with defaults
 * all address one row and upserts keep a single record.
 */
package pt.raldalix.multiservices.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ServiceTypeMapFilterFlagRealm(@PrimaryKey
                            private var primaryKey: Int = 1,
                                         private var alreadySet: Boolean? = null) : RealmObject() {

    fun getAlreadySet(): Boolean? = alreadySet

    fun setAlreadySet(value: Boolean?) {
        alreadySet = value
    }

    fun getPrimaryKey(): Int = primaryKey

    fun setPrimaryKey(value: Int) {
        primaryKey = value
    }

}
