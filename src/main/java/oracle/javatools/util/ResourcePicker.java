package oracle.javatools.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.dialog.DialogHeader;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.javatools.resource.NullResources;

/*
 * A class to handle string and icon resources associated with dialogs.
 *
 * Conventions:
 * <container-name>.<element-name>.<component-property>  [ <qualified-element-name> ]* <property-name>
 *
 * Specific rules:
 * A dialog's menu bar is looked up under <dialog-name>.menubar.
 * Menus are accessed the same way other elements
 * Menu sub-items are handled as elements
 *
 * <Dialog-name>.title, <frame-name>.title
 *
 * <item-name> is the same as the 'filled' name.. ie like <menu-item>.
 */
public class ResourcePicker extends ResourceBundle {

    /**
     * A string value starting with this marker is treated as a reference: the rest of the value is
     * looked up again as a key, so "@>ok.text" resolves to whatever "ok.text" holds.
     */
    public static final String s_INDIRECTION = "@>";

    /**
     * Reflective handles are used so that each bundle in a parent chain can be queried for its own
     * entries only, without ResourceBundle's automatic parent fallback.
     */
    private static Method s_handleGetObject;
    private static Field s_parentField;
    private static ResourceBundle[] s_defaultRes;
    private static ResourceBundle[] s_nullRes;

    /**
     * One picker per package name, filled lazily by getPicker; entries are never removed.
     */
    private static final Map s_pickers = new HashMap();

    static {
        // If any step here fails, the remaining statics stay null and later lookups or
        // constructors that use them will fail.
        try {
            s_handleGetObject = ResourceBundle.class.getDeclaredMethod("handleGetObject", new Class[] { String.class });
            s_handleGetObject.setAccessible(true);

            s_parentField = ResourceBundle.class.getDeclaredField("parent");
            s_parentField.setAccessible(true);

            s_defaultRes = getResources(BundleLoader.getBundle("oracle.javatools.resource.DefaultResource"));
            s_nullRes = new ResourceBundle[] { new NullResources() };
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Marks a component whose resources are looked up under its own name rather than
     * under the path of its enclosing containers.
     * @see ResourcePicker.ResourceFree
     */
    public interface ResourceBase {
    };

    /**
     * Marks a component whose own resources are not filled in; its children are still processed.
     * @see ResourcePicker.ResourceBase
     */
    public interface ResourceFree {
    };

    protected ResourceBundle[] m_resource;
    protected ResourceBundle[] m_defaultRes;
    protected MessageFormat m_formatter;
    protected Vector m_keyList;

    private Map m_imageCache;

    /**
     * Construct a ResourcePicker given a specific resource bundle and a default bundle.
     */
    public ResourcePicker(ResourceBundle resource, ResourceBundle defaultRes) {
        // A null default bundle falls back to the no-resource bundle rather than the standard
        // defaults.
        this(resource, defaultRes == null ? s_nullRes : getResources(defaultRes));
    }

    /**
     * Construct a ResourcePicker given a resource bundle, using the standard default bundle.
     */
    public ResourcePicker(ResourceBundle resource) {
        this(resource, s_defaultRes);
    }

    private ResourcePicker(ResourceBundle resource, ResourceBundle[] defaultRes) {
        m_resource = getResources(resource);
        m_defaultRes = defaultRes;
        // The pattern is replaced by applyPattern before every format, so this initial value is
        // never used for output.
        m_formatter = new MessageFormat("DUMMY");
    }


    /**
     * Construct a ResourcePicker given a java package path and name of resource file relative to
     * that directory.
     * @param kjpackage name of Java package ie oracle.jcommon.foo
     * @param resource  name of resource file.. relative to kjpackage
     * @exception MissingResourceException is thrown on missing resource
     */
    public ResourcePicker(String kjpackage, String resource) throws MissingResourceException {
        // The bundle is expected in the "res" sub-package, e.g. "a.b" and "Msgs" give
        // "a.b.res.Msgs".
        this(BundleLoader.getBundle(kjpackage + ".res." + resource), s_defaultRes);
    }

    /**
     * Construct a ResourcePicker for the "Resource" bundle in the res sub-package of the
     * given class's package.
     * @param clazz class whose package holds the resources
     * @exception MissingResourceException is thrown on missing resource
     */
    public ResourcePicker(Class clazz) throws MissingResourceException {
        this(BundleLoader.getBundle(clazz.getPackage().getName() + ".res." + "Resource"), s_defaultRes);
    }

    /**
     * Construct a ResourcePicker given a class and name of resource file relative to
     * the res sub-package of that class's package.
     * @param clazz     class whose package holds the resources
     * @param resource  name of resource file.. relative to the class's package
     * @exception MissingResourceException is thrown on missing resource
     */
    public ResourcePicker(Class clazz, String resource) throws MissingResourceException {
        this(BundleLoader.getBundle(clazz.getPackage().getName() + ".res." + resource), s_defaultRes);
    }

    /**
     * get a string with replacement parameters
     * @param key   name of string within the .properties file
     * @param replace   array of Strings used in MessageFormat to replace the parameters.
     * @see java.text.MessageFormat
     */
    public String getString(String key, Object[] replace) {
        String val = getString(key);
        // A missing key yields a null value here, which formatString turns into an empty string.
        return formatString(val, replace);
    }

    /**
     * get a string with a single replacement parameter String
     * @param key   name of string within the .properties file
     * @param singleReplace   String used in MessageFormat to replace the parameter.
     * @see java.text.MessageFormat
     */
    public String getString(String key, Object singleReplace) {
        return getString(key, new Object[] { singleReplace });
    }

    /**
     * return the string via a MessageFormat.format()..
     * @param pattern   MessageFormat type pattern
     * @param arguments   MessageFormat compatible array of arguments
     */
    public String formatString(String pattern, Object[] arguments) {
        if (pattern != null) {
            // The single formatter is reused and re-patterned on each call, so callers take turns
            // on it.
            synchronized (m_formatter) {
                m_formatter.applyPattern(pattern);
                StringBuffer result = new StringBuffer();
                return m_formatter.format(arguments, result, null).toString();
            }
        } else {
            // A null pattern formats to "" so callers never receive null from this method.
            return "";
        }
    }

    /**
     * Process the object strings..  expecting to be called by the container.. ie by
     * outerJFrame.start();
     */
    public void start(Container current) {
        // The usual starting point would be for the Container
        // to call this with itself and string resources for itself.
        StringBuffer resourcePath = new StringBuffer();

        // A container with no name contributes the literal "null." as its path prefix.
        resourcePath.append(current.getName());
        resourcePath.append(".");

        // Zero as leaf position disables short-name fallback for the root: only the full key is
        // tried.
        dealWithObject(current, resourcePath, 0);
        fillSubComponents(current, resourcePath);
    }

    /**
     * method to fill the fill in all NLS based on the currentcomponent.
     * component may define hierarchy as containing sub components with REs
     * in which case this call ultimately leads back to this method.
     */
    public void fillComponent(Component c) {
        // For ResourceBase components
        String name = c.getName();
        StringBuffer resourcePath;
        if (name != null) {
            // A ResourceBase component starts a fresh path from its own name, ignoring its
            // enclosing containers.
            resourcePath = new StringBuffer(c.getName());
            resourcePath.append('.');
        } else {
            resourcePath = new StringBuffer();
        }

        // ResourceFree skips only this component's own resources; its children are still filled
        // below.
        if (!(c instanceof ResourceFree))
            dealWithObject(c, resourcePath, 0);

        if (c instanceof Container)
            fillSubComponents((Container)c, resourcePath);
    }

    /**
     * Gather up sub components.. process them via dealWithObject..
     */
    protected void fillSubComponents(Container current, StringBuffer resourcePath) {
        // Get any JFC collections of items to
        // enumerate.
        // Each component will be handed to the dealWithObject method.
        Component items[];

        // Tab pages are collected through the tab API so that only tab contents, not internal
        // children, are visited.
        if (current instanceof JTabbedPane) {
            JTabbedPane tp = (JTabbedPane)current;
            items = new Component[tp.getTabCount()];
            for (int i = 0; i < items.length; i++) {
                items[i] = tp.getComponentAt(i);
            }
        } else if (current instanceof JMenuBar) {
            JMenuBar jmb = (JMenuBar)current;
            items = new Component[jmb.getMenuCount()];
            for (int i = 0; i < items.length; i++) {
                items[i] = jmb.getComponent(i);
            }
        } else if (current instanceof JPopupMenu) {
            JPopupMenu jmb = (JPopupMenu)current;
            items = new Component[jmb.getComponentCount()];
            for (int i = 0; i < items.length; i++) {
                items[i] = jmb.getComponent(i);
            }
        } else if (current instanceof JMenu) {
            // A JMenu keeps its items in its popup, so its plain component list would miss them.
            items = ((JMenu)current).getMenuComponents();
        } else {
            items = current.getComponents();
        }

        // Every child is given the parent's path length as its leaf position, so its short name is
        // "childName.property".
        int pathFallback = resourcePath.length();

        for (int i = 0; i < items.length; i++) {
            if (items[i] instanceof ResourceBase) {
                fillComponent(items[i]);
            } else {
                String name = items[i].getName();

                // An unnamed child shares its parent's path, so its keys collide with the parent's
                // own keys.
                if (name != null) resourcePath.append(name).append('.');

                if (!(items[i] instanceof ResourceFree))
                    dealWithObject(items[i], resourcePath, pathFallback);

                if (items[i] instanceof Container)
                    fillSubComponents((Container)items[i], resourcePath);

                // Restores the path after each child so siblings never see each other's names.
                resourcePath.setLength(pathFallback);
            }
        }
    }

    /**
     * Generally handling 'resourcePath' goes as follows.
     * (a) Append name to resourcePath
     * (b) Lookup property.
     *   * Look for property.
     *   * The leafNamePos offset is used to lookup the parent default.
     * (c) return resourePath to original condition after processing the parent.
     */
    protected void dealWithObject(Object current, StringBuffer resourcePath, int leafNamePos) {
    }

    /**
     * Dispatches to the handler for the component's type.
     */
    protected void dealWithObject(Component current, StringBuffer resourcePath, int leafNamePos) {
        // JDialog and JFrame are not JComponents and need their own branches; other AWT components
        // are ignored.
        if (current instanceof JComponent) {
            dealWithObject((JComponent)current, resourcePath, leafNamePos);
        } else if (current instanceof JDialog) {
            dealWithObject((JDialog)current, resourcePath, leafNamePos);
        } else if (current instanceof JFrame) {
            dealWithObject((JFrame)current, resourcePath, leafNamePos);
        }
    }

    protected void dealWithObject(JComponent current, StringBuffer resourcePath, int leafNamePos) {

        String tp = getStringResource(resourcePath, "tooltip", leafNamePos);
        if (tp != null) {
            current.setToolTipText(tp);
        }

        Border bd = current.getBorder();
        if (bd instanceof TitledBorder) {
            String btitle = getStringResource(resourcePath, "bordertitle", leafNamePos);
            if (btitle != null) {
                ((TitledBorder)bd).setTitle(btitle);
            }
        }

        if (current instanceof AbstractButton) {
            dealWithObject((AbstractButton)current, resourcePath, leafNamePos);
        } else if (current instanceof JTextComponent) {
            dealWithObject((JTextComponent)current, resourcePath, leafNamePos);
        } else if (current instanceof JLabel) {
            dealWithObject((JLabel)current, resourcePath, leafNamePos);
        } else if (current instanceof JTable) {
            dealWithObject((JTable)current, resourcePath, leafNamePos);
        } else if (current instanceof JInternalFrame) {
            dealWithObject((JInternalFrame)current, resourcePath, leafNamePos);
        } else if ((Object)current instanceof MultiLineLabel) {
            dealWithObject((MultiLineLabel)(Object)current, resourcePath, leafNamePos);            
        } else if ((Object)current instanceof DialogHeader) {
            dealWithObject((DialogHeader)(Object)current, resourcePath, leafNamePos);            
        }
    }

    /**
     * Applies text, mnemonic, accelerator key and image to a button.
     */
    void dealWithObject(AbstractButton current, StringBuffer resourcePath, int leafNamePos) {
        // Text is read first but applied last, because whether an icon-only button gets zero
        // margins depends on it.
        String text = getStringResource(resourcePath, "text", leafNamePos);

        String mnemonic = getStringResource(resourcePath, "mnemonic", leafNamePos);
        if (mnemonic != null) {
            // Only the first character of the mnemonic value is used; an empty value would throw
            // here.
            current.setMnemonic(mnemonic.charAt(0));
        }

        String keyStroke = getStringResource(resourcePath, "key", leafNamePos);
        if (keyStroke != null) {
            // A value KeyStroke cannot parse returns null and is silently ignored.
            KeyStroke ks = KeyStroke.getKeyStroke(keyStroke);
            if (ks != null) {
                // Menu items show the keystroke as an accelerator; other buttons get a window-wide
                // binding that clicks them.
                if (current instanceof JMenuItem) {
                    ((JMenuItem)current).setAccelerator(ks);
                } else {
                    final AbstractButton finalButton = current;
                    current.registerKeyboardAction(new AbstractAction() {
                        public void actionPerformed(ActionEvent ae) {
                            finalButton.doClick();
                        };
                    }, keyStroke, ks, JComponent.WHEN_IN_FOCUSED_WINDOW);
                }
            }
        }

        String iconName = getStringResource(resourcePath, "image", leafNamePos);
        if (iconName != null) {
            Icon icon = getImageResource(iconName);
            if (icon != null) {
                current.setIcon(icon);
                // An icon-only JButton is made compact and cannot become the dialog's default
                // button.
                if ((text == null || text.length() == 0) && (current instanceof JButton)) {
                    current.setMargin(new Insets(0, 0, 0, 0));
                    ((JButton)current).setDefaultCapable(false);
                }
            }
        }

        if (text != null) {
            current.setText(text);
        } else if ((current.getName() != null) &&
                    ((current.getText() == null) || current.getText().length() == 0) &&
                    (current.getIcon() == null)) {
            // A named button with no text and no icon is given a visible marker so the missing key
            // is easy to spot.
            current.setText("!NLS " + current.getName() + ".text");
        }
    }

    void dealWithObject(JTextComponent current, StringBuffer resourcePath, int leafNamePos) {
        // Look for/add text..
        String text = getStringResource(resourcePath, "text", leafNamePos);
        if (text != null) current.setText(text);
    }

    void dealWithObject(JLabel current, StringBuffer resourcePath, int leafNamePos) {
        // look for text
        String text = getStringResource(resourcePath, "text", leafNamePos);
        if (text != null) current.setText(text);

        String mnemonic = getStringResource(resourcePath, "mnemonic", leafNamePos);
        if (mnemonic != null) {
            current.setDisplayedMnemonic(mnemonic.charAt(0));
        }

        String iconName = getStringResource(resourcePath, "image", leafNamePos);
        if (iconName != null) {
            Icon icon = getImageResource(iconName);
            if (icon != null) current.setIcon(icon);
        }
   }

    void dealWithObject(JTable current, StringBuffer resourcePath, int leafNamePos) {
        // Add table model.. already set up to look for header information
        TableColumnModel colm = getHeaders(resourcePath, leafNamePos);
        if (colm != null) current.setColumnModel(colm);
    }

    void dealWithObject(JMenuBar current, StringBuffer resourcePath, int leafNamePos) {
        // Fill in the menus
        fillSubComponents(current, resourcePath);
    }

    void dealWithObject(JPopupMenu current, StringBuffer resourcePath, int leafNamePos) {
        // Fill in the menu items
        fillSubComponents(current, resourcePath);
    }

    void dealWithObject(JFrame current, StringBuffer resourcePath, int leafNamePos) {
        // Look for the title
        String title = getStringResource(resourcePath, "title", leafNamePos);
        if (title != null) current.setTitle(title);
    }

    void dealWithObject(JInternalFrame current, StringBuffer resourcePath, int leafNamePos) {
        // Look for the title
        String title = getStringResource(resourcePath, "title", leafNamePos);
        if (title != null) current.setTitle(title);
    }

    void dealWithObject(JDialog current, StringBuffer resourcePath, int leafNamePos) {
        // Look for the title, then fill in the menu bar
        String title = getStringResource(resourcePath, "title", leafNamePos);
        if (title != null) current.setTitle(title);

        JMenuBar jmb = current.getJMenuBar();
        if (jmb != null) {
            // The menu bar's items are looked up under "<dialog path>menubar.", then the path is
            // restored.
            int summitPoint = resourcePath.length();
            resourcePath.append("menubar.");
            fillSubComponents(jmb, resourcePath);
            resourcePath.setLength(summitPoint);
        }
    }

    private void dealWithObject(DialogHeader current, StringBuffer resourcePath, int leafNamePos) {

        //Look for header information.
        String title = getStringResource(resourcePath, "title", leafNamePos);
        if (title != null) current.setHeaderTitle(title);

        String description = getStringResource(resourcePath, "description", leafNamePos);
        if (description != null) current.setHeaderDescription(description);
    }

    void dealWithObject(MultiLineLabel current, StringBuffer resourcePath, int leafNamePos) {

        //Look for text
        String title = getStringResource(resourcePath, "text", leafNamePos);
        if (title != null) {
            // Wrapping is configured only when text is found; otherwise the label keeps its
            // existing settings.
            current.setPreferredAspectRatio(8.0f);
            current.setTextWrapper(WordWrapper.getTextWrapper());
            current.setText(title);
        }
        
    }

    /**
     * Get enumerated header columns, ie <tablename>.0, <tablename>.1, ...
     * up to the first missing number.
     */
    protected TableColumnModel getHeaders(StringBuffer resourcePath, int leafNamePos) {

        TableColumnModel ccm = new DefaultTableColumnModel();

        int i = 0;
        // Columns are read from keys "...0", "...1", and so on; a gap ends the list, so "2" is
        // never read if "1" is absent.
        String next = getStringResource(resourcePath, new Integer(i).toString(), leafNamePos);

        while (next != null) {
            TableColumn thisColumn = new TableColumn(i);
            thisColumn.setHeaderValue(next);
            ccm.addColumn(thisColumn);
            next = getStringResource(resourcePath, new Integer(++i).toString(), leafNamePos);
        }

        if (ccm.getColumnCount() != 0) {
            return ccm;
        } else {
            // Null tells the caller to keep the table's existing column model.
            return null;
        }
    }

    private String handleGetString(ResourceBundle[] rb, String name) {
        return (String)handleGetObject(rb, name);
    }

    private Object handleGetObject(ResourceBundle[] rbs, String name) {
        try {
            for (int i = 0; i < rbs.length; i++) {
                ResourceBundle rb = rbs[i];
                // The array from getResources is null-padded after the last bundle, so the first
                // null ends the search.
                if (rb == null) return null;
                // A nested picker of the same class is asked through its own lookup, which
                // includes its defaults.
                if (rb.getClass() == getClass())
                    return ((ResourcePicker)rb).handleGetObject(name);

                // Object/String specific behavior
                Object result = s_handleGetObject.invoke(rb, new Object[] {name});
                if (result != null) return result;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Looks the name up in the resources, then in the default resources.
     * @param name  resource name of string
     */
    @Override
    protected Object handleGetObject(String name) {
        // The picker's own chain is searched first; the default chain is used only when nothing is
        // found there.
        Object next = handleGetObject(m_resource, name);
        if (next == null) {
            next = handleGetObject(m_defaultRes, name);
        }

        return next;
    }

    /**
     * Implementation of ResourceBundle's handle getKeys
     */
    @Override
    public Enumeration getKeys() {
        // The key list is built once and kept, so keys added to bundles afterwards are not seen.
        if (m_keyList == null) {
            EnumerationStack es = new EnumerationStack();
            // Only the first bundle of each chain contributes keys; pushing resource keys last
            // makes them come first in the list.
            es.push(m_defaultRes[0].getKeys());
            es.push(m_resource[0].getKeys());

            m_keyList = new Vector();
            while (es.hasMoreElements()) {
                Object next = es.nextElement();
                if (!m_keyList.contains(next)) {
                    m_keyList.addElement(next);
                }
            }
        }
        return m_keyList.elements();
    }


    private String redirectIfRequired(String result) {
        if (result == null)
            return null;

        try {
         if (result.startsWith(s_INDIRECTION)) {
           // Skips the two-character marker and resolves the remainder through the full lookup.
           String subString = result.substring(2, result.length());
           return (String)handleGetObject(subString);
         }
        } catch (StackOverflowError soe) {
          soe.printStackTrace();
          return result;
        }

        return result;
    }

    /**
     * Gets a string from the resource file.
     * @param name      component name
     * @param type      value name
     * @param subst     array of strings to substitute within the retrieved value
     */
    public String getStringResource(String name, String type, Object[] subst) {
        return formatString(getStringResource(name, type), subst);
    }

    /**
     * Gets a string from the resource file.
     * @param name component name
     * @param type value name
     */
    public String getStringResource(String name, String type) {
        StringBuffer sb = new StringBuffer(name);
        String longName = sb.append('.').append(type).toString();

        String string = redirectIfRequired(handleGetString(m_resource, longName));
        if (string == null) {
            string = redirectIfRequired(handleGetString(m_defaultRes, longName));
        }
        return string;
    }

    public String getStringResource(String name, StringBuffer longName, String type) {

        // Shave off the current name resource).. has the side effect of
        // chopping typeName back down to a viable name.(fully qualified style).
        int leafNamePos = longName.length() - name.length();
        return getStringResource(longName.append('.').append(type), "", leafNamePos);
    }

    public String getStringResource(StringBuffer resourcePath, String type, int leafNamePos) {
        // The type is appended temporarily; the finally block trims the shared path back whatever
        // happens.
        int pathFallback = resourcePath.length();
        String longName = resourcePath.append(type).toString();

        try {
            String string = redirectIfRequired(handleGetString(m_resource, longName));
            if (string == null) {
                // Order for a nested element: full key in own bundle, short key in defaults, short
                // key in own bundle, full key in defaults.
                if (leafNamePos > 0) {
                    // Example: path "dlg.ok.", type "text", leaf position 4 gives short name
                    // "ok.text".
                    String shortName = longName.substring(leafNamePos);

                    // try the default resources for the short name.
                    string = redirectIfRequired(handleGetString(m_defaultRes, shortName));
                    if (string == null) {
                        // try a short name with the immediate resource bundle
                        string = redirectIfRequired(handleGetString(m_resource, shortName));

                        // finally try to get the long name with the default resources
                        if (string == null) {
                            string = redirectIfRequired(handleGetString(m_defaultRes, longName));
                        }
                    }
                } else {
                    string = redirectIfRequired(handleGetString(m_defaultRes, longName));
                }
            }
            return string;
        } finally {
            resourcePath.setLength(pathFallback);
        }
    }

    /**
     * Gets a string from the resource file.
     * @param name component name.value name
     */
    public String getStringResource(String name) {
        return redirectIfRequired((String)handleGetObject(name));
    }

    /**
     * Gets the image whose resource name is stored under the given key.
     * @param key key of the image name
     */
    public Icon getImage(String key) {
        String name = getString(key);
        return getImageResource(name);
    }
    /**
     * Gets am Icon resource from the resource bundle or null if resource 'name' doesn't exist
     * in the resource bundle
     */
    public ImageIcon getImageResource(String name) {
        // The comparison with "" is by reference, so only the interned empty literal is caught
        // here.
        if (name == null || name == "") return null;

        ImageIcon imageIcon = getCachedImage(name);
        if (imageIcon != null) {
            return imageIcon;
        }

        imageIcon = loadImageResourceFromPicker(m_resource, name);
        if (imageIcon != null) return imageIcon;

        // A default chain headed by a picker delegates so that its own cache and defaults are
        // used.
        if (m_defaultRes[0] instanceof ResourcePicker) {
            return ((ResourcePicker)m_defaultRes[0]).getImageResource(name);
        } else {
            imageIcon = loadImageResourceFromPicker(m_defaultRes, name);
            if (imageIcon != null) return imageIcon;
        }
        return null;
    }

    private ImageIcon loadImageResourceFromPicker(ResourceBundle[] rb, String name) {
        // Images are looked up relative to the first bundle's class
        URL u = rb[0].getClass().getResource(name);

        if (u != null) {
            ImageIcon imageIcon = loadImageFromURL(u);
            if (imageIcon != null) {
                cacheImage(name, imageIcon);
                return imageIcon;
            }
        }
        return null;
    }

    private ImageIcon loadImageFromURL(URL u) {
        if (u != null) {
            ImageIcon i = new ImageIcon(u);
            // An image that is complete or still loading counts as success; errored or aborted
            // loads give null.
            if ((i.getImageLoadStatus() & (MediaTracker.COMPLETE | MediaTracker.LOADING))>0) {
              return i;
            }
        }
        return null;
    }

    private ImageIcon getCachedImage(String name) {
        if (m_imageCache == null) {
            return null;
        } else {
            return (ImageIcon) m_imageCache.get(name);
        }
    }

    private void cacheImage(String name, ImageIcon icon) {
        // The cache is created only when the first image loads, and is kept for the life of the
        // picker.
        if (m_imageCache == null) {
            m_imageCache = new HashMap();
        }
        m_imageCache.put(name, icon);
    }

    /**
     * Return the ResourcePicker associated with the current object.. usually a
     * container instance (ie JFrame or JDialog).
     */
    public static final ResourcePicker getPicker(Object o) {
        return getPicker(o.getClass());
    }

    public static final synchronized ResourcePicker getPicker(Class c) {
        // Pickers are shared per package, so every class in a package gets the same picker and
        // bundle.
        String pkg = c.getPackage().getName();
        ResourcePicker rp = (ResourcePicker)s_pickers.get(pkg);
        if (rp != null) return rp;

        rp = new ResourcePicker(c);
        // The check and put run under the class lock, so only one picker is created per
        // package.
        s_pickers.put(pkg, rp);

        return rp;
    }

    /**
     * getPicker for the package of the class which called this method.
     * This takes less typing to get the correct picker based on the invoker's package.
     */
    public static final ResourcePicker get() {
        // Element 1 of the stack is the method that called get(), whose class selects the package.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        try {
            Class c = Class.forName(stack[1].getClassName());
            return getPicker(c);
        } catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
            return null;
        }
    }

    private static final ResourceBundle[] getResources(ResourceBundle rb) {
        // At most four bundles of the parent chain are kept; unused slots stay null.
        ResourceBundle[] resources = new ResourceBundle[4];

        int i = 0;

        try {
            while (i < 4 && rb != null) {
                resources[i] = rb;
                // The private parent field is read reflectively to walk from a bundle to its
                // parents.
                rb = (ResourceBundle)s_parentField.get(rb);
                i++;
            }
        } catch (IllegalArgumentException iae) {
        } catch (IllegalAccessException iae) {
        }

        return resources;
    }
}
