/*
 * Shown after registration, this screen lets the user go on to login or resend the confirmation
 * email. The resend goes through PasswordResetViewModel.resetPassword, and results return through
 * the Delegate callbacks implemented here. The view model's throttle check runs before every
 * resend, including the retry offered by the error dialog. The subscription and email are kept in
 * the arguments bundle so the screen can be rebuilt with the same values.
 */
package com.cylatra.mobile.ui.auth;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Bindable;

import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerPostRegisterBinding;
import com.cylatra.mobile.models.iab.Subscription;
import com.cylatra.mobile.ui.base.BaseController;
import com.cylatra.mobile.util.BundleBuilder;

import net.zenvevik.core.util.Logger;

public class PostRegisterController extends BaseController<ControllerPostRegisterBinding, PasswordResetViewModel>
        implements PasswordResetViewModel.Delegate {

    private static final String ARG_SUBSCRIPTION = "subscription";
    private static final String ARG_EMAIL = "email";

    private final Subscription subscription;
    private final String email;

    /**
     * Writes subscription and email into the args bundle so the Bundle constructor can rebuild the
     * same fields when the controller is recreated.
     */
    public PostRegisterController(Subscription subscription, String email) {
        super(new BundleBuilder(new Bundle())
                .putParcelable(ARG_SUBSCRIPTION, subscription)
                .putString(ARG_EMAIL, email)
                .build());
        this.subscription = subscription;
        this.email = email;
    }

    public PostRegisterController(Bundle args) {
        super(args);
        this.subscription = args.getParcelable(ARG_SUBSCRIPTION);
        this.email = args.getString(ARG_EMAIL);
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_post_register;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        binding.toolbar.setNavigationOnClickListener(v -> safePopCurrentController());
        // Registered while the view exists and cleared in onDestroyView, so results that arrive
        // without a view are not delivered here.
        viewModel.setDelegate(this);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        viewModel.setDelegate(null);
        super.onDestroyView(view);
    }

    @Override
    public void onResetPasswordComplete(boolean success) {
        if (success) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.reset_password_success_title)
                    .setMessage(getActivity().getString(R.string.reset_password_success_message, email))
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            // A false result takes the same error path as an exception, but with a null throwable.
            onResetPasswordError(null);
        }
    }

    @Override
    public void onResetPasswordError(Throwable e) {
        Logger.e(e);
        // Retry goes back through the throttled resend handler. Within the interval it shows the
        // already-sent dialog instead of sending a new request.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.error)
                .setMessage(R.string.reset_password_error_unknown)
                .setPositiveButton(R.string.retry, (dialog, which) -> onResendConfirmationEmailClicked(null))
                .setNegativeButton(R.string.close, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void onLoginClicked(View view) {
        // Replaces this screen rather than pushing, so going back from login does not return here.
        // The subscription and email carry over.
        replaceTopController(new LoginController(subscription, email));
    }

    public void onResendConfirmationEmailClicked(View view) {
        // After a success at time T, resends are refused until more than 120 s later. The refusal
        // dialog quotes the email and getMinTimeIntervalSeconds, which is 120.
        if (viewModel.canResetPassword()) {
            viewModel.resetPassword(email);
        } else {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error)
                    .setMessage(getActivity().getString(R.string.reset_password_error_already_sent, email, viewModel.getMinTimeIntervalSeconds()))
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Exposed for data binding in the layout.
     */
    @Bindable
    public String getEmail() {
        return email;
    }
}
