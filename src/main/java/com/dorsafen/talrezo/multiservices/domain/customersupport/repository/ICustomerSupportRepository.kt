package com.dorsafen.talrezo.multiservices.domain.customersupport.repository

import com.dorsafen.talrezo.multiservices.domain.customersupport.model.CustomerSupportEntity
import kotlinx.coroutines.flow.Flow

/**
 * Interface defining the set of methods to perform several operations over Customer Support Service
 */
interface ICustomerSupportRepository {
    /**
     * Takes no parameters; the use case moves collection of this flow onto the injected IO
     * dispatcher.
     */
    fun getCustomSupport(): Flow<CustomerSupportEntity>
}
