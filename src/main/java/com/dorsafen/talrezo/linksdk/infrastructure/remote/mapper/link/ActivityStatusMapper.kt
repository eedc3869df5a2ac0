/*
 * Converts the API activity status to the domain enum by constant name.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link

import com.dorsafen.talrezo.linksdk.domain.model.enums.ActivityStatusEnum
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.activeservice.ActivityStatusApiResponse
import javax.inject.Inject

class ActivityStatusMapper @Inject constructor() {

    /**
     * Both enums must share constant names; an unmatched name makes valueOf throw
     * IllegalArgumentException.
     */
    fun mapToActivityStatus(activityStatus: ActivityStatusApiResponse): ActivityStatusEnum {
        return ActivityStatusEnum.valueOf(activityStatus.name)
    }
}
