/*
 * Hands out the activity's default ViewModelProvider.Factory, read from the activity each time it
 * is invoked.
 */
package gt.spotiz.com.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class DashboardFactoryProducer4(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
