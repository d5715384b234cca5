package com.cylatra.mobile.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.models.TvChannel;

import java.util.List;

import org.junit.Test;

public class ChannelsServiceTest extends BackendTest {

    @Test
    public void loadsTheChannelsOfTheUsersListWithTheirStreams() {
        await(instance(UserService.class).createGuestUser("1990", "m", "de"));
        // toList gathers the emitted channels into one list, so await returns only after the
        // stream completes.
        List<TvChannel> channels = await(instance(ChannelsService.class).getTvChannels().toList());
        assertEquals(backend.programme().channels.size(), channels.size());
        TvChannel alpha = channels.get(0);
        assertEquals("alpha", alpha.getId());
        assertTrue(alpha.getStreams().get(0).getUrl().startsWith(backend.baseUrl() + "/hls/alpha/"));
    }

    @Test
    public void aFreeUserStartsOnTheChannelItsRulesGive() {
        await(instance(UserService.class).createGuestUser("1990", "m", "de"));
        backend.users().values().forEach(u -> u.startChannels.put("sport", 100));
        assertEquals("sport", await(instance(StartChannelService.class).getStartChannel().toSingle()).getId());
    }
}
