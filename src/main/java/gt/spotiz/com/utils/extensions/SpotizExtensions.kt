/*
 * Gathers app-wide extension and top-level helpers for screens: toasts and custom snackbars, Glide
 * image loading with fallback drawables, animated and delayed navigation, Gson round-trip
 * conversion of loosely typed JSON, clickable text spans, intents for gallery, camera, links,
 * mail, calls and sharing, reverse geocoding and version-aware Serializable reads. Each @JvmName
 * variant delegates to an extension or top-level form, so one body holds the logic. No mutable
 * state is shared; navOptions is the only top-level value, read by both navigation helpers.
 */
package gt.spotiz.com.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.model.FrElectricSpot
import gt.spotiz.com.model.SpotAccess
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.Locale

/**
 * function to show error/success toast message
 */
fun Context.showToast(message: String, length: Int = Toast.LENGTH_SHORT) {
    // Any length other than LENGTH_SHORT, including a custom duration value, falls through to
    // LENGTH_LONG, so only the two platform durations are ever used.
    if (length == Toast.LENGTH_SHORT) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}

/** Plain form, for callers that pass the fragment first. */
@JvmName("showToastOn")
fun showToast(fragment: Fragment, message: String, length: Int = Toast.LENGTH_SHORT) =
    fragment.showToast(message, length)

/**
 * Uses the fragment's context, which is null when the fragment is not attached; the same
 * short-or-long mapping as the Context version applies.
 */
fun Fragment.showToast(message: String, length: Int = Toast.LENGTH_SHORT) {
    if (length == Toast.LENGTH_SHORT) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}

/**
 * function to show error/success Snackbar message
 */
fun View.showSnack(
    message: String,
    isDurationShort: Boolean = true,
    isError: Boolean = false
) {
    if (isDurationShort) {
        if (isError) {
            // The snackbar gets an empty message because its visible text comes from the layout
            // that customSnack adds; isError only changes the card colour inside customSnack, so
            // each pair of inner branches builds the same call.
            Snackbar.make(this, "", Snackbar.LENGTH_SHORT)
                .customSnack(this, message, isError)
                .show()
        } else {
            Snackbar.make(this, "", Snackbar.LENGTH_SHORT)
                .customSnack(this, message, isError)
                .show()
        }
    } else {
        if (isError) {
            Snackbar.make(this, "", Snackbar.LENGTH_LONG)
                .customSnack(this, message, isError)
                .show()
        } else {
            Snackbar.make(this, "", Snackbar.LENGTH_LONG)
                .customSnack(this, message, isError)
                .show()
        }
    }
}

/**
 * Inflates custom_snack, fills its text, colours its card red for errors or with the primary light
 * colour otherwise, and adds it to the snackbar's own layout; returns the same snackbar so the
 * call chains into show().
 */
fun Snackbar.customSnack(
    view: View,
    text: String,
    isError: Boolean
): Snackbar {
    val inflater =
        view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Inflated without a parent; it is attached only when added to the snackbar layout below.
    val customSnackView = inflater.inflate(R.layout.custom_snack, null)
    val cardView: MaterialCardView = customSnackView.findViewById(R.id.cv_snack)
    val snackText: MaterialTextView = customSnackView.findViewById(R.id.tv_snack)
    snackText.text = text
    if (isError) {
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                view.context,
                android.R.color.holo_red_dark
            )
        )
    } else {
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                view.context,
                R.color.colorPrimary_Light
            )
        )
    }
    // The default snackbar background and padding are cleared so only the card from the custom
    // layout shows around the message.
    getView().setBackgroundColor(Color.TRANSPARENT)
    // The cast requires the snackbar view to be a SnackbarLayout; any other view type throws
    // ClassCastException.
    val snackbarLayout = getView() as Snackbar.SnackbarLayout
    snackbarLayout.setPadding(0, 0, 0, 0)
    // Index 0 places the custom view before the snackbar's default children.
    snackbarLayout.addView(customSnackView, 0)
    return this
}

/*function to set image*/
fun ImageView.setImage(url: Any?, isCenterCrop: Boolean = false, isUser: Boolean = false) {
    // Shown when loading fails: a user placeholder for profile pictures, the login logo otherwise.
    val errorDrawable = if (isUser) R.drawable.default_user else R.drawable.login_screen_logo


    // When isCenterCrop is true the request uses circleCrop, clipping the image to a circle; the
    // other branch loads it without a transform.
    if (isCenterCrop) {
        Glide
            .with(this)
            .load(url)
            .apply(
                RequestOptions()
                    .circleCrop()
                    .error(errorDrawable)
            )
            .into(this)
    } else {
        Glide
            .with(this)
            .load(url)
            .apply(
                RequestOptions()
                    .error(errorDrawable)
            )
            .into(this)
    }
}

/**
 * Maps each socket flag equal to the exact string "True" to a label, in fixed order; any other
 * value adds nothing, so an empty list means no flag matched. Example: only prise_type_2 and
 * prise_type_chademo set to "True" gives ["CHAdeMO", "Type 2 Outlet"].
 */
fun frElectricPlugType(frElectricSpot: FrElectricSpot): List<String> {
    val objRet: MutableList<String> = mutableListOf()
    if (frElectricSpot.prise_type_ef == "True")
        objRet.add("Type F Schuko")
    if (frElectricSpot.prise_type_chademo == "True")
        objRet.add("CHAdeMO")
    if (frElectricSpot.prise_type_2 == "True")
        objRet.add("Type 2 Outlet")
    if (frElectricSpot.prise_type_combo_ccs == "True")
        objRet.add("CCS Combo 2 Plug (Cable Attached)")
    if (frElectricSpot.prise_type_3 == "True")
        objRet.add("Unspecified")
    if (frElectricSpot.prise_type_autre == "True")
        objRet.add("Unspecified")
    return objRet
}

/*Animations for fragment navigation*/
val navOptions: NavOptions = NavOptions.Builder()
    .setEnterAnim(R.anim.slide_in_right)
    .setExitAnim(R.anim.slide_out_left)
    .setPopEnterAnim(R.anim.slide_in_left)
    .setPopExitAnim(R.anim.slide_out_right)
    .build()

/*Function for fragment animation and navigation*/
fun NavController.navigate(layoutId: Int, args: Bundle? = null) =
    navigate(layoutId, args, navOptions)

/*Function for delayed fragment navigation with animation*/
fun Fragment?.customNav(layoutFileName: Int, bundle: Bundle? = null) {
    // Navigation runs 500 ms later on the main thread; the fragment is checked again then because
    // it may have been detached meanwhile, and nothing happens if it is null or no longer added.
    Handler(Looper.getMainLooper()).postDelayed({
        val controller = this?.takeIf { it.isAdded }?.let { NavHostFragment.findNavController(it) }
        if (this != null && this.isAdded && controller != null) {
            controller.navigate(layoutFileName, bundle, navOptions)
        }
    }, 500)
}

/**
 * Goes up one destination using the controller found from the fragment's view; requireView throws
 * if the view is not created or already destroyed. Returns false when there is nothing to go up
 * to.
 */
fun Fragment.backToHome(): Boolean {
    return Navigation.findNavController(requireView()).navigateUp()
}

/**
 * Serializes the input back to JSON and parses it as T, e.g. turning a LinkedTreeMap from an
 * untyped response into a model class; reified T lets T::class.java be read at runtime, but T's
 * own type arguments are erased.
 */
inline fun <reified T> convertToAny(json: Any): T {
    val gson = Gson()
    return gson.fromJson(Gson().toJson(json), T::class.java)
}

/**
 * Expects a List of maps; each element is re-serialized and parsed as T, keeping order. An input
 * that is not a List throws ClassCastException.
 */
inline fun <reified T> convertToList(json: Any): MutableList<T> {
    val list = mutableListOf<T>()
    (json as List<LinkedTreeMap<*, *>>).forEach {
        val gson = Gson()
        list.add(gson.fromJson(Gson().toJson(it), T::class.java))
    }
    return list
}

/**
 * Builds the two fixed spot access entries, each a title and body read from the given Resources so
 * the caller picks the language.
 */
fun getSpotAccessInfo(langResource: Resources): List<SpotAccess> {
    val item1 = SpotAccess(
        langResource.getString(R.string.book_this_spot),
        langResource.getString(R.string.click_below_button_book)
    )
    val item2 = SpotAccess(
        langResource.getString(R.string.spot_access_info),
        langResource.getString(R.string.mail_info_spot)
    )
    return listOf(item1, item2)
}

/**
 * Each pair's text is searched from one past the previous match, so links must be passed in the
 * order they appear in the text.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    // Starts at -1 so the first search begins at index 0.
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                // use this to change the link color
                textPaint.color = textPaint.linkColor
                // toggle below value to enable/disable the underline shown below the clickable text
                textPaint.isUnderlineText = false
            }

            override fun onClick(view: View) {
                // Moving the selection to 0 clears the highlight left on the tapped span before
                // the caller's listener runs.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        // Example: text "Read terms and privacy" with links "terms" then "privacy": the first
        // search finds 5, span 5 to 10; the next starts at 6, finds 15, span 15 to 22.
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // LinkMovementMethod is what routes taps to ClickableSpan.onClick.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Both style helpers keep the same dark colour and only switch weight; a null typeface keeps the
 * default family.
 */
fun MaterialTextView.boldString(ctx: Context) {
    this.setTypeface(null, Typeface.BOLD)
    this.setTextColor(ContextCompat.getColor(ctx, R.color.black_dark))
}

fun MaterialTextView.normalString(ctx: Context) {
    this.setTypeface(null, Typeface.NORMAL)
    this.setTextColor(ContextCompat.getColor(ctx, R.color.black_dark))
}

/**
 * Only checks emptiness; the receiver is non-null, so a null list cannot reach it.
 */
fun List<Any>.isNotNullOrEmpty() = isEmpty().not()

@JvmName("isNotNullOrEmptyOf")
fun isNotNullOrEmpty(list: List<Any>) = list.isNotNullOrEmpty()

/**
 * Maps the keys "week", "year" and "month" to localized labels; any other key is returned
 * unchanged, e.g. "day" stays "day".
 */
fun convertSubsType(type: String, lang: Resources): String = when (type) {
    "week" -> lang.getString(R.string.tv_weekly_subs)
    "year" -> lang.getString(R.string.tv_yearly_subs)
    "month" -> lang.getString(R.string.tv_monthly_subs)
    else -> type
}

@JvmName("convertSubsTypeOf")
fun String.convertSubsType(lang: Resources): String = convertSubsType(this, lang)

/**
 * EXTRA_ALLOW_MULTIPLE is always set, false by default; the caller launches the intent.
 */
fun openGallery(isMultipleImageSelection: Boolean = false): Intent {
    return Intent().apply {
        type = "image/*"
        action = Intent.ACTION_GET_CONTENT
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultipleImageSelection)
    }
}

/**
 * FLAG_ACTIVITY_NO_HISTORY keeps the camera activity out of the back stack once the user leaves
 * it.
 */
fun openCamera(): Intent {
    return Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(
        Intent.FLAG_ACTIVITY_NO_HISTORY
    )
}

/**
 * Only builds the view intent for the caller to start; the string is parsed as is, with no scheme
 * added.
 */
fun String.openLink(): Intent {
    return Intent().apply {
        action = Intent.ACTION_VIEW
        data = Uri.parse(this@openLink)
    }
}

/**
 * Unlike openLink, this starts the mailto activity itself and also returns the intent.
 */
fun String.openEmail(activity: Activity): Intent {
    return Intent(Intent.ACTION_VIEW).also {
        it.data = Uri.parse("mailto:$this")
        activity.startActivity(it)
    }
}

/**
 * ACTION_CALL dials at once and needs the CALL_PHONE permission granted beforehand.
 */
fun String.makeCall(activity: Activity) {
    activity.startActivity(
        Intent(
            Intent.ACTION_CALL,
            Uri.parse("tel:$this")
        )
    )
}

fun Bitmap.convertToURI(ctx: Context): Uri? {
    val bytes = ByteArrayOutputStream()
    this.compress(
        Bitmap.CompressFormat.JPEG,
        100,
        bytes
    )
    // insertImage stores the bitmap in MediaStore titled with the current time in milliseconds;
    // its returned content path becomes the Uri, and a null path gives null.
    val path = MediaStore.Images.Media.insertImage(
        ctx.contentResolver,
        this,
        System.currentTimeMillis().toString(),
        null
    )
    return path?.let { Uri.parse(it) }
}

/* Returns true when the text of the input view is blank */
fun View.isEmpty(): Boolean {
    val view = this
    // Text is trimmed, so whitespace-only input counts as empty; other view types return false. A
    // TextInputLayout without an edit text yields the string "null", which is not empty.
    if (view is TextInputEditText) {
        if (TextUtils.isEmpty(view.text.toString().trim())) return true
    } else if (view is MaterialTextView) {
        if (TextUtils.isEmpty(view.text.toString().trim())) return true
    } else if (view is TextInputLayout) {
        val editText = view.editText?.text.toString().trim()
        if (TextUtils.isEmpty(editText)) return true
    }
    return false
}

/**
 * Reverse-geocodes one result with the device locale; any exception from the lookup is printed and
 * gives an empty list.
 */
fun getLocationDetails(ctx: Context, lat: Double, lng: Double): List<Address> {
    return try {
        val geoCoder = Geocoder(ctx, Locale.getDefault())
        val address = geoCoder.getFromLocation(lat, lng, 1) as MutableList<Address>
        if (address.isNotNullOrEmpty() || address[0].adminArea != null) {
            address
        } else emptyList()
    } catch (e: Exception) {
        e.printStackTrace()
        mutableListOf()
    }
}

@JvmName("getLocationDetailsOf")
fun Context.getLocationDetails(lat: Double, lng: Double): List<Address> =
    getLocationDetails(this, lat, lng)

@JvmName("getAddressOf")
fun Context.getAddress(lat: Double, lng: Double): String = getAddress(this, lat, lng)

/**
 * Same lookup as getLocationDetails, returning only the first address line; failures give an empty
 * string.
 */
fun getAddress(ctx: Context, lat: Double, lng: Double): String {
    return try {
        val geoCoder = Geocoder(ctx, Locale.getDefault())
        val address = geoCoder.getFromLocation(lat, lng, 1) as MutableList<Address>
        if (address.isNotNullOrEmpty() || address[0].adminArea != null) {
            address[0].getAddressLine(0)
        } else ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * From API 33 the typed overload is used and a missing key throws on !!; below that the deprecated
 * untyped call is cast to T.
 */
inline fun <reified T : Serializable> Bundle.serializable(key: String): T = when {
    Build.VERSION.SDK_INT >= 33 -> getSerializable(key, T::class.java)!!
    else -> @Suppress("DEPRECATION") getSerializable(key) as T
}

/**
 * Intent counterpart with the same version split for extras.
 */
inline fun <reified T : Serializable> Intent.serializable(key: String): T = when {
    Build.VERSION.SDK_INT >= 33 -> getSerializableExtra(key, T::class.java)!!
    else -> @Suppress("DEPRECATION") getSerializableExtra(key) as T
}

/**
 * Sends the link as plain text through the system chooser with no title, so the user picks the
 * target app each time.
 */
fun shareSpotLink(link: String, activity: Activity) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, link)
    intent.type = "text/plain"
    activity.startActivity(Intent.createChooser(intent, null))
}
