import java.io.Serializable;

import javax.swing.ImageIcon;

/**
 *  Class for holding an image along with the coordinates it belongs to.
 */
public class ImageInfo implements Serializable
{
    private Coordinate coords[] = null;
    private ImageIcon image = null;
    
    public ImageInfo()
    {
    }
    
    /**
     * Return the image if available or null if not.
     */
    public ImageIcon getImage()
    {
        return image;
    }
    
    /**
     * return true if coordinates represent image's else false
     */
    public boolean isImage( Coordinate coords[] )
    {
        // Matches by time only; the given array must be no longer than the stored one, and an
        // empty array always matches.
        boolean flag = true;
        
        for (int i=0; i< coords.length; i++)
            if ( coords[i].getTime() != this.coords[i].getTime() )
                return false;
            
        return flag;
    }
    
    /**
     * set the coordinates for this image object
     */
    public void setCoords(Coordinate coords[])
    {
        // Keeps the array itself, so later changes to it affect matching.
        this.coords = coords;
    }
    
    /**
     * Set the image.
     */
    public void setImage( ImageIcon filename  )
    {
        image = filename;
    }
}
