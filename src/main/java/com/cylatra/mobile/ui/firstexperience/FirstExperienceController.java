/*
 * Full-screen popup whose root view closes it on any click by popping the current controller. The
 * layout comes from onSelectLayout, and FirstExperienceViewModel supplies the view model.
 */
package com.cylatra.mobile.ui.firstexperience;

import android.view.View;

import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerFirstExperienceBinding;
import com.cylatra.mobile.ui.base.BaseController;

/**
 * First-run popup; a tap anywhere closes it.
 */
public class FirstExperienceController extends BaseController<ControllerFirstExperienceBinding, FirstExperienceViewModel> {

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        view.setOnClickListener(v -> safePopCurrentController());
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_first_experience;
    }
}
