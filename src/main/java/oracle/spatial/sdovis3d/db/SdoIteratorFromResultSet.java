package oracle.spatial.sdovis3d.db;

import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.SdoIterator;
import oracle.spatial.util.JDBCUtil;

/** 
    Provides an iterator over a resultset of a select on geometry data in a database.
    Never use this directly, but the iterator implementations of derived classes.
 */
public class SdoIteratorFromResultSet extends SdoIterator
{
    /** The resultset we are bound to, used for iteration */
    private final OracleResultSet m_ors;

    /** The position of the id column */
    protected final int m_posOfId;

    /** The position of the geometry column */
    protected final int m_posOfGeometry;

    /** The position of the color column */
    protected final int m_posOfColor;

    /** The position of the texture column */
    protected final int m_posOfTextureId;

    /** The position of the image bitmap, not greater than 0 if not present */
    protected final int m_posOfTextureImg;

    /** The position of the image's texture coordinates */
    protected final int m_posOfTextureCoords;


    /** The constructor requiring a result set.
        @param theme the theme this iterator is created for.
        @param ors result set to work on. For column offsets 
        the ordering returned by <code>getThemeDataResultSet(theme)</code> (in column order 
        from left to right) is expected.
     */
    protected SdoIteratorFromResultSet(DbTheme theme, OracleResultSet ors,
                                    int posOfId, 
                                    int posOfGeometry,
                                    int posOfColor,
                                    int posOfTextureId,
                                    int posOfTextureImg, 
                                    int posOfTextureCoords)
    {
        super(theme);
        m_ors = ors;
	m_posOfId = posOfId;
	m_posOfGeometry = posOfGeometry;
	m_posOfColor = posOfColor;
	m_posOfTextureId = posOfTextureId;
	m_posOfTextureImg = posOfTextureImg;
	m_posOfTextureCoords = posOfTextureCoords;
    }

    /** Default texture coordinates, used when a texture is defined
        but no coordinates are given.
     */
    protected static final float[] DEFAULT_TEXTURE_COORDS = { 0.0f, 0.0f,
                                                              1.0f, 0.0f, 
                                                              1.0f, 1.0f, 
                                                              0.0f, 1.0f, 
                                                              0.0f, 0.0f };

    /** @see SdoIterator.hasNext
     */
    public boolean hasNext()
    {
        try 
        { 
            // Advancing happens here, not in next(), so hasNext() must be called exactly once
            // before each next(); calling it twice skips a row.
            boolean hasNext = m_ors.next();
            if( hasNext )
            {
                // Fetch the data from this result set and store  
                // it in fields, so they can be spliced with constructor
                // data in "next()".

                m_id = m_ors.getInt(m_posOfId);
                // A NULL geometry surfaces as NullPointerException while loading and is mapped to
                // a null m_geom.
                try
                {
                    m_geom = JGeometry.load(JDBCUtil.getOracleSTRUCT(m_ors, m_posOfGeometry));
                }
                catch(NullPointerException nullExp)
                {
                    m_geom = null;
                }

                m_color = m_ors.getString(m_posOfColor);
                // getInt returns 0 for SQL NULL, so a texture id of 0 is treated as no texture.
                m_textureId = m_ors.getInt(m_posOfTextureId);
                boolean textureDefined = true;
                if( m_textureId==0 ) // is NULL probably?
                {
                    textureDefined = false;
                    m_textureId = null;
                }
                else
                {
                    // Each non-null texture id is registered in the shared set so its image can be
                    // fetched later.
                    SdoIterator.SharedTextureIds.addTexture(m_textureId);
                }

                // A position of 0 or less means no image column was queried, and m_textureImg
                // keeps its previous value.
                if( m_posOfTextureImg>0 )
                {
                    try
                    {
                        m_textureImg = SharedDbTextures.
                            blobTextureToBufferedImage(JDBCUtil.safeCastBLOB(m_ors, m_posOfTextureImg));
                    }
                    catch(NullPointerException nullExp)
                    {
                        m_textureImg = null;
                    }
                }
                // NULL coordinates fall back to a unit square when a texture exists, otherwise
                // they stay null.
                try
                {
                    m_textureCoords = m_ors.getARRAY(m_posOfTextureCoords).getFloatArray();
                }
                catch(NullPointerException nullExp)
                {
                    if( textureDefined )
                    {
                        m_textureCoords = DEFAULT_TEXTURE_COORDS;
                    }
                    else
                        m_textureCoords = null;
                }
            }
            else
            {
                // Important: Close the result set and its statement.
                m_geom = null;
                m_textureCoords = null;
                OracleStatement stmt = (OracleStatement)m_ors.getStatement();
                m_ors.close();
                stmt.close();
            }
            return hasNext;
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }
}
