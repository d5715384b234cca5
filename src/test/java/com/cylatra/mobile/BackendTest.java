package com.cylatra.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cylatra.backend.Backend;
import com.cylatra.backend.State;
import com.cylatra.mobile.services.LocalStorage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import net.zenvevik.fuse.util.AndroidModule;
import net.zenvevik.photon.Injector;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Tests against the backend stand-in: one server per class on a free localhost port, reset
 * before each test; the app's setting points every request at it. The app starts when a test
 * first uses it, after that reset, so its first requests meet this test's backend.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public abstract class BackendTest {

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
        System.setProperty("cylatra.backend.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("cylatra.backend.url");
    }

    @Before
    public void resetBackend() {
        backend.reset();
    }

    protected static App app() {
        return App.from(RuntimeEnvironment.getApplication());
    }

    protected static <T> T instance(Class<T> type) {
        return app().getInjector().instance(type);
    }

    /**
     * Stores the user as the one this device last used, as a login or the onboarding leaves it,
     * so the next start of the app loads that user. App's services already load a user when the
     * process starts (a new one here): that load ends first, then the stored user is reloaded.
     */
    protected static void returningUser(State.User user) {
        LocalStorage storage = instance(LocalStorage.class);
        com.cylatra.mobile.services.UserService users = instance(com.cylatra.mobile.services.UserService.class);
        await(users.getAccount());
        storage.setString("KEY_USER_ID", user.id);
        storage.setInt("KEY_USER_TYPE", user.type);
        await(users.reloadUser());
    }

    /** A new injector over the same storage: the services as the next start of the app makes them. */
    protected static Injector restart() {
        return Injector.with(new AndroidModule(app()), new AppModule());
    }

    /** Waits for the result, running the main looper meanwhile; an error is thrown. */
    protected static <T> T await(Single<T> single) {
        AtomicReference<Object> result = new AtomicReference<>();
        single.subscribe(result::set, result::set);
        waitUntil(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    protected static void await(Completable completable) {
        await(completable.toSingleDefault(true));
    }

    protected static Throwable awaitError(Completable completable) {
        AtomicReference<Throwable> error = new AtomicReference<>();
        completable.subscribe(() -> { }, error::set);
        waitUntil(() -> error.get() != null);
        return error.get();
    }

    /** Runs the main looper until the condition holds; fails after 60 s (a loaded machine is slow). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle(10);
        }
    }

    /** Lets background work run for the time given and the main looper's clock advance with it. */
    protected static void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
