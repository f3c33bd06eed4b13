/*
 * Reads one scene row at construction, parses its definition and resolves the scene SRID from the
 * root element. Every listed theme is then built with that SRID as its target, so all of them
 * share one coordinate system. Database and XPath errors leave the constructor as
 * RuntimeException.
 */
package oracle.spatial.sdovis3d.db;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.NodeList;

/**
 * A scene of the database (a row of USER_SDO_SCENES): its XML definition names the scene's SRID
 * (attribute srid of Scene3d) and its themes (Scene3d/Theme3d), which are shown in that SRID.
 */
public class DbScene
{
    /** The name of the scene */
    public final String m_sceneName;

    private final DbSrid m_srid;

    private final Vector<DbTheme> m_themes = new Vector<DbTheme>();

    DbScene(OracleConnection conn, String sceneName)
    {
        m_sceneName = sceneName;
        try
        {
            OraclePreparedStatement pstmt = (OraclePreparedStatement)conn.
                prepareStatement("select definition from user_sdo_scenes where name = ?");
            pstmt.setString(1, sceneName);
            OracleResultSet ors = (OracleResultSet)pstmt.executeQuery();
            // An unknown name closes the cursor and statement here before throwing, because the
            // finally below is not yet in force.
            if( !ors.next() )
            {
                ors.close();
                pstmt.close();
                throw new RuntimeException("No scene found for name \""+sceneName+"\".");
            }
            XMLElement definition;
            try
            {
                // The finally closes both even when parsing fails, and the definition is fully
                // read before the cursor is closed.
                definition = DbTheme.parseDefinition(ors.getCLOB(1));
            }
            finally
            {
                ors.close();
                pstmt.close();
            }

            // A root element without a srid attribute gives the SRID 0.
            m_srid = DbSrid.findSRID(definition, conn);
            NodeList themes = definition.selectNodes("/Scene3d/Theme3d/text()", null);
            // One theme per Theme3d text node, trimmed, in document order; each DbTheme runs its
            // own queries while it is built here.
            for (int i = 0; i < themes.getLength(); i++)
                m_themes.add(new DbTheme(conn, themes.item(i).getNodeValue().trim(), m_srid));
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

    public DbSrid getSRID()
    {
        return m_srid;
    }

    public Iterator<DbTheme> getThemes()
    {
        return m_themes.iterator();
    }
}
