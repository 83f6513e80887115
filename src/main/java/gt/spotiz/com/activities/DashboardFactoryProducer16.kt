/*
 * Hands out the activity's default ViewModelProvider.Factory, read from the activity on every
 * invoke rather than cached here.
 */
package gt.spotiz.com.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DashboardFactoryProducer16(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
