/*
 * Lists the user's help tickets and offers ways to create a ticket or open the support website. On
 * view creation it sets the translated texts and wires the three clickable views to this
 * fragment's onClick. It then requests all tickets through the activity-scoped view model and
 * observes the result on the view lifecycle. A successful list is turned into Ticket objects,
 * handed to the adapter, and decides whether the create button or the empty-state panel shows.
 * Tapping a ticket row opens the conversation screen with that ticket's id and name.
 */
package gt.spotiz.com.ui.needhelps

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.NeedHelpTicketsAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgNeedHelpBinding
import gt.spotiz.com.model.GetAllConversationBody
import gt.spotiz.com.model.Ticket
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.NeedHelpViewModel

class NeedHelpFragment : BaseFragment(), View.OnClickListener {
    /**
     * Inflated once on first use and cached by lazy, so every later access, including setLayout,
     * returns the same view hierarchy.
     */
    private val _binding by lazy { FgNeedHelpBinding.inflate(layoutInflater) }
    /**
     * Scoped to the hosting activity, so the view model outlives this fragment and is shared with
     * other fragments of that activity.
     */
    private val _needHelpViewModel: NeedHelpViewModel by activityViewModels()

    private val _needHelpAdapter: NeedHelpTicketsAdapter by lazy {
        NeedHelpTicketsAdapter { view, _, needHelp ->
            when (view.id) {
                R.id.root_constraint -> {
                    val bundle = Bundle()
                    bundle.apply {
                        // The id is passed in its string form, so the conversation screen must
                        // read it back with getString.
                        putString("ticketId", needHelp.ticketId.toString())
                        putString("ticketName", needHelp.ticketName)
                    }
                    customNav(R.id.nav_conversation, bundle)
                }
            }
        }
    }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Texts and listeners are set before the request starts, so the loader label is already
        // translated when InProgress shows the progress card.
        setUpLanguage()
        clickListeners()
        getAllTickets()
    }

//region Click Listeners
    private fun clickListeners() {
        _binding.apply {
            btnCreateTicket.setOnClickListener(this@NeedHelpFragment)
            emptyBtnCreateTicket.setOnClickListener(this@NeedHelpFragment)
            tvWebsiteLink.setOnClickListener(this@NeedHelpFragment)
        }
    }

//endregion

//region Setup Language
    private fun setUpLanguage() {
        _binding.apply {
            tvHeading.text = langResource.getText(R.string.menu_need_helps)
            tvDesc.text = langResource.getText(R.string.hint_tv_need_helps)
            btnCreateTicket.text = langResource.getText(R.string.create_ticket)
            tvWebsiteHeading.text = langResource.getString(R.string.website_heading)
            tvWebsiteLink.text = langResource.getString(R.string.website_support_link)

            tvEmpty.text = langResource.getString(R.string.empty_screen)
            tvHint.text = langResource.getString(R.string.hint_no_tickets)
            emptyBtnCreateTicket.text = langResource.getText(R.string.create_ticket)
            customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
        }
    }

//endregion

//region Networking
    private fun getAllTickets() {
        // The adapter is attached before observing, so tickets added on success go straight into
        // the visible list.
        _binding.rcvTickets.adapter = _needHelpAdapter
        val body = GetAllConversationBody(deviceTimeZone)
        _needHelpViewModel.getAllTickets(body)
            .observe(viewLifecycleOwner) { response ->
                when (response) {
                    is ApiResult.InProgress -> {
                        progressBar(View.VISIBLE)
                    }
                    is ApiResult.Success -> {
                        progressBar(View.INVISIBLE)
                        // The Success payload's runtime type picks the branch: a list holds
                        // tickets, a Double triggers forced logout, and anything else is shown as
                        // toast text.
                        when (response.data) {
                            is List<*> -> {
                                // Tickets arrive as generic maps and are re-mapped into Ticket objects
                                val ticketsList = (response.data as List<LinkedTreeMap<*, *>>).map {
                                    // Each map is serialized back to JSON and parsed as Ticket,
                                    // with a new Gson per element; a list of 5 maps makes 10 Gson
                                    // instances.
                                    Gson().fromJson(
                                        Gson().toJson(it),
                                        Ticket::class.java
                                    )
                                }
                                // With 3 tickets the create button shows and the empty panel
                                // hides; with 0 the reverse happens.
                                displayButtonUi(ticketsList.size)
                                _needHelpAdapter.addList(ticketsList)
                            }
                            is Double -> {
                                customNav(R.id.nav_forcefully_logout)
                            }
                            else -> {
                                showToast(response.data.toString())
                            }
                        }
                    }
                    is ApiResult.Failure -> {
                        // Failures always show the same translated server-error text, whatever the
                        // cause.
                        val message = langResource.getString(R.string.server_error)
                        showToast(message)
                        progressBar(View.INVISIBLE)
                    }
                    is ApiResult.NoData -> {
                        // NoData carries its own message, which is shown as is.
                        showToast(response.data)
                        progressBar(View.INVISIBLE)
                    }
                }
            }
    }

//endregion

//region Handling UI
    private fun displayButtonUi(listOfSize: Int) {
        // INVISIBLE rather than GONE, so the hidden view still keeps its layout space.
        if (listOfSize != 0)
            _binding.apply {
                btnCreateTicket.visibility = View.VISIBLE
                linearEmptyView.visibility = View.INVISIBLE
            }
        else
            _binding.apply {
                linearEmptyView.visibility = View.VISIBLE
                btnCreateTicket.visibility = View.INVISIBLE
            }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.INVISIBLE and applies it to
     * the progress card.
     */
    private fun progressBar(type: Int) {
        _binding.customProgressBar.cvProgressBar.visibility = type
    }

//endregion

    override fun onClick(v: View) {
        when (v.id) {
            // Both create buttons lead to the same add-ticket screen.
            R.id.btn_create_ticket,
            R.id.empty_btn_create_ticket -> {
                customNav(R.id.nav_add_need_helps)
            }
            R.id.tv_website_link -> {
                navigateToChrome()
            }
        }
    }

    private fun navigateToChrome() {
        val intent = Intent(Intent.ACTION_VIEW)
        // The address is read from the link's displayed text, which setUpLanguage fills from
        // website_support_link, trimmed of surrounding whitespace.
        intent.data = Uri.parse(_binding.tvWebsiteLink.text.toString().trim())
        startActivity(intent)
    }
}
