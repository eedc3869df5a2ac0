/*
 * Reads the stored review settings and shows the in-app review prompt when the settings allow it.
 * The settings are loaded from the database through the mapper, and a default entity is used when
 * none is stored. The caller's eligibility flag is then applied to that entity. showInAppReview is
 * meant to get that entity: when it is eligible and an activity is available, it wraps the Play
 * review callbacks in a Completable and saves the settings once the flow completes.
 */
package pt.raldalix.vvmultiservices.impl.review

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import java.util.Optional
import pt.raldalix.multiservices.database.error.ItemNotFoundException
import pt.raldalix.multiservices.database.model.review.ReviewSettingsRealm
import up.LocalReviewRepository
import vp.ReviewSettingsEntity
import wr.Database
import xu.ReviewSettingsMapper

class LocalReviewRepositoryImpl(
  private val optionAppCompatActivity: Optional<AppCompatActivity>,
  private val database: Database,
) : LocalReviewRepository {

  override fun getReviewsSettings(eligible: Boolean): Single<ReviewSettingsEntity> {
    // If nothing is stored, the ItemNotFoundException is replaced by a fresh default entity, and
    // any other error still reaches the subscriber; eligible is then always overwritten from the
    // argument, not taken from storage.
    return database.getFirst(ReviewSettingsRealm::class.java)
      .map(ReviewSettingsMapper::toEntity)
      .onErrorResumeNext { error ->
        when (error) {
          is ItemNotFoundException -> Single.just(ReviewSettingsEntity())
          else -> Single.error(error)
        }
      }.map {
        it.apply { this.eligible = eligible }
      }
  }

  /**
   * Without eligibility or an activity, a completed Completable is returned and nothing is saved.
   */
  override fun showInAppReview(reviewSettingsEntity: ReviewSettingsEntity): Completable =
    if (reviewSettingsEntity.eligible && optionAppCompatActivity.isPresent) {
      val appCompatActivity = optionAppCompatActivity.get()
      val completable =
        Completable.create { emitter -> requestReviewFlow(appCompatActivity, emitter) }
      // The flag is set when the Completable is built, not when it runs; it is persisted only
      // after the review flow completes, because andThen does not subscribe to the save if the
      // flow errors.
      reviewSettingsEntity.requested = true
      completable.andThen(saveReviewSettings(reviewSettingsEntity))
    } else {
      Completable.complete()
    }

  override fun saveReviewSettings(reviewSettingsEntity: ReviewSettingsEntity): Completable {
    return database.save(ReviewSettingsMapper.toRealm(reviewSettingsEntity))

  }

  /**
   * The emitter is finished only from the task callbacks: first a ReviewInfo is requested, then
   * the review flow is launched with it.
   */
  private fun requestReviewFlow(context: AppCompatActivity, emitter: CompletableEmitter) {
    val reviewManager = ReviewManagerFactory.create(context)
    reviewManager.requestReviewFlow()
      .addOnCompleteListener { requestTask ->
        onReviewInfoRequested(reviewManager, context, emitter, requestTask)
      }
  }

  private fun onReviewInfoRequested(
    reviewManager: ReviewManager,
    context: AppCompatActivity,
    emitter: CompletableEmitter,
    request: Task<ReviewInfo>,
  ) = if (request.isSuccessful) {
    val reviewInfo = request.result
    reviewManager.launchReviewFlow(context, reviewInfo)
      .addOnCompleteListener { flowTask -> onReviewFlowFinished(context, emitter, flowTask) }
  } else {
    // A failed ReviewInfo request ends the Completable with the task's exception, so the flow is
    // never launched.
    emitter.onError(request.exception)
  }

  private fun onReviewFlowFinished(
    context: AppCompatActivity,
    emitter: CompletableEmitter,
    flow: Task<Void>,
  ) = if (flow.isSuccessful) {
    emitter.onComplete()
  } else {
    emitter.onError(flow.exception)
  }
}
