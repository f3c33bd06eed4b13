package oracle.sysman.eml.gensvc.admin.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.eml.gensvc.admin.data.DBStructable;

/**
 *
 * Utility class that helps  in GenericService DB Calls.
 */
public class GenSvcDBUtil
{

    /**
     * This method is used to create an ARRAY type out of a list of DBStructable objects
     * @param arrayTypeName name of the ARRAY type in Db
     * @param structTypeName name of the struct type in Db
     * @param arrList List of the DBStructable objects to be put in Array
     * @param conn connection
     * @return the ARRAY holding the STRUCT of each DBStructable object
     * @throws SQLException
     */
    public static ARRAY getDBArray(String arrayTypeName,
            String structTypeName, ArrayList arrList, OracleConnection conn)
    throws SQLException
    {
        // The descriptor is looked up from the database by the type name, so an unknown type name
        // fails here with SQLException.
        ArrayDescriptor arrDescriptor = ArrayDescriptor.createDescriptor(arrayTypeName, conn);

        ArrayList structObjList = new ArrayList();

        for (int i=0; i<arrList.size(); i++) 
        {
            Object obj = arrList.get(i);

            // Elements that are not DBStructable, including nulls, are silently left out, so the
            // ARRAY can be shorter than the list.
            if (obj instanceof DBStructable)
            {
                DBStructable st = (DBStructable)obj;
                STRUCT structObj = st.getDBStructObj(structTypeName,conn);

                structObjList.add(structObj);
            }
        }

        // The elements keep the list order, and an empty list produces an empty ARRAY rather than
        // null.
        ARRAY output = new ARRAY(arrDescriptor, conn, structObjList.toArray());
        return output;

    }

    /**
     * This method is used to create an ARRAY type out of a collection of DBStructable objects
     * @param arrayTypeName name of the ARRAY type in Db
     * @param structTypeName name of the struct type in Db
     * @param arrList Collection of the DBStructable objects to be put in Array
     * @param conn connection
     * @return the ARRAY holding the STRUCT of each DBStructable object
     * @throws SQLException
     */
    public static ARRAY getDBArray(String arrayTypeName,
            String structTypeName, Collection arrList, OracleConnection conn)
    throws SQLException
    {
        // Same as the list version, but the element order follows the collection's iterator.
        ArrayDescriptor arrDescriptor = ArrayDescriptor.createDescriptor(arrayTypeName, conn);

        ArrayList structObjList = new ArrayList();

        for (Iterator itr=arrList.iterator(); itr.hasNext(); )
        {
            Object obj = (Object)itr.next();

            if (obj instanceof DBStructable)
            {
                DBStructable st = (DBStructable)obj;
                STRUCT structObj = st.getDBStructObj(structTypeName,conn);

                structObjList.add(structObj);
            }
        }

        ARRAY output = new ARRAY(arrDescriptor, conn, structObjList.toArray());
        return output;

    }

    /**
     * Commits the given connection
     * @param conn connection
     */
    public static void commit(Connection conn)
    {
        if (conn != null)
        {
            try
            {
                // A failed commit is reported to the caller as an unchecked exception; a null
                // connection is a no-op.
                conn.commit();
            }
            catch (SQLException ex)
            {
                throw new RuntimeException(ex);
            }
        }
    }
}
