/*
 * Shows the user's profile reviews in a recycler view. The data comes from the profileReview
 * LiveData of a ProfileViewModel that is shared with the activity. onViewCreated attaches the
 * adapter, fills the labels with localized text from langResource and then starts observing. Each
 * ApiResult state sets whether the progress card, the empty view or the list is visible. A
 * successful payload is handled by its runtime type: a list becomes ProfileReview rows, a Double
 * opens the forced-logout destination, and anything else shows a server-error toast.
 */
package gt.spotiz.com.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.ProfileReviewAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgProfileReviewBinding
import gt.spotiz.com.model.ProfileReview
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.ProfileViewModel

class ProfileReviewsFragment : BaseFragment() {

    /**
     * The binding is inflated lazily and returned as the root from setLayout, so every callback in
     * this fragment works on the same view tree.
     */
    private val _binding by lazy { FgProfileReviewBinding.inflate(layoutInflater) }
    /**
     * activityViewModels scopes the ViewModel to the hosting activity, so a load started elsewhere
     * in the activity also reaches this observer.
     */
    private val _profileViewModel: ProfileViewModel by activityViewModels()
    private val _profileReviewAdapter by lazy { ProfileReviewAdapter(mutableListOf(), 1) }

    override fun setLayout(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): NestedScrollView = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing starts, so rows added by the first Success are
        // shown.
        _binding.streetRecycler.adapter = _profileReviewAdapter
        setupLanguage()
        observeProfileReview()
    }

    private fun setupLanguage() {
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        _binding.tvHint.text = langResource.getString(R.string.empty_review)
        _binding.customProgressBar.tvLoader.text =
            langResource.getString(R.string.tv_hint_loading)
    }

    private fun observeProfileReview() {
        // Using viewLifecycleOwner stops updates once the view is destroyed, and LiveData sends
        // the latest value again when a new view subscribes.
        _profileViewModel.profileReview.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResult.Success -> {
                    progressBar(View.INVISIBLE)
                    val customData = response.data
                    when (customData) {
                        is List<*> -> {
                            // Gson turns untyped JSON objects into LinkedTreeMap, so each map is
                            // written back to JSON and parsed again as a typed ProfileReview.
                            val data = customData as List<LinkedTreeMap<*, *>>
                            val tempList = ArrayList<ProfileReview>()
                            data.forEach {
                                tempList.add(
                                    Gson().fromJson(
                                        Gson().toJson(it), ProfileReview::class.java
                                    )
                                )
                            }
                            // An empty list still reaches this point, which shows the recycler and
                            // hides the empty view.
                            _profileReviewAdapter.addList(tempList)
                            _binding.streetRecycler.visibility = View.VISIBLE
                            _binding.linearEmptyView.visibility = View.INVISIBLE
                        }
                        is Double -> {
                            // Gson reads an untyped JSON number as a Double, so a numeric payload
                            // sends the user to the forced-logout screen.
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else -> {
                            val error = langResource.getString(R.string.server_error)
                            showToast(error)
                        }
                    }
                }
                is ApiResult.Failure -> {
                    val error = langResource.getString(R.string.server_error)
                    requireView().showSnack(error, false, true)
                    progressBar(View.INVISIBLE)
                    // On Failure the empty view is shown, but the recycler's visibility is left
                    // unchanged.
                    _binding.linearEmptyView.visibility = View.VISIBLE
                }
                is ApiResult.NoData -> {
                    progressBar(View.INVISIBLE)
                    _binding.linearEmptyView.visibility = View.VISIBLE
                }
                is ApiResult.InProgress -> {
                    progressBar(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Expects one of the View visibility constants, such as View.VISIBLE or View.INVISIBLE.
     */
    private fun progressBar(show: Int) {
        _binding.customProgressBar.cvProgressBar.visibility = show
    }
}
