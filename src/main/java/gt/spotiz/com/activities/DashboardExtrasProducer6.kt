/*
 * Supplies the CreationExtras used to create a view model, worked out again on every call.
 */
package gt.spotiz.com.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class DashboardExtrasProducer6(private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // Without a producer, the activity's default extras are used.
    return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
  }
}
