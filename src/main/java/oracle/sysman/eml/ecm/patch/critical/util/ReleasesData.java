/*
 * Reads all release ids and names at construction into a list ordered by name and answers lookups
 * by scanning it. Release names need not be unique, so the two getReleaseId overloads decide which
 * id to return when several rows share a name. An id that is not found gives a null name, and a
 * name that is not found gives 0.
 */
package oracle.sysman.eml.ecm.patch.critical.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.sysman.util.jdbc.JDBCUtil;

public class ReleasesData
{
    private ArrayList _releases;

    /**
     * Rows that share a name end up next to each other; their order among themselves is left to
     * the database.
     */
    private static final String _GET_ALL_RELEASES =
        " select RELEASE_ID, RELEASE_NAME"
        + " from mgmt_aru_releases "
        + " order by RELEASE_NAME";
    
    
    public ReleasesData(Connection conn)
          throws SQLException
    {
        _releases = new ArrayList();

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = conn.prepareStatement(_GET_ALL_RELEASES);
            rs = stmt.executeQuery();

            while (rs.next())
            {
                int relId = rs.getInt("RELEASE_ID");
                String relName = rs.getString("RELEASE_NAME");

                Release rel = new Release(relId, relName);
                _releases.add(rel);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }        
    }
    
    public Release[] getAllReleases()
    {
        return (Release[])_releases.toArray(new Release[0]);
    }
    
    /**
     * Returns the name of the first release with this id, or null.
     */
    public String getReleaseName(int relId)
    {
        String relName = null;
        Release rel;

        for (Iterator iter = _releases.iterator(); iter.hasNext();)
        {
            rel = (Release)iter.next();
            if (rel.getId() == relId)
            {
                relName = rel.getName();
                break;
            }
        }

        return relName;
    }
    
    // Will return the id of the first element found in the list with the
    // given Release name, or 0 if there is none
    public int getReleaseId(String relName)
    {
        for (Iterator iter = _releases.iterator(); iter.hasNext();)
        {
            Release rel =  (Release)iter.next();
            if (rel.getName().equals(relName))
            {
                return rel.getId();
            }
        }
        
        return 0;
    }
    
    // will check if patch release is value found in release list with the
    // given name and will return it, if not, returns first release found
    // with that name. If neither match then return 0
    public int getReleaseId(int patchRelId, String relName)
    {
        // Example: rows named 'X' with ids 5 then 7. patchRelId 7 returns 7; patchRelId 9 returns
        // 5, the first seen; an unknown name returns 0.
        int firstRelId = 0;
        boolean populatedFirstOne = false;
    
        for (Iterator iter = _releases.iterator(); iter.hasNext();)
        {
            Release rel = (Release)iter.next();
            if (rel.getName().equals(relName))
            {
                // Records only the first id for this name, but the scan goes on so that a later
                // exact id match can still win.
                if (populatedFirstOne == false)
                {
                    firstRelId = rel.getId();
                    populatedFirstOne = true;
                }
                
                if (patchRelId == rel.getId())
                {
                    return rel.getId();
                }
            }
        }
        
        return firstRelId;
    }
    
    /**
     * Holds one row's id and name; only the enclosing class can construct it.
     */
    public static class Release
    {
        private int _id;
        private String _name;

        public int getId()
        {
            return _id;
        }

        public String getName()
        {
            return _name;
        }

        private Release(int id, String name)
        {
            this._id = id;
            this._name = name;
        }
    }        
}
