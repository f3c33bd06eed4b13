// Stand-in for the IDE's DefaultNavigatorManager: a navigator with a show action (named by the
// navigator's default name when the action has no name of its own); performing it creates the
// window (once), titled as the action, and docks it in the main window.
package oracle.ideri.navigator;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.DockingParam;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DefaultNavigatorManager extends NavigatorManager implements Controller {
    private IdeAction showAction;
    private NavigatorWindow window;

    public void initialize() {
        showAction = createShowNavigatorAction();
        if (showAction != null) {
            if (showAction.getName() == null)
                showAction.putValue(IdeAction.NAME, getDefaultName());
            showAction.addController(this);
        }
    }

    public IdeAction getShowAction() {
        return showAction;
    }

    protected abstract IdeAction createShowNavigatorAction();

    protected abstract NavigatorWindow createNavigatorWindow();

    protected abstract String getViewCategory();

    protected abstract String getDefaultName();

    protected DockingParam createNavigatorDockingParam() {
        return new DockingParam();
    }

    protected IdeAction createToggleToolbarAction() {
        return null;
    }

    protected float getToggleToolbarMenuWeight() {
        return 0f;
    }

    public HelpInfo getHelpInfo() {
        return null;
    }

    protected void configureNavigator(NavigatorWindow navigator) {
    }

    /** A navigator window showing this root. */
    protected NavigatorWindow createNavigatorWindow(Element root, boolean showRoot, int options) {
        NavigatorWindow w = createNavigatorWindow(Context.newIdeContext(root), new ViewId(getViewCategory(), getDefaultName()));
        w.setShowRoot(showRoot);
        if (showAction != null)
            w.setTitleName(showAction.getName());
        configureNavigator(w);
        return w;
    }

    protected NavigatorWindow createNavigatorWindow(Context context, ViewId viewId) {
        NavigatorWindow w = new DefaultNavigatorWindow(context, viewId.getId());
        w.setViewId(viewId);
        return w;
    }

    public static Element getFolderFromContext(Context context) {
        return context.getElement();
    }

    /** The window, made on first call. */
    public NavigatorWindow getNavigatorWindow() {
        return window;
    }

    /** Makes the window if needed and docks it where createNavigatorDockingParam says. */
    public NavigatorWindow showNavigator() {
        if (window == null)
            window = createNavigatorWindow();
        if (window != null)
            DockStation.getDockStation().dock(window, createNavigatorDockingParam());
        return window;
    }

    public boolean handleEvent(IdeAction action, Context context) {
        if (action == showAction) {
            showNavigator();
            return true;
        }
        return false;
    }

    public boolean update(IdeAction action, Context context) {
        if (action == showAction) {
            action.setEnabled(true);
            return true;
        }
        return false;
    }

    private static final Map<Class<?>, Class<?>> FILTERS = new LinkedHashMap<Class<?>, Class<?>>();

    /** Nodes of elementClass get their children from a new filterClass (a TNodeFilter) each. */
    public void registerFilter(Class<?> elementClass, Class<?> filterClass, Object unused) {
        synchronized (FILTERS) {
            FILTERS.put(elementClass, filterClass);
        }
    }

    /** The filter class registered for the element's class (the nearest superclass wins), or null. */
    static Class<?> filterFor(Object element) {
        synchronized (FILTERS) {
            for (Class<?> c = element.getClass(); c != null; c = c.getSuperclass())
                if (FILTERS.containsKey(c))
                    return FILTERS.get(c);
        }
        return null;
    }
}
