/*
 * Returns the activity's ViewModelStore, read from the activity anew each time it is invoked.
 */
package gt.spotiz.com.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class DashboardStoreProducer8(private val activity: ComponentActivity) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
