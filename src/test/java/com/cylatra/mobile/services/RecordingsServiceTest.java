/*
 * Two checks of RecordingsService against the backend for a seeded user the app already knows. The
 * first seeds a finished recording a day back and plans one a day ahead. It checks that each lands
 * in the completed or planned list, then removes the planned one. The second makes a download URL
 * request fail by taking the backend down, then enqueues the same recording again. It counts the
 * backend's /download requests to prove the URL was asked for anew.
 */
package com.cylatra.mobile.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylatra.backend.Programme;
import com.cylatra.backend.State;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.models.Recording;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;

public class RecordingsServiceTest extends BackendTest {

    @Test
    public void aRegisteredUserPlansListsAndRemovesARecording() {
        State.User user = backend.seedUser("rita@example.com", "pw", State.FREE);
        returningUser(user);
        RecordingsService recordings = instance(RecordingsService.class);
        long now = backend.now();
        // Show windows a day back (now - 86400 to now - 80000 s) and a day ahead, so one recording
        // is over and the other still planned.
        Programme.Show past = backend.programme().shows("alpha", now - 86400, now - 80000).get(0);
        Programme.Show future = backend.programme().shows("berg", now + 86400, now + 90000).get(0);
        backend.seedRecording(user, past.teleId);

        await(recordings.addRecording(future.teleId, false));
        assertEquals(2, backend.recordings().size());
        List<RecordedShow> planned = await(recordings.getPlannedRecordings().toList());
        assertEquals(1, planned.size());
        assertEquals(future.teleId, planned.get(0).getRecording().getTeleId());
        assertEquals(past.teleId, await(recordings.getCompletedRecordings().toList()).get(0).getRecording().getTeleId());

        // Removal goes by the recording's own id, not by the show's tele id.
        await(recordings.removeRecording(planned.get(0).getRecording().getId(), true));
        assertEquals(1, backend.recordings().size());
        assertTrue(await(recordings.getPlannedRecordings().toList()).isEmpty());
    }

    @Test
    public void aDownloadWhoseUrlRequestFailedIsAskedForAgain() {
        State.User user = backend.seedPayingUser("paul@example.com", "pw");
        returningUser(user);
        RecordingsService recordings = instance(RecordingsService.class);
        // On air: the file is not ready, so a URL asked for is refused with 412 and nothing downloads.
        State.Recording seeded = backend.seedRecording(user, backend.programme().showAt("kino", backend.now()).teleId);
        Recording recording = new Gson().fromJson(backend.recordingJson(seeded), Recording.class);
        await(instance(UserService.class).getSession());

        backend.setDown(true);
        await(recordings.enqueue(recording));
        backend.setDown(false);
        // Counts the /download requests so far, so the check below needs exactly one more once the
        // backend is back.
        long asked = backend.requests().stream().filter(r -> r.path.endsWith("/download")).count();
        await(recordings.enqueue(recording));
        assertEquals(asked + 1, backend.requests().stream().filter(r -> r.path.endsWith("/download")).count());
    }
}
