// Stand-in for CameraX's camera-core (CameraSelector, UseCase, Preview, SurfaceRequest, ImageCapture, ImageCaptureException) and
// the camera device behind it: there is no camera here, so the device sees one solid colour; the preview gets that frame
// and a capture saves it as a small JPEG into the file it is given, answering through the same callbacks as CameraX.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor

/** The camera device: every frame it sees is one solid colour. */
internal object CameraSensor {
    private const val WIDTH = 64
    private const val HEIGHT = 48

    fun frame(): Bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.rgb(70, 130, 180))
    }
}

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

abstract class UseCase internal constructor() {
    /** The lifecycle this use case is bound to (ProcessCameraProvider.bindToLifecycle); null when unbound. */
    internal var owner: LifecycleOwner? = null

    /** The camera is open while the bound lifecycle is at least started. */
    internal val isOpen: Boolean
        get() = owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true
}

/** Stand-in: hands the provider the camera's frame itself, where CameraX asks it for a Surface to stream into. */
class SurfaceRequest internal constructor(val frame: Bitmap)

class Preview private constructor() : UseCase() {
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
        if (isOpen) stream()
    }

    /** The opened camera streams its frame to the surface provider. */
    internal fun stream() {
        surfaceProvider?.onSurfaceRequested(SurfaceRequest(CameraSensor.frame()))
    }

    class Builder {
        fun build() = Preview()
    }
}

class ImageCaptureException(message: String, cause: Throwable? = null) : Exception(message, cause)

class ImageCapture private constructor() : UseCase() {
    class OutputFileOptions private constructor(internal val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults internal constructor(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    /** Takes one picture with the open camera and saves it as a JPEG into the options' file; the callback runs on [executor]. */
    fun takePicture(outputFileOptions: OutputFileOptions, executor: Executor, imageSavedCallback: OnImageSavedCallback) {
        if (!isOpen) {
            executor.execute { imageSavedCallback.onError(ImageCaptureException("Not bound to an open camera")) }
            return
        }
        val file = outputFileOptions.file
        val frame = CameraSensor.frame()
        try {
            file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            executor.execute { imageSavedCallback.onImageSaved(OutputFileResults(Uri.fromFile(file))) }
        } catch (e: IOException) {
            executor.execute { imageSavedCallback.onError(ImageCaptureException("Failed to write ${file.name}", e)) }
        } finally {
            frame.recycle()
        }
    }

    class Builder {
        fun build() = ImageCapture()
    }
}
