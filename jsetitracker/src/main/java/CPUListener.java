/**
 * Class that provides an interface for methods need to listen to progress
 * from the seti work unit.
 */
public interface CPUListener
{  
   /**
    * Invoked when the cpu time or progress of the work unit changes.
    */
   public void cpuChanged( CPUEvent e );
}
