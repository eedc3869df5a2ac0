/*
 * Copies only isUpToDate from the versioning library's VersionStatus into the domain
 * VersionStatusEntity.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper

import com.dorsafen.commons.versioning.domain.model.VersionStatus
import com.dorsafen.talrezo.multiservices.domain.versioning.model.VersionStatusEntity
import javax.inject.Inject

class VersioningMapper @Inject constructor() {

    fun mapToVersionStatusEntity(entity: VersionStatus): VersionStatusEntity {
        return VersionStatusEntity(
            isUpToDate = entity.isUpToDate
        )
    }

}
