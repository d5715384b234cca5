/*
 * Hosts the channel selection screen, registering as the view model's delegate on create and
 * clearing it on destroy. Toolbar navigation, back and finished setup all close with RESULT_OK; a
 * failed setup shows a toast first.
 */
package com.cylatra.mobile.ui.timemachinesetup;

import android.os.Bundle;
import android.view.View;

import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ActivityTimeMachineSetupBinding;

import net.zenvevik.core.android.Notifier;
import net.zenvevik.fuse.databinding.BindingActivity;

public class TimeMachineSetupActivity extends BindingActivity<ActivityTimeMachineSetupBinding, TimeMachineSetupViewModel> implements TimeMachineSetupViewModel.Delegate {

    @Override
    protected int onSelectLayout() {
        return R.layout.activity_time_machine_setup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel.setDelegate(this);

        binding.toolbar.setNavigationOnClickListener(v -> navigateToNextActivity());
    }

    @Override
    protected void onDestroy() {
        viewModel.setDelegate(null);
        super.onDestroy();
    }

    public void onFinishSetupClicked(View view) {
        viewModel.finishSetup();
    }

    /**
     * Position 0 is the "all channels" row, which refreshChannels always puts first. Tapping it
     * selects every row; tapping any other row clears the all flag, then toggles that row.
     */
    public void onChannelClicked(View view, Object item, int position) {
        ChannelViewModel channelViewModel = (ChannelViewModel) item;
        if (position == 0) {
            viewModel.setAllChannelsSelected(true);
        } else {
            viewModel.setAllChannelsSelected(false);
            channelViewModel.setSelected(!channelViewModel.isSelected());
        }
    }

    @Override
    public void onSetupComplete(boolean success) {
        if (!success) {
            Notifier.toast(this, "Error");
        }
        navigateToNextActivity();
    }

    @Override
    public void onBackPressed() {
        navigateToNextActivity();
    }

    private void navigateToNextActivity() {
        setResult(RESULT_OK);
        finish();
    }
}
