package com.cylatra.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's programme: TV channels, VOD channels, genres and categories, and the shows of
 * every TV channel from 8 days before to 9 days after the day it was built, laid end to end.
 */
public final class Programme {

    public static final class Channel {
        public final String id, name, language;
        public final int epgId, color;
        public final boolean originalAudio;
        final int[] categories;

        Channel(int index, String id, String name, String language, boolean originalAudio, int color, int... categories) {
            this.epgId = 100 + index;
            this.id = id;
            this.name = name;
            this.language = language;
            this.originalAudio = originalAudio;
            this.color = color;
            this.categories = categories;
        }
    }

    public static final class Show {
        public long id, teleId, imageId, start, end, predecessor, successor;
        public Channel channel;
        public String title, subtitle, description;
        public int categoryId, season, episode;
        public boolean tip;

        public boolean onAir(long now) {
            return start <= now && now < end;
        }
    }

    /** A genre (parentId 0, titles per language, colour) or a sub-category named "Genre/Sub". */
    public static final class Category {
        public final int id, parentId;
        public final String name, color;
        public final Map<String, String> titles = new LinkedHashMap<>();
        final String[] showTitles;

        Category(int id, int parentId, String name, String color, String... showTitles) {
            this.id = id;
            this.parentId = parentId;
            this.name = name;
            this.color = color;
            this.showTitles = showTitles;
        }
    }

    public static final class Video {
        public final String id, title, categoryId, programType;
        public final int duration;
        public final long from, to;

        Video(String id, String title, String categoryId, String programType, int duration, long from, long to) {
            this.id = id;
            this.title = title;
            this.categoryId = categoryId;
            this.programType = programType;
            this.duration = duration;
            this.from = from;
            this.to = to;
        }
    }

    public static final class VodChannel {
        public final String id, name, language, playType;
        public final Map<String, String> categories = new LinkedHashMap<>();
        public final List<Video> videos = new ArrayList<>();

        VodChannel(String id, String name, String language, String playType) {
            this.id = id;
            this.name = name;
            this.language = language;
            this.playType = playType;
        }
    }

    private static final long DAY = 86400;

    public final List<Channel> channels = Arrays.asList(
            new Channel(1, "alpha", "Alpha TV", "de", false, 0xffc0392b, 401, 101, 201, 501, 701, 402),
            new Channel(2, "berg", "Berg 1", "de", false, 0xff2980b9, 202, 601, 501, 102, 302),
            new Channel(3, "lac", "Lac TV", "fr", false, 0xff27ae60, 401, 101, 201, 701),
            new Channel(4, "lago", "Lago TV", "it", false, 0xff8e44ad, 401, 102, 202, 501),
            new Channel(5, "north", "North One", "en", false, 0xffd35400, 401, 201, 501, 701),
            new Channel(6, "kino", "Kino+", "de", true, 0xff34495e, 101, 102),
            new Channel(7, "sport", "Sport 24", "de", false, 0xff16a085, 301, 302, 401),
            new Channel(8, "sol", "Sol TV", "pt", false, 0xfff39c12, 401, 701, 202));
    public final List<Category> categories = new ArrayList<>();
    public final List<VodChannel> vodChannels = new ArrayList<>();
    public final List<Show> shows = new ArrayList<>();
    private final Map<Long, Show> byTeleId = new HashMap<>();
    private final Map<Integer, Category> byId = new HashMap<>();

    Programme(long now) {
        genre(1, "#c0392b", "Film", "Film", "Film");
        genre(2, "#8e44ad", "Serie", "Série", "Series");
        genre(3, "#27ae60", "Sport", "Sport", "Sports");
        genre(4, "#2980b9", "Information", "Information", "News");
        genre(5, "#d35400", "Dokumentation", "Documentaire", "Documentary");
        genre(6, "#f1c40f", "Kinder", "Enfants", "Kids");
        genre(7, "#16a085", "Unterhaltung", "Divertissement", "Entertainment");
        category(101, "Film/Krimi", "Der letzte Zeuge", "Nachtschicht", "Spuren im Schnee");
        category(102, "Film/Komödie", "Ferien am See", "Das grosse Los");
        category(201, "Serie/Krimi", "Kommissar Berger", "Die Ermittlerin");
        category(202, "Serie/Sitcom", "WG am Fluss", "Nachbarn");
        category(301, "Sport/Fussball", "Fussball live", "Fussball am Abend");
        category(302, "Sport/Ski", "Ski: Abfahrt", "Ski: Slalom");
        category(401, "Information/Nachrichten", "Nachrichten", "Abendjournal");
        category(402, "Information/Wetter", "Wetter");
        category(501, "Dokumentation/Natur", "Wilde Berge", "Leben im Meer");
        category(502, "Dokumentation/Geschichte", "Die Römer am Rhein");
        category(601, "Kinder/Trickfilm", "Lumi und Pip", "Die kleine Eule");
        category(701, "Unterhaltung/Show", "Quiz um Acht", "Talk am Sonntag");

        long from = (now / DAY - 8) * DAY, to = from + 17 * DAY;
        for (Channel channel : channels) {
            long start = from;
            Show prev = null;
            for (int i = 0; start < to; i++) {
                long seed = channel.epgId * 100000L + i;
                Category category = byId.get(channel.categories[pick(seed, channel.categories.length)]);
                Show show = new Show();
                show.id = channel.epgId * 100000L + i + 1;
                show.teleId = 700000000L + show.id;
                show.imageId = 900000000L + show.id;
                show.channel = channel;
                show.start = start;
                show.end = start + 60 * minutes(category.parentId, seed);
                show.categoryId = category.id;
                show.title = category.showTitles[pick(seed + 1, category.showTitles.length)];
                if (category.parentId == 2) {
                    show.season = 1 + i / 20 % 5;
                    show.episode = 1 + i % 20;
                    show.subtitle = "Folge " + show.episode;
                } else {
                    show.subtitle = "";
                }
                show.description = show.title + " (" + category.name + ") auf " + channel.name + ".";
                show.tip = (category.parentId == 1 || category.parentId == 5) && pick(seed + 2, 3) == 0;
                if (prev != null) {
                    prev.successor = show.id;
                    show.predecessor = prev.id;
                }
                shows.add(show);
                byTeleId.put(show.teleId, show);
                prev = show;
                start = show.end;
            }
        }

        VodChannel tips = vod("cylatra", "Cylatra Tipps", "de", "List");
        String[] types = {"teleTipp", "zappingPart1", "zappingPart2"};
        for (int i = 1; i <= 5; i++) {
            tips.videos.add(new Video("tip" + i, "Tipp der Woche " + i, null, types[i % 3], 60 + 30 * i, 0, 0));
        }
        VodChannel kitchen = vod("kitchen", "Kochstudio", "de", "SimulatedLive");
        kitchen.categories.put("starters", "Vorspeisen");
        kitchen.categories.put("mains", "Hauptgerichte");
        kitchen.categories.put("desserts", "Desserts");
        String[] dishes = {"Kürbissuppe", "Bruschetta", "Risotto", "Rösti mit Ei", "Apfelstrudel", "Meringues"};
        for (int i = 0; i < dishes.length; i++) {
            kitchen.videos.add(new Video("dish" + (i + 1), dishes[i], new ArrayList<>(kitchen.categories.keySet()).get(i / 2), null, 600 + 120 * i, 0, 0));
        }
        VodChannel events = vod("events", "Event TV", "fr", "DateDriven");
        for (int i = 0; i < 4; i++) {
            events.videos.add(new Video("event" + (i + 1), "Festival, jour " + (i + 1), null, null, 1800, now + (i - 1) * DAY, now + i * DAY));
        }
    }

    private void genre(int id, String color, String de, String fr, String en) {
        Category genre = new Category(id, 0, de, color);
        genre.titles.put("de", de);
        genre.titles.put("fr", fr);
        genre.titles.put("en", en);
        categories.add(genre);
        byId.put(id, genre);
    }

    private void category(int id, String name, String... showTitles) {
        Category category = new Category(id, id / 100, name, null, showTitles);
        categories.add(category);
        byId.put(id, category);
    }

    /** Adds the VOD channel the app shows an info (PDF) button for (that id only), 11 videos in a category, for the tests that need it. */
    public VodChannel addGuideChannel() {
        VodChannel guide = vod("gaultmillau", "Gourmet Guide", "de", "List");
        guide.categories.put("zurich", "Zürich");
        for (int i = 1; i <= 11; i++) guide.videos.add(new Video("guide" + i, "Restaurant " + i, "zurich", null, 300, 0, 0));
        return guide;
    }

    private VodChannel vod(String id, String name, String language, String playType) {
        VodChannel channel = new VodChannel(id, name, language, playType);
        vodChannels.add(channel);
        return channel;
    }

    /** Show lengths of 30 to 90 minutes by genre. */
    private static int minutes(int genre, long seed) {
        switch (genre) {
            case 1: case 3: return 90;
            case 2: case 5: return 45 + 15 * pick(seed + 3, 2);
            case 7: return 60 + 30 * pick(seed + 3, 2);
            default: return 30;
        }
    }

    static int pick(long seed, int n) {
        long x = seed * 0x9E3779B97F4A7C15L;
        x ^= x >>> 31;
        x *= 0xBF58476D1CE4E5B9L;
        x ^= x >>> 29;
        return (int) Math.floorMod(x, (long) n);
    }

    public Channel channel(String id) {
        for (Channel channel : channels) {
            if (channel.id.equals(id)) return channel;
        }
        return null;
    }

    public Category category(int id) {
        return byId.get(id);
    }

    public Show show(long teleId) {
        return byTeleId.get(teleId);
    }

    /** Shows overlapping [from, to), of one channel or of all when channelId is null. */
    public List<Show> shows(String channelId, long from, long to) {
        List<Show> result = new ArrayList<>();
        for (Show show : shows) {
            if (show.start < to && show.end > from && (channelId == null || show.channel.id.equals(channelId))) {
                result.add(show);
            }
        }
        return result;
    }

    /** A day's EPG file from its start: the shows overlapping the day and the ones next to each channel's first and last, so those know their neighbours. */
    public List<Show> day(String channelId, long from) {
        List<Show> day = shows(channelId, from, from + 86400), file = new ArrayList<>(day);
        for (Show show : shows(channelId, from - 86400, from + 2 * 86400)) {
            if (!day.contains(show) && day.stream().anyMatch(s -> s.successor == show.id || s.predecessor == show.id)) file.add(show);
        }
        return file;
    }

    public Show showAt(String channelId, long time) {
        List<Show> found = shows(channelId, time, time + 1);
        return found.isEmpty() ? null : found.get(0);
    }
}
