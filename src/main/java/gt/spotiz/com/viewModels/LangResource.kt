/*
 * Returns Resources localized through LocaleHelper to the language stored in
 * AppPreferences.appLanguage.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper

fun createLangResource(application: Application): Resources {
	return LocaleHelper.setLocale(application.baseContext, AppPreferences.appLanguage).resources
}
