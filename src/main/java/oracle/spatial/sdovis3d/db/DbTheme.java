package oracle.spatial.sdovis3d.db;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * A 3D theme of the database (a row of USER_SDO_3DTHEMES): the geometry column of a base table,
 * drawn with the style of the theme's XML definition, which may also name the theme's id column
 * (IdColumn), a theme of its detail features (DetailTheme) and, for a detail theme, the foreign
 * key to the generalized feature (GeneralizationFK).
 */
public class DbTheme
{
    /** The connection the theme's data is queried from */
    public final OracleConnection m_conn;

    /** The theme of the detail features, or null */
    public final DbTheme m_detailTheme;

    /** The foreign key from a detail feature to its generalized feature, or null */
    public final ForeignKey m_generalizationFK;

    private final String m_name;
    private final String m_baseTable;
    private final String m_geometryColumn;
    private final String m_idColumn;
    private final Style m_style;
    private final DbSrid m_tableSRID;
    private final DbSrid m_targetSRID;

    /** Reads the theme; targetSRID null shows it in the SRID of its table. */
    DbTheme(OracleConnection conn, String themeName, DbSrid targetSRID)
    {
        m_conn = conn;
        m_name = themeName;
        try
        {
            OraclePreparedStatement pstmt = (OraclePreparedStatement)conn.
                prepareStatement("select base_table, theme_column, definition "+
                                 "from user_sdo_3dthemes where name = ?");
            XMLElement definition;
            try
            {
                pstmt.setString(1, themeName);
                OracleResultSet ors = (OracleResultSet)pstmt.executeQuery();
                if( !ors.next() )
                {
                    ors.close();
                    pstmt.close();
                    throw new RuntimeException("No theme found for name \""+themeName+"\".");
                }
                m_baseTable = ors.getString(1);
                m_geometryColumn = ors.getString(2);
                definition = parseDefinition(ors.getCLOB(3));
                ors.close();
            }
            finally
            {
                pstmt.close();
            }

            pstmt = (OraclePreparedStatement)conn.
                prepareStatement("select srid from user_sdo_geom_metadata "+
                                 "where table_name = ? and column_name = ?");
            try
            {
                pstmt.setString(1, m_baseTable);
                pstmt.setString(2, m_geometryColumn);
                OracleResultSet ors = (OracleResultSet)pstmt.executeQuery();
                m_tableSRID = DbSrid.findSRID(ors.next() ? ors.getInt(1) : 0);
                ors.close();
            }
            finally
            {
                pstmt.close();
            }
            m_targetSRID = (targetSRID!=null) ? targetSRID : m_tableSRID;

            m_style = new Style(definition, null, conn);
            m_idColumn = value(definition, "/Theme3d/IdColumn/text()");
            String detailTheme = value(definition, "/Theme3d/DetailTheme/text()");
            m_detailTheme = (detailTheme!=null) ? new DbTheme(conn, detailTheme, m_targetSRID) : null;
            String generalizationFK = value(definition, "/Theme3d/GeneralizationFK/text()");
            m_generalizationFK = (generalizationFK!=null) ? new ForeignKey(conn, generalizationFK) : null;
        }
        catch(SQLException e)
        {
            throw new RuntimeException(e);
        }
        catch(XSLException e)
        {
            throw new RuntimeException(e);
        }
    }

    /** Parses an XML definition held in a CLOB into its root element. */
    static XMLElement parseDefinition(CLOB definitionClob)
    {
        try
        {
            definitionClob.open(CLOB.MODE_READONLY);
            Reader in = null;
            try
            {
                in = definitionClob.getCharacterStream();
                DOMParser dp = new DOMParser();
                dp.parse(in);
                return (XMLElement)dp.getDocument().getDocumentElement();
            }
            finally
            {
                try
                {
                    if( in!=null )
                        in.close();
                }
                finally
                {
                    definitionClob.close();
                }
            }
        }
        catch(SQLException e)
        {
            throw new RuntimeException(e);
        }
        catch(SAXException e)
        {
            throw new RuntimeException(e);
        }
        catch(IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    private static String value(XMLElement definition, String path) throws XSLException
    {
        Node n = definition.selectSingleNode(path);
        return (n!=null) ? n.getNodeValue().trim() : null;
    }

    public String getName()
    {
        return m_name;
    }

    public String getBaseTable()
    {
        return m_baseTable;
    }

    public String getGeometryColumn()
    {
        return m_geometryColumn;
    }

    /** The id column of the base table, or null */
    public String getIdColumn()
    {
        return m_idColumn;
    }

    public Style getStyle()
    {
        return m_style;
    }

    /** The SRID of the geometries in the base table */
    public DbSrid getTableSRID()
    {
        return m_tableSRID;
    }

    /** The SRID the theme is shown in */
    public DbSrid getTargetSRID()
    {
        return m_targetSRID;
    }

    public String toString()
    {
        return m_name;
    }
}
