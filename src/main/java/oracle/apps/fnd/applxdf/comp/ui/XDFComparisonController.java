/*
 * Adds a context-menu item for elements whose file extension is xdf and opens the comparison
 * wizard when that item's command runs. menuWillShow checks the clicked element, obtains the
 * IdeAction for the command id and registers this object as its controller. The IDE then calls
 * update to enable the action when a project is in context, and handleEvent to launch the wizard.
 * All three methods key on one command id, resolved once when the class loads.
 */
package oracle.apps.fnd.applxdf.comp.ui;

import java.net.URL;

import oracle.apps.fnd.applxdf.comp.ui.resource.XDFComparisonRts;
import oracle.apps.fnd.applxdf.comp.ui.wizard.XDFComparisonWizard;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.net.URLFileSystem;
import oracle.ide.wizard.WizardManager;

public final class XDFComparisonController implements ContextMenuListener, Controller
{
    /**
     * Only the comparison command is reported as handled; any other id returns false.
     */
    public boolean handleEvent(IdeAction action, Context c)
    {
        boolean retval = false;
        int id = action.getCommandId();

        if (id == XDF_COMPARISON_CMD_ID)
        {
            // The wizard is looked up by its class and invoked with the current context.
            WizardManager.getInstance().getWizard(XDFComparisonWizard.class).invoke(c);
            retval = true;
        }

        return retval;
    }

    /**
     * It only ever enables the action and never disables it. With no project in context it returns
     * false and leaves the action's state unchanged.
     */
    public boolean update(IdeAction action, Context context)
    {
        boolean retval = false;        
        if (context.getProject() != null)
        {
            int id = action.getCommandId();

            if (id == XDF_COMPARISON_CMD_ID)
            {
                retval = true;
            }
            if (retval)
            {
                action.setEnabled(true);
            }
        }
        return retval;
    }

    public void menuWillShow(ContextMenu contextMenu)
    {
        Context c = contextMenu.getContext();
        Element e = c.getElement();

        boolean isXDF = isXDFNode(e);
        if (isXDF)
        {
            // The label comes from the resource bundle and the category is Tools. The character
            // 'X' is boxed as its code point 88 for the mnemonic argument.
            IdeAction xdfComp = IdeAction.get(XDF_COMPARISON_CMD_ID, null, XDFComparisonRts.getString(XDFComparisonRts.XDF_COMP_LABEL),
                                                                                       XDFComparisonConstants.TOOLS, new Integer('X'), 
                                                                                       null, 
                                                                                       null,true);
            xdfComp.addController(this);
            contextMenu.add(contextMenu.createMenuItem(xdfComp));
        }

    }
    public void menuWillHide(ContextMenu contextMenu)
    { 
        
    }
    
    public boolean handleDefaultAction(Context context)
    {
        return false;
    }

    /**
     * Elements that are not XMLSourceNode instances return false. Otherwise, the text after the
     * last dot of the URL suffix is compared ignoring case, so a suffix ".XDF" becomes "XDF" and
     * matches.
     */
    private boolean isXDFNode(Element e)
    {
        boolean bRes = false;
        if (e instanceof XMLSourceNode)
        {
            XMLSourceNode e1 = (XMLSourceNode)e;
            URL nodeURL = e1.getURL();
            String suffix = URLFileSystem.getSuffix(nodeURL);
            int dotIndex = suffix.lastIndexOf(".");
            if (dotIndex != -1)
                suffix = suffix.substring(dotIndex + 1);

            if ((suffix.compareToIgnoreCase("xdf")) == 0)
            {
                bRes = true;
            }
        }
        return bRes;
    }

    /**
     * Because it is static final, the id is resolved once per class load and shared by update,
     * handleEvent and menuWillShow.
     */
    private final static int XDF_COMPARISON_CMD_ID = Ide.findOrCreateCmdID("xdf_comparison");
}
