package oracle.sysman.eml.ecm.patch;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;

public class ComponentException  extends Exception
{
    /**
     * Shared static bundle, reloaded for the current request's locale on each factory call;
     * the load and its use are done together under the class lock.
     */
    private static ResourceBundle m_rb;

    protected ComponentException(String message)
    {
        super(message);
    }


    private static void setResourceBundle(BajaContext context)
    {
        m_rb =
         NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                        context.getServletRequest());
    }

    /**
     * context must not be null, because the bundle lookup reads its servlet request.
     */
    public static ComponentException duplicateEntityInLib(BajaContext context, String lib)
     {
         String message;
         synchronized (ComponentException.class)
         {
             setResourceBundle(context);
             message =
                 MessageFormat.format(m_rb.getString("ERRMSG_COMPEX_DUPLICATE_ENTITY"), lib);
         }
         return new ComponentException(message);
     }

}
