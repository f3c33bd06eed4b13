/*
 * Tracks work between a minimum and a maximum value and, once enough time has passed and the work
 * looks long enough, shows a dialog holding a message, a progress bar, an optional note and
 * optional detail content. Worker threads call setProgress, which pushes values to the bar, closes
 * the dialog at the maximum, or decides whether to show it. display builds the dialog on the
 * calling thread and schedules showing it on the event thread. close hides and disposes the dialog
 * there and drops the bar and note label, so a later display rebuilds them. Most setters take
 * effect when the dialog is next built.
 */
package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.util.WindowUtils;

/**
 * A progress monitor wraps a JProgressBar in a dialog. If the user clicks
 * the cancel button in the dialog, isCanceled() will return true.
 */

public class ProgressMonitor
{
  public ProgressMonitor(Component parentComponent,
                         String title,
                         Object message,
                         String note,
                         int min,
                         int max)
  {
    _min = min;
    _max = max;
    _parentComponent = parentComponent;
    _title = title;
    _barVisible = true;
    // Limits bar updates to about 100 steps: a range of 0 to 1000 gives 10, so the bar moves only
    // after the value advances by 10 or more.
    _reportDelta = (_max - _min) / 100;  // Make no more than 100 calls to setValue
    if (_reportDelta < 1)
    { // But every value is okay if the range is less than 100.
      // For example, a range of 50 divides to 0 and is raised to 1.
      _reportDelta = 1;
    }
    _v = _min;
    _message = message;
    _note = note;
    _cancellable = true;
    
    // Start time for the elapsed-time check in setProgress.
    _T0 = System.currentTimeMillis();
  }                         
                         
  public ProgressMonitor(Component parentComponent,
                         String title,
                         String message,
                         String note,
                         int min,
                         int max)
  {
      // The cast selects the Object constructor instead of this one.
      this(parentComponent, title, (Object)message, note, min, max);
  }

  public ProgressMonitor(Component parentComponent,
                         String title,
                         int min,
                         int max)
  {
    // The note is an empty string rather than null, so a note label is still created.
    this(parentComponent, title, "", "", min, max);
  }

  public void setProgress(int nv)
  {
      // This check only prints a stack trace, and the update still goes ahead.
      if(EventQueue.isDispatchThread())
        new IllegalStateException("Cannot update progress monitor from the AWT event thread.").printStackTrace();
    // With no usable range no values are tracked, and the dialog is shown with an indeterminate
    // bar.
    if (_indeterminate || _max <= _min)
    {
      display();
      return;
    }
    _v = nv;
    // Reaching or passing the maximum closes the dialog instead of updating it.
    if (nv >= _max)
        close();
    else if (nv >= _lastDisp + _reportDelta)
    {
        _lastDisp = nv;
        if (_myBar != null)
        {
            // The dialog already exists, so only the bar value changes.
            _myBar.setValue(nv);
        }
        else
        {
            long T = System.currentTimeMillis();
            // Elapsed time since construction; the popup decision waits until it reaches
            // _millisToDecideToPopup.
            long dT = (int)(T - _T0);
            if (dT >= _millisToDecideToPopup)
            {
                int predictedCompletionTime;
                // Extrapolates the total duration linearly: after 500 ms at value 25 of a 0 to 100
                // range, 500*100/25 gives 2000 ms. With both timing fields left at 0, the first
                // reported step shows the dialog.
                if (nv > _min)
                    predictedCompletionTime = (int)(dT * (_max - _min)/(nv - _min));
                else // Can't extrapolate.  Place an even wager.
                    predictedCompletionTime = _millisToPopup;
                  
                // A short predicted run shows nothing now, and a later step checks again.
                if (predictedCompletionTime >= _millisToPopup)
                    display();
            }
        }
    }
  }

  public void close()
  {
      if(_dialog != null)
      {
          hideDialogLater(_dialog);
          // Clearing the reference makes isCanceled return false and lets a later display build a
          // new dialog.
          _dialog = null;
      }
      if(_myBar != null)
          _myBar = null;
      if(_noteLabel != null)
          _noteLabel = null;
  }

  public int getMinimum()
  {
    return _min;
  }
  public void setMinimum(int m)
  {
    _min = m;
  }
  public int getMaximum()
  {
    return _max;
  }
  public void setMaximum(int m)
  {
    _max = m;
  }
  public boolean isCanceled()
  {
      // Reports false whenever no dialog exists, even if a closed dialog had been cancelled.
      return (_dialog != null) && _dialog.isCancelled();
  }
  /**
   * Set the number of milliseconds before the decision is made whether to
   * show the dialog.
   * @param millisToDecideToPopup
   */
  public void setMillisToDecideToPopup(int millisToDecideToPopup)
  {
      _millisToDecideToPopup = millisToDecideToPopup;
  }

  public int getMillisToDecideToPopup()
  {
      return _millisToDecideToPopup;
  }

  /**
   * Set the number of milliseconds before the dialog will be shown, predicted 
   * based on the progress after millisToDecideToPopup has elapsed.  If the 
   * predicted time is less than millisToPopup, then the dialog will 
   * be not shown.
   * @param millisToPopup
   */
  public void setMillisToPopup(int millisToPopup)
  {
      _millisToPopup = millisToPopup;
  }

  public int getMillisToPopup()
  {
      return _millisToPopup;
  }

  /**
   * Set or reset the note, a sequence of words explaining the sub-task underway,
   * even if that sub-task does not yet have a definite completion time.
   * @param note
   */  
  public void setNote(String note)
  {
    _note = note;
    if(_noteLabel != null)
        _noteLabel.setText(note);
  }

  public void setMessage(String message)
  {
      // Once the dialog is built, a String message has become a Component, so the text is updated
      // on screen only when that component is a JLabel.
      if(_message instanceof JLabel)
          ((JLabel)_message).setText(message);
      else
          _message = message;
  }

  public String getNote()
  {
      return _note;
  }

  public void setDetailContent(Component detailContent)
  {
      _detailContent = detailContent;
  }

  public Component getDetailContent()
  {
      return _detailContent;
  }

  public void setBarVisible(boolean barVisible)
  {
      _barVisible = barVisible;
  }

  public boolean isBarVisible()
  {
      return _barVisible;
  }

  public void setIndeterminate(boolean indeterminate)
  {
      _indeterminate = indeterminate;
  }

  public boolean isIndeterminate()
  {
      return _indeterminate;
  }

  public void setCancellable(boolean cancellable)
  {
      _cancellable = cancellable;
  }

  public boolean isCancellable()
  {
      return _cancellable;
  }

  public void display()
  {
      if(EventQueue.isDispatchThread())
          new IllegalStateException("Cannot display progress monitor from the AWT event thread.").printStackTrace();
      // A second call while a dialog exists does nothing.
      if(_dialog != null)
          return;
      _dialog = createDialog();
      showDialogLater(_dialog);
  }

  private ProgressDialog createDialog()
  {
      ProgressDialog dialog = createDialogImpl();
      // Builds the content first, so _myBar and _noteLabel exist before setProgress next touches
      // them.
      dialog.setContent(createDialogContent());
      dialog.setDetailContent(_detailContent);
      dialog.pack();
      // Pinning the minimum to the packed size lets the user enlarge the dialog but not shrink it
      // below its layout.
      dialog.setMinimumSize(dialog.getPreferredSize());
      dialog.setLocationRelativeTo(_parentComponent);
      return dialog;
  }

  private ProgressDialog createDialogImpl()
  {
      // Bit 2 requests a cancel button and 0x10 a detail button; ProgressDialog strips bit 2 and
      // adds its own cancel button.
      int buttons = 0;
      if(_cancellable)
          buttons |= 2;    // cancel button
      if(_detailContent != null)
          buttons |= 0x10; // detail button
      ProgressDialog dialog = null;
      Dialog d;
      // Prefers an enclosing Dialog as owner, then an enclosing Frame, and fails if there is
      // neither.
      if((d = DialogUtil.getAncestorDialog(_parentComponent)) != null)
          dialog = new ProgressDialog(d, _title, buttons);
      else
      {
          Frame f;
          if((f = DialogUtil.getAncestorFrame(_parentComponent)) != null)
              dialog = new ProgressDialog(f, _title, buttons);
          if(dialog == null)
              throw new IllegalStateException();
      }
      return dialog;
  }

  private Component createDialogContent()
  {
      _myBar = new JProgressBar();
      // An empty range also gives an indeterminate bar, matching the early return in setProgress.
      _myBar.setIndeterminate(_indeterminate || _max <= _min);
      _myBar.setMinimum(_min);
      _myBar.setMaximum(_max);
      // A dialog that appears late starts at the latest reported value.
      _myBar.setValue(_v);
      // With a null note no label is made, so later setNote calls change only the stored text.
      if(_note != null)
          _noteLabel = new JLabel(_note);
      JPanel content = new JPanel(new GridBagLayout());
      // Column 0, full horizontal weight, anchor 17 (WEST), fill 2 (HORIZONTAL) and 5-pixel
      // insets; gridy is then advanced for each added row.
      GridBagConstraints constraints = new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 17, 2, new Insets(5, 5, 5, 5), 0, 0);
      Component messageComponent = (_message instanceof Component) ? (Component) _message : new JLabel(_message.toString());
      // Stores the built component back so setMessage can update a JLabel in place.
      _message = messageComponent;
      content.add(messageComponent, constraints);
      if(_barVisible)
      {
          constraints.gridy++;
          content.add(_myBar, constraints);
      }
      if(_noteLabel != null)
      {
          constraints.gridy++;
          content.add(_noteLabel, constraints);
      }
      constraints.gridy++;
      // The 300-pixel strut sets the dialog's minimum content width.
      content.add(Box.createHorizontalStrut(300), constraints);
      return content;
  }

  private void showDialogLater(final Dialog d)
  {
      // On the event thread this schedules nothing, so the dialog is shown only when display runs
      // on another thread.
      if(EventQueue.isDispatchThread())
          return;
      EventQueue.invokeLater(new Runnable()
      {
          public final void run()
          {
              WindowUtils.registerWindow(d);
              d.show();
          }
      });
  }

  private void hideDialogLater(final Dialog d)
  {
      // Called off the event thread, this method reposts itself and does the hide, unregister and
      // dispose work there.
      if(EventQueue.isDispatchThread())
      {
          d.hide();
          WindowUtils.unregisterWindow(d);
          d.dispose();
          return;
      } else
      {
          EventQueue.invokeLater(new Runnable()
          {
              public final void run()
              {
                  hideDialogLater(d);
              }
          });
      }
  }

  private static class ProgressDialog extends DetailDialog
  {
      private ProgressDialog(Dialog dialog, String title, int buttonMask)
      {
          // The cancel bit is removed before reaching the superclass; initializeDialog still sees
          // the full mask to add its own button.
          super(dialog, title, adjustButtonMask(buttonMask));
          initializeDialog(buttonMask);
      }

      private ProgressDialog(Frame frame, String title, int buttonMask)
      {
          super(frame, title, adjustButtonMask(buttonMask));
          initializeDialog(buttonMask);
      }

      public boolean isCancelled()
      {
          return _cancelled;
      }

      protected void dismissDialog(boolean cancelled)
      {
      }
      private void initializeDialog(int buttonMask)
      {
          setResizable(true);
          // 0 is DO_NOTHING_ON_CLOSE, so the window's close control does not dismiss the dialog.
          setDefaultCloseOperation(0);
          if((buttonMask & 2) <= 0)
              return;
          // Set the "cancel" flag when the user cancels.
          _cancelButton = new JButton((String) UIManager.get("OptionPane.cancelButtonText"));
          addCustomButton(_cancelButton);
          _cancelButton.addActionListener(new ActionListener()
          {
              public final void actionPerformed(ActionEvent e)
              {
                  // Cancelling is one-way here: the flag is never reset and the button stays
                  // disabled.
                  _cancelled = true;
                  getCancelButton().setEnabled(false);
              }
          });
      }
      private JButton getCancelButton()
      {
          return _cancelButton;
      }

      private static int adjustButtonMask(int buttonMask)
      {
          // For example, 0x12 becomes 0x10, while 0x10 is returned unchanged.
          return (buttonMask & 2) <= 0 ? buttonMask : buttonMask ^ 2;
      }

      private boolean _cancelled;
      private JButton _cancelButton;
  }


  
  private JProgressBar  _myBar;
  private JLabel        _noteLabel;
  private Component        _parentComponent;
  private String           _note;
  private        Object _message;
  private long           _T0;
  private int            _millisToDecideToPopup;
  private int            _millisToPopup;
  /**
   * _lastDisp holds the last value pushed to the bar and is the base for the _reportDelta step.
   */
  private int            _min, _max, _v, _lastDisp;
  private int            _reportDelta;
  /**
   * Non-null from display until close.
   */
  private JEWTDialog     _dialog;
  private String         _title;
  private Component _detailContent;
  private boolean        _barVisible;
  private boolean        _indeterminate;
  private boolean        _cancellable;
  
}
