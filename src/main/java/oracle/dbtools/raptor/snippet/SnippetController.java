/*
 * Maintains the user's own snippet file, UserSnippets.xml in the Raptor user directory, and the
 * IDE actions that change it. One shared instance controls three actions: save the SQL editor's
 * selection, add an empty snippet, and open the user snippet editor. After each of these,
 * SnippetAddin is forced to reload. The file holds a snippets root, one group per category with
 * category and language attributes, and snippet elements with name and description attributes
 * whose code sits in a CDATA child. saveSnippet merges one snippet into that tree and rewrites the
 * file, getSnippets reads every snippet back, and saveSnippets rebuilds the file from a list.
 */
package oracle.dbtools.raptor.snippet;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.UIManager;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dbtools.raptor.controls.PropertyPanel;
import oracle.dbtools.raptor.images.RaptorImage;
import oracle.dbtools.raptor.utils.Translate;
import oracle.dbtools.raptor.utils.UIUtils;
import oracle.dbtools.sqlworksheet.sqlview.SqlEditor;
import oracle.dbtools.util.Resource;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.NodeFactory;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLPrintDriver;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SnippetController implements Controller, ContextMenuListener {
    /**
     * Command ids are looked up or created once when the class loads; handleEvent compares against
     * them to choose its branch.
     */
    public static int SAVE_SNIPPET = Ide.findOrCreateCmdID("save_snippet");
    public static int EDIT_SNIPPETS = Ide.findOrCreateCmdID("edit_snippets");
    public static int ADD_SNIPPET = Ide.findOrCreateCmdID("add_snippet");

    IdeAction saveSnippet;
    IdeAction editSnippets;
    private IdeAction addSnippets;

    /**
     * Set false just before the replace dialog opens and set true only by its OK listener;
     * canReplaceSnippet returns it.
     */
    private boolean replaceSnippet = false; 
    
    
	/**
	 * Used whenever saveSnippet gets a null file, and the only file that getSnippets and
	 * saveSnippets touch.
	 */
	public static File snippetFile = new File(Resource.raptorUser.getAbsolutePath()+File.separator+ "UserSnippets.xml"); //$NON-NLS-1$
    
	private static SnippetController _instance;
	
	private SnippetController()
	{		
	}
	
    /**
     * Synchronized so that concurrent first calls still produce a single instance.
     */
    public static synchronized SnippetController getInstance() {
        if (_instance == null) _instance = new SnippetController();
        return _instance;
    }
	
	/**
	 * Builds the three actions with this controller attached; called lazily by installToolbar or
	 * menuWillShow, whichever runs first.
	 */
	void createAction() {
		saveSnippet =
				IdeAction.get(SnippetController.SAVE_SNIPPET, null, Messages.getString("SnippetController.4"), null, null, null, null, true); //$NON-NLS-1$
		saveSnippet.addController(this);

        addSnippets =
            IdeAction.get(SnippetController.ADD_SNIPPET, null, Messages.getString("SnippetController.5"), Resources.getInstance(),
                          4); //$NON-NLS-1$
        addSnippets.setEnabled(true);
        addSnippets.addController(this);

        editSnippets =
                IdeAction.get(SnippetController.EDIT_SNIPPETS, null, Messages.getString("SnippetController.6"), null,null,RaptorImage.getInstance(),"edit_code.png", null, true); //$NON-NLS-1$
        editSnippets.putValue("SmallIcon", RaptorImage.getIcon("edit_code.png")); //$NON-NLS-2$
        editSnippets.putValue("ShortDescription", Messages.getString("SnippetController.3")); //$NON-NLS-1$ //$NON-NLS-2$
        editSnippets.setEnabled(true);
        editSnippets.addController(this);
        
	}
	

	
	public void installToolbar(Toolbar toolbar)
    {
		if (editSnippets == null)
			createAction();
		toolbar.add(addSnippets);
        toolbar.add(editSnippets);
    }
    
	/**
	 * @see Controller#handleEvent(IdeAction, Context)
	 */
	public boolean handleEvent(IdeAction action, Context context) {
		// Each branch writes through SnippetDialog.saveSnippet or the user dialog, then calls
		// load(true) on the registered SnippetAddin so every source is reparsed rather than
		// waiting on a timestamp check.
		if (action.getCommandId() == SnippetController.SAVE_SNIPPET) {
			// The cast expects a SqlEditor view; menuWillShow offers this action only for such
			// views that have a selection.
			SqlEditor scv = (SqlEditor)context.getView();
			SnippetDialog.saveSnippet(scv.getView().getSQLEditorPane().getSelectedText(), snippetFile);
			((SnippetAddin)AddinManager.getAddinManager().getAddin(SnippetAddin.class)).load(true);; 
			return true;

		} else if (action.getCommandId() == SnippetController.ADD_SNIPPET){
			// Opens the dialog with empty code, for a snippet written from scratch.
			SnippetDialog.saveSnippet("", snippetFile); //$NON-NLS-1$
			((SnippetAddin)AddinManager.getAddinManager().getAddin(SnippetAddin.class)).load(true);
			return true;
		} else if (action.getCommandId() == SnippetController.EDIT_SNIPPETS){
				UserSnippetDialog user = new UserSnippetDialog();
				user.show();
				((SnippetAddin)AddinManager.getAddinManager().getAddin(SnippetAddin.class)).load(true);; 
				return true;
		}
		return false;
	}

	/**
	 * @see Controller#update(IdeAction, Context)
	 */
	public boolean update(IdeAction action, Context context) {
		return false;
	}

	/**
	 * @see ContextMenuListener#menuWillShow(ContextMenu)
	 */
	public void menuWillShow(ContextMenu menu) {
		if (saveSnippet == null)
			createAction();
		// Save Snippet is added only in a SQL editor with selected text, because its handler saves
		// that selection.
		if (menu.getContext().getView() instanceof SqlEditor && 
			((SqlEditor)menu.getContext().getView()).getView().getSQLEditorPane().hasSelection()) {
			menu.add(menu.createMenuItem(saveSnippet));
		}
		
	}

	/**
	 * @see ContextMenuListener#menuWillHide(ContextMenu)
	 */
	public void menuWillHide(ContextMenu menu) {

	}

	/**
	 * @see ContextMenuListener#handleDefaultAction(Context)
	 */
	public boolean handleDefaultAction(Context context) {
		return false;
	}

	public void saveSnippet(Snippet _snippet, File f, boolean replace) {
		// Unpacks the snippet's fields into the full overload; saveSnippets passes a null file so
		// the default user file is used.
		saveSnippet(_snippet.getCode(),_snippet.getName(),_snippet.getDescription(),_snippet.getCategory(), f, replace);
	}

    public void saveSnippet(String snippetText, String name, String description, String category, File f, boolean replace) {
        InputStreamReader isr = null; 
        try { 
            boolean deleted = false;
            if (f == null)
                f = snippetFile;
            // With replace set, the file is deleted first. If the delete succeeds, the file no
            // longer exists, so it is recreated below and this snippet becomes its only content.
            // If the delete fails, doc stays null and a fresh document overwrites the old content
            // as well.
            if (replace)
                deleted = f.delete();

            XMLDocument doc = null;
            NodeFactory nodeFactory = new NodeFactory();
            if (f.exists()) {
                DOMParser parser = new DOMParser();
                parser.setPreserveWhitespace(false);
                parser.retainCDATASection( true );
                if (replace && !deleted)
                    doc = null;                    
                else
                { 
                    try {
                        
                        isr = new InputStreamReader(new FileInputStream(f), "UTF-8");  //$NON-NLS-1$
                        parser.parse(isr);
                    } catch (SAXException e) {
                        e.printStackTrace();
                        if (f.length() > 0)
                            return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A read failure also gives up the save without writing anything.
                        return;
                    } 
                    // A parse error leaves a file with content untouched; an empty file or document
                    // gets a fresh "snippets" root below.
                    doc = parser.getDocument();
                    if (doc != null)
                    	doc.setEncoding("UTF-8");
                }
            } else {
                try {
                    // A file that did not exist is created empty; writeXmlFile fills it at the
                    // end.
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // An absent or childless document gets a new snippets root, which getCategory expects
            // to find as the document's first child.
            if (doc == null || !doc.hasChildNodes()){
                doc = nodeFactory.createDocument();
                doc.setEncoding("UTF-8");
                Element root = nodeFactory.createElement("snippets"); //$NON-NLS-1$
                doc.appendChild(root);
                
            }

            // Returns the group for this category, appending a new one to the root if none exists.
            Element group = getCategory(doc, category);
            
            Element snippet = null;
            boolean create = true;
            
            NodeList children = group.getChildNodes();
            // first check for duplicate named
            for (int j = 0; j < children.getLength(); j++) {
                // Only element children are compared. The loop does not stop at a match, so each
                // element with the same name gets its own prompt.
                if (children.item(j) instanceof Element) {
                    Element element =(Element)children.item(j);
                    if (element.getAttribute("name").equals(name)) { //$NON-NLS-1$
                        // A name already present in the category never gets a second snippet,
                        // whether or not the replace is confirmed; e.g. saving name x twice and
                        // cancelling leaves the first x and its code as they were, though the file
                        // is still rewritten.
                        create = false;
                        if (canReplaceSnippet( element, snippetText,  name,   description,  category)) {
                        	element.setAttribute("description",description); //$NON-NLS-1$
                            // patch for old style code sections
                            if (element.getFirstChild() != null) {
                                // Whatever the first child is, it is swapped for a new code
                                // element holding the text as CDATA, so a replaced snippet's code
                                // ends up in that element.
                                Node c = element.getFirstChild();
                                XMLElement newchild2 = nodeFactory.createElement("code"); //$NON-NLS-1$
                                newchild2.appendChild(nodeFactory.createCDATASection(snippetText));
                                element.replaceChild(newchild2, c);
                            }
                        } 
                    } 
                }
            }
            if (create) { // new snippet
                snippet = nodeFactory.createElement("snippet"); //$NON-NLS-1$
                snippet.setAttribute( "name", name ); //$NON-NLS-1$
                snippet.setAttribute("description", description); //$NON-NLS-1$

                XMLElement newchild2 = nodeFactory.createElement("code"); //$NON-NLS-1$
                // CDATA lets characters such as < and & in the code be stored without escaping.
                newchild2.appendChild(doc.createCDATASection(snippetText));
                snippet.appendChild(newchild2);
                group.appendChild(snippet);
            }
            

            // The whole document is written back, even when a declined replace left it unchanged.
            writeXmlFile(doc, f);
            
        } finally {
        	// Closes the input reader on every path, including the early returns after a read
        	// failure.
        	if (isr != null) {
        		try {
        			isr.close();
        		} catch (IOException e) {
        			// do nothing
        		}
        	}
        }

    }

  /**
   * Shows the stored snippet on the left and the incoming one on the right in disabled dialogs,
   * and reports whether the user pressed OK.
   */
  private boolean canReplaceSnippet(Element existsingSnippet, String snippetText, String name, String description, String category) {
      PropertyPanel p1 = new PropertyPanel();
      
	  JLabel tip1 = new JLabel(Translate.translate(Messages.getString("SnippetController.19")));  //$NON-NLS-1$
      JLabel tip2 = new JLabel(Translate.translate(Messages.getString("SnippetController.20")));  //$NON-NLS-1$

      p1.setLayout(new BorderLayout());
      SnippetDialog sDialog1 = new SnippetDialog();
      SnippetDialog sDialog2 = new SnippetDialog();
      sDialog1.initDialog();
      sDialog2.initDialog();
      PropertyPanel p2a = new PropertyPanel();
      p2a.setLayout(new BorderLayout());
     
      PropertyPanel p2b = new PropertyPanel();
      p2b.setLayout(new BorderLayout());
      p2a.add(tip1, BorderLayout.NORTH);
      p2a.add(sDialog1, BorderLayout.SOUTH);
      p2b.add(tip2, BorderLayout.NORTH);
      p2b.add(sDialog2, BorderLayout.SOUTH);

      // Existing code is read from the snippet's first child, which is where saveSnippet puts the
      // code element.
      String snippetText1 = existsingSnippet.getFirstChild().getTextContent();
      sDialog1.setName(existsingSnippet.getAttribute("name")); //$NON-NLS-1$
      sDialog2.setName(name);
      sDialog1.setTip(existsingSnippet.getAttribute("description")); //$NON-NLS-1$
      sDialog2.setTip(description);
      sDialog1.setSnippet(snippetText1);
      sDialog2.setSnippet(snippetText);
      sDialog2.setCat(category);
      sDialog1.setCat(category);
      p1.add(p2a, BorderLayout.WEST);
      p1.add(p2b, BorderLayout.EAST);
      p1.setBackground( UIManager.getColor( "EWTDialog.background" ) ); //$NON-NLS-1$
      sDialog1.setEnabled(false);
      sDialog2.setEnabled(false);
      replaceSnippet = false;
      ActionListener okl = new ActionListener() {
        public void actionPerformed(ActionEvent actionEvent) {
         replaceSnippet = true;
         ((JEWTDialog)actionEvent.getSource()).closeDialog(true);
        }
      };

      UIUtils.showPanelAsDialog(p1, Translate.translate(Messages.getString("SnippetController.2")), okl , 10); //$NON-NLS-1$

      // The result is whatever replaceSnippet holds once showPanelAsDialog returns, and only the
      // OK listener sets it true.
      return replaceSnippet;
  }

  /**
   * Pretty-prints the document as UTF-8; I/O errors are only printed, and the writer is always
   * closed.
   */
  public static void writeXmlFile(XMLDocument doc, File f) {
        OutputStreamWriter writer = null;
        try
        {
            writer = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");  //$NON-NLS-1$
            
            XMLPrintDriver pd = new XMLPrintDriver(writer);
            pd.setFormatPrettyPrint( true );
            doc.print(pd);
            writer.flush();
            writer.close();
           
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
  }
  
  // Find group for category - create if doesn't exist
  public Element getCategory(Document doc, String category) {
        Element group = null;
        // Groups are searched among the children of the document's first child, which saveSnippet
        // makes the snippets root; the loop stops at the first group whose category equals the
        // argument exactly.
        if (doc.hasChildNodes()){ 
            NodeList groups = doc.getFirstChild().getChildNodes();
            if ( groups.getLength() > 0 ) {
                for (int i = 0; group == null && i < groups.getLength(); i++) {
                    if (groups.item(i) instanceof Element && ((Element)groups.item(i)).getAttribute("category") != null) { //$NON-NLS-1$
                        if (((Element)groups.item(i)).getAttribute("category").equals(category)) { //$NON-NLS-1$
                            group = (Element)groups.item(i);
                        }
                    }
                }
            }
        }
        // A new group is appended to that root, and each group created here is given language
        // PLSQL, whatever the caller's context.
        if (group == null) { //  we don't have a group with this name
            NodeFactory nodeFactory = new NodeFactory();
            group = nodeFactory.createElement("group"); //$NON-NLS-1$
            group.setAttribute("category", category); //$NON-NLS-1$
            group.setAttribute("language", "PLSQL");  //$NON-NLS-1$   
            doc.getFirstChild().appendChild(group);  
        }   
        return group;
    }   
  

    public Vector<Snippet> getSnippets() {
        Vector<Snippet> result = new Vector<Snippet>();
        BufferedReader reader = null;
        // A missing file gives an empty vector; a parse or read error prints the trace and also
        // returns the vector with nothing added.
        if (snippetFile.exists()){
            try {
                DOMParser parser = new DOMParser();
                reader = new BufferedReader (new BufferedReader (new InputStreamReader(new FileInputStream(snippetFile), "UTF8"))); //$NON-NLS-1$
                parser.setPreserveWhitespace(false);
                parser.retainCDATASection( true );
                parser.parse(reader);

                Document doc = parser.getDocument();
                // Every snippet element in the document is collected; its category comes from the
                // parent group's attribute and its code from its first child's text.
                NodeList snippets = doc.getElementsByTagName("snippet"); //$NON-NLS-1$

                for (int i = 0; i < snippets.getLength(); i++) {
                    Element snippet = (Element)snippets.item(i);
                    Element categoryNode = (Element)snippet.getParentNode();
                    String categoryName = categoryNode.getAttribute("category"); //$NON-NLS-1$
                    String name = snippet.getAttribute("name"); //$NON-NLS-1$
                    String description = snippet.getAttribute("description"); //$NON-NLS-1$
                    String code = snippet.getFirstChild().getTextContent();
                    result.add(new Snippet(name, code, description, categoryName));
                }
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } 
            finally {
            	if (reader != null) {
            		try {
            			reader.close();
            		} catch (IOException e) {
            			e.printStackTrace();
            		}
            	}
            }
        }

        return result;
    }

    
    public static void saveSnippets(ArrayList<Snippet> newList) {
        boolean isFirst = true;
        // An empty list deletes the file, leaving no user snippets.
        if (newList.size() == 0) snippetFile.delete();
        for (Snippet s : newList) {
            // The first snippet is saved with replace true, which deletes and recreates the file,
            // and the rest are appended; e.g. a list of three yields a file holding exactly those
            // three, as long as their names differ within each category.
            getInstance().saveSnippet(s, null, isFirst);
            isFirst = false;
        }
    }
}
