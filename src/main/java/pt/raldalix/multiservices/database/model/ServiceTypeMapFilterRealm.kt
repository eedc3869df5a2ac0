/*
 * Has only a nullable Int primary key, so each id can occur at most once.
 */
package pt.raldalix.multiservices.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ServiceTypeMapFilterRealm(@PrimaryKey
                            private var id: Int? = null) : RealmObject() {

    fun getId(): Int? = id

    fun setId(value: Int?) {
        id = value
    }

}
