package oracle.javatools.util;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * Work to do on the event dispatch thread, from any thread.
 */
public abstract class SwingClosure {
  private final boolean _wait;

  /**
   * @param wait whether run waits for the work to finish
   */
  protected SwingClosure(boolean wait) {
    _wait = wait;
  }

  protected abstract void runImpl();

  /**
   * Does the work on the event dispatch thread: at once when called there, else queued.
   * @throws ClosureException when the work, waited for, failed
   */
  public void run() throws ClosureException {
    Runnable work = new Runnable() {
      public void run() {
        runImpl();
      }
    };
    if (SwingUtilities.isEventDispatchThread()) {
      try {
        work.run();
      } catch (RuntimeException e) {
        throw new ClosureException(e);
      }
    } else if (_wait) {
      try {
        SwingUtilities.invokeAndWait(work);
      } catch (InvocationTargetException e) {
        throw new ClosureException(e.getCause());
      } catch (InterruptedException e) {
        throw new ClosureException(e);
      }
    } else {
      SwingUtilities.invokeLater(work);
    }
  }
}
