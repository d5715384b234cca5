/*
 * Walks the account screens the way a user reaches them: login from the header, registration from
 * the login screen, a guest's restriction dialog, the subscription screen, password reset,
 * Facebook login and logout. A single AppDriver field holds the running app, so startToMain must
 * run before openAuth, shows and dialogButton, which all read it. A screen counts as reached once
 * AuthActivity is current and a given field is shown and laid out, and results are checked both on
 * screen and in the backend's users, requests and mails. dialogText reads the latest dialog only
 * while it is showing, so each wait sees the dialog of the step just taken.
 */
package com.cylatra.mobile.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.NewUserFragment;
import com.cylatra.mobile.ui.details.ShowDetailsTest;
import com.facebook.login.LoginManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The account screens, opened as the app opens them: header, restriction dialog, subscription screen. */
public class AuthTest extends BackendTest {

    /**
     * Set by startToMain; JUnit creates a new instance for each test, so it never carries over
     * from one test to the next.
     */
    private AppDriver app;

    private MainActivity startToMain(State.User returning) {
        // A returning user is seeded before launch so the app starts as that user; with null
        // nothing is seeded.
        if (returning != null) returningUser(returning);
        app = AppDriver.launch();
        app.settleUntil(() -> app.activity() instanceof MainActivity);
        return (MainActivity) app.activity();
    }

    /** From the header's login button to the shown screen with this field. */
    private Activity openAuth(int field) {
        // Which screen the header's login button leads to is confirmed by the field that is then
        // awaited.
        Ui.tap(app.activity(), R.id.btn_login);
        return shows(field);
    }

    /** From the start through the login screen's "Register". */
    private Activity openRegistration(State.User returning) {
        startToMain(returning);
        Activity auth = openAuth(R.id.field_password);
        // Register is found by its text; the registration form is recognised by its first-name
        // field.
        Ui.tap(auth, auth.getString(R.string.layout_register));
        return shows(R.id.field_first_name);
    }

    private Activity shows(int field) {
        // Both conditions are needed because the same AuthActivity object hosts login,
        // registration and reset, which the tests tell apart by the visible field.
        app.settleUntil(() -> app.activity() instanceof AuthActivity && shown(field));
        return app.activity();
    }

    private boolean shown(int field) {
        View view = app.activity().findViewById(field);
        // A width above zero means the view has been laid out, not only marked visible.
        return view != null && view.isShown() && view.getWidth() > 0;
    }

    /** Shown, laid out and bound (its click set). */
    private static boolean ready(View view) {
        return view != null && view.getWidth() > 0 && view.hasOnClickListeners();
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private static String text(Activity activity, int field) {
        return ((TextView) activity.findViewById(field)).getText().toString();
    }

    /** The shown dialog's view with this string's text, or null. */
    static View dialogText(Activity activity, int string, Object... args) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog or the latest one has been dismissed; otherwise the text is
        // looked up as the string formatted with args, such as the e-mail.
        return dialog == null || !dialog.isShowing() ? null : Ui.text(dialog.getWindow().getDecorView(), activity.getString(string, args));
    }

    private void dialogButton(int which) {
        ((AlertDialog) Ui.dialog()).getButton(which).performClick();
        // Settles after the click so the dismissal and whatever follows it happen before the next
        // step.
        app.settle(200);
    }

    private static long requests(String path) {
        // Counts exact path matches among the recorded requests; zero shows that a form was
        // refused without any request.
        return backend.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndDoneWithTheRightOneLogsIn() {
        State.User user = backend.seedUser("anna@example.com", "secret1", State.FREE);
        startToMain(null);
        Activity auth = openAuth(R.id.field_password);
        // Login with both fields empty sends no request.
        Ui.tap(auth, R.id.btn_login);
        app.settle(300);
        assertEquals("empty fields are refused", 0, requests("/auth/login"));

        type(auth, R.id.field_email, "anna@example.com");
        type(auth, R.id.field_password, "wrong");
        Ui.tap(auth, R.id.btn_login);
        // A wrong password brings up the invalid-login dialog, which is closed with its neutral
        // button.
        app.settleUntil(() -> dialogText(auth, R.string.login_error_invalid) != null);
        dialogButton(DialogInterface.BUTTON_NEUTRAL);

        type(auth, R.id.field_password, "secret1");
        ((TextView) auth.findViewById(R.id.field_password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.settleUntil(() -> app.activity() instanceof MainActivity);
        // After login the account's type is 3 and the last used user is the seeded one.
        assertEquals(3, await(instance(UserService.class).getAccount()).getType());
        assertEquals(user.id, instance(UserService.class).getLastUsedUserId());
    }

    @Test
    public void theRestrictionDialogAndTheSubscriptionScreenOpenLoginAndRegistration() {
        // A guest opens a channel's details from the list; tapping favourite there brings up the
        // restriction dialog.
        MainActivity main = startToMain(backend.seedGuest("de"));
        Ui.tap(main, R.id.btn_channel_list);
        app.settleUntil(() -> infoIcon(main) != null);
        infoIcon(main).performClick();
        // Waits until the favourite text is laid out and has a click listener, so the tap has an
        // effect.
        app.settleUntil(() -> ready(Ui.text(main, main.getString(R.string.layout_favorite))));
        Ui.tap(main, main.getString(R.string.layout_favorite));
        app.settleUntil(() -> dialogText(main, R.string.restriction_dialog_message) != null);
        // The negative button leads to the login screen, told apart from registration by the
        // absence of the first-name field.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertNull("the login screen", shows(R.id.field_password).findViewById(R.id.field_first_name));
        app.pressBack();
        // Back from AuthActivity returns to the same MainActivity instance.
        app.settleUntil(() -> app.activity() == main);

        main.onBackPressed();
        app.settle(500);
        Ui.tap(main, R.id.btn_menu);
        app.settle(500);
        // Logout is hidden for the guest.
        assertFalse("logout is for registered users", main.findViewById(R.id.btn_logout).isShown());
        Ui.tap(main, R.id.btn_subscription);
        app.settleUntil(() -> ready(Ui.text(main, main.getString(R.string.layout_register_to_subscribe))));
        // The subscription screen's register link opens registration directly.
        Ui.tap(main, main.getString(R.string.layout_register_to_subscribe));
        shows(R.id.field_first_name);
    }

    private static View infoIcon(MainActivity main) {
        // Null until the channel list has bound a row carrying the icon, which is why callers wait
        // on it.
        return ShowDetailsTest.info(main.findViewById(R.id.recycler_channels));
    }

    @Test
    public void registrationRefusesEmptyFieldsAndATakenEmailLeadsToLogin() {
        backend.seedUser("anna@example.com", "secret1", State.FREE);
        Activity auth = openRegistration(null);
        // An empty registration form sends no request.
        Ui.tap(auth, R.id.btn_register);
        app.settle(300);
        assertEquals("an empty form is refused", 0, requests("/auth/register"));

        // Moving focus off the e-mail field triggers the address check; a malformed address sends
        // no /auth/email request.
        type(auth, R.id.field_email, "anna@example");
        auth.findViewById(R.id.field_email).requestFocus();
        auth.findViewById(R.id.field_first_name).requestFocus();
        app.settle(300);
        assertEquals("a malformed e-mail is not checked", 0, requests("/auth/email"));
        // A well-formed address that is taken brings up the existing-account dialog naming it; its
        // positive button switches to login with the e-mail carried over.
        type(auth, R.id.field_email, "anna@example.com");
        auth.findViewById(R.id.field_email).requestFocus();
        auth.findViewById(R.id.field_first_name).requestFocus();
        app.settleUntil(() -> dialogText(auth, R.string.registration_existing_message, "anna@example.com") != null);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.settleUntil(() -> !shown(R.id.field_first_name) && shown(R.id.field_password));
        assertEquals("anna@example.com", text(auth, R.id.field_email));
    }

    @Test
    public void aGuestRegistersThenResendsTheMailOnceAndGoesToLogin() {
        State.User guest = backend.seedGuest("de");
        Activity auth = openRegistration(guest);
        type(auth, R.id.field_email, "new@example.com");
        type(auth, R.id.field_first_name, "Nora");
        Ui.tap(auth, R.id.field_gender);
        ((AlertDialog) Ui.dialog()).getListView().performItemClick(null, 0, 0);
        app.settle(200);
        Ui.tap(auth, R.id.field_birth_date);
        app.settle(200);
        DatePickerDialog date = (DatePickerDialog) Ui.dialog();
        // DatePicker months count from zero, so month 3 is April and the backend receives
        // 1990-04-12.
        date.updateDate(1990, 3, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(200);
        type(auth, R.id.field_zip_code, "8004");

        type(auth, R.id.field_city, "Zürich");
        // Registration turns the guest's own record into the account: the same object now has type
        // 3 and the new e-mail.
        Ui.tap(auth, R.id.btn_register);
        app.settleUntil(() -> Ui.text(auth, auth.getString(R.string.layout_resend_email)) != null);
        assertEquals(3, guest.type);
        assertEquals("new@example.com", guest.email);
        assertEquals("1990-04-12", guest.birthday);
        assertEquals("f", guest.sex);

        // The first resend sends a mail; a second one straight after is refused with the
        // already-sent message formatted with 120. Two mails in all: the registration's and the
        // first resend's.
        Ui.tap(auth, auth.getString(R.string.layout_resend_email));
        app.settleUntil(() -> dialogText(auth, R.string.reset_password_success_message, "new@example.com") != null);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        Ui.tap(auth, auth.getString(R.string.layout_resend_email));
        app.settleUntil(() -> dialogText(auth, R.string.reset_password_error_already_sent, "new@example.com", 120) != null);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, backend.mails().size());

        // The login button on the registration form goes to login with the e-mail already filled
        // in.
        Ui.tap(auth, R.id.btn_login);
        app.settleUntil(() -> shown(R.id.field_password));
        assertEquals("new@example.com", text(auth, R.id.field_email));
    }

    /** Native graphics: the legacy text layout does not map a touch to a character. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTermsLinkOpensTheTermsInTheWebView() {
        Activity auth = openRegistration(null);
        tapLink(auth, 0);
        app.settleUntil(() -> shown(R.id.tv_title));
        // The terms link loads /pages/terms/en on the backend's base URL; the privacy link below
        // loads /pages/privacy/en the same way.
        assertEquals(backend.baseUrl() + "/pages/terms/en", shadowOf((WebView) auth.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(auth.getString(R.string.terms_and_conditions_title), text(auth, R.id.tv_title));

        // Back from the web view returns to the registration form.
        app.pressBack();
        shows(R.id.field_first_name);
        tapLink(auth, 1);
        app.settleUntil(() -> shown(R.id.tv_title));
        assertEquals(backend.baseUrl() + "/pages/privacy/en", shadowOf((WebView) auth.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(auth.getString(R.string.privacy_policy_title), text(auth, R.id.tv_title));
    }

    /** A finger on the terms text's link (0 terms, 1 privacy). */
    private static void tapLink(Activity auth, int index) {
        TextView terms = auth.findViewById(R.id.tv_terms);
        Spanned text = (Spanned) terms.getText();
        // One character into the link's span, so the touch lands inside the link and not on its
        // edge; a span starting at 30 gives offset 31.
        int offset = text.getSpanStart(text.getSpans(0, text.length(), URLSpan.class)[index]) + 1;
        Layout layout = terms.getLayout();
        // x is the character's horizontal position plus the left padding; y is one pixel above its
        // line's baseline plus the top padding, so the point lies on the line's glyphs.
        float x = terms.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        float y = terms.getTotalPaddingTop() + layout.getLineBaseline(layout.getLineForOffset(offset)) - 1;
        // A down event, then an up event 50 later at the same point, which the text view reads as
        // a tap on the link.
        long now = SystemClock.uptimeMillis();
        terms.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        terms.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aPasswordResetShowsErrorOrSuccessAndWaitsTwoMinutes() {
        backend.seedUser("anna@example.com", "secret1", State.FREE);
        startToMain(null);
        Activity auth = openAuth(R.id.field_password);
        Ui.tap(auth, R.id.btn_reset_password);
        shows(R.id.btn_send);
        // An empty e-mail sends no reset request.
        Ui.tap(auth, R.id.btn_send);
        app.settle(300);
        assertEquals("an empty e-mail is refused", 0, requests("/auth/password"));

        type(auth, R.id.field_email, "nobody@example.com");
        Ui.tap(auth, R.id.btn_send);
        // An unknown address gets the unknown-address error, closed with the negative button.
        app.settleUntil(() -> dialogText(auth, R.string.reset_password_error_unknown) != null);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        type(auth, R.id.field_email, "anna@example.com");
        Ui.tap(auth, R.id.btn_send);
        app.settleUntil(() -> dialogText(auth, R.string.reset_password_success_message, "anna@example.com") != null);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // The reset mail goes to the address that was entered.
        assertEquals("anna@example.com", backend.mails().get(0).to);
        type(auth, R.id.field_email, "anna@example.com");
        Ui.tap(auth, R.id.btn_send);
        // A second request straight after is refused with the message formatted with 120, and no
        // further mail is sent.
        app.settleUntil(() -> dialogText(auth, R.string.reset_password_error_already_sent, "anna@example.com", 120) != null);
        assertEquals(1, backend.mails().size());
    }

    @Test
    public void facebookLoginFromTheLoginScreenRefusesAnUnknownTokenAndLogsInTheUserOfItsToken() {
        State.User fabia = backend.userByEmail("facebook.user@example.com");
        startToMain(null);
        Activity auth = openAuth(R.id.field_password);
        // The static token is changed for the first attempt only; the finally puts
        // State.FACEBOOK_TOKEN back even if a wait fails, so later steps and tests see the
        // default.
        LoginManager.token = "unknown-token";
        try {
            Ui.tap(auth, auth.getString(R.string.layout_facebook_login));
            // The wait needs app.outside to be non-empty before the Facebook screen is answered
            // with RESULT_OK.
            app.settleUntil(() -> app.activity() instanceof FacebookLoginActivity && !app.outside.isEmpty());
            app.answer(Activity.RESULT_OK, null);
            app.settleUntil(() -> dialogText(auth, R.string.login_error_invalid) != null);
        } finally {
            LoginManager.token = State.FACEBOOK_TOKEN;
        }
        dialogButton(DialogInterface.BUTTON_NEUTRAL);
        Ui.tap(auth, auth.getString(R.string.layout_facebook_login));
        // outside.size() == 2 waits for the second attempt, since the first one still counts.
        app.settleUntil(() -> app.activity() instanceof FacebookLoginActivity && app.outside.size() == 2);
        app.answer(Activity.RESULT_OK, null);
        app.settleUntil(() -> app.activity() instanceof MainActivity);
        assertEquals(fabia.id, instance(UserService.class).getLastUsedUserId());
        // The user looked up by that e-mail in the backend is now the last used user, with account
        // type 3.
        assertEquals(3, await(instance(UserService.class).getAccount()).getType());
    }

    @Test
    public void facebookFromTheRegistrationStaysOnCancelAndStartsTheAppAgainOnSuccess() {
        State.User fabia = backend.userByEmail("facebook.user@example.com");
        Activity auth = openRegistration(null);
        Ui.tap(auth, auth.getString(R.string.layout_facebook_register));
        app.settleUntil(() -> app.activity() instanceof FacebookLoginActivity && !app.outside.isEmpty());
        // Cancelling returns to the registration form.
        app.answer(Activity.RESULT_CANCELED, null);
        shows(R.id.field_first_name);

        Ui.tap(auth, auth.getString(R.string.layout_facebook_register));
        app.settleUntil(() -> app.activity() instanceof FacebookLoginActivity && app.outside.size() == 2);
        app.answer(Activity.RESULT_OK, null);
        app.settleUntil(() -> app.activity() instanceof MainActivity);
        assertEquals(fabia.id, instance(UserService.class).getLastUsedUserId());
    }

    @Test
    public void logoutFromTheMenuMakesAPublicUserAndClearsTheMainRouter() {
        MainActivity main = startToMain(backend.seedUser("anna@example.com", "secret1", State.FREE));
        Ui.tap(main, R.id.btn_menu);
        app.settle(500);
        // Settings is opened first, so the main router holds a screen that logout then has to
        // clear.
        Ui.tap(main, R.id.btn_settings);
        app.settle(500);
        Ui.tap(main, R.id.btn_menu);
        app.settle(500);
        Ui.tap(main, R.id.btn_logout);
        app.settleUntil(() -> dialogText(main, R.string.logout_message) != null);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // After logout, the player slot shows the onboarding again, the account's type is 1, no
        // last used user is kept and the nav container is empty.
        app.settleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.player_container) instanceof NewUserFragment);
        assertEquals(1, await(instance(UserService.class).getAccount()).getType());
        assertNull(instance(UserService.class).getLastUsedUserId());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.nav_container)).getChildCount());
    }
}
