import java.io.Serializable;

/**
 * A class to hold information on a coordinate from the work unit file.  It
 * holds the name of the coordinate, the time, the RA and the Dec.
 */
public class Coordinate implements Serializable
{
   /**
    * The name is what the coordinate list shows; time is the only field ImageInfo compares when
    * matching images.
    */
   private String name;
   private double time;
   private double ra;
   private double dec;
   private int pos;
   
   /**
    * Blank name and all-zero values, to be filled in later through the setters.
    */
   public Coordinate()
   {
      this("", 0, 0, 0);
   }
   
    /**
     * Create a Coordinate with the given info.  
     */
   public Coordinate( String name, double time, double ra, double dec )
   {
      this.name = name;
      this.time = time;
      this.ra = ra;
      this.dec = dec;
   }
   

   /**
    * Return dec.
    */
   public double getDec()
   {
      return dec;
   }
   
   /**
    * Return the coordinate name.
    */
   public String getName()
   {
      return name;
   }
   
   /**
    * Return position of this coordinate (NOT IMPLEMENTED, IGNORE)
    */
   public int getPos()
   {
      return pos;
   }
   
   /**
    * Return ra value of this coordinate.
    */
   public double getRA()
   {
      return ra;
   }
   
   /**
    * Return time value of this coordinate.
    */
   public double getTime()
   {
      return time;
   }
   
   
   /**
    * Set the dec value.
    */
   public void setDec( double dec )
   {
      this.dec = dec;
   }
   
   /**
    * Set the name for this coordinate.
    */
   public void setName( String name )
   {
      this.name = name;
   }
   
      
   /**
    * Set position of this obj (NOT IMPLEMENTED, IGNORE)
    */
   public void setPos( int pos )
   {
      this.pos = pos;
   }
   
   /**
    * Set the ra value.
    */
   public void setRA( double ra )
   {
      this.ra = ra;
   }
   
   /**
    * Set the time.
    */
   public void setTime( double time )
   {
      this.time = time;
   }
}
