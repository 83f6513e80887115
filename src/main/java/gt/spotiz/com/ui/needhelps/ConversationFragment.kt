/*
 * Shows the message thread for the ticketId in the fragment arguments, loading it through
 * NeedHelpViewModel and sending the user's replies back through it. onViewCreated sets the screen
 * up in a fixed order: pan mode, localized texts, the first load, then the reply button.
 * getAllConversations fills both the adapter and conversationList. replyToApp reads the last entry
 * of conversationList to link a new reply to the latest message. After a successful reply the
 * whole thread is fetched again rather than appended locally, and both requests share one loader
 * and the same result handling.
 */
package gt.spotiz.com.ui.needhelps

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
import gt.spotiz.com.adapter.ConversationAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgConversationBinding
import gt.spotiz.com.dialog.SpotImageDialogFragment
import gt.spotiz.com.model.Conversation
import gt.spotiz.com.model.ConversationMessageBody
import gt.spotiz.com.model.UserReply
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.firstCapital
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.NeedHelpViewModel

/**
 * ConversationFragment class responsible for providing chat screen.
 */
class ConversationFragment : BaseFragment() {

    /**
     * Inflated once on first access, so setLayout and every later use of binding refer to the same
     * view tree.
     */
    private val binding: FgConversationBinding by lazy {
        FgConversationBinding.inflate(layoutInflater)
    }
    private val needHelpViewModel: NeedHelpViewModel by activityViewModels()
    /**
     * A missing argument becomes the text "null" through toString, not a null value, and that text
     * is what tvTicketName would show.
     */
    private val ticketName by lazy {
        arguments?.getString("ticketName").toString()
    }
    /**
     * Must hold digits, because both requests call toInt on it, which throws NumberFormatException
     * for any other text, including "null".
     */
    private val ticketId by lazy {
        arguments?.getString("ticketId").toString()
    }
    /**
     * Typed copy of the loaded thread kept beside the adapter. replyToApp takes the messageId of
     * its last element, so it has to be refilled whenever the adapter is.
     */
    private val conversationList: MutableList<Conversation> = mutableListOf()
    private val conversationAdapter: ConversationAdapter by lazy {
        // Only clicks whose view id is cv_image react, opening that message's chatImage in a
        // dialog; other clicks do nothing.
        ConversationAdapter { view, _, conversation ->
            if (view.id == R.id.cv_image) {
                val spotImageDialog =
                    SpotImageDialogFragment(conversation.chatImage)
                spotImageDialog.show(parentFragmentManager, "Image")
            }
        }
    }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Texts are set before the first load starts, and the reply listener is attached last.
        adjustPanScreen()
        setUpLanguage()
        getAllConversations()
        replyToApp()
    }

    /**
     * Used to reply to admin message.
     */
    private fun replyToApp() {
        binding.btnReply.setOnClickListener {
            val userMessage = binding.etMessage.text.toString().trim()
            // The reply carries the id of the latest message, so it is built only after the
            // empty-text check and only when conversationList holds at least one entry.
            if (TextUtils.isEmpty(userMessage)) {
                binding.root.showSnack(langResource.getString(R.string.empty_message), false, true)
                binding.etMessage.requestFocus()
            } else {
                val lastMessage = conversationList.lastOrNull() ?: return@setOnClickListener
                // Example: with three messages loaded, the reply carries the messageId of the
                // third one.
                val message = UserReply(ticketId.toInt(), userMessage, lastMessage.messageId, deviceTimeZone)
                needHelpViewModel.userReply(message).observe(viewLifecycleOwner) { apiResult ->
                    when (apiResult) {
                        is ApiResult.InProgress -> {
                            progressBar(View.VISIBLE)
                        }
                        is ApiResult.Success -> {
                            progressBar(View.INVISIBLE)
                            // The payload type decides the outcome. A list reloads the thread,
                            // clears the input and hides the keyboard. A Double navigates to the
                            // forced logout destination. Anything else is shown as a toast.
                            when (apiResult.data) {
                                is List<*> -> {
                                    getAllConversations()
                                    binding.etMessage.text?.clear()
                                    hideSoftKeyboard(binding.root)
                                }
                                is Double -> {
                                    customNav(R.id.nav_forcefully_logout)
                                }
                                else -> {
                                    showToast(apiResult.data.toString())
                                }
                            }
                        }
                        is ApiResult.Failure -> {
                            // On failure the loader is hidden and the generic server error string
                            // is shown instead of any response text.
                            showToast(langResource.getString(R.string.server_error))
                            progressBar(View.INVISIBLE)
                        }
                        is ApiResult.NoData -> {
                            showToast(apiResult.data)
                            progressBar(View.INVISIBLE)
                        }
                    }
                }
            }
        }
    }

    /**
     * Used to set language for this class.
     */
    private fun setUpLanguage() {
        binding.tvHeading.text = langResource.getString(R.string.heading_conversation)
        binding.etMessage.hint = langResource.getString(R.string.hint_write_message)
        binding.tvTicketName.text = ticketName.firstCapital()
        binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
    }

    /**
     * Used to show all conversation between user and admin.
     */
    private fun getAllConversations() {
        // The lazy adapter is the same instance on every call, so reassigning it on each reload
        // keeps a single adapter on the list.
        binding.conversationRecycler.adapter = conversationAdapter
        needHelpViewModel.getAllMessages(ConversationMessageBody(ticketId.toInt(), deviceTimeZone)).observe(viewLifecycleOwner) { apiResult ->
            when (apiResult) {
                is ApiResult.InProgress -> {
                    progressBar(View.VISIBLE)
                }
                is ApiResult.Success -> {
                    progressBar(View.INVISIBLE)
                    when (apiResult.data) {
                        is List<*> -> {
                            // Only conversationList is cleared here. The adapter receives its rows
                            // through addList.
                            conversationList.clear()
                            // Each untyped map in the response is serialized back to JSON with
                            // Gson and parsed as a Conversation. The conversion runs twice, once
                            // for the adapter and once for conversationList, giving two separate
                            // lists of objects.
                            conversationAdapter.addList((apiResult.data as List<LinkedTreeMap<*, *>>).map { Gson().fromJson(Gson().toJson(it), Conversation::class.java) })
                            conversationList.addAll((apiResult.data as List<LinkedTreeMap<*, *>>).map { Gson().fromJson(Gson().toJson(it), Conversation::class.java) })
                            scrollToLastPosition()
                        }
                        is Double -> {
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else -> {
                            showToast(apiResult.data.toString())
                        }
                    }
                }
                is ApiResult.Failure -> {
                    showToast(langResource.getString(R.string.server_error))
                    progressBar(View.INVISIBLE)
                }
                is ApiResult.NoData -> {
                    showToast(apiResult.data)
                    progressBar(View.INVISIBLE)
                }
            }
        }
    }

    /**
     * Used to show loader, if pass View.VISIBLE as param and hide loader if pass View.INVISIBLE
     *
     * @param type
     */
    private fun progressBar(type: Int) {
        // Callers pass VISIBLE or INVISIBLE, so a hidden loader still keeps its layout space.
        binding.customProgressBar.cvProgressBar.visibility = type
    }

    /**
     * Used to scroll to last item of the recycler view.
     */
    private fun scrollToLastPosition() {
        // Posted with a 500 ms delay, so itemCount is read when the runnable runs, not when it is
        // posted. With 5 items it scrolls to position 4.
        binding.conversationRecycler.postDelayed({
            binding.conversationRecycler.smoothScrollToPosition(conversationAdapter.itemCount - 1)
        }, 500)
    }
}
