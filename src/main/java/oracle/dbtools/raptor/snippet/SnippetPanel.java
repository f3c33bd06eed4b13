/*
 * Shows a dockable snippet browser: a toolbar, a category combo and a single-selection list of
 * snippets for the current language, all read from the SnippetAddin. Picking a category refills
 * the list. Change events from the addin rebuild the categories and then try to restore the
 * previous category, and the previous snippet by name. A snippet's code reaches an editor in two
 * ways: it is dragged out as plain text, or it is inserted at the caret of the current code editor
 * on a double click or Enter. _lastFileProcessed ties category rebuilding to the addin's last file
 * load time.
 */
package oracle.dbtools.raptor.snippet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.dbtools.raptor.utils.XLIFFHelper;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controls.Toolbar;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;

public class SnippetPanel extends JPanel implements DragGestureListener, DragSourceListener, ItemListener, ChangeListener, MouseListener, KeyListener {

    private JComboBox _categories;
    private JList _snippets;
    private DefaultListModel _snippetListModel;
    private DragSource _dragSource;
    private DefaultComboBoxModel _categoryModel;
    /**
     * Language key passed to the addin for both categories and snippets. It starts as PLSQL and
     * changes through setLanguage.
     */
    private String _language = "PLSQL"; //$NON-NLS-1$
    /**
     * Load time seen by the last rebuilding fill. Resetting it to 0 makes the next fill rebuild as
     * long as the addin reports a load time above 0.
     */
    private long _lastFileProcessed = 0;
    private Toolbar _toolbar;

    /**
     * Registers for addin change events first, then builds the widgets. The constructor ends by
     * filling the categories and selecting index 0, and the combo's item events drive
     * whenCategoryChanged to fill the list.
     */
    public SnippetPanel() {
        super(new GridBagLayout());

        this.getSnippetAddin().addChangeListener(this);
        _categoryModel = new DefaultComboBoxModel();
        _categories = new JComboBox(_categoryModel);
        _categories.addItemListener(this);
        _snippetListModel = new DefaultListModel();
        _snippets = new JList(_snippetListModel);
        _snippets.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        SnippetRenderer renderer = new SnippetRenderer();
        _snippets.setCellRenderer(renderer);
        _snippets.addMouseListener(this);
        _snippets.addKeyListener(this);

        // Makes the list a drag source for copy gestures, which dragGestureRecognized handles.
        _dragSource = new DragSource();
        _dragSource.createDefaultDragGestureRecognizer(_snippets, DnDConstants.ACTION_COPY, this);

        JScrollPane scrollPane = new JScrollPane(_snippets);
        _toolbar = new Toolbar();
        super.add(_toolbar, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        super.add(_categories, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        super.add(scrollPane, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        fillCategories();
        if (_categoryModel.getSize() > 0) {
            _categories.setSelectedIndex(0);
        }
        HelpSystem hs = HelpSystem.getHelpSystem();
        hs.registerTopic(this, "f1_dbsnippets_html");
    }

    public Toolbar getToolbar() {
        return _toolbar;
    }

    /**
     * Names are sorted before translation through the addin's XLIFF helper, so the order follows
     * the untranslated names while the combo holds translated text. whenCategoryChanged passes
     * that selected text unchanged to getSnippets.
     */
    public void fillCategories() {
        SnippetAddin addin = this.getSnippetAddin();
        String[] snippetCategories = addin.getCategories(_language);
        // The list is rebuilt only when the addin has loaded files since the last fill;
        // setLanguage resets the timestamp so that a language change always rebuilds the list.
        if (_lastFileProcessed < addin.lastFileLoad()) {
            _categoryModel.removeAllElements();
            Arrays.sort(snippetCategories, String.CASE_INSENSITIVE_ORDER);
            XLIFFHelper x = SnippetAddin.getXliff();

            for (int i = 0; i < snippetCategories.length; i++) {
                String str = snippetCategories[i];
                str = x.getTranslation(str);
                _categoryModel.addElement(str);
            }
            _lastFileProcessed = addin.lastFileLoad();
        }
    }

    private static SnippetAddin getSnippetAddin() {
        return (SnippetAddin) AddinManager.getAddinManager().getAddin(SnippetAddin.class);
    }

    public void dragGestureRecognized(DragGestureEvent dge) {
        // A drag gesture with nothing selected starts no drag.
        Snippet snip = (Snippet) _snippets.getSelectedValue();
        if (snip == null) {
            return;
        }
        // The code is offered as a StringSelection, so a drop target receives plain text.
        String value = snip.getCode();
        StringSelection transferable = new StringSelection(value);
        _dragSource.startDrag(dge, DragSource.DefaultCopyDrop, transferable, this);
    }

    public void dragEnter(DragSourceDragEvent dsde) {
    }

    public void dragOver(DragSourceDragEvent dsde) {
    }

    public void dropActionChanged(DragSourceDragEvent dsde) {
    }

    public void dragDropEnd(DragSourceDropEvent dsde) {

    }

    public void dragExit(DragSourceEvent dse) {

    }

    /**
     * The combo reports both deselect and select events, so one change can run whenCategoryChanged
     * twice; each run clears the list before filling it.
     */
    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        Object obj = e.getSource();
        if (_categories.equals(obj)) {

            whenCategoryChanged();
        }

    }

    /**
     * Adds the addin's snippets for the current language and category in the order returned. When
     * no category is selected, the list stays empty.
     */
    private void whenCategoryChanged() {
        _snippetListModel.removeAllElements();
        String category = (String) _categories.getSelectedItem();
        if (category != null) {
            List snippets = this.getSnippetAddin().getSnippets(_language, category);
            for (int i = 0; i < snippets.size(); i++) {
                Snippet snippet = (Snippet) snippets.get(i);
                _snippetListModel.addElement(snippet);
            }
        }
    }

    public void setLanguage(String language) {
        _language = language;
        _lastFileProcessed = 0;
        fillCategories();
    }

    /**
     * Does nothing unless a snippet is selected, the current editor is a CodeEditor and its
     * context node is a TextNode. The code is inserted at the caret offset as an
     * InsertSnippetCommand run by the CommandProcessor, and then the editor for that context is
     * opened. An exception from either step is printed, not rethrown.
     */
    private void insertSelectedSnippet() {
        Snippet snip = (Snippet) _snippets.getSelectedValue();
        if (snip != null) {
            EditorManager editorManager = EditorManager.getEditorManager();
            Editor currentEditor = editorManager.getCurrentEditor();
            if (currentEditor instanceof CodeEditor) {
                CodeEditor codeEditor = (CodeEditor) currentEditor;
                Context context = codeEditor.getContext();
                Node node = context.getNode();
                if (node instanceof TextNode) {
                    TextNode textNode = (TextNode) node;
                    int offset = codeEditor.getCaretPosition();

                    InsertSnippetCommand command = new InsertSnippetCommand(context, (TextNode) textNode, offset, snip.getCode());
                    CommandProcessor processor = CommandProcessor.getInstance();
                    try {
                        processor.invoke(command);
                        editorManager.openEditor(new OpenEditorOptions(context));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }

    }

    /**
     * Acts only on events from the addin. With nothing selected, String.valueOf turns the category
     * into the text null. After the refill, that category is reselected.
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        if (e.getSource() == this.getSnippetAddin()) {
            String category = String.valueOf(_categories.getSelectedItem());
            Snippet snip = (Snippet) _snippets.getSelectedValue();
            fillCategories();
            _categories.setSelectedItem(category);
            // If snippet was selected select it again
            if (snip != null) {
                String snipName = snip.getName();
                int count = _snippetListModel.getSize();
                // The match is made by name, not by object, because the list has been refilled
                // from the addin. The first match is selected and scrolled into view.
                for (int i = 0; i < count; i++) {
                    Snippet s = (Snippet) _snippetListModel.getElementAt(i);
                    if (snipName.equals(s.getName())) {
                        _snippets.setSelectedValue(s, true);
                        break;
                    }
                }
            }
        }

    }

    /**
     * A double click inserts the selected snippet into the current editor.
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            insertSelectedSnippet();
        }

    }

    @Override
    public void mousePressed(MouseEvent e) {

    }

    @Override
    public void mouseReleased(MouseEvent e) {

    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

    }

    @Override
    public void keyPressed(java.awt.event.KeyEvent event) {

    }

    @Override
    public void keyReleased(java.awt.event.KeyEvent event) {

    }

    /**
     * Typing Enter in the list inserts the selected snippet, just as a double click does.
     */
    @Override
    public void keyTyped(java.awt.event.KeyEvent event) {
        if (event.getKeyChar() == '\n') {
            insertSelectedSnippet();
        }

    }

}
