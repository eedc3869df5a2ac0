/*
 * Stores a country in Realm as a record keyed by a unique id, with an optional name.
 */
package pt.raldalix.multiservices.database.model

import androidx.annotation.Keep
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Keep
open class DeprecatedCountryRealm(

    @PrimaryKey
    var id: String? = null,
    var name: String? = null

) : RealmObject()
