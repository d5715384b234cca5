// Stand-in for the Google Cast framework's SessionProvider (only named as a type by the app).
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
