/*
 * Maps three intents (load consents, update consents, save geolocation consent state) to
 * view-state streams, passes them to Observable.i0 and renders the result with StateRenderer.
 * Loading reads the app consents and wraps them as Loaded, Loading or Error. Updating rereads the
 * stored consents, applies the edits, saves them and may also store the geolocation state before
 * emitting ConsentsUpdated.
 */
package pt.raldalix.vvmultiservices.ui.settings.gdpr.fragments.gdpr_fragment

import bc0.GDPRSettingsIntents
import bc0.GDPRSettingsViewState
import cc0.ConsentsMapper
import cc0.ConsentsQuery
import pg.Completable
import pg.Observable
import pt.raldalix.domain.interactors.gdpr.ConsentsInteractor
import pt.raldalix.domain.repositories.gdpr.model.ConsentDataEntity
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.settings.gdpr.models.Consent
import s10.StateRenderer

class GDPRSettingsFragmentPresenter(
	private val consentsInteractor: ConsentsInteractor
) : BaseVVMultiservicesPresenter<GDPRSettingsIntents, GDPRSettingsViewState>() {

	private val loadGDPRConsents: () -> Observable<GDPRSettingsViewState> = {
		consentsInteractor.getAppConsents(ConsentsQuery)
			.s { GDPRSettingsViewState.Loaded(it) }
			.z()
			.k(GDPRSettingsViewState::class.java)
			.z0(GDPRSettingsViewState.Loading)
			.p0 { GDPRSettingsViewState.Error(it) }
	}

	/**
	 * Only GeoConsentsSaved is wired into this chain, with no Loading or Error state of its own,
	 * unlike the other two.
	 */
	private val saveGeoConsents: () -> Observable<GDPRSettingsViewState> = {
		consentsInteractor.setGeoConsentsState()
			.d(Observable.d0(GDPRSettingsViewState.GeoConsentsSaved))
			.k(GDPRSettingsViewState::class.java)
	}

	private val updateAppConsents: (List<Consent>) -> Observable<GDPRSettingsViewState> = { updatedConsents ->
		consentsInteractor.getAppConsents(ConsentsQuery)
			.l { result ->
				// Stored consents are replaced by the updated ones with the same id
				val newConsentsToSave = result.consents.map { storedConsent ->
					updatedConsents.firstOrNull { storedConsent.id == it.id } ?: storedConsent
				}

				// Empty only when no consents are stored, and then nothing is saved. Geolocation
				// state is also stored when any consent in the merged list has legalId
				// GeolocationVVP, even if that consent was not edited.
				if (newConsentsToSave.isEmpty()) Completable.f()
				else consentsInteractor.saveConsents(ConsentsMapper.toEntities(newConsentsToSave)).c(
					if (newConsentsToSave.any { it.legalId == ConsentDataEntity.LegalId.GeolocationVVP })
						consentsInteractor.setGeoConsentsState()
					else Completable.f()
				)
			}
			.d(Observable.d0(GDPRSettingsViewState.ConsentsUpdated))
			.k(GDPRSettingsViewState::class.java)
			.z0(GDPRSettingsViewState.UpdatingConsents)
			.p0 { GDPRSettingsViewState.Error(it) }
	}

	override fun bindIntents() {
		val loadUserTypeState = intent(GDPRSettingsIntents::loadConsentsIntent)
			.F0 {
				loadGDPRConsents.invoke()
			}

		val updateConsentsViewState = intent(GDPRSettingsIntents::updateConsentsIntent)
			.F0 { consents ->
				updateAppConsents.invoke(consents)
			}

		val saveGeoConsentsStateViewState = intent(GDPRSettingsIntents::saveGeoConsentsIntent)
			.F0 {
				saveGeoConsents.invoke()
			}

		val combinedObservable = Observable.i0(
			loadUserTypeState,
			updateConsentsViewState,
			saveGeoConsentsStateViewState
		)

		subscribeViewState(combinedObservable, StateRenderer::render)
	}
}
