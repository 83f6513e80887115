/*
 * Lets the user pick a private spot's location from the Places autocomplete screen and passes the
 * chosen coordinates and address on to the next step. When the view is created, it loads the
 * coordinates and address from the "DETAIL" argument, shows the matching country name and requests
 * the map asynchronously. Picking a place clears the map, stores the new values as strings and
 * draws a marker once the map exists. Continue needs non-empty address text. It posts a page
 * change to the shared view model at once and publishes the "SPOT_LOCATION_FRAG" result one second
 * later.
 */
package gt.spotiz.com.ui.privatespot

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgPvSpotLocationBinding
import gt.spotiz.com.model.PrivateSpotDetail
import gt.spotiz.com.singletons.SpotizMap
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.viewModels.SpotViewModel

class SpotLocationFragment : BaseFragment(), View.OnClickListener, OnMapReadyCallback {
    private lateinit var _binding: FgPvSpotLocationBinding
    private val _spotViewModel: SpotViewModel by activityViewModels()

    private val _edit = "EDIT"
    /**
     * Kept as text, the form both SpotizMap.defaultMarker and the result bundle take. preSetData
     * replaces these defaults, and so does each picked place.
     */
    private var _spotLat = "0.00"
    private var _spotLng = "0.00"
    private var _address = ""
    private lateinit var _map: GoogleMap

    private val _spotType: String? by lazy {
        arguments?.getString("SPOT_OPERATION")
    }
    private val _privateSpotDetail: PrivateSpotDetail by lazy {
        // A missing or null "DETAIL" argument falls back to a default PrivateSpotDetail, so
        // preSetData always has an object to read.
        arguments?.getSerializable("DETAIL") as PrivateSpotDetail?
            ?: PrivateSpotDetail()
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, which the
     * Activity Result API requires.
     */
    private val activityResults =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data: Intent? = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // The map may still be loading when the result arrives. Without it the values are
                // still stored but no marker is drawn. Clearing first leaves only the new place's
                // marker.
                if (::_map.isInitialized) _map.clear()
                val place = Autocomplete.getPlaceFromIntent(data)
                // A place without coordinates turns both values into the text "null".
                _spotLat = place.latLng?.latitude.toString()
                _spotLng = place.latLng?.longitude.toString()
                _address = place.address.toString()
                _binding.tvSearchHint.text = _address
                if (::_map.isInitialized) SpotizMap.defaultMarker(currentActivity, _map, place.latLng?.latitude.toString(), place.latLng?.longitude.toString())
            }
        }

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FgPvSpotLocationBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        preSetData()
        clickListeners()
        settingUpMapView()
    }

    private fun setupLanguage() {
        _binding.apply {
            tvSearchHint.hint = langResource.getString(R.string.hint_address)
            btnContinue.text = langResource.getString(R.string.btn_continue)
            // Empties the field so the hint shows. In edit mode, setupSpotData fills it in again
            // once the map is ready.
            tvSearchHint.setText("")
        }
    }

    private fun preSetData() {
        // Overwrites the "0.00" defaults, so continuing without a new pick sends the detail's
        // stored values.
        _spotLat = _privateSpotDetail.spotLat
        _spotLng = _privateSpotDetail.spotLng
        _address = _privateSpotDetail.address
        countrySelection()
    }

    private fun settingUpMapView() {
        val mapFragment = childFragmentManager.findFragmentById(R.id.private_spot_map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun clickListeners() {
        _binding.btnContinue.setOnClickListener(this)
        _binding.tvSearchHint.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_continue -> { changePageAndSaveDetails() }
            R.id.tv_search_hint -> {
                val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
                // Suggestions are limited to the user's country. The field list sets what the
                // returned Place carries, and the result handler reads LAT_LNG and ADDRESS.
                val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setCountry(currentActivity.userData.country).build(requireContext())
                activityResults.launch(intent)
            }
        }
    }

    private fun changePageAndSaveDetails() {
        // Checks the visible text, not _address. In edit mode that text comes from the detail.
        if (!TextUtils.isEmpty(_binding.tvSearchHint.text.toString().trim())) {
            val bundle = Bundle()
            bundle.putString("spotLat", _spotLat)
            bundle.putString("spotLng", _spotLng)
            bundle.putString("address", _address)
            // The location result is delivered a second after the page change is requested
            Handler(Looper.getMainLooper()).postDelayed({
                // If the fragment is detached during the delay, no result is sent.
                if (isAdded) setFragmentResult("SPOT_LOCATION_FRAG", bundle)
            }, 1000)
            _spotViewModel.pageChangingMutableLiveData.postValue(1)
        } else { requireView().showSnack(langResource.getString(R.string.error_address), false, true) }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        _map = googleMap
        setupMapReady(googleMap)
        // Runs only after _map is assigned, because setupSpotData draws on it.
        setupSpotData()
    }

    private fun setupSpotData() {
        if (_spotType == _edit) {
            _binding.tvSearchHint.setText(_privateSpotDetail.address)
            SpotizMap.defaultMarker(currentActivity, _map, _privateSpotDetail.spotLat, _privateSpotDetail.spotLng)
        }
    }

    private fun countrySelection() {
        // The observer runs again on every list update while the view lives, each time setting the
        // country text afresh.
        currentActivity.globalViewModel.countryList.observe(viewLifecycleOwner) {
            if (it?.isNotEmpty() == true) {
                if (_spotType == _edit) {
                    // The loop never breaks, so when several entries share a code the last one
                    // wins. If none match, etCountry is left unchanged.
                    for (i in it.indices) { if (it[i].countryCode == _privateSpotDetail.country) { _binding.etCountry.setText(it[i].countryName) } }
                } else {
                    for (i in it.indices) { if (it[i].countryCode == currentActivity.userData.country) { _binding.etCountry.setText(it[i].countryName) } }
                }
            }
        }
    }
}
