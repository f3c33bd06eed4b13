package oracle.sysman.eml.ecm;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;

/**
 * Builds the model for the delete confirmation page from properties set on the current page.
 */
public class DeleteData
{
    /**
     * populateConfirmMessage is used to display data on the delete
     * confirmation page. This data includes header, message, item name,
     * delete method, object handle, icon and cancel destination.
     * 
     */
    public static DataObject populateConfirmMessage(RenderingContext rc,
            String namespaceURI, String name)
    {
        final String S_CONFHEADER = "confHeader";

        final String S_CONFHEADERMSG = "hdrMsg";

        final String S_CONFDELETEMSG = "confDeleteMsg";

        final String S_DELITEM = "delItem";

        final String S_DELETENAME = "deleteName";

        final String S_DELETEMETHOD = "deleteMethod";

        final String S_DELETEOBJHANDLE = "deleteObjHandle";

        final String S_NODEST = "noDest";

        final String S_CONFIRMICON = "confirmIcon";

        /** Bajacontext for later reference * */
        BajaContext context = BajaRenderingContext.getBajaContext(rc);

        /*
         * HeaderMsg variable to set the header message of confirm delete page
         */
        String hdrMsg = null;

        /*
         * Message variable to specify the content of the delete message
         */
        String message = null;

        String destination = null;

        String viewJobBtn = null;

        /* Set up dictionary data to store data from previous page */
        DictionaryData data = new DictionaryData();

        Page page = BajaRenderingContext.getPage(rc);

        String deleteName = page.getProperty(S_DELETENAME);

        String deleteMethod = page.getProperty(S_DELETEMETHOD);

        String deleteObjHandle = page.getProperty(S_DELETEOBJHANDLE);

        String noDest = "";

        // A deleteMethod page property is required, or a NullPointerException is thrown; for any
        // method other than "deletePatch", the header message, message and cancel destination stay
        // null or empty.
        if (deleteMethod.equals("deletePatch")){
            hdrMsg = NLSUtil.getBundle(
                    PatchResourceBundle.class.getName(),
                    context.getServletRequest()).getString("HDR_DELPATCH");
            message = NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                    context.getServletRequest()).getString("MSG_DELPATCH");
            noDest = "patchCacheTable";
        }

        // Load dictionary with given values from previous page

        data.put(S_CONFHEADER, NLSUtil.getBundle(
                PatchResourceBundle.class.getName(),
                context.getServletRequest()).getString("HDR_CONFDEL"));

        data.put(S_CONFHEADERMSG, hdrMsg);

        data.put(S_CONFDELETEMSG, message);

        // The trailing "?" makes the item name read as a question on the confirmation page.
        data.put(S_DELITEM, deleteName + "?");

        data.put(S_DELETEMETHOD, deleteMethod);

        data.put(S_DELETEOBJHANDLE, deleteObjHandle);

        /** confirmation icon * */
        data.put(S_CONFIRMICON, EcmSessionUtil.getImageContextPath(rc,
                EcmConstants.S_IMG_CONFIRM));

        /** Destination for cancel * */
        data.put(S_NODEST, noDest);

        return data;
    }

}
