import java.util.EventObject;

/**
 * Class used to transport state values for the Seti work unit.  Relevant values
 * are time, total (seconds), and progress (0..1.0).  These values are carried in
 *  a CPUEvent sent to registered listeners of a CPUListener.
 */
public class CPUEvent extends EventObject
{
   private double progress;    //progress flag 0..1.0;
   private double time;        //time

   /**
    * Create an event with the given source and parameters.  Time is in seconds.
    */
   public CPUEvent( Object source, double time, double progress )
   {
      super( source );
      this.time = time;
      this.progress = progress;
   }
     
   /**
    * Fraction of the work unit completed, 0 to 1.0; CPUPanel divides by it, so a value of 0 gives
    * infinite estimates.
    */
   public double getProgress()
   {
      return progress;
   }
   
   /**
    * Return the time value (seconds) for this event.
    */
   public double getTime()
   {
      return time;
   }
}
