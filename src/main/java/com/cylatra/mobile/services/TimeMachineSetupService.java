/*
 * Saves, lists and evaluates the user's per-channel replay settings, and delivers every result on
 * the Android main thread. setTimeMachineChannels waits for the URL config, then the account, and
 * sends the chosen channel ids with the user's id to the API. The two listing methods walk the
 * profile's available channels. isTimeMachineActivated reduces the payment flag and the replay
 * entries to one boolean.
 */
package com.cylatra.mobile.services;

import android.util.Pair;

import com.cylatra.mobile.api.TimeMachineSetupApi;
import com.cylatra.mobile.models.user.ChannelReplay;
import com.cylatra.mobile.models.user.Profile;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimeMachineSetupService
{
  private final UserService userService;
  private final ConfigService configService;
  private final TimeMachineSetupApi timeMachineSetupApi;

  @Inject
  public TimeMachineSetupService(UserService userService, ConfigService configService, TimeMachineSetupApi timeMachineSetupApi)
  {
    this.userService = userService;
    this.configService = configService;
    this.timeMachineSetupApi = timeMachineSetupApi;
  }

  public Completable setTimeMachineChannels(List<String> channels)
  {
    // The nested flatMaps keep the URL config in scope when the account arrives, so both the
    // replay URL and the user id reach the API call. Switching to io first moves that work off the
    // caller's thread.
    return configService.getUrlConfig().observeOn(Schedulers.io())
      .flatMapCompletable(urlConfig -> userService.getAccount().flatMapCompletable(account -> {
        String profileId = account.getProfileWrapper().getProfile().getUser().getId();
        return timeMachineSetupApi.setTimeMachineChannels(urlConfig.getChannelReplayUrl(), profileId, channels);
      }).observeOn(AndroidSchedulers.mainThread()));
  }

  public Observable<Pair<String, Boolean>> getTimeMachineChannelNames()
  {
    return userService.getAccount().flatMapObservable(account -> {
      Profile profile = account.getProfileWrapper().getProfile();
      // Emits one pair per available channel, in the profile's order. The flag is true when any
      // replay entry has that channel id and a non-null date, e.g. available [A, B] with entries
      // [A dated, B undated] gives (A, true) and (B, false).
      return Observable.fromIterable(profile.getChannelReplay().getAvailableChannels()).map(channelId -> {
        //If we got the settings from the server
        List<ChannelReplay.Entry> channelEntries = profile.getChannelReplay().getChannels();
        boolean currentChannelReplay = false;
        // A null entry list leaves every flag false.
        if(channelEntries != null) {
          for(ChannelReplay.Entry replay : profile.getChannelReplay().getChannels()) {
            if (channelId.equals(replay.getChannelId()) && replay.getDate() != null) {
              currentChannelReplay = true;
            }
          }
        }
        return Pair.create(channelId, currentChannelReplay);
      });
    }).observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<String> getAvailableChannelNames()
  {
    return userService.getAccount().flatMapObservable(account -> Observable.fromIterable(
            account.getProfileWrapper().getProfile().getChannelReplay().getAvailableChannels()))
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Single<Boolean> isTimeMachineActivated()
  {
    return userService.getAccount().map(account -> {
      Profile profile = account.getProfileWrapper().getProfile();
      // Non-paying users always get true from the else branch. Paying users are activated only by
      // an entry whose date is after the epoch, so a date of exactly 0, or no dated entry at all,
      // falls through to false.
      if (profile.getUser().isPayingUser()) {
        ChannelReplay channelReplay = profile.getChannelReplay();
        if (channelReplay == null) {
          // do old time machine behavior when channel settings not specified => not available on server
          return true;
        }

        if (channelReplay.getAvailableChannels() == null || channelReplay.getAvailableChannels().isEmpty()) {
          // no channels available => not activated
          return false;
        }

        if (channelReplay.getChannels() == null) {
          // no entry list from server => not activated
          return false;
        }

        for (ChannelReplay.Entry channel : channelReplay.getChannels()) {
          // time machine channels set
          if (channel.getDate() != null && channel.getDate().getTime() > 0) {
            return true;
          }
        }
      } else {
        return true;
      }

      return false;
    }).observeOn(AndroidSchedulers.mainThread());
  }
}
