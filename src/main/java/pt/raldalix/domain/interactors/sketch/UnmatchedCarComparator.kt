/*
 * Orders cars by ascending id, casting each generic argument to SketchCar, which throws otherwise.
 */
package pt.raldalix.domain.interactors.sketch

import nq.SketchCar
import java.util.Comparator

internal class UnmatchedCarComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as SketchCar).getId(), (b as SketchCar).getId())
    }
}
