package oracle.spatial.sdovis3d.db;

import java.util.HashMap;

import oracle.jdbc.OracleConnection;

import org.w3c.dom.Node;

/**
 * A spatial reference system (SRID) of the database. There is one instance per SRID, so SRIDs are
 * compared by reference.
 */
public class DbSrid
{
    private static final HashMap<Integer, DbSrid> s_srids = new HashMap<Integer, DbSrid>();

    /** The SRID number. */
    public final int m_srid;

    /** Takes coordinates of this SRID into the viewer's coordinates. */
    public final Navigation m_navigation;

    private DbSrid(int srid)
    {
        m_srid = srid;
        m_navigation = new Navigation();
    }

    /** The SRID that an element's attribute "srid" names; 0 when it names none. */
    public static DbSrid findSRID(Node sridNode, OracleConnection connection)
    {
        Node srid = sridNode.getAttributes().getNamedItem("srid");
        return findSRID(srid == null ? 0 : Integer.parseInt(srid.getNodeValue().trim()));
    }

    static synchronized DbSrid findSRID(int srid)
    {
        DbSrid result = s_srids.get(srid);
        if( result==null )
        {
            result = new DbSrid(srid);
            s_srids.put(srid, result);
        }
        return result;
    }

    public String toString()
    {
        return String.valueOf(m_srid);
    }

    /**
     * Database coordinates have z up; Java3D has y up and z towards the viewer. A database point
     * (x, y, z) becomes (x, z, -y).
     */
    public static class Navigation
    {
        /** Transforms the point at values[offset..offset+2] in place. */
        public void transformToJava3dGlobalCoordinateSystem(double[] values, int offset)
        {
            double y = values[offset + 1];
            values[offset + 1] = values[offset + 2];
            values[offset + 2] = -y;
        }
    }
}
