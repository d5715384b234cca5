/*
 * Loads the genre list through GenresService and checks its size, the first genre's colour string
 * and the second genre's English entry in its per-language title map.
 */
package com.cylatra.mobile.services;

import static org.junit.Assert.assertEquals;

import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.models.ShowGenre;

import java.util.List;

import org.junit.Test;

public class GenresServiceTest extends BackendTest {

    @Test
    public void genresCarryTheirColourAndTitlePerLanguage() {
        List<ShowGenre> genres = await(instance(GenresService.class).getGenres());
        assertEquals(7, genres.size());
        assertEquals("#c0392b", genres.get(0).getColor());
        assertEquals("Series", genres.get(1).getTitle().get("en"));
    }
}
