package oracle.sysman.eml.admin.rep.emdConfig;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The target types known to the repository, for the pages that add and
 * configure targets. A failed lookup is logged and gives an empty result.
 */
public class TargetConfigUtil
{
    private static final Category m_log = Category.getInstance(TargetConfigUtil.class);

    private static final String TYPES_SQL =
        "SELECT target_type, type_display_name FROM mgmt_target_types";

    /** Aggregate (group) types are marked by the is_aggregate type property. */
    private static final String GROUP_TYPES_SQL =
        "SELECT t.target_type, t.type_display_name FROM mgmt_target_types t, mgmt_type_properties p " +
        "WHERE t.target_type = p.target_type AND p.property_name = ?";

    /**
     * Map of every target type to its display name.
     */
    public static Map getTypeMap(HttpServletRequest req)
    {
        return query(req, TYPES_SQL, null);
    }

    /**
     * Map of the group target types to their display names.
     */
    public static Map getGroupTypeMap(HttpServletRequest req)
    {
        return query(req, GROUP_TYPES_SQL, "is_aggregate");
    }

    /**
     * Rows {type, display name} of every target type, by display name.
     */
    public static String[][] getTypeArray(HttpServletRequest req)
    {
        Map types = getTypeMap(req);
        String[][] typeArray = new String[types.size()][];
        int i = 0;
        for (Iterator it = types.entrySet().iterator(); it.hasNext(); i++)
        {
            Map.Entry e = (Map.Entry) it.next();
            typeArray[i] = new String[] { (String) e.getKey(), (String) e.getValue() };
        }
        Arrays.sort(typeArray, new Comparator()
        {
            public int compare(Object o1, Object o2)
            {
                return String.CASE_INSENSITIVE_ORDER.compare(((String[]) o1)[1], ((String[]) o2)[1]);
            }
        });
        return typeArray;
    }

    private static Map query(HttpServletRequest req, String sql, String param)
    {
        HashMap types = new HashMap();
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
                req.getSession().getServletContext(), ConnectionService.class.getName());
            conn = connSrv.getConnection(req);
            stmt = conn.prepareStatement(sql);
            if (param != null)
                stmt.setString(1, param);
            rs = stmt.executeQuery();
            while (rs.next())
            {
                String type = rs.getString(1);
                String display = rs.getString(2);
                types.put(type, (display != null) ? display : type);
            }
        }
        catch (SQLException e)
        {
            m_log.error("Unable to read the target types: " + e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(conn, stmt, rs);
        }
        return types;
    }
}
