// Stand-in for the phone's camera hardware (what CameraX's ImageCapture would drive): there is no
// camera here, so each shot is a small solid-colour JPEG written into the app's cache directory.
package gt.spotiz.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import java.io.File

class CameraDevice(private val context: Context) {

    /**
     * Takes one picture and returns its file, under cache/camera so that copying it into the cache
     * root (FileUtils.getFile) never reads and writes the same file.
     */
    fun takePicture(): File {
        val dir = File(context.cacheDir, "camera").apply { mkdirs() }
        val photo = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        val frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        frame.eraseColor(Color.rgb(70, 130, 180))
        photo.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        frame.recycle()
        return photo
    }

    private companion object {
        const val WIDTH = 64
        const val HEIGHT = 48
    }
}
