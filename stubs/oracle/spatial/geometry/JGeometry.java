// Stand-in for the spatial database's Java geometry type: an SDO geometry (gtype DLTT, SRID, point,
// element info triples and ordinates), read from and written to the SQL object type as a STRUCT
// with the attributes SDO_GTYPE, SDO_SRID, SDO_POINT(X, Y, Z), SDO_ELEM_INFO, SDO_ORDINATES.
package oracle.spatial.geometry;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;

public class JGeometry implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int gtype;
    private final int srid;
    private final double[] point;
    private final int[] elemInfo;
    private final double[] ordinates;

    public JGeometry(int gtype, int srid, int[] elemInfo, double[] ordinates) {
        this(gtype, srid, null, elemInfo, ordinates);
    }

    /** A 3D point stored in the point attribute. */
    public JGeometry(double x, double y, double z, int srid) {
        this(3001, srid, new double[] { x, y, z }, null, null);
    }

    private JGeometry(int gtype, int srid, double[] point, int[] elemInfo, double[] ordinates) {
        this.gtype = gtype;
        this.srid = srid;
        this.point = point;
        this.elemInfo = elemInfo;
        this.ordinates = ordinates;
    }

    /** The geometry type, the TT of gtype DLTT, e.g. 3 for a polygon. */
    public int getType() {
        return gtype % 100;
    }

    /** The number of dimensions, the D of gtype DLTT. */
    public int getDimensions() {
        return gtype >= 1000 ? gtype / 1000 : 2;
    }

    public int getSRID() {
        return srid;
    }

    public double[] getPoint() {
        return point;
    }

    public int[] getElemInfo() {
        return elemInfo;
    }

    public double[] getOrdinatesArray() {
        return ordinates;
    }

    public static JGeometry load(STRUCT st) throws SQLException {
        Object[] a = st.getAttributes();
        double[] point = null;
        if (a[2] != null) {
            Object[] p = ((STRUCT) a[2]).getAttributes();
            point = new double[] { num(p[0]), num(p[1]), p[2] == null ? Double.NaN : num(p[2]) };
        }
        int[] elemInfo = null;
        if (a[3] != null) {
            Object[] e = (Object[]) ((ARRAY) a[3]).getArray();
            elemInfo = new int[e.length];
            for (int i = 0; i < e.length; i++)
                elemInfo[i] = (int) num(e[i]);
        }
        double[] ordinates = null;
        if (a[4] != null) {
            Object[] o = (Object[]) ((ARRAY) a[4]).getArray();
            ordinates = new double[o.length];
            for (int i = 0; i < o.length; i++)
                ordinates[i] = num(o[i]);
        }
        return new JGeometry((int) num(a[0]), a[1] == null ? 0 : (int) num(a[1]), point, elemInfo, ordinates);
    }

    /**
     * The connection is ignored in this stub: the STRUCT and ARRAY values are built without it,
     * whereas the spatial library's store uses the connection to look up the SQL object and
     * collection types it builds.
     */
    public static STRUCT store(JGeometry g, Connection conn) throws SQLException {
        STRUCT p = g.point == null ? null
            : new STRUCT("MDSYS.SDO_POINT_TYPE", new Object[] { g.point[0], g.point[1], g.point[2] });
        ARRAY e = null;
        if (g.elemInfo != null) {
            BigDecimal[] values = new BigDecimal[g.elemInfo.length];
            for (int i = 0; i < values.length; i++)
                values[i] = BigDecimal.valueOf(g.elemInfo[i]);
            e = new ARRAY(values);
        }
        ARRAY o = null;
        if (g.ordinates != null) {
            BigDecimal[] values = new BigDecimal[g.ordinates.length];
            for (int i = 0; i < values.length; i++)
                values[i] = BigDecimal.valueOf(g.ordinates[i]);
            o = new ARRAY(values);
        }
        return new STRUCT("MDSYS.SDO_GEOMETRY", new Object[] { g.gtype, g.srid, p, e, o });
    }

    private static double num(Object o) {
        return ((Number) o).doubleValue();
    }

    public String toString() {
        return "JGeometry (gtype=" + gtype + ", dim=" + getDimensions() + ", srid=" + srid
            + (point == null ? "" : ", Point=" + Arrays.toString(point))
            + (elemInfo == null ? "" : ", ElemInfo=" + Arrays.toString(elemInfo))
            + (ordinates == null ? "" : ", Ordinates=" + Arrays.toString(ordinates)) + ")";
    }
}
