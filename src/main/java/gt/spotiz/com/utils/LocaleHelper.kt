package gt.spotiz.com.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {
    /**
     * Returns a context whose configuration carries the given language, so its resources give the
     * strings of that language. The passed context and the default locale are left unchanged.
     */
    fun setLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
