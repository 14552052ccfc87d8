import java.util.EventObject;

/**
 * Class that makes a Coordinate transportable to it's listeners.
 */
public class CoordinateEvent extends EventObject
{
   /**
    * The caller's Coordinate object itself is carried; the list panel passes the element from its
    * array.
    */
   private Coordinate c;
   
   /**
    * Create a new CoordinateEvent with the given source and coordinate
    */
   public CoordinateEvent( Object source, Coordinate c )
   {
      super( source );
      this.c = c;
   }
   
   /**
    * Return the coordinate info.
    */
   public Coordinate getCoordinate()
   {
      return c;
   }
}
