// Stand-in for the Google Cast framework's SessionManager: holds the session that CastContext.connect() started.
package com.google.android.gms.cast.framework;

public class SessionManager {

    private final CastContext castContext;
    CastSession currentSession;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    public void endCurrentSession(boolean stopCasting) {
        if (currentSession != null) {
            currentSession = null;
            castContext.setCastState(CastState.NOT_CONNECTED);
        }
    }
}
