/*
 * Realm record holding a keyword, its normalized form and a tag type.
 */
package pt.raldalix.multiservices.database.model

import io.realm.RealmObject
import sj.b_2

open class KeywordRealm(@b_2 var id: Int? = null, var keyword: String? = null,
                        var normalizedKeyword: String? = null, var tagType: String? = null) : RealmObject()
