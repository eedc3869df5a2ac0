/*
 * Stores keyword entities in the local database and reads them back by substring search. Saving
 * turns each keyword into a realm record that also carries a normalized form, then hands the whole
 * list to the database in one call. Reads filter on that normalized field without regard to case,
 * sort by it, and map the records back to entities.
 */
package pt.raldalix.vvmultiservices.impl.trips_and_benefits

import io.realm.Case
import persistence.Database
import pt.raldalix.domain.repositories.trips_and_benefits.model.KeywordEntity
import pt.raldalix.multiservices.database.model.KeywordRealm
import repositories.LocalTripsAndBenefitsRepository
import rx.Completable
import rx.Single
import rx.SingleEmitter
import util.ConsumptionIntents

class LocalTripsAndBenefitsRepositoryImpl(private val database : Database) : LocalTripsAndBenefitsRepository {

    // Stores a normalized copy of each keyword so searches can match it case-insensitively
    private fun mapKeywordsToRealm(keywords: List<KeywordEntity>, emitter: SingleEmitter<List<KeywordRealm>>) {
        val mappedList = keywords.map {
            KeywordRealm(it.id, it.keyword, ConsumptionIntents.normalize(it.keyword), it.type.toString())
        }
        // A disposed subscriber gets nothing, so the flatMapCompletable step and the save never
        // run.
        if (!emitter.isDisposed) {
            emitter.onSuccess(mappedList)
        }
    }

    override fun saveKeywordList(keywords: List<KeywordEntity>): Completable {
        return Single.create<List<KeywordRealm>> { emitter ->
            mapKeywordsToRealm(keywords, emitter)
        }.flatMapCompletable { database.saveList(it) }
    }

    override fun getKeywordList(query: String): Single<List<KeywordEntity>> {
        return database.query(KeywordRealm::class.java)
                .flatMap {
                    // The query is not passed through ConsumptionIntents.normalize here, so it is
                    // compared as given against the normalized field, ignoring only case.
                    database.getList(it.contains("normalizedKeyword", query, Case.INSENSITIVE)
                            .sort("normalizedKeyword"))
                }
                .map { List -> List.map { KeywordEntity(it.id!!, it.keyword!!,KeywordEntity.KeywordType.valueOf(it.tagType!!)) }}
    }

    override fun isKeywordsListEmpty() : Single<Boolean> {
        // A null list counts as empty, the same as a list with no records.
        return database.getList(KeywordRealm::class.java).map { it.isNullOrEmpty() }
    }

    override fun deleteAllKeywords() : Completable {
        return database.deleteAll(KeywordRealm::class.java)
    }
}
