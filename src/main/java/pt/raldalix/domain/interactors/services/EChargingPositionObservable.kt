package pt.raldalix.domain.interactors.services

import pg.Observable
import pg.ObservableSource

/**
 *  Transform class to convert a [Integer] position into an
 *  [Observable]
 *
 **/
internal object EChargingPositionObservable : Function1<Int, ObservableSource<out Int>> {

    override fun invoke(position: Int): ObservableSource<out Int> {
        // Wraps the position in a source that emits this one value.
        return Observable.just(position)
    }
}
