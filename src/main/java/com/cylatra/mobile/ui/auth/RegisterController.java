/*
 * Drives the registration form. It collects email, first name, gender, birth date, zip code and
 * city, validates them and hands them to RegisterViewModel, which reports back through the
 * Delegate callbacks implemented here. Gender and birth date are picked in dialogs; if a dialog is
 * open when the view state is saved, it is reopened when the view is restored. Facebook sign-in
 * runs in a separate activity whose result token is passed to the view model. Success leads to the
 * post-register screen, the init screen or a purchase screen, depending on the path and on whether
 * a subscription was given.
 */
package com.cylatra.mobile.ui.auth;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.facebook.internal.CallbackManagerImpl;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerRegisterBinding;
import com.cylatra.mobile.models.iab.Subscription;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.ui.base.BaseController;
import com.cylatra.mobile.ui.iab.PurchaseActivity;
import com.cylatra.mobile.ui.init.InitActivity;
import com.cylatra.mobile.ui.util.ImeUtils;
import com.cylatra.mobile.ui.util.SimpleLinkMovementMethod;
import com.cylatra.mobile.util.BundleBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.inject.Inject;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import net.zenvevik.core.android.Notifier;

public class RegisterController extends BaseController<ControllerRegisterBinding, RegisterViewModel>
        implements
        DatePickerDialog.OnDateSetListener,
        DialogInterface.OnDismissListener,
        DialogInterface.OnCancelListener,
        RegisterViewModel.Delegate,
        SimpleLinkMovementMethod.OnLinkClickedListener {

    /**
     * Each row pairs a label string with the gender code sent to the view model. The dialog's
     * selected position is used as the row index, so dialog items and rows share one order.
     */
    private static final int[][] GENDER_ITEMS = {
            {R.string.field_gender_female, RegisterViewModel.GENDER_FEMALE},
            {R.string.field_gender_male, RegisterViewModel.GENDER_MALE}
    };

    private static final String ARG_SUBSCRIPTION = "subscription";
    private static final String KEY_GENDER_DIALOG = "genderDialog";
    private static final String KEY_BIRTH_DATE_DIALOG = "birthDateDialog";

    /**
     * Used both to start the login activity and to recognise its result in onActivityResult.
     */
    private static final int REQUEST_CODE_FACEBOOK_LOGIN = 0;

    /**
     * Formats the picked birth date for the field, e.g. 5 January 1990 becomes 05/01/1990. The
     * fixed locale gives the same text on every device.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    private final Subscription subscription;

    @Inject
    private AnalyticsDataCollector analyticsCollector;

    private AlertDialog genderDialog;
    private DatePickerDialog birthDateDialog;

    /**
     * Index into GENDER_ITEMS. It starts at 0, so the female row is preselected in the dialog and
     * is what register sends unless another row is picked.
     */
    private int genderDialogSelectedIndex = 0;
    /**
     * Stays null until a date is set in the birth date dialog, and is passed unchanged to
     * register.
     */
    private Calendar birthDateCalendar;

    /**
     * No subscription is stored on this path, and onFacebookLoginComplete treats that as the route
     * back to the init screen.
     */
    public RegisterController() {
        this.subscription = null;
    }

    public RegisterController(Subscription subscription) {
        super(new BundleBuilder(new Bundle())
                .putParcelable(ARG_SUBSCRIPTION, subscription)
                .build());
        this.subscription = subscription;
    }

    public RegisterController(Bundle args) {
        super(args);
        this.subscription = args.getParcelable(ARG_SUBSCRIPTION);
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_register;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registers for activity results under the Facebook SDK's login request code.
        registerForActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        analyticsCollector.setScreen("Registration");

        viewModel.setDelegate(this);

        binding.toolbar.setNavigationOnClickListener((v) -> safePopCurrentController());

        // Checks availability only when focus leaves a non-empty field that passes its own
        // validation.
        binding.fieldEmail.addOnFocusChangeListener(hasFocus -> {
            if (!binding.fieldEmail.getValue().isEmpty() && binding.fieldEmail.validate()) {
                if (!hasFocus) {
                    viewModel.checkEmailTaken(binding.fieldEmail.getValue());
                }
            }
        });

        // Pressing Done on the city field submits the form. Returning false leaves the event to
        // default handling.
        binding.fieldCity.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onRegisterClicked(null);
                binding.fieldCity.setCursorVisible(false);
            }

            return false;
        });

        // Terms links open in an in-app WebViewController. Returning true marks the click as
        // handled.
        BetterLinkMovementMethod.linkifyHtml(binding.tvTerms)
                .setOnLinkClickListener((v, url) -> {
                    onLinkClicked(url);
                    return true;
                });
    }

    @Override
    protected void onSaveViewState(@NonNull View view, @NonNull Bundle outState) {
        // Save the dialogs state
        if (genderDialog != null && genderDialog.isShowing()) {
            // A key is written only for a dialog that is showing, and onRestoreViewState uses the
            // key's presence to reopen that dialog.
            outState.putBundle(KEY_GENDER_DIALOG, genderDialog.onSaveInstanceState());
        }

        if (birthDateDialog != null && birthDateDialog.isShowing()) {
            outState.putBundle(KEY_BIRTH_DATE_DIALOG, birthDateDialog.onSaveInstanceState());
        }

        super.onSaveViewState(view, outState);
    }

    @Override
    protected void onRestoreViewState(@NonNull View view, @NonNull Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);

        // Restore state of the dialogs
        if (savedViewState.containsKey(KEY_GENDER_DIALOG)) {
            // The dialog is rebuilt first so that genderDialog is non-null before its saved state
            // is applied.
            showGenderDialog();
            Bundle state = savedViewState.getBundle(KEY_GENDER_DIALOG);
            if (state != null) {
                genderDialog.onRestoreInstanceState(state);
            }
        }

        if (savedViewState.containsKey(KEY_BIRTH_DATE_DIALOG)) {
            // The picker reopens at today's date, and the saved state then puts back the date that
            // was shown.
            showBirthDateDialog();
            Bundle state = savedViewState.getBundle(KEY_BIRTH_DATE_DIALOG);
            if (state != null) {
                birthDateDialog.onRestoreInstanceState(state);
            }
        }
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // Dialogs are dismissed and dropped along with the view, as is the delegate, so no
        // callback reaches this controller without a view.
        if (genderDialog != null) {
            genderDialog.dismiss();
            genderDialog = null;
        }

        if (birthDateDialog != null) {
            birthDateDialog.dismiss();
            birthDateDialog = null;
        }

        viewModel.setDelegate(null);

        ImeUtils.hideKeyboard(getActivity());
        super.onDestroyView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE_FACEBOOK_LOGIN) {

            // Result code 0 with data carries the token under KEY_FACEBOOK_TOKEN and starts the
            // view model's login. Code 2 shows a toast. Any other code, or 0 without data, is
            // ignored.
            if (resultCode == 0) {
                if (data != null) {
                    String token = data.getStringExtra("KEY_FACEBOOK_TOKEN");
                    viewModel.loginWithFacebook(token);
                }
            } else if (resultCode == 2 && getActivity() != null) {
                Notifier.toast(getActivity(), "Facebook login error");
            }
        }
    }

    @Override
    public void onLinkClicked(String url) {
        // The view model picks the title by comparing the URL with the configured terms and
        // privacy URLs.
        pushController(new WebViewController(viewModel.getWebViewTitle(url), url));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // A fresh calendar keeps the current time of day and only the date is replaced.
        // monthOfYear is zero-based as in Calendar, so (1990, 0, 5) shows 05/01/1990.
        birthDateCalendar = new GregorianCalendar();
        birthDateCalendar.set(year, monthOfYear, dayOfMonth);
        binding.fieldBirthDate.setText(DATE_FORMAT.format(new Date(birthDateCalendar.getTimeInMillis())));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismiss and cancel both revalidate the field tied to the dialog, so the field is checked
        // however the dialog closes.
        validateFieldWithDialog(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        validateFieldWithDialog(dialog);
    }

    @Override
    public void onEmailTaken() {
        // Marks the field and offers to log in with the same address.
        binding.fieldEmail.showMessage(getResources().getString(R.string.registration_email_taken));
        showEmailTakenDialog(binding.fieldEmail.getValue());
    }

    @Override
    public void onRegisterSuccessful(String email) {
        // Replaces the form so going back does not return to it. The subscription carries over.
        replaceTopController(new PostRegisterController(subscription, email));
    }

    @Override
    public void onRegisterFieldError(String field) {
        // The view model calls this once per server error key. Known keys mark their field; any
        // other key falls back to the generic error dialog.
        String errorMessage = getResources().getString(R.string.registration_server_field_error);
        switch (field) {
            case "email":
                binding.fieldEmail.showMessage(errorMessage);
                break;
            case "firstname":
                binding.fieldFirstName.showMessage(errorMessage);
                break;
            case "sex":
                binding.fieldGender.showMessage(errorMessage);
                break;
            case "birthday":
                binding.fieldBirthDate.showMessage(errorMessage);
                break;
            case "zip":
                binding.fieldZipCode.showMessage(errorMessage);
                break;
            default:
                showErrorDialog();
                break;
        }
    }

    @Override
    public void onRegisterError(Throwable e) {
        showErrorDialog();
    }

    @Override
    public void onFacebookLoginComplete(boolean authenticated) {
        // The next screen depends only on whether a subscription was given, not on the
        // authenticated value. Without one, the init activity starts and this activity finishes;
        // with one, the purchase screen opens for its product id.
        if (subscription == null) { // Close activity to return to the home screen
            startActivity(new Intent(getActivity(), InitActivity.class));
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            Intent purchaseIntent = new Intent(getActivity(), PurchaseActivity.class);
            purchaseIntent.putExtra("PRODUCT_ID", subscription.getProductId());
            startActivity(purchaseIntent);
        }
    }

    @Override
    public void onFacebookLoginError(Throwable e) {
        Notifier.toast(getActivity(), "Facebook login error");
    }

    // OnClick handlers

    public void onGenderClicked(View view) {
        showGenderDialog();
    }

    public void onBirthDateClicked(View view) {
        showBirthDateDialog();
    }

    public void onRegisterClicked(View view) {
        // All six fields are validated so each shows its state, but only the four in isFormValid
        // decide whether to submit. Zip code and city do not block it.
        validateForm();

        if (isFormValid()) {
            ImeUtils.hideKeyboard(getActivity());
            // The gender code comes from the selected row, e.g. index 1 sends GENDER_MALE.
            viewModel.register(binding.fieldEmail.getValue(), binding.fieldFirstName.getValue(),
                    GENDER_ITEMS[genderDialogSelectedIndex][1], birthDateCalendar,
                    binding.fieldZipCode.getValue(), binding.fieldCity.getValue());
        }
    }

    public void onLoginClicked(View view) {
        openLoginScreen(binding.fieldEmail.getValue());
    }

    public void onFacebookLoginClicked(View view) {
        // The result comes back through onActivityResult with this request code.
        startActivityForResult(new Intent(getActivity(), FacebookLoginActivity.class), REQUEST_CODE_FACEBOOK_LOGIN);
    }

    // Private methods

    private boolean isFormValid() {
        // Because &= always evaluates its right side, every validate call runs even after an
        // earlier field fails.
        boolean valid = true;
        valid &= binding.fieldEmail.validate();
        valid &= binding.fieldFirstName.validate();
        valid &= binding.fieldGender.validate();
        valid &= binding.fieldBirthDate.validate();

        return valid;
    }

    private void validateForm() {
        binding.fieldEmail.validate();
        binding.fieldFirstName.validate();
        binding.fieldGender.validate();
        binding.fieldBirthDate.validate();
        binding.fieldZipCode.validate();
        binding.fieldCity.validate();
    }

    private void validateFieldWithDialog(DialogInterface dialog) {
        // Matches by identity against the two current dialogs. Any other dialog is ignored.
        if (dialog == genderDialog) {
            binding.fieldGender.validate();
        } else if (dialog == birthDateDialog) {
            binding.fieldBirthDate.validate();
        }
    }

    private void showGenderDialog() {
        // Column 0 gives the label ids in row order, so dialog position i matches GENDER_ITEMS row
        // i.
        int[] genderResIds = extractColumn(GENDER_ITEMS, 0);
        final CharSequence[] genderItems = resourceIdsToCharSequenceArray(genderResIds);

        genderDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.field_gender_hint)
                .setSingleChoiceItems(genderItems, genderDialogSelectedIndex, (dialog, which) -> {
                    // Picking an item stores the index, shows its label and closes the dialog,
                    // which triggers validation through onDismiss.
                    genderDialogSelectedIndex = which;
                    binding.fieldGender.setText(getResources().getString(GENDER_ITEMS[which][0]));
                    dialog.dismiss();
                })
                .setOnDismissListener(this)
                .setOnCancelListener(this)
                .create();

        genderDialog.show();
    }

    private void showBirthDateDialog() {
        Calendar calendar = new GregorianCalendar();
        // The picker opens at today's date each time, not at a previously chosen birth date.
        calendar.setTimeInMillis(System.currentTimeMillis());

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        birthDateDialog = new DatePickerDialog(getActivity(), R.style.Dialog, this, year, month, day);
        birthDateDialog.setOnDismissListener(this);
        birthDateDialog.setOnCancelListener(this);
        birthDateDialog.show();
    }

    private void showEmailTakenDialog(String email) {
        // The positive button opens login prefilled with the taken address.
        new AlertDialog.Builder(getActivity())
                .setMessage(getResources().getString(R.string.registration_existing_message, email))
                .setPositiveButton(R.string.registration_existing_login, (dialog, which) -> openLoginScreen(email))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void showErrorDialog() {
        // Retry reruns onRegisterClicked, which validates again before resubmitting.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.error)
                .setMessage(R.string.registration_error_unknown)
                .setPositiveButton(R.string.retry, (dialog, which) -> onRegisterClicked(null))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void openLoginScreen(String email) {
        // Pushed with no subscription, so going back returns to this form.
        pushController(new LoginController(null, email));
    }

    // Helper methods

    private int[] extractColumn(int[][] matrix, int column) {
        // Copies one column from each row: column 0 of GENDER_ITEMS gives the two label ids, and
        // column 1 would give {0, 1}.
        int[] result = new int[matrix.length];

        for (int i = 0; i < matrix.length; i++) {
            result[i] = matrix[i][column];
        }

        return result;
    }

    private CharSequence[] resourceIdsToCharSequenceArray(int[] resIds) {
        CharSequence[] result = new CharSequence[resIds.length];

        for (int i = 0; i < resIds.length; i++) {
            // Resolves each string id in the same order, so item i keeps the label of row i.
            result[i] = getResources().getString(resIds[i]);
        }

        return result;
    }
}
