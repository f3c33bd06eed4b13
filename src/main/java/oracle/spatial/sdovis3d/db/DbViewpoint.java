package oracle.spatial.sdovis3d.db;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/** 
    Represents the database data for a viewframe, which is the definition 
    of a certain viewpoint into a scene for the graphical output of the application.
 */
public class DbViewpoint
{
    /** All the data is stored within a DOMParsers single Document.
        The values needed are read from fragments of this Document.
     */
    private final XMLDocument m_definition;

    /** The scene of that viewpoint (to gain access to all its themes) */
    public final DbScene m_scene;

    /** The eyepoint */
    public final Point3d m_eye;

    /** The center position */
    public final Point3d m_center;

    /** The up vector */
    public final Vector3d m_up;

    /** The SRID of the viewpoint */
    public final DbSrid m_srid;

    /** The name of the viewpoint */
    public final String m_viewpointName;

    /** the constructor.
        @param viewpointName the name of the viewpoint (value of column NAME)
        @param connection the DB connection to use queries from
        @exception RuntimeException in case of errors (i.e. parsing problems
        of the viewpoint definitions)
     */
    public DbViewpoint(String viewpointName, OracleConnection connection)
    {
        m_viewpointName = viewpointName;

        // Any SQL, XML or XPath failure below is rethrown as an unchecked RuntimeException
        // wrapping the cause, so callers see only RuntimeException.
        try
        {
            // Get the XML definition.

            OraclePreparedStatement pstmt = 
                (OraclePreparedStatement)connection.
                prepareStatement("select definition from user_sdo_viewframes "+
                                 "where name = ?");
            try
            {
            pstmt.setString(1, viewpointName);
            OracleResultSet ors = 
                (OracleResultSet)pstmt.executeQuery();

            // Only the first row is used; if the name is absent the statement is closed before
            // throwing so no cursor is left open.
            if( !ors.next() )
            {
                ors.close();
                pstmt.close();
                throw new RuntimeException("No viewpoint found for name \""+viewpointName+"\".");
            }

            CLOB definitionClob = ors.getCLOB(1);

            // The CLOB is read as an ASCII stream, so the stored XML is expected to hold only
            // characters that survive that encoding.
            definitionClob.open(CLOB.MODE_READONLY);
            try
            {
            InputStream defins = definitionClob.getAsciiStream();
            try
            {
            DOMParser dp = new DOMParser();
            dp.parse(defins);
            // The whole document is kept in m_definition; all later values are read from fragments
            // of it via XPath.
            m_definition = dp.getDocument();
            }
            finally
            {
                defins.close();
            }
            }
            finally
            {
                definitionClob.close();
            }

            ors.close();
            }
            finally
            {
                pstmt.close();
            }

            // Now extract values:

            Node srid3dNode = 
                ((XMLElement)m_definition.getDocumentElement()).
                selectSingleNode("/ViewFrame3d/ViewPoint3d", null);
            // If the Eye, Center or Up element is missing, selectSingleNode yields null and the
            // attribute lookups throw NullPointerException, which is not among the caught
            // exceptions.
            Node eye3dNode = 
                ((XMLElement)m_definition.getDocumentElement()).
                selectSingleNode("/ViewFrame3d/ViewPoint3d/Eye", null);
            Node eye_x = eye3dNode.getAttributes().getNamedItem("x");
            Node eye_y = eye3dNode.getAttributes().getNamedItem("y");
            Node eye_z = eye3dNode.getAttributes().getNamedItem("z");
            Node center = 
                ((XMLElement)m_definition.getDocumentElement()).
                selectSingleNode("/ViewFrame3d/ViewPoint3d/Center", null);
            Node center_x = center.getAttributes().getNamedItem("x");
            Node center_y = center.getAttributes().getNamedItem("y");
            Node center_z = center.getAttributes().getNamedItem("z");
            Node up = 
                ((XMLElement)m_definition.getDocumentElement()).
                selectSingleNode("/ViewFrame3d/ViewPoint3d/Up", null);
            Node up_x = up.getAttributes().getNamedItem("x");
            Node up_y = up.getAttributes().getNamedItem("y");
            Node up_z = up.getAttributes().getNamedItem("z");
            Node sceneName = 
                ((XMLElement)m_definition.getDocumentElement()).
                selectSingleNode("/ViewFrame3d/SceneName/node()", null);

            // Init values with original values from database:

            m_srid = DbSrid.findSRID(srid3dNode, connection);
            // One array is reused for eye, center and up; each Point3d or Vector3d copies it, so
            // it must be refilled completely before each transform.
            double[] values = new double[3];
            values[0] = Double.parseDouble(eye_x.getNodeValue());
            values[1] = Double.parseDouble(eye_y.getNodeValue());
            values[2] = Double.parseDouble(eye_z.getNodeValue());
            // The transform works in place on values starting at offset 0, so the array holds
            // database coordinates before and Java3D global coordinates after.
            m_srid.m_navigation.
                transformToJava3dGlobalCoordinateSystem(values, 0);
            m_eye = new Point3d(values);

            values[0] = Double.parseDouble(center_x.getNodeValue());
            values[1] = Double.parseDouble(center_y.getNodeValue());
            values[2] = Double.parseDouble(center_z.getNodeValue());
            m_srid.m_navigation.
                transformToJava3dGlobalCoordinateSystem(values, 0);
            m_center = new Point3d(values);

            values[0] = Double.parseDouble(up_x.getNodeValue());
            values[1] = Double.parseDouble(up_y.getNodeValue());
            values[2] = Double.parseDouble(up_z.getNodeValue());

            // UP is relative to EYE, so make it a position before transforming:
            values[0] += Double.parseDouble(eye_x.getNodeValue());
            values[1] += Double.parseDouble(eye_y.getNodeValue());
            values[2] += Double.parseDouble(eye_z.getNodeValue());

            m_srid.m_navigation.
                transformToJava3dGlobalCoordinateSystem(values, 0);

            // Make it relative to the transformed eye again:

            values[0] -= m_eye.getX();
            values[1] -= m_eye.getY();
            values[2] -= m_eye.getZ();
            m_up = new Vector3d(values);

            // Check whether the srid the viewpoint refers to identical to
            // the one of the scene.
            
            Vis3DSchema.setSchema(connection);
            // setSchema must run before getSchema so the scene lookup uses this connection.
            m_scene = Vis3DSchema.getSchema().m_sceneManager.
                lookupScene(sceneName.getNodeValue());
            // Compared by reference, so this holds only if both sides obtain the same DbSrid
            // instance for one SRID.
            if( m_scene.getSRID()!=m_srid )
                throw new RuntimeException("Viewpoint "+m_viewpointName+
                                           " (SRID "+m_srid+") refers to scene "+
                                           m_scene.m_sceneName+
                                           " with different SRID "+
                                           m_scene.getSRID()+".");
        }
        catch(SQLException e)
        {
            throw new RuntimeException(e);
        }
        catch(XMLParseException e)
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
        catch(XSLException e)
        {
            throw new RuntimeException(e);
        }
    }


}
