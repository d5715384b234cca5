/*
 * Forwards a deep link's data URI to MainActivity when a user is loaded, otherwise to
 * InitActivity, and finishes itself.
 */
package com.cylatra.mobile.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cylatra.mobile.ui.init.InitActivity;

import net.zenvevik.fuse.ViewModelActivity;

public class DeepLinkingActivity extends ViewModelActivity<DeepLinkingViewModel> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, viewModel.isUserLoaded() ? MainActivity.class : InitActivity.class);
        // Reuses an existing target instance at the top of the task instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setData(getIntent().getData());

        startActivity(intent);
        finish();
    }
}
