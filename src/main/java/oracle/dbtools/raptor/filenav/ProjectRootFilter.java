/*
 * Supplies the tree node under the Navigator's NavRoot with its children and keeps them current
 * with the file system. loadChildren takes the DirectoryRoot list from NavRoot, starts watching
 * each root URL, then adds folder elements for chooser shortcuts and the IDE work directory that
 * lie under one of those roots. RootListener turns file system events into parent-folder
 * refreshes, gathered per TreeExplorer in a static map and flushed by one shared Swing timer.
 * closeChildren stops the watching and drops the cached list so the next getChildren reloads it,
 * and setOwner hands the listener the explorer it must refresh.
 */
package oracle.dbtools.raptor.filenav;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Timer;

import oracle.dbtools.raptor.BaseRaptorFilter;
import oracle.dbtools.raptor.utils.URLChooserShortcuts;
import oracle.ide.Ide;
import oracle.ide.dialogs.URLChooserShortcut;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFileSystemEvent;
import oracle.ide.net.URLFileSystemListener;

/**
 * ProjectRootFilter is the implementation of the TNodeFilter instance
 * attached to the TNode instance that holds all the roots shown in the
 * Navigator.  The data object is the NavRoot entry in the TNode for the
 * Navigator.
 */
public class ProjectRootFilter extends BaseRaptorFilter {
    
    /**
     * Cached result of loadChildren; null means the next getChildren must rebuild it.
     */
    private List<Element> m_children;
       
    @Override
    protected Object getKey(Object child)
    {
        // Children are keyed by their URL; anything that is not Locatable gets a null key.
        if (child instanceof Locatable)
            return ((Locatable)child).getURL();

        return null;
    }

    @Override
    public void closeChildren()
    {
        // Stops watching every tracked root and clears the cache; the next getChildren calls
        // loadChildren again and tracks the roots afresh.
        m_listener.untrackAllRoots();
        m_children = null;
    }

    @Override
    public Iterator getChildren()
    {
        if (m_children == null)
            m_children = loadChildren();
        
        return m_children.iterator();
    }

    private List<Element> loadChildren()
    {
        List<Element> children = new ArrayList<Element>();
        // Only a NavRoot owner yields children; any other data gives an empty list.
        Element d = getOwner().getData();   // the root element navroot
        if (d instanceof NavRoot)
        {
            List<DirectoryRoot> newRoots = new ArrayList<DirectoryRoot>();
            // Load the roots we got from the content set.
            Iterator iter = ((NavRoot)d).getChildren();
            while (iter.hasNext())
            {
                DirectoryRoot node = (DirectoryRoot)iter.next();
                URL url = node.getRootURL();
                m_listener.trackRoot(url);
                newRoots.add(node);
            }

            // Shortcut folders and the work directory go into children before the roots are
            // appended, so they come first in this unsorted list; the double cast only
            // reinterprets the collection's element type.
            Collection<URLChooserShortcut> shortcuts =
                (Collection<URLChooserShortcut>) (Collection) URLChooserShortcuts.getShortcuts(false);
            for (URLChooserShortcut shortcut : shortcuts)
                addFolder(shortcut.url(), newRoots, children);

            // Also, let's add the working directory of the IDE as a convenience.
            URL url = URLFactory.newDirURL(Ide.getWorkDirectory());
            if (URLFileSystem.exists(url))
                addFolder(url, newRoots, children);

            children.addAll(newRoots);
        }

        return children;
    }

    /**
     * Adds a folder element for url, based on the first root containing it, to the list passed as
     * newRoots, which is the children list in loadChildren; e.g. with root file:/ and shortcut
     * file:/home/x/, findRoot returns file:/ and a folder for file:/home/x/ is added. A url under
     * no root is skipped.
     */
    private static void addFolder(URL url, List<DirectoryRoot> roots,
                                  List<Element> newRoots)
    {
        URL base = findRoot(url, roots);
        if (base != null)
        {
            FileElementFactory fef = FileElementFactory.getInstance();
            Element e = fef.findOrCreateFolder(url, base);
            newRoots.add(e);
        }
    }

    // Children are not sorted.
    @Override
    public Comparator getComparator()
    {
        return null;
    }

    /**
     * Find the root URL from 'roots' that is the parent of 'child'.
     * Return null if 'child' is not a child of any root folder.
     */
    private static URL findRoot(URL child, List<DirectoryRoot> roots)
    {
        // Roots are checked in list order and the first base match wins, so with nested roots the
        // one listed earlier is chosen.
        Iterator iter = roots.iterator();
        while (iter.hasNext())
        {
            DirectoryRoot dr = (DirectoryRoot)iter.next();
            URL url = dr.getRootURL();
            if (URLFileSystem.isBaseURLFor(url, child))
                return url;
        }
        return null;
    }

    /**
     * True when url equals, by URLFileSystem comparison, the URL of any chooser shortcut; the
     * shortcuts are read fresh on each call.
     */
    static boolean isRoot(URL url)
    {
        Collection<URLChooserShortcut> shortcuts =
            (Collection<URLChooserShortcut>) (Collection) URLChooserShortcuts.getShortcuts(false);
        for (URLChooserShortcut shortcut : shortcuts)
        {
            if (URLFileSystem.equals(shortcut.url(), url))
                return true;
        }

        return false;
    }

    @Override
    public void setOwner(TNode owner)
    {
        super.setOwner(owner);

        // A null owner clears the listener's explorer, which makes notifyEvent ignore every event.
        TreeExplorer tree = (owner != null) ? owner.getOwner() : null;
        m_listener.setTree(tree);
    }

    /**
     * Created with each filter; field initializers run before any method body, so setOwner can
     * already use it.
     */
    private RootListener m_listener = new RootListener();

    private static class RootListener implements URLFileSystemListener
    {
        /**
         * Events inside the IDE system directory are dropped in notifyEvent, so file changes there
         * never refresh the tree.
         */
        private static final URL SYS_DIR =
            URLFactory.newDirURL(Ide.getSystemDirectory());

        private TreeExplorer m_exp;
        /**
         * Root URLs this listener is registered for; untrackRoot deregisters only URLs found in
         * this set.
         */
        private Set<URL> m_roots = new HashSet<URL>();
        /**
         * Pending refreshes shared by all filters, keyed by explorer; guarded by the RootListener
         * class lock and swapped out whole by the timer.
         */
        private static Map<TreeExplorer, Set<URL>> s_refreshURLs =
            new HashMap<TreeExplorer, Set<URL>>();
        /**
         * Created by the first scheduleRefresh and reused for every later one.
         */
        private static Timer s_timer;

        private RootListener()
        {
        }

        private void setTree(TreeExplorer tree)
        {
            m_exp = tree;
        }

        private void trackRoot(URL url)
        {
            URLFileSystem.addURLFileSystemListener(url, this);
            m_roots.add(url);
        }

        private void untrackRoot(URL url)
        {
            if (m_roots.remove(url))
                URLFileSystem.removeURLFileSystemListener(url, this);
        }

        private void untrackAllRoots()
        {
            Iterator iter = m_roots.iterator();
            while (iter.hasNext())
            {
                URL url = (URL)iter.next();
                URLFileSystem.removeURLFileSystemListener(url, this);
                // Removing through the iterator keeps the loop valid while it empties the set.
                iter.remove();
            }
        }

        @Override
        public void notifyEvent(URLFileSystemEvent event)
        {
            if (m_exp == null)
                return;
            
            URL url = event.getURL();
            if (URLFileSystem.isBaseURLFor(SYS_DIR, url))
                return;
            
            // @TODO: Remove, it's spammy now... maybe have it enabled
            // if a preference is enabled.
            System.out.println(event);

            // Refresh the parent folder for the event types that change its contents.
            switch (event.getEventType())
            {
                // Only these event type codes refresh the parent folder; any other code is
                // ignored. Several events in one folder within a timer period collapse into one
                // refresh because the URLs go into a set.
                case 1 :
                case 3 :
                case 4 :
                case 10 :
                case 11 :
                case 12 :
                    scheduleRefresh(URLFileSystem.getParent(url), m_exp);
                    break;
            }
        }

        private static synchronized void scheduleRefresh(URL url,
                                                         TreeExplorer tree)
        {
            // The timer repeats every 500 ms; each tick takes the pending map under the class lock
            // and replaces it with an empty one, then refreshes outside the lock so new events can
            // queue meanwhile.
            if (s_timer == null)
            {
                s_timer = new Timer(500, new ActionListener(){
                    @Override
                    public void actionPerformed(ActionEvent event)
                    {
                        Map<TreeExplorer, Set<URL>> data = null;
                        synchronized(RootListener.class)
                        {
                            if (!s_refreshURLs.isEmpty())
                            {
                                data = s_refreshURLs;
                                s_refreshURLs =
                                        new HashMap<TreeExplorer, Set<URL>>();
                            }
                        }
                        if (data != null)
                        {
                            Iterator iter = data.entrySet().iterator();
                            while (iter.hasNext())
                            {
                                Map.Entry entry = (Map.Entry)iter.next();
                                FileNavigatorController.refreshNodes((Set<URL>)entry.getValue(),
                                                                  (TreeExplorer)entry.getKey());
                            }
                        }
                    }
                });
                s_timer.start();
            }
            // Each explorer gets its own set, so a parent URL queued twice before a tick is
            // refreshed once.
            Set<URL> urls = s_refreshURLs.get(tree);
            if (urls == null)
            {
                urls = new HashSet<URL>();
                s_refreshURLs.put(tree, urls);
            }
            urls.add(url);
        }
    }
}
