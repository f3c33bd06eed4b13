package oracle.javatools.dialogs.progress;

import java.awt.Component;

import javax.swing.JProgressBar;

public class IndeterminateProgressMonitor extends AbstractProgressMonitor
{
  /**
   * Creates a new IndeterminateProgessMonitor with the dialog's
   * parent component set to <code>parent</code>'s window.
   * 
   * @param parent The parent component for the monitor's dialog
   * @param title The title for the monitor's dialog
   */
  public IndeterminateProgressMonitor(Component parent, String title)
  {
    this(parent, title, null, null);
  }
  /**
   * Creates a new IndeterminateProgessMonitor with a dialog's
   * parent component set to <code>parent</code>'s window. The captions
   * <code>message</code> and <code>note</code> in the new progress panel
   * are initilized to <code>message</code> and <code>note</code>.
   * 
   * @param parent The parent component for the monitor's dialog
   * @param title The title for the monitor's dialog
   * @param message The first line of text in the monitor's dialog
   * @param note The second line of text in the monitor's dialog
   */
  public IndeterminateProgressMonitor(Component parent, String title, Object message, String note)
  {
    super(parent, title, message, note);
  }
  /**
   * Only the first call has any effect; a timeout of zero or less shows the dialog at once.
   */
  @Override public synchronized void start()
  {
    if(_started)
      return;
    
    _started = true;
    int millisToPopup = getMillisToPopup();
    if(millisToPopup <= 0)
    {
      display();
      return;
    }
    
    _delayThread = new DelayThread(millisToPopup)
    {
      @Override
      protected final void runDelayed()
      {
        synchronized(IndeterminateProgressMonitor.this)
        {
          // A null panel means the monitor was closed during the delay, so nothing is shown.
          if(IndeterminateProgressMonitor.this.getPanel() != null)
            IndeterminateProgressMonitor.this.display();
        }
      }
    };
    _delayThread.start();
  }

  @Override protected JProgressBar createProgressBar()
  {
    JProgressBar progressBar = new JProgressBar();
    progressBar.setIndeterminate(true);
    return progressBar;
  }
  
  @Override protected void displayImpl()
  {
    super.displayImpl();
    // Once display has been asked for, the pending delayed display is no longer needed.
    stop();
  }
  
  @Override protected void finishImpl(JProgressBar progressBar)
  {
    super.finishImpl(progressBar);
    stop();
    if(progressBar == null)
      return;
    
    // Switches the bar to determinate and fills it to show completion.
    progressBar.setIndeterminate(false);
    progressBar.setValue(progressBar.getMaximum());
  }

  @Override protected void closeImpl()
  {
    super.closeImpl();
    stop();
  }
  
  private synchronized void stop()
  {
    if(_delayThread == null)
      return;
    
    _delayThread.exit();
    _delayThread = null;
  }

  
  private static abstract class DelayThread extends Thread
  {
    DelayThread(int millisToPopup)
    {
      _millisToPopup = millisToPopup;
    }
    
    /**
     * Waits up to the timeout; exit() wakes it early and the flag check then skips runDelayed.
     */
    public final void run()
    {
      try
      {
        synchronized(this)
        {
          // wait can also return spuriously, so the _exit flag, not the return, decides whether to
          // proceed.
          wait(_millisToPopup);
        }

        Thread.yield();
        synchronized(this)
        {
          if(_exit)
            return;
        }

        runDelayed();
      } catch (InterruptedException ie)
      {
        ie.printStackTrace();
      }
    }
    
    void exit()
    {
      synchronized(this)
      {
        _exit = true;
        notify();
      }
    }

    protected abstract void runDelayed();
    
    private final int _millisToPopup;
    private boolean _exit;
  }

  private boolean _started;
  private DelayThread _delayThread;
}
