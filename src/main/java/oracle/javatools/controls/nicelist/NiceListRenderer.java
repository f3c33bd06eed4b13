package oracle.javatools.controls.nicelist;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

import oracle.javatools.controls.HyperlinkButton;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.themes.LinearGradientPainter;
import oracle.javatools.ui.themes.Painter;

/**
 * Renders the cell content for use with a {@link JList}.
 * This class is responsible for the layout, the render code,
 * and also for handling the hit tests to detect which link or
 * which part of the component was clicked.
 * <br/>
 * Styles can be changed by modifying the appropriate colors through
 * the setters of this class.
 *
 */
@SuppressWarnings("serial")
public abstract class NiceListRenderer<T> 
extends JPanel
implements ListCellRenderer {

  ////////////////////////////////////////////////////////////////////////////
  // Fields
  ////////////////////////////////////////////////////////////////////////////
  
  private Color _gradientLightColor;
  private Color _gradientDarkColor;
  private Color _selectedForegroundColor;
  private Color _unselectedForegroundColor;

  private Painter _selectedPainter;
  
  private JToggleButton _checkBox;
  private JLabel _titleLabel;
  private JLabel _descriptionLabel;
  private JLabel _descriptionLabel2;
  private JPanel _indicatorsPanel;
  private JLabel _indicatorLabel;
  private HyperlinkButton _hyperlink;
  private HyperlinkButton _secondaryHyperlink;
  private boolean _selected; // true if this is the selected list item

  /**
   * Background color. The default is a near-white color.
   */
  private static final Color BACKGROUND_COLOR = new Color(251, 251, 251);

  private boolean _twoLineDescription;
  private AccessibleContext _accessibleContext;
  private boolean _layoutDone;
  
  private void initializeFields() {
    _gradientLightColor = Colors.GRADIENT_SELECTION_LIGHT;
    _gradientDarkColor = Colors.GRADIENT_SELECTION_DARK;
    _selectedForegroundColor = Color.BLACK;
    _unselectedForegroundColor = Color.BLACK;
    
    // create the painter for the selection rendering
    _selectedPainter = createSelectionPainter();
    
    _checkBox = new JCheckBox();
    _titleLabel = new JLabel();
    _descriptionLabel = new JLabel();
    _descriptionLabel2 = new JLabel();
    _indicatorsPanel = new JPanel();
    _indicatorLabel = new JLabel();
    _hyperlink = new HyperlinkButton();
    _secondaryHyperlink = new HyperlinkButton();
    _twoLineDescription = false;
  }
  
  ////////////////////////////////////////////////////////////////////////////
  // Layout
  ////////////////////////////////////////////////////////////////////////////

  private void layoutComponents() {
    // the layout is built lazily on the first render
    if (!_layoutDone) {
      // The flag is set before building, and reset by setRadioButtonStyle, so the grid is built
      // once per toggle style.
      _layoutDone = true;
      setLayout(new GridBagLayout());
      
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.insets = new Insets(5,5,5,0);
      add(_checkBox, gbc);

      gbc.gridx++;
      gbc.weightx = 1.0f;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.insets = new Insets(5,5,5,0);
      add(_titleLabel, gbc);

      gbc.gridx++;
      gbc.weightx = 0.0f;
      gbc.anchor = GridBagConstraints.EAST;
      gbc.fill = GridBagConstraints.NONE;
      gbc.insets = new Insets(5, 5, 5, 5);
      add(_indicatorsPanel, gbc);
      _indicatorsPanel.setOpaque(false);

      gbc.gridy++;
      gbc.gridx = 0;
      gbc.insets = new Insets(0, 5, 0, 0);
      // Row two, column zero holds an invisible panel sized like the toggle so descriptions line
      // up under the title.
      JPanel p = new JPanel(); // use an empty panel to reserve the space of the JCheckBox
      p.setOpaque(false);
      // The placeholder copies the toggle's size at build time; a later toggle change needs a
      // rebuild to stay aligned.
      p.setPreferredSize(_checkBox.getPreferredSize());
      add(p, gbc);
      
      gbc.gridx = 1;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.weightx = 1.0f;
      gbc.insets = new Insets(0, 5, 2, 5);
      add(_descriptionLabel, gbc);
  
      // the hyperlink next to the description label
      gbc.gridx++;
      gbc.anchor = GridBagConstraints.EAST;
      gbc.fill = GridBagConstraints.NONE;
      gbc.weightx = 0.0f;
      gbc.insets = new Insets(0,5,2,5);
      add(_hyperlink, gbc);

      // the optional second description line
      gbc.gridy++;
      gbc.gridx = 1;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.weightx = 1.0f;
      gbc.insets = new Insets(0,5,2,5);
      add(_descriptionLabel2, gbc);
      // Visibility follows the current flag because the line may have been configured before the
      // layout existed.
      _descriptionLabel2.setVisible(_twoLineDescription);

      // the secondary hyperlink next to the second description label
      gbc.gridx++;
      gbc.anchor = GridBagConstraints.EAST;
      gbc.fill = GridBagConstraints.NONE;
      gbc.weightx = 0.0f;
      gbc.insets = new Insets(0,5,2,5);
      add(_secondaryHyperlink, gbc);
      
      _titleLabel.setFont(_titleLabel.getFont().deriveFont(Font.BOLD));
  
      _checkBox.setOpaque(false);
      _checkBox.setMargin(new Insets(0, 0, 0, 0));
  
      setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(200,200,200)));
  
      setOpaque(false);
      // updateUI is called after children are added and styled.
      updateUI();
      
      // layout the indicators
      _indicatorsPanel.setLayout(new BoxLayout(_indicatorsPanel, BoxLayout.X_AXIS));
      // The indicator label is placed inside a horizontal box panel in the top right cell.
      _indicatorsPanel.add(_indicatorLabel);

    }
  }

  /**
   * Changes the styling of the item. If true then the item is styled using a radio button,
   * otherwise the item is styled using a checkbox. 
   * @param radioButtonStyle  the style
   */
  public final void setRadioButtonStyle(boolean radioButtonStyle) {
    // A new toggle is created only when the style actually changes, so repeated calls with the
    // same value keep the current button and its layout.
    if (isRadioButtonStyle() != radioButtonStyle) {
      _checkBox = radioButtonStyle ? new JRadioButton() : new JCheckBox();

      // changing the style invalidates the layout:
      // a different component needs to be reserved
      if (_layoutDone) {
        // Clearing the flag and removing all children makes the next render rebuild the grid
        // around the new toggle; the reserved placeholder in row two is sized from the toggle, so
        // it must be rebuilt too.
        _layoutDone = false;
        removeAll();
      }
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  // Implementation of ListCellRenderer
  ////////////////////////////////////////////////////////////////////////////
  
  private Painter createSelectionPainter() {
    // The painter captures the colors at creation, so it must be recreated whenever the gradient
    // colors change.
    return new LinearGradientPainter(_gradientLightColor, _gradientDarkColor, 1);
  }
  
  /**
   * @return true if the item is styled like a radio button,
   *         and false if a checkbox is used
   */
  public final boolean isRadioButtonStyle() {
    return _checkBox instanceof JRadioButton; 
  }
  
  /** 
   * Defines the gradient color to be used while painting the component.
   * @param light       the light color
   * @param dark        the dark color
   * @throws NullPointerException if either color is null
   */
  public final void setGradientColor(Color light, Color dark) {
    if (light == null) {
      throw new NullPointerException("light is null");
    }

    if (dark == null) {
      throw new NullPointerException("dark is null");
    }
    
    _gradientLightColor = light;
    _gradientDarkColor = dark;
    // Rebuilt here because the existing painter keeps the old colors.
    _selectedPainter = createSelectionPainter();
  }
  
  
  /** 
   * Defines the color of the text when the item is selected.
   * @param color               the color
   * @throws NullPointerException if color has a null value 
   */
  public final void setSelectedForeground(Color color) {
    if (color == null) {
      throw new NullPointerException("color must not be null");
    }
    
    _selectedForegroundColor = color;
  }
  
  /** 
   * Defines the color of the text when the item is not selected.
   * @param color               the color
   * @throws NullPointerException if color has a null value
   */
  public final void setUnselectedForeground(Color color) {
    if (color == null) {
      throw new NullPointerException("color must not be null");
    }

    _unselectedForegroundColor = color;
  }

  /**
   * In some situation it may be needed to display two lines of description. Pass <code>true</code>
   * to this method to indicate that the item uses 2 lines of description.
   * @param twoLine
   */
  public final void setTwoLineDescription(boolean twoLine) {
    _twoLineDescription = twoLine;
    // Showing or hiding the second line changes row height, hence the immediate invalidate and
    // validate.
    _descriptionLabel2.setVisible(twoLine);
    invalidate();
    validate();
  }

  /**
   * Test if the mouse point hit the check box.
   *  @param l            the list
   *  @param mousePoint  the mouse point in the list
   *  @return the row  or -1 if there was no hit
   */
  final int testCheckBoxHit(JList l, Point mousePoint) {
    return getRendererRow(l, mousePoint, _checkBox);
  }
  
  /**
   * Test if the mouse point hit the hyperlink.
   *  @param l            the list
   *  @param mousePoint  the mouse point in the list
   *  @return the row  or -1 if there was no hit
   */
  final int testHyperLinkHit(JList l, Point mousePoint) {
    return getRendererRow(l, mousePoint, _hyperlink);
  }

  /**
   * Test if the mouse point hit the secondary hyperlink.
   *  @param l            the list
   *  @param mousePoint  the mouse point in the list
   *  @return the row  or -1 if there was no hit
   */
  final int testSecondaryHyperLinkHit(JList l, Point mousePoint) {
    return getRendererRow(l, mousePoint, _secondaryHyperlink);
  }
  
  /**
   * Get the component in the list renderer at the
   * specified location.
   * @param l            the list 
   * @param mousePoint  the mouse point, relative to the list
   * @param c           the component to test hits on
   * @return the row of the list
   */
  private int getRendererRow(JList l, Point mousePoint, Component c) {
    // locationToIndex returns the nearest row even below the last item, so the index alone does
    // not prove the point lies on a renderer.
    final int index = l.locationToIndex(mousePoint);
    if (index >= 0) {
      // we need to check if the point is within the bounds
      // of this renderer as two list elements are right above
      // each others, without any gap, so just because one
      // row is selected we cannot assume that the point
      // hit the renderer
      Point p = l.indexToLocation(index); // relative to the list
      // Translates the list-relative mouse point into this renderer's coordinates. For example, a
      // click at (40, 130) on a row starting at (0, 120) becomes (40, 10).
      Point p2 = new Point(mousePoint.x - p.x, mousePoint.y - p.y); // relative to this component
      // Re-rendering the row with that item lays out the children for it, so the bounds tested
      // next belong to this row rather than whichever row was painted last. Selection is passed as
      // false here.
      getListCellRendererComponent(l, l.getModel().getElementAt(index), index, false, true);
      // The component's bounds are relative to this renderer, which is why the point was
      // translated first; a point in the row but outside the component yields -1.
      if (c.getBounds().contains(p2)) {
        return index;
      }
    }
    return -1;
  }
  
  /**
   * The background is filled before super.paintComponent; since the panel is non-opaque, super
   * does not clear it, so the gradient or color stays visible under the children.
   */
  public final void paintComponent(Graphics g) { 
    // check if the item is selected
    if (_selected) {
      // fill the background
      _selectedPainter.paint(g, 0, 0, getWidth(), getHeight());
    } else {
      // just paint in the background
      g.setColor(getBackground());
      g.fillRect(0,0,getWidth(),getHeight());
    }
    super.paintComponent(g);
  }

  public final Component getListCellRendererComponent(JList list, 
                                                      Object value, 
                                                      int index, 
                                                      boolean isSelected, 
                                                      boolean cellHasFocus) {
    layoutComponents();
    // set the colors depending on whether the data is selected or not.
    _selected = isSelected && list.isEnabled();

    final Color fg;
    if (list.isEnabled()) {
      fg = _selected ? _selectedForegroundColor : _unselectedForegroundColor;
    } else {
      // A disabled list ignores both configured foregrounds and uses the look-and-feel's inactive
      // text color.
      fg = UIManager.getColor("textInactiveText");
    }
    
    _titleLabel.setForeground(fg);
    _descriptionLabel.setForeground(fg);
    _descriptionLabel2.setForeground(fg);
    
    @SuppressWarnings("unchecked")
    final T valueT = (T) value;
    
    // title
    _titleLabel.setText(getTitle(valueT));

    // description
    final String description = getDescription(valueT);
    // An empty or null description is replaced by a single space so the label keeps its line
    // height and rows keep a uniform size.
    _descriptionLabel.setText(description == null || description.length() == 0 ? " " : description);

    // optional second description
    _descriptionLabel2.setText(getSecondDescription(valueT));
    
    // checkbox
    _checkBox.setSelected(isItemSelected(valueT));
    _checkBox.setEnabled(list.isEnabled());
    // Hiding the toggle still leaves its grid cell, so text stays aligned with checkable rows only
    // if the placeholder width matches.
    _checkBox.setVisible(isCheckable(valueT));
    
    // hyperlink
    _hyperlink.setText(getHyperLinkText(valueT));

    // secondary hyperlink
    final String secondaryLink = getSecondaryHyperLinkText(valueT);
    // A null or empty secondary link hides the component entirely instead of showing an empty
    // link.
    if (secondaryLink != null && secondaryLink.length() > 0) {
      _secondaryHyperlink.setVisible(true);
      _secondaryHyperlink.setText(secondaryLink);
    } else {
      _secondaryHyperlink.setVisible(false);
    }

    // indicators
    final Icon indicator = getIndicator(valueT);
    _indicatorLabel.setIcon(indicator);

    // set the colors for the renderer
    if (list.isEnabled()) {
      // getBackgroundColor is consulted only while the list is enabled; a disabled list uses the
      // look-and-feel "control" color.
      setBackground(getBackgroundColor(valueT));
    } else {
      // Disabled lists use the look-and-feel control color regardless of the item.
      setBackground(UIManager.getColor("control"));
    }
    
    // set the size of the component
    final Component parent = list.getParent();
    final int preferredWidth;
    // Inside a scroll pane the visible extent width is used, so rows fill the viewport width
    // rather than the possibly wider list width.
    if (parent != null && parent instanceof JViewport) {
      preferredWidth = ((JViewport) parent).getExtentSize().width;
    } else {
      preferredWidth = list.getWidth();
    }
    // Only the width is forced; the height comes from the current layout's preferred height.
    setPreferredSize(null);
    setPreferredSize(new Dimension(preferredWidth, getPreferredSize().height));

    return this;
  }

  /**
   * @param listItem  the current item to render the background colors for
   * @return the background color used for the specific item. By default, the
   *         item has an almost white background (251,251,251). Clients who wants to change
   *         the background color can return a new color depending on the item. Note that
   *         this method is only called while the list is enabled.
   */
  protected Color getBackgroundColor(T listItem) {
    return BACKGROUND_COLOR;
  }

  /**
   * @return the text of the title. Allows to review the renderer in a test case
   */
  public final String getText() {
    return _titleLabel.getText();
  }

  /**
   * @param item  the item shown in the list
   * @return the text used for the title of the item
   */
  protected abstract String getTitle(T item);
  
  /**
   * @param item      the item shown in the list
   * @return the text used for the description
   */
  protected abstract String getDescription(T item);

  /**
   * @param item      the item shown in the list
   * @return the text used for the optional second description line
   */
  protected String getSecondDescription(T item) {
    return null;
  }
  
  /**
   * @param item      the item shown in the list
   * @return true if the item is selected, false
   *         if not. The value returned
   *         is used for the selected state of the checkbox.
   */
  protected abstract boolean isItemSelected(T item); 
  
  /**
   * @param item      the item shown in the list
   * @return the text used for the hyperlink. The default implementation returns an
   *         empty string, i.e. no hyperlink will be shown
   */
  protected String getHyperLinkText(T item) {
    return "";
  };
  /**
   * @param item      the item shown in the list
   * @return the text used for the secondary hyperlink. The default implementation returns an
   *         empty string, i.e. no secondary hyperlink will be shown
   */
  protected String getSecondaryHyperLinkText(T item) {
    return "";
  };

  /**
   * @param item      the item shown in the list
   * @return the icon used for the indicator. The default
   *         implementation returns <code>null</code>,
   *         i.e. no icon will be shown.
   */
  protected Icon getIndicator(T item) {
    return null;
  }

  /**
   * @param item      the item shown in the list
   * @return whether the item has a checkable state
   */
  protected boolean isCheckable(T item) {
    return true;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Accessible implementation
  ////////////////////////////////////////////////////////////////////////////

  public AccessibleContext getAccessibleContext() {
    // The context is created lazily once and then reused.
    if (_accessibleContext == null) {
      _accessibleContext = new AccessibleNiceListRenderer();
    }
    return _accessibleContext;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Constructors
  ////////////////////////////////////////////////////////////////////////////
  
  public NiceListRenderer() { 
    super();
    // Fields are set up after super() finishes; the layout is deferred until the first render.
    initializeFields();
  }
  
  ////////////////////////////////////////////////////////////////////////////
  // Inner classes
  ////////////////////////////////////////////////////////////////////////////
  
  private class AccessibleNiceListRenderer extends JComponent.AccessibleJComponent {
    /**
     * {@inheritDoc}
     */
    public String getAccessibleName() {
      // get every label
      return _titleLabel.getText() + " " +
             _descriptionLabel.getText() + " " + 
             (_descriptionLabel2.getText() == null ? "" : _descriptionLabel2.getText());
    }
    
    /**
     * {@inheritDoc}
     */
    public AccessibleRole getAccessibleRole() {
      // Every row reports the check box role, even when the toggle is hidden or radio-styled.
      return AccessibleRole.CHECK_BOX;
    }
    
    /**
     * {@inheritDoc}
     */
    public AccessibleStateSet getAccessibleStateSet() {
      AccessibleStateSet states = super.getAccessibleStateSet();
      // The focused state is added only when this renderer itself owns focus.
      if (NiceListRenderer.this.isFocusOwner()) {
        states.add(AccessibleState.FOCUSED);
      }
      // CHECKED reflects the toggle state from the most recent render, which may be another row's.
      if ( _checkBox.isSelected() )
          states.add( AccessibleState.CHECKED );
      return states;
    }
  }
}
