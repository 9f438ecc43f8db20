/*
 * Holds one process-wide integer restart state behind a lazily created singleton. The state starts
 * at -1 and takes any value passed in. Every set and get also writes a verbose line through
 * PocLogger.
 */
package obfuscated;

public class AppRestartStateMachine {

    public int state = -1;
	public static AppRestartStateMachine instance;

	public static synchronized AppRestartStateMachine getInstance() {
		if (instance == null) instance = new AppRestartStateMachine();
		return instance;
	}

	public void setState(int newState) {
		PocLogger.logVerboseFormat("com.fenmezo.ui.util.AppRestartEventStateMachine",
				"--------App Restart Current State = " + state + " Changing to = " + newState);
		state = newState;
	}

	public int getState() {
		PocLogger.logVerboseFormat("com.fenmezo.ui.util.AppRestartEventStateMachine", "-------- App Restart  getState ----------" + state);
		return state;
	}
}
