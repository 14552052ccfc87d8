/**
 * Callback for ProgressEvent receivers; the map panel redraws its marker on each call.
 */
public interface ProgressListener {
	public void progressChanged(ProgressEvent e);
}
