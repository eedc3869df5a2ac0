/*
 * Decides whether to show an in-app review and records app-use and review flags, each time
 * building a review state from the remote review config and the local repository. Every public
 * call goes through fetchReviewState, so the config is read again on each call.
 */
package pt.raldalix.domain.interactors.review

import dp.RemoteConfigRepository
import pg.Completable
import pg.Single
import up.LocalReviewRepository
import vp.ReviewState

class ReviewInteractor(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val localReviewRepository: LocalReviewRepository) {

    /**
     * When the state reports no review available, filter yields an empty Maybe and the Completable
     * finishes without showing anything.
     */
    fun showInAppReviewIfAvailable(): Completable =
        fetchReviewState()
            .filter { it.isInAppReviewAvailable }
            .flatMapCompletable { localReviewRepository.showInAppReview(it) }

    fun incrementNumberOfAppUses(): Completable =
        fetchReviewState()
            .flatMapCompletable { localReviewRepository.saveReviewState(it.apply { incrementNumberOfAppUses() }) }

    fun setShowInAppReview(): Completable =
        fetchReviewState()
            .flatMapCompletable { localReviewRepository.saveReviewState(it.apply { showInAppReview = true }) }

    private fun fetchReviewState(): Single<ReviewState> {
        val config = remoteConfigRepository.getReviewConfig()
        return localReviewRepository.getReviewState(config)
    }
}
