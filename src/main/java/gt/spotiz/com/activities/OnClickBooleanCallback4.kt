/*
 * A (Boolean) -> Unit callback whose invoke ignores its argument and does nothing.
 */
package gt.spotiz.com.activities

internal object OnClickBooleanCallback4 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
