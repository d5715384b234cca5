/*
 * Collects a guest user's gender and birth year through two alert dialogs and asks
 * NewUserViewModel to create the guest user once both fields validate. The chosen gender index and
 * birth year live in fields of the fragment. On save they go into the bundle with the error
 * label's visibility and the state of any dialog that is showing. onViewStateRestored reads them
 * back and reopens a dialog that was showing. Both dialogs report dismiss and cancel to this
 * fragment, so the matching field is validated as soon as its dialog closes.
 */
package com.cylatra.mobile.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.cylatra.mobile.R
import com.cylatra.mobile.databinding.FragmentNewUserBinding
import java.util.Calendar

class NewUserFragment : NavigationFragment<FragmentNewUserBinding, NewUserViewModel>(),
    DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    companion object {
        private const val KEY_GENDER = "KEY_GENDER"
        private const val KEY_BIRTH_YEAR = "KEY_BIRTH_YEAR"
        private const val KEY_ERROR_MESSAGE_VISIBLE = "KEY_ERROR_MESSAGE_VISIBLE"
        private const val KEY_GENDER_DIALOG = "KEY_GENDER_DIALOG"
        private const val KEY_BIRTH_YEAR_DIALOG = "KEY_BIRTH_YEAR_DIALOG"

        // Each row: label string resource, gender value passed to the view model
        private val GENDER_ITEMS = arrayOf(
            intArrayOf(R.string.field_gender_female, NewUserViewModel.GENDER_FEMALE),
            intArrayOf(R.string.field_gender_male, NewUserViewModel.GENDER_MALE)
        )
    }

    /**
     * Row index into GENDER_ITEMS, preselected when the gender dialog opens and read at submit;
     * the default 0 picks the female row.
     */
    private var genderDialogSelectedIndex: Int = 0
    /**
     * Seeds the number picker; it reaches the birth year field text only when OK is pressed in the
     * dialog.
     */
    private var birthYear: Int = 1995

    private var genderDialog: AlertDialog? = null
    private var birthYearDialog: AlertDialog? = null

    fun onGenderClicked(view: View) {
        showGenderDialog()
    }

    fun onBirthYearClicked(view: View) {
        showBirthYearDialog()
    }

    /**
     * Shows the error label if any field fails; otherwise the gender value comes from column 1 of
     * the chosen row, so index 1 sends GENDER_MALE, and the year goes as text such as "1995".
     */
    fun onCreateGuestUserClicked(view: View) {
        validateForm()
        if (isFormValid()) {
            binding.tvError.visibility = View.GONE
            val gender = GENDER_ITEMS[genderDialogSelectedIndex][1]
            viewModel.createGuestUser(birthYear.toString(), gender)
        } else {
            binding.tvError.visibility = View.VISIBLE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_GENDER, genderDialogSelectedIndex)
        outState.putInt(KEY_BIRTH_YEAR, birthYear)
        // The label's visibility is set only by code, so it is saved as a boolean for the restore
        // step to apply again.
        outState.putBoolean(KEY_ERROR_MESSAGE_VISIBLE, binding.tvError.visibility == View.VISIBLE)

        genderDialog?.let { dialog ->
            if (dialog.isShowing) {
                // Only a dialog that is showing gets saved, and the presence of its key is what
                // makes onViewStateRestored reopen it.
                outState.putBundle(KEY_GENDER_DIALOG, dialog.onSaveInstanceState())
            }
        }

        birthYearDialog?.let { dialog ->
            if (dialog.isShowing) {
                outState.putBundle(KEY_BIRTH_YEAR_DIALOG, dialog.onSaveInstanceState())
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            // getInt yields 0 for a missing key.
            genderDialogSelectedIndex = savedInstanceState.getInt(KEY_GENDER)
            birthYear = savedInstanceState.getInt(KEY_BIRTH_YEAR)

            binding.tvError.visibility = if (savedInstanceState.getBoolean(
                    KEY_ERROR_MESSAGE_VISIBLE, false
                )
            ) View.VISIBLE else View.GONE

            if (it.containsKey(KEY_GENDER_DIALOG)) {
                // A fresh dialog is built and shown first so there is an instance to take the
                // saved dialog state.
                showGenderDialog()
                it.getBundle(KEY_GENDER_DIALOG)?.let { bundle -> genderDialog?.onRestoreInstanceState(bundle) }
            }

            if (it.containsKey(KEY_BIRTH_YEAR_DIALOG)) {
                showBirthYearDialog()
                it.getBundle(KEY_BIRTH_YEAR_DIALOG)?.let { bundle -> birthYearDialog?.onRestoreInstanceState(bundle) }
            }
        }
    }

    /**
     * Dismisses the dialogs before the view goes, since their listeners write into views reached
     * through binding.
     */
    override fun onDestroyView() {
        genderDialog?.dismiss()
        genderDialog = null

        birthYearDialog?.dismiss()
        birthYearDialog = null

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        validateFieldWithDialog(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        validateFieldWithDialog(dialog)
    }

    private fun showGenderDialog() {
        val items = resourceIdsToCharSequenceArray(GENDER_ITEMS.extractColumn(0))
        // Throws if the fragment is not attached to an activity.
        genderDialog = AlertDialog.Builder(activity!!)
            .setTitle(R.string.field_gender_hint)
            .setSingleChoiceItems(items, genderDialogSelectedIndex) { dialog, which ->
                genderDialogSelectedIndex = which
                // The field shows the label resolved from column 0 of the chosen row. The dismiss
                // after it triggers onDismiss, which validates the gender field.
                binding.fieldGender.setText(resources.getString(GENDER_ITEMS[which][0]))
                dialog.dismiss()
            }
            .setOnDismissListener(this)
            .setOnCancelListener(this)
            .create()
        genderDialog?.let { dialog -> dialog.show() }
    }

    private fun showBirthYearDialog() {
        // Inflated with no parent because the dialog supplies the container through setView.
        val view = layoutInflater.inflate(R.layout.dialog_number_picker, null)

        val numberPicker = view.findViewById<NumberPicker>(R.id.number_picker)
        numberPicker.minValue = 1900
        // The upper bound is the current calendar year, so the list runs from 1900 through this
        // year.
        numberPicker.maxValue = Calendar.getInstance().get(Calendar.YEAR)
        numberPicker.value = birthYear
        // Stops scrolling past this year wrapping round to 1900.
        numberPicker.wrapSelectorWheel = false

        birthYearDialog = AlertDialog.Builder(context!!)
            .setView(view)
            .setTitle(R.string.field_birth_year_hint)
            .setPositiveButton(R.string.ok) { _, _ ->
                birthYear = numberPicker.value
                binding.fieldBirthYear.setText(birthYear.toString())
                // The explicit dismiss runs onDismiss, so the birth year field is validated after
                // the new value is written.
                birthYearDialog?.dismiss()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                birthYearDialog?.dismiss()
            }
            .setOnDismissListener(this)
            .setOnCancelListener(this)
            .create()
        birthYearDialog?.let { dialog -> dialog.show() }
    }

    private fun validateFieldWithDialog(dialog: DialogInterface) {
        // Identity checks tell the two dialogs apart because both share this fragment as listener;
        // any other dialog is ignored.
        if (dialog === genderDialog) {
            binding.fieldGender.validate()
        } else if (dialog === birthYearDialog) {
            binding.fieldBirthYear.validate()
        }
    }

    // Non-short-circuit so every field gets validated
    private fun isFormValid() = binding.fieldGender.validate() and
        binding.fieldBirthYear.validate()

    private fun validateForm() {
        binding.fieldGender.validate()
        binding.fieldBirthYear.validate()
    }

    /**
     * Takes one entry from each row, so column 0 of GENDER_ITEMS gives the label ids in row order.
     */
    private fun Array<IntArray>.extractColumn(column: Int): IntArray {
        val result = IntArray(this.size)
        for (i in 0..this.size - 1) {
            result[i] = this[i][column]
        }
        return result
    }

    /**
     * Resolves the ids in order, so a list position in the gender dialog equals the GENDER_ITEMS
     * row index.
     */
    private fun resourceIdsToCharSequenceArray(resIds: IntArray): Array<CharSequence?> {
        val result = arrayOfNulls<CharSequence>(resIds.size)
        for (i in 0..resIds.size - 1) {
            result[i] = resources.getString(resIds[i])
        }
        return result
    }

    override fun onSelectLayout(): Int = R.layout.fragment_new_user
}
