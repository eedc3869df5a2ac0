/*
 * Meets the domain customer support contract by handing the call straight to
 * CustomerSupportDataProvider.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository

import com.dorsafen.talrezo.multiservices.domain.customersupport.model.CustomerSupportEntity
import com.dorsafen.talrezo.multiservices.domain.customersupport.repository.ICustomerSupportRepository
import com.dorsafen.talrezo.multiservices.infrastructure.customersupport.CustomerSupportDataProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CustomSupportRepository @Inject internal constructor(
    private val customerSupportDataProvider: CustomerSupportDataProvider
): ICustomerSupportRepository {

    override fun getCustomSupport(): Flow<CustomerSupportEntity> {
        // Returns the provider's flow unchanged, so emissions, errors and completion all come from
        // the provider.
        return customerSupportDataProvider.getCustomSupport()
    }
}
