/*
 * Checks the game page. For an English user (the default in the first test), the header icon opens
 * GameController on the main router, and its WebView loads the backend's /pages/game. For a user
 * whose language is "fr", neither the header icon nor the side menu shows a Game entry.
 */
package com.cylatra.mobile.ui.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.ui.MainActivity;

import org.junit.Test;

/** The game page, offered in the menu and header to German and English users when the config shows it. */
public class GameTest extends BackendTest {

    @Test
    public void theHeaderOpensTheGamePage() {
        returningUser(backend.seedUser("anna@example.com", "secret", State.FREE));
        AppDriver app = AppDriver.launch();
        MainActivity main = app.settleUntil(() -> app.activity() instanceof MainActivity).activity(MainActivity.class);
        app.settleUntil(() -> main.findViewById(R.id.iv_game).isShown());
        Ui.tap(main, R.id.iv_game);
        app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 1);
        // assertSame on the class requires exactly GameController, not a subclass.
        assertSame(GameController.class, main.getMainRouter().getBackstack().get(0).controller().getClass());
        WebView web = main.findViewById(R.id.web_view);
        // Waits until the WebView's last loaded URL is the backend's game page.
        app.settleUntil(() -> (backend.baseUrl() + "/pages/game").equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void aFrenchUserIsNotOfferedTheGame() {
        State.User claire = backend.seedUser("claire@example.com", "secret", State.FREE);
        claire.language = "fr";
        returningUser(claire);
        AppDriver app = AppDriver.launch();
        MainActivity main = app.settleUntil(() -> app.activity() instanceof MainActivity).activity(MainActivity.class);
        // Waits for another header icon to show, so the header has laid out before the game icon
        // is checked as hidden.
        app.settleUntil(() -> main.findViewById(R.id.iv_watch_care).isShown());
        assertFalse(main.findViewById(R.id.iv_game).isShown());
        ((DrawerLayout) main.findViewById(R.id.drawer)).openDrawer(Gravity.START);
        // Waits for the Favourites entry so the drawer's menu has been built, then checks that
        // Game is absent from it.
        app.settleUntil(() -> Ui.text(main, "Favourites") != null);
        assertNull(Ui.text(main, "Game"));
    }
}
