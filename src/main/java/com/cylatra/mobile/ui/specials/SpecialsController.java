/*
 * Shows the specials grid and sends a tapped channel to the right detail screen. On view creation
 * it registers this section's icon, title and button with the navigation delegate and lays the
 * list out in three columns. A channel with at least one category opens the category-grouped
 * SpecialChannelController. Any other channel opens the flat SpecialShowsController.
 */
package com.cylatra.mobile.ui.specials;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerSpecialsBinding;
import com.cylatra.mobile.ui.NavigationController;
import com.cylatra.mobile.ui.menu.SectionInfo;
import com.cylatra.mobile.ui.specials.channels.SpecialChannelController;
import com.cylatra.mobile.ui.specials.shows.SpecialShowsController;

import java.util.ArrayList;

public class SpecialsController extends NavigationController<ControllerSpecialsBinding, SpecialsViewModel> {

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        SectionInfo sectionInfo = new SectionInfo(R.drawable.ic_screen_specials, R.string.specials_title, R.id.btn_specials, new ArrayList<>());
        navDelegate.setSectionInfo(sectionInfo);

        // Three columns, so nine channels fill three rows.
        binding.specialsList.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_specials;
    }

    public void onSpecialClicked(View view, Object object, int position) {
        // Items of any other type are ignored.
        if (object instanceof VodChannelViewModel) {
            VodChannelViewModel viewModel = (VodChannelViewModel) object;

            // Each level is null-checked in turn. A missing category info, a null list or an empty
            // list all fall through to the shows screen.
            if (viewModel.getVodChannel().getCategoryInfo() != null &&
                    viewModel.getVodChannel().getCategoryInfo().getCategories() != null &&
                    !viewModel.getVodChannel().getCategoryInfo().getCategories().isEmpty()) {
                navDelegate.getMainRouter().pushController(RouterTransaction.with(new SpecialChannelController(viewModel)));
            } else {
                navDelegate.getMainRouter().pushController(RouterTransaction.with(new SpecialShowsController(viewModel)));
            }
        }
    }


}
