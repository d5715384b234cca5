package com.cylatra.backend;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Everything the stand-in holds in memory; a new State is the initial state. */
public final class State {

    public static final String FREE = "Cylatra Free", ME = "Cylatra Me", ME_PLUS = "Cylatra Me Plus",
            FRIENDS_AND_FAMILY = "Cylatra Friends & Family";
    public static final String FACEBOOK_TOKEN = "fb-test-token";

    /** type: 1 public, 2 guest, 3 registered. birthday "yyyy-MM-dd" or null. */
    public static final class User {
        public final String id;
        public int type;
        public String email, password, facebookToken, firstName = "", language, sex = "", birthday, zip = "";
        public boolean guessedBirthday, guessedZip;
        public String product = FREE;
        public long paidFrom, paidUntil;
        /** Channels with replay, with the time (epoch s) replay was switched on. */
        public final Map<String, Long> replay = new LinkedHashMap<>();
        public final Set<Long> favourites = new LinkedHashSet<>(), likes = new LinkedHashSet<>();
        /** Start channel rules (channel id to percentage); empty: rules from the user's language. */
        public final Map<String, Integer> startChannels = new LinkedHashMap<>();
        public final List<String> channelOrder = new ArrayList<>();
        /** Watch-care points earned per day (epoch s of the day's start, UTC). */
        public final Map<Long, Long> points = new TreeMap<>();

        User(String id, int type, String language) {
            this.id = id;
            this.type = type;
            this.language = language;
        }

        public boolean paying() {
            return !FREE.equals(product);
        }
    }

    public static final class Recording {
        public final long id, teleId, createdAt;
        public final String userId;
        public final boolean recurring;
        public long progress;

        Recording(long id, String userId, long teleId, boolean recurring, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.teleId = teleId;
            this.recurring = recurring;
            this.createdAt = createdAt;
        }
    }

    public static final class CloudPause {
        public String userId, channelId, sessionKey;
        public long teleId, programTimestamp, updatedAt;
    }

    /** A call to a logging or tracking URL: its kind (the path after /log/ or the pixel) and parameters. */
    public static final class Event {
        public final String kind;
        public final Map<String, String> params;
        public final long time;

        Event(String kind, Map<String, String> params, long time) {
            this.kind = kind;
            this.params = params;
            this.time = time;
        }
    }

    public static final class Request {
        public final String method, path, query, body;
        public final Map<String, String> headers;

        Request(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }
    }

    /** An e-mail the stand-in would send: kind "confirmation" or "password", with the password it gives. */
    public static final class Mail {
        public final String to, kind, password;

        Mail(String to, String kind, String password) {
            this.to = to;
            this.kind = kind;
            this.password = password;
        }
    }

    /** An init-ad campaign; start and end in the device's local time, ages inclusive. */
    public static final class Campaign {
        public String id;
        public boolean enabled = true;
        public List<String> languages = Arrays.asList("de", "fr", "en");
        public Integer minAge, maxAge;
        public String excludedGender;
        public LocalDateTime start, end;
    }

    /** A branding day; showTeleId null: the first tip of the day on the first channel. */
    public static final class BrandingDay {
        public String id, color = "#f0c800";
        public boolean enabled = true, mobile = true;
        public List<String> languages = Arrays.asList("de", "fr", "en", "it");
        public LocalDateTime start, end;
        public Long showTeleId;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    /** Session id to user id; tokens: socket token to session id. */
    public final Map<String, String> sessions = new LinkedHashMap<>(), tokens = new LinkedHashMap<>();
    public final List<Recording> recordings = new ArrayList<>();
    public final List<CloudPause> cloudPauses = new ArrayList<>();
    /** Like changes: {teleId, +1 or -1, epoch s}. */
    public final List<long[]> likeChanges = new ArrayList<>();
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    public final List<Mail> mails = new ArrayList<>();
    public final List<String> receipts = new ArrayList<>();
    public final List<Campaign> campaigns = new ArrayList<>();
    public final List<BrandingDay> brandingDays = new ArrayList<>();
    /** Viewers per channel besides those counted from interval logs. */
    public final Map<String, Double> audience = new LinkedHashMap<>();
    /** The config entries by minVersion; the app merges those up to its version 216, ascending. */
    public final TreeMap<Integer, Map<String, String>> config = new TreeMap<>();
    public long timeOffset;
    private long nextId = 100000;

    State(String base, Programme programme, long now) {
        Map<String, String> c = config(0);
        for (String lang : new String[]{"DE", "EN", "FR"}) {
            c.put("Url.GetNewUser." + lang, base + "/profile/new/" + lang.toLowerCase());
            c.put("Url.Terms." + lang, base + "/pages/terms/" + lang.toLowerCase());
            c.put("Url.PrivacyPolicy." + lang, base + "/pages/privacy/" + lang.toLowerCase());
        }
        String[][] urls = {
                {"Url.Login", "/auth/login"}, {"Url.Registration", "/auth/register"}, {"Url.PasswordReset", "/auth/password"},
                {"Url.RegistrationEmailValidation", "/auth/email"}, {"Url.CreateGuestUser", "/auth/guest"},
                {"Url.GetGuestUser", "/profile/guest/%s"}, {"Url.GetUser", "/profile/user/%s"}, {"Url.FacebookLogin", "/auth/facebook"},
                {"Url.UpdateProfile", "/auth/profile"}, {"Url.ChannelReplaySet", "/auth/replay"}, {"Url.Tokens", "/users/%s/token"},
                {"Url.RealTime.Authenticated", "/realtime"}, {"Url.RealTime.Unauthenticated", "/realtime/public"},
                {"Url.ChannelLogoSpriteSheet", "/logos/sheet.png"}, {"Url.ChannelLogoSpriteSheetSpec", "/logos/sheet.json"},
                {"Url.ShowImage", "/images/show/%s.png"}, {"Url.MostWatched", "/stats/audience"}, {"Url.MostLiked", "/stats/likes"},
                {"Url.MostLikedDelta", "/stats/likes/delta"}, {"Url.FavoritesGet", "/users/%s/favorites"},
                {"Url.FavoritesSet", "/users/%s/favorites"}, {"Url.CloudPauseGet", "/users/%s/cloudpause"},
                {"Url.CloudPauseSet", "/users/%s/cloudpause"}, {"Url.InitAdSpecs", "/initad/specs.json"},
                {"Url.StartChannels", "/users/%s/startchannels"}, {"Url.Recommendations", "/recommendations/%s"},
                {"Url.Genres", "/genres"}, {"Url.BrandingDays", "/brandingdays.json"}, {"Url.MediaPulseChannelMapping", "/mediapulse/channels.json"},
                {"Epg.Url", "/epg/day/%s/%s"}, {"Epg.AuxUrl", "/epg/aux"}, {"Epg.SingleShowUrl", "/epg/show/%s"},
                {"Billing.ReceiptUrl", "/billing/receipt"}, {"Intercom.AttributesUrl", "/users/%s/intercom"},
                {"WatchCare.Url.Dashboard", "/pages/watchcare"}, {"Game.Url", "/pages/game"}, {"Update.StoreUrl", "/pages/store"},
                {"Thumbnails.Url", "/images/thumb/%s/%s.png"}};
        for (String[] url : urls) {
            c.put(url[0], base + url[1]);
        }
        String common = "user=$USER_ID$&paying=$IS_PAYING$&sex=$SEX$&age=$AGE$&zip=$ZIP_CODE$&canton=$CANTON$&lang=$LANG$"
                + "&group=$USER_TEST_GROUP$&onboarding=$ONBOARDING$&device=$DEVICE$&os=$DEVICE_OS$&deviceId=$DEVICE_ID$&app=$APP_VERSION$"
                + "&session=$SESSION_ID$&sessionMinutes=$SESSION_TIME_IN_MINUTES$&player=$PLAYER_STATUS$&cb=$CACHE_KILLER$";
        String interval = "channel=$CHANNEL_ID$&channelGroup=$CHANNEL_GROUP_ID$&playType=$PLAY_TYPE$&program=$PROGRAM_ID$"
                + "&programTitle=$PROGRAM_GROUP_TITLE$&percent=$PROGRAM_PERCENT_PLAYED$&genre=$GENRE$&subgenre=$SUBGENRE$"
                + "&streamTime=$STREAM_TIME_UTC$&dvr=$DVR_WINDOW_IN_MINUTES$&switches=$CHANNEL_SWITCH_COUNT$"
                + "&buffering=$BUFFER_EMPTY_COUNT$&errors=$PLAYER_ERROR_COUNT$&audio=$CHANNEL_LANG$&quality=$STREAM_QUALITY$&";
        String videoAd = "event=$AD_EVENT$&kind=$AD_INVENTAR_KIND$&sessionGroup=$AD_INVENTAR_SESSION_GROUP_ID$"
                + "&adSession=$AD_INVENTAR_SESSION_ID$&adSessionTime=$AD_SESSION_TIME$&error=$AD_ERROR_CODE$&from=$AD_CHANNEL_ID_SWITCH_FROM$"
                + "&to=$AD_CHANNEL_ID_SWITCH_TO$&duration=$AD_DURATION$&time=$AD_TIME$&welcomeOff=$AD_WELCOME_AD_OFF$&";
        String[][] logs = {{"Interval1", interval}, {"Interval2", interval}, {"VideoAdEvents1", videoAd}, {"VideoAdEvents2", videoAd},
                {"Error", "source=$ERROR_SOURCE$&code=$ERROR_CODE$&message=$ERROR_MESSAGE$&"},
                {"ScreenView", "screen=$SCREEN_NAME$&"}, {"InitAd", "ad=$AD_ID$&event=$AD_EVENT$&type=$AD_TYPE$&error=$AD_ERROR_CODE$&"},
                {"AbTesting", "event=$EVENT$&"}, {"BrandingDay", "ad=$AD_ID$&event=$AD_EVENT$&"}};
        for (String[] log : logs) {
            c.put("Url.Logging." + log[0], base + "/log/" + log[0].toLowerCase() + "?" + log[1] + common);
        }
        c.put("AbTesting.VideoAdsAutumn2019.Active", "true");
        c.put("Epg.Version", "2");
        c.put("StreamType", "hls5");
        c.put("Update.MinVersion", "200");
        c.put("Update.MinVersionBlocking", "210");
        c.put("Cache.UserDataCacheDurationDays", "7");
        c.put("Analytics.GoogleAnalyticsId", "UA-00000000-1");
        c.put("Intercom.EnableIntegration", "true");
        c.put("Thumbnails.AvailableDaysInPast", "7");
        for (String flag : new String[]{"WatchCare.EnableFeature", "WatchCare.DisplayMenuItem", "WatchCare.DisplayHeaderItem",
                "WatchCare.DisplayPoints", "Game.DisplayMenuItem", "Game.DisplayHeaderItem", "Ads.Banner.EnableMenuAds",
                "Ads.Banner.EnableShowDetailsAds", "Ads.Banner.EnableChannelListAds"}) {
            c.put(flag, "true");
        }
        c.put("Ads.Banner.ChannelListMinAdFrequency", "5");
        c.put("Ads.Banner.ShowDetailsAdDuration", "5");
        for (String lang : new String[]{"DE", "EN", "FR", "IT"}) {
            for (String device : new String[]{"Phone", "Tablet"}) {
                c.put("Ads.Banner." + device + "." + lang, "/6499/cylatra/" + device.toLowerCase() + "_" + lang.toLowerCase());
                c.put("StartChannel.Free." + lang, lang.equals("FR") ? "lac" : lang.equals("IT") ? "lago" : lang.equals("EN") ? "north" : "alpha");
                c.put("StartChannel.Premium." + lang, lang.equals("FR") ? "lac" : lang.equals("IT") ? "lago" : lang.equals("EN") ? "north" : "kino");
            }
        }
        String tag = base + "/ads/vast?slot=%s&age=[AGE]&gender=[GENDER]&zip=[ZIP]&canton=[CANTON]&idfa=[IDFA]&channel=[CHANNEL]&genre=[GENRE]&cb=[CACHEBUSTER]";
        for (String slot : new String[]{"Welcome1", "Welcome2", "ChannelSwitch1", "ChannelSwitch2"}) {
            for (String device : new String[]{"Phone", "Tablet"}) {
                for (String lang : new String[]{"DE", "FR", "IT"}) {
                    c.put("Ads.Video." + slot + "." + device + "." + lang, String.format(tag, slot + "-" + device + "-" + lang));
                }
            }
            c.put("Ads.Video.Enable" + slot + ".Free", "true");
            c.put("Ads.Video.Enable" + slot + ".Premium", String.valueOf(slot.startsWith("Welcome")));
            c.put("Ads.Video.SkipDelay." + slot + ".Free", "10");
            c.put("Ads.Video.SkipDelay." + slot + ".Premium", "5");
        }
        c.put("Ads.Video.ChannelSwitchN", String.format(tag, "ChannelSwitchN"));
        for (String tele : new String[]{"TeleTipp", "Zapping1", "Zapping2"}) {
            c.put("Ads.Video.Tele." + tele, String.format(tag, "Tele-" + tele));
        }
        c.put("Ads.Video.EnableTele.Free", "true");
        c.put("Ads.Video.EnableTele.Premium", "false");
        c.put("Ads.Video.SkipDelay.Tele.Free", "10");
        c.put("Ads.Video.SkipDelay.Tele.Premium", "5");
        c.put("Ads.Video.SpecialChannels.ChannelIds", "kitchen,events");
        c.put("Ads.Video.SpecialChannels.AdInterval", "3");
        c.put("Ads.Video.SpecialChannelsWithCustomAdTags", "events");
        c.put("Ads.Video.events", String.format(tag, "events"));
        c.put("Ads.Video.events.fr", String.format(tag, "events-fr"));
        c.put("Ads.Video.Enableevents.Free", "true");
        c.put("Ads.Video.Enableevents.Premium", "false");
        c.put("Ads.Video.SkipDelay.events.Free", "10");
        c.put("Ads.Video.SkipDelay.events.Premium", "5");
        String[] products = {"Me", "MePlus", "FriendsAndFamily"};
        for (String product : products) {
            c.put("Billing.SubscriptionId." + product + ".Monthly", "cylatra_" + product.toLowerCase() + "_monthly");
            c.put("Billing.SubscriptionId." + product + ".Yearly", "cylatra_" + product.toLowerCase() + "_yearly");
        }
        // Entries of newer app versions, which this app (216) does not apply.
        config(300).put("Update.MinVersion", "300");
        config(300).put("StreamType", "dash");

        for (Programme.Channel channel : programme.channels) {
            audience.put(channel.id, (double) (10 + Programme.pick(channel.epgId, 90)));
        }
        LocalDateTime today = LocalDateTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0);
        Campaign expired = campaign("spring-sale", today.minusDays(30), today.minusDays(10));
        Campaign disabled = campaign("paused", today.minusDays(1), today.plusDays(30));
        disabled.enabled = false;
        Campaign youngMen = campaign("young-men", today.minusDays(1), today.plusDays(30));
        youngMen.minAge = 16;
        youngMen.maxAge = 25;
        youngMen.excludedGender = "f";
        campaign("welcome", today.minusDays(1), today.plusDays(30));
        BrandingDay day = new BrandingDay();
        day.id = "summer-day";
        day.start = today;
        day.end = today.plusDays(1).minusMinutes(1);
        brandingDays.add(day);

        seedUser(null, FACEBOOK_TOKEN, 3, "facebook.user@example.com", null, "Fabia", "de", "f", "1990-04-12", "8004");
    }

    private Campaign campaign(String id, LocalDateTime start, LocalDateTime end) {
        Campaign campaign = new Campaign();
        campaign.id = id;
        campaign.start = start;
        campaign.end = end;
        campaigns.add(campaign);
        return campaign;
    }

    public Map<String, String> config(int minVersion) {
        return config.computeIfAbsent(minVersion, v -> new LinkedHashMap<>());
    }

    public User newUser(int type, String language) {
        User user = new User(String.valueOf(nextId++), type, language);
        users.put(user.id, user);
        return user;
    }

    long nextId() {
        return nextId++;
    }

    /** A registered (type 3) or other user with its e-mail, password and data. */
    public User seedUser(String product, String facebookToken, int type, String email, String password, String firstName,
                         String language, String sex, String birthday, String zip) {
        User user = newUser(type, language);
        user.email = email;
        user.password = password;
        user.facebookToken = facebookToken;
        user.firstName = firstName;
        user.sex = sex;
        user.birthday = birthday;
        user.zip = zip;
        if (product != null) user.product = product;
        return user;
    }

    public User user(String id) {
        return id == null ? null : users.get(id);
    }

    public User userByEmail(String email) {
        for (User user : users.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) return user;
        }
        return null;
    }

    public List<Event> events(String kind) {
        List<Event> result = new ArrayList<>();
        synchronized (events) {
            for (Event event : events) {
                if (event.kind.equals(kind)) result.add(event);
            }
        }
        return result;
    }
}
