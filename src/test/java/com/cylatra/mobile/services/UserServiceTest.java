/*
 * Takes UserService through the account types: new, guest and registered. restart() gives a fresh
 * app over the same stored data, so the account a restart loads shows what was kept locally. The
 * last test deletes the user on the backend before restarting. The profile load then fails, the
 * cached profile is used instead, and an error event still reaches the backend.
 */
package com.cylatra.mobile.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylatra.backend.State;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.models.Account;
import com.cylatra.mobile.models.user.Profile;

import org.junit.Test;

public class UserServiceTest extends BackendTest {

    @Test
    public void aNewUserIsPublicUntilItBecomesAGuestThatTheNextStartLoads() {
        UserService users = instance(UserService.class);
        assertEquals(Account.TYPE_NEW, await(users.getAccount()).getType());

        Profile guest = await(users.createGuestUser("1990", "f", "de"));
        assertTrue(guest.isAuthenticated());

        Account next = await(restart().instance(UserService.class).getAccount());
        assertEquals(Account.TYPE_GUEST, next.getType());
        assertEquals(guest.getUser().getId(), next.getProfileWrapper().getProfile().getUser().getId());
    }

    @Test
    public void loginIsRefusedWithAWrongPasswordAndAcceptedWithTheRightOne() {
        backend.seedUser("anna@example.com", "secret", State.FREE);
        UserService users = instance(UserService.class);
        // A wrong password yields an unauthenticated profile rather than an error, so the await
        // returns normally.
        assertFalse(await(users.login("anna@example.com", "wrong")).isAuthenticated());
        assertTrue(await(users.login("anna@example.com", "secret")).isAuthenticated());
        assertEquals(Account.TYPE_REGISTERED, await(users.getAccount()).getType());
    }

    @Test
    public void aRegisteredUserFallsBackToItsCachedProfileWhenItsLoadFails() {
        String id = backend.seedUser("ben@example.com", "pw", State.FREE).id;
        await(instance(UserService.class).login("ben@example.com", "pw"));
        backend.users().remove(id);

        Account cached = await(restart().instance(UserService.class).getAccount());
        assertEquals(Account.TYPE_REGISTERED, cached.getType());
        assertEquals(id, cached.getProfileWrapper().getProfile().getUser().getId());
        // The error event may arrive after the account does, so this waits for it instead of
        // asserting at once.
        waitUntil(() -> !backend.events("error").isEmpty());
    }
}
