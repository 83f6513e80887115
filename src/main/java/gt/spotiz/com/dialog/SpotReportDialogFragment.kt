/*
 * Shows a dialog that cannot be cancelled, where the user picks one of four reasons for reporting
 * a spot, adds a comment and submits it. The radio buttons are set by hand: each click goes
 * through updateUI, which checks only the chosen option and stores its translated label in
 * reportTypeDesc, and sendReport later reads that label. sendReport observes the LiveData that the
 * view model returns, with the fragment as owner, and reacts to each ApiResult state. A successful
 * result is handled by the runtime type of its payload: it dismisses the dialog, sends the user to
 * forced logout, or shows an error.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogReportSpotBinding
import gt.spotiz.com.model.ElectricSpotDetail
import gt.spotiz.com.model.SpotReportBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.SpotViewModel

class SpotReportDialogFragment : BaseAppcompatDialogFragment(), View.OnClickListener {

    /**
     * Inflated lazily from the fragment's layoutInflater, so the views first exist when
     * initializeDialog attaches the root to the builder.
     */
    private val _binding: DialogReportSpotBinding by lazy {
        DialogReportSpotBinding.inflate(layoutInflater)
    }

    private val _dialog: MaterialAlertDialogBuilder by lazy {
        MaterialAlertDialogBuilder(requireContext(), R.style.customMaterialDialog)
    }

    /**
     * The cast is to a non-null type, so missing arguments or a missing "ElectricSpotDetail" entry
     * throw on first access, which happens in sendReport.
     */
    private val spotDetail by lazy { arguments?.getSerializable("ElectricSpotDetail") as ElectricSpotDetail }
    private val _spotViewModel: SpotViewModel by viewModels()

    /**
     * Stays empty until a reason is clicked, and is sent unchanged if the user reports without
     * choosing one.
     */
    private var reportTypeDesc:String = ""
    override fun initializeDialog(): Dialog {
        // Back press and outside touches do not close the dialog, so only the close icon or the
        // success paths dismiss it.
        isCancelable = false
        _dialog.setView(_binding.root)

        // Labels and the hint come from langResource, so the layout's own strings are replaced
        // before the dialog is created.
        setUpLanguage()
        clickListeners()

        return _dialog.create()
    }

    private fun clickListeners() {
        _binding.ivClose.setOnClickListener(this)
        _binding.btnReport.setOnClickListener(this)
        _binding.rbReportTypeOne.setOnClickListener(this)
        _binding.rbReportTypeTwo.setOnClickListener(this)
        _binding.rbReportTypeThree.setOnClickListener(this)
        _binding.rbReportTypeFour.setOnClickListener(this)
    }

    private fun setUpLanguage() {
        _binding.tvReportSpotHeading.text = langResource.getString(R.string.report_spot)
        _binding.rbReportTypeOne.text = langResource.getString(R.string.spot_not_exist)
        _binding.rbReportTypeTwo.text = langResource.getString(R.string.fraud)
        _binding.rbReportTypeThree.text = langResource.getString(R.string.duplicate_spot)
        _binding.rbReportTypeFour.text = langResource.getString(R.string.other)
        _binding.tvCommentHeading.text = langResource.getString(R.string.comment_heading)
        _binding.etReportComment.hint = langResource.getString(R.string.hint_comments)
        _binding.btnReport.text = langResource.getString(R.string.report)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_report -> sendReport()
            // Clicking the first option calls updateUI with typeOneChecked true and the others
            // left false, so any earlier choice is unchecked and reportTypeDesc becomes the
            // translated "spot_not_exist" text.
            R.id.rb_report_type_one -> updateUI(typeOneChecked = true, reportText = langResource.getString(R.string.spot_not_exist))
            R.id.rb_report_type_two -> updateUI(typeTwoChecked = true, reportText = langResource.getString(R.string.fraud))
            R.id.rb_report_type_three -> updateUI(typeThreeChecked = true, reportText = langResource.getString(R.string.duplicate_spot))
            R.id.rb_report_type_four -> updateUI(typeFourChecked = true, reportText = langResource.getString(R.string.other))
            R.id.iv_close -> dismissAllowingStateLoss()
        }
    }

    private fun sendReport() {
        _spotViewModel
            .sendReport(
                SpotReportBody(spotDetail.id, spotDetail.userId.toString(), reportTypeDesc, _binding.etReportComment.text.toString().trim())
            )
            .observe(this) { response ->
                response?.let { result ->
                    if (result is ApiResult.Success<*>){
                        // The payload type decides the branch: a Gson map means the report was
                        // accepted, and a bare Double leads to the forced-logout route.
                        val data = result.data
                        when(data)
                        {
                            is LinkedTreeMap<*,*> -> {
                                ProgressUtils.closeProgressIndicator()
                                showToast(langResource.getString(R.string.spot_report_submission))
                                dismissAllowingStateLoss()
                            }
                            is Double -> {
                                ProgressUtils.closeProgressIndicator()
                                // The dialog is dismissed before navigating, so it does not stay
                                // on top of the logout destination.
                                dismissAllowingStateLoss()
                                customNav(R.id.nav_forcefully_logout)
                            }
                            else -> {
                                ProgressUtils.closeProgressIndicator()
                                // In this branch the dialog stays open, so the user can retry.
                                showToast(langResource.getString(R.string.server_error))
                            }
                        }
                    } else if (result is ApiResult.Failure) {
                        ProgressUtils.closeProgressIndicator()
                        // Unlike the other error paths, this uses a snackbar on the dialog's view,
                        // so it depends on requireView returning a view.
                        requireView().showSnack(
                            langResource.getString(R.string.server_error),
                            isError = true
                        )
                    } else if (result is ApiResult.NoData) {
                        ProgressUtils.closeProgressIndicator()
                        showToast(result.data, 2)
                    } else if (result is ApiResult.InProgress) {
                        // Every other result branch closes this indicator again.
                        ProgressUtils.showProgressIndicator(
                            requireContext()
                        )
                    }
                }
            }
    }

    private fun updateUI(
        typeOneChecked: Boolean = false,
        typeTwoChecked: Boolean = false,
        typeThreeChecked: Boolean = false,
        typeFourChecked: Boolean = false,
        reportText: String
    ) {
        // All four buttons are written on every call, and only the parameter passed as true ends
        // up checked.
        _binding.rbReportTypeOne.isChecked = typeOneChecked
        _binding.rbReportTypeTwo.isChecked = typeTwoChecked
        _binding.rbReportTypeThree.isChecked = typeThreeChecked
        _binding.rbReportTypeFour.isChecked = typeFourChecked
        reportTypeDesc = reportText
    }
}
