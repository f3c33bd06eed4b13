/*
 * Collects texture requests from themes and later fills them from the database in one batch per
 * texture table. requestTexture gives an Appearance the default texture at once and queues it
 * under its texture table and texture key. On its next run, streamTextures queries each queued
 * table for all of that table's keys with one array-bound statement. It converts each returned
 * BLOB to a Texture2D and sets it on every Appearance waiting for that key. All state is static,
 * so requests from every theme share one queue.
 */
package oracle.spatial.sdovis3d.db;

import com.sun.j3d.utils.image.TextureLoader;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.media.j3d.Appearance;
import javax.media.j3d.ImageComponent;
import javax.media.j3d.Texture2D;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.spatial.sdovis3d.ClientTheme;
import oracle.spatial.sdovis3d.Vis3DConfig;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.BLOB;

public class SharedDbTextures
{
  /**
   * Maps a texture table name to the latest theme that requested from it; streamTextures takes
   * that theme's connection and style column names to build the table's query.
   */
  private static HashMap m_themes = new HashMap();
  /**
   * Maps a texture table name to a map from Integer texture key to the Vector of Appearances
   * waiting for it. streamTextures removes a table's entry when it queries that table.
   */
  private static HashMap m_textureRequests = new HashMap() ;

  /**
   * Built once at class load from the configured BLOB and shown on each requesting Appearance
   * until its real texture is loaded.
   */
  private static final Texture2D DEFAULT_TEXTURE =
    SharedDbTextures.blobTextureToTexture2D(Vis3DConfig.DEFAULT_TEXTURE);
  
  /**
   * Set by requestTexture and cleared by streamTextures, so a run with nothing newly requested
   * skips every query.
   */
  private static boolean HAS_NEW_TEXTURES = false ;

  /**
   * Zero-length typed array for toArray, so the keys come back as Integer[] for the ARRAY bind.
   */
  private static final Integer[] ARRAY_TYPE_PATTERN = new Integer[0];

  /**
   * A SQLException is rethrown unchecked. Tables not yet reached then stay queued, but the flag is
   * already cleared, so they wait for the next requestTexture.
   */
  public static void streamTextures()
  {
    OraclePreparedStatement pstmt = null ;

    {
      long t1 = System.currentTimeMillis();

      // Counts result rows over all tables, which is the number of textures loaded in this run.
      int n = 0 ;

      if (HAS_NEW_TEXTURES)
      {
        HAS_NEW_TEXTURES = false ;
        
        for (Iterator TEXTURE_TABLES = m_textureRequests.keySet().iterator();
                      TEXTURE_TABLES.hasNext();)
        {
          String table = (String) TEXTURE_TABLES.next() ;

          try
          {
            ClientTheme theme = (ClientTheme) m_themes.get(table);

            OracleConnection conn =
                  theme.m_dbTheme.m_conn ;
            // Produces select key, blob from table where key in (select * from table(?)), where
            // key is the bitmap foreign key's target column. The single placeholder carries the
            // whole key list, so each table takes one round trip however many keys it has.
            pstmt =
            (OraclePreparedStatement) conn.prepareStatement
            ("select " +
                theme.m_dbTheme.getStyle().getTextureStyle().getTextureBitmapFK
                ().getTargetColumn() + ", " +
                theme.m_dbTheme.getStyle().getTextureStyle().getTextureBitmapColumnName() +
                " from " +
                table +
                " where " +
                theme.m_dbTheme.getStyle().getTextureStyle().getTextureBitmapFK().getTargetColumn() +
                " in " +
                "(select * from table(?))"
            );


            // Take this table's pending requests and drop them through the iterator
            HashMap m = (HashMap) m_textureRequests.get(table);
            // Removing through the iterator drops the table from the queue while iterating its key
            // set without a ConcurrentModificationException; m still holds the table's requests.
            TEXTURE_TABLES.remove();

            // Binds the requested keys as one collection of the named SQL type; for example, keys
            // 3 and 7 make table(?) yield rows 3 and 7.
            pstmt.setARRAY
            (
                1,
                new ARRAY
                (
                    new ArrayDescriptor("MDSYS.SDO_ORDINATE_ARRAY", conn),
                    conn,
                    m.keySet().toArray(ARRAY_TYPE_PATTERN)
                )
            );

            for (OracleResultSet rs = (OracleResultSet) pstmt.executeQuery(); rs.next(); ++n)
            {
              // The int autoboxes to an Integer in m.get, matching the Integer keys stored by
              // requestTexture.
              final int index = rs.getInt(1);
              final Texture2D texture = blobTextureToTexture2D(rs.getBLOB(2));
              // Every Appearance waiting for this key gets the same Texture2D object. A key with
              // no matching row leaves its Appearances on the default texture.
              for (Iterator a = ((Vector) m.get(index)).iterator(); a.hasNext(); ClientTheme.setTexture(texture, (Appearance) a.next()));
            }
          }
          catch (SQLException e)
          {
            throw new RuntimeException(e);
          }
          finally
          {
            // A failed close is ignored. Nulling pstmt means the next table's finally only closes
            // a statement that table prepared.
            if (pstmt != null)
              try { pstmt.close(); } catch (SQLException e) { }
            pstmt = null ;
          }
        }
      }

      long t2 = System.currentTimeMillis();

      // Prints only when at least one row was read.
      if (n > 0)
        System.out.println("Query " + n + " textures: " + (t2 - t1) + " ms");
    }
  }

  /**
   * The theme's texture style needs a non-null bitmap foreign key, because its target table is the
   * queue key. Requesting the same appearance twice under one key adds it twice.
   */
  public static void requestTexture(final ClientTheme theme, final Integer texture, final Appearance appearance)
  {
    ClientTheme.setTexture(DEFAULT_TEXTURE, appearance);
    // A later request from another theme for the same table replaces the stored theme, so that
    // theme's connection and column names are the ones used.
    m_themes.put(theme.m_dbTheme.getStyle().getTextureStyle().getTextureBitmapFK().getTargetTable(), theme);

    HashMap m = (HashMap) m_textureRequests.get(theme.m_dbTheme.getStyle().getTextureStyle().getTextureBitmapFK().getTargetTable());

    if (m == null)
      m_textureRequests.put(theme.m_dbTheme.getStyle().getTextureStyle().getTextureBitmapFK().getTargetTable(), m = new HashMap());

    Vector v = (Vector) ((HashMap) m).get(texture);

    if (v == null)
      ((HashMap) m).put(texture, v = new Vector());

    ((Vector) v).add(appearance);
    
    HAS_NEW_TEXTURES = true ;
  }



  /**
   * Opens the BLOB read-only and decodes it with ImageIO, which returns null when no reader
   * recognizes the format. The finally blocks close the stream first and then the BLOB, and
   * checked failures become RuntimeExceptions.
   */
  public static BufferedImage blobTextureToBufferedImage(BLOB blob)
  {
    try
    {
      blob.open(BLOB.MODE_READONLY);
      try
      {
        final InputStream s = blob.getBinaryStream();
        try
        {
          return ImageIO.read(s);
        }
        finally
        {
          s.close();
        }
      }
      finally
      {
        blob.close();
      }
    }
    catch (SQLException e)
    {
      throw new RuntimeException(e);
    }
    catch (IOException e)
    {
      throw new RuntimeException(e);
    }
  }

  public static Texture2D blobTextureToTexture2D(BLOB blob)
  {
    return blobTextureToTexture2D(blobTextureToBufferedImage(blob));
  }

  /**
   * ALLOW_IMAGE_READ is set on the level-0 image so its pixels stay readable; Java 3D capability
   * bits must be set before the texture becomes live.
   */
  public static Texture2D blobTextureToTexture2D(BufferedImage image)
  {
    final TextureLoader tl = new TextureLoader(image);
    Texture2D texture2d = (Texture2D) tl.getTexture();
    texture2d.getImage(0).setCapability(ImageComponent.ALLOW_IMAGE_READ);
    return texture2d;
  }
}
