/*
 * Runs the Facebook SDK login on its own screen and returns a result code, plus the access token
 * on success, to whoever started it. The SDK's activity results are fed into a CallbackManager,
 * which calls the inner LoginCallback. The callback either retries when the email permission is
 * declined or calls sendResult, which sets the result and finishes. The login is started only on
 * the first creation, not after recreation.
 */
package com.cylatra.mobile.ui.auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.zenvevik.core.util.Logger;

/**
 * Performs the Facebook login and returns the result to the calling screen.
 */
public class FacebookLoginActivity extends AppCompatActivity {

    public static final String KEY_FACEBOOK_TOKEN = "KEY_FACEBOOK_TOKEN";

    /**
     * The requested data has been retrieved successfully and the token is contained in {@link Intent#getStringExtra(String)}
     * using the {@link #KEY_FACEBOOK_TOKEN} key.
     */
    public static final int LOGIN_RESULT_SUCCESS = 0;
    /**
     * The request was canceled by the user.
     */
    public static final int LOGIN_RESULT_CANCELED = 1;
    /**
     * An error occurred while logging in. The error will be logged by the current activity.
     */
    public static final int LOGIN_RESULT_ERROR = 2;

    private CallbackManager callbackManager;
    private LoginManager loginManager;
    /**
     * The email permission is checked in the callback; profile and friends are requested with it.
     */
    private final List<String> permissions = Arrays.asList("public_profile", "email", "user_friends");

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback manager links the SDK's activity results (see onActivityResult) to the
        // LoginCallback registered on the shared LoginManager.
        callbackManager = CallbackManager.Factory.create();

        loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new LoginCallback());

        // After recreation the SDK flow is already in progress, so starting it again would open a
        // second prompt.
        if (savedInstanceState == null) {
            // Clear any previous login state
            loginManager.logOut();
            loginManager.logInWithReadPermissions(this, permissions);
        }
    }

    @Override
    protected void onDestroy() {
        // LoginManager is a shared instance, so the callback is removed to stop it calling into
        // this destroyed activity.
        LoginManager.getInstance().unregisterCallback(callbackManager);
        super.onDestroy();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this call the SDK never sees the login screen's result and LoginCallback is
        // never invoked.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void sendResult(int resultCode) {
        Intent intent = new Intent();
        if (resultCode == LOGIN_RESULT_SUCCESS) {
            // The token is read from the SDK's current token, which a successful login has just
            // set.
            AccessToken token = AccessToken.getCurrentAccessToken();
            intent.putExtra(KEY_FACEBOOK_TOKEN, token.getToken());
        }
        setResult(resultCode, intent);
        finish();
    }

    private class LoginCallback implements FacebookCallback<LoginResult> {
        @Override public void onSuccess(LoginResult result) {
            Logger.d("onSuccess");

            final AccessToken accessToken = result.getAccessToken();
            Set<String> declinedPermissions = accessToken.getDeclinedPermissions();
            // Email is needed, so declining it repeats the permission request instead of returning
            // a result; the user can keep declining or cancel.
            if (declinedPermissions.contains("email")) {
                loginManager.logInWithReadPermissions(FacebookLoginActivity.this, permissions); // shows popup again
            } else {
                sendResult(LOGIN_RESULT_SUCCESS);
            }
        }

        @Override public void onCancel() {
            Logger.d("onCancel");
            sendResult(LOGIN_RESULT_CANCELED);
        }

        @Override public void onError(FacebookException e) {
            Logger.e("onError", e);
            sendResult(LOGIN_RESULT_ERROR);
        }
    }
}
