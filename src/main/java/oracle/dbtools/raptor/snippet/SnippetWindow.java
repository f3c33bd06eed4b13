/*
 * Wraps the snippet browser as a dockable IDE window whose id is
 * SNIPPET_VIEW_TYPE.SNIPPET_VIEW_ID. getGUI creates the SnippetPanel on first call, hands its
 * toolbar to SnippetController and fills its categories. getToolbar goes through getGUI, so asking
 * for the toolbar also builds the panel.
 */
package oracle.dbtools.raptor.snippet;

import java.awt.Component;

import javax.swing.Icon;

import oracle.ide.controls.Toolbar;
import oracle.ide.docking.DockableWindow;
import oracle.ide.layout.Layout;

public class SnippetWindow extends DockableWindow {

    final static String VIEW_ID = "SNIPPET_VIEW_ID";

    private SnippetPanel _ui;
    private boolean _fileChanged;
    private Toolbar _toolbar;

    SnippetWindow() {
        super(getViewId());
    }

    private static String getViewId() {
        return "SNIPPET_VIEW_TYPE." + VIEW_ID;
    }

    @Override
    public String getTabName() {
        return Resources.getString(0);
    }

    @Override
    public String getTitleName() {
        return getTabName();
    }

    @Override
    public Icon getTabIcon() {
        return Resources.getIcon(2);
    }

    @Override
    public Component getGUI() {
        // _ui is set before installToolbar(getToolbar()) runs, so the nested getGUI call returns
        // this panel instead of building another.
        if (_ui == null) {
            _ui = new SnippetPanel();
            SnippetController.getInstance().installToolbar(getToolbar());
            _ui.fillCategories();
        }
        return _ui;
    }

    @Override
    public int getDefaultVisibility(Layout layout) {
        return 3;
    }

    public void setFileChanged(boolean b) {
        this._fileChanged = b;
    }

    public Toolbar getToolbar() {
        return ((SnippetPanel) getGUI()).getToolbar();
    }

}
