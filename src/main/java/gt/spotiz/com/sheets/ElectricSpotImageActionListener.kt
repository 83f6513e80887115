/*
 * Handles clicks on rows of the sheet's image list: the remove button drops an image and keeps the
 * sheet's lists in step, and a tap on the image opens it in SpotImageDialogFragment.
 */
package gt.spotiz.com.sheets

import android.view.View
import gt.spotiz.com.R
import gt.spotiz.com.dialog.SpotImageDialogFragment

internal class ElectricSpotImageActionListener(
    private val sheet: AddUpdateElectricSpotSheet
) : (View, Int, Any) -> Unit {
    override fun invoke(view: View, position: Int, image: Any) {
        when (view.id) {
            R.id.btn_remove_image -> {
                // In add mode the adapter holds only local Uris, so the same position indexes both
                // the adapter and _listOfURIs.
                if (sheet.spotType == "addElectric") {
                    sheet._electricSpotImagesAdapter.removeImage(position)
                    sheet._listOfURIs.removeAt(position)
                } else {
                    sheet._electricSpotImagesAdapter.removeImage(position)
                    // Positions past the server images still listed have no server image to delete.
                    if (sheet._editElectricSpotImageList.size > position) {
                        sheet.deleteServerImage(position)
                    } else {
                        // Local Uris follow the server images in the adapter, so the server count
                        // is subtracted: with 3 server images, position 4 removes _listOfURIs[1].
                        sheet._listOfURIs.removeAt(position - sheet._editElectricSpotImageList.size)
                    }
                }
                sheet.manageButtonOfPhotos()
            }

            R.id.iv_spot_image ->
                SpotImageDialogFragment(image).show(sheet.parentFragmentManager, "SpotImageDialog")
        }
    }
}
