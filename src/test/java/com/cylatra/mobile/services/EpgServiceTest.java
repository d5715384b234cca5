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

import org.junit.Test;

public class EpgServiceTest extends BackendTest {

    @Test
    public void theDayFileFillsTheDatabaseThatLaterLookupsRead() {
        long now = backend.now();
        Programme.Show onAir = backend.programme().showAt("berg", now);
        EpgService epg = instance(EpgService.class);

        ShowSequence shows = await(epg.getShowsAtTime("berg", now).toSingle());
        assertEquals(onAir.teleId, shows.getNow().getTeleId());
        assertEquals(onAir.title, shows.getNow().getTitle());
        assertEquals(onAir.successor, shows.getNext().getId());
        assertNotEquals(0L, instance(EpgDatabase.class).getIndexValue(
                DateTimeFormatter.ofPattern("yyyy/MM/dd").withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(now))));

        Show single = await(epg.getShowByTeleId(onAir.teleId).toSingle());
        assertEquals("berg", single.getChannelGroupId());
    }
}
