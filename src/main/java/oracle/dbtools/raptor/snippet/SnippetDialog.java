/*
 * Builds a form for a snippet's category, name, tip and code and shows it as a dialog in one of
 * two modes. saveSnippet makes the panel its own action listener, so confirming runs
 * actionPerformed, which stores the fields through SnippetController under _xmlFile and closes the
 * dialog. editSnippet uses a listener that clears _cancel on the apply command, and after the
 * dialog call returns it builds a new Snippet from the fields only when _cancel is false.
 * initDialog must run before setName, setCat and setTip, which write straight into the widgets it
 * creates.
 */
package oracle.dbtools.raptor.snippet;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dbtools.raptor.utils.Translate;
import oracle.dbtools.raptor.utils.UIUtils;
import oracle.ide.AddinManager;
import oracle.ide.ceditor.keymap.EditorFactory;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.plugins.LineHighlightPlugin;

public class SnippetDialog extends JPanel implements ActionListener {

    private JTextField _nameField;
    private JTextField _tipField;
    private File _xmlFile;
    /**
     * Together with _name, _cat and _tip, this holds the value a getter falls back to while the
     * matching widget is still null, that is, before initDialog has run.
     */
    private String _snippet;
    private JComboBox _catField;
    private BasicEditorPane _snippetEditor;
    private String _name;
    private String _cat;
    private String _tip;
    /**
     * Starts true, so in editSnippet any close other than the apply command makes it return null;
     * cancel() sets it back to true.
     */
    private boolean _cancel = true;

    /**
     * Prefills only the code. The user supplies name, tip and category, and actionPerformed writes
     * the entry to the given file when the dialog's action fires.
     */
    public static void saveSnippet(String snippet, File file) {
        final SnippetDialog snippetDialog = new SnippetDialog();
        snippetDialog.initDialog();
        snippetDialog.setXmlFile(file);
        snippetDialog.setSnippet(snippet);

        HelpSystem hs = HelpSystem.getHelpSystem();
        hs.registerTopic(snippetDialog, "f1_savesnippet_html");

        UIUtils.showPanelAsDialog(snippetDialog, Messages.getString("SnippetDialog.2"), snippetDialog); //$NON-NLS-1$
    }

    /**
     * Prefills every field from s. The result is built as new Snippet(name, code, tip, category),
     * the same constructor order UserSnippetDialog uses, and is null when the dialog closes
     * without apply.
     */
    public static Snippet editSnippet(Snippet s) {
        final SnippetDialog dialog = new SnippetDialog();
        dialog.initDialog();
        dialog.setName(s.getName());
        dialog.setCat(s.getCategory());
        dialog.setTip(s.getDescription());
        dialog.setSnippet(s.getCode());
        HelpSystem hs = HelpSystem.getHelpSystem();
        hs.registerTopic(dialog, "f1_savesnippet_html");
        UIUtils.showPanelAsDialog(dialog, Messages.getString("SnippetDialog.4"), new ActionListener() { //$NON-NLS-1$
                    public void actionPerformed(ActionEvent event) {
                        // Only the apply command confirms the edit. The flag is cleared before
                        // closing so that the check after the dialog call sees it.
                        if (event.getActionCommand() == "apply") {
                            dialog._cancel = false;
                            if (event.getSource() instanceof JEWTDialog) {
                                // This local shadows the outer panel variable and refers to the
                                // window that fired the event.
                                JEWTDialog dialog = (JEWTDialog) event.getSource();
                                dialog.closeDialog(true);
                            }
                            ;
                        }
                    }
                });
        Snippet snip = null;
        if (dialog.isCanceled() == false) {
            snip  = new Snippet(dialog.getName(),dialog.getSnippet(),
                    dialog.getTip(),dialog.getCat());
        }
        return snip;
    }


    public boolean isCanceled() {
        return _cancel;
    }

    /**
     * Lays out a two-column grid. Rows 0 to 2 pair a label with the category combo, the name field
     * and the tip field. Row 3 holds the code label, and row 4 holds the scrolled editor, which
     * spans both columns and takes all the extra height.
     */
    public void initDialog() {
        super.setLayout(new GridBagLayout());

        JLabel cat_label = new JLabel();
        // The combo lists the addin's PLSQL categories, sorted case-insensitively, and because it
        // is editable it also accepts a newly typed category.
        String[] categories = ((SnippetAddin) AddinManager.getAddinManager().getAddin(SnippetAddin.class)).getCategories("PLSQL"); //$NON-NLS-1$
        Arrays.sort(categories, String.CASE_INSENSITIVE_ORDER);

        _catField = new JComboBox(categories);
        _catField.setEditable(true);
        ResourceUtils.resLabel(cat_label, _catField, Translate.translate(Messages.getString("SnippetDialog.6"))); //$NON-NLS-1$
        super.add(cat_label, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        super.add(_catField, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));

        JLabel nameLabel = new JLabel();
        _nameField = new JTextField(20);
        ResourceUtils.resLabel(nameLabel, _nameField, Translate.translate(Messages.getString("SnippetDialog.7"))); //$NON-NLS-1$
        super.add(nameLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        super.add(_nameField, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));

        JLabel tipLabel = new JLabel();
        _tipField = new JTextField(20);
        ResourceUtils.resLabel(tipLabel, _tipField, Translate.translate(Messages.getString("SnippetDialog.8"))); //$NON-NLS-1$
        super.add(tipLabel, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        super.add(_tipField, new GridBagConstraints(1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));

        JLabel snippetLabel = new JLabel();
        _snippetEditor = EditorFactory.createIdeEditorPane();
        ResourceUtils.resLabel(snippetLabel, _snippetEditor, Translate.translate(Messages.getString("SnippetDialog.9"))); //$NON-NLS-1$
        super.add(snippetLabel, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
        super.add(new JScrollPane(_snippetEditor, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), new GridBagConstraints(0, 4, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(10, 5, 0, 0), 0, 0));

        _snippetEditor.setMinimumSize(new Dimension(100, 100));
        _snippetEditor.setPreferredSize(_snippetEditor.getMinimumSize());

        _snippetEditor.setText(""); //$NON-NLS-1$
        _snippetEditor.setDocument(new BasicDocument("foo.plsql")); //$NON-NLS-1$
        _snippetEditor.installPlugin(new LineHighlightPlugin());
    }

    public void cancel() {
        _cancel = true;
    }

    /**
     * Used by the save path only. The category comes from the combo model's selected item, which
     * may be typed text and must be non-null for toString. The event source must be a JEWTDialog;
     * it is closed once the save call returns.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        SnippetController.getInstance().saveSnippet(_snippetEditor.getText(), _nameField.getText(), _tipField.getText(),
                _catField.getModel().getSelectedItem().toString(), _xmlFile, false);
        JEWTDialog dialog = (JEWTDialog) e.getSource();
        dialog.closeDialog(false);
    }

    public void setXmlFile(File file) {
        _xmlFile = file;
    }

    public void setSnippet(String snippet) {
        _snippet = snippet;
        if (_snippetEditor != null) {
            _snippetEditor.setText(snippet);
        }
    }

    public String getSnippet() {
        if (_snippetEditor != null) {
            return _snippetEditor.getText();
        } else {
            return _snippet;
        }
    }

    public void setName(String name) {
        _name = name;
        _nameField.setText(_name);
    }

    /**
     * Each getter returns the live widget contents once initDialog has built the widget, and the
     * stored field before that. setSnippet likewise skips the editor while it is null.
     */
    public String getName() {
        if (_nameField != null) {
            return _nameField.getText();
        } else {
            return _name;
        }
    }

    /**
     * Because the combo is editable, a category missing from its list still becomes the shown
     * selection.
     */
    public void setCat(String cat) {
        _cat = cat;
        _catField.setSelectedItem(_cat);
    }

    public String getCat() {
        if (_catField != null) {
            return (String) _catField.getSelectedItem();
        } else {
            return _cat;
        }
    }

    public void setTip(String tip) {
        _tip = tip;
        _tipField.setText(_tip);
    }

    public String getTip() {
        if (_tipField != null) {
            return _tipField.getText();
        } else {
            return _tip;
        }
    }

    /**
     * Both loops run once, so this saves a single sample entry named 0.0, with tip Tip:0.0 and
     * category Custom0, to the literal file path.
     */
    public static void main(String args[]) {
        SnippetDialog dialog = new SnippetDialog();

        for (int i=0; i<1; i++) {
            for (int j=0; j<1;j++) {
            SnippetController.getInstance().saveSnippet("select '<&xx>z" + i +"." + j +"' num from dual", i +"." + j, "Tip:" + i+"." + j, "Custom" + i,new File("C:\\test.xml"),false);
            }
        }
    }

    /**
     * Toggles the four input widgets instead of the panel's own enabled state; initDialog must
     * have run first.
     */
    @Override
    public void setEnabled(boolean flag) {
        _nameField.setEnabled(flag);
        _tipField.setEnabled(flag);
        _catField.setEnabled(flag);
        _snippetEditor.setEnabled(flag);
    }

}
