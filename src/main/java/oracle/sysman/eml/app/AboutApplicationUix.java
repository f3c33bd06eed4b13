/*
 * Supplies UIX page data through getData. In single-node mode it first tries, by reflection, to
 * call a static initAdminObjects(RenderingContext) method to speed up the first page hit, ignoring
 * any failure. It always returns a map that holds RENDER set to "false".
 */
package oracle.sysman.eml.app;

import java.lang.reflect.Method;

import javax.servlet.ServletContext;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.cabo.MapDataObject;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class AboutApplicationUix
{

    private static final Category s_log = Category.getInstance("AboutApplicationUix.class");


    public static DataObject getData(RenderingContext context, String namespaceURI, String name)
    {
        ServletContext svltCtx = ServletRenderingContext.getServletContext(context);
        // Kick off admin manager intitialization for performance. Only for single node
        if(EMServletUtil.isSingleNodeMode(svltCtx))
        {
            try
            {
                // The class is looked up by name, so if it is absent the resulting exception is
                // caught below and the page data is still returned.
                Class implClass = Class.forName("oracle.sysman.ias.sta.ias.IASPerf");
                Class[] argTypesMethod = new Class[1];
                argTypesMethod[0] = RenderingContext.class;


                Method implMethod = implClass.getMethod("initAdminObjects", argTypesMethod);

                Object[] argMethod = new Object[1];
                argMethod[0] = context;
                // The null target works only because the method is static; invoking an instance
                // method this way throws, and that exception is caught below.
                implMethod.invoke(null, argMethod);
            }
            catch(Throwable t)
            {
                // Catching Throwable keeps the warm-up from ever blocking page data, and failures
                // are logged only at debug level.
                if(s_log.isEnabledFor(Priority.DEBUG))
                    s_log.debug("Exception trying to boost first page hit performance: ", t);
            }
        }
        MapDataObject data = new MapDataObject();
        data.put("RENDER", "false");


        return data;
    }
}
