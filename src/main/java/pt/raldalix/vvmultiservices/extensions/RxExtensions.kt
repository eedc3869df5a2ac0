/*
 * Extension helpers on o_2 and v_2 that each chain a fixed set of calls; both
 * recordExceptionOnFirebase variants hand a Crashlytics-recording function object to the stream.
 */
package pt.raldalix.vvmultiservices.extensions

import jh.a_2
import og.b_2
import pg.o_2
import pg.v_2

fun <T> o_2<T>.subscribeDistinctOnMain(): o_2<T> =
    y()
        .D0(a_2.b())
        .m0(b_2.e())

fun <T> o_2<T>.recordExceptionOnFirebase(): o_2<T> =
    C(RecordExceptionOnObservableError)

fun <T> v_2<T>.recordExceptionOnFirebase(): v_2<T> =
    g(RecordExceptionOnSingleError)
