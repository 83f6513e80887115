// Stand-in for CameraX's camera-lifecycle ProcessCameraProvider: binds use cases to a lifecycle, so that the stand-in
// camera (androidx.camera.core) is open while that lifecycle is started, streams to a bound preview when it starts and
// lets the use cases go when it is destroyed.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
        check(lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) { "The lifecycle is destroyed" }
        useCases.forEach { it.owner = lifecycleOwner }
        bound.addAll(useCases)
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            val mine = useCases.filter { it.owner === lifecycleOwner }
            when (event) {
                Lifecycle.Event.ON_START -> mine.filterIsInstance<Preview>().forEach { it.stream() }
                Lifecycle.Event.ON_DESTROY -> {
                    mine.forEach { it.owner = null }
                    bound.removeAll(mine)
                }
                else -> Unit
            }
        })
    }

    fun unbindAll() {
        bound.forEach { it.owner = null }
        bound.clear()
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
