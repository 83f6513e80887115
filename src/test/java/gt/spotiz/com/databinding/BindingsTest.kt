package gt.spotiz.com.databinding

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import gt.spotiz.com.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Every layout inflates through its binding class: a layout that lacks a view its binding binds,
 * or holds it under another type, makes inflate throw. Each binding gets its own activity, themed
 * as the app is, so the fragments that layouts host (maps, the navigation host) start clean.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val bindings: List<String> by lazy {
        File(System.getProperty("basedir", "."), "src/main/java/gt/spotiz/com/databinding")
            .list { _, name -> name.endsWith("Binding.java") }.orEmpty()
            .map { it.removeSuffix(".java") }.sorted()
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        assertTrue("no binding classes found", bindings.size > 100)
        val failures = bindings.mapNotNull { name ->
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
                .also { it.get().setTheme(R.style.AppTheme) }.create().get()
            try {
                Class.forName("gt.spotiz.com.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, activity.layoutInflater)
                // Fragments the layout added (map, navigation host) run their pending work here,
                // so anything they need from a particular host shows against this binding.
                shadowOf(Looper.getMainLooper()).idle()
                null
            } catch (e: Throwable) {
                val cause = if (e is InvocationTargetException) e.targetException else e
                "$name: ${cause.javaClass.simpleName}: ${cause.message}"
            }
        }
        assertTrue(failures.joinToString("\n", "Bindings that do not inflate:\n"), failures.isEmpty())
    }
}
