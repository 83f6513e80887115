/*
 * Builds Resources for the language stored in AppPreferences, re-reading that setting on every
 * invoke.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper

internal class DashboardViewModelLangResource(private val application: Application) : () -> Resources {
    /**
     * Each call applies the locale to the base context again, so a changed language applies from
     * the next call.
     */
    override fun invoke(): Resources =
        LocaleHelper.setLocale(application.baseContext, AppPreferences.appLanguage).resources
}
