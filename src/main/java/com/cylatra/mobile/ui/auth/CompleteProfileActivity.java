/*
 * Collects a birth date and zip code after sign-in and sends them through
 * CompleteProfileViewModel, which reports back through the Delegate callbacks. The birth date
 * comes from a DatePickerDialog that opens on today's date; the chosen date is kept in a Calendar
 * and shown as day/month/year text. The dialog's open state is saved and restored across
 * recreation, and its dismissal triggers field validation. A successful update returns RESULT_OK;
 * back exits the whole task affinity rather than returning.
 */
package com.cylatra.mobile.ui.auth;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ActivityCompleteProfileBinding;
import com.cylatra.mobile.ui.util.ImeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import net.zenvevik.core.android.Notifier;
import net.zenvevik.fuse.databinding.BindingActivity;

/**
 * Screen prompting the user for additional info.
 */
public class CompleteProfileActivity
        extends BindingActivity<ActivityCompleteProfileBinding, CompleteProfileViewModel>
        implements CompleteProfileViewModel.Delegate,
        DialogInterface.OnDismissListener,
        DialogInterface.OnCancelListener,
        DatePickerDialog.OnDateSetListener {

    @Override protected int onSelectLayout() { return R.layout.activity_complete_profile; }

    private static final String KEY_BIRTH_DATE_DIALOG = "birthDateDialog";
    /**
     * Formats the chosen date as two-digit day, month and four-digit year, for example 7 May 1990
     * becomes "07/05/1990".
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    /**
     * Null until a date is picked; the birth date field's validation is what keeps a null value
     * from reaching updateProfile.
     */
    private Calendar birthDateCalendar;
    private DatePickerDialog birthDateDialog;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.setDelegate(this);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // Dialog state is saved only while it is visible, and the presence of this key is what
        // tells onRestoreInstanceState to reopen it.
        if (birthDateDialog != null && birthDateDialog.isShowing()) {
            outState.putBundle(KEY_BIRTH_DATE_DIALOG, birthDateDialog.onSaveInstanceState());
        }
        super.onSaveInstanceState(outState);
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey(KEY_BIRTH_DATE_DIALOG)) {
            // The dialog is recreated on today's date first, then its saved state overwrites that
            // with the date the user had scrolled to.
            showBirthDateDialog();
            Bundle dialogState = savedInstanceState.getBundle(KEY_BIRTH_DATE_DIALOG);
            if (dialogState != null) {
                birthDateDialog.onRestoreInstanceState(dialogState);
            }
        }
    }

    @Override protected void onDestroy() {
        // Clearing the delegate means a profile update finishing after destruction no longer calls
        // into this activity.
        viewModel.setDelegate(null);
        if (birthDateDialog != null) {
            // Dismissing here stops the dialog outliving its window.
            birthDateDialog.dismiss();
            birthDateDialog = null;
        }
        super.onDestroy();
    }

    public void onBirthDateClicked(View view) {
        showBirthDateDialog();
    }

    public void onCompleteProfileClicked(View view) {
        ImeUtils.hideKeyboard(this);
        if (isFormValid()) {
            // The zip code is read from the field at click time; the calendar holds whatever date
            // was last set in onDateSet.
            viewModel.updateProfile(birthDateCalendar, binding.fieldZipCode.getValue());
        }

    }

    /**
     * Returns true only when both fields pass, and each field shows its own error either way.
     */
    private boolean isFormValid() {
        boolean valid = true;                         // && will stop evaluation if the left hand side is false
        valid = valid & binding.fieldBirthDate.validate();
        valid = valid & binding.fieldZipCode.validate();
        return valid;
    }

    @Override public void onProfileUpdateCompleted(boolean success) {
        if (success) {
            // RESULT_OK tells the caller the profile is complete.
            setResult(RESULT_OK);
            finish();
        } else {
            Notifier.toast(this, "Error");
        }
    }

    @Override public void onProfileUpdateError(Throwable e) {
        Notifier.toast(this, "Error");
    }

    /**
     * The month argument is zero-based, as Calendar expects, so it can be passed straight to set;
     * hours and minutes stay at the current time of day.
     */
    @Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        birthDateCalendar = new GregorianCalendar();
        birthDateCalendar.set(year, month, dayOfMonth);
        binding.fieldBirthDate.setText(DATE_FORMAT.format(new Date(birthDateCalendar.getTimeInMillis())));
    }

    /**
     * Each call builds a new dialog and replaces the stored reference.
     */
    private void showBirthDateDialog() {
        final Calendar today = new GregorianCalendar();
        today.setTimeInMillis(System.currentTimeMillis());

        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);

        birthDateDialog = new DatePickerDialog(this, R.style.Dialog, this, year, month, day);
        birthDateDialog.setOnDismissListener(this);
        birthDateDialog.setOnCancelListener(this);
        birthDateDialog.show();
    }

    /**
     * Validating on dismiss and cancel makes the field show its error when the user closes the
     * picker without choosing a date.
     */
    @Override public void onDismiss(DialogInterface dialog) {
        binding.fieldBirthDate.validate();
    }

    @Override public void onCancel(DialogInterface dialog) {
        binding.fieldBirthDate.validate();
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity and those below it in the task with the same affinity, so back
        // cannot return to the screens behind this one.
        finishAffinity();
    }
}
