package gt.spotiz.com.cameraX

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import gt.spotiz.camera.CameraDevice
import gt.spotiz.com.databinding.DialogCameraXBinding

/**
 * Camera dialog: the capture button takes one picture with the device camera, hands its Uri to
 * cameraImageInterface and closes.
 */
class CameraXDialogFragment(private val cameraImageInterface: CameraImageInterface) : DialogFragment() {

    interface CameraImageInterface {
        fun receiveUri(uri: Uri)
    }

    private val _binding: DialogCameraXBinding by lazy {
        DialogCameraXBinding.inflate(layoutInflater)
    }
    private val _camera: CameraDevice by lazy { CameraDevice(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.btnCapture.setOnClickListener {
            cameraImageInterface.receiveUri(Uri.fromFile(_camera.takePicture()))
            dismissAllowingStateLoss()
        }
    }
}
