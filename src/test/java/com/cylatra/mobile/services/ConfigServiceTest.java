package com.cylatra.mobile.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.models.config.UpdateConfig;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class ConfigServiceTest extends BackendTest {

    @Test
    public void mergesOnlyTheEntriesThisVersionMayUse() {
        backend.setConfig("Update.MinVersionBlocking", "217");
        UpdateConfig config = await(instance(ConfigService.class).getUpdateConfig());
        assertEquals("hls5", config.getStreamType());
        assertEquals(200, config.getMinimumVersion());
        assertEquals(217, config.getMinimumVersionBlocking());
        assertTrue(await(instance(UpdateService.class).shouldUpdateApp()));
    }

    @Test
    public void aFailedLoadWaitsOnTheMainChannelUntilRetried() {
        backend.setDown(true);
        RetryHandler retryHandler = instance(RetryHandler.class);
        AtomicReference<Throwable> error = new AtomicReference<>();
        retryHandler.addChannelListener(RetryHandler.CHANNEL_MAIN, new RetryHandler.OnErrorListener() {
            @Override
            public void onChannelError(String channelId, Throwable e) {
                error.set(e);
            }

            @Override
            public void onChannelRetryStarted(String channelId) {
            }
        });
        AtomicReference<Boolean> loaded = new AtomicReference<>(false);
        // Errors are swallowed here; the retry listener records the failure, and loaded turns true
        // only when init completes.
        instance(ConfigService.class).init().subscribe(() -> loaded.set(true), e -> { });
        waitUntil(() -> error.get() != null);
        // After the reported error, init must still be pending, waiting for a retry rather than
        // finishing.
        assertFalse(loaded.get());

        backend.setDown(false);
        // The server is up again before the retry, so the reload succeeds and init completes.
        retryHandler.retry(RetryHandler.CHANNEL_MAIN);
        waitUntil(loaded::get);
    }
}
