/*
 * Joins service type extra information and a feature detail into one pair, the value type
 * FeatureDetailCollector receives.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.multiservices.domain.mapbox.model.FeatureDetailModel

internal suspend fun combineFeatureDetail(
    serviceTypeInfo: List<ServiceTypeAdditionalInformationModel>,
    featureDetail: FeatureDetailModel
) = serviceTypeInfo to featureDetail
