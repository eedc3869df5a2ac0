/*
 * Realm-persisted root of one accident statement, keyed by id, that ties its details together.
 */
package pt.raldalix.multiservices.database.model.accident_statement

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Information, location and sketch are single links, while witnesses and vehicles are RealmLists
 * that can hold any number of entries each.
 */
open class AccidentStatementRealm(
    @PrimaryKey
    var id: String? = null,
    var createdAt: Long? = null,
    var endedDate: Long? = null,
    var accidentStatementInformation: AccidentStatementInformationRealm? = null,
    var witnesses: RealmList<AccidentStatementWitnessRealm>? = null,
    var vehicles: RealmList<AccidentStatementVehicleRealm>? = null,
    var occurrenceLocation: AccidentStatementOccurenceLocationRealm? = null,
    var sketch: AccidentStatementSketchRealm? = null
) : RealmObject()
