/*
 * Logs a registered user in through UserService, then drives FavoritesService against the backend.
 * Each step is checked on the seeded backend user's own favourite and like sets and in what the
 * service lists back. The account is read before login. The backend is taken down only at the end
 * and brought back up so it is running again afterwards.
 */
package com.cylatra.mobile.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cylatra.backend.State;
import com.cylatra.mobile.BackendTest;

import org.junit.Test;

public class FavoritesServiceTest extends BackendTest {

    @Test
    public void favouritesAndLikesAreStoredForTheRegisteredUser() {
        State.User user = backend.seedUser("cara@example.com", "pw", State.FREE);
        UserService users = instance(UserService.class);
        await(users.getAccount());
        await(users.login("cara@example.com", "pw"));
        long teleId = backend.programme().showAt("alpha", backend.now()).teleId;
        FavoritesService favorites = instance(FavoritesService.class);

        // Both calls must reach the backend, because the assertions read the seeded user's sets
        // directly rather than asking the service.
        await(favorites.addFavorite(teleId, true));
        await(favorites.addLike(teleId, true));
        assertTrue(user.favourites.contains(teleId));
        assertTrue(user.likes.contains(teleId));
        assertEquals(teleId, (long) await(favorites.getFavorites().map(f -> f.getTeleId()).toList()).get(0));

        await(favorites.removeFavorite(teleId, true));
        assertTrue(user.favourites.isEmpty());
        assertEquals(0, await(favorites.getFavorites().toList()).size());

        backend.setDown(true);
        assertNotNull("a favourite the server did not store fails", awaitError(favorites.addFavorite(teleId, true)));
        backend.setDown(false);
    }
}
