/*
 * Builds an optional campaign and an optional banner for the current account from account data and
 * repository lookups. A campaign is requested only after the user id, an eligibility check and the
 * DDMC id have been obtained in that order. Otherwise an empty Optional is used, and the caller's
 * mapper converts whichever Optional results.
 */
package pt.raldalix.domain.interactors.adobe

import adoberepo.AdobeRepository
import adobeentity.Banner
import adobeentity.Campaign
import mappers.Mapper
import pg.v_2
import pt.raldalix.domain.interactors.account.AccountInteractor
import java.util.Optional

class AdobeInteractor(
    val adobeRepository: AdobeRepository,
    val accountInteractor: AccountInteractor,
) {

    /**
     * With accountTargeting false or any exclude flag true, no account or repository call is made
     * and the mapper receives an empty Optional.
     */
    fun <RESULT, MAPPER: Mapper<Optional<Campaign>, RESULT>> getAccountTargetCampaign(
        mapper: MAPPER,
        accountTargeting: Boolean,
        excludeBanner: Boolean,
        excludeCampaign: Boolean,
        excludeEligibility: Boolean,
    ): v_2<RESULT> {
        // The campaign is only requested for targeted accounts without exclusions whose user is eligible
        val campaign: v_2<Optional<Campaign>> = if(accountTargeting && !excludeBanner && !excludeCampaign && !excludeEligibility) {
            accountInteractor.getUserId().k { userId ->
                checkEligibility(userId).k {
                    // Only a true eligibility result leads on to the DDMC id and the campaign
                    // request.
                    if (it) {
                        accountInteractor.getDDMCId().k { ddmcId ->
                            adobeRepository.getCampaign(ddmcId)
                                .w(Optional.empty())
                        }
                    } else {
                        v_2.r(Optional.empty<Campaign>())
                    }
                }
            }
        } else {
            v_2.r(Optional.empty<Campaign>())
        }
        return campaign.s { mapper.map(it) }
    }

    private fun checkEligibility(userId: String): v_2<Boolean> {
        return adobeRepository.checkEligibility(userId)
    }

    /**
     * Unlike the campaign, the banner request has no targeting, exclusion or eligibility gate.
     */
    fun getAccountTargetBanner(): v_2<Optional<Banner>> {
        return accountInteractor.getDDMCId().k {
            adobeRepository.getBanner(it).w(Optional.empty())
        }
    }
}
