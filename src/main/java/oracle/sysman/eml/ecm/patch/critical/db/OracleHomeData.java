/*
 * Gives lookup and filtering over the homes map that CPFData holds at index 3 of getAllDataList,
 * keyed by "host,directory". The first construction, or a call to checkHomesMap, runs one query
 * that fills in names, platforms, bit lengths and product versions for homes already in that map.
 * It then sets CPFData's isHomesMapFullyPopulated flag so the query is not repeated. Callers set a
 * filter with setFilterCriteria and read matching homes with getFilteredAffectedOracleHomes, which
 * passes the filter to each home's isFilterApplicable.
 */
package oracle.sysman.eml.ecm.patch.critical.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.eml.ecm.patch.critical.util.CollectionUtils;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *
 * This class provides information about Oracle Homes that are of interest for the
 * CriticalPatches feature.
 *
 * @see OracleHome
 */

public class OracleHomeData {

		private CPFData _cpfData;
		private Map _homes;
		private HashMap _homesMap;
		private OracleHome [] _affectedHomes;
        private FilterCriteria _filter;
	    /**
     * returns host names based on filter criteria
     *
     * @return array of the host names
     */

    public String[] getAllHostNames(String platformName, String hostNameStartsWith)
    {
        // Platform id 0 means no platform restriction, so "*" keeps every home. Otherwise only
        // homes whose loaded ARU platform equals the looked-up id pass.
        int aruPlatformId = 0;
        if (!platformName.equals("*")) {
            aruPlatformId =
               _cpfData.getUtilityData().getAruPlatformId(platformName);
        }

        // A HashSet, so a host with several homes is listed once; the order of the result is
        // unspecified.
        Set hostNames = new HashSet();
        Collection allHomes =  _homesMap.values();
        Iterator iter = allHomes.iterator();
        while (iter.hasNext()) {
            OracleHome home = (OracleHome) iter.next();
            if (!(aruPlatformId != 0 && home.getAruPlatformID() != aruPlatformId) &&
                (hostNameStartsWith.equals("*") ||
                 home.getHostName().startsWith(hostNameStartsWith))) {
                    // row matches the filter criteria
                    hostNames.add(home.getHostName());
            }
        }

        return CollectionUtils.getStringArray(hostNames);
    }

		/*
		 * Returns the oracle home directories on a host whose path starts
		 * with dirNameStartsWith ("*" matches all).
		 */

    public String[] getAllDirectoryNames(String hostName,
                    String dirNameStartsWith)
    {
        // A null host yields null rather than an array, so callers must check for it.
        if (hostName == null) {
            // no host given: return null
            return null;
        }
        Set dirNames = new HashSet();
        Collection allHomes =  _homesMap.values();
        Iterator iter = allHomes.iterator();
        while (iter.hasNext()) {
            OracleHome home = (OracleHome) iter.next();
            // The host must match exactly; only the directory is matched by prefix.
            if (home.getHostName().equals(hostName) &&
                        (dirNameStartsWith.equals("*") ||
                            home.getInstallationDirectory().startsWith(dirNameStartsWith)) ) {
                dirNames.add(home.getInstallationDirectory());
            }
        }
        return CollectionUtils.getStringArray(dirNames);
    }

    public void setFilterCriteria(String platformName, String hostName,
                                  String productName, String releaseName)
    {
        // Must run before getFilteredAffectedOracleHomes, because the FilterCriteria built in the
        // constructor has null strings, and isFilterApplicable calls equals on them.
        if (platformName.equals("*")) {
            _filter.aruPlatformId = 0;
        } else {
            _filter.aruPlatformId =
                _cpfData.getUtilityData().getAruPlatformId(platformName);
        }

        _filter.hostName = hostName;

        if (productName.equals("*")) {
            _filter.targetType = "*";
        } else {
            // The product name is turned into an EM target type so it can be compared with the
            // keys of each home's productVersionMap.
            _filter.targetType =
                _cpfData.getUtilityData().getEmTargetType(productName);
        }

        if (!releaseName.equals("*")) {
            // A release other than "*" is padded, since isFilterApplicable compares it with stored
            // versions by exact string equality.
            releaseName = TargetsSql.padVersionToFourDots(releaseName);
        }
        _filter.releaseName = releaseName;
    }


		/*
		 *
		 * Returns an array of all homes matching the filter criteria.
		 *
		 */

 		public OracleHome[] getFilteredAffectedOracleHomes()
		{
                // Starts from every home in the map, affected or not; only the current filter
                // decides what is returned.
                return _filter(getAllOracleHomes());
		}

		/*
		 *
		 * Returns an array of all homes.
		 *
		 */

 		public OracleHome[] getAllOracleHomes()
		{
               return CollectionUtils.getOracleHomeArray(_homesMap.values());
		}


        /*
		 * Returns the home for the given host and directory, or null if none.
		 */
		public OracleHome getOracleHome(String host,
		                                                         String directory)
		{
            // Builds the same "host,directory" key the map uses; returns null when no home has
            // that pair.
            String key =  OracleHome.createKey(host, directory);
            OracleHome oracleHome = null;

            oracleHome = (OracleHome)_homesMap.get(key);
            return oracleHome;
		}

		public OracleHomeData(CPFData cpfData, Connection conn) throws SQLException,
			Exception
		{
			_cpfData = cpfData;
            // The map is shared with CPFData, not copied, so the fields filled in below are seen
            // by every other holder of it.
            _homesMap = (HashMap)cpfData.getAllDataList().get(3);
            // The flag makes population happen once per CPFData, whether this constructor or
            // checkHomesMap runs first.
            if (!cpfData.isHomesMapFullyPopulated) {
                populateRemFieldsOfHomesMap(_homesMap, conn);
                cpfData.isHomesMapFullyPopulated = true;
            }
			_affectedHomes = null;
            _filter = new FilterCriteria();
		}

    /**
     * Lets callers make sure the homes are populated without building an OracleHomeData.
     */
    public static void checkHomesMap(CPFData cpfData, Connection conn)
                                        throws SQLException, Exception {
        HashMap homesMap = (HashMap)cpfData.getAllDataList().get(3);
        if (!cpfData.isHomesMapFullyPopulated) {
            populateRemFieldsOfHomesMap(homesMap, conn);
            cpfData.isHomesMapFullyPopulated = true;
        }
    }

    private OracleHome[] _filter(OracleHome[] homesToFilter)
    {
        // Keeps the input order of the homes that pass the filter.
        Collection c = new ArrayList();
        for (int i = 0 ; i < homesToFilter.length ; i++) {
            OracleHome home = homesToFilter[i];
            if (home.isFilterApplicable(_filter)) {
                c.add(home);
            }
        }
        return CollectionUtils.getOracleHomeArray(c);
    }

    private static void populateRemFieldsOfHomesMap(HashMap homesMap, Connection conn) throws SQLException, NumberFormatException,
			Exception
    {
        String SQL = "select " +
                        " homes.home_host, " +
                        " homes.home_directory, " +
                        " homes.home_name, " +
                        " homes.home_target_type, " +
                        " homes.home_version, " +
                        " homes.home_id, " +
                        " homes.home_aru_platform, " +
                        " homes.home_platform_type, " +
                        " homes.home_host_bit_length " +
                    " from " +
                        " mgmt$cpf_homes_info homes " +
                    "order by homes.home_id, homes.home_target_type, homes.home_version desc ";


        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn.prepareStatement(SQL);

            rs = stmt.executeQuery();


            while (rs.next()) {
                String host      = rs.getString("HOME_HOST").trim();
                String dir       = rs.getString("HOME_DIRECTORY").trim();
                // Rows only enrich homes already in the map. A row for an unknown host and
                // directory, or with no ARU platform, is skipped rather than creating a home.
                if (homesMap.get(host+","+dir) == null || rs.getString("HOME_ARU_PLATFORM") == null) {
                    continue;
                }
                String name      = rs.getString("HOME_NAME").trim();
                String type      = rs.getString("HOME_TARGET_TYPE").trim();
                String version   = rs.getString("HOME_VERSION").trim();
                // A non-numeric platform makes parseInt throw NumberFormatException, which ends
                // the load and propagates to the caller.
                int platform     = Integer.parseInt(rs.getString("HOME_ARU_PLATFORM").trim());
                String platformType = rs.getString("HOME_PLATFORM_TYPE").trim();
                // getInt returns 0 when the column is SQL NULL.
                int hostBitLength   = rs.getInt("HOME_HOST_BIT_LENGTH");
                OracleHome oh = (OracleHome)homesMap.get(host+","+dir);

                // The query sorts by home_id, target type and descending version, so within a
                // home_id the first row for a type carries its highest version in the database's
                // ordering. This check keeps that version: rows db 10.2 then db 10.1 leave
                // db=10.2.
                if (oh.productVersionMap.get(type) == null) {
                    oh.addToProdVersionMap(type, version);
                }
                // These four fields are overwritten by every accepted row for the home, so the
                // last row read decides them.
                oh._name = name;
                oh._platform = platform;
                oh._platformType = platformType;
                oh._hostBitLength = hostBitLength;
            }
        } finally {
            // Closes the statement and result set even when parsing throws.
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Holds the current filter; "*" in a string field or 0 in aruPlatformId means any value.
     */
    public static class FilterCriteria {
        public int aruPlatformId;
        public String hostName;
        public String targetType;
        public String releaseName;
    }
}
