/*
 * Builds and immediately shows modal alert dialogs for recordings, storage, access restrictions
 * and upgrade offers, using the context given at construction. Each button dismisses its dialog
 * before running the caller's action, so the action runs after the dialog closes. The restriction
 * dialog starts AuthActivity itself rather than taking callbacks. Callers never receive the dialog
 * object.
 */
package com.cylatra.mobile.ui.helpers

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.cylatra.mobile.R
import com.cylatra.mobile.ui.auth.AuthActivity
import net.zenvevik.core.functions.Action0

class AlertDialogHelper(private val context: Context) {

    /**
     * The positive button runs originalAudioAction and the negative button runs
     * channelAudioAction, the reverse of the parameter order. A null action only closes the
     * dialog.
     */
    fun displayRecordingsAudioDialog(
        channelAudioAction: Action0?,
        originalAudioAction: Action0?
    ) {

        AlertDialog.Builder(context)
            .setTitle(R.string.recordings_popup_audio_title)
            .setMessage(R.string.recordings_popup_audio_message)
            .setPositiveButton(R.string.recordings_popup_audio_original) { di, _ ->
                di.dismiss()
                originalAudioAction?.run()
            }
            .setNegativeButton(R.string.recordings_popup_audio_standard) { di, _ ->
                di.dismiss()
                channelAudioAction?.run()
            }
            .show()
    }

    /**
     * The upgrade button runs positiveAction and the manage button runs negativeAction. Either may
     * be null, in which case the button only dismisses.
     */
    fun displayRecordingsStorageFullDialog(
        positiveAction: Action0?,
        negativeAction: Action0?
    ) {

        AlertDialog.Builder(context)
            .setTitle(R.string.recordings_popup_no_storage_title)
            .setMessage(R.string.recordings_popup_no_storage_message)
            .setPositiveButton(R.string.recordings_popup_no_storage_upgrade) { di, _ ->
                di.dismiss()
                positiveAction?.run()
            }
            .setNegativeButton(R.string.recordings_popup_no_storage_manage) { di, _ ->
                di.dismiss()
                negativeAction?.run()
            }
            .show()
    }

    fun displayGenericRestrictionDialog() {
        AlertDialog.Builder(context)
            .setTitle(R.string.restriction_dialog_title)
            .setMessage(R.string.restriction_dialog_message)
            .setPositiveButton(R.string.restriction_dialog_register) { di, _ ->
                di.dismiss()
                // The register button starts AuthActivity with EXTRA_OPEN_REGISTRATION_SCREEN set
                // to true. The login button below starts it with no extras, and the neutral button
                // only dismisses.
                val intent = Intent(context, AuthActivity::class.java)
                intent.putExtra("EXTRA_OPEN_REGISTRATION_SCREEN", true)
                context.startActivity(intent)
            }
            .setNegativeButton(R.string.restriction_dialog_login) { di, _ ->
                di.dismiss()
                val intent = Intent(context, AuthActivity::class.java)
                context.startActivity(intent)
            }
            .setNeutralButton(R.string.cancel) { di, _ ->
                di.dismiss()
            }
            .show()
    }

    /**
     * The action is non-null here and only the positive button runs it; the negative button just
     * dismisses.
     */
    fun displayPlaybackRestrictionDialog(positiveAction: Action0) {
        AlertDialog.Builder(context)
            .setTitle(R.string.restriction_dialog_playback_title)
            .setMessage(R.string.restriction_dialog_playback_message)
            .setPositiveButton(R.string.restriction_dialog_playback_positive) { di, _ ->
                di.dismiss()
                positiveAction.run()
            }
            .setNegativeButton(R.string.restriction_dialog_playback_negative) { di, _ ->
                di.dismiss()
            }
            .show()
    }

    /**
     * Same shape as the playback dialog: positive runs the non-null action, negative only
     * dismisses.
     */
    fun displayPayingUserPropositionDialog(positiveAction: Action0) {
        AlertDialog.Builder(context)
            .setTitle(R.string.proposition_dialog_title)
            .setMessage(R.string.proposition_dialog_message)
            .setPositiveButton(R.string.proposition_dialog_positive) { di, _ ->
                di.dismiss()
                positiveAction.run()
            }
            .setNegativeButton(R.string.proposition_dialog_negative) { di, _ ->
                di.dismiss()
            }
            .show()
    }
}
