/*
 * Event carrying a progress value, which the map panel treats as a fraction from 0 to 1.
 */
import java.util.EventObject;

public class ProgressEvent extends EventObject {
	private double progress;
	
	public ProgressEvent(Object s, double progress)
	{
		super(s);
		this.progress = progress;
	}
	
	public double getProgress()
	{
		return progress;
	}
}
