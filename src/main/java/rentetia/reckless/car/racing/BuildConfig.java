package rentetia.reckless.car.racing;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
