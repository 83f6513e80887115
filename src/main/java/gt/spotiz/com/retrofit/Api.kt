/*
 * Declares the Retrofit contract for the app's backend calls (login and registration, profile,
 * vehicles, spots, bookings, payments, wallet, support conversations, community posts) and for a
 * few outside services (geocoding, distance lookup, an OAuth token exchange and charging-point map
 * queries). Retrofit generates the implementation from the annotations, and each suspend method is
 * called from a coroutine, sends one HTTP request and resumes with the result. Most methods return
 * Response<BaseRequest<Any>>, so an HTTP error status comes back as a Response the caller must
 * check rather than as a thrown exception, and the payload stays untyped for the caller to
 * convert. Relative paths resolve against the base URL of the Retrofit instance that creates this
 * interface, so each outside service is reached only through an instance built with that service's
 * base URL.
 */
package gt.spotiz.com.retrofit

import gt.spotiz.com.model.AddBankAccountBody
import gt.spotiz.com.model.AddMoneyBody
import gt.spotiz.com.model.AddStreetSpotBody
import gt.spotiz.com.model.AutoLoginBody
import gt.spotiz.com.model.BookingRequestBody
import gt.spotiz.com.model.CancelBookingBody
import gt.spotiz.com.model.ChangePasswordBody
import gt.spotiz.com.model.CommunityPostBody
import gt.spotiz.com.model.ConversationMessageBody
import gt.spotiz.com.model.CreateBookingBody
import gt.spotiz.com.model.DeleteSpotBody
import gt.spotiz.com.model.DeleteSpotImageBody
import gt.spotiz.com.model.DeleteUserAccountBody
import gt.spotiz.com.model.EditCommunityPostBody
import gt.spotiz.com.model.ElectricSpotDetailBody
import gt.spotiz.com.model.FavoriteVehicleBody
import gt.spotiz.com.model.FrThirdParty
import gt.spotiz.com.model.GetAllConversationBody
import gt.spotiz.com.model.GetSuggestSpotBody
import gt.spotiz.com.model.GlobalSettingsBody
import gt.spotiz.com.model.InvoiceBody
import gt.spotiz.com.model.LanguageCurrencyBody
import gt.spotiz.com.model.ListOfPromoCodesBody
import gt.spotiz.com.model.MapGetTimeResponse
import gt.spotiz.com.model.MyBookingBody
import gt.spotiz.com.model.MySpotStreetViewBody
import gt.spotiz.com.model.MySpotsBody
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.model.NeedHelps
import gt.spotiz.com.model.NotificationBody
import gt.spotiz.com.model.PrivateSpotDetailBody
import gt.spotiz.com.model.PromoCodeBody
import gt.spotiz.com.model.RatingBody
import gt.spotiz.com.model.RequestWithDrawBody
import gt.spotiz.com.model.ResponseOfCity
import gt.spotiz.com.model.ResumeRetrievePaymentBody
import gt.spotiz.com.model.SpotAvailabilityAndPricesBody
import gt.spotiz.com.model.SpotBookingBody
import gt.spotiz.com.model.SpotReportBody
import gt.spotiz.com.model.StoreCommunityPostBody
import gt.spotiz.com.model.StoreSuggestionBody
import gt.spotiz.com.model.StreetSpotDetailBody
import gt.spotiz.com.model.SwThirdParty
import gt.spotiz.com.model.TokenResponse
import gt.spotiz.com.model.TransactionBody
import gt.spotiz.com.model.UserDetailsLoginBody
import gt.spotiz.com.model.UserDetailsRegisterBody
import gt.spotiz.com.model.UserDetailsUpdateBody
import gt.spotiz.com.model.UserReply
import gt.spotiz.com.model.VerifyAccountBody
import gt.spotiz.com.model.vehicle.AddUpdateVehicleBody
import gt.spotiz.com.model.vehicle.DeleteVehicleBody
import gt.spotiz.com.model.vehicle.VehicleBody
import gt.spotiz.com.utils.AppPreferences
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface Api {

    /**
     * Network failures still throw from the suspend call, while non-2xx statuses come back as a
     * Response whose isSuccessful is false, so callers need both a try block and a status check.
     */
    @POST("login")
    suspend fun loginUser(@Body userDetailsLogin: UserDetailsLoginBody): Response<BaseRequest<Any>>

    /**
     * Uses the same body type as socialLogin, so a field added to UserDetailsRegisterBody is sent
     * by both endpoints.
     */
    @POST("register")
    suspend fun registeringUser(@Body userDetailsRegisterBody: UserDetailsRegisterBody): Response<BaseRequest<Any>>

    @POST("autologin")
    suspend fun autoLogin(@Body autoLoginBody: AutoLoginBody): Response<BaseRequest<Any>>

    /**
     * Shares VerifyAccountBody with verifiedEmailByOTP and forgotPassword, so the one body type
     * has to carry what all three endpoints read.
     */
    @POST("resendverificationcode")
    suspend fun resendOtp(@Body verifyAccountBody: VerifyAccountBody): Response<BaseRequest<Any>>

    @POST("verifyaccount")
    suspend fun verifiedEmailByOTP(@Body verifyAccountBody: VerifyAccountBody): Response<BaseRequest<Any>>

    /**
     * The body is typed Any, so the configured converter serializes whatever object is passed and
     * this signature fixes no request shape.
     */
    @POST("createaccount")
    suspend fun createAccount(@Body createAccountBody: Any): Response<BaseRequest<Any>>

    @POST("updateprofile")
    suspend fun updatingUser(@Body userDetailsUpdateBody: UserDetailsUpdateBody): Response<BaseRequest<Any>>

    @POST("forgetpassword")
    suspend fun forgotPassword(@Body verifyAccountBody: VerifyAccountBody): Response<BaseRequest<Any>>

    @POST("changepassword")
    suspend fun changePassword(@Body changePasswordBody: ChangePasswordBody): Response<BaseRequest<Any>>

    @POST("dialCode")
    suspend fun getDialCode(): Response<BaseRequest<Any>>

    @POST("sociallogin")
    suspend fun socialLogin(@Body userDetailsRegisterBody: UserDetailsRegisterBody): Response<BaseRequest<Any>>

    /**
     * saveSpotAvailability and saveSpotPrices take Any bodies, while their read counterparts share
     * SpotAvailabilityAndPricesBody.
     */
    @POST("savespotavailability")
    suspend fun saveSpotAvailability(@Body addSettingBody: Any): Response<BaseRequest<Any>>

    @POST("getspotavailability")
    suspend fun getSpotAvailability(@Body spotAvailabilityAndPricesBody: SpotAvailabilityAndPricesBody): Response<BaseRequest<Any>>

    @POST("getspotprices")
    suspend fun getSpotPrices(@Body spotAvailabilityAndPricesBody: SpotAvailabilityAndPricesBody): Response<BaseRequest<Any>>

    @POST("savespotprices")
    suspend fun saveSpotPrices(@Body addSettingBody: Any): Response<BaseRequest<Any>>

    @POST("languageandcurrency")
    suspend fun changeLanguageCurrency(@Body languageCurrencyBody: LanguageCurrencyBody): Response<BaseRequest<Any>>

    @GET("getcategory")
    suspend fun getCategory(): Response<BaseRequest<Any>>

    @Multipart
    @POST("updatepicture")
    suspend fun updatePicture(@Part profileImage: MultipartBody.Part): Response<BaseRequest<Any>>

    @POST("userstreetspotsreview")
    suspend fun getProfileReview(): Response<BaseRequest<Any>>

    /**
     * Shares AddUpdateVehicleBody with updateVehicle, so the same object shape serves both
     * creating and editing a vehicle.
     */
    @POST("createvehicle")
    suspend fun addVehicle(@Body addUpdateVehicleBody: AddUpdateVehicleBody): Response<BaseRequest<Any>>

    @POST("vehicles")
    suspend fun getUserVehicle(@Body vehicleBody: VehicleBody): Response<BaseRequest<Any>>

    @POST("fevoriteVehicle")
    suspend fun favoriteVehicle(@Body favoriteVehicleBody: FavoriteVehicleBody): Response<BaseRequest<Any>>

    @POST("deletevehicle")
    suspend fun deleteVehicle(@Body deleteVehicleBody: DeleteVehicleBody): Response<BaseRequest<Any>>

    @POST("updatevehicle")
    suspend fun updateVehicle(@Body addUpdateVehicleBody: AddUpdateVehicleBody): Response<BaseRequest<Any>>

    @POST("getelectricspotDetail")
    suspend fun getElectricSpotDetail(@Body electricSpotDetailBody: ElectricSpotDetailBody): Response<BaseRequest<Any>>

    @POST("getprivatespotDetail")
    suspend fun getPrivateSpotDetail(@Body privateSpotDetailBody: PrivateSpotDetailBody): Response<BaseRequest<Any>>

    @POST("nearbycurrentlocation")
    suspend fun getNearByPlaces(@Body nearbyLocationBody: NearbyLocationBody): Response<BaseRequest<Any>>

    /**
     * Each map entry becomes a form part named by its key, and each list element is appended as a
     * prebuilt part; an empty list sends the fields with no image parts.
     */
    @Multipart
    @POST("createspots")
    suspend fun addEditPrivateSpot(
        @PartMap spotBody: HashMap<String, RequestBody>,
        @Part spotImages: MutableList<MultipartBody.Part>
    ): Response<BaseRequest<Any>>

    /**
     * Uses the same createspots path as the two multipart methods but sends a serialized JSON body
     * instead of form parts, so the server receives two different encodings at one URL.
     */
    @POST("createspots")
    suspend fun addStreetSpot(@Body addStreetSpotBody: AddStreetSpotBody): Response<BaseRequest<Any>>

    /**
     * Has exactly the signature and path of addEditPrivateSpot, so the two differ only in the keys
     * and parts the caller puts in the map and list.
     */
    @Multipart
    @POST("createspots")
    suspend fun addUpdateElectricSpot(
        @PartMap spotBody: HashMap<String, RequestBody>,
        @Part spotImages: MutableList<MultipartBody.Part>
    ): Response<BaseRequest<Any>>

    @POST("deletespotimage")
    suspend fun deleteSpotImage(@Body deletePrivateSpotImageBody: DeleteSpotImageBody): Response<BaseRequest<Any>>

    @POST("deletespot")
    suspend fun deleteSpot(@Body deleteSpotBody: DeleteSpotBody): Response<BaseRequest<Any>>

    @POST("userspots")
    suspend fun getMySpotsList(@Body mySpots: MySpotsBody): Response<BaseRequest<Any>>

    @POST("getreason")
    suspend fun getDeleteReason(): Response<BaseRequest<Any>>

    @POST("getgateWaydocuments")
    suspend fun indiaGatewayDoc(): Response<BaseRequest<Any>>

    @POST("getbankaccount")
    suspend fun getAccount(): Response<BaseRequest<Any>>

    @POST("addbankaccount")
    suspend fun addBankAccount(@Body addBanKAccountBody: AddBankAccountBody): Response<BaseRequest<Any>>

    @POST("addmoney")
    suspend fun addMoney(@Body addMoneyBody: AddMoneyBody): Response<BaseRequest<Any>>

    @POST("transaction")
    suspend fun getTransitionList(@Body transactionBody: TransactionBody): Response<BaseRequest<Any>>

    @POST("getspotbooking")
    suspend fun getBookingDetail(@Body bookingRequestBody: BookingRequestBody): Response<BaseRequest<Any>>

    @POST("verifiedaccount")
    suspend fun checkUserAccountVerification(): Response<BaseRequest<Any>>

    /**
     * Both image parameters are non-null single parts, so a call always sends one identification
     * image and one address image alongside the map fields.
     */
    @Multipart
    @POST("addkycdocument")
    suspend fun indiaKycDocument(
        @PartMap indiaKycDocument: HashMap<String, RequestBody>,
        @Part identificationImage: MultipartBody.Part,
        @Part addressImage: MultipartBody.Part
    ): Response<BaseRequest<Any>>


    @POST("spotbookinglist")
    suspend fun getSpotBookingList(@Body spotBookingBody: SpotBookingBody): Response<BaseRequest<Any>>

    @POST("globalsettings")
    suspend fun globalSetting(@Body globalSettingsBody: GlobalSettingsBody): Response<BaseRequest<Any>>

    @POST("spotsbooking")
    suspend fun bookingSpot(@Body createBookingBody: CreateBookingBody): Response<BaseRequest<Any>>

    /**
     * retryPayment and resumePayment send the same ResumeRetrievePaymentBody to different paths.
     */
    @POST("retrievepayment")
    suspend fun retryPayment(@Body retrievePaymentBody: ResumeRetrievePaymentBody): Response<BaseRequest<Any>>

    @POST("resumesubscription")
    suspend fun resumePayment(@Body resumeRetrievePaymentBody: ResumeRetrievePaymentBody): Response<BaseRequest<Any>>

    @POST("createtickets")
    suspend fun createTickets(@Body needHelps: NeedHelps): Response<BaseRequest<Any>>

    @POST("getallconversations")
    suspend fun getAllConversations(@Body getAllConversationBody: GetAllConversationBody): Response<BaseRequest<Any>>

    @POST("conversationmessages")
    suspend fun conversationMessages(@Body conversationMessageBody: ConversationMessageBody): Response<BaseRequest<Any>>

    @POST("conversationreplay")
    suspend fun conversationReply(@Body userReply: UserReply): Response<BaseRequest<Any>>

    @POST("deleteaccount")
    suspend fun deleteAccount(@Body deleteUserAccountBody: DeleteUserAccountBody): Response<BaseRequest<Any>>

    @POST("cancelbooking")
    suspend fun cancelBooking(@Body cancelBookingBody: CancelBookingBody): Response<BaseRequest<Any>>

    @POST("spotreport")
    suspend fun sendSpotReport(@Body spotReportBody: SpotReportBody): Response<BaseRequest<Any>>

    @POST("streetspotbookingview")
    suspend fun getMySpotStreetBookingWithView(@Body mySpotStreetViewBody: MySpotStreetViewBody): Response<BaseRequest<Any>>

    @POST("requestWithdraw")
    suspend fun requestWithDraw(@Body requestWithDrawBody: RequestWithDrawBody): Response<BaseRequest<Any>>

    @POST("getlocaldata")
    suspend fun getSupportedLanguages(): Response<BaseRequest<Any>>

    @POST("profiledetail")
    suspend fun profileData(): Response<BaseRequest<Any>>

    @POST("getstreetspotDetail")
    suspend fun getStreetSpotDetail(
        @Body streetSpotDetailBody: StreetSpotDetailBody
    ): Response<BaseRequest<Any>>

    /**
     * Sends no body or parameters, so the request carries nothing beyond what the shared HTTP
     * client attaches.
     */
    @POST("logout")
    suspend fun logoutUser(): Response<BaseRequest<Any>>

    @POST("invoice")
    suspend fun getInvoice(@Body invoiceBody: InvoiceBody): Response<BaseRequest<Any>>

    @POST("createreview")
    suspend fun sendingReview(@Body ratingBody: RatingBody): Response<BaseRequest<Any>>

    @POST("getpromocodes")
    suspend fun listOfPromoCodes(@Body listOfPromoCodesBody: ListOfPromoCodesBody): Response<BaseRequest<Any>>

    @POST("appliedpromocode")
    suspend fun applyPromoCode(@Body promoCodeBody: PromoCodeBody): Response<BaseRequest<Any>>

    @POST("userwallet")
    suspend fun updatedUserWalletAmount(): Response<BaseRequest<Any>>

    @POST("withdrawactivity")
    suspend fun getWithDrawMoney(): Response<BaseRequest<Any>>

    @POST("mybooking")
    suspend fun getMyBookingList(@Body myBookingBody: MyBookingBody): Response<BaseRequest<Any>>

    @POST("lastBookingReviewExist")
    suspend fun lastBookingReview(): Response<BaseRequest<Any>>

    /**
     * Reuses CancelBookingBody, so the penalty lookup is sent the same fields that cancelBooking
     * sends.
     */
    @POST("penalitylist")
    suspend fun getPenaltyAmount(@Body cancelBookingBody: CancelBookingBody): Response<BaseRequest<Any>>

    @POST("notificationList")
    suspend fun getNotifications(@Body notificationBody: NotificationBody): Response<BaseRequest<Any>>

    /**
     * Returns the typed ResponseOfCity rather than BaseRequest, and because latlng is marked
     * encoded, Retrofit inserts the caller's string without percent-encoding it, so the caller
     * must pass it already in URL-safe form.
     */
    @GET("geocode/json?key=YOUR_GOOGLE_MAPS_API_KEY&sensor=false")
    suspend fun getCityFromMapAPi(
        @Query(value = "latlng", encoded = true) cityLatLng: String
    ): Response<ResponseOfCity>

    /**
     * The relative URL begins with a query string, so the request goes to the base URL itself with
     * dataset and timezone fixed. Retrofit then appends geofilter.distance, q and rows; the
     * default empty q is still sent as an empty parameter, and rows defaults to the string "200".
     */
    @GET("?dataset=belib-points-de-recharge-pour-vehicules-electriques-donnees-statiques&timezone=Asia/Kolkata")
    suspend fun getFRThirdPartySpotDetail(
        @Query(value = "geofilter.distance", encoded = true) latLngDistance: String,
        @Query(value = "q", encoded = true) query: String = "",
        @Query(value = "rows", encoded = true) rows: String = "200"
    ): Response<FrThirdParty>

    /**
     * The fixed query string already contains lang, and the lang parameter appends another value,
     * which defaults to AppPreferences.getAppLanguage() read at each call. Only lang is
     * percent-encoded by Retrofit, while geometry is inserted as given.
     */
    @GET("MapServer/identify?geometryFormat=geojson&geometryType=esriGeometryPoint&lang=fr&layers=all:ch.bfe.ladestellen-elektromobilitaet&returnGeometry=false&sr=4326&imageDisplay=1,1,1&tolerance=0.5")
    suspend fun getThirdPartyElectricSpotDetail(
        @Query(value = "lang", encoded = false) lang: String = AppPreferences.getAppLanguage(),
        @Query(value = "mapExtent", encoded = false) mapExtent: String,
        @Query(value = "geometry", encoded = true) geometry: String
    ): Response<SwThirdParty>

    /**
     * The id goes in the query string rather than a body, so Retrofit sends a POST with an empty
     * body and the integer appended as id.
     */
    @POST("delete-community-post")
    suspend fun deleteCommunityPost(@Query("id") id: Int): Response<BaseRequest<Any>>

    @POST("edit-community-post")
    suspend fun editCommunityPost(@Body editCommunityPostBody: EditCommunityPostBody): Response<BaseRequest<Any>>

    @GET("get-my-post")
    suspend fun getMyPosts(): Response<BaseRequest<Any>>

    @POST("get-community-post")
    suspend fun getCommunityPost(@Body communityPostBody: CommunityPostBody): Response<BaseRequest<Any>>

    @POST("get-community-suggest-spot")
    suspend fun getSuggestSpot(@Body suggestionSpotBody: GetSuggestSpotBody): Response<BaseRequest<Any>>

    @POST("store-community-suggestion")
    suspend fun storeSuggestion(@Body storeSuggestionBody: StoreSuggestionBody): Response<BaseRequest<Any>>

    @POST("store-community-post")
    suspend fun storeCommunityPost(@Body storeCommunityPostBody: StoreCommunityPostBody): Response<BaseRequest<Any>>

    /**
     * The parameters follow the OAuth 2.0 authorization-code exchange and go in the query string.
     * Because the return type is the body itself rather than Response, a non-2xx status throws an
     * HttpException instead of returning a result to inspect.
     */
    @POST("token")
    suspend fun getGoogleToken(
        @Query("grant_type") grantType: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String,
        @Query("redirect_uri") redirectUri: String,
        @Query("code") code: String
    ): TokenResponse

    /**
     * Retrofit omits any query whose argument is null, so a null origin, destination, key or mode
     * drops that parameter rather than sending it empty. sensor is sent as the text false unless
     * overridden, and a non-2xx status throws because the body type is returned directly.
     */
    @GET("distancematrix/json?units=metric")
    suspend fun getDistanceBetweenPlace(
        @Query("origins", encoded = true) originLatLng : String?,
        @Query("destinations", encoded = true) destinationLatLng : String?,
        @Query("key", encoded = true) mapApiKey : String?,
        @Query("mode", encoded = true) mode : String?,
        @Query("sensor", encoded = true) sensor :Boolean = false
    ): MapGetTimeResponse

}
