/*
 * Loads code snippets from XML into a map of language to category to snippet list, and shows them
 * in a dockable snippet window registered with the IDE. load(boolean) reads its sources in a fixed
 * order: first the user files named in the raptor.user.snippets system property, then the URLs
 * added through registerSnippet, then the bundled snippets.xml. Each reader goes to a SaxHandler
 * built on the same shared map. Modification times recorded per file decide whether a file is read
 * again, and a changed user file triggers a full forced rebuild. After the base sources are read,
 * registered ChangeListeners are notified so views can refresh.
 */
package oracle.dbtools.raptor.snippet;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.share.nls.StringUtils;
import oracle.dbtools.raptor.RaptorExtensionConstants;
import oracle.dbtools.raptor.navigator.plsql.PlSqlNode;
import oracle.dbtools.raptor.utils.XLIFFHelper;
import oracle.dbtools.util.Resource;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.DockUtil;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableFactory;
import oracle.ide.docking.DockingParam;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorListener;
import oracle.ide.editor.EditorManager;
import oracle.ide.layout.ViewId;
import oracle.xml.parser.v2.SAXParser;

public class SnippetAddin implements DockableFactory, Addin {
    /**
     * Key under which this addin registers itself as DockableFactory; getDockable answers it with
     * the single snippet window.
     */
    static final String VIEW_TYPE = "SNIPPET_VIEW_TYPE"; //$NON-NLS-1$

    /**
     * Created lazily by getSnippetWindow and shared by docking, the View menu action and editor
     * activation.
     */
    private SnippetWindow _snippetWindow;
    // hash lang->hash(category{list snippets})
    private HashMap<String, HashMap<String, List<Snippet>>> _languages;
    private File _snippetFile;
    private final ArrayList<ChangeListener> _changeListeners =
        new ArrayList<ChangeListener>();
    private int _viewSnippetActionId;
    /**
     * Maps each loaded file's absolute path to its lastModified value at load time; a file with no
     * entry, or whose current value differs, is parsed again.
     */
    private HashMap<String, Long> _modifed = new HashMap<String, Long>();
    private SAXParser parser;
	/**
	 * Set to the current time on each load and returned by lastFileLoad, so callers can tell
	 * whether data was reloaded since they last looked.
	 */
	private long _lastFileChanged;
	/**
	 * Starts true so the first load reads the registered and bundled snippets; set true again
	 * whenever a user file is parsed, and false once the bundled file parses.
	 */
	private boolean _reloadBase = true;
	private boolean _loadingInProgress = false;
	/**
	 * Shared by all instances and read on each base reload, so a URL registered after a load is
	 * picked up at the next base reload.
	 */
	private static ArrayList<URL> _registeredSnippets = new ArrayList<URL>();
    public static final String encoding = "UTF-8"; //$NON-NLS-1$
    private static XLIFFHelper xliff = new XLIFFHelper();

    // registers an extra snippets file to be loaded along with the base snippets
	synchronized public static void registerSnippet(URL xlfsnippets)
	{
		_registeredSnippets.add(xlfsnippets);
	}
    
    @SuppressWarnings("deprecation")
    public void initialize() {
        // Each registration step has its own try, so a failure in one is printed to stderr and the
        // others still run.
        try {
            DockStation.getDockStation().
                registerDockableFactory(VIEW_TYPE, this);
        } catch (Exception e) {
            System.err.print(Messages.getString("SnippetAddin.2")); //$NON-NLS-1$
            e.printStackTrace();
        }
        try {
            EditorManager.getEditorManager().
                addEditorListener(new EditorL());
        } catch (Exception e) {
            System.err.print(Messages.getString("SnippetAddin.3")); //$NON-NLS-1$
            e.printStackTrace();
        }
        try {
            // menu item View | Snippets
            createActions();
        } catch (Exception e) {
            System.err.print(Messages.getString("SnippetAddin.4")); //$NON-NLS-1$
            e.printStackTrace();
        }
    }

    /**
     * Creating the menu view snippet item.
     */
    private void createActions() {
        _viewSnippetActionId = Ide.findOrCreateCmdID("ViewSnippet");
        String snippetLabel = Resources.getString(1);
        IdeAction action = IdeAction.get(_viewSnippetActionId, null,
            StringUtils.stripMnemonic(snippetLabel), IdeMainWindow.
            ACTION_CATEGORY_VIEW, new Integer(StringUtils.
            getMnemonicKeyCode(snippetLabel)),
            Resources.getInstance(), 2, null,
            true);
        action.addController(new SController());
        Menubar menubar = Ide.getMenubar();
        JMenuItem vpAction = menubar.createMenuItem(action,
                                                    MenuConstants.
                                                    increment(MenuConstants.
                                                              WEIGHT_VIEW_COMPONENT_PALETTE));
        menubar.add(vpAction, MenuManager.getJMenu("View"),
                    MenuConstants.
                    SECTION_VIEW_PALETTE);
        menubar.add(vpAction, MenuManager.getJMenu("View"));
    }

    public void install() {
        // The window is docked at install only in standalone mode; otherwise it appears through
        // the View menu action or getDockable.
        if (RaptorExtensionConstants.isStandAlone()) {
            DockingParam param = new DockingParam();
            param.setPosition(1);
            DockStation.getDockStation().dock(getSnippetWindow(), param);
        }
    }

    public Dockable getDockable(ViewId viewId) {
        return getSnippetWindow();
    }
        
    private SnippetWindow getSnippetWindow() {
        if (_snippetWindow == null)
            _snippetWindow = new SnippetWindow();
        return _snippetWindow;
    }
    
    public long lastFileLoad()
    {
    	return _lastFileChanged;
    }
    
    public String[] getCategories(String language) {
        load();
        // An unknown language gives an empty array rather than null.
        HashMap<String, List<Snippet>> cat = _languages.get(language);
        Collection<String> collection1;
        if (cat != null) {
            collection1 = cat.keySet();
        } else {
            collection1 =
                    Collections.emptySet();
        }
        return collection1.toArray(new String[collection1.size()]);
    }
    
    public void addChangeListener(ChangeListener changeListener) {
        _changeListeners.add(changeListener);
    }

    public void removeChangeListener(ChangeListener changeListener) {
        _changeListeners.remove(changeListener);
    }

    private class EditorL implements EditorListener {
        public EditorL() {
            super();
        }

        public void editorOpened(Editor editor) {
        }

        public void editorActivated(Editor editor) {
            // Switches the snippet panel to PLSQL when a code editor on a PlSqlNode becomes
            // active; other editors leave the current language as it is.
            if (editor instanceof CodeEditor && ((CodeEditor)editor).getContext().getNode() instanceof PlSqlNode) {
                ((SnippetPanel)SnippetAddin.this.getSnippetWindow().getGUI()).setLanguage("PLSQL");
            }
        }

        public void editorDeactivated(Editor editor) {
        }

        public void editorClosed(Editor editor) {
        }
    }
    
    private class SController implements Controller {
        public boolean update(IdeAction ideAction, Context context) {
            return false;
        }

        public boolean handleEvent(IdeAction ideAction, Context context) {
            if (ideAction.getCommandId() == _viewSnippetActionId) {
                DockUtil.showDockableWindow(SnippetAddin.this.getSnippetWindow());
                return true;
            }
            return false;
        }
    }

    void load(File file, boolean force) {
        // force true - reload whether modified or not
        if (force || _modifed.get(file.getAbsolutePath())== null|| file.lastModified() != _modifed.get(file.getAbsolutePath())) {
        	_lastFileChanged = System.currentTimeMillis();
            // Recorded before parsing, so a file that fails to parse is not tried again until it
            // changes or a forced load comes.
            _modifed.put(file.getAbsolutePath(), file.lastModified());
            try {
                InputStream is = new FileInputStream(file);
                load(new InputStreamReader(is, encoding));
                // Makes load(boolean) read the registered and bundled snippets again after the
                // user files.
                _reloadBase = true; // make sure reload base file
            }catch (Exception e) {
                
            }
            
        }
    }

   
    void load(Reader inputReader) {
        try {
            if (parser == null) {
                parser = new SAXParser();
            }
            // The handler is given the shared _languages map, so every source is parsed against
            // the same structure.
            SaxHandler handler = new SaxHandler(_languages);
            // Non Validating
            parser.setValidationMode(0);
            // Use my handler class
            parser.setContentHandler(handler);
            parser.setEntityResolver(handler);
            parser.setDTDHandler(handler);
            parser.setErrorHandler(handler);
            parser.setPreserveWhitespace(false);

            parser.parse(inputReader); // Parse!!!
            _lastFileChanged = System.currentTimeMillis();
            
        } catch (Exception exception) {
            //
        } finally {
            // The reader is closed here whether or not parsing succeeded.
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
    }
    
    
    public void load() {
        load(false);
    }
    
    public void load(boolean force) {
    	// A forced load starts from an empty map, so entries from an earlier version of a file do
    	// not linger.
    	if (_languages == null || force)
    		_languages = new HashMap<String, HashMap<String, List<Snippet>>>();
    	// do user ones first
        if (System.getProperty("raptor.user.snippets") != null) {
        	// Separator for the property's list of paths: one character on Windows and another
        	// elsewhere, placed inside a regex character class below.
        	int splitchar = 0x3a;
        	if (System.getProperty("os.name").startsWith("Windows")) {
        		splitchar = 0x3b;
        	}
        	String[] userSnippets = System.getProperty("raptor.user.snippets").split("["+(char)splitchar+"]");
        	Reader readuser = null;
        	for (int j = 0; j < userSnippets.length; j++) {
        		File file = new File(userSnippets[j]);
        		if (file.exists()) {
        			// A user file that is new or changed since the last load turns an unforced
        			// call into load(true), which rebuilds the map and reparses every source; e.g.
        			// editing a user file makes the next getCategories rebuild everything.
        			if (!force && (_modifed.get(file.getAbsolutePath()) == null || file.lastModified() != _modifed.get(file.getAbsolutePath()))) {
        				load(true);
        				return;
        			}
        			load(file, force);
        		}
            }
        }
    	
        if (_reloadBase || force) { // only reload base file if modified (or first load)
	        Reader reader = null;
	        Reader reader2 = null;
	        Iterator itr = _registeredSnippets.iterator();
	        try {
	        	
	        	// Registered URLs are parsed before the bundled file; a URL that fails is skipped
	        	// and the remaining ones still load.
	        	while (itr.hasNext()) {
	        		try {
        			URL snip = (URL)itr.next();
	        		InputStream is = snip.openStream();
	        		reader2 = new InputStreamReader(is, encoding);
	        		load(reader2);
	        		reader2.close();
	        		} catch (Exception e) {
	        			// oh well at least loaded in base
	        		}
	                
	        	}
	
	        	InputStream is = Resource.getResourceAsStream(this.getClass(), "snippets.xml");//$NON-NLS-1$
                reader = new InputStreamReader(is, encoding);
	
	        	xliff.setBaseDocName("/oracle/dbtools/raptor/snippet/snippets.xml");
	
	        	load( reader);
	        	reader.close();
	        	// Cleared only after the bundled file parsed without an exception, so a failure
	        	// there is retried on the next load.
	        	_reloadBase = false;
	        } catch (Exception ex) {
	            System.err.print(Messages.getString("SnippetAddin.13") + ex.getMessage()); //$NON-NLS-1$
	        } 
	        
	        // Listeners hear only about loads that ran this block: the first load, a forced load,
	        // or one that reparsed a user file.
	        fireChangeEvent();
        }
        
    }

    private void fireChangeEvent() {
        // A copy of the list is iterated, so listeners may add or remove themselves while being
        // notified; an exception from one listener is printed and the others still run.
        ChangeListener[] listeners =
                _changeListeners.toArray(new ChangeListener[_changeListeners.size()]);
        ChangeEvent changeEvent = new ChangeEvent(this);
        for (int i = 0; i < listeners.length; i++) {
            ChangeListener changeListener = listeners[i];
            try {
                changeListener.stateChanged(changeEvent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    public List<Snippet> getSnippets(String language, String category) {
        // Relies on _languages already being filled, e.g. through getCategories; the returned list
        // is a copy, so callers can change it without touching the cached snippets.
        List<Snippet> col = _languages.get(language).get(category);
        return new ArrayList<Snippet>(col);
    }

  protected static XLIFFHelper getXliff()
  {
		if (xliff == null) {
			xliff = new XLIFFHelper();
		}
		xliff.setBaseDocName("/oracle/dbtools/raptor/snippet/snippets.xml");
		return xliff;
  }
}
