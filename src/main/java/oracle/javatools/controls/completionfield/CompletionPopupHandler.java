package oracle.javatools.controls.completionfield;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractListModel;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.JWindow;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.JTextComponent;

import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Performs the insight operations for the fields.
 */
public class CompletionPopupHandler
{
  
  /**
   * Default field insight background color.
   */
  private final static Color DEFAULT_BACKGROUND_COLOR = UIManager.getColor( "window" );


  /**
   * Providers are consulted in registration order; the first whose handlesInsight accepts the
   * caret position supplies the popup.
   */
  private List _insightProviders = new ArrayList();
  private boolean _insightActive = false;
  private Timer _timer;
  private JWindow _insightWindow;
  private JList _insightList;
  private JScrollPane _insightScrollPane;
  private Color _insightBackground = DEFAULT_BACKGROUND_COLOR;
  private ListDoubleClickListener _listListener;
  private FieldInsightProvider _activeProvider;
  private boolean _alignWithField = false;
  private boolean _widthOfField = true;
  private boolean _widthConstrained = false;
  private int _visibleRowCount = 8;
  private Window _parentWindow;
  private ComponentListener _parentWindowListener;
  private static final String CANCEL_ACTION = "cancelInsight";
  private static final String COMPLETE_ACTION = "completeInsight";
  /**
   * Each row is {action key, keystroke, action}. redirectActions and removeActions walk this
   * table, so a new binding added here is backed up and restored along with the others.
   */
  private Object[][] _actions =
  {
    { CANCEL_ACTION, KeyStroke.getKeyStroke( "ESCAPE" ), new CancelInsightAction() },
    { COMPLETE_ACTION, KeyStroke.getKeyStroke( "ENTER" ), new CompleteInsightAction() }
  };
  private static final int DEFAULT_DELAY = 750;

  /**
   * The delay is static, so every handler shares it. When it is negative the constructor builds no
   * timer and attaches no listeners, leaving only the explicit show action.
   */
  private static int _delay = DEFAULT_DELAY;

 
  public static final String SHOW_INSIGHT_ACTION_NAME = "show_field_insight";

  /**
   * whether we should ignore update events
   */
  private boolean _insightLock = false;
  private final JTextComponent _textComponent;
  private Map<Object, Action> _actionMapBackups = new HashMap<Object, Action>();
  private Map<KeyStroke, Object> _inputMapBackups = new HashMap<KeyStroke, Object>();

  /**
   * Creates a new CompletionPopupHandler for the specified text component.
   * @param textComponent The JTextComponent to register.
   */
  public CompletionPopupHandler( JTextComponent textComponent )
  {
    _textComponent = textComponent;
    // Use a plain caret with the text field blink rate
    DefaultCaret caret = new DefaultCaret();
    caret.setBlinkRate( UIManager.getInt( "TextField.caretBlinkRate" ) );
    _textComponent.setCaret( caret );
    _insightList = new InsightList();
    // The popup never holds focus. Focus goes straight back to the field, so typing keeps
    // editing the text while the list is up.
    new FocusRedirector( _insightList, _textComponent );

    // When this branch is skipped _timer stays null, and stopTimer in showInsight would then
    // throw, so the negative-delay case cannot reach showInsight without a timer.
    if ( _delay >= 0 )
    {
      _timer = new Timer( _delay, new ActionHandler() );
      // The timer is one-shot: each trigger character restarts the countdown, and the popup opens
      // only after typing pauses for the full delay.
      _timer.setRepeats( false );
      _textComponent.addCaretListener( new CaretHandler() );
      _textComponent.getDocument().addDocumentListener( new DocumentHandler() );
      _textComponent.addFocusListener( new FocusHandler() );
    }

    // Control+Space opens insight at once, whether or not the automatic timer is in use.
    _textComponent.getInputMap( JComponent.WHEN_FOCUSED ).put( KeyStroke.getKeyStroke( "control pressed SPACE" ), SHOW_INSIGHT_ACTION_NAME );
    _textComponent.getActionMap().put( SHOW_INSIGHT_ACTION_NAME, new ShowInsightAction() );
  }

  /**
   * 
   * @return The associated JTextComponent.
   */
  public final JTextComponent getTextComponent()
  {
    return _textComponent;
  }

  /**
   * 
   * @return The JList that displays the locally bound field insight data.
   */
  public Component getInsightList()
  {
    return _insightList;
  }

  /**
   * Acquires a lock that suppresses the automatic insight popup.
   */
  public final void acquireInsightLock()
  {
    _insightLock = true;
  }

  /**
   * Releases any locks on update.
   */
  public final void yieldInsightLock()
  {
    _insightLock = false;
  }

  /**
   * Gets the background color of the field insight window.
   * @return The field insight background color.
   */
  public final Color getCompletionBackground()
  {
    return _insightBackground;
  }

  /**
   * Sets the background color for the field insight window.
   * @param color The background color.
   */
  public final void setCompletionBackground( Color color )
  {
    _insightBackground = color;
  }

  /**
   * Sets whether the insight window should be aligned horizontally with the field
   * component.  By default, the window will be offset by the X-Y coordinates of the
   * caret.
   */
  public final void setAlignWithField( boolean isAlignWithField )
  {
    _alignWithField = isAlignWithField;
  }

  /**
   * Gets whether the insight window should be aligned horizontally with the field
   * component.
   */
  public final boolean isAlignWithField()
  {
    return _alignWithField;
  }

  /**
   * Sets whether the insight window should have the same width of the field window. 
   * If the width of the contents are smaller than the field, then the windows will 
   * be the same size.  If the contents are larger, then the window will be larger 
   * than the field component. 
   */
  public final void setWidthOfField( boolean isWidthOfField )
  {
    _widthOfField = isWidthOfField;
  }

  /**
   * Gets whether the insight window should have the same width of the field window. 
   * If the width of the contents are smaller than the field, then the windows will 
   * be the same size.  If the contents are larger, then the window will be larger 
   * than the field component. 
   */
  public final boolean isWidthOfField()
  {
    return _widthOfField;
  }

  /**
   * Sets whether the insight window should not display contents horizontally beyond
   * the field width.  To force the width to not exceed a certain width, use in
   * conjunction with isWidthOfField.
   */
  public final void setWidthConstrained( boolean isWidthConstrained )
  {
    _widthConstrained = isWidthConstrained;
  }

  /**
   * Gets whether the insight window should not display contents horizontally beyond
   * the field width.  To force the width to not exceed a certain width, use in 
   * conjunction with isWidthOfField.
   */
  public final boolean isWidthConstrained()
  {
    return _widthConstrained;
  }

  /**
   * Sets the number of visible rows in the insight window.
   */
  public final void setVisibleRowCount( int visibleRowCount )
  {
    // A count of zero or less is rejected.
    if (visibleRowCount <= 0 )
    {
      throw new IllegalArgumentException();
    }

    _visibleRowCount = visibleRowCount;
  }

  /**
   * Gets the number of visible rows in the insight window.
   */
  public final int getVisibleRowCount()
  {
    return _visibleRowCount;
  }

  /**
   * Registers the specified FieldInsightProvider.
   * @param provider The FieldInsightProvider to register.
   */
  public final void registerInsightProvider( FieldInsightProvider provider )
  {
    _insightProviders.add( provider );
  }

  /**
   * Unregisters the specified FieldInsightProvider.
   * @param provider The FieldInsightProvider to unregister.
   */
  public final void unregisterInsightProvider( FieldInsightProvider provider )
  {
    // Only the first equal entry is removed, so a provider registered twice stays registered until
    // it is removed twice.
    _insightProviders.remove( provider );
  }

  /**
   * Returns whether the specified FieldInsightProvider is registered.
   * @param provider The FieldInsightProvider to look for.
   */
  public final boolean isRegisteredInsightProvider( FieldInsightProvider provider )
  {
    return _insightProviders.contains( provider );
  }

  /**
   * Set the visibility of the field insight window.
   * @param isVisible Whether the field insight window should be shown.
   */
  public final void setInsightVisible( boolean isVisible )
  {
    if ( isVisible )
    {
      showInsight();
    }
    else
    {
      hideInsight();
    }
  }

  /**
   * Returns whether the field insight window is shown.
   * @return Whether the field insight window is active.
   */
  public final boolean isInsightVisible()
  {
    return _insightActive;
  }

  private FieldInsightProvider getHandlingProvider()
  {
    for ( Iterator i = _insightProviders.iterator(); i.hasNext(); )
    {
      FieldInsightProvider provider = (FieldInsightProvider) i.next();

      if ( provider.handlesInsight( _textComponent.getDocument() , _textComponent.getCaretPosition() ) )
      {
        return provider;
      }
    }

    return null;
  }

  private boolean isPopupTriggerChar( char c )
  {
    for ( Iterator i = _insightProviders.iterator(); i.hasNext(); )
    {
      FieldInsightProvider provider = (FieldInsightProvider) i.next();

      if ( provider.isAutoPopupChar( c ) )
      {
        return true;
      }
    }

    return false;
  }

  private void showInsight()
  {
    // Nothing happens while a popup is already open or the field is hidden or unfocused. This
    // keeps a late timer tick from opening a second window.
    if ( !_insightActive && _textComponent.isShowing() && _textComponent.hasFocus() )
    {
      stopTimer();

      // The timer is stopped before this check, so a pending popup for a read-only field is
      // dropped instead of firing later.
      if ( !_textComponent.isEditable() )
      {
        return;
      }

      _parentWindow = SwingUtilities.getWindowAncestor( _textComponent );

      if ( _parentWindow == null )
      {
        return;
      }

      Rectangle caretRect;
      int caretOffset = _textComponent.getCaretPosition();

      try
      {
        caretRect = _textComponent.getUI().modelToView( _textComponent, caretOffset );
      }
      catch ( BadLocationException e )
      {
        e.printStackTrace();
        return;
      }

      FieldInsightProvider insightProvider = getHandlingProvider();

      if ( insightProvider != null )
      {
        // The flag is set before getInsightData and cleared again when no items come back.
        // Callbacks that run during the provider call therefore see the popup as active.
        _insightActive = true;
        Object[] items = insightProvider.getInsightData( _textComponent.getDocument(), _textComponent.getCaretPosition() );

        if ( items == null || items.length == 0 )
        {
          _insightActive = false;
          return;
        }

        _activeProvider = insightProvider;

        _insightList.setModel( new ArrayListModel( items ) );
        _insightList.setCellRenderer( insightProvider.getCellRenderer() );
        _insightList.setBackground( _insightBackground );

        // The list shrinks to fit short results, so 3 items with a limit of 8 give a 3-row window
        // with no empty rows.
        if ( items.length < _visibleRowCount )
        {
          _insightList.setVisibleRowCount( items.length );
        }
        else
        {
          _insightList.setVisibleRowCount( _visibleRowCount );
        }

        // Escape, Enter and the navigation keys are taken over only while the popup is showing;
        // hideInsight gives them back through removeActions.
        redirectActions( _textComponent );

        _insightScrollPane = new JScrollPane( _insightList );

        _insightScrollPane.setBorder( UIManager.getBorder( "ToolTip.border" ) );
        // There is no horizontal scroll bar, so the content width comes only from getWindowSize
        // and the width flags.
        _insightScrollPane.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );

        // shrink the minimum height of the window through
        // the scroll pane
        _insightScrollPane.setMinimumSize( new Dimension( 0, 0 ) );

        // The popup window is owned by the field's window. The listener added below closes it when
        // that window moves, resizes or hides.
        _insightWindow = new JWindow( _parentWindow );
        _insightWindow.setBackground( _insightBackground );

        // Send focus back to the text component whenever the popup gets it
        new FocusRedirector( _insightWindow, _textComponent );

        setWindowLocation( _insightWindow, _textComponent, caretRect );

        _insightScrollPane.validate();

        Dimension d = getWindowSize();

        _insightWindow.setSize( d );
        _insightWindow.getContentPane().add( _insightScrollPane );

        _insightWindow.setVisible( true );

        _listListener = new ListDoubleClickListener();

        _insightList.addMouseListener( _listListener );

        if ( _insightList.getModel().getSize() > 0 )
        {
          _insightList.setSelectedIndex( 0 );
        }

        // Focus is requested once more on the next event-queue pass, in case the newly shown
        // window takes focus after this method returns.
        FocusRedirector redirector14Hack = new FocusRedirector( null, _textComponent );
        SwingUtilities.invokeLater( redirector14Hack );

        _parentWindowListener = new ComponentListener()
        {
          private void doit()
          {
            // The listener removes itself before hiding, so hideInsight finds
            // _parentWindowListener null and does not remove it a second time.
            _parentWindow.removeComponentListener( this );
            _parentWindowListener = null;
            hideInsight();
          }

          public void componentHidden( ComponentEvent ce )
          {
            doit();
          }

          public void componentMoved( ComponentEvent ce )
          {
            doit();
          }

          public void componentResized( ComponentEvent ce )
          {
            doit();
          }

          public void componentShown( ComponentEvent ce )
          {
            // Do nothing
          }
        };
        _parentWindow.addComponentListener( _parentWindowListener );
      }
    }
  }

  private Dimension getWindowSize()
  {
    if ( _insightScrollPane == null )
    {
      return null;
    }

    Dimension d = _insightScrollPane.getPreferredSize();

    if ( _widthOfField )
    {
      // With both flags set, width becomes max then min, which pins it to exactly the field width:
      // a 300-pixel list on a 200-pixel field becomes 200.
      d.width = Math.max( d.width, _textComponent.getWidth() );
    }

    if ( _widthConstrained )
    {
      d.width = Math.min( d.width, _textComponent.getWidth() );
    }

    return d;
  }

  private void setWindowLocation( JWindow window, Component component, Rectangle location )
  {
    // Inside a scroll pane the viewport's screen position and height are used, so the popup sits
    // below the visible area rather than the whole scrolled text.
    if ( component.getParent() instanceof JViewport )
    {
      component = component.getParent();
    }

    Point comPos = component.getLocationOnScreen();
    int x;
    int y;

    if ( _alignWithField )
    {
      x = comPos.x;
      y = comPos.y + getVerticalPopupOffset( component );
    }
    else
    {
      // This changes the caller's rectangle in place; each call passes a fresh modelToView result.
      location.x += comPos.x;
      location.y += comPos.y;
      x = location.x;
      // The caret's view rectangle is relative to the field, so adding the field's screen origin
      // gives screen coordinates. Example: caret x 40 in a field at screen x 100 gives x 140, and
      // y is the field top plus the field height.
      y = location.y + getVerticalPopupOffset( component );
    }

    window.setLocation( x, y );
  }
  
  /**
   * Subclasses override this to change how far below the component's top edge the popup appears;
   * by default it is the full height.
   */
  protected int getVerticalPopupOffset(Component component)
  {
    return component.getHeight(); 
  }

  private void hideInsight()
  {
    if ( _insightActive )
    {
      _activeProvider = null;

      if ( _insightWindow != null )
      {
        _insightWindow.dispose();
        // The mouse listener is removed because the same list instance is reused for the next
        // popup. Leaving it would stack double-click listeners.
        _insightList.removeMouseListener( _listListener );
        _listListener = null;
      }

      if ( _parentWindow != null )
      {
        if ( _parentWindowListener != null )
        {
          _parentWindow.removeComponentListener( _parentWindowListener );
          _parentWindowListener = null;
        }

        _parentWindow = null;
      }

      _insightWindow = null;
      _insightActive = false;

      // Key bindings are restored last, after the popup state is cleared.
      removeActions( _textComponent );
    }
  }

  private void updateInsight()
  {
    if ( _insightActive && _activeProvider != null )
    {
      // The active provider is asked again rather than running provider selection anew, so the
      // same provider stays in charge while the popup is open.
      Object[] items = _activeProvider.getInsightData( _textComponent.getDocument(), _textComponent.getCaretPosition() );

      if ( items != null && items.length > 0 )
      {
        // Update items
        _insightList.setModel( new ArrayListModel( items ) );

        if ( items.length < _visibleRowCount )
        {
          _insightList.setVisibleRowCount( items.length );
        }
        else
        {
          _insightList.setVisibleRowCount( _visibleRowCount );
        }

        Dimension newSize = getWindowSize();
        Dimension oldSize = _insightWindow.getSize();

        // Resizing and moving happen only when the preferred size changes. If modelToView fails,
        // the window keeps its old size and position.
        if ( !oldSize.equals( newSize ) )
        {
          Rectangle caretRect;
          int caretOffset = _textComponent.getCaretPosition();

          try
          {
            caretRect = _textComponent.getUI().modelToView( _textComponent, caretOffset );

            _insightWindow.setSize( newSize );

            setWindowLocation( _insightWindow, _textComponent, caretRect );
          }
          catch ( BadLocationException ble )
          {
            // Don't care
          }
        }

        _insightWindow.validate();

        // Force index back to 0 in case that is not the case.
        _insightList.setSelectedIndex( 0 );
      }
      else
      {
        hideInsight();
      }
    }
  }

  private void removeActions( JComponent component )
  {
    InputMap inputMap = component.getInputMap();
    ActionMap actionMap = component.getActionMap();

    for ( int i = 0; i < _actions.length; i++ )
    {
      Object actionId = _actions[i][0];
      KeyStroke keyStroke = (KeyStroke) _actions[i][1];

      inputMap.remove( keyStroke );
      actionMap.remove( actionId );

      // A binding that existed before the popup is put back; with no backup, the key is left
      // unbound.
      Action oldAction = _actionMapBackups.get( actionId );
      if ( oldAction != null )
      {
        actionMap.put( actionId, oldAction );
      }
      Object oldActionId = _inputMapBackups.get( keyStroke );
      if ( oldActionId != null )
      {
        inputMap.put( keyStroke, oldActionId );
      }
    }

    // Remove the key bindings delegated to the list.
    inputMap.remove( KeyStroke.getKeyStroke( "UP" ) );
    inputMap.remove( KeyStroke.getKeyStroke( "DOWN" ) );
    inputMap.remove( KeyStroke.getKeyStroke( "PAGE_UP" ) );
    inputMap.remove( KeyStroke.getKeyStroke( "PAGE_DOWN" ) );

    // The backups are cleared so the next redirectActions takes a fresh snapshot.
    _actionMapBackups.clear();
    _inputMapBackups.clear();
  }

  private void redirectActions( JComponent component )
  {
    InputMap inputMap = component.getInputMap();
    ActionMap actionMap = component.getActionMap();

    for ( int i = 0; i < _actions.length; i++ )
    {
      Object actionKey = _actions[i][0];
      KeyStroke keyStroke = (KeyStroke) _actions[i][1];

      // The earlier binding is saved before it is overwritten. A null is stored when there was
      // none, and removeActions then skips restoring it.
      _actionMapBackups.put( actionKey, actionMap.get( actionKey ) );
      _inputMapBackups.put( keyStroke, inputMap.get( keyStroke ) );

      inputMap.put( keyStroke, actionKey );
      actionMap.put( actionKey, (Action) _actions[i][2] );
    }

    // Arrow and page keys typed in the field are forwarded to the list's own actions. The list
    // therefore moves its selection while focus stays in the text component.
    inputMap.put( KeyStroke.getKeyStroke( "UP" ), "selectPreviousRow" );
    Action action = _insightList.getActionMap().get( "selectPreviousRow" );
    actionMap.put( "selectPreviousRow", new ActionDelegator( _insightList, action ) );

    inputMap.put( KeyStroke.getKeyStroke( "DOWN" ), "selectNextRow" );
    action = _insightList.getActionMap().get( "selectNextRow" );
    actionMap.put( "selectNextRow", new ActionDelegator( _insightList, action ) );

    inputMap.put( KeyStroke.getKeyStroke( "PAGE_UP" ), "scrollUp" );
    action = _insightList.getActionMap().get( "scrollUp" );
    actionMap.put( "scrollUp", new ActionDelegator( _insightList, action ) );

    inputMap.put( KeyStroke.getKeyStroke( "PAGE_DOWN" ), "scrollDown" );
    action = _insightList.getActionMap().get( "scrollDown" );
    actionMap.put( "scrollDown", new ActionDelegator( _insightList, action ) );
  }

  /*
   * Completes the current insight.
   */
  private void completeInsight()
  {
    try
    {
      // The lock keeps text inserted by the provider from starting the auto-popup timer again. The
      // finally block releases it even if the provider throws.
      _insightLock = true;

      if ( _insightList != null && _activeProvider != null )
      {
        _activeProvider.completeInsight( _textComponent.getDocument(), _textComponent.getCaretPosition(), _insightList.getSelectedValue() );
      }
    }
    finally
    {
      _insightLock = false;
    }
  }

  private void startTimer()
  {
    _timer.restart();
  }

  private void stopTimer()
  {
    _timer.stop();
  }

  private class CancelInsightAction extends AbstractAction
  {
    public void actionPerformed( ActionEvent ae )
    {
      hideInsight();
    }
  }

  private class CompleteInsightAction extends AbstractAction
  {
    public void actionPerformed( ActionEvent ae )
    {
      completeInsight();
      hideInsight();
    }
  }

  private class ArrayListModel extends AbstractListModel
  {
    Object[] _array;

    public ArrayListModel( Object[] array )
    {
      _array = array;
    }

    public Object getElementAt( int index )
    {
      return _array[index];
    }

    public int getSize()
    {
      return _array.length;
    }
  }

  private class CaretHandler implements CaretListener
  {
   
    public void caretUpdate( CaretEvent ce )
    {
      // Caret moves only refresh an open popup and never open one; opening is driven by document
      // inserts.
      if ( _insightActive )
      {
        updateInsight();
      }
    }
  }

  private class FocusHandler implements FocusListener
  {
    public void focusGained( FocusEvent fe )
    {
      // Do nothing
    }

    public void focusLost( FocusEvent fe )
    {
      stopTimer();

      // A temporary focus loss, such as during a window switch or when requestTemporaryFocus is
      // used, keeps the popup open. A permanent loss closes it.
      if ( !fe.isTemporary() )
      {
        hideInsight();
      }
    }

  }

  private class DocumentHandler implements DocumentListener
  {
  
    public void insertUpdate( DocumentEvent de )
    {
      if ( !_insightActive )
      {
        // For a multi-character insert, only the last inserted character is tested. Inserting "ab"
        // at offset 5 reads the character at 6.
        int offset = de.getOffset();

        if ( de.getLength() > 1 )
        {
          offset += de.getLength() - 1;
        }

        try
        {
          char lastChar = (de.getDocument().getText( offset, 1 ).charAt( 0 ));

          // Inserts made under the insight lock, such as setText or a completion, stop the timer
          // instead of starting it.
          if ( isPopupTriggerChar( lastChar ) && !_insightLock )
          {
            startTimer();
          }
          else
          {
            stopTimer();
          }
        }
        catch ( BadLocationException ble )
        {
          ble.printStackTrace();
        }
      }
    }

    public void changedUpdate( DocumentEvent de )
    {
      // Any removal or attribute change cancels a pending popup, so deleting text never opens one.
      stopTimer();
    }

    public void removeUpdate( DocumentEvent de )
    {
      stopTimer();
    }
  }

  private class ActionHandler implements ActionListener
  {
    public void actionPerformed( ActionEvent ae )
    {
      showInsight();
    }
  }

  private static final class FocusRedirector extends FocusAdapter implements Runnable
  {
    private Component component;

    private FocusRedirector( Component window, Component component )
    {
      this.component = component;

      if ( window != null )
      {
        window.addFocusListener( this );
      }
    }

    public void focusGained( FocusEvent event )
    {
      run();
    }

    public void run()
    {
      component.requestFocus();
    }
  }

  private class ActionDelegator extends AbstractAction
  {
    private JComponent _component;
    private Action _delegate;

    ActionDelegator( JComponent component, Action delegate )
    {
      _component = component;
      _delegate = delegate;
    }

    public void actionPerformed( ActionEvent ae )
    {
      // The event is re-sourced to the list, because the list's actions act on the event's source
      // rather than on the text field.
      ActionEvent newEvent = new ActionEvent( _component, ae.getID(), ae.getActionCommand() );
      _delegate.actionPerformed( newEvent );
    }
  }

  private class ListDoubleClickListener extends MouseAdapter
  {
    public void mouseClicked( MouseEvent me )
    {
      try
      {
        if ( me.getButton() == MouseEvent.BUTTON1 && me.getClickCount() == 2 )
        {
          int index = _insightList.locationToIndex( me.getPoint() );

          // A value of -1 means the list has no cell to map the click to, so nothing is completed.
          if ( index != -1 )
          {
            completeInsight();
            hideInsight();
            _textComponent.requestFocus();
          }
        }
      }
      catch ( RuntimeException re )
      {
        ExceptionDialog.showExceptionDialog( _textComponent, re );
      }
    }
  }

  private class InsightList extends JList
  {  
    /* Requests temporary focus, so that the resulting focus loss on the text
     * component is a temporary one and does not hide the insight list.
     */
    public void requestTemporaryFocus()
    {
      requestFocus( true );
    }
  }

  private class ShowInsightAction extends AbstractAction
  {
   
    public ShowInsightAction()
    {
      super( SHOW_INSIGHT_ACTION_NAME );
      setEnabled( true );
    }

    public void actionPerformed( ActionEvent ae )
    {
      setInsightVisible( true );
    }
  }
}
