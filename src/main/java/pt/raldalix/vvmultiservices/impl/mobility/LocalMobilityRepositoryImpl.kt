/*
 * Keeps a local copy of VVM service entities in the database, converting each one with
 * VVMServiceMapper to a DeprecatedVVMServiceRealm row on save and back to an entity on read.
 * Saving clears every stored row before the new list is written.
 */
package pt.raldalix.vvmultiservices.impl.mobility

import mp.MobilityRepository
import pg.Completable
import pg.Single
import pt.raldalix.multiservices.database.model.mobility.DeprecatedVVMServiceRealm
import pu.VVMServiceMapper
import wl.VVMServiceEntity
import wr.Database

internal class LocalMobilityRepositoryImpl(private val database: Database): MobilityRepository {

    /**
     * Replaces the stored services with the given list
     */
    override fun saveVVMServiceEntityList(deprecatedVVMServiceEntityList: List<VVMServiceEntity>): Completable {
        // Both the realm list and the saveList call are built right away, when this method is
        // called, and are then chained after the delete through c.
        return deleteVVMServiceEntityList().c(
            database.saveList(
                deprecatedVVMServiceEntityList.map {VVMServiceMapper.toRealm(it) }
            )
        )
    }

    /**
     * @return [Single]
     */
    override fun getVVMServiceEntityList(): Single<List<VVMServiceEntity>> {
        // Every stored row is mapped back to an entity, so an empty table gives an empty list.
        return database.getList(DeprecatedVVMServiceRealm::class.java).map {
            it.map {VVMServiceMapper.toEntity((it)) }
        }
    }

    /**
     * @return [Completable]
     */
    override fun deleteVVMServiceEntityList(): Completable {
        return database.deleteAll(DeprecatedVVMServiceRealm::class.java)
    }

}
