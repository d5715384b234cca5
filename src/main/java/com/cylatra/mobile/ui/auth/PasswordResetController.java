/*
 * Password reset screen that validates an email and asks PasswordResetViewModel to send a reset,
 * with results coming back through the Delegate callbacks. The view model also decides whether a
 * new reset is allowed yet; when not, a dialog shows the email and the minimum wait in seconds
 * instead of sending. A success dialog names the email and then clears the field; a failure or
 * error shows a dialog offering a retry.
 */
package com.cylatra.mobile.ui.auth;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerPasswordResetBinding;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.ui.base.BaseController;
import com.cylatra.mobile.ui.util.ImeUtils;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class PasswordResetController extends BaseController<ControllerPasswordResetBinding, PasswordResetViewModel>
        implements PasswordResetViewModel.Delegate {

    @Override protected int onSelectLayout() { return R.layout.controller_password_reset; }

    @Inject private AnalyticsDataCollector analyticsCollector;

    @Override protected void onViewCreated(View view) {
        super.onViewCreated(view);
        analyticsCollector.setScreen("PasswordRecovery");
        viewModel.setDelegate(this);
        binding.toolbar.setNavigationOnClickListener(v -> safePopCurrentController());
        // Pressing Done on the keyboard submits the form; returning false keeps the default
        // keyboard handling.
        binding.fieldEmail.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onResetPasswordClicked(null);
                binding.fieldEmail.setCursorVisible(false);     // hacks the Done button
            }
            return false;
        });
    }

    @Override protected void onDestroyView(View view) {
        ImeUtils.hideKeyboard(getActivity());
        // Clearing the delegate means a reset finishing after the view is gone does not reach this
        // controller.
        viewModel.setDelegate(null);
        super.onDestroyView(view);
    }

    @Override public void onResetPasswordComplete(boolean success) {
        if (success) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.reset_password_success_title)
                    .setMessage(getActivity().getString(R.string.reset_password_success_message, binding.fieldEmail.getValue()))
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
            binding.fieldEmail.setText("");
        } else {
            // An unsuccessful response reuses the error dialog, passing null because no exception
            // exists.
            onResetPasswordError(null);
        }
    }

    @Override public void onResetPasswordError(Throwable e) {
        Logger.e(e);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.error)
                .setMessage(R.string.reset_password_error_unknown)
                .setPositiveButton(R.string.retry, (dialog, which) -> onResetPasswordClicked(null))
                .setNegativeButton(R.string.close, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void onResetPasswordClicked(View view) {
        if (!binding.fieldEmail.validate()) return;

        // When a reset was sent too recently, no request is made and the dialog states the
        // required wait instead.
        if (viewModel.canResetPassword()) {
            viewModel.resetPassword(binding.fieldEmail.getValue());
        } else {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error)
                    .setMessage(getActivity().getString(R.string.reset_password_error_already_sent,
                            binding.fieldEmail.getValue(),
                            viewModel.getMinTimeIntervalSeconds()))
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }
}
