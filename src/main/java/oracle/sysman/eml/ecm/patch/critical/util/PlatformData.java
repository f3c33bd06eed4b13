/*
 * Reads every row of mgmt_aru_platforms once, at construction, into an in-memory list of Platform
 * objects ordered by platform name. Lookups by name, ARU id or OUI id are then answered from that
 * list without going back to the database. Each lookup scans the list in order and returns the
 * first match, or null when nothing matches. The constructor needs an open Connection. The
 * statement and result set are closed in a finally block whether or not the query fails, and any
 * SQLException reaches the caller.
 */
package oracle.sysman.eml.ecm.patch.critical.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.sysman.util.jdbc.JDBCUtil;

public class PlatformData
{
    private ArrayList _platforms;

    /**
     * The decode maps a fixed list of platform ids to other ids for the OUI column and passes
     * every other id through unchanged. So oui_platform_id equals aru_platform_id except for the
     * listed ids. Rows are sorted by platform_name.
     */
    private static final String _GET_ALL_PLATFORMS =
            "select  decode(platform_id,    212, \t   610, 87, \t   87,  197, \t   197, 59, \t   2,   209, \t   211, 214, \t   110, 46, \t   46,  912, \t   912, 208, \t   208, 453, \t   453, 23, \t   23,  173, \t   173, platform_id     ) \t\t   \t   as oui_platform_id, platform_id \t\t   as aru_platform_id, platform_name\t\t   as platform_name , em_os_name            as em_os_name from    mgmt_aru_platforms  order by platform_name";



    public PlatformData(Connection conn)
          throws SQLException
    {
        _platforms = new ArrayList();

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = conn.prepareStatement(_GET_ALL_PLATFORMS);
            rs = stmt.executeQuery();

            while (rs.next())
            {
                // JDBC looks up column labels without regard to case, so these upper-case names
                // match the lower-case aliases in the query.
                int ouiPlatformId = rs.getInt("OUI_PLATFORM_ID");
                int aruPlatformId = rs.getInt("ARU_PLATFORM_ID");
                String platformName = rs.getString("PLATFORM_NAME");
                String emOSName = rs.getString("EM_OS_NAME");

                Platform platform = new Platform(aruPlatformId, ouiPlatformId, platformName, emOSName);
                _platforms.add(platform);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Returns a new array on each call, in name order; changing the array does not touch the list,
     * but the Platform objects are shared.
     */
    public Platform[] getAllPlatforms()
    {
        int size = _platforms.size();
        Platform[] platforms = new Platform[size];
        for (int i = 0; i < size; i++)
        {
            platforms[i] = (Platform)_platforms.get(i);
        }

        return platforms;
    }

    public Platform getPlatformByName(String platformName)
    {
        Platform platform;

        for (Iterator iter = _platforms.iterator(); iter.hasNext();)
        {
            platform = (Platform)iter.next();
            // Exact, case-sensitive match; if several rows share a name, the first in name order
            // is returned.
            if (platform.getPlatformName().equals(platformName))
            {
                return platform;
            }
        }

        // hasn't found it
        return null;
    }

     public Platform getPlatformByAruId(int aruPlatformId)
    {
        Platform platform;

        for (Iterator iter = _platforms.iterator(); iter.hasNext();)
        {
            platform = (Platform)iter.next();
            // If more than one row has this ARU id, the first in name order is returned.
            if (platform.getAruPlatformId() == aruPlatformId)
            {
                return platform;
            }
        }

        // hasn't found it
        return null;
    }

     public Platform getPlatformByOuiId(int ouiPlatformId)
    {
        Platform platform;

        for (Iterator iter = _platforms.iterator(); iter.hasNext();)
        {
            platform = (Platform)iter.next();
            // Several ARU ids may decode to the same OUI id; the first such platform in name order
            // is returned.
            if (platform.getOuiPlatformId() == ouiPlatformId)
            {
                return platform;
            }
        }

        // hasn't found it
        return null;
    }

     /**
      * Holds the values of one row. Only the enclosing class can construct it, and it has no
      * setters; getPlatformOS returns the em_os_name column.
      */
     public static class Platform
    {
        private int aruPlatformId;
        private int ouiPlatformId;
        private String platformName;
        private String emOSName;

        public int getAruPlatformId()
        {
            return aruPlatformId;
        }

        public int getOuiPlatformId()
        {
            return ouiPlatformId;
        }

        public String getPlatformName()
        {
            return platformName;
        }

        public String getPlatformOS()
        {
            return emOSName;
        }

        private Platform(int aruPlatformId, int ouiPlatformId, String platformName, String emOSName)
        {
            this.aruPlatformId = aruPlatformId;
            this.ouiPlatformId = ouiPlatformId;
            this.platformName = platformName;
            this.emOSName = emOSName;
        }
    }

}
