/*
 * Shows the signed-in user's profile in an editable form and sends the edited values back through
 * the shared UserViewModel. Profile data arrives through the profileData LiveData. A successful
 * map result is copied into a UserDetails, which fills the fields and the country selector. Taps
 * on the date, dial code, address and country fields open pickers that write their choice back
 * into the form. The update button validates the fields before it builds an update request. The
 * userDob and isCountryChanged fields carry state from those pickers and checks into the request
 * and its result handling.
 */
package gt.spotiz.com.ui.profile

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgProfileDataBinding
import gt.spotiz.com.dialog.CountryChangedDialogFragment
import gt.spotiz.com.dialog.CountryCodeSelectionDialogFragment
import gt.spotiz.com.dialog.CustomDateDialogFragment
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.DialCode
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.UserDetailsUpdateBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.viewModels.UserViewModel

/**
 * Acts as the single click listener for its own form views and dispatches on view id in onClick.
 */
class ProfileDataFragment : BaseFragment(), View.OnClickListener {

    /**
     * The binding is inflated on first access and setLayout hands its root to the base class, so
     * every later binding use refers to that same view tree.
     */
    private val binding: FgProfileDataBinding by lazy { FgProfileDataBinding.inflate(layoutInflater) }
    private val _userViewModel: UserViewModel by activityViewModels()
    /**
     * Holds the date of birth in the yyyy-MM-dd form that it is parsed with, not the dd-MM-yyyy
     * text shown in etDob, and updateProfile sends it unchanged; the initial value is only sent if
     * neither the loaded profile nor the picker replaced it.
     */
    private var userDob = "00-00-0000"
    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * which registerForActivityResult requires.
     */
    private val activityResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Intent? = result.data
            // A cancelled or failed autocomplete returns no RESULT_OK, so the address field keeps
            // its previous text.
            if (result.resultCode == RESULT_OK && data != null) {
                val place = Autocomplete.getPlaceFromIntent(data)
                binding.etAddress.setText(place.address)
            }
        }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): NestedScrollView {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hints are set before the observer runs, so the date field's hint can later be reset to
        // the same text when the profile has no usable date.
        setupLanguage()
        observeUserDetail()
        clickListeners()
    }

    private fun setupLanguage() {
        binding.apply {
            etFirstName.hint = langResource.getString(R.string.hint_first_name)
            etLastName.hint = langResource.getString(R.string.hint_last_name)
            etCompanyName.hint = langResource.getString(R.string.hint_company_name)
            etDob.hint = langResource.getString(R.string.hint_date_of_birth)
            etUniqueUserName.hint = langResource.getString(R.string.hint_unique_user_name)
            etEmail.hint = langResource.getString(R.string.hint_email)
            etMobileNumber.hint = langResource.getString(R.string.hint_mobile_number)
            etAddress.hint = langResource.getString(R.string.hint_address)
            btnUpdate.text = langResource.getString(R.string.btn_update)
            customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
        }
    }

    private fun clickListeners() {
        binding.apply {
            etDob.setOnClickListener(this@ProfileDataFragment)
            etDialCode.setOnClickListener(this@ProfileDataFragment)
            etAddress.setOnClickListener(this@ProfileDataFragment)
            btnUpdate.setOnClickListener(this@ProfileDataFragment)
            actCountry.setOnClickListener(this@ProfileDataFragment)
        }
    }

    /**
     * Checks run top to bottom and only the first failing one shows a snackbar, so for example an
     * empty first name hides every later error; nothing is sent until all pass.
     */
    private fun updateProfile() {
        binding.apply {
            when {
                etFirstName.text.toString().trim().isEmpty() -> requireView().showSnack(
                    langResource.getString(R.string.error_first_name),
                    false,
                    true
                )
                etLastName.text.toString().trim().isEmpty() -> requireView().showSnack(
                    langResource.getString(R.string.error_last_name),
                    false,
                    true
                )
                etDob.text.toString().trim().isEmpty() -> requireView().showSnack(
                    langResource.getString(R.string.error_birth_date),
                    false,
                    true
                )
                etAddress.text.toString().trim().isEmpty() -> requireView().showSnack(
                    langResource.getString(R.string.error_address),
                    false,
                    true
                )
                etMobileNumber.text.toString().trim().isEmpty() -> requireView().showSnack(
                    langResource.getString(R.string.error_mobile_no),
                    false,
                    true
                )
                // This runs only after the emptiness check above, so a number such as "1234567"
                // with 7 characters reaches here and is rejected, while 8 or more characters pass.
                etMobileNumber.text.toString().trim().length < 8 -> requireView().showSnack(
                    langResource.getString(R.string.error_mobile_length),
                    false,
                    true
                )
                etDialCode.text.toString().trim().isEmpty() -> requireView().showSnack(
                    langResource.getString(R.string.dial_code_error),
                    false,
                    true
                )
                else -> {
                    // Computed before the request so the success branch can decide whether to show
                    // the country-changed dialog; the tag holds the country code set by
                    // setupCountryCode or the country picker.
                    isCountryChanged =
                        currentActivity.userData.country != binding.actCountry.tag
                    // Each tap on update observes a newly returned LiveData, tied to
                    // viewLifecycleOwner so the observer is dropped with the view.
                    _userViewModel.updateUserDetail(
                        UserDetailsUpdateBody(
                            binding.etFirstName.text.toString().trim(),
                            binding.etLastName.text.toString().trim(),
                            binding.etCompanyName.text.toString().trim(),
                            userDob,
                            binding.etUniqueUserName.text.toString().trim(),
                            currentActivity.userData.userEmailAddress,
                            binding.etMobileNumber.text.toString().trim(),
                            binding.etAddress.text.toString().trim(),
                            binding.etDialCode.text.toString().trim().removePrefix("+"),
                            binding.actCountry.tag.toString().trim()
                        )
                    ).observe(viewLifecycleOwner) { result ->
                        when (result) {
                            is ApiResult.Success -> {
                                progressBar(View.INVISIBLE)
                                // The body's runtime type selects the outcome: a map counts as
                                // success, a Double navigates to the forced-logout destination,
                                // and anything else is reported as a server error.
                                when (result.data) {
                                    is LinkedTreeMap<*, *> -> {
                                        MoEngageData.address(requireContext())
                                        requireView().showSnack(
                                            langResource.getString(R.string.msg_profile_update)
                                        )
                                        if (isCountryChanged) {
                                            val countryDialog =
                                                CountryChangedDialogFragment()
                                            countryDialog.show(parentFragmentManager, "")
                                        }
                                    }

                                    is Double -> customNav(R.id.nav_forcefully_logout)
                                    else -> showToast(
                                        langResource.getString(R.string.server_error)
                                    )
                                }
                            }
                            is ApiResult.Failure -> {
                                showToast(
                                    langResource.getString(R.string.server_error)
                                )
                                progressBar(View.INVISIBLE)
                            }
                            is ApiResult.NoData -> {
                                // For NoData the result's own data is shown as the toast text.
                                showToast(result.data)
                                progressBar(View.INVISIBLE)
                            }
                            is ApiResult.InProgress -> progressBar(View.VISIBLE)
                        }
                    }
                }
            }
        }
    }

    private fun observeUserDetail() {
        // The unique user name input is hidden whenever the profile is shown, although its value
        // is still filled and sent on update.
        binding.tlUniqueUserName.visibility = View.GONE
        _userViewModel.profileData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {
                    progressBar(View.INVISIBLE)
                    when (result.data) {
                        is LinkedTreeMap<*, *> -> {
                            // Serialising the map back to JSON and parsing it again turns the
                            // loosely typed Gson map into a typed UserDetails.
                            val data = Gson().fromJson(
                                Gson().toJson(result.data),
                                UserDetails::class.java
                            )
                            // postValue delivers asynchronously, so observers of profileLiveData
                            // may see the new details after this block finishes.
                            userViewModel.profileLiveData.postValue(data)
                            // A null date becomes the text "null" here, but in that case etDob
                            // stays empty, so updateProfile blocks sending until a date is picked
                            // and userDob is replaced.
                            userDob = "${data.userDob}"
                            binding.etFirstName.setText(data.firstName)
                            binding.etLastName.setText(data.lastName)
                            binding.etCompanyName.setText(data.userCompanyName)
                            // A missing or zero date of birth leaves the field empty with its hint
                            if (data.userDob == null)
                                binding.etDob.hint = langResource.getString(R.string.hint_date_of_birth)
                            else {
                                if (data.userDob == "0000-00-00")
                                    binding.etDob.hint = langResource.getString(R.string.hint_date_of_birth)
                                else binding.etDob.setText(
                                    userDob.toEpochTimeStamp("yyyy-MM-dd").toString().toTime("dd-MM-yyyy")
                                )
                            }
                            binding.etUniqueUserName.setText(data.uniqueUserName)
                            binding.etEmail.setText(data.userEmailAddress)
                            // The stored code has no plus sign, for example 44 becomes "+44";
                            // updateProfile strips it again.
                            binding.etDialCode.setText(String.format("+" + data.dialCode))
                            binding.etMobileNumber.setText(data.userMobileNumber)
                            binding.etAddress.setText(data.address)
                            // The country is set last so its tag reflects the loaded profile
                            // before any update compares against it.
                            setupCountryCode(data)
                        }
                        is Double -> customNav(R.id.nav_forcefully_logout)
                        else -> showToast(
                            langResource.getString(R.string.server_error)
                        )
                    }
                }
                is ApiResult.Failure -> {
                    showToast(
                        langResource.getString(R.string.server_error)
                    )
                    progressBar(View.INVISIBLE)
                }
                is ApiResult.NoData -> {
                    showToast(result.data)
                    progressBar(View.INVISIBLE)
                }
                is ApiResult.InProgress -> progressBar(View.VISIBLE)
            }
        }
    }

    override fun onClick(v: View) {
        binding.apply {
            when (v.id) {
                R.id.et_dob -> selectDate()
                R.id.et_dial_code -> {
                    // Built from the account's stored dial code; the picker's callback writes the
                    // chosen code back with a leading plus.
                    val dialCode = DialCode(0, currentActivity.userData.dialCode!!.toString(), "")
                    val codes = CountryCodeSelectionDialogFragment(dialCode) {
                        etDialCode.setText("+${it.dialCode}")
                    }
                    codes.show(parentFragmentManager, "Dial code list")
                }
                R.id.et_address -> {
                    // These fields decide which place details the autocomplete screen returns;
                    // only the address is read from the result.
                    val fields = listOf(
                        Place.Field.ID, Place.Field.NAME,
                        Place.Field.ADDRESS, Place.Field.LAT_LNG
                    )
                    val intent =
                        Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields
                        )
                            .build(requireContext())
                    activityResults.launch(intent)
                }
                R.id.act_country -> {
                    val dialCode = DialCode(0, currentActivity.userData.dialCode!!.toString(), "")
                    // Selecting a country sets both the visible name and the tag, and
                    // updateProfile reads the tag as the country code to send.
                    val codes = CountryCodeSelectionDialogFragment(dialCode, false) {
                        actCountry.setText(it.countryName)
                        actCountry.tag = it.countryCode
                    }
                    codes.show(parentFragmentManager, "Country name list")
                }
                R.id.btn_update -> updateProfile()
            }
        }
    }

    /**
     * The picker's callback supplies the date in the form userDob holds and then reformats it for
     * the field, keeping the sent value and the shown text in step.
     */
    private fun selectDate() {
        val date = CustomDateDialogFragment {
            userDob = it
            binding.etDob.setText(userDob.toEpochTimeStamp("yyyy-MM-dd").toString().toTime("dd-MM-yyyy"))
        }
        date.show(parentFragmentManager, "Date picker")
    }

    private fun setupCountryCode(userDetails: UserDetails) {
        // The profile's country code must appear in dialMainCodeList, because the first match is
        // read without checking that one exists.
        val list = currentActivity.dialMainCodeList.filter {
            it.countryCode == userDetails.country
        }
        binding.actCountry.setText(list[0].countryName)
        binding.actCountry.tag = list[0].countryCode

        // Only drivers can open the country picker; for others the field shows the loaded country
        // but stays disabled.
        binding.tlCountry.isEnabled = userDetails.isDriver
        binding.actCountry.apply {
            isEnabled = userDetails.isDriver
            isClickable = userDetails.isDriver
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.INVISIBLE for the loading
     * card.
     */
    private fun progressBar(type: Int) {
        binding.customProgressBar.cvProgressBar.visibility = type
    }

    /**
     * Set only in updateProfile just before the request, and read in that request's success
     * branch.
     */
    private var isCountryChanged = false

}
