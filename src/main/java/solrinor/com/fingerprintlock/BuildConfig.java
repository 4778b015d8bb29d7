package solrinor.com.fingerprintlock;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
