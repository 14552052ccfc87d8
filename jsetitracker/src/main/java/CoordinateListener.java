/**
 * Class that provides an interface for methods need to listen to coordinate
 *  selection on the sky.
 */
public interface CoordinateListener
{  
   /**
    * Method invoked by the CoordinateListPanel when a new coordinate is selected.
    */
   public void coordinateChanged( CoordinateEvent c );
}
