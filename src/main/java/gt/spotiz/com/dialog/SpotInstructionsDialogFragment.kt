/*
 * Shows a dialog that lists access instructions for a booking, built from either a BookingResponse
 * or a MyBooking. Once the view exists, onViewCreated wires the back button, sets the localized
 * texts through langResource, and then fills the list. setUpInstructions builds pairs of heading
 * and text as SpotAccess items and hands them to the adapter already attached to the RecyclerView.
 * Any other argument, including the default Unit, leaves the adapter with its empty starting list.
 */
package gt.spotiz.com.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import gt.spotiz.com.R
import gt.spotiz.com.adapter.SpotAccessAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.DialogSpotInstructionsBinding
import gt.spotiz.com.model.BookingResponse
import gt.spotiz.com.model.MyBooking
import gt.spotiz.com.model.SpotAccess

class SpotInstructionsDialogFragment(private val bookingResponse: Any = Unit) : BaseDialogFragment() {

    override val closesWhenRebuilt = true

    private val binding: DialogSpotInstructionsBinding by lazy {
        DialogSpotInstructionsBinding.inflate(layoutInflater)
    }

    /**
     * Starts empty and is attached before any data exists; its contents are replaced through
     * updateList.
     */
    private val spotAccessAdapter: SpotAccessAdapter by lazy {
        SpotAccessAdapter(ArrayList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        setupLanguage()
        setUpInstructions()
    }

    private fun setUpInstructions() {
        // The adapter is attached before the type checks, so the list is attached even when
        // neither branch matches.
        binding.rcvInstructions.adapter = spotAccessAdapter
        // The two branches build the same rows; each reads vehicleInfo, parkingInfo and ownerTerms
        // through its own smart cast.
        if (bookingResponse is BookingResponse) {
            val spotAccessArrayList = ArrayList<SpotAccess>()
            // The vehicle and parking rows are added whatever their values are, so the list always
            // starts with these two entries in this order.
            spotAccessArrayList.add(
                SpotAccess(
                    langResource.getString(R.string.heading_access_vehicle_info),
                    bookingResponse.vehicleInfo
                )
            )
            spotAccessArrayList.add(
                SpotAccess(
                    langResource.getString(R.string.heading_access_parking_info),
                    bookingResponse.parkingInfo
                )
            )
            // Owner terms are added only when they are non-null and non-empty, giving two or three
            // rows in total.
            if (!bookingResponse.ownerTerms.isNullOrEmpty()) {
                spotAccessArrayList.add(
                    SpotAccess(
                        langResource.getString(R.string.heading_owner_terms_and_conditions),
                        bookingResponse.ownerTerms
                    )
                )
            }
            spotAccessAdapter.updateList(spotAccessArrayList)
        } else if (bookingResponse is MyBooking) {
            val spotAccessArrayList = ArrayList<SpotAccess>()
            spotAccessArrayList.add(
                SpotAccess(
                    langResource.getString(R.string.heading_access_vehicle_info),
                    bookingResponse.vehicleInfo
                )
            )
            spotAccessArrayList.add(
                SpotAccess(
                    langResource.getString(R.string.heading_access_parking_info),
                    bookingResponse.parkingInfo
                )
            )
            // The same rule applies here: without owner terms, the list has just the vehicle and
            // parking rows.
            if (!bookingResponse.ownerTerms.isNullOrEmpty()) {
                spotAccessArrayList.add(
                    SpotAccess(
                        langResource.getString(R.string.heading_owner_terms_and_conditions),
                        bookingResponse.ownerTerms
                    )
                )
            }
            spotAccessAdapter.updateList(spotAccessArrayList)
        }
    }

    private fun setupBackButton() {
        binding.tvBack.setOnClickListener {
            // Closes the dialog without throwing, even if the host's state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    private fun setupLanguage() {
        binding.tvBack.text = langResource.getString(R.string.tv_back)
        binding.tvHeading.text = langResource.getString(R.string.more_instructions)
    }
}
