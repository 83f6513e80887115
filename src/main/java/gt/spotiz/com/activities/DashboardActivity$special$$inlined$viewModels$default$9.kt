package gt.spotiz.com.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies the creation extras used when a view model is created for this activity.
 */
public class `DashboardActivity$special$$inlined$viewModels$default$9`(private val `$extrasProducer`: (() -> CreationExtras)?,
    private val `$activity`: ComponentActivity) : Lambda<CreationExtras>(0), () -> CreationExtras {
  override fun invoke(): CreationExtras {
    var extras: CreationExtras
    // the producer is invoked once; its result wins when not null
    val producedExtras = `$extrasProducer`?.invoke()
    if (producedExtras != null) {
      extras = producedExtras
    } else {
      // Reached when no producer was given or when it returned null.
      extras = `$activity`.defaultViewModelCreationExtras
    }
    return extras
  }
}
