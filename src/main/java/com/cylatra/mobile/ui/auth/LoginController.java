/*
 * Login screen shown inside AuthActivity's router, offering email login, Facebook login,
 * registration and password reset. Email login validates the fields and calls LoginViewModel;
 * Facebook login starts FacebookLoginActivity and passes the returned token to the view model.
 * Results come back through the Delegate callbacks, which either open the main screen, open a
 * purchase flow when a subscription was passed in, or show an error dialog. The subscription and
 * prefilled email travel in the args Bundle so they survive controller recreation.
 */
package com.cylatra.mobile.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import com.facebook.internal.CallbackManagerImpl;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerLoginBinding;
import com.cylatra.mobile.models.iab.Subscription;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.base.BaseController;
import com.cylatra.mobile.ui.iab.PurchaseActivity;
import com.cylatra.mobile.ui.util.ImeUtils;
import com.cylatra.mobile.util.BundleBuilder;

import javax.inject.Inject;

import net.zenvevik.core.android.Notifier;

public class LoginController extends BaseController<ControllerLoginBinding, LoginViewModel>
        implements LoginViewModel.Delegate {

    @Override protected int onSelectLayout() { return R.layout.controller_login; }

    /**
     * Matched in onActivityResult to pick out the FacebookLoginActivity result.
     */
    private static final int REQUEST_CODE_FACEBOOK_LOGIN = 0;
    private static final String ARG_SUBSCRIPTION = "subscription";
    private static final String ARG_EMAIL = "email";

    /**
     * Used for the screen name sent when the view is created.
     */
    @Inject private AnalyticsDataCollector analyticsCollector;

    /**
     * Null means a plain login; non-null means a successful login should continue into buying this
     * subscription.
     */
    private final Subscription subscription;
    private final String emailArg;

    public LoginController() {
        super();
        subscription = null;
        emailArg = null;
    }

    /**
     * Both values are also put in the args Bundle, so the Bundle constructor can rebuild the same
     * state later.
     */
    public LoginController(Subscription subscription, String email) {
        super(new BundleBuilder(new Bundle())
                .putParcelable(ARG_SUBSCRIPTION, subscription)
                .putString(ARG_EMAIL, email)
                .build());
        this.subscription = subscription;
        this.emailArg = email;
    }

    /**
     * Conductor recreates controllers through the Bundle constructor, reading back the values the
     * two-argument constructor stored.
     */
    public LoginController(Bundle args) {
        super(args);
        subscription = args.getParcelable(ARG_SUBSCRIPTION);
        emailArg = args.getString(ARG_EMAIL);
    }

    @Override protected void onCreate() {
        super.onCreate();
        // Registers the Facebook SDK's login request code so activity results carrying it are
        // routed to this controller as well.
        registerForActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    @Override protected void onViewCreated(View view) {
        super.onViewCreated(view);
        analyticsCollector.setScreen("Login");
        // A null email leaves the field empty.
        binding.fieldEmail.setText(emailArg);
        viewModel.setDelegate(this);
        binding.toolbar.setNavigationOnClickListener(v -> safePopCurrentController());
        // Returning false lets the keyboard continue its default handling after the login attempt.
        binding.fieldPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onLoginClicked(null);
                binding.fieldPassword.setCursorVisible(false);   // hacks the Done button
            }
            return false;
        });
    }

    @Override protected void onDestroyView(View view) {
        ImeUtils.hideKeyboard(getActivity());
        // The delegate is cleared with the view, so results arriving later are dropped by the view
        // model instead of touching a destroyed binding.
        viewModel.setDelegate(null);
        super.onDestroyView(view);
    }

    @Override public void onLoginComplete(boolean success) {
        if (success) {
            if (subscription == null) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // Clearing the task makes the main screen the new root, so back cannot return to
                // the auth screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // The purchase screen is started on top, leaving the auth screens beneath it.
                Intent intent = new Intent(getActivity(), PurchaseActivity.class);
                intent.putExtra("PRODUCT_ID", subscription.getProductId());
                startActivity(intent);
            }
        } else {
            // A completed call with an unauthenticated profile means the credentials were
            // rejected, unlike onLoginError, which covers failed requests.
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error)
                    .setMessage(R.string.login_error_invalid)
                    .setNeutralButton(R.string.close, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override public void onLoginError(Throwable e) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.error)
                .setMessage(R.string.login_error_unknown)
                .setPositiveButton(R.string.retry, (dialog, which) -> onLoginClicked(null))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void onLoginClicked(View view) {
        // The single & validates both fields so each shows its error, then logs in only if both
        // pass.
        if (binding.fieldEmail.validate() & binding.fieldPassword.validate()) {
            ImeUtils.hideKeyboard(getActivity());
            viewModel.login(binding.fieldEmail.getValue(), binding.fieldPassword.getValue());
        }
    }

    public void onRegisterClicked(View view) {
        pushController(new RegisterController());
    }

    public void onResetPasswordClicked(View view) {
        pushController(new PasswordResetController());
    }

    public void onFacebookLoginClicked(View view) {
        Intent intent = new Intent(getActivity(), FacebookLoginActivity.class);
        startActivityForResult(intent, REQUEST_CODE_FACEBOOK_LOGIN);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_FACEBOOK_LOGIN) {
            // A canceled login is ignored without a message; a success without data is ignored
            // too.
            if (resultCode == FacebookLoginActivity.LOGIN_RESULT_SUCCESS) {
                if (data != null) {
                    String token = data.getStringExtra(FacebookLoginActivity.KEY_FACEBOOK_TOKEN);
                    viewModel.loginWithFacebook(token);
                }
            } else if (resultCode == FacebookLoginActivity.LOGIN_RESULT_ERROR && getActivity() != null) {
                Notifier.toast(getActivity(), "Facebook login error");
            }
        }
    }
}
