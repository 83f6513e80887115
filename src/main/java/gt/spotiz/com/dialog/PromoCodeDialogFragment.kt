/*
 * Shows a dialog where the user either types a promo code or taps one from a list fetched for the
 * spot's country. The chosen code, the spot amount and the country go to the activity-scoped
 * SpotViewModel, and a parsed response is passed back through onDataTransfer before the dialog
 * closes. On view creation it attaches the adapter, requests the list, sets localized texts and
 * wires the two buttons. In both requests a Double payload closes the dialog and navigates to the
 * forced-logout destination, while map or list payloads are converted into model types by a Gson
 * round-trip.
 */
package gt.spotiz.com.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.PromoCodesAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.DialogPromoCodeBinding
import gt.spotiz.com.model.ListOfPromoCodesBody
import gt.spotiz.com.model.PromoCode
import gt.spotiz.com.model.PromoCodeBody
import gt.spotiz.com.model.PromoCodeResponse
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.SpotViewModel

/**
 * Every parameter has a default, so an instance built with no arguments gets a zero amount and a
 * callback that ignores the response.
 */
class PromoCodeDialogFragment(
    private val spotAmount: Double = 0.0,
    private val spotCountry: String = "",
    private val onDataTransfer: (PromoCodeResponse) -> Unit = {}
) :
    BaseDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    // Inflated once from layoutInflater on first access; onCreateView returns this root, so every
    // later view access uses the same binding.
    private val _binding: DialogPromoCodeBinding by lazy {
        DialogPromoCodeBinding.inflate(layoutInflater)
    }

    private val _mySpotViewModel: SpotViewModel by activityViewModels()

    // A tap marks the code selected and calls applyPromoCode(true), which skips the empty-text
    // check and reads the code from selectedPromoCode[0] instead of the edit text.
    private val _promoCodeAdapter: PromoCodesAdapter by lazy {
        PromoCodesAdapter(
            clickListener = { _, _, promoCode ->
                promoCode.isSelected = true
                applyPromoCode(true)
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the list request starts, so addList has a displayed
        // adapter to fill when results arrive.
        _binding.rcvPromoCode.adapter = _promoCodeAdapter
        getListOfPromos()
        setupLanguage()
        clickListeners()
    }


    private fun setupLanguage() {
        _binding.tvHeading.text = langResource.getString(R.string.apply_promo_heading)
        _binding.tvPromoDesc.text = langResource.getString(R.string.promo_desc)
        _binding.etPromoCode.hint = langResource.getString(R.string.promo_code_hint)
        _binding.btnApply.text = langResource.getString(R.string.btn_apply)
        _binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
        _binding.tvBack.text = langResource.getString(R.string.tv_back)
    }

    private fun clickListeners() {
        _binding.btnApply.setOnClickListener(this)
        _binding.tvBack.setOnClickListener(this)
    }


    fun applyPromoCode(isSelected: Boolean = false) {
        // The text is checked only for typed entry; trim makes whitespace-only input count as
        // empty, and the method returns before any request is sent.
        if (!isSelected && TextUtils.isEmpty(_binding.etPromoCode.text.toString().trim())) {
            showToast(langResource.getString(R.string.error_fill_promocode))
            return
        }
        // Stays disabled while the request runs; every result branch except InProgress and the
        // forced-logout path turns it back on.
        _binding.btnApply.isEnabled = false
        val promoCode = if (isSelected) {
            _promoCodeAdapter.selectedPromoCode[0].promoCode
        } else {
            _binding.etPromoCode.text.toString().trim()
        }
        _mySpotViewModel.applyPromoCode(
            PromoCodeBody(
                promoCode,
                spotAmount,
                spotCountry
            )
        ).observe(this) { result ->
            when (result) {
                is ApiResult.Success<*> -> {
                    // A Gson map means an object came back; it is serialized back to JSON and
                    // parsed as PromoCodeResponse before being handed to the caller.
                    if (result.data is LinkedTreeMap<*, *>) {

                        val promoCodeResponse = Gson().fromJson(
                            Gson().toJson(result.data),
                            PromoCodeResponse::class.java
                        )
                        _binding.btnApply.isEnabled = true
                        onDataTransfer(promoCodeResponse)
                        dismissAllowingStateLoss()
                    } else if (result.data is Double) {
                        // A numeric payload is handled as a signal to leave: the dialog closes and
                        // the app navigates to the forced-logout screen.
                        dismissAllowingStateLoss()
                        customNav(R.id.nav_forcefully_logout)
                    } else {
                        _binding.btnApply.isEnabled = true
                        showToast(langResource.getString(R.string.server_error))
                    }
                }

                is ApiResult.Failure -> {
                    _binding.btnApply.isEnabled = true
                    showToast(langResource.getString(R.string.server_error))
                }

                is ApiResult.NoData -> {
                    _binding.btnApply.isEnabled = true
                    // NoData carries a message string from the result, which is shown as-is.
                    showToast(result.data)
                }

                is ApiResult.InProgress -> {}
            }
        }

    }

    // Only the apply button and the back text are registered in clickListeners, so these two ids
    // are the only ones routed here.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_apply -> {
                applyPromoCode()
            }

            R.id.tv_back -> {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun getListOfPromos() {
        _mySpotViewModel.getListOfPromoCodes(
            ListOfPromoCodesBody(spotCountry)
        ).observe(this) { result ->
            when (result) {
                is ApiResult.Success<*> -> {
                    // The loader is hidden for every Success, whether or not the payload turns out
                    // to be a list.
                    progressBar(View.INVISIBLE)
                    if (result.data is List<*>) {
                        // Each element is assumed to be a Gson map; it is re-serialized and parsed
                        // into PromoCode.
                        val list = (result.data as List<LinkedTreeMap<*, *>>).map {
                            Gson().fromJson(
                                Gson().toJson(it),
                                PromoCode::class.java
                            )
                        }
                        list.forEach {
                            // The currency icon is copied from currentActivity.userData onto each
                            // code before the list reaches the adapter.
                            it.currencyIcon = currentActivity.userData.currencyIcon
                        }
                        _promoCodeAdapter.addList(list)
                    } else if (result.data is Double) {
                        dismissAllowingStateLoss()
                        customNav(R.id.nav_forcefully_logout)
                    } else {
                        showToast(langResource.getString(R.string.server_error))
                    }
                }

                is ApiResult.Failure -> {
                    showToast(langResource.getString(R.string.server_error))
                    progressBar(View.INVISIBLE)
                }

                is ApiResult.NoData -> {
                    showToast(result.data)
                    progressBar(View.INVISIBLE)
                }

                is ApiResult.InProgress -> {
                    // InProgress is the only state that shows the loader; the Failure and NoData
                    // branches hide it again.
                    progressBar(View.VISIBLE)
                }
            }
        }

    }

    // Takes a View visibility constant such as View.VISIBLE or View.INVISIBLE and applies it to
    // the loader card.
    private fun progressBar(viewAction: Int) {
        _binding.customProgressBar.cvProgressBar.visibility = viewAction

    }
}
