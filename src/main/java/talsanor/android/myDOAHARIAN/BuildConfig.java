package talsanor.android.myDOAHARIAN;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
