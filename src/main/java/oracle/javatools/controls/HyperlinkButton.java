package oracle.javatools.controls;

import com.sun.java.swing.plaf.motif.MotifButtonUI;
import com.sun.java.swing.plaf.motif.MotifLookAndFeel;
import com.sun.java.swing.plaf.windows.WindowsButtonUI;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalButtonUI;
import javax.swing.plaf.metal.MetalLookAndFeel;

import oracle.bali.ewt.olaf.OracleButtonUI;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.javatools.util.SwingUtils;

/**
 * A button implementation that is rendered like a hyperlink but
 * behaves like a button.
 * <pre>
 * Something you want to click
 *    |
 *    v
 * <u>Press this hyperlink to interact with me</u>
 * </pre>
 */
public class HyperlinkButton
  extends AbstractButton
{
  /** 
   * If true then the button always displays the underline. Otherwise the
   * underline is displayed only when the mouse is over the button
   */
  private boolean m_alwaysUnderline = true;
  /**
   * UI for the button on oracle look and feel 
   */
  private static final ComponentUI s_oracleUI = new OracleHyperlinkButtonUI();
  /**
   * UI for the button on motif look and feel 
   */
  private static final ComponentUI s_motifUI = new MotifHyperlinkButtonUI();
  /**
   * UI for the button on windows look and feel 
   */
  private static final ComponentUI s_windowsUI = new WindowsHyperlinkButtonUI();
  /**
   * UI for the button on metal look and feel. Also used as default UI
   * if no UI for current look and feel available
   */
  private static final ComponentUI s_metalUI = new MetalHyperlinkButtonUI();
  /**
   * Helper rect to calculate the text/icon position.
   */
  private static Rectangle paintIconR  = new Rectangle();
  /**
   * Helper rect to calculate the text/icon position.
   */
  private static Rectangle paintTextR  = new Rectangle();
  /**
   * Helper rect to calculate the text/icon position.
   */
  private static Rectangle paintViewR = new Rectangle();
  /**
   * True if mouse is inside button, used to show/hide underlining
   */
  private boolean m_mouseInside = false;
  /**
   * True if mouse has been pressed on the button
   */
  private boolean m_armed = false;
  /**
   * Enabled flag of the button
   */
  private boolean m_enabled = true;
  /**
   * Forward property events into actions. 
   */
  private PropertyChangeListener _listener;
  /**
   * The action wired by the Action constructor, until setAction detaches it.
   */
  private Action _constructorAction;
  public HyperlinkButton(String label)
  {
    this();
    setText(label);
  }

  public HyperlinkButton()
  {
    // A plain model is needed because AbstractButton does not create one, and the button cannot be
    // clicked or painted without it.
    setModel(new DefaultButtonModel());

    // keep a fat border so that the button doesn't get too thin
    setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
    setBorderPainted(false);
    setContentAreaFilled(false);
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    addMouseListener(new MouseMotionListener());

    setForeground(Color.blue);
    
    // The UI is installed after the border, cursor and foreground are set. Opacity is cleared
    // afterwards, so a value set by the delegate while installing is overridden.
    updateUI();
    setOpaque(false);
  }
  
  /**
   * Convenience method for creating a Hyperlinkbutton
   * with an action.
   * @param action the action providing the label, icon and enabled state
   */
  public HyperlinkButton(Action action)
  {
    this();
    // The short description is preferred over the name as the link text. The name is used only
    // when there is no short description.
    String sd = (String)action.getValue("ShortDescription");
    if (sd != null)
    {
      setText(sd);
    }
    else
    {
      setText((String)action.getValue("Name"));
    }
    setIcon((Icon)action.getValue("SmallIcon"));  // NOI18N
    setEnabled(action.isEnabled());
    // The listener is stored so that setAction can detach it later. This constructor wires the
    // action directly instead of calling setAction, so getAction stays null until setAction is
    // called.
    _listener = new PropertyChangeAdapter( this, action );
    action.addPropertyChangeListener( _listener );
    addActionListener(action);
    _constructorAction = action;
  }
  
  /**
   * Removes the property change listener from the current action (if any),
   * registers a new one on the specified action and then
   * calls the superclass's implementation of setAction().
   * @param action The action to listen for property changes on
   * @see Action
   */
  @Override
  public void setAction( Action action )
  {
    // The old listener is removed from the action getAction returns or, before the first
    // setAction, from the action the Action constructor wired, which also stops firing it.
    if ( _listener != null && getAction() != null )
      getAction().removePropertyChangeListener( _listener );
    else if ( _constructorAction != null )
    {
      _constructorAction.removePropertyChangeListener( _listener );
      removeActionListener( _constructorAction );
      _constructorAction = null;
    }
    if ( action != null )
    {
      _listener = new PropertyChangeAdapter( this, action );
      action.addPropertyChangeListener( _listener );
    }
    super.setAction( action );
  }

 /**
  * Forces the button to update its UI delegate. 
  */
  public void updateUI()
  {
      // The delegate is chosen by checking which look and feel class is active, rather than
      // looking it up through UIManager by class ID. Any unrecognized look and feel falls back to
      // the metal delegate.
      LookAndFeel lookAndFeel = UIManager.getLookAndFeel();

      if (lookAndFeel instanceof WindowsLookAndFeel)
      {
          setUI(s_windowsUI);
      }
      else if (lookAndFeel instanceof MetalLookAndFeel)
      {
          setUI(s_metalUI);
      }
      else if (lookAndFeel instanceof MotifLookAndFeel)
      {
          setUI(s_motifUI);
      }
      else if (lookAndFeel instanceof OracleLookAndFeel)
      {
          setUI(s_oracleUI);
      }
      else
          setUI(s_metalUI);
  }
    
    /**
     * Returns the UI class ID of this button.
     * @return The UI class ID.
     */
    public String getUIClassID()
    {
        return "HyperlinkButtonUI";
    }

  /**
   * If true then the hyperlink button always displays an underline.
   * If false then the underline only appears when the mouse is over the button
   * @param b If true then the button always displays the underline
   */
  public void setAlwaysUnderlined( boolean b )
  {
     m_alwaysUnderline = b;
     repaint();
  }

  /**
   * Checks whether or not the button always displays the underline.
   * If false then the underline only appears when the mouse is over the button
   */
  public boolean isAlwaysUnderlined()
  {
     return m_alwaysUnderline;
  }

  /**
   * Accessibility support reporting the button as a push button.
   */
  protected class AccessibleHyperlinkButton extends AccessibleAbstractButton 
  {
    public AccessibleRole getAccessibleRole() 
    {
        return AccessibleRole.PUSH_BUTTON;
    }
  }
  
    /**
     * Provides the accessibility features for HyperlinkButton
     */
    public AccessibleContext getAccessibleContext() 
    {
        // The accessible context is created lazily once and then reused, reporting the link as a
        // push button.
        if (accessibleContext == null) 
        {
            accessibleContext = new AccessibleHyperlinkButton();
        }
        return accessibleContext;
    }

    /**
     * A listener for the mouse - to know when the mouse is over the button
     */
    private class MouseMotionListener extends MouseAdapter
    {
        /**
         * Receive the mousEntered event
         * @param e The MouseEvent
         */
        public void mouseEntered(MouseEvent e )
        {
            m_mouseInside = true;
            repaint();
        }
        /**
         * Receive the mousExited event
         * @param e The MouseEvent
         */
        public void mouseExited(MouseEvent e )
        {
            m_mouseInside = false;
            repaint();
        }
        /**
         * Receive the mousePressed event
         * @param e The MouseEvent
         */
        public void mousePressed(MouseEvent e)
        {
            // These flags only record the mouse state. Clicking is still handled by the button
            // model.
            m_armed = true;
        }
        /**
         * Receive the mouseReleased event
         * @param e The MouseEvent
         */
        public void mouseReleased(MouseEvent e)
        {
            m_armed = false;
        }
    }
    /**
     * Paints the focus of a hyperlink button in a look and feel specific way
     */
    private interface FocusPainter
    {
        public void doPaintFocus(Graphics g, AbstractButton but, Rectangle view, Rectangle text, Rectangle icon);
    }
    
    /**
     * Base method for hyperlink button painting
     * @param g      The graphics context to paint to
     * @param jcomp  The hyperlink button
     * @param fp     The class painting the focus - this is PLAF dependent
     */
    private static void doPaint(Graphics g, JComponent jcomp, FocusPainter fp)
    {
        HyperlinkButton comp = (HyperlinkButton)jcomp;
        // A disabled button draws its disabled icon, but layout uses the normal icon. Both icons
        // should therefore have the same size.
        Icon icon = (comp.isEnabled()) ? comp.getIcon() : comp.getDisabledIcon();

        Color saveColor = g.getColor();
        Font  saveFont  = g.getFont ();

        g.setColor(comp.getForeground());
        g.setFont(comp.getFont());
        
        FontMetrics metrics = g.getFontMetrics(comp.getFont());

        // The shared helper rectangles are static, so this method assumes painting happens on one
        // thread at a time, as it does on the Swing event thread. All three are reset on every
        // call because layoutCompoundLabel writes into them. The view starts at x=1, which matches
        // the one pixel empty border.
        paintViewR.x      = 1;
        paintViewR.y      = 0;
        paintViewR.width  = comp.getWidth();
        paintViewR.height = comp.getHeight();
        
        paintIconR.x = paintIconR.y = paintIconR.width = paintIconR.height = 0;
        paintTextR.x = paintTextR.y = paintTextR.width = paintTextR.height = 0;

        // layout the text
        String clippedText = SwingUtilities.layoutCompoundLabel(comp, metrics, comp.getText(), 
                                                                comp.getIcon(),
                                                                SwingConstants.CENTER, 
                                                                SwingConstants.LEFT, 
                                                                SwingConstants.CENTER, 
                                                                SwingConstants.RIGHT,
                                                                paintViewR,
                                                                paintIconR, 
                                                                paintTextR, 
                                                                4);
        

        // paint the icon
        if (icon != null)  
            icon.paintIcon(comp, g, paintIconR.x, paintIconR.y);
        
        // paint the text
        int textX = paintTextR.x;
        // layoutCompoundLabel returns the top of the text box, and drawString takes a baseline, so
        // the ascent is added. For example, a text rectangle at y=3 with ascent 12 draws at y=15.
        int textY = paintTextR.y + metrics.getAscent();

        // paint text itself
        if (comp.isEnabled() == false)
        {
            // Disabled text is drawn twice, offset by one pixel, using a lighter and a darker
            // shade of the background to give an etched look. The foreground color is ignored in
            // this case.
            Color background = comp.getBackground();
            g.setColor(background.brighter());
            SwingUtils.drawString(g, clippedText, textX + 1,textY + 1);
            g.setColor(background.darker());
            SwingUtils.drawString(g, clippedText, textX, textY);
        }
        else
        {
            g.setColor(comp.getForeground());
            SwingUtils.drawString(g, clippedText, textX, textY);
        }
        
        // if we always display the underline, or we are enabled AND the mouse is over the button
        // then underline the text.
        if (comp.isAlwaysUnderlined() ||
            (comp.m_mouseInside && comp.isEnabled()) )
        {
            // underline the text. The text starts at paintTextR.x and the underline
            // is one pixel below the baseline. Get the width of the text
            // from the font metrics
            
            int width = metrics.stringWidth(clippedText);
            // The underline sits one pixel below the baseline and spans the measured width of the
            // clipped text. For a width of 40 at textX 5, it runs from x=5 to x=44 inclusive.
            int uy = textY + 1;

            g.drawLine(textX, uy, textX + width - 1, uy);
        }

        // paint the focus rect (if we should) - this is handled by the PLAF UI delegate
        if (comp.isFocusPainted() && comp.hasFocus())
            fp.doPaintFocus(g, comp, paintViewR, paintTextR, paintIconR);
        
        // The caller's graphics color and font are restored, because the same Graphics may be
        // reused for painting other components.
        g.setColor(saveColor);
        g.setFont(saveFont);
    }

    /**
     * A Windows based peer class for hyperlink button
     */
    private static class WindowsHyperlinkButtonUI 
        extends WindowsButtonUI 
        implements FocusPainter
    {
        /**
         * Paint the button, this is in the delegate implemented the same way for
         * all PLAF since the underlying data structure are the same. Only the 
         * focus painting is PLAF specific 
         */
        public void paint(Graphics g, JComponent c)
        {
            doPaint(g, c, this);
        }
        /**
         * Bridge method for protected PLAF method
         */
        public void doPaintFocus(Graphics g, AbstractButton but, Rectangle view, Rectangle text, Rectangle icon)
        {
            // disable the gaps of the dashed rect
            dashedRectGapX = dashedRectGapWidth = 0;        
            paintFocus(g, but, view, text, icon);
        }
        /**
         * Base function used to create the PLAf specific UI peer classes.
         * Use of shared UI peer is fine for this class as any member
         * used is final.
         * @param c Component to create UI for. Not used in this impl
         */
        public static ComponentUI createUI(JComponent c) 
        {
            // Every button shares one delegate instance, so the delegate must not keep
            // per-component state.
            return s_windowsUI;
        }
    }
    
    /**
     * A metal based peer class for hyperlink button
     */
    private static class MetalHyperlinkButtonUI 
        extends MetalButtonUI
        implements FocusPainter
    {
        /**
         * Paint the button, this is in the delegate implemented the same way for
         * all PLAF since the underlying data structure are the same. Only the 
         * focus painting is PLAF specific 
         */
        public void paint(Graphics g, JComponent c)
        {
            doPaint(g, c, this);
        }
        
        /**
         * Bridge method for protected PLAF method
         */
        public void doPaintFocus(Graphics g, AbstractButton but, Rectangle view, Rectangle text, Rectangle icon)
        {
            paintFocus(g, but, view, text, icon);
        }
        /**
         * Base function used to create the PLAf specific UI peer classes.
         * Use of shared UI peer is fine for this class as any member
         * used is final.
         * @param c Component to create UI for. Not used in this impl
         */
        public static ComponentUI createUI(JComponent c) 
        {
            return s_metalUI;
        }
    }

    /**
     * A motif based peer class for hyperlink button
     */
    private static class MotifHyperlinkButtonUI 
        extends MotifButtonUI
        implements FocusPainter
    {
        /**
         * Paint the button, this is in the delegate implemented the same way for
         * all PLAF since the underlying data structure are the same. Only the 
         * focus painting is PLAF specific 
         */
        public void paint(Graphics g, JComponent c)
        {
            doPaint(g, c, this);
        }
        /**
         * Bridge method for protected PLAF method
         */
        public void doPaintFocus(Graphics g, AbstractButton but, Rectangle view, Rectangle text, Rectangle icon)
        {
            paintFocus(g, but, view, text, icon);
        }
        /**
         * Base function used to create the PLAf specific UI peer classes.
         * Use of shared UI peer is fine for this class as any member
         * used is final.
         * @param c Component to create UI for. Not used in this impl
         */
        public static ComponentUI createUI(JComponent c) 
        {
            return s_motifUI;
        }
    }

    /**
     * An Oracle look and feel based peer class for hyperlink button
     */
    private static class OracleHyperlinkButtonUI 
        extends OracleButtonUI
        implements FocusPainter
    {
        /**
         * Paint the button, this is in the delegate implemented the same way for
         * all PLAF since the underlying data structure are the same. Only the 
         * focus painting is PLAF specific 
         */
        public void paint(Graphics g, JComponent c)
        {
            doPaint(g, c, this);
        }
        /**
         * Bridge method for protected PLAF method
         */
        public void doPaintFocus(Graphics g, AbstractButton but, Rectangle view, Rectangle text, Rectangle icon)
        {
            paintFocus(g, but, view, text, icon);
        }
        /**
         * Base function used to create the PLAf specific UI peer classes.
         * Use of shared UI peer is fine for this class as any member
         * used is final.
         * @param c Component to create UI for. Not used in this impl
         */
        public static ComponentUI createUI(JComponent c) 
        {
            return s_oracleUI;
        }
    }
}
