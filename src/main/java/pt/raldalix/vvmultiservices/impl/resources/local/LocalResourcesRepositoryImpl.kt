/*
 * Stores copy resources locally. saveResources wraps the conversion in Single.create, so the
 * copies map is turned into CopyRealm rows only when the result is subscribed. The list is then
 * handed to database.saveList.
 */
package pt.raldalix.vvmultiservices.impl.resources.local

import lp.LocalResourcesRepository
import pg.Completable
import pg.Single
import pg.SingleEmitter
import pt.raldalix.multiservices.database.model.CopyRealm
import tp.ResourcesEntity
import wr.Database

internal class LocalResourcesRepositoryImpl(private val database: Database): LocalResourcesRepository {


    private fun emitResources(resourcesEntity: ResourcesEntity, emitter: SingleEmitter<List<CopyRealm>>) {
        val list = resourcesEntity.copies
        // Each map entry becomes one row holding its key, value, secondary value and flag, so an
        // empty map gives an empty list.
        val copyRealmList = list.entries.map {
            CopyRealm(
                it.key,
                it.value.value,
                it.value.secondaryValue,
                it.value.flag
            )
        }.toList()
        // The list is emitted only while the subscriber has not yet disposed.
        if(!emitter.isDisposed){ emitter.onSuccess(copyRealmList) }
    }

    /**
     * @param resourcesEntity
     * @return [Completable]
     */
    override fun saveResources(resourcesEntity: ResourcesEntity): Completable {
        return Single.create<List<CopyRealm>> {
                emitResources(resourcesEntity,it) }.flatMapCompletable { database.saveList(it) }
    }
}
