/*
 * Gives web service code static access to the database through a ConnectionService stored as a
 * servlet context attribute under its class name. The context is fetched from
 * ServletContextWrapper on every call, so the service must be registered there before either
 * method runs.
 */
package oracle.sysman.emWebservices.inbound.databaseConnectionService;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emWebservices.inbound.servletContextService.ServletContextWrapper;

import org.apache.log4j.Category;

public class ConnectionServiceWrapper {
    private static Category category = Category.getInstance("oracle.sysman.emWebservices.inbound.databaseConnectionService.ConnectionServiceWrapper");

    private ConnectionServiceWrapper(){}

    public static Connection getConnection() throws SQLException{
        ServletContext sc = ServletContextWrapper.getServletContext();
        if (sc != null){
            // The attribute key is the fully qualified ConnectionService class name; a missing
            // attribute is logged and turned into an SQLException rather than returned as null.
            ConnectionService connSvc =(ConnectionService)sc.getAttribute(ConnectionService.class.getName());
            if (connSvc != null){
                return connSvc.getPrivateConnection();
            }else{
                category.error("ConnectionServiceWrapper::getConnection() >> Unable to obtain database connection because ConnectionService handle is null.");
                throw new SQLException("Unable to obtain database connection because ConnectionService handle is null");
            }
        }else{
            category.error("ConnectionServiceWrapper::getConnection() >> Unable to obtain database connection because ServletContext handle is null.");
            throw new SQLException("Unable to obtain database connection because ServletContext handle is null");
        }
    }

    public static boolean validateCredential(String username, String password, String role) throws SQLException{
        ServletContext sc = ServletContextWrapper.getServletContext();
        // Credential checks are passed as they are to the registered ConnectionService, which
        // decides the result.
        ConnectionService connSvc =(ConnectionService)sc.getAttribute(ConnectionService.class.getName());
        return connSvc.validateCredential(username, password, role);
    }
}
