/*
 * Extension helpers that treat a null value as the empty case: mapOrEmpty serves both
 * calldownOrEmpty's timer branch and its final unwrapping, and onSuccessOrComplete chooses between
 * onSuccess and a().
 */
package pl.charmas.android.reactivelocation2.ext

import cm.a_2
import cm.b_2

import java.util.concurrent.TimeUnit

import wi.i_2
import wi.j_2
import wi.u_2

// Emits the source's item; when the source is empty, completes empty only after the given delay.
inline fun <T> i_2<T>.calldownOrEmpty(time: Int, timeUnit: TimeUnit, scheduler: u_2, s: String? = null): i_2<T> =
    d(wi.n_2<T, a_2<T>> {
        val source = it.k(zi.n_2<T, a_2<T>> { result -> b_2.a(result) })
        val time = i_2.t(time.toLong(), timeUnit, scheduler)
        i_2.l(source, time.mapOrEmpty { a_2.b.a<T>() }).e()
    }).mapOrEmpty { it.a() }

fun <T, R> i_2<T>.mapOrEmpty(mapper: (item: T) -> R): i_2<R> {
    return h {
        // A mapper returning null yields i_2.g() instead of wrapping the value with i_2.j.
        mapper.invoke(it)?.let { item -> i_2.j(item) } ?: i_2.g()
    }
}

fun <T> j_2<T>.onSuccessOrComplete(value: T?) {
    if (b())
        return
    if(value != null) {
        onSuccess(value)
    } else {
        a()
    }
}
