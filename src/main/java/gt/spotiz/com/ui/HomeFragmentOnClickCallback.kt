/*
 * A Boolean callback that ignores its argument, for use where a listener is required but no action
 * is wanted.
 */
package gt.spotiz.com.ui

internal object HomeFragmentOnClickCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Intentionally does nothing.
    }
}
