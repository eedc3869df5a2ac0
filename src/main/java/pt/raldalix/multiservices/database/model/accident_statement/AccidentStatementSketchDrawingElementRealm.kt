/*
 * Realm-persisted element placed on a sketch, keyed by id, recording which resource it shows and
 * its position, rotation and size.
 */
package pt.raldalix.multiservices.database.model.accident_statement

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AccidentStatementSketchDrawingElementRealm(
    @PrimaryKey
    var id: String? = null,
    var resourceId: Int? = null,
    var posX: Float? = null,
    var posY: Float? = null,
    var rotation: Double? = null,
    var height: Int? = null,
    var width: Int? = null
) : RealmObject()
