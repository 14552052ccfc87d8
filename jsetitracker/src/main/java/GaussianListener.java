/**
 * Class that provides an interface for methods need to listen to score
 * from the seti work unit.
 */
public interface GaussianListener
{
	/**
	 * Invoked when the gaussian score values change.
	 */
	public void scoreChanged( GaussianEvent e );
}
