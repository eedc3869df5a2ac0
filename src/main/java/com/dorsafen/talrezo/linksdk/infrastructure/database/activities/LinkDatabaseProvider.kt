/*
 * Bridges LinkActivitiesDao and domain code, converting entities to and from ActiveServicesModel
 * through ActiveServiceEntityMapper. Reads pass the DAO's flows through the mapper, and the list
 * reads first drop consecutive equal emissions. The terminate and delete writes are cold flows, so
 * their DAO call runs only when collected, once per collection.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.database.activities

import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.infrastructure.database.mapper.ActiveServiceEntityMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class LinkDatabaseProvider @Inject constructor(
    private val linkActivitiesDao: LinkActivitiesDao,
    private val activeServiceMapper: ActiveServiceEntityMapper
) {

    fun getActiveActivities(serviceTypeId: Int): Flow<List<ActiveServicesModel>> {
        // distinctUntilChanged sits before map, so equal consecutive entity lists never reach the
        // mapper.
        return linkActivitiesDao.getActiveActivities(serviceTypeId).distinctUntilChanged()
            .map {
                activeServiceMapper.mapToActiveServiceModelList(it)
            }
    }

    fun getTerminatedActivities(serviceTypeId: Int): Flow<List<ActiveServicesModel>> {
        return linkActivitiesDao.getTerminatedActivities(serviceTypeId).distinctUntilChanged()
            .map {
                activeServiceMapper.mapToActiveServiceModelList(it)
            }
    }

    fun getActivityById(id: String): Flow<ActiveServicesModel?> = linkActivitiesDao.getActivityById(id).map {
        // A null row, meaning no matching activity, passes through as null instead of being
        // mapped.
        it?.let { activeServiceMapper.mapToActiveServiceModel(it) }
    }

    suspend fun addActivities(activeServices: List<ActiveServicesModel>) {
        val activities = activeServices.map { activeServiceMapper.mapToActiveServiceEntity(it) }
        // Spreading into the vararg sends every entity in one DAO call.
        linkActivitiesDao.insertActivity(*activities.toTypedArray())
    }

    fun terminateActivity(id: String): Flow<Int> = flow {
        // Emits the DAO's Int result, re-running the update on every collection.
        emit(linkActivitiesDao.setActivityAsTerminated(id))
    }

    fun removeTerminatedActivities(serviceTypeId: Int, profileIdList: List<String>): Flow<Int> = flow {
        emit(linkActivitiesDao.deleteActivityByProfileId(serviceTypeId, profileIdList))
    }

    fun deleteAllActivities(serviceTypeId: Int?): Flow<Unit> = flow {
        // Without a service type, every activity is removed
        if (serviceTypeId != null) {
            linkActivitiesDao.deleteAllByType(serviceTypeId)
        } else {
            linkActivitiesDao.deleteAll()
        }
        // Unit is emitted only after the delete returns, signalling completion to the collector.
        emit(Unit)
    }
}
