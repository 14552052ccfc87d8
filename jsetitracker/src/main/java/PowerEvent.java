/*
 * Event carrying a peak power value and its score from a source object to PowerListener receivers.
 */
import java.util.EventObject;

public class PowerEvent extends EventObject {
	private double power;
	private double score;
	
	public PowerEvent(Object s, double power, double score)
	{
		super(s);
		this.power = power;
		this.score = score;
	}
	
	public double getPower()
	{
		return power;
	}
	
	public double getScore()
	{
		return score;
	}
}
