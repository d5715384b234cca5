/*
 * Account and session calls against the provider's auth endpoints. Each public method wraps a
 * suspend block in rxSingle, so the request runs on subscription. HTTP errors from fetch, parse
 * failures and ApiException all end the Single with an error. Credentials and guest data go as
 * form posts. Signed calls put a server timestamp and apiKey of that timestamp into a JSON body.
 * The private helpers fetch a request and parse its whole body as ProfileWrapper, AuthResponse or
 * a raw JsonObject.
 */
package com.cylatra.mobile.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cylatra.mobile.api.models.ProfileWrapper
import com.cylatra.mobile.api.models.SessionRequest
import com.cylatra.mobile.api.models.auth.AuthResponse
import com.cylatra.mobile.api.models.auth.RegisterRequest
import com.cylatra.mobile.api.models.auth.ResetPasswordRequest
import com.cylatra.mobile.api.models.auth.UpdateProfileRequest
import com.cylatra.mobile.api.models.auth.ValidateEmailRequest
import com.cylatra.mobile.models.auth.RegistrationFields
import com.cylatra.mobile.models.auth.UpdateProfileFields
import com.cylatra.mobile.util.ApiException
import com.cylatra.mobile.util.Timestamp
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class AuthApi(private val client: OkHttpClient, private val gson: Gson) : BaseApi() {

    companion object {
        /**
         * The session URL is fixed here rather than passed in by the caller. The backend override
         * in AppModule still applies to it.
         */
        private const val URL_SESSION = "https://api.tvprovider.example/v2/w/session"
    }

    /**
     * The profile of a user. The URL takes the user id for its one "%s", if it has one; the
     * new-user URLs have none and are called with null.
     */
    fun getUser(url: String, userId: String?): Single<ProfileWrapper> = rxSingle {
        // String.format ignores a surplus argument, so a URL without a placeholder gets no trace
        // of the null id.
        profile(Request.Builder().get().url(String.format(url, userId)).build())
    }

    fun login(url: String, username: String, password: String): Single<ProfileWrapper> = rxSingle {
        // Sent form-encoded, not as JSON like the signed requests below.
        profile(post(url, FormBody.Builder().add("user_name", username).add("password", password).build()))
    }

    fun loginWithFacebook(url: String, facebookToken: String): Single<ProfileWrapper> = rxSingle {
        profile(post(url, FormBody.Builder().add("access_token", facebookToken).build()))
    }

    fun createGuestUser(url: String, gender: String, birthYear: String, language: String): Single<ProfileWrapper> = rxSingle {
        profile(post(url, FormBody.Builder()
                .add("sex", gender)
                .add("birthyear", birthYear)
                .add("user_language", language)
                .build()))
    }

    /**
     * A new session id for the user; a reply with success false fails with ApiException.
     */
    fun getSession(userId: String): Single<String> = rxSingle {
        // One timestamp feeds both apiKey and the request's timestamp field, so the key always
        // matches the time sent with it.
        val ts = Timestamp.serverTime()
        val reply = json(post(URL_SESSION, gson.jsonBody(SessionRequest(apiKey(ts), ts, userId))))
        // A reply with no "success" field throws NullPointerException here, and that also ends the
        // Single with an error.
        if (!reply.get("success").asBoolean) {
            throw ApiException()
        }
        // The reply is expected to look like {"data": {"session": "..."}}.
        reply.getAsJsonObject("data").get("session").asString
    }

    /**
     * The real-time socket token of the user, from {"token": ...}. The URL takes the user id.
     */
    fun getToken(url: String, userId: String, session: String): Single<String> = rxSingle {
        // The session header carries an id such as the one getSession returns.
        json(Request.Builder().get().url(String.format(url, userId)).header(SESSION_HEADER, session).build())
                .get("token").asString
    }

    fun resetPassword(url: String, email: String): Single<Boolean> = rxSingle {
        val ts = Timestamp.serverTime()
        // Here success false is emitted as the value false, not as an error.
        auth(post(url, gson.jsonBody(ResetPasswordRequest(apiKey(ts), ts, email)))).isSuccess
    }

    /**
     * True when the server refuses the email (success false), i.e. it is taken.
     */
    fun checkEmailTaken(url: String, email: String): Single<Boolean> = rxSingle {
        val ts = Timestamp.serverTime()
        // A reply with success true emits false (the email is free). An HTTP error still ends with
        // an error, not with true.
        !auth(post(url, gson.jsonBody(ValidateEmailRequest(apiKey(ts), ts, email)))).isSuccess
    }

    fun register(url: String, registrationFields: RegistrationFields): Single<AuthResponse> = rxSingle {
        val ts = Timestamp.serverTime()
        // The whole AuthResponse is emitted, so the caller has to check its success flag.
        auth(post(url, gson.jsonBody(RegisterRequest(apiKey(ts), ts, registrationFields))))
    }

    fun updateProfile(url: String, updateProfileFields: UpdateProfileFields): Single<AuthResponse> = rxSingle {
        val ts = Timestamp.serverTime()
        auth(post(url, gson.jsonBody(UpdateProfileRequest(apiKey(ts), ts, updateProfileFields))))
    }

    private fun post(url: String, body: RequestBody) = Request.Builder().post(body).url(url).build()

    /**
     * string() reads the whole body and closes it, which finishes the ResponseBody that fetch
     * hands over.
     */
    private suspend fun profile(request: Request): ProfileWrapper =
            gson.fromJson(client.fetch(request).string(), ProfileWrapper::class.java)

    private suspend fun auth(request: Request): AuthResponse =
            gson.fromJson(client.fetch(request).string(), AuthResponse::class.java)

    private suspend fun json(request: Request): JsonObject =
            gson.fromJson(client.fetch(request).string(), JsonObject::class.java)
}
