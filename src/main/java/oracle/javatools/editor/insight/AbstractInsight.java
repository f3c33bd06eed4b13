package oracle.javatools.editor.insight;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.ActionHookInvoker;
import oracle.javatools.editor.ActionPreInvoker;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.CharacterTypedListener;
import oracle.javatools.editor.popup.PopupWindow;
import oracle.javatools.editor.popup.PopupWindowListener;
import oracle.javatools.editor.popup.PopupWindowManager;

/**
 * Abstract superclass for the various types of Insight support provided
 * on BasicEditorPanes, e.g., TooltipInsight and CompletionInsight.
 */
public abstract class AbstractInsight
  implements ActionHookInvoker, ActionListener, CaretListener, 
  CharacterTypedListener, FocusListener, Insight, PopupWindowListener
{
  /**
   * Type for completion style insight.
   */
  public static final int COMPLETION_TYPE = 1;
  
  /**
   * Type for tooltip style insight.
   */
  public static final int TOOLTIP_TYPE    = 2;
  
  
  /****** INTERFACE FOR SUBCLASSES TO IMPLEMENT ***************************/
  /**
   * Question to see if a given character should trigger insight.
   */
  public abstract boolean isInsightTriggerChar(char typedChar);
  
  
  /**
   * Provide an InsightProvider implementation.
   */
  protected abstract InsightProvider createInsightProvider();
  
  
  /**
   * Provide an InsightProvider implementation to provide "smart" insight
   * support.  Subclasses should override when providing smart insight.
   * This method defaults to returning null.
   */
  protected InsightProvider createSmartInsightProvider()
  {
    return null;
  }
  
  
  /**
   * Return whether the InsightData instance supports exact match.
   * Exact match is only when the data has exactly one matching
   * value and that value doesn't need to do matching.  This could
   * be the appropriate action implicit in the matching value can
   * be performed when exactly one item is in the data.  For example,
   * in completion, there's only one value to complete and it's complete
   * text is the same as what's typed.  State has changed if it's
   * safe to call InsightData.isExactMatch(), e.g.,
   * InsightData.getMatchingDataCount().
   */
  protected boolean isExactMatchSupported(InsightData insightData)
  {
    return true;
  }
  
  
  /**
   * Return whether completion should partially complete
   * If false, no action will be taken based on matches.
   * If true, partial completion will be performed on showInsight.
   * This will be called on certain state changes to see if partial
   * completion
   */
  protected boolean isAutomaticPartialComplete(InsightData data)
  {
    return false;
  }

  /**
   * Return whether the insight display has solely exact match values.
   * This is only called if exact matching is supported.
   */
  protected boolean isExactMatch(InsightData insightData)
  {
    return _insightData.getMatchingDataCount() == 1;
  }

  /**
   * Return the type of insight support.  Subclasses will return
   * either COMPLETION_TYPE or TOOLTIP_TYPE.  The default implementation
   * assumes COMPLETION_TYPE.
   */
  protected int getInsightType()
  {
    return COMPLETION_TYPE;
  }
  
  
  /****** END INTERFACE FOR SUBCLASSES TO IMPLEMENT ***********************/
  
  /**
   * Answer the BasicEditorPane we're associated with.
   */
  public final BasicEditorPane getEditorPane()
  {
    return _editorPane;
  }
    
  
  /**
   * Answer the BasicDocument in use.
   */
  public final BasicDocument getDocument()
  {
    return (BasicDocument)_editorPane.getDocument();
  }
  
  /**
   * Answer the TextBuffer in use.
   */
  public TextBuffer getTextBuffer()
  {
    BasicEditorPane editorPane = getEditorPane();
    BasicDocument   document   = (BasicDocument) editorPane.getDocument();
    TextBuffer      textBuffer = document.getTextBuffer();
    
    return textBuffer;
  }
  
  /**
   * Convenience method to get the current caret position.
   */
  public int getCaretPosition()
  {
    BasicEditorPane editorPane    = getEditorPane();
    int             caretPosition = editorPane.getCaretPosition();
    
    return caretPosition;
  }
  
  
  /**
   * Set the popup's accessible name to <code>name</code>.
   */
  public void setAccessibleName(String name)
  {
    if (name != null && name.length() > 0 && _insightWindow != null) {
      _insightWindow.setAccessibleName(name);
    }
  }

  
  /******************** CHARACTERTYPEDLISTENER IMPLEMENTATION ***************/
  public void characterTyped(BasicEditorPane editorPane, int offset,
                             char typedChar)
  {
    if (!_insightAutopopup) {
      return;
    }

    // The trigger timer only matters while insight is hidden. Once insight is shown, caretUpdate
    // drives the updates.
    if (_insightState == INACTIVE) {
      // If the newly inserted character triggers insight start, restart the popupTimer
      // if not, then clear the timer
      if (isInsightTriggerChar(typedChar)) {
        restartPopupTimer();
      } else {
        // Any non-trigger character cancels a pending popup, so only a trigger typed as the last
        // keystroke leads to a popup.
        clearPopupTimer();
      }
    }
  }
  
  
  /******************** ACTIONHOOKINVOKER IMPLEMENTATION ********************/
  public boolean invokeAction(String actionKey)
  {
    boolean isCompletionType = 
      (getInsightType() == COMPLETION_TYPE);
    
    int command = lookupCommand(actionKey);
    if (isCompletionType) {
      return invokeCompletionTypeAction(command);
    }
    
    return invokeTooltipTypeAction(command);
  }
 
  /**
   * Process completion insight-based commands.
   */
  protected boolean invokeCompletionTypeAction(int command)
  {
    boolean smartManualInsight =
      (command == COMPLETION_SMART_INSIGHT_COMMAND);
    if (command == COMPLETION_INSIGHT_COMMAND || smartManualInsight) {
      if (_insightState == INACTIVE) {
        _insightUseSmart = smartManualInsight;
        showInsight(false);
        
        // force partial completion if the manual insight actually uses
        // a populated insight, to be consistent with automatic insight.
        command = PARTIAL_COMMAND;        
        
      } else if (_insightState == ACTIVE) {
        // When the same kind of insight is requested again while it is already shown, the command
        // falls through and acts as a partial completion.
        if (smartManualInsight == _insightUseSmart) {
          // with insight displayed, PARTIAL_COMMAND starts as the default.
        } else {
          // switch to the requested kind of insight, regardless of the
          // current state.
          _insightUseSmart = smartManualInsight;
          updateInsight();
          return true;
        }
      }
      
    }
    
    /**
     * When active, insight will keep track of the document as it changes
     * and request UI changes when notified to do so by listening to
     * caretUpdate().
     */
    if (_insightState == ACTIVE) {
      
      BasicEditorPane editor = getEditorPane();
      
      switch (command) {
        case PARTIAL_COMMAND:
        case COMPLETION_INSIGHT_COMMAND:
        case COMPLETION_SMART_INSIGHT_COMMAND:
                  
          boolean canPerformComplete = 
                  checkCompleteSingleMatching(
                    "insight-partial-complete-single");
        
          if (!canPerformComplete) {
            return _insightView.partialComplete();
          } else {
            return handleCompleteCommand(editor);
          }
                
        default:
          // Navigation commands are handled here only while no navigation hook has ever run. Once
          // the hook has run, it owns these commands, so handling them here as well would apply
          // each one twice.
          if (!_useNavigationHook) {
            /*
              When the navigation hook is not in use, the command
              is handled internally here. Otherwise, it is handled
              by the navigation hook.
            */
            return handleInsightCommands(editor, command);
          }
      }
    }
    
    // insight does not support actions when inactive.
    // this includes the tooltip case.
    return false;
  }

  /**
   * Process tooltip insight-based commands.
   */
  protected boolean invokeTooltipTypeAction(int command)
  {
    if (_insightState == INACTIVE) {
      if (command == TOOLTIP_INSIGHT_COMMAND) {
        showInsight(false);
        return true;
      }
      
      return false;
    }
    
    switch (command) {
      case CANCEL_COMMAND: 
        hideInsight();
          return true;
    }
    
    return false;
  }
  
  /********************** ACTIONLISTENER IMPLEMENTATION *********************/
  
  public void actionPerformed(ActionEvent event)  
  {
    // Both timers report to this same listener, so the event source is what tells them apart.
    Object sourceTimer = event.getSource();
    
    if (sourceTimer == _delayTimer) {
      // The only time this timer should fire is when one is inserting a character and thus
      // when the insight is not already active.
      // The case of the insight already being active will be handled by the updateInsight()
      // method on the CaretListener interface
      showInsight();
    } else if (sourceTimer == _matchingTimer) {
      // NOTE: The order of newdata & typedata here is important.
      // The user can ony 'complete-on-single-match' on the last action that was
      // performed.  Thus if both match events occurred, the one that caused the
      // updateInsight() appears to have finished last/occurred-first
      // the code in updateInsight signals the differnt match criteria, but here
      // we reference them in reverse.

      boolean completePerformed = false;

      // Test if we need to perform complete on new data.
      if (_dataChanged) {
        // The "newdata" check runs before the "typed" check. If the first completes, it hides
        // insight; the second then finds no data and does nothing.
        performCompleteSingleMatching(
          "insight-newdata-complete-single");
        _dataChanged = false;
      }
      
      if (!completePerformed) {
        performCompleteSingleMatching(
          "insight-typed-complete-single");
      }

    }
  }

  /******************** INSIGHT INTERFACE IMPLEMENTATION ********************/
  /**
   * Install the Insight in the BasicEditorPane.
   */
  public void install(BasicEditorPane editor)
  {
    editor.addCharacterTypedListener(this);
    editor.addActionHookInvoker(this);
    editor.addCaretListener(this);
    editor.addFocusListener(this);
    
    _editorPane = editor;

    // The delay timer is created before checkDelayProperty, which sets its delays. The 1000 ms
    // value is only used until the editor property is read.
    final int DELAY=1000;
    _delayTimer = new Timer(DELAY, this);
    _delayTimer.setRepeats(false);
    
    // Single-match checks run 100 ms after the last data update, so a burst of typing triggers a
    // single check.
    final int MATCH_DELAY=100;
    _matchingTimer = new Timer(MATCH_DELAY, this);
    _matchingTimer.setRepeats(false);
    
    checkAutopopupProperty();
    checkDelayProperty();
    
    _insightProvider = createInsightProvider();
    // A smart provider is only created for completion insight.
    if (getInsightType() == COMPLETION_TYPE) {
      _smartInsightProvider = createSmartInsightProvider();
    }
  }
  
  /**
   * De-install the Insight in the BasicEditorPane.
   */
  public void deinstall(BasicEditorPane editor)
  {
    // Insight is hidden before _editorPane is cleared, because hideInsight looks up the popup
    // manager through the pane.
    hideInsight();
    
    _insightProvider = null;
    _smartInsightProvider = null;
    
    _delayTimer.stop();
    _delayTimer = null;

    _matchingTimer.stop();
    _matchingTimer = null;
    
    editor.removeCharacterTypedListener(this);
    editor.removeActionHookInvoker(this);
    editor.removeCaretListener(this);
    editor.removeFocusListener(this);
    
    _editorPane = null;    
  }
  
  /**
   * Process property changes before delegating to propertyChangeImpl().
   */
  public final void propertyChange(PropertyChangeEvent event)
  {
    String propertyName = event.getPropertyName();
    
    String autopopupProperty = getAutopopupPropertyName();
    String delayProperty = getDelayPropertyName();    
    
    if (propertyName.equals(autopopupProperty)) {
      
      checkAutopopupProperty();      
      
    } else if (propertyName.equals(delayProperty)) {
      
      checkDelayProperty();
      
    }
    
    propertyChangeImpl(event);
  }
  
  /**
   * Subclass implementation point for dealing with property changes.
   */
  protected void propertyChangeImpl(PropertyChangeEvent event)
  {
    // subclass implementation point
  }

  /**
   * Signal the popup timer to be restarted, thus delayed.
   */
  public void restartPopupTimer()
  {
    // This must be called after install, because _delayTimer is only created there. A disabled
    // autopopup never starts the timer.
    if (_insightAutopopup) {
      _delayTimer.restart();
    }
  }
  
  /**
   * Signal the popup timer to be halted.
   */
  public void clearPopupTimer()
  {
    // The null check lets this run before install and after deinstall.
    if (_delayTimer != null) {
      _delayTimer.stop();
    }
  }

  /**
   * Answer whether insight is currently visible.
   */
  public boolean isInsightVisible()
  {
    return _insightWindow != null;
  }
  

  /**
   * Compute a new show rectangle.
   */
  public Rectangle getShowRectangle()
  {
    int caretOffset = _editorPane.getCaretPosition();
    
    Rectangle caretRect;
    
    try {
      caretRect = _editorPane.getUI(
        ).modelToView(_editorPane, caretOffset);
    } catch (BadLocationException ex) {
      // A null rectangle tells callers that the caret position cannot be shown, and showInsight
      // then gives up.
      caretRect = null;
    }
    
    return caretRect;
  }

  /**
   * Show insight when requested, e.g., auto-show.
   */
  public void showInsight()
  {
    _insightUseSmart = false;
    showInsight(true);
  }
  
  /**
   * Show insight, either when requested, e.g., auto-show it
   * or forced to do so based on user action.
   *
   * @param wasAutoInvoked Indicates whether the insight was automatically
   * invoked, e.g., show insight automatically while the user types.
   */
  public void showInsight(boolean wasAutoInvoked)
  {
    if (_insightState == ACTIVE) {
      return;
    }
    
    // A pending auto-popup is cancelled so that a manual show is not followed by a second timed
    // show.
    clearPopupTimer();
    
    _navigationHook = null;    
    
    try {
      
      boolean isCompletionType = 
        (getInsightType() == COMPLETION_TYPE);
      
      // Completion inserts text, so it is never offered on a read-only pane. Tooltip insight is
      // still allowed there.
      if (isCompletionType && !_editorPane.isEditable()) {
        // completion not enabled on non-editable panes.
        return;
      }
      
      Rectangle caretRect = getShowRectangle();
      if (caretRect == null) {
        return;
      }
      
      InsightProvider providerToUse;

      // the smart insight provider is only used for completion.
      if (isCompletionType) {
        // Smart insight falls back to the plain provider when no smart provider exists. Tooltip
        // insight never uses the smart provider.
        providerToUse =  _insightUseSmart ?
                         _smartInsightProvider : _insightProvider;
        if (providerToUse == null) {
          providerToUse = _insightProvider;
        }
      } else {
        providerToUse = _insightProvider;
      }

      InsightData newData;
      BasicDocument document = (BasicDocument)_editorPane.getDocument();

      // The provider reads the document under a read lock, unless a subclass turns that off. The
      // finally block releases the lock even if the provider throws.
      _acquireReadLockIfNeeded(document);
      try {
        newData = providerToUse.getInsightData(_editorPane);
      } finally {
        _releaseReadLockIfNeeded(document);
      }

      // A null result, a null list or an empty list all leave insight INACTIVE, so no empty popup
      // is ever shown.
      if (newData == null) {
        return;
      }
      
      Object [] dataList = newData.getData();
      if (dataList == null) {
        return;
      }
                
      if (dataList.length == 0) {
        return;
      }

      // The state and data are set before the manual single-match check, because
      // checkCompleteSingleMatching reads _insightData. If that check completes, hideInsight
      // resets everything and no popup is ever created.
      _insightState = ACTIVE;
      _insightData  = newData;
      // The view always comes from the plain provider, even when the data came from the smart one.
      _insightView  = _insightProvider.getInsightView();
      _insightView.setData(_insightData);


      if (!wasAutoInvoked) {
        /**
         * check for match, and if so complete() then return.
         */
        if (performCompleteSingleMatching(
            "insight-manual-complete-single")) {
          return;
        }
      }

      JComponent insightComponent = _insightView.getComponent();
      _displayComponent = insightComponent;
      
      if (isCompletionType) {
        JScrollPane scrollPane = new JScrollPane(insightComponent);

        scrollPane.setHorizontalScrollBarPolicy
          (JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        scrollPane.setBorder(
          UIManager.getBorder("ToolTip.border"));

        _displayComponent = scrollPane;
      
        // ensure scroll bar is in tact by computing
        // initial layout prior to packing.
        _displayComponent.validate();
      }
      

      PopupWindowManager pwManager =
        PopupWindowManager.getPopupWindowManager(_editorPane);
        
      // _insightWindow is assigned here, before positioning and showing. If anything later throws,
      // the catch below can still dismiss the window through hideInsight.
      _insightWindow = pwManager.createPopup(_displayComponent, false);
      _insightView.setPopupWindow(_insightWindow);
      
      int[] preferredLocation = getPreferredLocations();

      pwManager.positionPopup(_insightWindow, caretRect, preferredLocation);
      pwManager.showPopup(_insightWindow, this);

      if (isCompletionType) {
        _insightView.selectDefault();
        
        // Partial completion on show happens only for automatic shows, and only if the subclass
        // enables it.
        if (wasAutoInvoked && isAutomaticPartialComplete(_insightData)) {
          _insightView.partialComplete();
        }
      }
      
      // The navigation hook must be installed before redirectActions. The DoubleClicker created
      // there sends its command through _navigationHook.
      installNavigationActionHook();
      
      redirectActions(insightComponent);

    } catch (Exception ex) {
      hideInsight();
    }
  }

  /**
   * Install the navigation hook on the editor pane for completion insight.
   */
  protected void installNavigationActionHook()
  {
    boolean isCompletionType = 
      (getInsightType() == COMPLETION_TYPE);

    if (isCompletionType) {
      /**
       * add navigation hook near the top of the "value chain" so that it can
       * help shortcut the trip.  The critical factor here is that the handling
       * of completion commands, e.g. tab, will be handled by insight.  By
       * installing the hook at a high priority the shadowing of the insight's 
       * version will be hidden.
       */
      _navigationHook = new NavigationHook();
      // The priority 1.0 used here must match the one passed to removePreActionInvoker, or the
      // hook would not be removed.
      _editorPane.addPreActionInvoker(_navigationHook, 1.0);
    }
    
  }
  
  /**
   * Remove the navigation hook from the editor pane, if installed.
   */
  protected void deinstallNavigationActionHook()
  {
    boolean isCompletionType = 
      (getInsightType() == COMPLETION_TYPE);
    
    if (isCompletionType && _navigationHook != null) {
      _editorPane.removePreActionInvoker(_navigationHook, 1.0);
      _navigationHook = null;
    }
    
  }

  /**
   * Hide the insight, if currently visible.
   */
  public void hideInsight()
  {
    if (_insightWindow != null) {
      PopupWindowManager pwManager = 
        PopupWindowManager.getPopupWindowManager(_editorPane);
      pwManager.dismissPopup(_insightWindow);
    }

    // Actions are unredirected before _insightView is cleared, because unredirectActions needs the
    // view's component to detach the mouse listener.
    unredirectActions();
    
    deinstallNavigationActionHook();
    
    _insightWindow = null;
    _insightData      = null;
    _insightUseSmart  = false;
    _insightView   = null;
    _insightState     = INACTIVE;
    _displayComponent = null;
    
    // _matchingTimer is null after deinstall, so hideInsight can still be called then.
    if (_matchingTimer != null) {
      _matchingTimer.stop();
    }
  }
  
  /**
   * Subclasses can override this method to return false.
   * If they do this none of the insight-related methods that might result in
   * changes to text will be surrounded by read locks on the document.
   */
  protected boolean useDefaultReadLock()
  {
    return true;
  }
  
  private void _acquireReadLockIfNeeded(BasicDocument document)
  {
    if (useDefaultReadLock()) {
      document.readLock();
    }
  }
  
  private void _releaseReadLockIfNeeded(BasicDocument document)
  {
    if (useDefaultReadLock()) {
      document.readUnlock();
    }
  }
  
  /******************* FOCUSLISTENER IMPLEMENTATION *****************************/

  /**
   * Answer the gain focus event.
   */
  public void focusGained(FocusEvent event)
  {
  }

  /**
   * Answer the lost focus event.
   */
  public void focusLost(FocusEvent event)
  {
    // stop the timer so we don't popup auto insight after user switches away.
    clearPopupTimer();
  }

  /******************* POPUPWINDOWLISTENER IMPLEMENTATION ***********************/
  
  /**
   * Inform the popup window closed.  The insight is hidden.
   */
  public void popupClosed(PopupWindow popupWindow, int how)
  {
    // The window is already closed by the manager, so the field is cleared first. hideInsight then
    // skips dismissPopup and only resets the remaining state.
    _insightWindow = null;
    hideInsight();
  }  

  /**
   * Inform the editor pane's focus was gained.
   */
  public void editorFocusGained(PopupWindow popupWindow)
  {
  }

  /**
   * Inform the editor pane's focus was lost.
   */
  public void editorFocusLost(PopupWindow popupWindow, boolean isTemporary)
  {
    hideInsight();
  }

  
  /******************** CARETLISTENER IMPLEMENTATION ******************************/
  /**
   * Answer the change to the document 
   */
  public void caretUpdate(CaretEvent event)  
  {
    // Caret movement while hidden cancels a pending auto-popup. While shown, it refreshes or hides
    // the current insight.
    if (_insightState == INACTIVE) {
      clearPopupTimer();
    } else {
      updateInsight();    
    }
  }

  /********************** INNER CLASSES **************************/
  /**
   * NavigationHook reconstitutes commands to access
   * Insight.
   */
  protected class NavigationHook implements ActionPreInvoker
  {
    public boolean invokeAction(String actionKey)
    {
      // this is how we can tell if insight has handled the event
      // or not.
      _useNavigationHook = true;
      if (_insightState == ACTIVE) {
        int command = lookupCommand(actionKey);
        BasicEditorPane editor = getEditorPane();
        return handleInsightCommands(editor, command);
      }
      return false;
    }
  }
  
  
  /**
   * ActionWrapper redirects an action to AbstractInsight.
   */
  private static final class ActionWrapper extends AbstractAction
  {
    private ActionWrapper(ActionHookInvoker invoker, String commandName)
    {
      super(commandName);
      _invoker = invoker;
    }
    
    public void actionPerformed(ActionEvent event)
    {
      String name = (String) getValue(Action.NAME);
      _invoker.invokeAction(name);
    }
    
    private ActionHookInvoker _invoker;
  }
  
  /**
   * DoubleClicker is a medium-level way to provide a mouse listener
   * for the insight display, that will allow it to react to mouse gestures,
   * e.g., double-click.
   */
  private static final class DoubleClicker extends MouseAdapter
  {
    private DoubleClicker(ActionPreInvoker invoker, String commandName)
    {
      _preInvoker = invoker;
      _commandName = commandName;
    }

    /**
     * Process mouse clicks where appropriate.
     */
    public void mouseClicked(MouseEvent event)
    {
      int mods = event.getModifiers();
      if ((mods & MouseEvent.BUTTON1_MASK) != 0) {
        // Only an exact click count of 2 with button 1 fires. Single and triple clicks are
        // ignored.
        if (event.getClickCount() == 2) {
         _preInvoker.invokeAction(_commandName);
        }
      }
    }
    
    private ActionPreInvoker _preInvoker;
    private String _commandName;
  }
  
  private static final int INACTIVE = 0;
  private static final int ACTIVE   = 1;
  
  private int _insightState;
  
  private Timer _delayTimer;
  
  private Timer _matchingTimer;
  
  private boolean _dataChanged;
  
  private boolean _inComplete;
  
  private PopupWindow _insightWindow;
  
  private InsightProvider _insightProvider;
  
  private InsightProvider _smartInsightProvider;
  
  private boolean _insightUseSmart;
  
  private InsightView _insightView;
  
  private Component _displayComponent;
  
  private InsightData _insightData;

  private BasicEditorPane _editorPane;

  private boolean _insightAutopopup;
  
  private NavigationHook _navigationHook;
  
  // when navigationHook is installed,
  // only hook will handle commands. 
  private boolean _useNavigationHook;

  // action commands recognized
  private static final int UNKNOWN_COMMAND            = 0;
  private static final int UP_COMMAND                 = 1;
  private static final int DOWN_COMMAND               = 2;
  private static final int LEFT_COMMAND               = 3;
  private static final int RIGHT_COMMAND              = 4;
  private static final int PAGE_UP_COMMAND            = 5;
  private static final int PAGE_DOWN_COMMAND          = 6;
  private static final int BEGIN_COMMAND              = 7;
  private static final int END_COMMAND                = 8;
  private static final int COMPLETE_COMMAND           = 9;
  private static final int PARTIAL_COMMAND            = 10;
  private static final int CANCEL_COMMAND             = 11;
  private static final int COMPLETION_INSIGHT_COMMAND = 12;
  private static final int TOOLTIP_INSIGHT_COMMAND    = 13;
  private static final int COMPLETION_SMART_INSIGHT_COMMAND   = 14;
  
  private static HashMap _commandMap = null;

  static
  {
    initializeCommandMap();
  }
  
  private DoubleClicker _doubleClicker;
  
  protected static final int[] COMPLETION_LOCATIONS = 
    {8, 4};

  protected static final int[] TOOLTIP_LOCATIONS =
    {4, 8};
  
  
  public AbstractInsight()
  {
    initFields();
  }
  
  private void initFields()
  {
    _insightState      = INACTIVE;
    _delayTimer        = null;
    _matchingTimer     = null;
    _dataChanged       = false;
    _inComplete        = false;
    _insightWindow     = null;
    _insightProvider   = null;
    _smartInsightProvider = null;
    _insightUseSmart      = false;
    _insightView       = null;
    _displayComponent  = null;
    _insightData       = null;
    _editorPane        = null;
    _useNavigationHook = false;
    _doubleClicker     = null; 
  }
  
  /**
   * Answer if the insight is active, e.g., displayed and receiving
   * keystrokes from BasicEditorPane.
   */
  protected final boolean isActive()
  {
    return _insightState == ACTIVE;
  }

  private boolean checkCompleteSingleMatching(String propertyName)
  {
    boolean isCompletionType =
      (getInsightType() == COMPLETION_TYPE);
    
    if (!isCompletionType) {
      return false;
    }
    
    boolean checkSingleMatching =
      getEditorPane().getBooleanProperty(propertyName);
    // The check needs the named editor property enabled, data present, and the subclass agreeing
    // that exact match applies.
    if (checkSingleMatching && _insightData != null) {
      boolean canCompleteOnMatch = isExactMatchSupported(_insightData) &&
        isExactMatch(_insightData);

      return canCompleteOnMatch;
    }
    return false;
  }
  
  /**
   * @return true if match was performed
   */
  private boolean performCompleteSingleMatching(String propertyName)
  {
    boolean canComplete = checkCompleteSingleMatching(propertyName);

    if (canComplete) {
      boolean completePerformed;

      // _inComplete is raised around complete() so the caret updates it causes do not re-enter
      // updateInsight.
      _inComplete = true;
      _insightView.selectDefault();
      completePerformed = _insightView.complete(this);
      _inComplete = false;

      // The popup is hidden only when the view reports that completion happened.
      if (completePerformed) {
        hideInsight();
      }
      return completePerformed;
    }
    return false;
    
  }
  
  
  private String getAutopopupPropertyName()
  {
    int insightType = getInsightType();
    switch (insightType) {
      case COMPLETION_TYPE:
        return "completion-enable-autopopup";
      
      case TOOLTIP_TYPE:
        return "parameter-enable-autopopup";
      
      default:
        // Only the two declared types have property names. Any other value from getInsightType
        // fails at install.
        throw new IllegalStateException("Unknown type: " + insightType);
    }
  }
  
  private String getDelayPropertyName()
  {
    int insightType = getInsightType();
    switch (insightType) {
      case COMPLETION_TYPE:
        return "completion-popup-delay";
      
      case TOOLTIP_TYPE:
        return "parameter-popup-delay";
      
      default:
        throw new IllegalStateException("Unknown type: " + insightType);
    }
  }    
  
  private void checkAutopopupProperty()
  {
    BasicEditorPane editor = getEditorPane();
    String propertyName = getAutopopupPropertyName();
    // The editor property must hold a Boolean; a missing value fails here. install and
    // propertyChange depend on this.
    Boolean autopopup = (Boolean) editor.getProperty(propertyName);
    _insightAutopopup = autopopup.booleanValue();
  }
  
  private void checkDelayProperty()
  {
    BasicEditorPane editor = getEditorPane();
    String propertyName = getDelayPropertyName();
    // The editor property must hold an Integer in milliseconds. The timer does not repeat, so the
    // initial delay is the one that takes effect.
    int insightDelay = ((Integer) 
      editor.getProperty(propertyName)).intValue();
    _delayTimer.setInitialDelay(insightDelay);
    _delayTimer.setDelay(insightDelay);
  }
  
  /**
   * Update insight is called after each key triggering the caret-update Event
   * This method will potentially replace the _insightData and refresh
   * or hide the popup.
   */
  protected void updateInsight()
  {
    // _inComplete is set while a completion edits the document. The edit moves the caret, and
    // caretUpdate re-enters here. Skipping the update then keeps _insightData and _insightView
    // from being replaced or hidden partway through complete().
    if (_insightState == ACTIVE && !_inComplete) {
      InsightData newData;
      boolean     doHideInsight;
      
      boolean isCompletionType = 
        (getInsightType() == COMPLETION_TYPE);
      
      InsightProvider providerToUse;

      // the smart insight provider is only used for completion.
      if (isCompletionType) {
        providerToUse =  _insightUseSmart ?
                         _smartInsightProvider : _insightProvider;

        if (providerToUse == null) {
          providerToUse = _insightProvider;
        }
      } else {
        providerToUse = _insightProvider;
      }

      BasicDocument document = (BasicDocument)_editorPane.getDocument();

      _acquireReadLockIfNeeded(document);
      try {
        newData = providerToUse.updateInsightData(_editorPane, _insightData);
      } finally {
        _releaseReadLockIfNeeded(document);
      }
      
      doHideInsight = true;
      
      if (newData != null) {
        Object[] dataList = newData.getData();
        if (dataList != null && dataList.length != 0) {
          // Any pending single-match check is cancelled first. It is restarted below only if the
          // new data still qualifies, so rapid typing collapses into one check 100 ms after the
          // last update.
          _matchingTimer.stop();

          // _insightData is non-null here because the state is ACTIVE. showInsight assigns data
          // before switching to ACTIVE, and hideInsight clears both together.
          Class oldClass = _insightData.getClass();
          Class newClass = newData.getClass();
          
          // The size is captured before setData, because setData may change the view's preferred
          // size. The popup is only re-laid-out when that size actually differs.
          Dimension oldSize = _displayComponent.getPreferredSize();

          _insightData = newData;
          _insightView.setData(_insightData);
          
          doHideInsight = false;  
              
          // A different InsightData class means the provider switched to another kind of data.
          // That case is flagged with _dataChanged so actionPerformed tries the "newdata" property
          // before the "typed" one.
          if (!oldClass.equals(newClass)) {
            if (
              checkCompleteSingleMatching(
                "insight-newdata-complete-single")) {
              _dataChanged = true;
              _matchingTimer.restart();
            }
          }
          
          if (checkCompleteSingleMatching(
            "insight-typed-complete-single")) {
            _matchingTimer.restart();
          }
          
          _displayComponent.validate();
          
          Dimension newDisplaySize = _displayComponent.getPreferredSize();
          if(!oldSize.equals(newDisplaySize)) {
            
            Rectangle caretRect = getShowRectangle();
            if (caretRect == null) {
              // An empty rectangle keeps positionPopup from receiving null when the caret offset
              // cannot be mapped to view coordinates.
              caretRect = new Rectangle();
            }
            PopupWindowManager pwManager = 
            PopupWindowManager.getPopupWindowManager(_editorPane);
            
            pwManager.changePopupContent(_insightWindow, _displayComponent, false);
            pwManager.positionPopup(_insightWindow, caretRect, getPreferredLocations());
          
          }

          if (isCompletionType) {
            _insightView.selectDefault();
          }
        }
      }

      if (doHideInsight) {
        hideInsight();
      }
    }
  }
 
  protected int[] getPreferredLocations()
  {
    int   type = getInsightType();
    
    int[] preferredLocations;
    
    switch (type) {
      
      case COMPLETION_TYPE:
        preferredLocations = COMPLETION_LOCATIONS;
      break;
      
      case TOOLTIP_TYPE:
        preferredLocations = TOOLTIP_LOCATIONS;
      break;
      
      default:
        throw new IllegalStateException("unknown type: " + type);
    }
    
    return preferredLocations;
  }
      
  private void redirectActions(JComponent component)
  {
    InputMap  inputMap  = component.getInputMap();
    ActionMap actionMap = component.getActionMap();
    
    boolean isCompletionType = 
      (getInsightType() == COMPLETION_TYPE);

    KeyStroke escapeKey = KeyStroke.getKeyStroke("ESCAPE");
    String escapeName = "cancel";
    Action escapeAction = new ActionWrapper(this, escapeName);
    // Escape is bound on the popup component itself, so it cancels even while the popup has focus.
    inputMap.put(escapeKey, escapeName);
    actionMap.put(escapeName, escapeAction);
    
    if (isCompletionType) {
      KeyStroke enterKey = KeyStroke.getKeyStroke("ENTER");
      String enterName = "insert-break";
      Action enterAction = new ActionWrapper(this, enterName);
      inputMap.put(enterKey, enterName);
      actionMap.put(enterName, enterAction);
      
      KeyStroke tabKey = KeyStroke.getKeyStroke("TAB");
      String tabName = "insert-tab";
      Action tabAction = new ActionWrapper(this, tabName);
      inputMap.put(tabKey, tabName);
      actionMap.put(tabName, tabAction);
      
      if (_doubleClicker != null) {
        component.removeMouseListener(_doubleClicker);
      }
      // A double-click is turned into "insert-break", which maps to COMPLETE_COMMAND through the
      // navigation hook. Any earlier listener is removed first, so at most one is attached.
      _doubleClicker = new DoubleClicker(_navigationHook, "insert-break");
      component.addMouseListener(_doubleClicker);
    }
    
  }
 
  private void unredirectActions()
  {
    if (_insightView != null && _doubleClicker != null) {
      JComponent component = _insightView.getComponent();   
      component.removeMouseListener(_doubleClicker);
      _doubleClicker = null;
    }
  }
  
  /**
   * Look up the insight command for an action key.
   */
  protected static int lookupCommand(String actionKey)
  {
    Integer command = (Integer)_commandMap.get(actionKey);
    // Keys not in the map become UNKNOWN_COMMAND, which no handler accepts, so the caller gets
    // false.
    return (command == null) ? UNKNOWN_COMMAND : command.intValue();
  }
  
  private static void initializeCommandMap()
  {
    // The map is built once, by the static initializer. Several editor action names share a
    // command, such as the caret and selection variants.
    if (_commandMap == null) {
      
      _commandMap = new HashMap(10);
      
      // catch up and down as caret/selection commands, not just go/offset
      // so we don't mess up selection by messing with local selection.
      Integer up = new Integer(UP_COMMAND);
      _commandMap.put("caret-up", up);
      _commandMap.put("selection-up", up);

      Integer down = new Integer(DOWN_COMMAND);
      _commandMap.put("caret-down", down);
      _commandMap.put("selection-down", down);

      Integer left = new Integer(LEFT_COMMAND);
      _commandMap.put("caret-backward", left);
      _commandMap.put("selection-backward", left);
      
      Integer right = new Integer(RIGHT_COMMAND);
      _commandMap.put("caret-forward", right);
      _commandMap.put("selection-forward", right);
      
      Integer pageUp = new Integer(PAGE_UP_COMMAND);
      _commandMap.put("page-up", pageUp);
      _commandMap.put("selection-page-up", pageUp);

      Integer pageDown = new Integer(PAGE_DOWN_COMMAND);
      _commandMap.put("page-down", pageDown);
      _commandMap.put("selection-page-down", pageDown);
      
      Integer begin = new Integer(BEGIN_COMMAND);
      _commandMap.put("caret-begin", begin);
      _commandMap.put("selection-begin", begin);
      _commandMap.put("caret-begin-line", begin);
      _commandMap.put("selection-begin-line", begin);

      Integer end = new Integer(END_COMMAND);
      _commandMap.put("caret-end", end);
      _commandMap.put("selection-end", end);
      _commandMap.put("caret-end-line", end);
      _commandMap.put("selection-end-line", end);
      
      Integer complete = new Integer(COMPLETE_COMMAND);
      _commandMap.put("insert-break", complete);
      
      Integer partial = new Integer(PARTIAL_COMMAND);
      _commandMap.put("insert-tab", partial);
      
      Integer cancel = new Integer(CANCEL_COMMAND);
      _commandMap.put("cancel", cancel);
      
      Integer completionInsight = new Integer(COMPLETION_INSIGHT_COMMAND);
      _commandMap.put("completion-insight", completionInsight);
            
      Integer smartCompletionInsight = 
        new Integer(COMPLETION_SMART_INSIGHT_COMMAND);
      _commandMap.put("smart-completion-insight", smartCompletionInsight);
            
      Integer tooltipInsight = new Integer(TOOLTIP_INSIGHT_COMMAND);
      _commandMap.put("tooltip-insight", tooltipInsight);
    }
  }
  
  /**
   * Handle key events & navigation while insight is active.
   */
  private boolean handleInsightCommands(BasicEditorPane editor, int command)
  {
    switch (command) {
      case UP_COMMAND:
        return handleUpCommand(editor);
        
      case DOWN_COMMAND:
        return handleDownCommand(editor);
        
      case LEFT_COMMAND:
        return handleLeftCommand(editor);
        
      case RIGHT_COMMAND:
        return handleRightCommand(editor);
      
      case PAGE_UP_COMMAND:
        return handlePageUpCommand(editor);
      
      case PAGE_DOWN_COMMAND:
        return handlePageDownCommand(editor);
        
      case BEGIN_COMMAND:
        return handleHomeCommand(editor);
        
      case END_COMMAND:
        return handleEndCommand(editor);
        
      case CANCEL_COMMAND:
        return handleCancelCommand(editor);
        
      case COMPLETE_COMMAND:
        return handleCompleteCommand(editor);
    }
    
    return false;
  }
  
  /**
   * Complete the insight, via completion and user activity, e.g., ENTER or
   * RETURN was pressed.
   */
  protected boolean handleCompleteCommand(BasicEditorPane editor)
  {
    boolean returnValue;
    // The flag suppresses updateInsight while complete() edits the text. Focus goes back to the
    // editor afterward in case the popup held it.
    _inComplete = true;
    returnValue = _insightView.complete(this);
    _inComplete = false;
    editor.requestFocus();
 
    return returnValue;    
  }   
  
  /**
   * Move the selection/position one line up.
   */
  protected boolean handleUpCommand(BasicEditorPane editor)
  {
    // return false if up caret move is not handled; otherwise return true
    return _insightView.up();
  }  
  
  /**
   * Move the selection/position one line down.
   */
  protected boolean handleDownCommand(BasicEditorPane editor)
  {
    // return false if down caret move is not handled; otherwise return true
    return _insightView.down();
  }
  
  /**
   * Move the selection/position one cell left.
   */
  protected boolean handleLeftCommand(BasicEditorPane editor)
  { 
    return _insightView.left();
  }  
  
  /**
   * Move the selection/position one cell right.
   */
  protected boolean handleRightCommand(BasicEditorPane editor)
  {
    return _insightView.right();
  }
  
  /**
   * Move the selection/position one page up.
   */
  protected boolean handlePageUpCommand(BasicEditorPane editor)
  {
    return _insightView.pageUp();
  }
  
  /**
   * Move the selection/position one page down.
   */
  protected boolean handlePageDownCommand(BasicEditorPane editor)
  {
    return _insightView.pageDown();
  }
  
  /**
   * Move the selection/position to the beginning.
   */
  protected boolean handleHomeCommand(BasicEditorPane editor)
  {
    return _insightView.begin();
  }
  
  /**
   * Move the selection/position to the end.
   */
  protected boolean handleEndCommand(BasicEditorPane editor)
  {
    return _insightView.end();
  }
  
  /**
   * Hide the insight.
   */
  protected boolean handleCancelCommand(BasicEditorPane editor)
  {
    // After the popup is hidden, focus is returned to the editor so typing continues there.
    hideInsight();
    editor.requestFocus();
    return true;
  }  
}
