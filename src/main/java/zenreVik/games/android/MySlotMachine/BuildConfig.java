package zenreVik.games.android.MySlotMachine;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
