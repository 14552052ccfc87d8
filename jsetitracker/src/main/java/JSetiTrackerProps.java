import java.io.Serializable;

/**
 * Simple bean to store properties for JSetiTracker.
 */

public class JSetiTrackerProps implements Serializable {
	/**
	 * Starts as an empty string rather than null, so a fresh bean never returns null.
	 */
	private String setidir = "";

	
	public String getSetiDir() {
		return setidir;
	}

	public void setSetiDir(String s) {
		setidir = s;
	}
}
