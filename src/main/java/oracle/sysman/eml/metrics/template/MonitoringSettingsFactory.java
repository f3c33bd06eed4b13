/*
 * Creates a MonitoringSettings object from either a target (context 0) or a template (context 1).
 * The two overloads differ only in how the underlying bean is initialized: one uses the servlet
 * request, the other takes country, language, database connection and context path directly. Each
 * path builds the bean, calls init, and reads the bean's monitoring settings only when init
 * returns no exception. Init failures are logged and turned into a null result instead of being
 * thrown.
 */
package oracle.sysman.eml.metrics.template;

import java.sql.Connection;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.TargetSettings;

import org.apache.log4j.Category;

public class MonitoringSettingsFactory
{
    /** Logger Reference */
    private static final Category m_log = Category.getInstance(MonitoringSettingsFactory.class);


    /**
     * Get my MonitoringSettings object
     * @param theContext 0 for target settings, 1 for template settings
     * @return MonitoringSettings object
     */
     public static MonitoringSettings getInstance(ServletContext context,  HttpServletRequest request,  
                         String objectName, String objectType, String mode, int theContext)
     {
       // Stays null when init fails and for any theContext other than 0 or 1, so callers must
       // handle a null return.
       MonitoringSettings mntrSettingsObject = null;
       Exception exception = null;
       
       switch (theContext) {
          case 0:
            TargetSettings tgtSettingsBean = new TargetSettings(objectName, objectType);
            // init reports failure by returning the exception rather than throwing it; a non-null
            // value skips reading settings from a bean that did not finish initializing.
            exception = tgtSettingsBean.init(context,request);
            if(exception!=null){
              m_log.debug("MonitoringSettingsFactory Error in init for TargetSettings");
              m_log.error(exception.getMessage(), exception);
              break;
            }          
            
            mntrSettingsObject = tgtSettingsBean.getMonitoringSettings();
            
            break;

          case 1:
            // mode reaches only the Template bean; the target branch does not use it.
            Template templateBean = new Template(objectName, objectType, mode);
            exception = templateBean.init(context,request);
            if(exception!=null){
              m_log.debug("MonitoringSettingsFactory: Error in init for Template");
              m_log.error(exception.getMessage(), exception);
              break;
            }           
            mntrSettingsObject = templateBean.getMonitoringSettings();
            break;

          // Any other context value falls through with no logging and yields null.
          default:
  
        }

      return mntrSettingsObject;
    }
     
     /**
      * Get my MonitoringSettings object
      * @param theContext 0 for target settings, 1 for template settings
      * @return MonitoringSettings object
      */
      public static MonitoringSettings getInstance(ServletContext context,  String availableCountry, String availableLang, Connection availableConn, String availableContextPath,
                String objectName, String objectType, String mode, int theContext)
      {
        MonitoringSettings mntrSettingsObject = null;
        Exception exception = null;
        
        switch (theContext) {
           case 0:
             TargetSettings tgtSettingsBean = new TargetSettings(objectName, objectType);
             // Same flow as the request-based overload, but locale and connection are passed in
             // explicitly, so it runs without an HttpServletRequest.
             exception = tgtSettingsBean.init(context, availableCountry, availableLang, availableConn, availableContextPath );
             if(exception!=null){
               m_log.debug("MonitoringSettingsFactory Error in init for TargetSettings");
               m_log.error(exception.getMessage(), exception);
               break;
             }          
             
             mntrSettingsObject = tgtSettingsBean.getMonitoringSettings();
             
             break;

           case 1:
             Template templateBean = new Template(objectName, objectType, mode);
             exception = templateBean.init(context, availableCountry, availableLang, availableConn, availableContextPath);
             if(exception!=null){
               m_log.debug("MonitoringSettingsFactory: Error in init for Template");
               m_log.error(exception.getMessage(), exception);
               break;
             }           
             mntrSettingsObject = templateBean.getMonitoringSettings();
             break;

           default:
   
         }

       return mntrSettingsObject;
      }

}
