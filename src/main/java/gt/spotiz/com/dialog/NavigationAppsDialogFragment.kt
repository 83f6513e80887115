/*
 * Shows a bottom sheet listing navigation apps and hands the destination to whichever one the user
 * taps. The adapter's click callback marks the item selected and builds a deep link for Google
 * Maps or Waze from latlng. It launches that link only when some installed activity can handle it,
 * then hides the sheet. The list and the coordinates default to an empty list and 0,0.
 */
package gt.spotiz.com.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import gt.spotiz.com.R
import gt.spotiz.com.adapter.NavappsAdapter
import gt.spotiz.com.databinding.DialogNavappsBinding
import gt.spotiz.com.model.NavApps

class NavigationAppsDialogFragment(val applist: List<NavApps> = emptyList(), val latlng: LatLng = LatLng(0.0, 0.0)) :
    BaseBottomSheetDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    private val _binding by lazy { DialogNavappsBinding.inflate(layoutInflater) }

    /**
     * The adapter is built when the fragment is constructed, so it captures applist and latlng as
     * passed in; the position argument is ignored.
     */
    private val navappsAdapter = NavappsAdapter(applist as MutableList<NavApps>) { _, position, navApp ->
        navApp.isSelected = true
        // Only the names "Maps" and "Waze" trigger navigation; any other entry just gets
        // isSelected set.
        if (navApp.appName == "Maps"){
            // For latlng 14.6, -90.5 this yields "google.navigation:q=14.6,+-90.5&mode=d".
            val gmmIntentUri: Uri = Uri.parse("google.navigation:q="+latlng.latitude+",+"+latlng.longitude+"&mode=d")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // setPackage limits the intent to the Google Maps app instead of any handler of the
            // scheme.
            mapIntent.setPackage("com.google.android.apps.maps")
            // resolveActivity returns null when no app can handle the intent; then nothing
            // launches and the sheet stays open.
            if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(mapIntent)
                dismissScreen()
            }
        }
        else if(navApp.appName == "Waze"){
            val uri = "waze://?ll=${latlng.latitude},${latlng.longitude}&navigate=yes";
            val wazeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            if (wazeIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(wazeIntent)
                dismissScreen()
            }
        }
    }

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached here because the RecyclerView only becomes the fragment's view
        // after setLayout returns the binding root.
        _binding.rcvNavApps.adapter = navappsAdapter
        setupLanguage()
        clickListeners()
    }

    /**
     * Hides the sheet by driving its BottomSheetBehavior to collapsed, then hidden. This needs the
     * dialog to be a BottomSheetDialog.
     */
    private fun dismissScreen() {
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun setupLanguage() {
        _binding.tvHeading.text = langResource.getString(R.string.nav_apps_heading)
        _binding.tvHeading2.text = langResource.getString(R.string.nav_apps_heading_desc)
    }

    private fun clickListeners() {
        _binding.ivClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.iv_close -> {
                dismissScreen()
            }

            else -> {}
        }
    }

    private fun progressBar(type: Int) {
        // type is a View visibility constant such as View.VISIBLE or View.GONE.
        _binding.customProgressBar.cvProgressBar.visibility = type
    }
}
