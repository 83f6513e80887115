/*
 * Shows a support-request form. On view creation it localizes the texts, loads help categories
 * into a dropdown, and wires up the send button and the website link. Categories arrive from the
 * shared view model as generic Gson maps, are converted to typed items, and are kept in
 * _mainCategoryList so that onItemClick can map a chosen label back to an ID in _categoryID.
 * Sending builds a NeedHelps from the current user and that ID, stores any returned support token
 * and shows a success dialog that navigates back. In both flows a Double payload leads to forced
 * logout, and the progress indicator opens on InProgress and closes on every other result.
 */
package gt.spotiz.com.ui.needhelps

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgAddNeedHelpBinding
import gt.spotiz.com.dialog.NeedHelpSuccessDialogFragment
import gt.spotiz.com.model.CreateTicketResponse
import gt.spotiz.com.model.GetCategoryResponseItem
import gt.spotiz.com.model.NeedHelps
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.firstCapital
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.NeedHelpViewModel

class AddNeedHelpFragment : BaseFragment(), AdapterView.OnItemClickListener{

    /**
     * Created lazily from layoutInflater, so the same binding is kept for this fragment instance,
     * and setLayout returns its root.
     */
    private val _binding by lazy { FgAddNeedHelpBinding.inflate(layoutInflater) }
    /**
     * Scoped to the host activity, so this view model is shared with other fragments of that
     * activity.
     */
    private val _needHelpViewModel: NeedHelpViewModel by activityViewModels()
    /**
     * Holds the typed categories in adapter order, so onItemClick can find an ID from a displayed
     * label.
     */
    private val _mainCategoryList: MutableList<GetCategoryResponseItem> = mutableListOf()
    /**
     * Stays empty when no categories load; in that case an empty ID is sent with the request.
     */
    private var _categoryID: String = ""

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With ADJUST_NOTHING the soft keyboard covers the window without resizing or panning the
        // layout.
        currentActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        setUpLanguage()

        getCategories()
        sendHelp()
        sendToWebsite()
    }

    private fun getCategories() {
        // Filled in the same order as the parsed list, so adapter positions line up with
        // _mainCategoryList.
        val categoryStringList: MutableList<String> = arrayListOf()
        // Set before any data arrives, so every later selection in the dropdown reaches
        // onItemClick.
        _binding.actReasons.onItemClickListener = this@AddNeedHelpFragment
        _needHelpViewModel.getCategories().observe(viewLifecycleOwner) { result ->
            when(result) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    when {
                        result.data is List<*> -> {
                            // Gson turns untyped JSON objects into LinkedTreeMap, so each one is
                            // written back to JSON and parsed as GetCategoryResponseItem.
                            @Suppress("UNCHECKED_CAST")
                            val list = (result.data as List<LinkedTreeMap<*, *>>).map { Gson().fromJson(Gson().toJson(it), GetCategoryResponseItem::class.java) }
                            _mainCategoryList.addAll(list)
                            // Preselects the first category, so _categoryID is valid even if the
                            // user never opens the dropdown.
                            if (list.isNotEmpty()) {
                                _binding.actReasons.setText(list[0].type.firstCapital())
                                _categoryID = list[0].categoryID.toString()
                            }
                            for (data in list) {
                                categoryStringList.add(data.type.firstCapital())
                            }
                            _binding.actReasons.setAdapter(ArrayAdapter(requireContext(), R.layout.item_drop_down, categoryStringList))
                        }
                        // Gson reads a bare JSON number as Double, and here such a number is taken
                        // as a signal to force logout.
                        result.data is Double -> {
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else -> {
                            showToast(result.data.toString())
                        }
                    }
                }
                is ApiResult.Failure -> {
                    // Shows a generic localized message instead of any failure detail.
                    val failureMsg = langResource.getString(R.string.server_error)
                    showToast(failureMsg)
                    ProgressUtils.closeProgressIndicator()
                }
                is ApiResult.NoData -> {
                    showToast(result.data)
                    ProgressUtils.closeProgressIndicator()
                }
                is ApiResult.InProgress -> {
                    // Only this branch opens the indicator; every other branch closes it.
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }
    }

    private fun sendToWebsite() {
        _binding.tvWebsiteLink.setOnClickListener {
            // Open in Chrome when it can handle the link, otherwise fall back to the plain URL
            val url = "googlechrome://navigate?url=${langResource.getString(R.string.website_support_link)}"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = url.toUri()
            if (i.resolveActivity(requireActivity().packageManager) == null) {
                i.data = langResource.getString(R.string.website_support_link).toUri()
            }
            requireActivity().startActivity(i)
        }
    }

    /**
     * Assigns the visible texts from langResource, replacing whatever the layout defines.
     */
    private fun setUpLanguage() {
        _binding.apply {
            tvHeading.text = langResource.getText(R.string.menu_need_helps)
            tvDesc.text = langResource.getText(R.string.tv_need_helps)
            etWriteMsg.hint = langResource.getText(R.string.hint_write_message)
            btnSend.text = langResource.getText(R.string.btn_send)

            tvWebsiteHeading.text = langResource.getString(R.string.website_heading)
            tvWebsiteLink.text = langResource.getString(R.string.website_support_link)
        }
    }

    private fun sendHelp() {
        _binding.btnSend.setOnClickListener {
            // The message is trimmed first, so input made only of whitespace counts as empty and
            // blocks sending.
            if (_binding.etWriteMsg.text.toString().trim().isEmpty()) {
                requireView().showSnack(langResource.getText(R.string.message_error).toString())
                return@setOnClickListener
            }

            // Arguments are positional: user ID as a string, first name, last name, email,
            // selected category ID, trimmed message and device time zone.
            val helps = NeedHelps(
                currentActivity.userData.userId.toString(),
                currentActivity.userData.firstName,
                currentActivity.userData.lastName,
                currentActivity.userData.userEmailAddress,
                _categoryID,
                _binding.etWriteMsg.text.toString().trim(),
                deviceTimeZone
            )
            // A new observer is added on each click; binding it to viewLifecycleOwner removes it
            // when the view is destroyed.
            _needHelpViewModel.sendHelp(helps).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        ProgressUtils.closeProgressIndicator()
                        when {
                            result.data is LinkedTreeMap<*, *> -> {
                                val createTicketResponse = Gson().fromJson(Gson().toJson(result.data), CreateTicketResponse::class.java)
                                // A token is stored only when the response has one, so an earlier
                                // stored token is not cleared.
                                if (createTicketResponse.supportToken != null) {
                                    AppPreferences.insertSupportToken(createTicketResponse.supportToken)
                                }
                                // The callback navigates up only when the dialog reports success.
                                NeedHelpSuccessDialogFragment { isSuccess ->
                                    if (isSuccess) {
                                        Navigation.findNavController(requireView()).navigateUp()
                                    }
                                }.show(parentFragmentManager, "Need help success")
                            }
                            result.data is Double -> {
                                customNav(R.id.nav_forcefully_logout)
                            }
                            else -> {
                                showToast(result.data.toString())
                            }
                        }
                    }
                    is ApiResult.Failure -> {
                        val failureMsg = langResource.getString(R.string.server_error)
                        showToast(failureMsg)
                        ProgressUtils.closeProgressIndicator()
                    }
                    is ApiResult.NoData -> {
                        showToast(result.data)
                        ProgressUtils.closeProgressIndicator()
                    }
                    is ApiResult.InProgress -> {
                        ProgressUtils.showProgressIndicator(requireContext())
                    }
                }
            }
        }
    }

    /**
     * Finds the ID by comparing labels. The loop does not stop at a match, so if labels repeat,
     * the last one wins. For example, with categories A (ID 3) and B (ID 7), choosing B's label
     * sets _categoryID to "7".
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A null parent gives a null item, whose text "null" matches no label, so _categoryID
        // stays unchanged.
        val item = parent?.getItemAtPosition(position)
        for (data in _mainCategoryList) {
            if (data.type.firstCapital() == item.toString()) {
                _categoryID = data.categoryID.toString()
            }
        }
    }

}
