/*
 * Pairs an app's name and icon with a mutable selection flag.
 */
package gt.spotiz.com.model

import android.graphics.drawable.Drawable

data class NavApps (var appName: String,var appIcon: Drawable){
    var isSelected: Boolean = false
}
