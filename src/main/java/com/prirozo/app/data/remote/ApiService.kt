/*
 * Declares the backend HTTP contract as one Retrofit interface, from which Retrofit builds an
 * implementation that turns each suspend call into a request and decodes the reply into the
 * declared return type. Callers pass the Authorization header value as a plain string on each
 * call, so the interface holds no session state and no call order is enforced. Where that header
 * parameter is nullable, a null value leaves the header off. Request and response types that are
 * not imported, such as ChangePasswordRequest, must be declared in this same package.
 */
package com.prirozo.app.data.remote

import com.prirozo.app.data.analytics.TrackContentRequest
import com.prirozo.app.data.model.Ack
import com.prirozo.app.data.model.AuthResponse
import com.prirozo.app.data.model.InviteCodeCheck
import com.prirozo.app.data.model.LoginEmailRequest
import com.prirozo.app.data.model.LoginGoogleRequest
import com.prirozo.app.data.model.LoginPhoneRequest
import com.prirozo.app.data.model.RegisterEmailRequest
import com.prirozo.app.data.model.RegisterFcmTokenRequest
import com.prirozo.app.data.model.RegisterPhoneRequest
import com.prirozo.app.data.model.ResetPasswordRequest
import com.prirozo.app.data.model.SendCodeRequest
import com.prirozo.app.data.model.SendCodeResponse
import com.prirozo.app.data.model.ServerUser
import com.prirozo.app.data.payment.CreateOrderRequest
import com.prirozo.app.data.payment.PapPreSignRequest
import com.prirozo.app.data.payment.VerifyOrderRequest
import app.data.payment.CreateOrderResponse
import app.data.payment.PapPreSignResponse
import app.data.payment.PapStatusResponse
import app.data.payment.VerifyOrderResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the backend API.
 * Authenticated endpoints take an `Authorization` header.
 */
interface ApiService {

    // ── Auth ────────────────────────────────────────────────────────────────
    @POST("api/auth/register")
    suspend fun registerEmail(@Body body: RegisterEmailRequest): AuthResponse

    /**
     * Takes no Authorization header, so an invite code can be checked before any account exists.
     * Retrofit URL-encodes the code into the `code` query parameter.
     */
    @GET("api/auth/check-invite-code")
    suspend fun checkInviteCode(@Query("code") code: String): InviteCodeCheck

    /**
     * Takes no Authorization header, so the whole reset request travels in the JSON body and the
     * result is only an acknowledgement.
     */
    @POST("api/auth/reset-password")
    suspend fun resetPassword(@Body body: ResetPasswordRequest): Ack

    // ── Analytics ───────────────────────────────────────────────────────────
    /** Content tracking event. */
    @POST("api/track/content")
    suspend fun trackContent(
        @Header("Authorization") bearer: String?,
        @Body body: TrackContentRequest
    ): Unit

    /**
     * Posts to the same path as registerEmail, so on the wire the only difference between the two
     * calls is the JSON body that RegisterPhoneRequest produces.
     */
    @POST("api/auth/register")
    suspend fun registerPhone(@Body body: RegisterPhoneRequest): AuthResponse

    /**
     * Shares the `api/auth/login` path with loginPhone, so the two calls differ only in their
     * request body.
     */
    @POST("api/auth/login")
    suspend fun loginEmail(@Body body: LoginEmailRequest): AuthResponse

    /**
     * Unlike email and phone login, Google login has its own path; all three return AuthResponse,
     * so callers can handle the result the same way.
     */
    @POST("api/auth/login-google")
    suspend fun loginGoogle(@Body body: LoginGoogleRequest): AuthResponse

    /**
     * The header parameter is non-null here, so a caller must already hold a session value before
     * it can change a password.
     */
    @POST("api/auth/change-password")
    suspend fun changePassword(
        @Header("Authorization") bearer: String,
        @Body body: ChangePasswordRequest,
    ): Ack

    /**
     * Posts to the same path as loginEmail; the server can only tell the two apart by the fields
     * in LoginPhoneRequest.
     */
    @POST("api/auth/login")
    suspend fun loginPhone(@Body body: LoginPhoneRequest): AuthResponse

    /**
     * Needs no Authorization header, so codes can be requested during registration or login,
     * before any session exists.
     */
    @POST("api/auth/send-code")
    suspend fun sendCode(@Body body: SendCodeRequest): SendCodeResponse

    /**
     * Shares its path with updateProfile and deleteAccount; only the HTTP method picks GET, PATCH
     * or DELETE behaviour on `api/auth/me`.
     */
    @GET("api/auth/me")
    suspend fun me(@Header("Authorization") bearer: String): ServerUser

    /** Updates the user's profile. */
    @PATCH("api/auth/me")
    suspend fun updateProfile(
        @Header("Authorization") bearer: String,
        @Body body: UpdateProfileRequest,
    ): UpdateProfileResponse

    @POST("api/auth/logout")
    suspend fun logout(@Header("Authorization") bearer: String): Ack

    /** Deletes the account; the request body is sent with the DELETE. */
    @HTTP(method = "DELETE", path = "api/auth/me", hasBody = true)
    suspend fun deleteAccount(
        @Header("Authorization") bearer: String,
        @Body body: DeleteAccountRequest,
    ): Ack

    // ── Version check ───────────────────────────────────────────────────────
    /** 检查当前客户端版本。不需要鉴权。 */
    @GET("api/version-check")
    suspend fun versionCheck(
        @Query("platform") platform: String = "android",
        @Query("current") current: String,
        @Query("channel") channel: String,
        @Query("build") build: Int? = null,
    ): VersionCheckResponse

    /**
     * The header parameter is named `authorization` rather than `bearer`, but it fills the same
     * Authorization header as the other calls.
     */
    @POST("api/push/register-token")
    suspend fun registerFcmToken(
        @Header("Authorization") authorization: String,
        @Body body: RegisterFcmTokenRequest
    ): Ack

    /** Submits user feedback. */
    @POST("api/feedback")
    suspend fun submitFeedback(
        @Header("Authorization") bearer: String,
        @Body body: FeedbackRequest
    ): Ack

    /** Unread notification count for this user. */
    @GET("api/notifications/unread-count")
    suspend fun notificationUnreadCount(
        @Header("Authorization") bearer: String
    ): UnreadCountResponse

    /** Fetches the user's notifications. */
    @GET("api/notifications")
    suspend fun notificationList(
        @Header("Authorization") bearer: String,
        @Query("limit") limit: Int = 30
    ): NotificationListResponse

    /** Marks all of the user's notifications as read. */
    @POST("api/notifications/read-all")
    suspend fun notificationReadAll(
        @Header("Authorization") bearer: String
    ): NotificationReadAllResponse

    // ── AI Chat ─────────────────────────────────────────────────────────────
    /** Food-query assistant. Auth is optional. */
    @POST("api/food-query")
    suspend fun foodQuery(
        @Body body: FoodQueryRequest,
        @Header("Authorization") bearer: String? = null
    ): FoodQueryResponse

    /** Food search. */
    @GET("api/foods/search")
    suspend fun searchFoods(@Query("q") query: String): List<Map<String, Any?>>

    /** AI usage of the current user. Auth required. */
    @GET("api/ai/usage")
    suspend fun aiUsage(
        @Header("Authorization") bearer: String
    ): AIUsageResponse

    /** AI recipe recommendation. */
    @POST("api/recipe-recommend")
    suspend fun aiRecipeRecommend(
        @Header("Authorization") bearer: String,
        @Body body: AiRecipeRequest
    ): AiRecipeResponse

    /** Analyzes a food photo. Auth required. */
    @POST("api/ai/food-photo")
    suspend fun analyzeFoodImage(
        @Header("Authorization") bearer: String,
        @Body body: FoodImageRequest
    ): FoodImageResponse

    /** Explanation for a food photo. */
    @POST("api/ai/food-photo-explain")
    suspend fun foodPhotoExplain(
        @Header("Authorization") bearer: String,
        @Body body: FoodPhotoExplainRequest
    ): FoodPhotoExplainResponse

    // ── Payment ─────────────────────────────────────────────────────────────
    /** Creates a payment order. Auth required. */
    @POST("api/payment/create-order")
    suspend fun createOrder(
        @Header("Authorization") bearer: String,
        @Body body: CreateOrderRequest,
    ): CreateOrderResponse

    /** Verifies a payment order. Auth required. */
    @POST("api/payment/verify-order")
    suspend fun verifyOrder(
        @Header("Authorization") bearer: String,
        @Body body: VerifyOrderRequest,
    ): VerifyOrderResponse

    /**
     * The request type comes from com.prirozo.app.data.payment and the response type from
     * app.data.payment; changing either package needs both imports kept in step.
     */
    @POST("api/payment/pap/pre-sign")
    suspend fun papPreSign(
        @Header("Authorization") bearer: String,
        @Body body: PapPreSignRequest,
    ): PapPreSignResponse

    /**
     * Reuses the CreateOrderRequest and CreateOrderResponse types of createOrder but posts to the
     * pap path, so one request object can feed either checkout flow.
     */
    @POST("api/payment/pap/checkout")
    suspend fun papCheckout(
        @Header("Authorization") bearer: String,
        @Body body: CreateOrderRequest,
    ): CreateOrderResponse

    /**
     * Reuses the VerifyOrderRequest and VerifyOrderResponse types of verifyOrder, so the caller
     * only has to choose the path to match the checkout it started.
     */
    @POST("api/payment/pap/verify-order")
    suspend fun papVerifyOrder(
        @Header("Authorization") bearer: String,
        @Body body: VerifyOrderRequest,
    ): VerifyOrderResponse

    /**
     * Sends only the header and no query parameters, so the status returned depends on the
     * caller's identity alone.
     */
    @GET("api/payment/pap/status")
    suspend fun papStatus(
        @Header("Authorization") bearer: String,
    ): PapStatusResponse

    /**
     * A POST with an empty body that returns the same PapStatusResponse type as papStatus, so the
     * caller can read the state after termination without a second request.
     */
    @POST("api/payment/pap/terminate")
    suspend fun papTerminate(
        @Header("Authorization") bearer: String,
    ): PapStatusResponse

    /** Membership status. Auth required. */
    @GET("api/membership/status")
    suspend fun membershipStatus(
        @Header("Authorization") bearer: String,
    ): MembershipStatusResponse

    /** Membership configuration. */
    @GET("api/membership/config")
    suspend fun membershipConfig(
        @Header("Authorization") bearer: String,
    ): MembershipConfigResponse

    /** Referrals of the current caller. */
    @GET("api/auth/my-referrals")
    suspend fun myReferrals(
        @Header("Authorization") bearer: String,
    ): MyReferralsResponse

    /** Invite summary of the current caller. */
    @GET("api/auth/my-invite")
    suspend fun myInvite(
        @Header("Authorization") bearer: String,
    ): InviteInfo

    // ── KOL dashboard ───────────────────────────────────────────────────────
    @GET("api/kol/me")
    suspend fun kolMe(
        @Header("Authorization") bearer: String,
    ): KolProfile

    /**
     * The reply is decoded as a bare JSON array of Commission objects rather than a wrapper
     * object, so an empty list means there are no entries.
     */
    @GET("api/kol/commissions")
    suspend fun kolCommissions(
        @Header("Authorization") bearer: String,
    ): List<Commission>

    // ── Audio ───────────────────────────────────────────────────────────────
    /** Gut-brain audio map, keyed by string. */
    @GET("api/gut-brain-audio")
    suspend fun gutBrainAudioMap(
        @Header("Authorization") bearer: String,
    ): Map<String, String>

    /** Audio metadata for an article and audio language. */
    @GET("api/article-audio")
    suspend fun articleAudioMetadata(
        @Header("Authorization") bearer: String?,
        @Query("articleId") articleId: String,
        @Query("audioLanguage") audioLanguage: String,
    ): ArticleAudioResource

    /**
     * Takes the same two query parameters as articleAudioMetadata and returns the same
     * ArticleAudioResource type, but this call requires a non-null Authorization header.
     */
    @GET("api/article-audio/token")
    suspend fun articleAudioToken(
        @Header("Authorization") bearer: String,
        @Query("articleId") articleId: String,
        @Query("audioLanguage") audioLanguage: String,
    ): ArticleAudioResource

    /** Feedback submission; Authorization is optional. */
    @POST("api/admin/feedback")
    suspend fun submitAdminFeedback(
        @Body body: AdminFeedbackRequest,
        @Header("Authorization") bearer: String? = null,
    ): AdminFeedbackAck

    // ── Support Center ────────────────────────────────────────────────────
    @POST("api/support/conversations")
    suspend fun createSupportConversation(
        @Header("Authorization") bearer: String,
        @Body body: SupportCreateRequest,
    ): SupportMessageAck

    /**
     * Pages by offset: with the default limit of 50, the first call uses offset 0 and the next
     * page uses offset 50.
     */
    @GET("api/support/conversations")
    suspend fun supportConversations(
        @Header("Authorization") bearer: String,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 50,
    ): SupportConversationList

    /**
     * Retrofit URL-encodes conversationId into `{id}`. A null beforeId drops the `before_id`
     * parameter entirely, so only later calls pass an id to page further.
     */
    @GET("api/support/conversations/{id}/messages")
    suspend fun supportMessages(
        @Header("Authorization") bearer: String,
        @Path("id") conversationId: String,
        @Query("before_id") beforeId: String? = null,
        @Query("limit") limit: Int = 50,
    ): SupportMessageList

    /**
     * Uses the same path as supportMessages; POST sends a message while GET reads the list, and
     * the reply is an acknowledgement rather than the updated list.
     */
    @POST("api/support/conversations/{id}/messages")
    suspend fun sendSupportMessage(
        @Header("Authorization") bearer: String,
        @Path("id") conversationId: String,
        @Body body: SupportMessageRequest,
    ): SupportMessageAck

    /**
     * Sends a PATCH with SupportConsentRequest as its body, scoped to one conversation through the
     * `{id}` path segment.
     */
    @PATCH("api/support/conversations/{id}/health-consent")
    suspend fun grantSupportHealthConsent(
        @Header("Authorization") bearer: String,
        @Path("id") conversationId: String,
        @Body body: SupportConsentRequest,
    ): Ack

    /**
     * A plain DELETE with no body, unlike deleteAccount; the header and the conversation id in the
     * path are all that is sent.
     */
    @DELETE("api/support/conversations/{id}")
    suspend fun deleteSupportConversation(
        @Header("Authorization") bearer: String,
        @Path("id") conversationId: String,
    ): Ack

    /** Audio token for an asset. */
    @GET("api/audio/token")
    suspend fun audioToken(
        @Header("Authorization") bearer: String,
        @Query("assetId") assetId: String,
        @Query("audioLanguage") audioLanguage: String?,
    ): AudioTokenResponse

    /** Verifies a Play purchase and returns the membership status. */
    @POST("api/membership/play-verify")
    suspend fun playVerify(
        @Header("Authorization") bearer: String,
        @Body body: PlayVerifyRequest,
    ): MembershipStatusResponse

    /** Play purchase context of the current user. */
    @GET("api/membership/play-context")
    suspend fun playContext(
        @Header("Authorization") bearer: String,
    ): PlayContextResponse
}
