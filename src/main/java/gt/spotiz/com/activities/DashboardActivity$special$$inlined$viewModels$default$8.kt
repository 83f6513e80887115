package gt.spotiz.com.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

public class `DashboardActivity$special$$inlined$viewModels$default$8`(private val `$activity`: ComponentActivity) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
  /**
   * Returns this activity's own store, so the view models are scoped to this activity.
   */
  override fun invoke(): ViewModelStore {
    var viewModelStore = `$activity`.viewModelStore
    return viewModelStore
  }
}
