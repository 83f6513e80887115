/*
 * Shows a non-cancelable dialog where the user picks individual or company and fills in the
 * matching account form on a two-page pager. onViewCreated sets the texts, then builds the pager,
 * then wires the clicks. The radio buttons are the only way to change page. Each way out calls
 * onDataTransfer and then dismissAllowingStateLoss: a form passes its CreateAccountResponse, and
 * the back text passes null.
 */
package gt.spotiz.com.dialog.createAccounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import gt.spotiz.com.R
import gt.spotiz.com.adapter.CustomPagerAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.DialogPaymentAccountCreationBinding
import gt.spotiz.com.model.CreateAccountResponse

class PaymentAccCreationDialogFragment(private val onDataTransfer: (item: CreateAccountResponse?) -> Unit = {}) :
    BaseDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    // Inflated on first use in onCreateView; every later method then uses this same binding.
    private val _binding by lazy {
        DialogPaymentAccountCreationBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): NestedScrollView {
        // Back press and outside taps do not close the dialog; it closes from the forms or the
        // back text.
        isCancelable = false
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        setupViewPager()
        setonClickListeners()
    }

    private fun setonClickListeners() {
        _binding.rdCompany.setOnClickListener(this)
        _binding.rdIndividual.setOnClickListener(this)
        _binding.tvBack.setOnClickListener(this)
    }

    private fun setupLanguage() {
        _binding.tvBack.text = langResource.getString(R.string.tv_back)
        _binding.tvHeading.text = langResource.getString(R.string.account_details)
        _binding.rdIndividual.text = langResource.getString(R.string.individual)
        _binding.rdCompany.text = langResource.getString(R.string.company)
    }

    private fun setupViewPager() {
        // Page 0 is the individual form, so this radio button starts checked to match the pager's
        // first page.
        _binding.rdIndividual.isChecked = true
        val adapter = CustomPagerAdapter(currentActivity as FragmentActivity)
        adapter.addFragment(IndividualDataFragment {
            onDataTransfer(it)
            dismissAllowingStateLoss()
        })
        // Page 1 is the Indian company form when the user's country is exactly "IN", and the
        // general company form otherwise; onClick relies on this page order.
        if (currentActivity.userData.country == "IN") {
            adapter.addFragment(IndianCompanyDataFragment {
                onDataTransfer(it)
                dismissAllowingStateLoss()
            })
        } else {
            adapter.addFragment(OtherCompanyDataFragment {
                onDataTransfer(it)
                dismissAllowingStateLoss()
            })
        }
        _binding.pager.adapter = adapter
        // Swiping is off, so the shown page can't drift away from the checked radio button.
        _binding.pager.isUserInputEnabled = false
        _binding.pager.isSaveEnabled = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rd_individual -> _binding.pager.setCurrentItem(0)
            R.id.rd_company -> _binding.pager.setCurrentItem(1)
            R.id.tv_back -> {
                onDataTransfer(null)
                dismissAllowingStateLoss()
            }
        }
    }
}
