/*
 * Dismisses the sheet, allowing state loss, whether success is true or false.
 */
package gt.spotiz.com.sheets

internal class DismissOnSuccess(
    private val sheet: AddUpdateElectricSpotSheet
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        sheet.dismissAllowingStateLoss()
    }
}
