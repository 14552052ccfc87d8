import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Utility to fetch an image from the NASA website from a given URL base with appropriate
 * params to the page to ensure that the resulting page has as a GIF image whose reference
 * we then clip.
 */
public class ImageFetcher
{
  private static final String BASE_URL = "http://skview.gsfc.nasa.gov";
  
  /**
   * Posts params as form fields to the given address and returns the base address plus the image
   * path from the first reply line holding both a link and an image.
   */
  public static String getImage( String address, String params[][] )
  {
    URL u;
    URLConnection con = null;
    
    try{
      u = new URL( address );
      con = u.openConnection();
      con.setDoOutput(true); //to allow posting the params to the http server
      PrintWriter out = new PrintWriter(con.getOutputStream() );
      for(int i=0; i< params.length; i++)
      {
        // Each value is URL-encoded and every pair ends in "&", so the body has a trailing "&".
        out.print(  params[i][0] + "=" + URLEncoder.encode(params[i][1])+ "&");
        System.out.println(  params[i][0] + "=" + URLEncoder.encode(params[i][1])+ "&");
      }
      out.close();
    }
    catch( Exception e)
    {
      System.out.println( e );
    }
    	

    BufferedReader inp = null;
    String word = "";
    boolean gotWord = false;
    
    try
    {      
      inp = new BufferedReader(
            new InputStreamReader( con.getInputStream() ) );

      while ( (word = inp.readLine() ) != null)
      {
        if ( ( word.indexOf("a href") > -1 ) && (word.indexOf("img src") > -1) )
        {
          System.out.println("Found a match...");
          // Takes from the last "/images/" through the end of the last "gif" on that line; a line
          // without them throws here and counts as no match.
          word = word.substring( word.lastIndexOf("/images/"), word.lastIndexOf("gif") + 3 );
          gotWord = true;
          break;
        }
      }
      inp.close();
      inp = null;
      System.out.println("Done...");
    }
    catch (Exception ex) {}
    finally
    {
      // Still open here only when reading failed.
      try { if ( inp != null ) inp.close(); } catch (Exception ex) {}
    }


    // When no line matched, a fixed marker string is returned instead of an address.
    String result = "";
    if ( gotWord )
      result = BASE_URL + word; //appropriate suffix
    else
      result = "xcd";

    return result;
  }

  
}
