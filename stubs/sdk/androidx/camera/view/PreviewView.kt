// Stand-in for CameraX's camera-view PreviewView: shows the frame the stand-in camera (androidx.camera.core) streams to
// its surface provider, as its background.
package androidx.camera.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val surfaceProvider = Preview.SurfaceProvider { request -> background = BitmapDrawable(resources, request.frame) }
}
