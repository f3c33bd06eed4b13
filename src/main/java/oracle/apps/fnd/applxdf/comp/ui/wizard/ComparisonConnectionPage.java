/*
 * Copies the database connection chosen on the wizard's connection page into the shared comparison
 * bean when the user leaves that page. It reads the connection object and the saved properties of
 * the chosen connection from the traversal context. It then stores the live connection, the user
 * names, the passwords and a host:port:sid address in the bean held under the model key. Any
 * failure becomes a traversal error.
 */
package oracle.apps.fnd.applxdf.comp.ui.wizard;

import java.util.Properties;

import oracle.apps.fnd.applxdf.comp.ui.ComparisonParamBean;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Assert;
import oracle.javatools.db.Database;
import oracle.jdeveloper.db.AppDatabaseConnections;
import oracle.jdeveloper.db.DatabaseConnections;
import oracle.jdeveloper.db.panels.AppDatabaseConnPanel;

public class ComparisonConnectionPage extends AppDatabaseConnPanel
{
    public ComparisonConnectionPage()
    {
        super();
    }
    
    @Override
    public void onExit(TraversableContext dataContext) throws TraversalException
    {
        super.onExit(dataContext);
        
        ComparisonParamBean oBean = (ComparisonParamBean)dataContext.get("model");
        
        Database oDatabase = (Database) dataContext.get("DBObjectProvider");
        try
        {
            if ( oDatabase != null )
            {
                oBean.setConnection(oDatabase.getConnection());
                
                // The same lowercased user name serves as both the apps user and the owner user,
                // and the parameter page later shows the owner fields for editing.
                String szUser = oDatabase.getUserName().toLowerCase();
                oBean.setAppUser(szUser);
                oBean.setOwnerUser(szUser);
            }
            
            DatabaseConnections dbConn = AppDatabaseConnections.getAppDatabaseConnections();
            Properties oPro = dbConn.getProperties((String)dataContext.get("CHOSEN_DB_CONN_NAME"));
           
            if ( oPro != null )
            {
                String szPwd = oPro.getProperty("password");
                oBean.setAppPwd(szPwd);
                oBean.setOwnerPwd(szPwd);
                
                // With hostname dbhost, port 1521 and sid orcl the address is dbhost:1521:orcl; a
                // missing property appears as the text null.
                StringBuilder sConnStr = new StringBuilder("");
                sConnStr.append(oPro.getProperty("hostname"));
                sConnStr.append(":");
                sConnStr.append(oPro.getProperty("port"));
                sConnStr.append(":");
                sConnStr.append(oPro.getProperty("sid"));
                oBean.setConnStr(sConnStr.toString());
            }
        }
        catch (Exception e)
        {
            // Any failure inside the block, such as a missing bean, is printed and rethrown as a
            // TraversalException carrying the same text.
            Assert.println(e.toString());
            throw new TraversalException(e.toString());
        }
    }
}
