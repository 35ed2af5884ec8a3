/*
 * Normalises a state string so callers can compare it without null checks or stray spaces.
 */
package framework.app.base.core.format.state;

/** The trading state code of a quote reply ("T", "Y", ...). */
public class StateUtils {

	/** null becomes "", other text is trimmed. */
	public static String parseState(String state) {
		return state == null ? "" : state.trim();
	}
}
