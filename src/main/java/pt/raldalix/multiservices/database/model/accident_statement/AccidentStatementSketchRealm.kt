/*
 * Stores one sketch in Realm: a background element, a list of further elements of the same type, a
 * comment, a Base64 image string and a saved flag.
 */
package pt.raldalix.multiservices.database.model.accident_statement

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, so Realm gets the no-argument constructor it needs.
 */
open class AccidentStatementSketchRealm(
    @PrimaryKey open var id: String? = null,
    open var background: AccidentStatementSketchDrawingElementRealm? = null,
    open var drawingElements: RealmList<AccidentStatementSketchDrawingElementRealm>? = null,
    open var comment: String? = null,
    open var imageBase64: String? = null,
    open var isSaved: Boolean = false
) : RealmObject()
