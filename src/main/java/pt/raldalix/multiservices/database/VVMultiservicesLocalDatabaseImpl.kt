/*
 * Exposes Realm reads, writes and deletes to the Database interface as Single and Completable
 * values. Each public method wraps a private companion helper in a create lambda, and that helper
 * gets a fresh Realm instance from the realm getter, does the work and then signals the emitter.
 * Helpers that write close their instance with use. getList, getItem and deleteAllItems first
 * obtain a query from where and then pass it on to a query or delete method. Every chain hands a
 * scheduler to two operators, and that scheduler is built from the caller's looper or from the
 * shared background looper.
 */
package pt.raldalix.multiservices.database

import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.util.Log

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.exceptions.RealmMigrationNeededException

import reactive.Completable
import reactive.CompletableEmitter
import reactive.Single
import reactive.SingleEmitter

import scheduling.AndroidSchedulers

import pt.raldalix.multiservices.database.error.ItemNotFoundException
import pt.raldalix.multiservices.database.error.QueryErrorException

import storage.Database
import storage.RealmConfigFactory

class VVMultiservicesLocalDatabaseImpl : Database {

    companion object {
        // Started on first use from a thread without a looper, then shared for the process.
        private val backgroundLooper: Looper by lazy {
            // start() has to run before looper is read, because HandlerThread.getLooper waits
            // until the started thread has prepared its looper.
            HandlerThread(
                "Scheduler-Realm-BackgroundThread",
                Process.THREAD_PRIORITY_BACKGROUND
            ).also { it.start() }.looper
        }

        private fun <REALM_MODEL : RealmObject> emitDeleteAll(
            realmQuery: RealmQuery<REALM_MODEL>,
            impl: VVMultiservicesLocalDatabaseImpl,
            emitter: CompletableEmitter
        ) {
            // Rows are deleted only when realmQuery.t() returns true. Otherwise the emitter
            // receives a QueryErrorException and the database is left unchanged.
            if (realmQuery.t()) {
                // use closes the fresh instance after the block, even when the block throws. A
                // throw also skips onComplete, so completion means the block finished.
                impl.realm.use { realm -> realm.O0 { deleteQueryResults(realmQuery, it) } }
                emitter.onComplete()
            } else {
                emitter.onError(QueryErrorException())
            }
        }

        private fun <REALM_MODEL : RealmObject> deleteQueryResults(
            realmQuery: RealmQuery<REALM_MODEL>,
            it: Realm
        ) {
            // The safe call skips a() when findAll yields null.
            realmQuery.findAll()?.a()
        }

        private fun <REALM_MODEL : RealmObject> emitDeleteFirst(
            realmQuery: RealmQuery<REALM_MODEL>,
            impl: VVMultiservicesLocalDatabaseImpl,
            emitter: CompletableEmitter
        ) {
            // This follows the same t() gate as emitDeleteAll, so a false result emits
            // QueryErrorException and deletes nothing.
            if (realmQuery.t()) {
                impl.realm.use { realm -> realm.O0 { deleteFirstResult(realmQuery, it) } }
                emitter.onComplete()
            } else {
                emitter.onError(QueryErrorException())
            }
        }

        private fun <REALM_MODEL : RealmObject> deleteFirstResult(
            realmQuery: RealmQuery<REALM_MODEL>,
            it: Realm
        ) {
            // Only the object returned by m() is removed. When m() yields null, nothing is deleted
            // and onComplete still follows.
            realmQuery.m()?.deleteFromRealm()
        }

        private fun <REALM_MODEL : RealmObject> emitFirst(
            realmQuery: RealmQuery<REALM_MODEL>,
            emitter: SingleEmitter<REALM_MODEL>
        ) {
            if (realmQuery.t()) {
                // A null from m() becomes an ItemNotFoundException carrying
                // realmQuery.typeQueried, so an empty match is reported as an error, never as an
                // empty value.
                realmQuery.m()?.let {
                    emitter.onSuccess(it)
                } ?: run {
                    emitter.onError(ItemNotFoundException(realmQuery.typeQueried))
                }
            } else {
                emitter.onError(QueryErrorException())
            }
        }

        private fun <REALM_MODEL : RealmObject> emitList(
            realmQuery: RealmQuery<REALM_MODEL>,
            emitter: SingleEmitter<List<REALM_MODEL>>
        ) {
            if (realmQuery.t()) {
                // toList gives a plain Kotlin List. An empty match succeeds with an empty list
                // instead of an error.
                emitter.onSuccess(realmQuery.findAll().toList())
            } else if (!emitter.isDisposed) {
                emitter.onError(QueryErrorException())
            }
        }

        private fun emitSave(
            impl: VVMultiservicesLocalDatabaseImpl,
            item: RealmObject,
            emitter: CompletableEmitter
        ) {
            // Saving has no t() check and no QueryErrorException path. Any throw inside use skips
            // onComplete.
            impl.realm.use { instance -> instance.O0 { realm -> copyItem(item, realm) } }
            emitter.onComplete()
        }

        private fun copyItem(
            item: RealmObject,
            realm: Realm
        ) {
            realm.X0(item)
        }

        private fun emitSaveAll(
            impl: VVMultiservicesLocalDatabaseImpl,
            list: List<RealmObject>,
            emitter: CompletableEmitter
        ) {
            // The whole list goes through a single O0 block on one instance, not one block per
            // item.
            impl.realm.use { instance -> instance.O0 { realm -> copyList(list, realm) } }
            emitter.onComplete()
        }

        private fun copyList(
            list: List<RealmObject>,
            realm: Realm
        ) {
            realm.Y0(list)
        }

        private fun <REALM_MODEL : RealmObject> emitQuery(
            impl: VVMultiservicesLocalDatabaseImpl,
            clazz: Class<REALM_MODEL>,
            emitter: SingleEmitter<RealmQuery<REALM_MODEL>>
        ) {
            // This instance is not wrapped in use, so it stays open, since the emitted query is
            // built on it.
            emitter.onSuccess(impl.realm.where(clazz))
        }
    }

    override fun <REALM_MODEL : RealmObject> deleteAll(realmQuery: RealmQuery<REALM_MODEL>): Completable {
        return Completable.create { emitter ->
            emitDeleteAll(
                realmQuery,
                this,
                emitter
            )
        }
            .r(scheduler)
            .u(scheduler)
    }

    override fun <REALM_MODEL : RealmObject> where(clazz: Class<REALM_MODEL>): Single<RealmQuery<REALM_MODEL>> {
        // The getter is read once here, so y and A receive the same scheduler object.
        val queryScheduler = scheduler
        return Single.create<RealmQuery<REALM_MODEL>> { emitter -> emitQuery(this, clazz, emitter) }
            .y(queryScheduler)
            .A(queryScheduler)
    }

    override fun <REALM_MODEL : RealmObject> deleteFirst(realmQuery: RealmQuery<REALM_MODEL>): Completable {
        return Completable.create { emitter ->
            emitDeleteFirst(
                realmQuery,
                this,
                emitter
            )
        }
            .r(scheduler)
            .u(scheduler)
    }

    override fun <REALM_MODEL : RealmObject> save(item: REALM_MODEL): Completable {
        return Completable
            .create { emitter ->
                emitSave(
                    this,
                    item,
                    emitter
                )
            }
            .r(scheduler)
            .u(scheduler)
    }

    override fun <REALM_MODEL : RealmObject> saveAll(list: List<REALM_MODEL>): Completable {
        return Completable
            .create { emitter ->
                emitSaveAll(this, list, emitter)
            }
            .r(scheduler)
            .u(scheduler)
    }

    override fun <REALM_MODEL : RealmObject> queryList2(realmQuery: RealmQuery<REALM_MODEL>): Single<List<REALM_MODEL>> {
        return Single
            .create<List<REALM_MODEL>> { emitter -> emitList(realmQuery, emitter) }
            .y(scheduler)
            .A(scheduler)
    }

    override fun <REALM_MODEL : RealmObject> queryFirst2(realmQuery: RealmQuery<REALM_MODEL>): Single<REALM_MODEL> {
        return Single
            .create<REALM_MODEL> { emitter -> emitFirst(realmQuery, emitter) }
            .y(scheduler)
            .A(scheduler)
    }

    /**
     * The lambda receives the RealmQuery from where and hands it to queryList2. That query
     * therefore runs in a separate chain with its own schedulers.
     */
    override fun <REALM_MODEL : RealmObject> getList(clazz: Class<REALM_MODEL>): Single<List<REALM_MODEL>> =
        where(clazz).k { queryList2(it) }

    override fun <REALM_MODEL : RealmObject> getItem(clazz: Class<REALM_MODEL>): Single<REALM_MODEL> =
        where(clazz).k { queryFirst2(it) }

    /**
     * As with getList, the query from where goes to deleteAll, so its t() gate and error path
     * apply.
     */
    override fun <REALM_MODEL : RealmObject> deleteAllItems(clazz: Class<REALM_MODEL>): Completable =
        where(clazz).l { deleteAll(it) }

    // The caller's looper, or the shared background thread's looper when the caller has none.
    private val looper: Looper
        get() = Looper.myLooper() ?: backgroundLooper

    /**
     * Each read returns a new default instance, so every helper call opens its own. The write
     * helpers close theirs with use.
     */
    private val realm: Realm
        get() = try {
            Realm.getDefaultInstance()
        } catch (e: Exception) {
            Log.e("RealmGetInstance", "Occurred some error with realm database", e)
            // Only a migration-needed failure calls Realm.L with the config from
            // RealmConfigFactory.create(false). Every other failure goes straight to the retry.
            if (e is RealmMigrationNeededException) {
                Realm.L(
                    RealmConfigFactory.Companion
                        .create(false)
                )
            }
            // A failure of this second attempt is not caught and reaches whoever read the getter.
            Realm.getDefaultInstance()
        }

    /**
     * Read afresh at every use, so each .r/.u or .y/.A pair other than where's builds two
     * schedulers; on a thread without a looper, both run on the one shared background thread.
     */
    private val scheduler
        get() = AndroidSchedulers.from(looper)
}
