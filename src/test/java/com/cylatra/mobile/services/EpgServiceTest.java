package com.cylatra.mobile.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.cylatra.backend.Programme;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.db.EpgDatabase;
import com.cylatra.mobile.models.Show;
import com.cylatra.mobile.models.ShowSequence;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import net.zenvevik.photon.Injector;

import org.junit.Test;

public class EpgServiceTest extends BackendTest {

    @Test
    public void theDayFileFillsTheDatabaseThatLaterLookupsRead() {
        // Used as epoch seconds, matching Instant.ofEpochSecond below.
        long now = backend.now();
        Programme.Show onAir = backend.programme().showAt("berg", now);
        EpgService epg = instance(EpgService.class);

        ShowSequence shows = await(epg.getShowsAtTime("berg", now).toSingle());
        assertEquals(onAir.teleId, shows.getNow().getTeleId());
        assertEquals(onAir.title, shows.getNow().getTitle());
        assertEquals(onAir.description, shows.getNow().getDescription());
        assertEquals(onAir.successor, shows.getNext().getId());
        // The index is keyed by the UTC day in yyyy/MM/dd form; a non-zero value shows that day
        // was stored.
        assertNotEquals(0L, instance(EpgDatabase.class).getIndexValue(
                DateTimeFormatter.ofPattern("yyyy/MM/dd").withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(now))));

        Show single = await(epg.getShowByTeleId(onAir.teleId).toSingle());
        assertEquals("berg", single.getChannelGroupId());
    }

    @Test
    public void aNewerEpgVersionWipesTheStoredDaysTheSameVersionKeepsThem() {
        long now = backend.now();
        String day = DateTimeFormatter.ofPattern("yyyy/MM/dd").withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(now));
        await(instance(EpgService.class).preloadData(now));
        assertEquals(2, instance(LocalStorage.class).getInt(EpgService.KEY_LOCAL_EPG_VERSION, 1));

        // Counts day-file requests so far; restart() builds new services over the same storage and
        // database.
        long days = backend.requests().stream().filter(r -> r.path.startsWith("/epg/day/")).count();
        Injector next = restart();
        await(next.instance(EpgService.class).getShowsAtTime("lac", now).toSingle());
        // The count is unchanged after the restarted service's lookup: with the same version it
        // reads stored days and fetches none.
        assertEquals(days, backend.requests().stream().filter(r -> r.path.startsWith("/epg/day/")).count());

        // After raising the server's version, only a new EpgService is made and no lookup is
        // called, so creating it alone must trigger the version check.
        backend.setConfig("Epg.Version", "3");
        restart().instance(EpgService.class);
        waitUntil(() -> instance(LocalStorage.class).getInt(EpgService.KEY_LOCAL_EPG_VERSION, 1) == 3);
        // A zero index for the stored day shows the newer version dropped the stored days.
        assertEquals(0L, instance(EpgDatabase.class).getIndexValue(day));
    }
}
