/*
 * Calls onLocationDisabled on the held BaseMapFragment each time it is invoked.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.map

private class OnAnimationEndAction(
    private val fragment: BaseMapFragment
) : () -> Unit {

    override fun invoke() {
        fragment.onLocationDisabled()
    }
}
