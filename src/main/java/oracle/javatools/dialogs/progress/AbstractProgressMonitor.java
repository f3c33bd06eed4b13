package oracle.javatools.dialogs.progress;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import oracle.bali.ewt.util.WindowUtils;
import oracle.javatools.dialogs.DetailDialog;
import oracle.javatools.dialogs.DialogUtil;
import oracle.javatools.resource.ProgressBundle;

abstract class AbstractProgressMonitor
{
  /**
   * Sets the fields that the constructor does not take from its arguments.
   */
  private void initFields()
  {
    _dialogWasCanceled = false;
  }
  
  /**
   * Constructs a new AbstractProgessMonitor using the captions in message and note 
   * for the new panel.
   * 
   * @param parentComponent The parent for the monitor's dialog. The dialog will be positioned
   * relative to the parent.
   * @param title The title of the monitor's dialog.
   * @param message The label in the monitor's progress panel.
   * @param note The note in the monitor's progress panel.
   * 
   * @see ProgressPanel
   */
  AbstractProgressMonitor(Component parentComponent,
                          String title,
                          Object message,
                          String note)
  {
    initFields();
    _panel = new ProgressPanel(message, note);
    _parentComponent = parentComponent;
    _title = title;
    _cancellable = true;
    _barVisible = true;
    _closeOnFinish = true;
  }

  /**
   * Sets the rule for closing the progress panel when its action has finished.
   * If the rule is set to <code>false</code> then the panel will allow the
   * user to close itself manually. If the rule is set to <code>true</code> then
   * the panel will be closed immediately when {@link #finish} is invoked.
   * The default value for the rule is <code>true</code>
   * 
   * @param closeOnFinish <code>true</code> if the panel will be closed as soon as its
   * action has finished, or <code>false</code> if the panel will allow the user to
   * close the panel manually
   */
  public void setCloseOnFinish(boolean closeOnFinish)
  {
    _closeOnFinish = closeOnFinish;
  }

  /**
   * Returns the value of the rule for closing the panel when its action has finished. 
   * See {@link #setCloseOnFinish(boolean)} for details on this rule.
   * 
   * @return <code>true</code> if the panel will be closed as soon as its
   * action has finished, or <code>false</code> if the panel will allow the user to
   * close the panel manually
   * 
   * @see #setCloseOnFinish(boolean)
   */
  public boolean getCloseOnFinish()
  {
    return _closeOnFinish;
  }
    
  /**
   * Starts the progress monitor, making sure that the progress dialog will be displayed exactly 
   * once in a certain predefined amount of time as specified by {@link #setMillisToPopup}.<p>
   * 
   * The time-out between the call to <code>start</code> and the moment the progress dialog becomes
   * visible is guaranteed to be shorter or equal to the length specified by <code>setMillisToPopup</code>
   * method. To ensure that the dialog will appear exactly once, this method must be called before the 
   * monitored action starts, and invoked exactly once. If the progress dialog is already displayed, then
   * this method does nothing.
   * 
   * @see #setMillisToPopup
   */
  public abstract void start();

  /**
   * Called when the monitored action has successfully finished. If this method is not called,
   * the progress dialog stays shown. After this method is called, then, if the
   * {@link #setCloseOnFinish(boolean)} property is set to <code>true</code>, the progress dialog
   * will be closed immediately; if set to <code>false</code>, its Cancel button changes to a
   * 'Close' button and the dialog will be closed only when the user clicks it.
   * 
   * After this method has been called, the monitor cannot be used any more.
   * 
   * @see #setCloseOnFinish
   * @see #close
   */
  public synchronized void finish()
  {
    // The panel is null once the monitor has been closed, so finishImpl may receive null.
    finishImpl(_panel != null ? _panel.getProgressBar() : null);
    if(_closeOnFinish)
      close();
    else
      changeToCloseState();
  }

  /**
   * Closes the progress dialog immediately. This method always closes the progress dialog immediately,
   * that is, irrespective of the value of {@link #setCloseOnFinish(boolean)}. The reason for calling 
   * <code>close</code> may exaclty be the fact that the property above is set to <code>false</code> 
   * and that the client explicitly wants to close the progress dialog, that is, close the dialog without
   * the user having had to do it manually.
   * 
   * @see #setCloseOnFinish
   */
  public synchronized void close()
  {
    closeImpl();
  }

  /**
   * Indicates whether the progress dialog has been cancelled. 
   * Returns <code>true</code> if the Cancel button in the progress dialog
   * was clicked since the time the monitor's progress dialog was last displayed.<p>
   * 
   * If the progress dialog is currently not displayed because either the monitor
   * was not yet started or because the action has already finished, then this
   * method returns whether the dialog was cancelled when it was last closed.
   * 
   * @return <code>true</code> if the cancel button in the progress dialog was clicked
   */
  public boolean isCanceled()
  {
    // After close() the last dialog's cancel state is kept in _dialogWasCanceled so callers can
    // still read it.
    return _dialog == null ? _dialogWasCanceled : _dialog.isCancelled();
  }

  /**
   * Sets the timeout to be used when displaying the progress window. 
   * 
   * @param millisToPopup The timeout in milliseconds
   * @see #getMillisToPopup
   */
  public void setMillisToPopup(int millisToPopup)
  {
    _millisToPopup = millisToPopup;
  }

  /**
   * Returns the current timeout value used when displaying the progress window. 
   * The length of the time-out is specified in milliseconds.
   * 
   * @return The timeout value in milliseconds. 
   * @see #setMillisToPopup
   */
  public int getMillisToPopup()
  {
    return _millisToPopup;
  }

  /**
   * Sets the content to be displayed in the detail section of the monitor's 
   * progress dialog.  If the passed in content is non-null, then the 
   * monitor's progress dialog will display its detail section and will contain
   * a "Details >>" button that will allow the user to display or hide the 
   * detail section. If the content is null, then the monitor's progress dialog
   * will not display a detail section.
   *  
   * @param detailContent the new content for the detail section of the monitor's
   * progress dialog. A null value will result in the progress dialog
   * having no detail section to display.
   */
  public void setDetailContent(Component detailContent)
  {
    _detailContent = detailContent;
  }

  /**
   * Returns the content being set for display in the detail section of the monitor's 
   * progress dialog.
   * 
   * @return the content in the detail section of the monitor's progress 
   * dialog. 
   */  
  public Component getDetailContent()
  {
    return _detailContent;
  }
  
  /**
   * Sets the detail visibility of the progress dialog. Use this method before the
   * progress monitor is started. After this, use the "Details" button in the 
   * progress dialog to toggle the detail visibility.
   * This method can be useful, for example, to display the detail 
   * section in the monitor's progress dialog of a task that fails frequently. 
   * 
   * By default, details are not visible.
   * 
   * @param detailVisible <code>true</code> means that the detail should be visible.
   * <code>false</code> means that the detail should be hidden. 
   */
  public void setDetailVisible(boolean detailVisible)
  {
    _detailVisible = detailVisible;
  }

  /**
   * Returns whether the details of the progress dialog are visible. See
   * {@link #setDetailVisible} for details.
   * 
   * @return <code>true</code> if the details are visible.
   * 
   * @see #setDetailVisible
   */
  public boolean isDetailVisible()
  {
    return _detailVisible;
  }
  
  /**
   * Sets the visibility of the bar in the progress dialog.  
   * @param barVisible <code>true</code> means that the bar should be visible.
   * <code>false</code> means that the bar should be hidden.
   */
  public void setBarVisible(boolean barVisible)
  {
    _barVisible = barVisible;
  }

  /**
   * Returns the visiblity of the bar in the dialog. See
   * {@link #setBarVisible} for details.
   * 
   * @return <code>true</code> means that the bar will be visible in the progress dialog.
   * 
   * @see #setBarVisible
   */
  public boolean isBarVisible()
  {
    return _barVisible;
  }
  
  /**
   * Allows to set the cancellability of the monitor's progress dialog. 
   * Use this method before the progress monitor is started to specify 
   * whether the user should be allowed to cancel the running action.
   * If not specified otherwise, the dialog can always be cancelled.
   * 
   * @param cancellable <code>true</code> means that the user will be
   * allowed to cancel the running action. <code>false</code> means that the
   * user will not be allowed to cancel it.
   * @see #uncancel
   */
  public void setCancellable(boolean cancellable)
  {
    _cancellable = cancellable;
  }

  /**
   * Returns whether the monitor's progress dialog can be cancelled by the user. 
   * See {@link #setCancellable} for details.
   */
  public boolean isCancellable()
  {
    return _cancellable;
  }

  /**
   * Displays the progress dialog shortly, unless it is already displayed.
   * This call does not wait for the progress window to be displayed.
   */
  public synchronized void display()
  {
    displayImpl();
  }

  /**
   * Returns the progress dialog of this monitor.
   * 
   * @return The progress dialog. Can be <code>null</code>.
   */  
  public Component getComponent()
  {
    return _dialog;
  }

  /**
   * This method is deprecated.
   * 
   * @return <code>true</code> if the user has cancelled the
   * running action.
   * 
   * @deprecated Use {@link #isCanceled() isCanceled} instead.
   */
  public boolean isCancelled()
  {
    return isCanceled();
  }
  
  /**
   * Revokes the current cancellation state of the displayed progress dialog,
   * if the dialog is cancellable.
   * 
   * @see #setCancellable
   */
  public void uncancel()
  {
    // Only affects a displayed dialog; the dialog itself ignores this when it is not cancellable.
    if(_dialog != null)
      _dialog.setCancelled(false);
  }

  /**
   * Returns the progress panel displayed in the monitor's dialog.
   * 
   * @return The panel displayed in the monitor's dialog.
   */
  public ProgressPanel getPanel()
  {
    return _panel;
  }

  /**
   * Creates the progress bar displayed in the monitor's dialog.
   * 
   * @return The progress bar.
*/  
  protected JProgressBar createProgressBar()
  {
    return new JProgressBar();
  }

  /**
   * This method contains the implementation of the <code>{@link #display()}</code> method.
   * It can be overridden by subclasses if they want to provide a custom implementation of 
   * the <code>display()</code> method, while still using the monitor's default mechanisms
   * for displaying the monitor.<p>
   * 
   * This implementation schedules the display of the dialog on the event thread, unless
   * the dialog is already displayed.
   * 
   * @see #display
   *
*/  
  protected void displayImpl()
  {
      if(EventQueue.isDispatchThread())
          new IllegalStateException("Cannot display progress monitor from the AWT event thread.").printStackTrace();

      // A new display starts with no remembered cancellation.
      _dialogWasCanceled = false;

      // Creation is on the event thread and guarded by the monitor lock, so a concurrent close()
      // or a second display() cannot leave two dialogs.
      EventQueue.invokeLater(new Runnable()
      {
          public void run()
          {
              ProgressDialog dialog;

              // Check if the progress dialog is already displayed
              // and if not, display it now.
              synchronized (AbstractProgressMonitor.this)
              {
                  if (_dialog != null)
                      return;

                  // The panel is null after close(), so a display queued before closing is
                  // dropped.
                  if (_panel == null)
                      return;

                  dialog = createDialog();
                  // A dialog whose owner window is hidden is discarded without being registered or
                  // assigned.
                  if (!dialog.getOwner().isVisible())
                  {
                      dialog.dispose();
                      return;
                  }

                  WindowUtils.registerWindow(dialog);

                  _dialog = dialog;
              }

              // Shown outside the lock, because showing a modal dialog can block this event
              // handler until it closes.
              dialog.setVisible(true);
          }
      });
  }
  
  /**
   * This method contains the implementation of the <code>{@link #finish}</code> method.
   * It can be overridden by subclasses if they want to provide a custom implementation of 
   * the <code>finish()</code> method, while still using the monitor's default mechanisms
   * for other operations.<p>
   * 
   * This implementation does nothing, as the <code>finish()</code> 
   * method will take care of visual cleanup. 
   * 
   * @param progressBar The progress bar used by the panel. Might be <code>null</code>
   * 
   * @see #finish
   */  
  protected void finishImpl(JProgressBar progressBar)
  {
  }

  /**
   * This method contains the implementation of the <code>{@link #close}</code> method.
   * It can be overridden by subclasses if they want to provide a custom implementation of 
   * the <code>close()</code> method, while still using the monitor's default mechanisms
   * for other operations.<p>
   * 
   * The default implementation of this method just closes the dialog and disassociates
   * it from the monitor (calls are ignored if the dialog is not currently displayed).
   * 
   * @see #close
   */  
  protected void closeImpl()
  {
    if(_dialog != null)
    {
      // Remember cancellation before the dialog is dropped, for isCanceled() afterwards.
      _dialogWasCanceled = _dialog.isCancelled();
      hideDialog(_dialog);
      _dialog = null;
    }
    if(_panel != null)
    {
      // A closed monitor cannot display again, as displayImpl and the delay thread both check for
      // a null panel.
      _panel = null;
    }
  }

  /////////////////////////////////////////////////////////////////////////////  
  // Private helpers
  /////////////////////////////////////////////////////////////////////////////  

  private ProgressDialog createDialog()
  {
    // A new bar is created for every dialog, so subclasses can configure it through
    // createProgressBar().
    if(_barVisible)
      _panel.setProgressBar(createProgressBar());
    
    ProgressDialog dialog = createDialogImpl();

    dialog.setContent(_panel.getGUI());
    dialog.setDetailContent(_detailContent);
    dialog.pack();
    dialog.setMinimumSize(dialog.getPreferredSize());
    dialog.setLocationRelativeTo(_parentComponent);
    return dialog;
  }

  private ProgressDialog createDialogImpl()
  {
    int buttons = 0;
    if(_cancellable)
      buttons |= 2;    // cancel button
    if(_detailContent != null)
      buttons |= 0x10; // detail button
    ProgressDialog dialog = null;
    Dialog d;
    if((d = DialogUtil.getAncestorDialog(_parentComponent)) != null)
      dialog = new ProgressDialog(d, _title, buttons, _closeOnFinish);
    else
    {
      Frame f;
      if((f = DialogUtil.getAncestorFrame(_parentComponent)) != null)
        dialog = new ProgressDialog(f, _title, buttons, _closeOnFinish);
    }
    // Neither an ancestor dialog nor an ancestor frame was found for the parent component.
    if(dialog == null)
      throw new IllegalStateException("Parent for progress dialog not found.");
    dialog.setDetailVisible(_detailVisible);
    // The Close button shown after finish() routes back through close(), so the monitor state is
    // cleared as well.
    dialog.setCloseListener(new ActionListener() { public final void actionPerformed(ActionEvent e) { AbstractProgressMonitor.this.close(); }});
    return dialog;
  }

  /**
   * Always disposes on the event thread, re-posting itself when called elsewhere.
   */
  private void hideDialog(final Dialog d)
  {
      if(EventQueue.isDispatchThread())
      {
          d.dispose();
          // Pause briefly after disposing the dialog.
          try
          {
              Thread.sleep(50);
          } catch (InterruptedException ex)
          {
          }
          return;
      } else
      {
          EventQueue.invokeLater(new Runnable()
          {
              public final void run()
              {
                  hideDialog(d);
              }
          });
      }
  }
  

  private void changeToCloseState()
  {
      // Runs on the event thread under the monitor lock, so a close() that has already run leaves
      // nothing to change.
      EventQueue.invokeLater(new Runnable()
      {
          public final void run()
          {
              synchronized(AbstractProgressMonitor.this)
              {
                  if(_dialog != null)
                      _dialog.changeToCloseState();
              }
          }
      });
  }
  
  private static ResourceBundle getBundle()
  {
    return ResourceBundle.getBundle(ProgressBundle.class.getName());
  }
  
  ////////////////////////////////////////////////////////////////////////////  
  // ProgressDialog inner class 
  ////////////////////////////////////////////////////////////////////////////  

  private final static class ProgressDialog extends DetailDialog
  {
    private ProgressDialog(Dialog dialog, String title, int buttonMask, boolean closeOnFinish)
    {
      super(dialog, title, adjustButtonMask(buttonMask));
      initializeDialog(buttonMask, closeOnFinish);
    }

    private ProgressDialog(Frame frame, String title, int buttonMask, boolean closeOnFinish)
    {
      super(frame, title, adjustButtonMask(buttonMask));
      initializeDialog(buttonMask, closeOnFinish);
    }
    
    public void setContent(Component content)
    {
      if(content != null)
        super.setContent(content);
    }
    
    /**
     * Guarded so the window is unregistered and disposed only once, even if disposal is asked for
     * twice.
     */
    public void dispose()
    {
      if(_disposed)
        return;
      
      WindowUtils.unregisterWindow(this);
      super.dispose();
      _disposed = true;
    }
    
    void setCloseListener(ActionListener l)
    {
      _closeListener = l;
    }
    
    public boolean isCancelled()
    {
      return _cancelled;
    }

    void setCancelled(boolean cancelled)
    {
      // A dialog without cancel ability never records cancellation, so uncancel() and cancel both
      // do nothing on it.
      if(!_cancellable)
        return;
      
      _cancelled = cancelled;
      // In close state the button stays enabled as a Close button.
      if(_closeState)
        return;
      
      if(_customButton != null)
        _customButton.setEnabled(!_cancelled);
    }

    void changeToCloseState()
    {
      if(_closeState)
        return;
      
      if(_customButton != null)
        _customButton.setEnabled(false);
      _closeState = true;
      changeToCloseButton();
    }


    protected void dismissDialog(boolean cancelled) { /* do nothing */ }

    private static final int adjustButtonMask(int buttonMask)
    {
      return (buttonMask & 2) <= 0 ? buttonMask : buttonMask ^ 2;
    }
    
    private void initializeDialog(int buttonMask, boolean closeOnFinish)
    {
      _cancellable = (buttonMask & 2) > 0;
      setResizable(true);
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      // A custom button is still needed when not cancellable but closeOnFinish is false, to become
      // the Close button after finishing; it starts out disabled.
      if(!_cancellable && closeOnFinish)
        return;

      _customButton = new JButton((String) UIManager.get("OptionPane.cancelButtonText"));
      addCustomButton(_customButton);
      _customButton.setEnabled(_cancellable);
      ActionListener al = new ActionListener()
      {
        public final void actionPerformed(ActionEvent e)
        {
          // After finishing the same button closes the dialog instead of cancelling.
          if(_closeState)
          {
            if(_closeListener != null)
              _closeListener.actionPerformed(e);
            return;
          }
          setCancelled(true);
        }
      };
      _customButton.addActionListener(al);
      KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
      // Escape only works while the button itself has focus.
      _customButton.registerKeyboardAction(al, stroke, JComponent.WHEN_FOCUSED);
    }
    
    private void changeToCloseButton()
    {
      if(EventQueue.isDispatchThread())
      {
        if(_customButton != null)
        {
          _customButton.setText(AbstractProgressMonitor.getBundle().getString("CLOSE_BUTTON_TEXT"));
          // The mnemonic is the first character of the resource string, which therefore must not
          // be empty.
          _customButton.setMnemonic(AbstractProgressMonitor.getBundle().getString("CLOSE_BUTTON_MNEMONIC").charAt(0));
          _customButton.setEnabled(true);
        }
      } else
      {
        EventQueue.invokeLater(new Runnable()
        {
          public final void run()
          {
            changeToCloseButton();  
          }
        });
      }
    }
    
    private boolean _cancellable;
    private boolean _cancelled;
    private JButton _customButton;
    private boolean _closeState;
    private ActionListener _closeListener;
    private boolean _disposed;
  }
  
  ////////////////////////////////////////////////////////////////////////////  
  // Instance fields 
  ////////////////////////////////////////////////////////////////////////////  

  private ProgressPanel _panel;
  private ProgressDialog _dialog;
  private Component _parentComponent;
  private String _title;
  private Component _detailContent;
  
  private int _millisToPopup;
  private boolean _cancellable;
  private boolean _closeOnFinish;
  private boolean _detailVisible;
  private boolean _barVisible;
  
  private boolean _dialogWasCanceled;
  
}
