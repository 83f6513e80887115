/*
 * Feeds each Uri from the camera dialog into the sheet's image adapter and _listOfURIs, then calls
 * manageButtonOfPhotos once both lists hold it.
 */
package gt.spotiz.com.sheets

import android.net.Uri
import gt.spotiz.com.cameraX.CameraXDialogFragment

class CameraImageReceiver(
    private val sheet: AddUpdateElectricSpotSheet
) : CameraXDialogFragment.CameraImageInterface {
    override fun receiveUri(uri: Uri) {
        sheet._electricSpotImagesAdapter.updateSingleImageList(uri)
        sheet._listOfURIs.add(uri)
        sheet.manageButtonOfPhotos()
    }
}
