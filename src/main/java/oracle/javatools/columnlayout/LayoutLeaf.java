/*
 * Holds one Swing component together with its insets, column span, resize flags, anchor and fill,
 * and places it into a GridBagLayout container. A caller first runs areRowsResizable and
 * areColumnsResizable over all nodes to fill shared boolean arrays, with one entry per grid row
 * and one per grid column. addToPanel then reads those arrays to decide whether this leaf's cell
 * must stretch. When the cell stretches, the component is wrapped in a ResizerPanel that reports
 * zero preferred size along the stretching axis, and the fill is widened so the cell takes the
 * spare space. Insets that touch the grid's outer edges are dropped.
 */
package oracle.javatools.columnlayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * A single component in a LayoutBuilder specification
 */
public class LayoutLeaf implements LayoutComponent
{
    private static final Insets ZERO_INSETS = new Insets(0, 0, 0, 0);

    private Component m_component;
    private Insets m_insets;
    private int m_columnSpan;
    private boolean m_isRowResizable;
    private boolean m_isColumnResizable;
    private int m_anchor;
    private int m_fill;

    public LayoutLeaf(Component component, Insets insets, int columnSpan,
                      boolean isRowResizable, boolean isColumnResizable,
                      int anchor, int fill)
    {
        if (component == null)
            throw new IllegalArgumentException("Component was null");
        // Null components and spans below 1 are rejected because addToPanel passes the span
        // straight to GridBagConstraints as the grid width.
        if (columnSpan < 1)
            throw new IllegalArgumentException("Component must span some columns");
        m_component = component;
        // A null insets argument means no spacing, so the shared zero instance is used and later
        // code can read its fields without a null check.
        m_insets = (insets == null) ? ZERO_INSETS : insets;
        m_columnSpan = columnSpan;
        m_isRowResizable = isRowResizable;
        m_isColumnResizable = isColumnResizable;
        m_anchor = anchor;
        m_fill = fill;
    }


    /**
     * Only a leaf that sits in exactly one row contributes. When a parent stretches this leaf over
     * several rows, the array is left as it is, so a row stretches only because of a single-row
     * component.
     */
    public void areRowsResizable(boolean[] rowConstraints, int baseRow,
                                 int rowSpan)
    {
        // rowSpan comes from the caller rather than getRowCount, because a parent may give this
        // leaf several rows.
        if (rowSpan < 1)
            throw new IllegalArgumentException("Row span is too small");
        if (rowSpan == 1)
            // a single row is resizable iff ANY row component spanning it is resizable
            rowConstraints[baseRow] |= m_isRowResizable;
    }


    /**
     * Uses the leaf's own span, so a leaf that spans two or more columns never marks any column
     * resizable.
     */
    public void areColumnsResizable(boolean[] columnConstraints, int baseColumn)
    {
        if (m_columnSpan == 1)
            // a single column is resizable iff ANY column component spanning it
            // is resizable
            columnConstraints[baseColumn] |= m_isColumnResizable;
    }

    public int getColumnCount()
    {
        return m_columnSpan;
    }

    /**
     * A leaf always counts as one row; taller cells come only from the rowSpan that a parent
     * passes to addToPanel.
     */
    public int getRowCount()
    {
        return 1;
    }

    /**
     * Call this after the resize arrays are filled. It replaces m_component, m_fill and m_insets
     * in place, so the leaf keeps the wrapper and the adjusted values afterwards.
     */
    public void addToPanel(Container container, int baseRow, int baseColumn,
                           boolean[] rowConstraints,
                           boolean[] columnConstraints, int rowSpan)
    {
        // If our row or column is resizable, wrap the component
        // in a panel that allows resizing
        boolean isRowResizable = checkResizable(m_isRowResizable, rowConstraints, baseRow, rowSpan);
        // The column span comes from the leaf itself, while the row span comes from the caller.
        boolean isColumnResizable = checkResizable(m_isColumnResizable, columnConstraints, baseColumn, m_columnSpan);
        if (isColumnResizable || isRowResizable)
        {
            // The last two flags say whether the wrapper's cell stretches. The first two say
            // whether the inner component grows inside it, which holds when the leaf is itself
            // resizable or its fill already covers that axis. For example, a NO_FILL label in a
            // resizable column keeps its preferred width and is anchored inside a wider wrapper.
            m_component =
                new ResizerPanel(m_component, m_anchor,
                                 m_isColumnResizable || m_fill == LayoutBuilder.HORIZONTAL_FILL || m_fill == LayoutBuilder.FILL_BOTH,
                                 m_isRowResizable || m_fill == LayoutBuilder.VERTICAL_FILL || m_fill == LayoutBuilder.FILL_BOTH,
                                 isColumnResizable, isRowResizable);
        }
        // Widening the fill lets the outer cell, which is the wrapper when one was made, fill a
        // stretched row. VERTICAL_FILL and FILL_BOTH already do this and are left unchanged.
        if (m_isRowResizable || isRowResizable)
            switch (m_fill)
            {
                case LayoutBuilder.NO_FILL :
                    // kick it up a notch
                    m_fill = LayoutBuilder.VERTICAL_FILL;
                    break;
                case LayoutBuilder.HORIZONTAL_FILL :
                    // that's like filling both
                    m_fill = LayoutBuilder.FILL_BOTH;
                    break;
            }
        // Runs after the row step, so NO_FILL in a cell whose row and column both stretch becomes
        // VERTICAL_FILL first and then FILL_BOTH.
        if (m_isColumnResizable || isColumnResizable)
            switch (m_fill)
            {
                case LayoutBuilder.NO_FILL :
                    // kick it up a notch
                    m_fill = LayoutBuilder.HORIZONTAL_FILL;
                    break;
                case LayoutBuilder.VERTICAL_FILL :
                    // that's like filling both
                    m_fill = LayoutBuilder.FILL_BOTH;
                    break;
            }
        // Insets on the grid's outer edges are zeroed so the layout sits flush with its container.
        // For example, a span-1 leaf at row 0, column 2 of a three-column grid gets top 0 and
        // right 0 (2 + 1 == 3) and keeps its left and bottom insets.
        int top = (baseRow == 0) ? 0 : m_insets.top;
        int left = (baseColumn == 0) ? 0 : m_insets.left;
        int bottom =
                (baseRow + rowSpan == rowConstraints.length) ? 0 : m_insets.bottom;
        int right =
                (baseColumn + m_columnSpan == columnConstraints.length) ? 0 : m_insets.right;
        // A new Insets is built only when an edge changed, so shared instances such as the zero
        // constant are never altered.
        if (top != m_insets.top || left != m_insets.left ||
            bottom != m_insets.bottom || right != m_insets.right)
            m_insets = new Insets(top, left, bottom, right);

        // Weights come from the leaf's own flags and apply only to single-row or single-column
        // cells. A cell that stretches only because of other components in its row or column gets
        // weight 0 and relies on their weights.
        container.add(m_component,
                      new GridBagConstraints(baseColumn, baseRow, m_columnSpan,
                                             rowSpan,
                                             m_isColumnResizable &&
                                             m_columnSpan == 1 ? 1.0 : 0.0,
                                             m_isRowResizable &&
                                             rowSpan == 1 ? 1.0 : 0.0, m_anchor,
                                             m_fill,
                                             m_insets, 0, 0));
    }


    /**
     * Returns true when the component itself is resizable, or when any array entry in base to base
     * + span - 1 is marked resizable. A fixed component that spans several entries and meets a
     * resizable one throws.
     */
    private boolean checkResizable(boolean componentResizable,
                                            boolean[] isResizable, int base, int span)
    {
        if (componentResizable)
            return true;

        for (int i = base + span - 1; i >= base; --i)
            if (isResizable[i])
            {
                if (!componentResizable && span > 1)
                    throw new IllegalArgumentException("A fixed component cannot span a resizable row");
                return true;
            }
        return false;
    }


    // This panel's primary purpose is to allow stretching a component
    private static class ResizerPanel extends JPanel
    {

        /**
         * Puts the component alone in a one-cell GridBagLayout with weights 1.0, so the cell fills
         * the whole panel and the fill decides whether the component grows. GridBagConstraints
         * uses NONE 0, BOTH 1, HORIZONTAL 2 and VERTICAL 3, so HORIZONTAL XOR VERTICAL is 2 ^ 3 =
         * 1, which is BOTH, and 0 ^ 3 gives VERTICAL.
         */
        public ResizerPanel(Component component, int anchor, boolean isComponentHorizontallyResizable,
                            boolean isComponentVerticallyResizable, boolean isHorizontallyResizable,
                            boolean isVerticallyResizable)
        {
            m_component = component;
            m_isHorizontallyResizable = isHorizontallyResizable;
            m_isVerticallyResizable = isVerticallyResizable;
            m_preferredSize = m_component.getPreferredSize();

            // First, determine the inner's resize policy
            int fill = (isComponentHorizontallyResizable ? GridBagConstraints.HORIZONTAL : 0);
            if (isComponentVerticallyResizable)
                fill ^= GridBagConstraints.VERTICAL;

            setLayout(new GridBagLayout());
            add(m_component,
                new GridBagConstraints(0, 0, 1, 1,
                                       1.0, 1.0, anchor, fill, ZERO_INSETS, 0, 0));
        }

        /**
         * Reports zero along each stretching axis, so the outer GridBagLayout gives that axis only
         * spare space by weight; the other axis follows the inner component's current preferred
         * size. The cached Dimension is replaced only when a value changes.
         */
        @Override public Dimension getPreferredSize()
        {
            Dimension size = m_component.getPreferredSize();
            int width = m_isHorizontallyResizable ? 0 : size.width;
            int height = m_isVerticallyResizable ? 0 : size.height;
            if (width != m_preferredSize.width || height != m_preferredSize.height)
                m_preferredSize = new Dimension(width, height);
            return m_preferredSize;
        }

        /**
         * Enabled, visible and opaque state all follow the wrapped component, so hiding it also
         * makes the wrapper report itself hidden.
         */
        @Override public boolean isEnabled()
        {
            return m_component.isEnabled();
        }

        @Override public boolean isVisible()
        {
            return m_component.isVisible();
        }

        @Override public boolean isOpaque()
        {
            return m_component.isOpaque();
        }

        private Component m_component;
        private boolean m_isHorizontallyResizable;
        private boolean m_isVerticallyResizable;
        private Dimension m_preferredSize;
    }


}
