/*
 * Builds the customer support contact details from localized string resources and exposes them as
 * a Flow. The flow builder runs its block again on each collection, so every collector re-reads
 * the strings for the current locale. Each collection emits exactly one value and then completes.
 * No network or storage is involved, so the only failure is a missing string resource.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.customersupport

import android.content.Context

import com.dorsafen.talrezo.multiservices.domain.customersupport.model.CustomerCenterEntity
import com.dorsafen.talrezo.multiservices.domain.customersupport.model.CustomerSupportEntity
import com.dorsafen.talrezo.multiservices.domain.customersupport.model.SocialNetwork
import com.dorsafen.talrezo.multiservices.domain.customersupport.model.SocialNetworkType
import com.dorsafen.talrezo.multiservices.infrastructure.R

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CustomerSupportDataProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * No string is read until the flow is collected. A missing resource makes getString throw
     * inside collection, and that error reaches the collector rather than this call.
     */
    fun getCustomSupport(): Flow<CustomerSupportEntity> {
        return flow {
            // Groups the support phone number with the general and roadside assistance schedule
            // texts, all returned as plain localized strings.
            val customerSupport = CustomerCenterEntity(
                phoneNumber = context.getString(R.string.phone_number),
                scheduleInformation = context.getString(R.string.schedule_information),
                roadsideAssistanceScheduleInformation = context.getString(R.string.roadside_assistance_schedule_information)
            )

            val customerCenter = CustomerSupportEntity(
                customerCenterEntity = customerSupport,
                socialNetworkList = listOf(
                    SocialNetwork(
                        type = SocialNetworkType.FACEBOOK,
                        description = context.getString(R.string.facebook),
                        url = context.getString(R.string.facebook_url)
                    ),
                    SocialNetwork(
                        type = SocialNetworkType.TWITTER,
                        description = context.getString(R.string.twitter),
                        url = context.getString(R.string.twitter_url)
                    ),
                    SocialNetwork(
                        type = SocialNetworkType.LINKEDIN,
                        description = context.getString(R.string.linkedin),
                        url = context.getString(R.string.linkedin_url)
                    ),
                    SocialNetwork(
                        type = SocialNetworkType.YOUTUBE,
                        description = context.getString(R.string.youtube),
                        url = context.getString(R.string.youtube_url)
                    ),
                    SocialNetwork(
                        type = SocialNetworkType.INSTAGRAM,
                        description = context.getString(R.string.instagram),
                        url = context.getString(R.string.instagram_url)
                    ),
                    SocialNetwork(
                        type = SocialNetworkType.PINTEREST,
                        description = context.getString(R.string.pinterest),
                        url = context.getString(R.string.pinterest_url)
                    )
                )
            )

            // This is the flow's only emission, so collectors receive the whole support entity at
            // once.
            emit(customerCenter)
        }
    }
}
