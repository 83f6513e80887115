/*
 * Returns the activity's ViewModelStore on every invoke, so view models kept there belong to that
 * activity.
 */
package gt.spotiz.com.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class DashboardStoreProducer14(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
