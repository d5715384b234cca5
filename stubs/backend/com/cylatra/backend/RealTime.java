package com.cylatra.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The real-time socket (socket.io, namespace /realtime) on its own free localhost port. A client
 * authenticates with a token from Url.Tokens, good for one connection (the answer is recorded as
 * an event "authenticated" or "unauthorized"); its usage events are recorded and earn watch-care
 * points: 10 for an app start, 1 per minute watched, 2 for a channel switch, summed per day and
 * pushed back as a points update.
 */
final class RealTime {

    static final int APP_START_POINTS = 10, MINUTE_POINTS = 1, SWITCH_POINTS = 2;

    private final Backend backend;
    private final Configuration config = new Configuration();
    private SocketIOServer server;
    final String url;

    RealTime(Backend backend) {
        this.backend = backend;
        config.setHostname("127.0.0.1");
        config.getSocketConfig().setReuseAddress(true);
        try (ServerSocket free = new ServerSocket(0)) {
            config.setPort(free.getLocalPort());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        url = "http://127.0.0.1:" + config.getPort() + "/realtime";
        open();
    }

    private void open() {
        server = new SocketIOServer(config);
        SocketIONamespace ns = server.addNamespace("/realtime");
        ns.addEventListener("authenticate", Map.class, (client, data, ack) -> authenticate(client, data));
        ns.addEventListener("RT:WATCH_CARE:REQUEST_STATE", Object.class, (client, data, ack) -> sendState(client));
        ns.addEventListener("RT:STATS:APP_START", Object.class, (client, data, ack) -> earn(client, "RT:STATS:APP_START", null));
        ns.addEventListener("RT:STATS:CHANNEL_SWITCH", Object.class, (client, data, ack) -> earn(client, "RT:STATS:CHANNEL_SWITCH", null));
        ns.addEventListener("RT:STATS:WATCH_TIME", Map.class, (client, data, ack) -> earn(client, "RT:STATS:WATCH_TIME", data));
        server.start();
    }

    void stop() {
        server.stop();
    }

    /** Drops every connection, as a restart of the socket server does; clients reconnect. */
    void restart() {
        server.stop();
        open();
    }

    private void authenticate(SocketIOClient client, Map<?, ?> data) {
        State.User user;
        synchronized (backend) {
            State state = backend.state();
            String session = data == null ? null : state.tokens.remove(String.valueOf(data.get("token")));
            user = state.user(state.sessions.get(session));
            state.events.add(new State.Event(user == null ? "unauthorized" : "authenticated", new LinkedHashMap<>(), backend.now()));
        }
        if (user == null) {
            client.sendEvent("unauthorized");
            return;
        }
        client.set("user", user.id);
        client.sendEvent("authenticated");
    }

    private State.User user(SocketIOClient client) {
        return client.has("user") ? backend.state().user(client.get("user")) : null;
    }

    private void sendState(SocketIOClient client) {
        List<Object> days = new ArrayList<>();
        synchronized (backend) {
            State.User user = user(client);
            if (user == null) return;
            user.points.forEach((day, total) -> days.add(day(day, total)));
        }
        client.sendEvent("RT:WATCH_CARE:STATE", Map.of("points", days));
    }

    private void earn(SocketIOClient client, String kind, Map<?, ?> data) {
        Map<String, Object> update;
        synchronized (backend) {
            State.User user = user(client);
            if (user == null) return;
            Map<String, String> params = new LinkedHashMap<>();
            params.put("user", user.id);
            long points = SWITCH_POINTS;
            if (kind.endsWith("APP_START")) points = APP_START_POINTS;
            if (data != null) {
                long seconds = ((Number) data.get("elapsedSeconds")).longValue();
                params.put("elapsedSeconds", String.valueOf(seconds));
                points = seconds / 60 * MINUTE_POINTS;
            }
            long now = backend.now(), day = now / 86400 * 86400;
            backend.state().events.add(new State.Event(kind, params, now));
            update = day(day, user.points.merge(day, points, Long::sum));
        }
        client.sendEvent("RT:WATCH_CARE:POINTS_UPDATE", update);
    }

    private static Map<String, Object> day(long day, long total) {
        return Map.of("date", day, "points", Map.of("total", total));
    }
}
