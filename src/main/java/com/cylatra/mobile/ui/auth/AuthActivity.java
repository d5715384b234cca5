/*
 * Hosts the login and registration screens as Conductor controllers inside one container. The
 * router is attached in onCreate, restoring any saved back stack, and the first root is
 * registration or login depending on the launch extra. Back presses and activity results are
 * passed to the router first, so the current controller sees them before the activity does. When a
 * change leaves the back stack empty, the activity finishes itself.
 */
package com.cylatra.mobile.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ActivityAuthBinding;
import com.cylatra.mobile.ui.util.NoopViewModel;

import net.zenvevik.fuse.databinding.BindingActivity;

/**
 * Activity handling all authentication and registration related flows.
 */
public class AuthActivity extends BindingActivity<ActivityAuthBinding, NoopViewModel>
implements ControllerChangeHandler.ControllerChangeListener {

    /**
     * Set to true to open the registration screen on start. Set to false to open the login screen
     * on start (default). It should only affect the initial opening of the Activity, not configuration changes.
     */
    public static final String EXTRA_OPEN_REGISTRATION_SCREEN = "EXTRA_OPEN_REGISTRATION_SCREEN";

    private Router router;

    @Override protected int onSelectLayout() { return R.layout.activity_auth; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // attachRouter restores the saved controller stack when savedInstanceState is non-null, so
        // the root checks below are false after recreation.
        router = Conductor.attachRouter(this, binding.container, savedInstanceState);
        router.addChangeListener(this);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(EXTRA_OPEN_REGISTRATION_SCREEN)) {
            boolean openRegisterScreen = intent.getBooleanExtra(EXTRA_OPEN_REGISTRATION_SCREEN, false);
            // The hasRootController check keeps a restored stack from being replaced, so the extra
            // only decides the first screen.
            if (openRegisterScreen && !router.hasRootController()) {
                router.setRoot(RouterTransaction.with(new RegisterController()));
                return;
            }
        }
        // Login is the root when the extra is absent, false, or when registration was not chosen.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(new LoginController()));
        }
    }

    @Override public void onBackPressed() {
        // The router pops the top controller if it can; only when nothing is left to pop does the
        // normal activity back handling run.
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (router != null) {
            // Forwarding lets controllers started with startActivityForResult, such as
            // LoginController, receive their results.
            router.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onChangeStarted(@Nullable Controller to, @Nullable Controller from, boolean isPush, @NonNull ViewGroup container, @NonNull ControllerChangeHandler handler) {
    }

    @Override
    public void onChangeCompleted(@Nullable Controller to, @Nullable Controller from, boolean isPush, @NonNull ViewGroup container, @NonNull ControllerChangeHandler handler) {
        // An empty back stack means the last controller was popped, and the activity would show
        // nothing, so it closes.
        if (router.getBackstackSize() == 0) {
            finish();
        }
    }
}
