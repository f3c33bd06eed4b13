package oracle.javatools.dialogs.progress;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.resource.ProgressBundle;

/**
 * This class provides a component showing the progress of successive steps toward a goal.
 *
 * <p>
 * A progress checklist consists of an optional message describing the overall process,
 * along with a labeled table consisting of one row per step.  Each row shows an icon
 * indicating the status of the step, followed by the name of the step and a textual
 * status entry, which can be hidden or displayed.
 * </p>
 */
public class ProgressChecklist
{
    /**
     * Constructs a new instance with a given message and set of steps.
     *
     * <p>
     * For example:
     * <pre>
     *     <code>
     * return new ProgressChecklist(
     *     "Step 1 of the transaction",
     *     new String[]
     *     {
     *         "Opening data file",
     *         "Performing request",
     *         "Getting results",
     *         "Closing connection",
     *     })
     *     </code>
     * </pre>
     * </p>
     *
     * @param message The message describing the overall progress.  Either a &lt;{@link Component}>
     *   instance, or any object whose <code>toString()</code> method produces a string to display.
     *   In the latter case, the string will be displayed in a &lt;{@link JLabel}>.
     *   May be null, in which case no message is shown.
     * @param stepNames An array of names of individual steps comprising the process; typically,
     *   each name is a verb and object to act upon.  The checklist will show the
     *   names in the order given.
     *   Cannot be null.
     */
    public ProgressChecklist(Object message, String[] stepNames)
    {
        JPanel headerPanel = null;

        JPanel tablePanel = new JPanel(new BorderLayout());

        // if given a message, put it in a header panel
        if (message != null)
        {
            headerPanel = new JPanel(new BorderLayout());
            
            // if the message is a component, use it
            // otherwise, use its string value as a label
            Component messageComponent = (message instanceof Component) ? (Component) message :
                new JLabel(message.toString());

            headerPanel.add(messageComponent, BorderLayout.NORTH);
            headerPanel.add(Box.createVerticalStrut(10), BorderLayout.CENTER);
        }

        // create the table and its label
        JLabel nameLabel = new JLabel(getBundle().getString("STATUS_LABEL_TEXT"));
        nameLabel.setDisplayedMnemonic((int) getBundle().getString("STATUS_LABEL_MNEMONIC").charAt(0));

        _rowCount = stepNames.length;

        // Initialize the data with rows of nulls, except for the name column
        Object[][] dataVector = new Object[_rowCount][];
        for (int i = 0; i < dataVector.length; i++)
            dataVector[i] = new Object[] { null, stepNames[i], null };

        // Three null identifiers give three unnamed columns: icon (0), step name (1) and status
        // (2). The Impl setters write to columns 0 and 2 by these indices.
        DefaultTableModel tableModel = new DefaultTableModel(dataVector, new Object[3]);
        _table = new ChecklistTable(tableModel);
        _table.setShowGrid(true);
        // The columns have no names, so the header is removed and nameLabel serves as the table's
        // caption.
        _table.setTableHeader(null);
        _table.setDefaultRenderer(Object.class, new ChecklistTableCellRenderer());
        _table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // The column object is kept because setStatusColumnVisible removes it from the column
        // model and needs it later to add it back.
        _statusColumn = _table.getColumnModel().getColumn(2);

        // ensure label mnemonic goes to table
        nameLabel.setLabelFor(_table);

        // put table into a scroller
        _scrollPane = new JScrollPane(_table);
        // This matches the viewport to the table, so the empty area below the last row shows the
        // same background.
        _scrollPane.getViewport().setBackground(_table.getBackground());

        tablePanel.add(nameLabel, BorderLayout.NORTH);
        tablePanel.add(_scrollPane, BorderLayout.CENTER);

        // assemble main panel
        _panel = new JPanel(new BorderLayout());
        // The header panel is present only when a message was given. Otherwise, the table panel
        // fills the checklist.
        if (headerPanel != null)
            _panel.add(headerPanel, BorderLayout.NORTH);
        _panel.add(tablePanel, BorderLayout.CENTER);

        reset();
        // This goes after reset() so the preferred size uses the autosized column widths and the
        // filled rows.
        initializePreferredSize();
    }

    public Component getComponent()
    {
        return _panel;
    }

    /**
     * Resets all steps to initial values.
     *
     */
    public void reset()
    {
        _stepPosition = 0;
        _resetCount++;

        for (int i = 0; i < _rowCount; i++)
        {
            // This runs on the calling thread, not through the event queue, so the constructor's
            // first reset fills the model before the table is sized. Row 0 starts as in progress
            // and every other row starts as pending. With zero steps the loop does nothing.
            setModelIconImpl(i, (i == 0) ? CURRENT_ICON : new EmptyIcon());
            setModelStatusImpl(i, getBundle().getString(
                (i == 0) ? "STATUS_COLUMN_TEXT_IN_PROGRESS" : "STATUS_COLUMN_TEXT_PENDING"));
        }

        // This must follow filling the model, because the widths are measured from the current
        // icons and status strings.
        _table.autoSizeColumnsToFit(ADDITIONAL_CELL_SPACING);
    }

    /**
     * Marks the current step as finished and advances to the next one.
     *
     * <p>
     * The result of the step is indicated with the value of <code>stepSuccessful</code>.  If true,
     * the step succeeded.  If false, the step failed.
     * </p>
     *
     * @param stepSuccessful Flag indicating whether or not the current step was successful.
     */
    public void nextStep(boolean stepSuccessful)
    {
        // Calls after the last step are ignored, so nextStep can never write past the last row.
        if (_stepPosition >= _rowCount)
            return;

        // The model update is queued on the event thread, but _stepPosition advances at once in
        // nextPosition. Each queued write therefore captures its own row number.
        setModelIcon(_stepPosition, (stepSuccessful) ?
            OracleIcons.getIcon("check.png") : OracleIcons.getIcon("delete.png"));

        setModelStatus(_stepPosition, getBundle().getString((stepSuccessful) ?
            "STATUS_COLUMN_TEXT_SUCCEEDED" : "STATUS_COLUMN_TEXT_FAILED"));

        nextPosition();
    }

    /**
     * Marks all remaining steps as failed.
     *
     */
    public void abortSteps()
    {
        // Each nextStep advances the position by one, so this loop ends after the remaining rows
        // are marked failed. When already finished, it does nothing.
        while (!isFinished())
            nextStep(false);
    }

    /**
     * Sets visibility of the status column.
     *
     */
    public void setStatusColumnVisible(final boolean visible)
    {
        EventQueue.invokeLater(new Runnable()
        {
            public final void run()
            {
                // Removing the column first keeps repeated calls with true from adding it twice.
                // Removing a column that is not present leaves the model unchanged. When the
                // column is re-added it goes last, which is its original place.
                _table.getColumnModel().removeColumn(_statusColumn);
                if (visible)
                    _table.getColumnModel().addColumn(_statusColumn);
            }
        });
    }

    private boolean isFinished()
    {
        return (_stepPosition >= _rowCount);
    }

    private void nextPosition()
    {
        if (++_stepPosition >= _rowCount)
            return;

        // put current icon in new position
        setModelIcon(_stepPosition, CURRENT_ICON);
        setModelStatus(_stepPosition, getBundle().getString("STATUS_COLUMN_TEXT_IN_PROGRESS"));
    }

    private void setModelIcon(final int row, final Icon icon)
    {
        final int resetCount = _resetCount;
        EventQueue.invokeLater(new Runnable()
        {
            public final void run()
            {
                if (resetCount == _resetCount)
                    setModelIconImpl(row, icon);
            }
        });
    }

    private void setModelStatus(final int row, final String status)
    {
        final int resetCount = _resetCount;
        EventQueue.invokeLater(new Runnable()
        {
            public final void run()
            {
                if (resetCount == _resetCount)
                    setModelStatusImpl(row, status);
            }
        });
    }

    private void setModelIconImpl(int row, Icon icon)
    {
        _table.getModel().setValueAt(icon, row, 0);
    }

    private void setModelStatusImpl(int row, String status)
    {
        _table.getModel().setValueAt(status, row, 2);
    }

    private void initializePreferredSize()
    {
        Insets insets = _scrollPane.getInsets();

        int width = _table.getPreferredSize().width;
        width += _scrollPane.getVerticalScrollBar().getPreferredSize().width;
        width += insets.left;
        width += insets.right;
        width = Math.max(width, MAXIMUM_TABLE_HEIGHT);
        
        int height = _table.getPreferredSize().height;
        height += insets.top;
        height += insets.bottom;

        // The height is capped at 350. For example, a table 800 pixels high with 1-pixel insets
        // gives 802, which is limited to 350, and the scroll pane scrolls the rest.
        _scrollPane.setPreferredSize(new Dimension(width, Math.min(height, MAXIMUM_TABLE_HEIGHT)));
    }

    private static ResourceBundle getBundle()
    {
        return ResourceBundle.getBundle(ProgressBundle.class.getName());
    }

    private final JPanel _panel;
    private final ChecklistTable _table;
    private final JScrollPane _scrollPane;
    private final TableColumn _statusColumn;
    private final int _rowCount;

    // position of the current step in progress
    private int _stepPosition;
    // number of resets so far; queued updates from before the latest reset are dropped
    private volatile int _resetCount;

    private static final int MAXIMUM_TABLE_HEIGHT = 350;
    // the size of the icons in the table
    private static final int ICON_SIZE = 16;
    // additional cell spacing for the autosize process for each column
    private static final int[] ADDITIONAL_CELL_SPACING = new int[] { 0, 5, 5 };
    // the icon for the current progress step
    private static final Icon CURRENT_ICON = new ImageIcon(ProgressBundle.class.getResource(
        getBundle().getString("CURRENT_ICON")));

    //==============================================
    // Private inner classes
    //==============================================

    /**
     * Custom renderer for cells in the table.
     */
    private static final class ChecklistTableCellRenderer extends DefaultTableCellRenderer
    {
        ChecklistTableCellRenderer()
        {
            // A single label is reused for every icon cell. Its icon is replaced on each call, so
            // the returned component is valid only until the next rendering call.
            _iconRenderer = new JLabel("");
            // This fixes the icon cell at ICON_SIZE square, to match EmptyIcon.
            _iconRenderer.setPreferredSize(new Dimension(ICON_SIZE, ICON_SIZE));
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
        {
            if (value instanceof Icon)
            {
                _iconRenderer.setIcon((Icon)value);
                return _iconRenderer;
            }
            else
            {
                // Non-icon values, such as names, status strings and nulls, use the default text
                // rendering.
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
                    column);
            }
        }

        private JLabel _iconRenderer;
    }

    /**
     * Simple icon that is blank and whose size matches the expected size.
     */
    private static final class EmptyIcon implements Icon
    {
        public int getIconHeight()
        {
            return ICON_SIZE;
        }

        public int getIconWidth()
        {
            return ICON_SIZE;
        }

        public void paintIcon(Component c, Graphics g, int x, int y)
        {
        }
    }

    /**
     * Table implementation.
     */
    private static final class ChecklistTable extends NiceTable
    {
        ChecklistTable(TableModel tableModel)
        {
            super(tableModel);
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex)
        {
            // The checklist is display only, so no cell can be edited, whatever the model allows.
            return false;
        }

        /**
         * Sets the preferred width of each column to fit its cell contents,
         * plus the given additional spacing for that column.
         *
         * <p>
         * The column names are ignored.
         * </p>
         *
         */
        public void autoSizeColumnsToFit(int[] additionalSpacing)
        {
            // size by number of columns, not header
            for (int i = 0; i < getColumnModel().getColumnCount(); i++)
            {
                // start from the minimum column width
                int width = MINIMUM_COLUMN_WIDTH;

                TableColumn column = getColumnModel().getColumn(i);

                // check against each cell in the column
                for (int j = 0; j < getModel().getRowCount(); j++)
                {
                    Object value = getModel().getValueAt(j, i);
                    TableCellRenderer cellRenderer = getCellRenderer(j, i);
                    if ((cellRenderer != null) || (value != null))
                    {
                        // Row and column 0 are passed only for measuring. The renderer used here
                        // draws by value type, not by position.
                        Component c = cellRenderer.getTableCellRendererComponent(this, value,
                                false, false, 0, 0);
                        int tempWidth = c.getPreferredSize().width;

                        // The null check lets callers autosize without any extra spacing.
                        if (additionalSpacing != null)
                            tempWidth += additionalSpacing[i];

                        width = Math.max(tempWidth, width);
                    }
                }

                // Only the preferred width is set. Because auto-resize is off, the columns keep
                // these widths and the scroll pane scrolls horizontally when they do not fit.
                column.setPreferredWidth(width);
            }
        }

        private static final int MINIMUM_COLUMN_WIDTH = 5;
    }
}
