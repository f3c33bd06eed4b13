/*
 * Shows a HistoryModel as a sortable table with one row per entry and one column per
 * HistoryProperty, and maps table selections back to HistoryEntry objects. setModel is the entry
 * point. On its first call it builds the layout and cell renderers. It then wraps the model in a
 * TableModelAdapter, sorts ascending on the first column, sizes the columns from each property's
 * prototype value and hides the columns of properties the model does not list as defaults. The
 * selection and copy methods convert view rows and columns to model indices before reading
 * entries. After dispose, getTable returns null.
 */
package oracle.javatools.history;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.controls.nicetable.NiceTableCellRenderer;
import oracle.javatools.controls.nicetable.NiceTableViewport;

public class HistoryComponent extends JPanel {
    /**
     * A marker date that DateCellRenderer recognizes by identity. Its time is Long.MAX_VALUE, so
     * the natural Date ordering puts it after every other date.
     */
    public static final Date LIVE_DATE = new LiveDate();

    private NiceTable _table;
    private JScrollPane _scrollPane;
    private HistoryModel _model;
    /**
     * Set by initTable and cleared by dispose, so the layout and renderers are built only on the
     * first setModel call after construction or disposal.
     */
    private boolean m_tableInitialized;
    /**
     * Read only in initTable, so changing it after the first setModel does not change the layout.
     */
    private boolean _useScrollPane;
    /**
     * Copied into each new TableModelAdapter by setModel, so it takes effect only for models set
     * after it changes.
     */
    private boolean _useAutoSizeMaximums;

  {
    initFields();
  }

  private void initFields() {
    _table = new HistoryTable();
    m_tableInitialized = false;
    _useScrollPane = true;
    _useAutoSizeMaximums = false;
  }

    public void setUseScrollPane(boolean useScrollPane) {
        _useScrollPane = useScrollPane;
    }

    /**
     * Listeners go on the panel, the scroll pane and the table so that clicks anywhere in the
     * component reach them. The scroll pane exists only after the first setModel, so a listener
     * added earlier is never attached to it.
     */
    public void addMouseListener(MouseListener mouseListener) {
        super.addMouseListener(mouseListener);
        if (_scrollPane != null) {
            _scrollPane.addMouseListener(mouseListener);
        }
        _table.addMouseListener(mouseListener);
    }

    public void removeMouseListener(MouseListener mouseListener) {
        super.removeMouseListener(mouseListener);
        if (_scrollPane != null) {
            _scrollPane.removeMouseListener(mouseListener);
        }
        _table.removeMouseListener(mouseListener);
    }

    public NiceTable getTable() {
        return _table;
    }

    private JScrollPane getScrollPane() {
        return _scrollPane;
    }

    /**
     * Reads the sort column as an index into the model's properties, the same mapping that
     * sortTableByProperty uses when it sets the sort.
     */
    public HistoryProperty getSortProperty() {
        if (getModel() == null) {
            return null;
        }

        if (getTable().isSorted()) {
            int sortColumn = getTable().getSortColumn();
            return getModel().getProperties()[sortColumn];
        }
        return null;
    }

    public void sortTableByProperty(HistoryProperty property, boolean ascending) {
        if (getModel() == null) {
            throw new IllegalStateException("No Model");
        }

        HistoryProperty[] props = getModel().getProperties();
        for (int i = 0; i < props.length; i++) {
            // Properties are matched by identity, so the argument must be the instance the model
            // returns, not an equal copy.
            if (property == props[i]) {
                getTable().setSortColumn(i, ascending);
                return;
            }
        }

        throw new IllegalArgumentException("Unknown property: " + property);
    }

    public void addListSelectionListener(ListSelectionListener lsl) {
        getTable().getSelectionModel().addListSelectionListener(lsl);
    }

    public void removeListSelectionListener(ListSelectionListener lsl) {
        getTable().getSelectionModel().removeListSelectionListener(lsl);
    }

    public void setSingleSelection(boolean isSingleSelection) {
        if (isSingleSelection) {
            getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        } else {
            getTable().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }
    }

    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        getTable().setEnabled(isEnabled);
    }

    /**
     * Builds one line per selected entry, with the values in column-model order separated by a
     * comma and a tab. For two selected entries and three columns, this gives two lines, each with
     * three values and two separators.
     */
    public String getSelectionCopyString() {
        StringBuffer sb = new StringBuffer();
        HistoryEntry[] versions = getSelection();
        for (int i = 0; i < versions.length; i++) {
            for (int j = 0; j < getTable().getColumnModel().getColumnCount(); j++) {
                // Converting each view column to a model index picks the property for that column
                // from getProperties.
                int modelCol = getTable().convertColumnIndexToModel(j);
                Object value = versions[i].getValue(getModel().getProperties()[modelCol]);
                // String.valueOf writes a null value as the text null.
                sb.append(String.valueOf(value));

                if (j < getTable().getColumnModel().getColumnCount() - 1) {
                    sb.append(",\t");
                }
            }
            sb.append("\n");
        }

        return sb.toString();
    }

    public HistoryModel getModel() {
        return _model;
    }

    public void selectAll() {
        getTable().getSelectionModel().setSelectionInterval(0, getTable().getModel().getRowCount() -
                                                            1);
    }

    public void selectFirst() {
        if (getTable().getModel().getRowCount() > 0) {
            getTable().getSelectionModel().setSelectionInterval(0, 0);
        }
    }

    /**
     * Called only from setModel. Renderers are chosen by column class, so columns whose property
     * type is String, Date or Collection use the matching inner renderers. Header reordering is
     * turned off, and auto-resize is turned off so that the widths set by autoSizeColumnsToFit
     * stay in place.
     */
    private void initTable() {
        getTable().getTableHeader().setReorderingAllowed(false);
        getTable().setDefaultRenderer(String.class, new StringCellRenderer());
        getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
        getTable().setDefaultRenderer(Collection.class, new CollectionCellRenderer());

        setLayout(new BorderLayout());
        getTable().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Without a scroll pane, the header is placed in the north of the panel and the table in a
        // bare viewport in the centre.
        if (_useScrollPane) {
            _scrollPane = getTable().getScrollPaneForTable();
            _scrollPane.setBorder(BorderFactory.createEmptyBorder());
            add(_scrollPane, BorderLayout.CENTER);
        } else {
            // Without a scroll pane, the header and a bare viewport are laid out directly.
            NiceTableViewport vp = new NiceTableViewport();
            vp.setView(getTable());
            vp.setBackground(getTable().getBackground());
            add(getTable().getTableHeader(), BorderLayout.NORTH);
            add(vp, BorderLayout.CENTER);
        }
        m_tableInitialized = true;
    }

    /**
     * Starts from every model property in declared order and removes each one that a table column
     * shows, leaving only the undisplayed ones. The cast needs setModel to have installed a
     * TableModelAdapter.
     */
    public HistoryProperty[] getHiddenProperties() {
        TableModelAdapter model = (TableModelAdapter)_table.getBaseModel();
        Collection hiddenProperties =
            new LinkedHashSet(Arrays.asList(_model.getProperties()));
        for (int i = 0; i < _table.getColumnCount(); i++) {
            hiddenProperties.
                remove(model.getProperty(_table.convertColumnIndexToModel(i)));
        }
        return (HistoryProperty[])hiddenProperties.toArray(new HistoryProperty[0]);
    }
      
    public void setUseAutoSizeMaximums(boolean useAutoSizeMaximums) {
      _useAutoSizeMaximums = useAutoSizeMaximums;
    }

    /**
     * Each call creates a new adapter that registers itself as a listener on the given model.
     */
    public void setModel(HistoryModel model) {
        if (!m_tableInitialized) {
            initTable();
        }
        _model = model;
        TableModelAdapter tableModelAdapter = new TableModelAdapter(model);
        tableModelAdapter.setUseAutoSizeMaximums(_useAutoSizeMaximums);
        // Holding valueIsAdjusting across the model swap and the sort delays selection
        // notifications until the new model is fully in place.
        _table.getSelectionModel().setValueIsAdjusting(true);
        _table.setModel(tableModelAdapter);
        _table.getTableHeader().setDefaultRenderer(new HeaderRenderer());
        _table.setSorted(true);
        _table.setSortColumn(0, true);
        _table.getSelectionModel().setValueIsAdjusting(false);
        // Every model change ends with nothing selected.
        _table.setSelectedRowsInModel(new int[0]);

        HistoryProperty[] properties = model.getProperties();
        Object[] prototypeValues = new Object[properties.length];
        for (int i = 0; i < properties.length; i++) {
            prototypeValues[i] = properties[i].getPrototypeValue();
        }
        // Entry i of prototypeValues belongs to property i, which matches the model column order
        // of the adapter.
        _table.autoSizeColumnsToFit(prototypeValues);
        Collection defaultProperties = Arrays.asList(model.getDefaultProperties());
        // The size assumes that each default property also appears in getProperties, with no
        // duplicates. For example, five properties with three defaults give two slots, which hold
        // the indices of the two non-default properties.
        int[] hiddenColumns = new int[properties.length - defaultProperties.size()];
        int j=0;
        for(int i=0; i<properties.length; i++) {
          if(!defaultProperties.contains(properties[i])) {
            hiddenColumns[j++] = i;
          }
        }
        _table.setHiddenColumns(hiddenColumns);
    }

    /**
     * Returns the first entry from getSelection, or null when nothing is selected.
     */
    public HistoryEntry getSingleSelection() {
        HistoryEntry[] sel = getSelection();
        if (sel == null) {
            return null;
        } else if (sel.length == 0) {
            return null;
        } else {
            return sel[0];
        }
    }

    /**
     * Compares each model row's entry with equals and selects the first match. If nothing matches,
     * the current selection is kept. A null argument throws a NullPointerException as soon as
     * there is at least one row.
     */
    public void setSingleSelection(HistoryEntry version) {
        for (int i = 0; i < getTable().getModel().getRowCount(); i++) {
            if (version.equals(_model.getEntry(i))) {
                getTable().setSelectedRowsInModel(new int[] { i });
                return;
            }
        }
    }

    public HistoryEntry[] getSelection() {
        if (_table == null) {
            return new HistoryEntry[0];
        }

        int count = _table.getSelectedRowCount();

        if (count == -1) {
            return new HistoryEntry[0];
        }

        HistoryEntry[] versions = new HistoryEntry[count];
        // Indices come back in model terms, so the entries match the model whatever the sort
        // order.
        int[] selectedRows = _table.getSelectedRowsInModel();
        for (int i = 0; i < count; i++) {
            versions[i] = _model.getEntry(selectedRows[i]);
        }

        return versions;
    }

    /**
     * After this, getTable returns null, so only getSelection, which checks for a null table, can
     * still be called.
     */
    public void dispose() {
        removeAll();
        _scrollPane = null;
        _table = null;
        m_tableInitialized = false;
        _model = null;
    }

    /**
     * Acts only when a scroll pane exists and editor mode is being turned on. Passing false
     * changes nothing.
     */
    public void setEditorMode(boolean editorMode) {
        if (_scrollPane != null) {
            if (editorMode) {
                _scrollPane.setBorder(BorderFactory.createEmptyBorder());
                _scrollPane.setPreferredSize(new Dimension(0, 0));
            }
        }
    }

    public HistoryComponent() {
        super();
    }

    private class StringCellRenderer extends NiceTableCellRenderer {
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column) {
            if (value instanceof String) {
                value = formatStringForRendering(value.toString());
            }

            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
                                                       column);
        }

        /**
         * Strings with no line feed, carriage return or form feed are returned untouched.
         * Otherwise the text is trimmed, split into lines, and each trimmed line is joined to the
         * next with a backslash and a space. For example, the lines "fix bug" and "  add test"
         * become fix bug\ add test.
         */
        private String formatStringForRendering(String s) {
            if (s.indexOf('\n') < 0 && s.indexOf('\r') < 0 && s.indexOf('\f') < 0) {
                return s;
            }

            // Join multi-line text into a single line.
            s = s.trim();
            StringBuffer singleLineMesageBuffer = new StringBuffer();
            BufferedReader br = new BufferedReader(new StringReader(s));

            try {
                for (String line; (line = br.readLine()) != null; ) {
                    if (singleLineMesageBuffer.length() > 0) {
                        singleLineMesageBuffer.append("\\ ");
                    }
                    singleLineMesageBuffer.append(line.trim());
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
                return s;
            }

            return singleLineMesageBuffer.toString();
        }
    }

    private class DateCellRenderer extends NiceTableCellRenderer {
        public DateCellRenderer() {
            super();
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column) {
            // The superclass prepares the colours and text first. The text is then replaced, so
            // real dates use the default locale's date-time format.
            Component c =
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
                                                    column);

            if (value instanceof Date) {
                // The live marker is compared by identity, so only the shared LIVE_DATE instance
                // gets its own text. Any other Date is formatted, even one with the same time.
                if (value == HistoryComponent.LIVE_DATE) {
                    setText(value.toString());
                } else {
                      DateFormat df = DateFormat.getDateTimeInstance();
                      setText(df.format((Date)value));
                }
            }

            return c;
        }
    }

    /**
     * All three string forms return the same text, so every display path shows the marker the same
     * way.
     */
    private static final class LiveDate extends Date {
        @Override
        public String toString() {
            return "";
        }

        @Override
        public String toLocaleString() {
            return toString();
        }

        @Override
        public String toGMTString() {
            return toString();
        }

        public LiveDate() {
            super(Long.MAX_VALUE);
        }
    }

    private class CollectionCellRenderer extends NiceTableCellRenderer {
        public CollectionCellRenderer() {
            super();
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column) {
            if (value instanceof Collection) {
                value = formatStringForRendering((Collection)value);
            }

            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
                                                       column);
        }

        /**
         * Joins the elements' toString values with commas and no spaces, so a list of a, b and c
         * shows as a,b,c.
         */
        private String formatStringForRendering(Collection c) {
            StringBuffer listBuffer = new StringBuffer();
            for (Iterator i = c.iterator(); i.hasNext(); ) {
                Object entry = i.next();
                if (listBuffer.length() > 0) {
                    listBuffer.append(',');
                }
                listBuffer.append(entry.toString());
            }

            return listBuffer.toString();
        }
    }

    private class HistoryTable extends NiceTable {
        /**
         * Collection values get one element per line, and strings that still contain a newline
         * after trimming get one line each. Both use HTML line breaks. All other cases fall back
         * to the table's normal tooltip.
         */
        public String getToolTipText(MouseEvent event) {
            if (!isShowToolTips()) {
                return super.getToolTipText(event);
            }

            Point mousePos = event.getPoint();
            int column = columnAtPoint(mousePos);
            int row = rowAtPoint(mousePos);

            // The pointer is outside any cell, so there is no value to show.
            if ((column == -1) || (row == -1)) {
                return super.getToolTipText(event);
            }
            int modelColumn = convertColumnIndexToModel(column);
            Object o = getModel().getValueAt(row, modelColumn);

            if (o == null) {
                return super.getToolTipText(event);
            } else if (o instanceof Collection) {
                StringBuffer htmlBuffer = new StringBuffer();
                for (Iterator i = ((Collection)o).iterator(); i.hasNext(); ) {
                    Object item = i.next();

                    if (htmlBuffer.length() > 0) {
                        htmlBuffer.append("<br>");
                    }
                    htmlBuffer.append(item.toString());
                }
                htmlBuffer.append("</html>");
                htmlBuffer.insert(0, "<html>");
                return htmlBuffer.toString();
            } else if (o instanceof String) {
                // Because of the trim, a string whose only newline is leading or trailing keeps
                // the normal tooltip.
                if (o.toString().trim().indexOf('\n') >= 0) {
                    StringBuffer htmlBuffer = new StringBuffer();
                    BufferedReader br = new BufferedReader(new StringReader(o.toString()));
                    try {
                        for (String s; (s = br.readLine()) != null; ) {
                            if (htmlBuffer.length() > 0) {
                                htmlBuffer.append("<br>");
                            }
                            htmlBuffer.append(s);
                        }
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                    htmlBuffer.append("</html>");
                    htmlBuffer.insert(0, "<html>");
                    return htmlBuffer.toString();
                }
            }


            return super.getToolTipText(event);
        }
    }
}
