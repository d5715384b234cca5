/*
 * Answers replay questions for one user account: whether time machine access is allowed, how far
 * back a channel may seek, and whether a channel has a replay entry. Each answer is a Single
 * delivered on the Android main thread.
 */
package com.cylatra.mobile.services;

import com.cylatra.mobile.util.Timestamp;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserAccessService
{
    private static final int MAX_SEEK_OFFSET = 7 * 24 * 60 * 60;  // 7 days in seconds

    private final UserService userService;

    @Inject
    public UserAccessService(UserService userService)
    {
        this.userService = userService;
    }

    public Single<Boolean> hasTimeMachineAccess()
    {
        return userService.getAccount()
                .map(account -> account.getProfileWrapper().getProfile().getUser().isPayingUser())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Long> getMaxSeekTimestamp(String serviceId)
    {
        // A null service id skips the account lookup and allows seeking only up to now.
        if (serviceId == null) {
            return Single.just(Timestamp.serverTime());
        }
        return userService.getAccount().flatMapObservable(
                account -> Observable.fromIterable(account.getProfileWrapper().getProfile().getChannelReplay().getChannels()))
                .filter(replayChannel -> serviceId.equals(replayChannel.getChannelId()))
                .map(replayChannel -> replayChannel.getDate() == null ? Timestamp.serverTime() : Math.max(replayChannel.getDate().getTime() / 1000, Timestamp.serverTime() - MAX_SEEK_OFFSET))
                .first(Timestamp.serverTime())  // If there is no entry in the replayChannels we default to now
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Boolean> isTimeMachineActivated(String serviceId)
    {
        if (serviceId == null) {
            return Single.just(false);
        }
        return userService.getAccount().flatMapObservable(
                account -> Observable.fromIterable(account.getProfileWrapper().getProfile().getChannelReplay().getChannels()))
                .filter(replayChannel -> serviceId.equals(replayChannel.getChannelId()))
                .map(replayChannel -> true)
                .first(false)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
