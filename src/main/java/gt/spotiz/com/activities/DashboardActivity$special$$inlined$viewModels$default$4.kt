package gt.spotiz.com.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

public class `DashboardActivity$special$$inlined$viewModels$default$4`(private val `$activity`: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
  /**
   * Uses the activity's default factory because no custom factory is supplied here.
   */
  override fun invoke(): ViewModelProvider.Factory {
    var factory = `$activity`.defaultViewModelProviderFactory
    return factory
  }
}
