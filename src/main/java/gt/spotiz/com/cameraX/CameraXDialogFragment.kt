package gt.spotiz.com.cameraX

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import gt.spotiz.com.databinding.DialogCameraXBinding
import gt.spotiz.com.utils.extensions.showToast
import java.io.File

/**
 * Camera dialog: shows the back camera's preview; the capture button takes one picture, hands its
 * content Uri (from the app's FileProvider) to cameraImageInterface and closes.
 */
class CameraXDialogFragment(
    private val cameraImageInterface: CameraImageInterface = object : CameraImageInterface {
        override fun receiveUri(uri: Uri) {}
    }
) : DialogFragment() {

    interface CameraImageInterface {
        fun receiveUri(uri: Uri)
    }

    private val _binding: DialogCameraXBinding by lazy {
        DialogCameraXBinding.inflate(layoutInflater)
    }
    private val _imageCapture: ImageCapture by lazy { ImageCapture.Builder().build() }

    /** A copy the system rebuilds after the phone turns has no caller to hand a picture to, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startCamera()
        _binding.btnCapture.setOnClickListener { takePhoto() }
    }

    /** Binds the preview and the capture to this fragment's lifecycle once the camera provider is ready. */
    private fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(_binding.previewView.surfaceProvider)
            val provider = providerFuture.get()
            provider.unbindAll()
            provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, _imageCapture)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Saves the picture under cache/camera, so that copying it into the cache root
     * (FileUtils.getFile) never reads and writes the same file.
     */
    private fun takePhoto() {
        val dir = File(requireContext().cacheDir, "camera").apply { mkdirs() }
        val photo = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        _imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(photo).build(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    val context = context ?: return
                    cameraImageInterface.receiveUri(
                        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", photo)
                    )
                    dismissAllowingStateLoss()
                }

                override fun onError(exception: ImageCaptureException) {
                    context?.showToast(exception.message.orEmpty())
                }
            })
    }
}
