package oracle.javatools.columnlayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * LayoutBuilder simplifies building column-wise layout using a GridBagLayout.
 * <br>
 * <br>Use {@link #addToPanel(Container)} to create the GridBagLayout on a panel
 * from the structured specifications in this class.
 * <br>
 * <br>The simplest way to create a layout is to use the
 * {@link #add(Component, Insets, int, boolean, boolean)} methods to
 * specify components and their parameters.  The components are performed
 * top-down and left-right; the {@link #nl()} method provides explicit line
 * breaks.
 * <br>
 * <br>For a more sophisticated layout you may group components into
 * sub-panels which are grouped as cell components in the containing
 * panel, using {@link #pushPanel()} and {@link #popPanel()}.
 */
public class LayoutBuilder
{
    /**
     * Spacing presets for the add methods. Control insets leave 5 pixels below; label insets also
     * leave 12 pixels to the right, which separates a label from its control.
     */
    public static final Insets ZERO_INSETS = new Insets(0, 0, 0, 0);
    public static final Insets CONTROL_INSETS = new Insets(0, 0, 5, 0);
    public static final Insets LABEL_INSETS = new Insets(2, 0, 5, 12);
    public static final Insets GROUP_INSETS = new Insets(0, 0, 15, 0);
    /**
     * A zero preferred size lets fillers and resizer panels take up no space until the layout
     * gives them extra room.
     */
    public static final Dimension ZERO_DIMENSION = new Dimension(0, 0);
    /**
     * Used by addHGap() and addVGap() to create LayoutGap cells of a fixed size.
     */
    public static final Dimension HORIZONTAL_GAP = new Dimension(24, 0);
    public static final Dimension VERTICAL_GAP = new Dimension(0, 15);

    /**
     * An anchor constant
     */
	public static final int ANCHOR_NORTHWEST = 18;

    /**
     * An anchor constant
     */
	public static final int ANCHOR_NORTH = 11;

    /**
     * An anchor constant
     */
	public static final int ANCHOR_NORTHEAST = 12;

    /**
     * An anchor constant
     */
	public static final int ANCHOR_WEST = 17;

    /**
     * An anchor constant
     */
	public static final int ANCHOR_CENTER = 10;

    /**
     * An anchor constant
     */
	public static final int ANCHOR_EAST = 13;

    /**
     * An anchor constant
     */
	public static final int ANCHOR_SOUTHWEST = 16;

    /**
     * An anchor constant
     */
	public static final int ANCHOR_SOUTH = 15;

    /**
     * An anchor constant
     */
	public static final int ANCHOR_SOUTHEAST = 14;

    /**
     * A fill constant
     */
	public static final int NO_FILL = GridBagConstraints.NONE;

    /**
     * A fill constant
     */
	public static final int HORIZONTAL_FILL = GridBagConstraints.HORIZONTAL;

    /**
     * A fill constant
     */
	public static final int VERTICAL_FILL = GridBagConstraints.VERTICAL;

    /**
     * A fill constant
     */
	public static final int FILL_BOTH = GridBagConstraints.BOTH;


	/**
	 * Resets the builder to a single empty root panel with an empty stack. Components are anchored
	 * north-west and do not fill unless told otherwise.
	 */
	private void initialize()
	{
        m_currentPanel = new LayoutPanel();
		m_stack = null;
		m_defaultAnchor = ANCHOR_NORTHWEST;
		m_defaultFill = NO_FILL;
	}

    /**
     * Return the root layout component.
     * @return The root layout component
     */
    public LayoutComponent getRootComponent()
    {
        // While panels are pushed, m_currentPanel is a nested panel, so the root has to be taken
        // from the stack.
        if (m_stack != null && m_stack.size() > 0)
            // the outermost panel is at the bottom of the stack
            return (LayoutComponent)m_stack.get(0);
        return m_currentPanel;
    }

    /**
     * Return the default anchor value of the LayoutBuilder
     * @return The default anchor value
     */
	public int getDefaultAnchor()
	{
		return m_defaultAnchor;
	}


    /**
     * Set the default anchor value when components are added with an unspecified
     * anchor value.
     * @param anchor the default anchor value
     */
	public void setDefaultAnchor(int anchor)
	{
		m_defaultAnchor = anchor;
	}


    /**
     * Return the default fill value of the LayoutBuilder
     * @return The default fill value
     */
	public int getDefaultFill()
	{
		return m_defaultFill;
	}


    /**
     * Set the default fill value when components are added without the
     * fill value specifying.
     * @param fill The default fill value
     */
	public void setDefaultFill(int fill)
	{
		m_defaultFill = fill;
	}


    /**
     * Add the component specifications to the specified panel.  A GridBagLayout
     * becomes the layout manager on that panel
     * @param container The container panel to layout
     */
	public void addToPanel(
        Container container)
	{
        // addToPanel runs in two passes over the specification tree. The first pass records which
        // rows and columns are resizable. The second pass places components with those results.
        if (container == null)
            throw new IllegalArgumentException("Cannot have null container for layout");
        // Every pushPanel() must have a matching popPanel() first. Otherwise the nested panels
        // would never be attached to the root and their components would not appear.
        if (m_stack != null && m_stack.size() != 0)
            throw new IllegalStateException("Stack contains objects, pop everything");
        container.setLayout(new GridBagLayout());
        LayoutComponent lc = getRootComponent();
        int rowCount = lc.getRowCount();
        // A row or column is marked resizable if any single-span cell in it asks to resize. The
        // arrays start all false.
        boolean[] rowConstraints = new boolean[rowCount];
        lc.areRowsResizable(rowConstraints, 0, rowCount);
        boolean[] columnConstraints = new boolean[lc.getColumnCount()];
        lc.areColumnsResizable(columnConstraints, 0);
        // The root starts at row 0, column 0 and spans every row. Cells touching these outer edges
        // have their insets dropped on that side.
        lc.addToPanel(container, 0, 0, rowConstraints, columnConstraints, rowCount);
	}

    /**
     * Add a component specification to this LayoutBuilder
     * @param lc The component specification to add
     */
    public void add(LayoutComponent lc)
    {
        m_currentPanel.add(lc);
    }

	/**
	 * Add a component to the panel under construction using the default anchor and fill values
     * @param component The component to add
     * @param insets The component insets
	 * @param columnSpan The number of columns that this component spans
	 * @param isRowResizable true if the row is resizable
	 * @param isColumnResizable true if the column is resizable
	 */
	public void add(
        Component    component,
        Insets       insets,
        int          columnSpan,
        boolean      isRowResizable,
		boolean      isColumnResizable)
	{
		// The defaults are read when the component is added. Calling setDefaultAnchor or
		// setDefaultFill later does not change components that were already added.
		add(component, insets, columnSpan, isRowResizable, isColumnResizable, m_defaultAnchor, m_defaultFill);
	}

	/**
	 * Add a component to the panel under construction specifying the anchor and fill values
     * @param component The component to add
     * @param insets The component insets
	 * @param columnSpan The number of columns that this component spans
	 * @param isRowResizable true if the row is resizable
	 * @param isColumnResizable true if the column is resizable
	 * @param anchor The layout's anchor value
	 * @param fill The layout's fill value
	 */
	public void add(
        Component    component,
        Insets       insets,
        int          columnSpan,
        boolean      isRowResizable,
		boolean      isColumnResizable,
        int          anchor,
        int          fill)
	{
        // LayoutLeaf rejects a null component and a column span below 1, so bad arguments fail
        // here rather than inside addToPanel.
        m_currentPanel.add(new LayoutLeaf(component, insets, columnSpan, isRowResizable,
            isColumnResizable, anchor, fill));
	}


	/**
	 * Add a horizontal filler as the next component (useful for enforcing right-justification)
	 */
	public void addHFiller()
	{
		// The filler has no size and is transparent. It takes up extra space in its column, which
		// pushes later cells on the line to the right.
		JPanel panel = createFiller();
		add(panel, null, 1, false, true);
	}


	/**
	 * Add a vertical filler as the next component (useful for centering)
	 */
	public void addVFiller()
	{
		JPanel panel = createFiller();
		// Marks its row resizable, so the filler takes vertical slack. For example, a filler above
		// and one below a component keep it centred.
		add(panel, null, 1, true, false);
	}


	private JPanel createFiller()
	{
		JPanel panel = new JPanel();
		panel.setPreferredSize(ZERO_DIMENSION);
		panel.setOpaque(false);
		return panel;
	}


	/**
	 * Add a default vertical gap between components
	 */
	public void addVGap()
	{
        // A gap is a fixed-size cell added to the current panel. It takes up a grid position like
        // any other component.
        add(new LayoutGap(VERTICAL_GAP));
	}

	/**
	 * Add a vertical gap of the specified height between components
     * @param height The height of the gap
	 */
	public void addVGap(int height)
	{
        add(new LayoutGap(0, height));
	}


	/**
	 * Add a default horizontal gap between components
	 */
	public void addHGap()
	{
        add(new LayoutGap(HORIZONTAL_GAP));
	}


	/**
	 * Add a horizontal gap of the specified width between components
     * @param width The width of the gap
	 */
	public void addHGap(int width)
	{
        add(new LayoutGap(width, 0));
	}


	/**
	 * Start a new line of components
	 */
	public void nl()
	{
		// Only the panel under construction breaks its line. Outer panels on the stack are not
		// affected.
		m_currentPanel.nl();
	}


	/**
	 * Push the panel under construction onto the stack and begin a new
     * panel, in which all subsequent component addition calls post their components
	 */
	public void pushPanel()
	{
        if (m_stack == null)
            m_stack = new ArrayList();
        // The outer panel is kept on the stack. The new panel becomes a cell of the outer panel
        // only when popPanel() is called.
        m_stack.add(m_currentPanel);
        m_currentPanel = new LayoutPanel();
	}

    /**
     * Pop the panel under construction from the stack, adding it as a sub-panel
     * of the outer panel and continuing subsequent component addition calls
     * in the outer panel.
     */
	public void popPanel()
	{
		// With an empty stack, m_currentPanel is the root and has no outer panel to join.
		if (m_stack == null || m_stack.size() == 0)
			throw new IllegalStateException("Cannot pop top panel");

        LayoutPanel outerPanel = (LayoutPanel)m_stack.get(m_stack.size() - 1);
        m_stack.remove(m_stack.size() - 1);
        // The finished sub-panel is added at the outer panel's current position. It is added as
        // one cell, after whatever the outer panel already held.
        outerPanel.add(m_currentPanel);
        m_currentPanel = outerPanel;
	}


    private LayoutPanel m_currentPanel;

    /**
     * Holds the enclosing LayoutPanels, with the outermost at index 0. The list is created lazily
     * on the first pushPanel().
     */
    private ArrayList m_stack;

    private int m_defaultAnchor;
	private int m_defaultFill;

    public LayoutBuilder()
    {
        initialize();
    }


}
