/*
 * Keeps one CaptureDataInfo per wizard in the HTTP session, under a key built from the wizard kind
 * and an optional target type. The public methods work out those inputs and delegate to the
 * private lookup. Only the clearing path asks it not to create a missing entry.
 */
package oracle.sysman.eml.ecm.track.capture;

import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;

public class CaptureData extends CaptureConstants
{   
    /**
     * A page property "track_wizard_type" equal to "UpdateInventoryCacheWizard" selects the update
     * key. The request attribute "shuttleTargetType" supplies the target type suffix.
     */
    public static CaptureDataInfo getCaptureInfoObject(BajaContext bc, Page page)
    {
        HttpSession httpSess = EcmSessionUtil.getHttpSession(bc);
        String wizardType = page.getProperty("track_wizard_type");
        boolean updateWizard = false;
        if (wizardType != null && wizardType.equals("UpdateInventoryCacheWizard"))
        {
           updateWizard = true;
        }
        else
        {
           updateWizard = false;
        }

        String type = (String) bc.getServletRequest().getAttribute("shuttleTargetType");
        return CaptureData.getCaptureInfoObject(httpSess, updateWizard,type, true);
    }

    public static CaptureDataInfo getCaptureInfoObject(HttpSession httpSess, String type)
    {
        return CaptureData.getCaptureInfoObject(httpSess, false, type, true);
    }

    /**
     * Passes false for creation, so nothing is stored when the session has no entry yet. Only the
     * selection is emptied.
     */
    public static void clearCaptureSelections(HttpSession httpSess, String type)
    {
        CaptureDataInfo ci = CaptureData.getCaptureInfoObject(httpSess, false, type, false);
        if (ci != null)
          ci.setSelectedTargets(new Vector());
    }

    /**
     * Key example: updateWizard false with type "host" gives "captureDatainfo-host". A null type
     * gives just "captureDatainfo", so each target type gets its own state.
     */
    private static CaptureDataInfo getCaptureInfoObject(HttpSession httpSess, boolean updateWizard, String type, boolean createIfNotFound)
    {
        String attrib = null;
        if (updateWizard)
           attrib="oracle.sysman.eml.ecm.track.update.updateDatainfo";
        else
           attrib="captureDatainfo";
        if(type != null)
        {
          attrib += "-"+type;
        }

        CaptureDataInfo obj = (CaptureDataInfo) httpSess.getAttribute(attrib);
        if(createIfNotFound && obj == null)
        {
            obj = new CaptureDataInfo();
            // Stored at once so that later calls in the same session with the same key receive
            // this same instance.
            httpSess.setAttribute(attrib, obj);
        }
        return obj;
    
    }
}
