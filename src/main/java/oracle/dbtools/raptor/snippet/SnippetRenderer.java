/*
 * Renders each list entry as its Snippet's name and keeps the last rendered Snippet, so
 * getToolTipText returns that snippet's description as HTML with newlines turned into BR tags.
 * Values must be Snippet instances.
 */
package oracle.dbtools.raptor.snippet;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class SnippetRenderer extends DefaultListCellRenderer {

    private Snippet _snippet;

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        _snippet = (Snippet) value;
        return super.getListCellRendererComponent(list, _snippet.getName(), index, isSelected, cellHasFocus);
    }

    @Override
    public String getToolTipText() {
        String desc = _snippet.getDescription();
        desc = desc.replaceAll("\n", "<BR>");
        return "<html>" + desc + "</html>";
    }

}
