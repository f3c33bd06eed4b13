package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.javatools.controls.TextMenuPopupHandler;
import oracle.javatools.resource.DialogsBundle;

/**
 * Simple interface for displaying an error message or an exception dialog box.
 *
 * In order to properly display chained stacktraces (i.e., SQLExceptions),
 * ExceptionDialog maintains a series of registered ThrowableChainTraverser
 * objects that encode how to traverse the chain of Throwables.
 */
public class ExceptionDialog {
  private JTextArea m_traceArea;
  private JButton m_prevButton;
  private JButton m_nextButton;
  private JLabel m_traceLabel;
  private JScrollPane m_traceScroller;
  private MessagePanel m_messagePanel;
  private JPanel m_detailsPanel;
  private boolean m_detailsShown;
  private Throwable m_throwable;
  private List m_throwableList;
  private int m_currentIndex;
  private DetailDialog m_dialog;

  private static final int TRACE_ROWS = 8;
  private static final List m_traversers = new ArrayList();

  static {
    // Every SQLException is walked through its getNextException() chain unless this traverser is
    // unregistered; later registrations are checked after this one.
    registerThrowableChainTraverser(SQLException.class,
                                    new SQLExceptionTraverser());
  }

  private void initFields() {
    // Initialize all member fields.
    m_traceArea = new JTextArea();
    m_prevButton = new JButton();
    m_nextButton = new JButton();
    m_traceLabel = new JLabel();

    // Create and add the trace and message areas.
    m_traceScroller = new JScrollPane(m_traceArea);
    m_messagePanel = new MessagePanel();

    // Create the details panel and details visibility, detail
    // throwable index and detail dialog state.
    m_detailsPanel = new JPanel(new GridBagLayout());
    m_detailsShown = false;
    m_currentIndex = 0;
  }

  /**
   * Create an exception dialog, but do not display it.
   */
  private ExceptionDialog() {
    // Start with a clean slate.
    initFields();

    // Initialize the dialog panels and add the panels to the dialog.
    initializePanels();

    // Attach an action controller to the important actions.
    ActionController ac = new ActionController();
    m_prevButton.addActionListener(ac);
    m_nextButton.addActionListener(ac);

    // Set component names
    m_prevButton.setName("ExceptionPrevious");
    m_nextButton.setName("ExceptionNext");
    m_traceLabel.setName("ExceptionTraceLabel");
    m_detailsPanel.setName("ExceptionDetailsPanel");
    m_traceScroller.setName("ExceptionTraceScrollPane");
    m_traceArea.setName("ExceptionTrace");
  }

  private static ResourceBundle getBundle() {
    return ResourceBundle.getBundle(DialogsBundle.class.getName());
  }

  /**
   * Display a standard OJ exception dialog with a default message.
   */
  public static void showExceptionDialog(Component parent, Throwable t) {
    showExceptionDialog(parent, t, null);
  }

  /**
   * Display a standard OJ exception dialog with a given message.
   */
  public static void showExceptionDialog(Component parent, Throwable t, String message) {
    showExceptionDialog(parent, t, "", message, null);
  }

  /**
   * Display a standard OJ exception dialog with the given title and message.
   *
   * It is the responsibility of the caller of this method to ensure that
   * the title contains HTML elements escaped appropriately.
   */
  public static void showExceptionDialog(final Component parent,
                                         final Throwable t,
                                         final String title,
                                         final String message,
                                         final String helpTopicID) {
    // Thread death is *critically* not supposed to be caught.
    if (t instanceof java.lang.ThreadDeath) {
      // Rethrown so the dying thread is not kept alive by a dialog; this runs before any thread
      // hop, so it is thrown in the caller's thread.
      throw (ThreadDeath) t;
    }

    // The dialog is modal and built from Swing components, so it must run on the event dispatch
    // thread; from any other thread the caller blocks until the dialog closes.
    if (SwingUtilities.isEventDispatchThread()) {
      reallyShowExceptionDialog(parent, t, title, message, helpTopicID);
    } else {
      // Invoke the display on the AWT event handler thread...
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
              reallyShowExceptionDialog(parent, t,
                                        title, message, helpTopicID);
            }
          });
      } catch (InvocationTargetException ite) {
        // Failures while showing the dialog are only printed; the caller never sees them and gets
        // no indication the dialog did not appear.
        ite.getTargetException().printStackTrace();
      } catch (Exception ie) {
        ie.printStackTrace();
      }
    }
  }

  private static void reallyShowExceptionDialog(Component parent,
                                                Throwable t,
                                                String title,
                                                String message,
                                                String helpTopicID) {
    // Construct the exception dialog.
    ExceptionDialog ed = new ExceptionDialog();
    // A null Throwable is allowed here and only skips setThrowable, which would reject it; the
    // details then show an empty trace.
    if (t != null) {
      ed.setThrowable(t);
    }
    if (message != null) {
      ed.setMessage(message);
    }

    // Button mask for the dialog.
    int buttons = 21;

    // A custom message without a help topic drops a button from the mask.
    if (message != null && helpTopicID == null) {
      // 21 - 4 leaves 17. Only a caller-supplied message with no help topic removes the 4 bit; the
      // default message always keeps it.
      buttons -= 4;
    }

    // Display the dialog.
    DetailDialog dlg = ed.createDialog(parent,
                                       title == null ? "" : title,
                                       buttons);
    dlg.setContent(ed.m_messagePanel);
    dlg.setDetailContent(ed.m_detailsPanel);

    // Permit scaling the dialog...
    dlg.setResizable(true);

    // Set up the appropriate help topic ID.
    String help = helpTopicID;
    if (helpTopicID == null) {
      // Without an explicit topic, the generic exception help topic is attached so help is always
      // available from the message panel.
      help = "f1_idedjdevexception_html";
    }
    HelpUtils.setHelpID(ed.m_messagePanel, help);
    dlg.runDialog();
    // Reached only after runDialog returns, so the window is released once the modal dialog
    // closes.
    dlg.dispose();
  }

  /**
   *
   * Show an exception dialog with localizable window title and exception
   * @param parent The Window for the dialog to be attached to
   * @param ex Exception to display
   * @param title Title of the window
   * @param message Message to display in the exception dialog
   * @return always 0
     */
  public static int showExceptionDialog(Window parent,
                                        Exception ex,
                                        String title,
                                        String message) {
    // Always returns 0 whatever the user does, so callers cannot read a choice from the result.
    ExceptionDialog.showExceptionDialog((Component) parent, (Throwable) ex,
                                        title, message, null);
    return 0;
  }

  /**
   * Show an exception dialog with exception and message
   * @param parent The Window for the dialog to be attached to
   * @param ex Exception to display
   * @param message Message to display in the exception dialog
   * @return always 0
     */
  public static int showExceptionDialog(Window parent, Exception ex,
                                        String message) {
    // Unlike the Component overloads, which pass an empty title, this one supplies the localized
    // default title.
    return showExceptionDialog(parent, ex, getBundle().getString("ED_DEFAULT_TITLE"), message);
  }

  /**
   * Show an exception dialog with exception
   * @param parent The Window for the dialog to be attached to
   * @param ex Exception to display
   * @return always 0
     */
  public static int showExceptionDialog(Window parent, Exception ex) {
    return showExceptionDialog(parent, ex, (String) null);
  }

  /**
   * Registers a traverser for the specified class of Throwable.
   *
   * @param exceptionClass The class that can utilize this traverser.
   * @param tct The ThrowableChainTraverser that provides the traversal.
   */
  public static void registerThrowableChainTraverser(Class exceptionClass,
                                                     ThrowableChainTraverser tct) {
    // Entries are only appended, so a class registered twice keeps its first traverser until that
    // one is unregistered; the list is static and unsynchronized.
    Entry e = new Entry();
    e.tct = tct;
    e.clazz = exceptionClass;

    m_traversers.add(e);
  }

  /**
   * Removes a previously registered ThrowableChainTraverser.
   *
   * @param tct The ThrowableChainTraverser to remove.
   */
  public static void unregisterThrowableChainTraverser(ThrowableChainTraverser tct) {
    // Every entry holding this traverser is removed, by identity, even if it was registered for
    // several classes.
    for (Iterator i = m_traversers.iterator(); i.hasNext(); ) {
      Entry item = (Entry) i.next();
      if (item.tct == tct) {
        i.remove();
      }
    }
  }

  /**
   * Create a detail dialog for this ExceptionDialog to use.
   */
  private DetailDialog createDialog(Component parent,
                                    String title,
                                    int buttonMask) {
    m_dialog = DetailDialog.createDetailDialog(parent, title, buttonMask);

    return m_dialog;
  }

  /**
   * Initialize and set up the data and action panels.
   */
  private void initializePanels() {
    // Initialize the message panel.
    m_messagePanel.setMessageType(MessagePanel.TYPE_APPLICATION_ERROR);
    m_messagePanel.setMessageText(getBundle().getString("ED_DEFAULT_MESSAGE"));

    // Initialize the stack trace area.
    m_traceArea.setTabSize(2);
    m_traceArea.addMouseListener(new TextMenuPopupHandler(m_traceArea));

    // Configure the navigation buttons.
    String label = getBundle().getString("ED_PREVIOUS");
    m_prevButton.setText(StringUtils.stripMnemonic(label));
    m_prevButton.setMnemonic(StringUtils.getMnemonicKeyCode(label));
    // Neither button may become the default button, so Enter still triggers the dialog's own
    // default button.
    m_prevButton.setDefaultCapable(false);
    label = getBundle().getString("ED_NEXT");
    m_nextButton.setText(StringUtils.stripMnemonic(label));
    m_nextButton.setMnemonic(StringUtils.getMnemonicKeyCode(label));
    m_nextButton.setDefaultCapable(false);

    // Configure the trace label.
    label = getBundle().getString("ED_TRACE_SINGLE");
    m_traceLabel.setText(StringUtils.stripMnemonic(label));
    m_traceLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
    // The mnemonic on the label moves focus into the trace area.
    m_traceLabel.setLabelFor(m_traceArea);

    // Set the details panel's background to match the message panel.
    m_traceArea.setBackground(m_messagePanel.getBackground());

    // Layout the details panel's components.
    m_detailsPanel.add(m_traceScroller,
                       new GridBagConstraints(0, 1, 4, 1,
                                              1.0, 1.0,
                                              GridBagConstraints.CENTER,
                                              GridBagConstraints.BOTH,
                                              new Insets(0, 5, 5, 5), 0, 0));
    m_detailsPanel.add(m_prevButton,
                       new GridBagConstraints(0, 2, 2, 1,
                                              0.0, 0.0,
                                              GridBagConstraints.NORTHWEST,
                                              GridBagConstraints.NONE,
                                              new Insets(0, 5, 5, 5), 0, 0));
    m_detailsPanel.add(m_nextButton,
                       new GridBagConstraints(3, 2, 1, 1,
                                              0.0, 0.0,
                                              GridBagConstraints.NORTHEAST,
                                              GridBagConstraints.NONE,
                                              new Insets(0, 0, 5, 5), 0, 0));
    m_detailsPanel.add(m_traceLabel,
                       new GridBagConstraints(0, 0, 3, 1,
                                              1.0, 0.0,
                                              GridBagConstraints.NORTHWEST,
                                              GridBagConstraints.NONE,
                                              new Insets(0, 5, 5, 0), 0, 0));

    // Make the two buttons the same width.
    int largeWidth = Math.max(m_prevButton.getPreferredSize().width,
                              m_nextButton.getPreferredSize().width);
    m_prevButton.setPreferredSize(new Dimension(largeWidth,
                                                m_prevButton.getPreferredSize().height));
    m_nextButton.setPreferredSize(new Dimension(largeWidth,
                                                m_nextButton.getPreferredSize().height));

    // Set up the trace area so that it is read-only but resizable
    // and a reasonable size by default.
    m_traceArea.setEditable(false);
    m_traceArea.setRows(TRACE_ROWS);
  }

  /**
   * Set the Throwable whose data we are to display in the dialog.
   *
   * If the Throwable is a chained Throwable, the buttons will be enabled to
   * allow naviagtion of the various levels of Throwables.
   */
  private void setThrowable(Throwable t) {
    // Reaching this with null is a programming error, because reallyShowExceptionDialog filters
    // null out.
    if (t == null) {
      throw new IllegalArgumentException("Throwable for ExceptionDialog must not be null");
    }

    m_throwable = t;

    if (isChainedThrowable(t)) {
      List l = getThrowableChain(t);
      // An empty chain is treated like no chain, so the buttons stay hidden and the single
      // Throwable is shown.
      if (l.size() == 0) {
        m_throwableList = null;
      } else {
        m_throwableList = l;
      }
      // For chains the label is rewritten with "n of m" by showCurrentStack, so only the non-chain
      // path resets the single label.
      m_currentIndex = 0;
    } else {
      // Make sure the single label is displayed properly.
      String label = getBundle().getString("ED_TRACE_SINGLE");
      m_traceLabel.setText(StringUtils.stripMnemonic(label));
      m_traceLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
    }
    // These buttons sit inside the details panel, so they are shown whenever a chain exists.
    m_prevButton.setVisible(m_throwableList != null);
    m_nextButton.setVisible(m_throwableList != null);
    updateNextPrevButtonEnablement();
    showCurrentStack();
  }

  /**
   * Updates the sensitivity of the Prev and Next buttons.
   */
  private void updateNextPrevButtonEnablement() {
    m_prevButton.setEnabled((m_throwableList != null) &&
                            (m_currentIndex > 0));
    // Next is enabled up to the last index: with 3 entries, index 0 and 1 allow Next and index 2
    // does not.
    m_nextButton.setEnabled((m_throwableList != null) &&
                            (m_currentIndex < m_throwableList.size() - 1));
  }

  /**
   * Moves forward one in the current stack, updates button states and displays
   * the current stack's data.
   */
  private void nextStack() {
    // No bounds check here; the button enablement is what keeps the index inside the list.
    ++m_currentIndex;
    showCurrentStack();
    updateNextPrevButtonEnablement();
  }

  /**
   * Moves backward one in the current stack, updates button states and displays
   * the current stack's data.
   */
  private void previousStack() {
    --m_currentIndex;
    showCurrentStack();
    updateNextPrevButtonEnablement();
  }

  /**
   * Updates the label showing which stack is being viewed of how many
   * are available and displays the current stack's data.
   */
  private void showCurrentStack() {
    Throwable theThrowable;

    if (m_throwableList != null) {
      // The label is one-based: index 0 of 3 shows as "1" of "3".
      theThrowable = (Throwable) m_throwableList.get(m_currentIndex);
      m_traceLabel.setText(MessageFormat.format(getBundle().getString("ED_TRACE_MULTIPLE"),
                                                String.valueOf(m_currentIndex + 1),
                                                String.valueOf(m_throwableList.size())));
    } else {
      // If the list is not present, we have only a single throwable to
      // show.
      theThrowable = m_throwable;
    }

    m_traceArea.setText("");
    if (theThrowable != null) {
      m_traceArea.append(getStackTrace(theThrowable));
      // The caret goes back to the start so the view opens at the top of the trace, not at its
      // end.
      m_traceArea.setCaretPosition(0);
    }

    // Resize the detail scroller to be reasonable.
    m_traceScroller.setPreferredSize(new Dimension(0,
      (int) m_traceScroller.getPreferredSize().height));
  }

  /**
   * Set the message associated with this ExceptionDialog.
   */
  private void setMessage(String message) {
    m_messagePanel.setMessageText(message);
  }

  /**
   * Retrieve a suitable ThrowableChainTraverser for this Throwable.
   *
   * @param t The Throwable being inquired about.
   * @return A ThrowableChainTraverser if one is registered that understands
   *         t's class. Otherwise, returns null.
   */
  private ThrowableChainTraverser getTraverser(Throwable t) {
    for (Iterator i = m_traversers.iterator(); i.hasNext(); ) {
      Entry item = (Entry) i.next();

      // The first registered class that is the Throwable's class or a superclass of it wins, so
      // the order of registration decides which traverser applies to subclasses.
      if (item.clazz.isAssignableFrom(t.getClass())) {
        return item.tct;
      }
    }

    return null;
  }

  /**
   * Query whether this Throwable can be traversed as a chained exception.
   *
   * @param t The Throwable to inquire about.
   * @return true if the Throwable can be traversed; otherwise, false.
   */
  protected boolean isChainedThrowable(Throwable t) {
    return getTraverser(t) != null;
  }

  /**
   * Returns the chained exception represented by this Throwable.
   */
  protected List getThrowableChain(Throwable t) {
    ThrowableChainTraverser tct = getTraverser(t);

    if (tct != null) {
      // Whatever the traverser returns is used as is; setThrowable only treats an empty list as no
      // chain, not a null one.
      return tct.getThrowableChain(t);
    }

    return null; // Something really, really bad happened. The isChainedThrowable
    // method should have seen this coming.
  }

  /**
   * Return the stack trace as a fully qualified string for a given exception.
   *
   * @param ex the exception for which to retrieve the stack trace.
   */
  private static final String getStackTrace(Throwable ex) {
    StringWriter sw = new StringWriter(1024);
    ex.printStackTrace(new PrintWriter(sw));
    return sw.toString();
  }

  /**
   * Simple class used to register the traverser and its Throwable class.
   */
  private static class Entry {
    ThrowableChainTraverser tct;
    Class clazz;
  }

  /**
   * Private action controller for this one-time, use-once dialog. Each
   * exception dialog creates its own, so if the same exception dialog
   * object is used multiple times, each use will have its own controller.
   */
  private class ActionController implements ActionListener {
    /**
     * Perform the action determined by the nature of the ActionEvent.
     */
    public void actionPerformed(ActionEvent ae) {
      // Errors during navigation are printed instead of propagating into the event dispatch
      // thread.
      try {
        Object source = ae.getSource();

        if (source == m_nextButton) {
          nextStack();
        } else if (source == m_prevButton) {
          previousStack();
        }
      } catch (RuntimeException re) {
        re.printStackTrace();
      }
    }
  }

  /**
   * This interface defines the method called to retrieve the chain of an
   * exception.
   */
  public interface ThrowableChainTraverser {
    List getThrowableChain(Throwable t);
  }

  private static class SQLExceptionTraverser implements ThrowableChainTraverser {
    public List getThrowableChain(Throwable t) {
      // Returns null for anything that is not an SQLException; otherwise the list starts with t
      // itself, so it always holds at least one entry.
      List l = null;

      if (t instanceof SQLException) {
        l = new ArrayList();
        SQLException sqlEx = (SQLException) t;
        // First add self to the list.
        l.add(sqlEx);

        // Add every following exception in the chain.
        while (sqlEx.getNextException() != null) {
          sqlEx = sqlEx.getNextException();
          l.add(sqlEx);
        }
      }

      return l;
    }
  }
}
