package oracle.javatools.controls;

import java.awt.Component;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Utility class that assists a platform in organizing
 * menu items within each group of items, in alphabetical
 * order. Separators delimit the groups and keep their position.
 * <P>
 * Items are compared by their button text; components that are
 * not buttons compare as an empty string.
 * <p/>
 * JMenuSorter supports excluding items to be sorted.  Use
 * {@link #registerExclusionGroup(javax.swing.JMenu, java.awt.Component)} to register one or more components to exclude
 * when sorting the sub components of the given <code>JMenu</code>.
 *
 */
public final class JMenuSorter
{
    /**
     * One stateless-per-menu adapter serves every menu, and exclusions are keyed by menu. The
     * exclusion map holds strong references to the registered menus and components.
     */
    private static final Adapter ADAPTER = new Adapter();

    private JMenuSorter()
    {
        // static class
    }

    /**
     * Returns true if the given <code>menu</code> is managed by this
     * sorting utility.
     * @param menu The menu in question.
     * @return true if this utility controls the given menu.
     */
    public static boolean isSorted( final JMenu menu )
    {
        if( menu == null ) return false;

        MenuListener[] ml = menu.getMenuListeners();
        if( ml == null) return false;
        for( int i = 0; i < ml.length; i++ )
        {
            // Identity comparison against the single shared adapter tells whether registerJMenu
            // was called for this menu.
            if( ml[i] == ADAPTER ) return true;
        }
        // wasn't found
        return false;
    }

    /**
     * Registers a menu for sorting.
     * @param menu The menu to be registered.
     */
    public static void registerJMenu(final JMenu menu)
    {
        menu.addMenuListener(ADAPTER);
        menu.getPopupMenu().addContainerListener(ADAPTER);
    }

    /**
     * Unregisters a menu for sorting.
     * @param menu The menu to be unregistered.
     */
    public static void unregisterJMenu(final JMenu menu)
    {
        menu.removeMenuListener(ADAPTER);
        menu.getPopupMenu().removeContainerListener(ADAPTER);
    }
    
    /**
     * Register a component of the passed in <code>JMenu</code> that should be excluded from
     * sorting.
     * @param menu The menu the <code>comp</code> is on.
     * @param comp The component to be considered for exclusion.
     */
    public static void registerExclusionGroup(final JMenu menu, final Component comp)
    {
        ADAPTER.addExclusion(menu, comp);
    }

    /**
     * Unregister a component of the passed in <code>JMenu</code> that should be excluded from
     * sorting.
     * @param menu The menu the <code>comp</code> is on.
     * @param comp The component to be considered for exclusion.
     */
    public static void unregisterExclusionGroup(final JMenu menu, final Component comp)
    {
        ADAPTER.removeExclusion(menu, comp);
    }

    private static final class Adapter implements ContainerListener, MenuListener, Comparator
    {
        private void initialize()
        {
            this.exclusionMap = new HashMap();
        }
        
        public void addExclusion(final JMenu menu, final Component comp)
        {
            Set set = (Set) this.exclusionMap.get(menu);
            if (set == null)
            {
                set = new HashSet();
                this.exclusionMap.put(menu, set);
            }
            set.add(comp);
        }
        
        public void removeExclusion(final JMenu menu, final Component comp)
        {
            final Set set = (Set) this.exclusionMap.get(menu);
            // Removing an exclusion that was never registered throws an exception. A menu's set is
            // dropped once it becomes empty.
            if (set == null || !set.remove(comp))
            {
                throw new IllegalArgumentException("No such registered menu sorting exclusion");
            }
            if (set.isEmpty())
            {
                this.exclusionMap.remove(menu);
            }
        }
        
        public void componentAdded(final ContainerEvent e)
        {
            final JPopupMenu popup = (JPopupMenu)e.getSource();
            // This assumes that every popup this listener is registered on is invoked by a JMenu.
            // registerJMenu is the only place the listener is attached.
            JMenu menu = (JMenu) popup.getInvoker();
            // Any addition to the popup clears the sorted mark, so the next time the menu is
            // selected it is sorted again.
            menu.putClientProperty(MENU_SORTED_PROPERTY, null);
        }

        public void componentRemoved(ContainerEvent e)
        {
            // nothing
        }

        public void menuSelected(MenuEvent e)
        {
            final JMenu currentMenu = (JMenu) e.getSource();
            // Sorting runs at most once between changes, the first time the menu is selected after
            // an item has been added.
            if (Boolean.TRUE.equals(currentMenu.getClientProperty(MENU_SORTED_PROPERTY)))
                return;

            // Passing the menu (JMenu), not the JPopupMenu
            sortMenuGroups(currentMenu);
            currentMenu.putClientProperty(MENU_SORTED_PROPERTY, Boolean.TRUE);
        }

        public void menuCanceled(MenuEvent e)
        {
            // nothing
        }

        public void menuDeselected(MenuEvent e)
        {
            // nothing
        }

        public int compare(Object o1, Object o2)
        {
            final Component a = (Component) o1;
            final Component b = (Component) o2;
            Comparable c1 = getComparable(a);
            Comparable c2 = getComparable(b);
            // A button whose text is null compares as an empty string.
            return c1.compareTo(c2);
        }

        private void sortMenuGroups(final JMenu menu)
        {
            Component[] components = menu.getMenuComponents();
            if (components.length < 2)
            {
                // unless two components, we will do nothing
                return;
            }

            // Removing and re-adding the items fires componentAdded and clears the mark.
            // menuSelected therefore sets the mark only after sorting has finished.
            menu.removeAll();
            ArrayList<Component> jmiList = new ArrayList<Component>();

            for(int i=0; i<components.length; i++)
            {
                Component component = components[i];
                boolean boundary = (component instanceof JSeparator);
                // The last component is added to the group even if it is a separator, so the final
                // group gets flushed. A trailing separator is then added to the group and also
                // re-added as a boundary, which appends it twice.
                final boolean last = (i == components.length-1);
                if (!boundary || last)
                    jmiList.add(component);
                if (boundary || last)
                {
                    //the jmiList contains a group of menu items
                    if(jmiList.size() > 1 && !isExcluded(menu, jmiList))
                    {
                        // Collections.sort is stable, so items with equal text, including any
                        // non-buttons that compare as an empty string, keep their relative order.
                        Collections.sort(jmiList, this);
                    }
                    for(Iterator jmiIterator = jmiList.iterator(); jmiIterator.hasNext(); )
                    {
                        menu.add((Component)jmiIterator.next());
                    }
                    jmiList.clear();
                }
                //it's a boundary, so add the separator after the sort
                if(boundary)
                    menu.add(component);
            }
        }

        private boolean isExcluded(final JMenu menu, final Collection c)
        {
            final Set set = (Set) this.exclusionMap.get(menu);
            if (set != null)
            {
                final Iterator it = c.iterator();
                while(it.hasNext())
                {
                    if (set.contains(it.next()))
                        return true;
                }
            }
            return false;
        }
        
        private Comparable getComparable(final Component a)
        {
            if (a instanceof AbstractButton)
                return ((AbstractButton)a).getText() != null ? ((AbstractButton)a).getText() : "";
            return "";
        }
        
        private boolean isSubMenu(Component a)
        {
            return ( a instanceof JMenu && !((JMenu)a).isTopLevelMenu() );
        }

        /**
         * Key for client property that marks a menu as sorted. This property
         * is a Boolean.
         */
        private static final String MENU_SORTED_PROPERTY = "menuSorted" ;

        private Map exclusionMap;
        private static final boolean SORT_SUBMENUS_BEFORE_ITEMS = false;
        
        private Adapter()
        {
            initialize();
        }
    }
}
