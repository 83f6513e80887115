/*
 * Supplies CreationExtras from an optional producer, falling back to the activity's defaults.
 */
package gt.spotiz.com.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class DashboardExtrasProducer12(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer that returns null also falls back.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
