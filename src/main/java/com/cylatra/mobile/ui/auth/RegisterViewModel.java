/*
 * Backs the registration screen. It loads the terms and privacy URLs for the supported language,
 * checks whether an email is already in use, submits registration for the current account and
 * performs Facebook login, all through the injected services. Results go to a single Delegate set
 * by the controller. register and loginWithFacebook set the working flag before their request and
 * clear it when a result or error arrives.
 */
package com.cylatra.mobile.ui.auth;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.models.Account;
import com.cylatra.mobile.models.auth.RegistrationFields;
import com.cylatra.mobile.services.ConfigService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.ui.base.StatefulViewModel;
import com.cylatra.mobile.util.LocaleKt;

import java.util.Calendar;
import java.util.Map;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class RegisterViewModel extends StatefulViewModel {

    /**
     * Codes used by the controller's gender rows. register sends "f" for GENDER_FEMALE and "m" for
     * any other value.
     */
    public static final int GENDER_FEMALE = 0;
    public static final int GENDER_MALE = 1;

    private final ConfigService configService;
    private final UserService userService;

    /**
     * The single listener for results. While it is null, every callback is skipped.
     */
    private Delegate delegate;

    /**
     * Placeholders used until the URL config arrives. getWebViewTitle compares clicked links
     * against whatever values are current.
     */
    private String termsAndConditionsUrl = "https://www.provider.example";
    private String privacyPolicyUrl = "https://www.provider.example";

    @Inject
    public RegisterViewModel(ConfigService configService, UserService userService) {
        this.configService = configService;
        this.userService = userService;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        // On success both URLs are replaced and termsText is notified so the bound terms text is
        // rebuilt with the new links. On failure the placeholders stay and the error is only
        // logged.
        configService.getUrlConfig()
                .subscribe(config -> {
                    termsAndConditionsUrl = config.getTermsAndConditionsUrl(LocaleKt.findSupportedLanguage());
                    privacyPolicyUrl = config.getPrivacyPolicyUrl(LocaleKt.findSupportedLanguage());
                    notifyPropertyChanged(BR.termsText);
                }, e -> Logger.e(e));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void checkEmailTaken(String email) {
        userService.checkEmailTaken(email)
                .subscribe(emailTaken -> {
                    // Only a taken email reaches the delegate. A free email or an error is silent
                    // apart from logging.
                    if (emailTaken && delegate != null) {
                        delegate.onEmailTaken();
                    }
                }, e -> Logger.e(e));
    }

    public void register(String email, String firstName, int gender, Calendar birthDate, String zipCode, String city) {
        setWorking(true);
        // The current account is fetched first so a guest id can be attached, then flatMap chains
        // into the register request. A failure in either step ends in the error callback.
        userService.getAccount()
                .flatMap(account -> {
                    RegistrationFields fields = new RegistrationFields();
                    fields.setEmail(email);
                    fields.setFirstName(firstName);
                    fields.setGender(gender == GENDER_FEMALE ? "f" : "m");
                    fields.setBirthDate(birthDate);
                    fields.setZipCode(zipCode);
                    fields.setLanguage(LocaleKt.findSupportedLanguage());

                    // For guest accounts, pass the guest user id along
                    if (account.getType() == Account.TYPE_GUEST) {
                        // Other account types send no guest id.
                        fields.setGuestUserId(account.getProfileWrapper().getProfile().getUser().getId());
                    }

                    return userService.register(fields);
                })
                .subscribe(authResponse -> {
                    setWorking(false);
                    if (delegate != null) {
                        if (authResponse.isSuccess()) {
                            delegate.onRegisterSuccessful(email);
                        } else {
                            // Each error key is forwarded separately, e.g. errors for "email" and
                            // "zip" give two calls. An empty map reaches the delegate not at all.
                            for (Map.Entry<String, Object> error : authResponse.getErrors().entrySet()) {
                                delegate.onRegisterFieldError(error.getKey());
                            }
                        }
                    }
                }, e -> {
                    Logger.e(e);
                    setWorking(false);
                    if (delegate != null) {
                        delegate.onRegisterError(e);
                    }
                });
    }

    public void loginWithFacebook(String token) {
        setWorking(true);
        userService.loginWithFacebook(token)
                .subscribe(profile -> {
                    setWorking(false);
                    if (delegate != null) {
                        // Only the profile's authenticated flag is forwarded.
                        delegate.onFacebookLoginComplete(profile.isAuthenticated());
                    }
                }, e -> {
                    Logger.e(e);
                    setWorking(false);
                    if (delegate != null) {
                        delegate.onFacebookLoginError(e);
                    }
                });
    }

    @Bindable
    public String getTermsText() {
        // The format arguments are the terms URL first, then the privacy URL.
        return getApplicationContext().getString(R.string.registration_terms_and_conditions, termsAndConditionsUrl, privacyPolicyUrl);
    }

    public String getWebViewTitle(String url) {
        // Uses exact string matches. Any other URL gets the application name as its title.
        if (url.equals(termsAndConditionsUrl)) {
            return getApplicationContext().getString(R.string.terms_and_conditions_title);
        } else if (url.equals(privacyPolicyUrl)) {
            return getApplicationContext().getString(R.string.privacy_policy_title);
        } else {
            return getApplicationContext().getString(R.string.application_name);
        }
    }

    interface Delegate {

        void onEmailTaken();

        void onRegisterSuccessful(String email);

        void onRegisterFieldError(String field);

        void onRegisterError(Throwable e);

        void onFacebookLoginComplete(boolean authenticated);

        void onFacebookLoginError(Throwable e);
    }
}
