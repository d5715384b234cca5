/*
 * Support screen offering email and WhatsApp contact. Tapping send asks the view model for the
 * user id. The controller waits for the userId notification, which comes on success and on failure
 * alike, and then builds a mailto intent with the address, the body and a subject that carries the
 * id when one is known. The WhatsApp button opens a web link and only logs the error if no
 * activity can handle it.
 */
package com.cylatra.mobile.ui.support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerSupportBinding;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.ui.NavigationController;
import com.cylatra.mobile.ui.menu.SectionInfo;

import java.util.Collections;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class SupportController extends NavigationController<ControllerSupportBinding, SupportViewModel> {
    @Inject
    private AnalyticsDataCollector analyticsCollector;

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        this.analyticsCollector.setScreen("Support");
        navDelegate.setSectionInfo(
                new SectionInfo(
                        R.drawable.ic_screen_support,
                        R.string.menu_support,
                        R.id.btn_support,
                        Collections.emptyList()));

        // LinkMovementMethod makes links inside the message text respond to taps.
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        if (propertyId == BR.userId) {
            Context ctx = getActivity();
            String emailAddress = ctx.getString(R.string.support_email_address);
            String emailBody = ctx.getString(R.string.support_email_body);
            // With an id of 42 the subject argument is "(42)"; with no id the argument is empty,
            // and trim removes any whitespace the formatted string leaves around it.
            final String emailSubject = viewModel.getUserId() != null
                    ? ctx.getString(R.string.support_email_subject, "(" + viewModel.getUserId() + ")")
                    : ctx.getString(R.string.support_email_subject, "").trim();

            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The bare mailto data limits the chooser to apps that handle the mailto scheme, while
            // the recipient comes from EXTRA_EMAIL.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
            intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
            intent.putExtra(Intent.EXTRA_TEXT, emailBody);
            startActivity(Intent.createChooser(intent, null));
        }
    }

    public void onSendClicked(View v) {
        viewModel.loadUserData();
    }

    public void onWhatsappClicked(View v) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/15550100000")));
        } catch (ActivityNotFoundException e) {
            Logger.e(e);
        }
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_support;
    }
}
