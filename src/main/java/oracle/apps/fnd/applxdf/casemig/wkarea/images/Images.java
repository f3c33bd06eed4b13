/*
 * Gives out Swing icons by resource file name, loading them from the classpath relative to this
 * class and keeping them in a static cache. Each named getter passes one of the file-name
 * constants to getImage. getImage returns the cached icon if it is still reachable, and otherwise
 * reloads and re-caches it. A resource that fails to load gives an IDE fallback icon and a logged
 * message instead of an exception.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.images;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import javax.swing.ImageIcon;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.ide.resource.IdeIcons;

public final class Images {

    /**
     * Relative names given to Class.getResource resolve against this class's package, so each file
     * must sit beside Images on the classpath.
     */
    public static final String DESTABLEIMPORTWIZARD = "DesImportWiz.gif";
    public static final String CONNECTIONS = "DWorkareaCont.gif";
    public static final String WIZARD = "DesWAConn_Wizard.gif";
    public static final String FORMS = "DForms.gif";
    public static final String REPORTS = "DReports.gif";
    public static final String VB = "DVB.gif";
    public static final String WORKAREA = "DWorkarea.gif";
    public static final String WEB = "DWeb.gif";

    public static final String ITEM = "Item.gif";
    public static final String TABLE = "Table.gif";
    public static final String TABLE_USAGE = "TableUsage.gif";
    public static final String DOMAIN = "Domain.gif";
    public static final String ATTRIBUTE_VALUE = "AttributeValue.gif";
    public static final String COLUMN_NUMBER = "Number.gif";
    public static final String COLUMN_CHAR = "Char.gif";
    public static final String COLUMN_DATE = "Date.gif";
    public static final String COLUMN_LONG_BINARY = "LongBinary.gif";
    public static final String COLUMN_LONG_CHAR = "LongChar.gif";
    public static final String PK = "PK.gif";
    public static final String UK = "UK.gif";
    public static final String FK = "FK.gif";
    public static final String CHECK_CONSTRAINT = "CheckConstraint.gif";
    public static final String KEY_COMPONENT = "KeyComponent.gif";
    public static final String VIEW = "View.gif";
    public static final String LOV = "LOV.gif";
    public static final String MODULE = "Module.gif";
    public static final String MODULE_COMPONENT = "ModuleComponent.gif";
    public static final String SEQUENCE = "sequence.png";
    public static final String KEY_BASED_LINK = "KeyBasedLink.gif";

    /**
     * Private constructor: every member is static.
     */
    private Images() {
    }

    /**
     * The named getters add nothing beyond getImage, so they share its caching and fallback
     * behaviour.
     */
    public static ImageIcon getFormsModule() {
        return getImage(FORMS);
    }

    public static ImageIcon getReportsModule() {
        return getImage(REPORTS);
    }

    public static ImageIcon getConnections() {
        return getImage(CONNECTIONS);
    }

    public static ImageIcon getVBModule() {
        return getImage(VB);
    }

    public static ImageIcon getWorkarea() {
        return getImage(WORKAREA);
    }

    public static ImageIcon getWebPLSQLModule() {
        return getImage(WEB);
    }

    public static ImageIcon getWizardImage() {
        return getImage(WIZARD);
    }

    /**
     * Anchor class whose getResource resolves the relative icon names.
     */
    private static Class sClass = Images.class;
    // cache of loaded icons, held weakly so unused icons can be collected
    private static HashMap mImages = new HashMap();

    /**
     * Example: the first call for "Table.gif" loads the icon and stores a WeakReference to it. A
     * second call returns that same instance while a caller still holds it. Once it has been
     * collected, get() yields null and the icon is loaded again.
     */
    public static ImageIcon getImage(String resourceName) {
        ImageIcon retval = null;
        if (mImages.containsKey(resourceName)) {
            retval = (ImageIcon)((WeakReference)mImages.get(resourceName)).get();
        }
        if (retval == null) {
            try  {
                // A missing resource makes getResource return null, so the ImageIcon constructor
                // throws and the catch supplies the fallback.
                retval = new ImageIcon(sClass.getResource(resourceName));
            } catch (Exception e) {
                // The fallback is cached like a real icon, so the message is not printed again
                // until that entry is collected.
                retval = new ImageIcon(IdeIcons.getImage(0));
                System.err.println(Res.format(8, resourceName));
            }
            // Replaces any cleared reference under the same key.
            mImages.put(resourceName, new WeakReference(retval));
        }
        return retval;
    }

}
