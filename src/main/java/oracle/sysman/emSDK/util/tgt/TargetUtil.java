package oracle.sysman.emSDK.util.tgt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class provides all the different utilities related to
 * targets
 */

public class TargetUtil
{
    //----------------------------------------------------------------------
    // Constants
    //----------------------------------------------------------------------
    // Constants related to target types
    private static final String   TARGET_TYPE_PROPERTIES_MAP= "targetTypePropertiesMap";
    /**
     * Property values are stored as strings, so every isXxx check compares against this exact
     * text; a value of "true" or " 1" counts as false.
     */
    private static final String   YES_VALUE                 = "1";
    private static final String   NO_VALUE                  = "0";
    private static final String   IS_AGGREGATE              = "is_aggregate";
    private static final String   IS_GROUP                  = "is_group";
    /**
     * This shares the "is_cluster" key with IS_CLUSTER, so isRedundancyGroup and isCluster always
     * return the same answer for a type.
     */
    private static final String   IS_REDUNDANCY_GROUP       = "is_cluster";
    private static final String   IS_SERVICE                = "is_service";
    private static final String   IS_AGGREGATE_SERVICE      = "is_aggregate_service";
    private static final String   IS_SYSTEM                 = "is_system";
    private static final String   IS_COMPOSITE              = "is_composite";
    private static final String   IS_CLUSTER                = "is_cluster";

    private static final Category m_log                     = Category.getInstance(TargetUtil.class);

    /*
    *
    * Checks whether a target type is an aggregate
    *
    * @param request - A servlet request object
    * @param targetType - A target type
    *
    * @return boolean - true if targetType is an aggregate, false otherwise
    *
    */
    public static boolean isAggregate(HttpServletRequest request,
                                      String targetType)
    {
        // The constant comes first, so a null property value or an unknown type yields false
        // rather than a NullPointerException.
        return YES_VALUE.equals(getTargetTypePropertyValue(request,
                                                           targetType,
                                                           IS_AGGREGATE));
    }

    /*
     *
     * Checks whether a target type is a group
     *
     * @param request - A servlet request object
     * @param targetType - A target type
     *
     * @return boolean - true if targetType is a group, false otherwise
     *
    */
     public static boolean isGroup(HttpServletRequest request,
                                   String targetType)
     {
         return YES_VALUE.equals(getTargetTypePropertyValue(request,
                                                           targetType,
                                                           IS_GROUP));
     }

    /*
     *
     * Checks whether a target type is a composite
     *
     * @param request - A servlet request object
     * @param targetType - A target type
     *
     * @return boolean - true if targetType is a composite, false otherwise
     *
    */
     public static boolean isComposite(HttpServletRequest request,
                                       String targetType)
     {
         return YES_VALUE.equals(getTargetTypePropertyValue(request,
                                                            targetType,
                                                            IS_COMPOSITE));
     }

    /**
     * Checks whether a target type is a cluster
     *
     * @param request - A servlet request object
     * @param targetType - A target type
     *
     * @return boolean - true if targetType is a cluster, false otherwise
     *
    */
    public static boolean isCluster(HttpServletRequest request,
                                    String targetType)
    {
        return YES_VALUE.equals(getTargetTypePropertyValue(request,
                                                           targetType,
                                                           IS_CLUSTER));
    }

    /**
     * Checks whether a target type is a redundancy group
     *
     * @param request - A servlet request object
     * @param targetType - A target type
     *
     * @return boolean - true if targetType is a redundancy group, false otherwise
     *
    */
    public static boolean isRedundancyGroup(HttpServletRequest request,
                                            String targetType)
    {
        // Reads the same "is_cluster" property as isCluster.
        return YES_VALUE.equals(getTargetTypePropertyValue(request,
                                                           targetType,
                                                           IS_REDUNDANCY_GROUP));
    }

    /*
    *
    * Checks whether a target type is a service
    *
    * @param request - A servlet request object
    * @param targetType - A target type
    *
    * @return boolean - true if targetType is a service, false otherwise
    *
    */
    public static boolean isService(HttpServletRequest request,
                                    String targetType)
    {
        return YES_VALUE.equals(getTargetTypePropertyValue(request,
                                                          targetType,
                                                          IS_SERVICE));
    }

    /*
    *
    * Checks whether a target type is an aggregate service
    *
    * @param request - A servlet request object
    * @param targetType - A target type
    *
    * @return boolean - true if targetType is an aggregate service, false otherwise
    *
    */
    public static boolean isAggregateService(HttpServletRequest request,
                                             String targetType)
    {
        return YES_VALUE.equals(getTargetTypePropertyValue(request,
                                                           targetType,
                                                          IS_AGGREGATE_SERVICE));
    }

    /*
    *
    * Checks whether a target type is a system
    *
    * @param request - A servlet request object
    * @param targetType - A target type
    *
    * @return boolean - true if targetType is a system, false otherwise
    *
    */
    public static boolean isSystem(HttpServletRequest request,
                                   String targetType)
    {
        return YES_VALUE.equals(getTargetTypePropertyValue(request,
                                                           targetType,
                                                          IS_SYSTEM));
    }

    /*
     *
     * Gets the property value of a target type
     *
     * @param request - A servlet request object
     * @param targetType - A target type
     * @param propertyName - Name of the target type property
     *
     * @return String - Value of the target type property
     *
    */
    public static String getTargetTypePropertyValue(HttpServletRequest request,
                                                    String targetType,
                                                    String propertyName)
    {
        // A null result here covers both an unknown target type and a failed query.
        HashMap properties = getTargetTypeProperties(request,
                                                     targetType);

        if(properties == null)
        {
            return null;
        }
        // Returns null when the type exists but has no row for this property name.
        return (String)properties.get(propertyName);
    }

    /*
    *
    * Gets all the properties of a target type
    *
    * @param request - A servlet request object
    * @param targetType - A target type
    *
    * @return HashMap- All the properties of the target type in a HashMap
    *
    */
    public static synchronized HashMap getTargetTypeProperties(HttpServletRequest request,
                                                               String targetType)
    {
        // getSession() creates a session if none exists, but the cache is kept in the
        // ServletContext, so it is shared by every user of the application.
        ServletContext context= request.getSession().getServletContext();

        /** get map from the servlet context **/
        HashMap allTypePropertiesMap = (HashMap)context.getAttribute(TARGET_TYPE_PROPERTIES_MAP);

        // The first caller creates and publishes the shared map; calls are serialized, so only
        // one map is created.
        if (allTypePropertiesMap== null)
        {
            allTypePropertiesMap = new HashMap();
            context.setAttribute(TARGET_TYPE_PROPERTIES_MAP,
                                 allTypePropertiesMap);
        }


        // Any type seen by the last load is served from the cache without a database round trip.
        HashMap propertiesMap= (HashMap)allTypePropertiesMap.get(targetType);

        if(propertiesMap!= null)
        {
            return propertiesMap;
        }

        // A cache miss empties the whole map and reloads every type, so asking for an unknown type
        // forces a full reload on each call. The map is shared, so access to it is serialized by
        // this synchronized method.
        allTypePropertiesMap.clear();

        // startTime and endTime are recorded but never read.
        long startTime= 0L ;
        long endTime  = 0L ;

        //Get the ConnectionService from ServiceUtil
        ConnectionService connSrv =(ConnectionService)ServiceUtil.getService(context,
                                                                             ConnectionService.class.getName());
        PreparedStatement stmt = null;
        ResultSet result = null;
        Connection conn = null;
        Exception ex = null;

        // The (+) outer join keeps types that have no properties; those rows carry a null
        // property_name.
        try
        {
            //Query
            String sqlString= "SELECT t.target_type, "+
                              "p.property_name, "+
                              "p.property_value "+
                              "  FROM mgmt_target_types t, "+
                              "mgmt_type_properties p "+
                              " WHERE t.target_type = p.target_type (+) ";

            if(m_log.isDebugEnabled())
            {
                m_log.debug("Query: " +sqlString);
            }

            startTime= System.currentTimeMillis();

            //connection
            conn = connSrv.getConnection(request);

            stmt = conn.prepareStatement(sqlString);
            result = stmt.executeQuery();

            //Get the index for the columns
            int ttIndex = result.findColumn("target_type");
            int pnIndex = result.findColumn("property_name");
            int pvIndex = result.findColumn("property_value");

            while (result.next())
            {
                String tType = result.getString(ttIndex);
                String pName = result.getString(pnIndex);
                String pValue= result.getString(pvIndex);

                // Each type gets its own map even when it has no properties, so a known type with
                // no properties returns an empty map, not null.
                HashMap propMap = (HashMap)allTypePropertiesMap.get(tType);
                if(propMap == null)
                {
                    propMap = new HashMap();
                    allTypePropertiesMap.put(tType,
                                             propMap);
                }

                // Populate properties map for given target type if property is not null &
                // trimmed size is > 0.
                if (pName != null && pName.trim().length() > 0)
                {
                  propMap.put(pName,
                              pValue);
                }

            }

            endTime = System.currentTimeMillis();

        }
        catch(SQLException e)
        {
           // SQL errors are logged and swallowed; the rows read before the failure stay cached and
           // the caller gets null or partial properties.
           m_log.error(e.getMessage(), e);
        }
        finally
        {
            // Runs on success and on failure, so the connection is always handed back.
            JDBCUtil.close(conn, stmt, result);
        }

        // Null when the type is not in mgmt_target_types or the query failed.
        return (HashMap)allTypePropertiesMap.get(targetType);
    }
}
