package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper

// Supplies resources localized to the language stored in the app preferences.
class LangResourceProvider(private val app: Application) : () -> Resources {
    /**
     * The locale is reapplied on every call, so a changed preference affects the next lookup.
     */
    override fun invoke(): Resources =
        LocaleHelper.setLocale(app.baseContext, AppPreferences.appLanguage).resources

}
