/*
 * Realm record pairing a string user id with a done flag that defaults to false.
 */
package pt.raldalix.multiservices.database.model

import io.realm.RealmObject
import sj.b_2

open class LanguageWarningRealm(@b_2 var userId: String? = null, var done: Boolean? = false) : RealmObject()
