import java.util.EventObject;

/**
 * Class used to report Gaussianmeter values for the wU.  Relevant values
 * are fit, power, and score (0..1.0).  These values are carried in
 * a GaussianEvent sent to registered listeners of a GaussianListener.
 */
public class GaussianEvent extends EventObject
{
	private double fit;			// fit (0..1.0)
	private double power;	// power (0..1.0)
	private double score;   // score

	/**
	 * Create an event with the given source and parameters.
	 */
	public GaussianEvent( Object source, double fit, double power, double score)
	{
		super( source );
		this.fit = fit;
    this.power = power;
    this.score = score;
	}

	/**
	 * Getters return exactly the constructor's values; an event cannot be changed after it is
	 * created.
	 */
	public double getFit()
	{
		return fit;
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
