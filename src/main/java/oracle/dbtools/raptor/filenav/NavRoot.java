/*
 * Presents a fixed top-level folder whose children are one DirectoryRoot per URL in the
 * "RaptorFiles" content set of a project kept in the product's system directory. The first child
 * query calls getProject, which calls getWorkspace, so it opens or creates Files.jws and
 * Files.jpr, registers the workspace with the IDE and seeds a new project with every file system
 * root. The shared listener NL is attached to both nodes, so any change that marks them dirty is
 * saved on a later event-dispatch turn. The folder refuses direct adds and removes, so its
 * contents come only from the content set.
 */
package oracle.dbtools.raptor.filenav;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.model.ContentSet;
import oracle.ide.model.DefaultElement;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeListener;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ideri.util.Product;
import oracle.javatools.icons.OracleIcons;

/**
 * NavRoot is the root of the tree of elements shown by the
 * Navigator window.  Child elements are taken from a Project
 * (specifically, a ContentSet within the project).
 */
public final class NavRoot extends DefaultElement implements Folder, Observer
{
        /**
         * Single listener shared by the workspace and the project; it reacts only to the change to
         * dirty and defers the save with invokeLater, so the save runs on the event dispatch
         * thread after the current event.
         */
        private static final NodeListener NL = new NodeListener()
        {
                @Override
                public void nodeDirtyStateChanged(final NodeEvent e, boolean dirty)
                {
                    // Save the node as soon as it becomes dirty.
                    if (dirty)
                        SwingUtilities.invokeLater(new Runnable()
                        {
                                @Override
                                public void run()
                                {
                                    Node node = e.getNode();
                                    try
                                    {
                                        // A failed save is only logged with its message; no retry
                                        // is scheduled here.
                                        node.save();
                                    }
                                    catch (IOException e)
                                    {
                                        FileNavigatorAddin.LOGGER.severe(e.getLocalizedMessage());
                                    }
                                }
                        });
                }
        };

        /**
         * Set lazily by getWorkspace; if the node lookup itself throws it stays null, so a later
         * call tries again.
         */
        private Workspace m_wks;
        /**
         * Set lazily by getProject, with the same retry behaviour as the workspace field.
         */
        private Project m_proj;
        /**
         * Children built on the first call to getChildList and reused for the life of this object.
         */
        private List<Element> m_children;

        /**
         * Mutation is refused: add, remove and both can-checks return false and removeAll does
         * nothing, so callers cannot change the root's children directly.
         */
        @Override
        public boolean add(Element e)
        {
            return false;
        }

        @Override
        public boolean canAdd(Element e)
        {
            return false;
        }

        @Override
        public boolean canRemove(Element e)
        {
            return false;
        }

        /**
         * Membership, size and iteration all go through getChildList, so whichever is called first
         * triggers creation of the workspace and project.
         */
        @Override
        public boolean containsChild(Element e)
        {
            return getChildList().contains(e);
        }

        @Override
        public boolean remove(Element e)
        {
            return false;
        }

        @Override
        public void removeAll()
        {
        }

        @Override
        public int size()
        {
            return getChildList().size();
        }

        @Override
        public Iterator getChildren()
        {
            return getChildList().iterator();
        }

        @Override
        public boolean mayHaveChildren()
        {
            return true;
        }

        @Override
        public Icon getIcon()
        {
            return OracleIcons.getIcon("folder.png");
        }

        @Override
        public String getLongLabel()
        {
            return super.getLongLabel();
        }

        @Override
        public String getShortLabel()
        {
            // The displayed name comes from the resource key ROOT_NAME, not from the element's
            // stored label.
            return FileNavigatorResources.get("ROOT_NAME");
        }

        @Override
        public String getToolTipText()
        {
            return super.getToolTipText();
        }

        /**
         * The root is attached to the project in getProject, but project updates are ignored, so
         * the cached children are not rebuilt when the project changes.
         */
        @Override
        public void update(Object obj, UpdateMessage arg)
        {
        }

    public Workspace getWorkspace()
        {
            // On first call the workspace file Files.jws in the product's system directory is
            // emptied and saved so each session starts from the same state, gets NL so later
            // changes save themselves, and is added to the IDE's open workspaces.
            if (m_wks == null)
            {
                // Get the Workspace to store our project in.
                // @TODO: Allow the user to store them where they want.
                URL url = URLFactory.newURL(ExtensionRegistry.getExtensionRegistry().getSystemDirectory(Product.getProductID()), "Files.jws");
                // If an exception comes after m_wks is assigned, m_wks stays set and later calls
                // return it without repeating the remaining steps.
                try
                {
                    m_wks = (Workspace)NodeFactory.findOrCreate(Workspace.class, url);
                    // Clear the Workspace each time, so we start from the same place.
                    m_wks.removeAll();
                    m_wks.save();
                    m_wks.addNodeListener(NL);
                    Ide.getWorkspaces().add(m_wks);
                }
                catch (IllegalAccessException e){
                    FileNavigatorAddin.LOGGER.log(Level.WARNING, e.getStackTrace()[0].toString(), e);
                }
                catch (InstantiationException e){
                    FileNavigatorAddin.LOGGER.log(Level.WARNING, e.getStackTrace()[0].toString(), e);
                }
                catch (IOException e){
                    FileNavigatorAddin.LOGGER.log(Level.WARNING, e.getStackTrace()[0].toString(), e);
                }
            }
            return m_wks;
        }

        public Project getProject()
        {
            // Files.jpr sits in the same directory as the workspace, so getWorkspace always runs
            // before the project is looked up.
            if (m_proj == null)
            {
                // Get the Project, creating it if it doesn't exist yet.
                // @TODO: Allow the user to store them where they want.
                URL url = URLFactory.newURL(URLFileSystem.getParent(getWorkspace().getURL()), "Files.jpr");
                try
                {
                    m_proj = (Project)NodeFactory.findOrCreate(Project.class, url);
                    // The existence check must come before the save below: only a project with no
                    // file on disk yet is seeded, so an existing project keeps the path it was
                    // saved with.
                    if (!URLFileSystem.exists(url))
                        initProject(m_proj);
                    // Marked dirty so the save writes the project out even when nothing was
                    // changed.
                    m_proj.markDirty(true);
                    m_proj.save();
                    m_proj.addNodeListener(NL);
                    // Attaching this root routes the project's update messages to update.
                    m_proj.attach(this);
                }
                catch(IOException e){
                    FileNavigatorAddin.LOGGER.log(Level.WARNING, e.getStackTrace()[0].toString(), e);
                }
                catch(IllegalAccessException e){
                    FileNavigatorAddin.LOGGER.log(Level.WARNING, e.getStackTrace()[0].toString(), e);
                }
                catch(InstantiationException e){
                    FileNavigatorAddin.LOGGER.log(Level.WARNING, e.getStackTrace()[0].toString(), e);
                }
            }
            return m_proj;
        }

        /**
         * Seeds the RaptorFiles content set of a new project: every file system root goes on its
         * URL path and the include pattern ** matches everything beneath them; e.g. roots
         * file:/C:/ and file:/D:/ become two path entries. With no such content set nothing is
         * added.
         */
        private static void initProject(Project proj)
        {
            ContentSet set = ProjectContent.getInstance(proj).getContentSet("RaptorFiles");
            if (set != null)
            {
                URLPath path = set.getURLPath();
                // Add all the root URLs by default.
                URL[] roots = URLFileSystem.listRoots();
                for (URL u : roots)
                    path.add(u);

                set.getPatternFilters().addInclude("**");
            }
        }

        private List<Element> getChildList()
        {
            if (m_children == null)
            {
                m_children = new ArrayList<Element>();
                // Each URL on the content set's path becomes one DirectoryRoot, in path order,
                // labelled with its system display name; with no RaptorFiles set the empty list is
                // still cached.
                ContentSet set = ProjectContent.getInstance(getProject()).getContentSet("RaptorFiles");
                if (set != null)
                {
                    FileElementFactory fef = FileElementFactory.getInstance();
                    Iterator iter = set.getURLPath().iterator();
                    while (iter.hasNext())
                    {
                        URL url = (URL)iter.next();
                        DirectoryRoot dr = fef.findOrCreateRoot(url, URLFileSystem.getSystemDisplayName(url));
                        m_children.add(dr);
                    }
                }
            }
            return m_children;
        }
}
