/*
 * A Realm-stored country record keyed by its id, with a name.
 */
package pt.raldalix.multiservices.database.model.accident_statement

import io.realm.RealmObject

import io.realm.annotations.PrimaryKey

open class CountryRealm(
    @PrimaryKey
    var id: String? = null,
    var name: String? = null
) : RealmObject()
