/*
 * Maps LB operator types to EC operator types. Provisioning operator data keeps its id, name, icon
 * and icon-availability flag, while a discovery operator keeps only its id.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBOperator
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBOperatorData
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECOperator
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.provision.ECOperatorData

import javax.inject.Inject

internal class OperatorMapper @Inject constructor() {

    /**
     * Null operator data gives null, so the inferred return type is nullable ECOperatorData.
     */
    fun mapToECOperatorData(entity: LBOperatorData?) =
        entity?.let {
           ECOperatorData(
               operatorId = entity.operatorId,
               operatorName = entity.operatorName,
               operatorIcon = entity.operatorIcon,
               operatorIconAvailable = entity.operatorIconAvailable,
           )
        }

    /**
     * The input must be non-null, and only its id is carried over.
     */
    fun mapToECOperator(entity: LBOperator) =
        ECOperator(id = entity.id)
}
