/*
 * Loads, caches and publishes the signed-in user and keeps a per-user session id. At startup,
 * setup builds a deferred chain that picks a profile URL from the stored user id and type, falls
 * back to a time-limited cached profile when the server fails, and pushes the resulting Account
 * into a BehaviorSubject. Nothing runs until getAccountSubject or getAccount finds the subject
 * empty and calls loadUser. Guest creation, login, Facebook login and logout write the stored id,
 * type and profile themselves, publish a new Account and drop the cached session so the next
 * `session` read fetches one for the new user.
 */
package com.cylatra.mobile.services

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.cylatra.mobile.api.AuthApi
import com.cylatra.mobile.api.models.ProfileWrapper
import com.cylatra.mobile.api.models.auth.AuthResponse
import com.cylatra.mobile.models.Account
import com.cylatra.mobile.models.auth.RegistrationFields
import com.cylatra.mobile.models.auth.UpdateProfileFields
import com.cylatra.mobile.models.config.UrlConfig
import com.cylatra.mobile.models.user.Profile
import com.cylatra.mobile.models.user.RecordingSettings
import com.cylatra.mobile.services.telemetry.LoggingService
import com.cylatra.mobile.util.Timestamp
import com.cylatra.mobile.util.findSupportedLanguage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import net.zenvevik.core.util.Logger

// Account types: TYPE_NEW = public, TYPE_GUEST = guest (onboarded), TYPE_REGISTERED = registered
@Singleton
class UserService(
    private val authApi: AuthApi,
    private val configService: ConfigService,
    private val localStorage: LocalStorage,
    private val analyticsDataCollector: AnalyticsDataCollector,
    private val loggingService: LoggingService,
    private val retryHandler: RetryHandler,
    private val gson: Gson
) {

    /**
     * Holds the latest Account and replays it to each new subscriber, so late callers get the
     * current user without another request.
     */
    private val accountSubject = BehaviorSubject.create<Account>()
    /**
     * Makes loadUser subscribe to the startup chain at most once per instance, even if many
     * callers ask before the first Account arrives.
     */
    private var userRequested: Boolean = false

    /**
     * Cold chain built by setup; it does no work until loadUser subscribes to it.
     */
    private var loadUserObservable: Completable? = null
    /**
     * Shared session request for the current account; set to null whenever the account changes so
     * the `session` getter builds a fresh one.
     */
    private var sessionSingle: Single<String>? = null

    companion object {
        private const val KEY_USER_ID = "KEY_USER_ID"
        private const val KEY_USER_TYPE = "KEY_USER_TYPE"

        private const val KEY_USER_DATA_GUEST = "KEY_USER_DATA_GUEST"
        private const val KEY_USER_DATA_REGISTERED = "KEY_USER_DATA_REGISTERED"
        private const val KEY_USER_DATA_GUEST_CACHED_AT = "KEY_USER_DATA_GUEST_CACHED_AT"
        private const val KEY_USER_DATA_REGISTERED_CACHED_AT = "KEY_USER_DATA_REGISTERED_CACHED_AT"
        private const val KEY_GUEST_USER_CREATED_AT = "KEY_GUEST_USER_CREATED_AT"
    }

    /**
     * Only builds the chains; no storage or network request happens for the user until someone
     * asks for the account.
     */
    init {
        setup()
    }

    private fun setup() {
        // Read once here, so later changes to storage only take effect after setup runs again
        // through reloadUser.
        val lastUsedUserId = localStorage.getString(KEY_USER_ID, null)
        // -1 means no type was stored; the when below maps it to TYPE_REGISTERED. The variable is
        // captured by the lambdas below and rewritten in flatMap, so the error and success steps
        // see the chosen type.
        var accountType = localStorage.getInt(KEY_USER_TYPE, -1)
        loadUserObservable = configService.urlConfig
            .observeOn(Schedulers.io())
            .flatMap { urlConfig ->
                val url: String = when {
                    // No stored id means nobody has used the app yet, so the public user is loaded
                    // from a language-specific URL.
                    lastUsedUserId == null -> {
                        // first user - public user
                        accountType = Account.TYPE_NEW
                        urlConfig.getNewUserUrl(findSupportedLanguage())
                    }
                    // A stored id with a missing or registered type is loaded as a registered
                    // user, e.g. id "u1" with type -1 ends as TYPE_REGISTERED from
                    // registeredUserUrl.
                    accountType == -1 || accountType == Account.TYPE_REGISTERED -> {
                        // fallback to "default", registered user
                        accountType = Account.TYPE_REGISTERED
                        urlConfig.registeredUserUrl
                    }
                    accountType == Account.TYPE_GUEST -> {
                        // onboarding user
                        urlConfig.guestUserUrl
                    }
                    else -> throw IllegalStateException("Invalid state")
                }

                Logger.d("Trying to retrieve user data for userId=$lastUsedUserId from server: $url")
                // For a public user lastUsedUserId is null, so the request carries no id.
                authApi.getUser(url, lastUsedUserId)
            }.doOnSuccess { profileWrapper ->
                if (profileWrapper.profile != null && profileWrapper.profile.isAuthenticated) {
                    Logger.d("Retrieved user data from server")
                    // Only guest and registered profiles are written back, refreshing the copy
                    // used when the server later fails.
                    if (accountType != Account.TYPE_NEW) {
                        // don't cache public user
                        cacheUserData(accountType, profileWrapper)
                    }
                } else {
                    // Throwing inside doOnSuccess turns the success into an error, so an
                    // unauthenticated profile also takes the cached-data path below.
                    throw IllegalStateException("Invalid user profile")
                }
            }.onErrorResumeNext { error ->
                // loading user data failed
                Logger.e("Unable to retrieve user data from server: $error")

                // The error code and analytics label both split on timeout versus other failure
                // and on account type; e.g. a SocketTimeoutException for a guest gives
                // "getUserOnboarded_timeout" and "Get User Onboarding (Timeout)".
                val isTimeout = error is SocketTimeoutException
                val errorCode = when {
                    isTimeout && accountType == Account.TYPE_NEW -> "getUserPublic_timeout"
                    isTimeout && accountType == Account.TYPE_GUEST -> "getUserOnboarded_timeout"
                    isTimeout -> "getUserRegistered_timeout"
                    accountType == Account.TYPE_NEW -> "getUserPublic_failure"
                    accountType == Account.TYPE_GUEST -> "getUserOnboarded_failure"
                    else -> "getUserRegistered_failure"
                }
                loggingService.logError("LoginError", errorCode, error.message)
                val googleEventName = when {
                    isTimeout && accountType == Account.TYPE_NEW -> "Get User Public (Timeout)"
                    isTimeout && accountType == Account.TYPE_GUEST -> "Get User Onboarding (Timeout)"
                    isTimeout -> "Get User Default (Timeout)"
                    accountType == Account.TYPE_NEW -> "Get User Public (Failure)"
                    accountType == Account.TYPE_GUEST -> "Get User Onboarding (Failure)"
                    else -> "Get User Default (Failure)"
                }
                analyticsDataCollector.setEvent("Startup", "Startup Error Login", googleEventName)

                // try load cached user data
                Logger.d("Trying to use cached user data")
                // The cache duration comes from config in days; getCachedUserData throws when data
                // is missing or too old, and that error continues to doOnError and retryWhen.
                configService.cacheConfig.flatMap { config ->
                    val userDataCacheSeconds =
                        TimeUnit.DAYS.toSeconds(config.userDataCacheDurationDays)
                    Single.just(getCachedUserData(accountType, userDataCacheSeconds))
                }
            }.doOnError { error ->
                Logger.e("Unable to retrieve user data: $error")
                // Reached only when both the server request and the cache fallback have failed.
                loggingService.logError("LoginError", "login_fatal_error", error.message)
            }.retryWhen(retryHandler.publisherHandler("main"))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { profileWrapper ->
                Logger.d("Using accountType=$accountType and profile=$profileWrapper")
                // accountType is the value chosen in the flatMap above, so a missing or -1 stored
                // type ends up as Account.TYPE_NEW or Account.TYPE_REGISTERED.
                val account = Account(accountType, profileWrapper)
                // Publishing happens on the main thread, so subscribers of the subject receive the
                // account there.
                loggingService.setAccount(account)
                accountSubject.onNext(account)
            }.toObservable()
            .ignoreElements()

        // Rebuilt together with the load chain so reloadUser also yields a session tied to the
        // newly loaded account.
        sessionSingle = setupSession()
    }

    /**
     * Stores the id and type first so the next startup picks the same URL branch, then the profile
     * for the cache fallback.
     */
    private fun cacheUserData(accountType: Int, profileWrapper: ProfileWrapper) {
        localStorage.setString(KEY_USER_ID, profileWrapper.profile.user.id)
        localStorage.setInt(KEY_USER_TYPE, accountType)

        val userDataKey: String? = when (accountType) {
            Account.TYPE_GUEST -> KEY_USER_DATA_GUEST
            Account.TYPE_REGISTERED -> KEY_USER_DATA_REGISTERED
            else -> null
        }

        val userDataCachedAtKey: String? = when (accountType) {
            Account.TYPE_GUEST -> KEY_USER_DATA_GUEST_CACHED_AT
            Account.TYPE_REGISTERED -> KEY_USER_DATA_REGISTERED_CACHED_AT
            else -> null
        }

        // Only TYPE_GUEST and TYPE_REGISTERED have storage keys, so a public user's profile is
        // never written.
        if (userDataKey != null && userDataCachedAtKey != null) {
            // The JSON and its timestamp are written as a pair under type-specific keys;
            // getCachedUserData needs both.
            val serializedUserData = gson.toJson(profileWrapper)
            localStorage.setString(userDataKey, serializedUserData)
            localStorage.setLong(userDataCachedAtKey, Timestamp.serverTime())
        }

        // Reads back what was just written and logs it to show the stored values.
        Logger.d("Cached the following user data: userId=${localStorage.getString(
            KEY_USER_ID,
            null
        )} " +
                "accountType=${localStorage.getInt(KEY_USER_TYPE, -1)} " +
                "userDataCachedAt=${localStorage.getLong(userDataCachedAtKey, -1)} " +
                "userData=${localStorage.getString(userDataKey, null)}")
    }

    /**
     * Returns the stored profile for a guest or registered type, or throws so the caller's error
     * handling runs.
     */
    private fun getCachedUserData(
        accountType: Int,
        cacheDurationSeconds: Long
    ): ProfileWrapper {
        // load cached user data
        val userDataKey = when (accountType) {
            Account.TYPE_GUEST -> KEY_USER_DATA_GUEST
            Account.TYPE_REGISTERED -> KEY_USER_DATA_REGISTERED
            else -> ""
        }

        // No stored profile for this type throws instead of returning an empty account.
        val serializedUserData = localStorage.getString(userDataKey, null)
            ?: throw IllegalStateException("No cached user data found")

        val userDataCachedAtKey = when (accountType) {
            Account.TYPE_GUEST -> KEY_USER_DATA_GUEST_CACHED_AT
            Account.TYPE_REGISTERED -> KEY_USER_DATA_REGISTERED_CACHED_AT
            else -> null
        }

        // A missing timestamp reads as 0, so the age becomes the whole current serverTime value.
        val userDataCachedAt: Long = localStorage.getLong(userDataCachedAtKey, 0)
        // Age is compared against the duration in seconds; with 7 days the limit is 604800, so an
        // age of 604801 throws while exactly 604800 still passes.
        if ((Timestamp.serverTime() - userDataCachedAt) - cacheDurationSeconds > 0) {
            // cache expired
            throw IllegalStateException("Cached user data expired")
        }

        // Deserializes the same ProfileWrapper shape that cacheUserData and the login methods
        // serialize.
        return gson.fromJson(serializedUserData, ProfileWrapper::class.java)
    }

    /**
     * Waits for the first account, then asks the server for a session with that user's id; cache()
     * makes all subscribers share one request and replay its result.
     */
    private fun setupSession(): Single<String> {
        return getAccount()
            .observeOn(Schedulers.io())
            .flatMap { account: Account ->
                authApi.getSession(account.profileWrapper.profile.user.id)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .cache()
    }

    /**
     * Rereads the stored id and type and rebuilds both chains; the returned Completable only loads
     * once the caller subscribes to it.
     */
    fun reloadUser(): Completable {
        setup()
        return loadUserObservable!!
    }

    /**
     * Creates an onboarded guest, stores it as the current user and publishes it; on any failure
     * it falls back to publishing a user fetched from the public URL.
     */
    fun createGuestUser(birthYear: String, gender: String, language: String): Single<Profile> {
        return configService.urlConfig.observeOn(Schedulers.io())
            .flatMap {
                authApi.createGuestUser(
                    it.createGuestUserUrl,
                    gender,
                    birthYear,
                    language
                )
            }
            .doOnSuccess { profileWrapper ->
                if (profileWrapper.profile != null && profileWrapper.profile.isAuthenticated) {
                    // Also writes the guest profile and two timestamps, so the guest can be
                    // restored from the cache if the next startup request fails.
                    localStorage.setString(KEY_USER_ID, profileWrapper.profile.user.id)
                    // TYPE_GUEST makes the next startup load this user from guestUserUrl.
                    localStorage.setInt(KEY_USER_TYPE, Account.TYPE_GUEST)

                    val serializedUserData = gson.toJson(profileWrapper)
                    localStorage.setString(KEY_USER_DATA_GUEST, serializedUserData)
                    localStorage.setLong(KEY_USER_DATA_GUEST_CACHED_AT, Timestamp.serverTime())
                    localStorage.setLong(KEY_GUEST_USER_CREATED_AT, Timestamp.serverTime())
                    // Clears the session so the next `session` read requests one for the new guest
                    // id.
                    sessionSingle = null

                    val account = Account(Account.TYPE_GUEST, profileWrapper)
                    loggingService.setAccount(account)
                    accountSubject.onNext(account)
                } else {
                    // Sends an unauthenticated profile through the same error logging and fallback
                    // as a network error.
                    throw IllegalStateException("Invalid user profile")
                }
            }.doOnError { error ->
                if (error is SocketTimeoutException) {
                    loggingService.logError(
                        "LoginError",
                        "createOnboarded_timeout",
                        error.message
                    )
                    analyticsDataCollector.setEvent(
                        "Startup",
                        "Startup Error Login",
                        "Onboarding Create (Timeout)"
                    )
                } else {
                    loggingService.logError(
                        "LoginError",
                        "createOnboarded_failure",
                        error.message
                    )
                    analyticsDataCollector.setEvent(
                        "Startup",
                        "Startup Error Login",
                        "Onboarding Create (Failure)"
                    )
                }
            }
            .onErrorResumeNext {
                // Fallback fetches the public user without an id and publishes it as TYPE_GUEST;
                // nothing is written to storage, so the next startup still uses the previously
                // stored id and type.
                configService.urlConfig.subscribeOn(Schedulers.io())
                    .flatMap {
                        authApi.getUser(it.getNewUserUrl(findSupportedLanguage()), null)
                    }.doOnSuccess { profileWrapper ->
                        sessionSingle = null
                        val account = Account(Account.TYPE_GUEST, profileWrapper)
                        loggingService.setAccount(account)
                        accountSubject.onNext(account)
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.profile }
    }

    /**
     * Logs in with username and password; an authenticated result becomes the stored and published
     * registered account.
     */
    fun login(username: String, password: String): Single<Profile> {
        return configService.urlConfig.observeOn(Schedulers.io())
            .flatMap {
                authApi.login(it.loginUrl, username, password)
            }
            .flatMap { profileWrapper ->
                if (profileWrapper.profile != null && profileWrapper.profile.isAuthenticated && profileWrapper.profile.channelLists.isEmpty()) {
                    // reload the registered user when login returned no channel lists
                    FirebaseCrashlytics.getInstance().log("Empty channel list after logging in")
                    return@flatMap configService.urlConfig.flatMap {
                        authApi.getUser(it.registeredUserUrl, profileWrapper.profile.user.id)
                    }
                } else {
                    return@flatMap Single.just(profileWrapper)
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { profileWrapper ->
                if (profileWrapper.profile != null && profileWrapper.profile.isAuthenticated) {
                    localStorage.setString(KEY_USER_ID, profileWrapper.profile.user.id)
                    localStorage.setInt(KEY_USER_TYPE, Account.TYPE_REGISTERED)

                    val serializedUserData = gson.toJson(profileWrapper)
                    localStorage.setString(KEY_USER_DATA_REGISTERED, serializedUserData)
                    localStorage.setLong(
                        KEY_USER_DATA_REGISTERED_CACHED_AT,
                        Timestamp.serverTime()
                    )

                    sessionSingle = null

                    val account = Account(Account.TYPE_REGISTERED, profileWrapper)
                    loggingService.setAccount(account)
                    accountSubject.onNext(account)
                }
            }.map { it.profile }
    }

    /**
     * Same storage and publishing as login, without the empty channel list reload.
     */
    fun loginWithFacebook(facebookToken: String): Single<Profile> {
        return configService.urlConfig.observeOn(Schedulers.io())
            .flatMap {
                authApi.loginWithFacebook(it.facebookLoginUrl, facebookToken)
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { profileWrapper ->
                if (profileWrapper.profile != null && profileWrapper.profile.isAuthenticated) {
                    // Marking the type TYPE_REGISTERED makes the next startup load this user from
                    // registeredUserUrl.
                    localStorage.setString(KEY_USER_ID, profileWrapper.profile.user.id)
                    localStorage.setInt(KEY_USER_TYPE, Account.TYPE_REGISTERED)

                    val serializedUserData = gson.toJson(profileWrapper)
                    localStorage.setString(KEY_USER_DATA_REGISTERED, serializedUserData)
                    localStorage.setLong(
                        KEY_USER_DATA_REGISTERED_CACHED_AT,
                        Timestamp.serverTime()
                    )

                    sessionSingle = null

                    val account = Account(Account.TYPE_REGISTERED, profileWrapper)
                    loggingService.setAccount(account)
                    accountSubject.onNext(account)
                }
            }
            .map { it.profile }
    }

    /**
     * This and the next three calls only look up their URL in config, run the request on the io
     * scheduler and deliver on the main thread; they store and publish nothing.
     */
    fun resetPassword(email: String): Single<Boolean> {
        return configService.urlConfig
            .observeOn(Schedulers.io())
            .flatMap {
                authApi.resetPassword(it.resetPasswordUrl, email)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun checkEmailTaken(email: String): Single<Boolean> {
        return configService.urlConfig
            .observeOn(Schedulers.io())
            .flatMap {
                authApi.checkEmailTaken(it.emailValidationUrl, email)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun register(registrationFields: RegistrationFields): Single<AuthResponse> {
        return configService.urlConfig
            .observeOn(Schedulers.io())
            .flatMap {
                authApi.register(it.registerUrl, registrationFields)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateProfile(updateProfileFields: UpdateProfileFields): Single<AuthResponse> {
        return configService.urlConfig
            .observeOn(Schedulers.io())
            .flatMap {
                authApi.updateProfile(it.updateProfileUrl, updateProfileFields)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Removes only the id and type; cached profile data stays, but the next startup takes the
     * no-id branch and loads the public user.
     */
    fun logout() {
        localStorage.remove(KEY_USER_ID)
        localStorage.remove(KEY_USER_TYPE)
        sessionSingle = null

        // The request is fire-and-forget: on success a TYPE_NEW account replaces the current one,
        // and on failure the error is only logged and the old account stays in the subject.
        configService.urlConfig.subscribeOn(Schedulers.io())
            .flatMap { urlConfig: UrlConfig ->
                val url = urlConfig.getNewUserUrl(findSupportedLanguage())
                authApi.getUser(url, null)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ profileWrapper ->
                val account = Account(Account.TYPE_NEW, profileWrapper)
                loggingService.setAccount(account)
                accountSubject.onNext(account)
            }, { error ->
                Logger.e(error)
            })
    }

    /**
     * Emits only the first account, which starts the startup load if none is present yet.
     */
    fun getAccount(): Single<Account> {
        return getAccountSubject().take(1).singleOrError()
    }

    fun getAccountSubject(): Observable<Account> {
        // The first caller that finds no account starts the load; loadUser ignores later calls.
        if (!accountSubject.hasValue()) {
            loadUser()
        }
        // Mapping hides the subject, so callers can observe accounts but cannot push new ones.
        return accountSubject.map { it }
    }

    /**
     * True only when an account is present and its profile is authenticated; a published profile
     * without authentication gives false.
     */
    val isUserLoaded: Boolean
        get() = accountSubject.hasValue() && accountSubject.value?.profileWrapper?.profile?.isAuthenticated == true

    val lastUsedUserId: String?
        get() = localStorage.getString(KEY_USER_ID, null)

    /**
     * Unlike getAccount this never starts loading; it waits until some other call puts an account
     * into the subject.
     */
    val recordingSettings: Single<RecordingSettings>
        get() = accountSubject.map { it.profileWrapper.recordingSettings }
            .take(1)
            .singleOrError()

    /**
     * Builds the session request lazily after any account change cleared it, then reuses the
     * cached one.
     */
    val session: Single<String>
        get() {
            if (sessionSingle == null) {
                sessionSingle = setupSession()
            }
            return sessionSingle!!
        }

    /**
     * Subscribes to the chain that existed when first called; the flag stays set, so later calls,
     * including those after reloadUser, do not subscribe again.
     */
    private fun loadUser() {
        if (userRequested) {
            return
        }

        userRequested = true
        loadUserObservable?.subscribe()
    }

}
