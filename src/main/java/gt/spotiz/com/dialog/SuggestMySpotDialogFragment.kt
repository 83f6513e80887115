/*
 * Shows a dialog listing spots that can be suggested for one community post, and sends the chosen
 * spot back as a suggestion. When the dialog is built, the post's id, vehicle type, type and
 * coordinates go to the activity-scoped CommunityViewModel, and the returned list fills the
 * recycler through SuggestSpotAdapter. Tapping a spot in the adapter calls storeSuggestion for
 * that post and spot. Both requests drive the shared ProgressUtils indicator: InProgress opens it,
 * and every other result closes it.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.SuggestSpotAdapter
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogSuggestSpotBinding
import gt.spotiz.com.model.CommunityData
import gt.spotiz.com.model.SuggestSpot
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.CommunityViewModel

class SuggestMySpotDialogFragment : BaseAppcompatDialogFragment, View.OnClickListener {

    /**
     * Inflated on first use, which happens in initializeDialog when the root is handed to the
     * builder; every later access returns the same views.
     */
    private val _binding by lazy { DialogSuggestSpotBinding.inflate(layoutInflater) }
    /**
     * Scoped to the host activity, so this dialog gets the same view model instance as other
     * fragments of that activity.
     */
    private val _communityViewModel: CommunityViewModel by activityViewModels()
    private val communityPostData: CommunityData
    /**
     * Called with true only after a suggestion is stored with an object response; no other outcome
     * calls it.
     */
    val onDataTransfer: (
        isSavedSuccessfully: Boolean
    ) -> Unit

    constructor(
        communityPostData: CommunityData,
        onDataTransfer: (
            isSavedSuccessfully: Boolean
        ) -> Unit
    ) : super() {
        this.communityPostData = communityPostData
        this.onDataTransfer = onDataTransfer
    }

    /**
     * Builds the views and starts the spot request before the dialog object exists; setView must
     * come before create so the bound layout becomes the dialog's content.
     */
    override fun initializeDialog(): Dialog {
        val mBuilder = MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        mBuilder.setView(_binding.root)

        setLanguage()
        clickListeners()
        observeSpotData()

        return mBuilder.create()
    }

    private fun setLanguage() {
        _binding.tvHeading.text = langResource.getString(R.string.btn_suggest_spot)
        _binding.tvPrivateHeading.text = langResource.getString(R.string.tv_private)
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
    }

    private fun clickListeners() {
        _binding.ivClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // dismissAllowingStateLoss closes the dialog even when the fragment's state has
            // already been saved, instead of throwing.
            R.id.iv_close -> dismissAllowingStateLoss()
        }
    }

    /**
     * Created on first access, which happens when the first successful spot list is attached to
     * the recycler.
     */
    private val _suggestSpotAdapter: SuggestSpotAdapter by lazy {
        // The callback ignores its first two arguments and uses only the tapped spot; each tap
        // starts a new request, observed with this fragment as lifecycle owner.
        SuggestSpotAdapter(langResource, SuggestSpot()) { _, _, spot ->
            _communityViewModel.storeSuggestion(
                communityPostData.communityPostId, spot.spot_id, ""
            ).observe(this) { result ->
                run {
                    when (result) {
                        is ApiResult.Success -> {
                            // The type of the response data decides the outcome
                            when (result.data) {

                                is LinkedTreeMap<*, *> -> {
                                    // Reached when the data is a JSON object, held as the map type
                                    // Gson uses for objects; the snackbar is shown before the
                                    // caller is told and the dialog closes.
                                    _binding.root.showSnack(
                                        langResource.getString(R.string.tv_success_spot_suggest),
                                        false,
                                        false
                                    )
                                    ProgressUtils.closeProgressIndicator()
                                    onDataTransfer(true)
                                    dismissAllowingStateLoss()
                                }
                                is String -> {
                                    // A plain string response closes the dialog.
                                    ProgressUtils.closeProgressIndicator()
                                    // onDataTransfer is not called here, so the caller gets no
                                    // report of a save.
                                    dismissAllowingStateLoss()
                                }
                                is Double -> {
                                    ProgressUtils.closeProgressIndicator()
                                    // A numeric payload goes to the forced logout destination
                                    // without dismissing this dialog.
                                    customNav(R.id.nav_forcefully_logout)
                                }
                                else -> {
                                    ProgressUtils.closeProgressIndicator()
                                    // Any other payload type, including null, shows a server error
                                    // toast and leaves the dialog open.
                                    showToast(langResource.getString(R
                                        .string.server_error))
                                }
                            }
                        }

                        is ApiResult.Failure -> {
                            // A failed request shows the error and leaves the dialog open.
                            _binding.root.showSnack(
                                langResource.getString(R.string.server_error), false,
                                true
                            )
                            ProgressUtils.closeProgressIndicator()
                        }

                        is ApiResult.NoData -> {
                            ProgressUtils.closeProgressIndicator()
                            // NoData carries its message text in data, which is shown as it is.
                            _binding.root.showSnack(
                                result.data, false,
                                true
                            )
                        }
                        is ApiResult.InProgress -> {
                            ProgressUtils.showProgressIndicator(requireContext())
                        }
                    }
                }
            }
        }
    }

    private fun observeSpotData() {
        _communityViewModel.getSuggestionSpot(
            communityPostId = communityPostData.communityPostId,
            vehicleTypeId = communityPostData.getVehicleType.vehicleTypeId,
            type = communityPostData.type,
            latitude = communityPostData.latitude.toDouble(),
            longitude = communityPostData.longitude.toDouble()
        ).observe(this) { result ->
            run {
                when (result) {
                    is ApiResult.Success -> {
                        run {
                            ProgressUtils.closeProgressIndicator()

                            // Round-trips the untyped payload through JSON so Gson can rebuild it
                            // as a typed SuggestSpot.
                            val suggestSpot = Gson().fromJson(
                                Gson().toJson(result.data),
                                SuggestSpot::class.java
                            )
                            // The empty view shows only when the list has no entries; the adapter
                            // is still attached and given the empty list.
                            _binding.linearEmptyView.isVisible = suggestSpot.isEmpty()
                            // Later successes reattach the same lazy adapter instance rather than
                            // creating a new one.
                            _binding.rcvSuggestSpot.adapter = _suggestSpotAdapter
                            _suggestSpotAdapter.addDataSet(suggestSpot)
                        }
                    }

                    is ApiResult.Failure -> {
                        _binding.root.showSnack(
                            langResource.getString(R.string.server_error), false,
                            true
                        )
                        ProgressUtils.closeProgressIndicator()
                    }

                    is ApiResult.NoData -> {
                        ProgressUtils.closeProgressIndicator()
                        _binding.root.showSnack(
                            result.data, false,
                            true
                        )
                    }
                    is ApiResult.InProgress -> {
                        ProgressUtils.showProgressIndicator(requireContext())
                    }
                }
            }
        }
    }
}
