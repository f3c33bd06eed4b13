/*
 * Base for editor text actions: the Swing entry point finds the target editor pane, holds the
 * document lock around the subclass's three-argument handler, then records the action as the
 * pane's last action. Static helpers read the pane's indent, tab and auto-indent properties and
 * build indent strings from shared caches of spaces and tabs. Other helpers give caret geometry,
 * font height and visible area, and give feedback by beep or a timed message. Subclasses can
 * override lock and unlock to take a different lock than the read lock.
 */
package oracle.javatools.editor;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.TextAction;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.SmartIndentProvider;

public abstract class BasicAction extends TextAction {
  /**
   * Passed as the delay argument of every showFeedback call made by showMessage.
   */
  private final static int MESSAGE_DELAY = 3000;
  
  public BasicAction(String s) {
    super(s);
  }
  
  public abstract void actionPerformed
    (ActionEvent ev, BasicEditorPane bedt, BasicDocument bdoc);
  
  public void actionPerformed(ActionEvent ev) {
    BasicEditorPane bedt = (BasicEditorPane)getTextComponent(ev);
    // Nothing runs and no last action is recorded when no text component can be resolved from the
    // event.
    if (bedt == null) {
      return;
    }
    BasicDocument bdoc = (BasicDocument)bedt.getDocument();
    lock(bdoc);
    try {
      // A RuntimeException from the handler is printed and swallowed, so the finally block still
      // unlocks and the action is still recorded below.
      actionPerformed(ev, bedt, bdoc);
    }
    catch (RuntimeException e) {
      // to catch things like IllegalArgumentExceptions
      System.out.println("Warning, runtime exception caught: " + e);
      e.printStackTrace();
    }
    finally {
      unlock(bdoc);
    }
    // Recorded after the lock is released; an Error thrown by the handler skips this line.
    setLastAction(bedt, this);
  }
  
  protected void lock(BasicDocument bdoc) {
    bdoc.readLock();
  }
  
  protected void unlock(BasicDocument bdoc) {
    bdoc.readUnlock();
  }
  
  protected final String getName() {
    return getValue(NAME).toString();
  }

  public final BasicAction getLastAction(BasicEditorPane bedt) {
    Object o = bedt.getProperty(LAST_ACTION);
    // A stored value that is not a BasicAction fails the cast with ClassCastException.
    return (o == null ? null : (BasicAction)o);
  }

  private void setLastAction(BasicEditorPane bedt, BasicAction act) {
    bedt.putProperty(LAST_ACTION, act);
  }

  
  public static Point getMagicCaretPosition(BasicEditorPane bedt)
    throws BadLocationException {
    Caret caret = bedt.getCaret();
    int pos = caret.getDot();
    Point magic = caret.getMagicCaretPosition();
    // Without a remembered magic position, the view coordinates of the caret dot are used instead;
    // modelToView may throw BadLocationException.
    if (magic == null) {
      Rectangle r = bedt.modelToView(pos);
      magic = new Point(r.x, r.y);
    }
    return magic;
  }
  
  public static void setMagicCaretPosition(BasicEditorPane bedt, Point magic) {
    Caret caret = bedt.getCaret();
    caret.setMagicCaretPosition(magic);
  }
  
  public static boolean isEditable(BasicEditorPane bedt, boolean feedback) {
    if (bedt.isEditable() && bedt.isEnabled()) {
      return true;
    }
    else {
      if (feedback) {
        beep(bedt);
      }
      return false;
    }
  }
  
  public static void beep(BasicEditorPane bedt) {
    bedt.getToolkit().beep();
  }
  
  public static int getFontHeight(BasicEditorPane bedt) {
    Font f = bedt.getFont();
    FontMetrics metrics = bedt.getFontMetrics(f);
    int height = metrics.getHeight();
    return height;
  }
  
  public static Rectangle getVisibleRect(BasicEditorPane bedt) {
    Rectangle r = new Rectangle();
    bedt.computeVisibleRect(r);
    return r;
  }

  public static void showMessage(BasicEditorPane bedt, String message) {
    FeedbackManager fm = bedt.getFeedbackManager();
    if (fm != null) {
      fm.showFeedback(bedt, message, MESSAGE_DELAY);
    }
  }

  public static int getIndentSizeProperty(BasicEditorPane bedt) {
    // The property must hold an Integer; if it is absent, unboxing throws NullPointerException.
    // The same holds for the other property getters.
    Integer indentSizeInt = (Integer)(bedt.getProperty("indent-size"));
    int indentSize = indentSizeInt.intValue();
    return indentSize;
  }

  public static int getTabSizeProperty(BasicEditorPane bedt) {
    Integer tabSizeInt = (Integer)(bedt.getProperty("tab-size"));
    int tabSize = tabSizeInt.intValue();
    return tabSize;
  }

  public static boolean getUseAutoIndentProperty(BasicEditorPane bedt) {
    Boolean useAutoIndentBool = (Boolean)(bedt.getProperty("use-auto-indent"));
    boolean useAutoIndent = useAutoIndentBool.booleanValue();
    return useAutoIndent;
  }

  public static SmartIndentProvider getSmartIndentProvider(BasicEditorPane bedt, BasicDocument bdoc) {
    LanguageSupport languageSupport = bdoc.getLanguageSupport();
    if (languageSupport != null) {
      SmartIndentProvider sip = languageSupport.getSmartIndentProvider();
      if (sip != null) {
        // Returns a provider only when language support exists, supplies one, and that provider
        // reports smart indent enabled for this pane; otherwise null.
        boolean smartIndentEnabled = sip.isSmartIndentEnabled(bedt);
        if (smartIndentEnabled) {
          return sip;
        }
      }
    }
    return null;
  }

  public static boolean getUseTabsProperty(BasicEditorPane bedt) {
    Boolean useTabsBool = (Boolean)(bedt.getProperty("use-tabs"));
    boolean useTabs = useTabsBool.booleanValue();
    return useTabs;
  }

  public static String getTab(boolean useTabs, int tabSize) {
    String tab = (useTabs ? "\t" : getSpaces(tabSize));
    return tab;
  }

  public static String buildIndent(boolean useTabs, int tabSize, int numColumns) {
    if (numColumns <= 0) {
      return "";
    }
    if (! useTabs) {
      return getSpaces(numColumns);
    }
    // Example: tabSize 4 and 10 columns give 2 tabs plus 2 spaces. With tabs on, tabSize must be
    // nonzero or this division throws.
    int numTabs = numColumns / tabSize;
    int numSpaces = numColumns % tabSize;
    return getTabs(numTabs) + getSpaces(numSpaces);
  }

  /**
   * Returns the first non-whitespace position in [start, end), or -1 when the range is empty or
   * all whitespace.
   */
  public static int skipLeadingIndent(TextBuffer tbuf, int start, int end) {
    for (int pos = start; pos < end; pos++) {
      char ch = tbuf.getChar(pos);
      if (! Character.isWhitespace(ch)) {
        return pos;
      }
    }
    return -1;
  }

  public static String getSpaces(int len) {
    String spaces;
    synchronized (LAST_ACTION) {
      // The cache doubles until long enough: 16 spaces and len 40 grow it to 32, then 64. A
      // negative len makes substring throw.
      while(spacesCache.length() < len) {
        spacesCache += spacesCache;
      }
    }
    spaces = spacesCache.substring(0,len);
    return spaces;
  }

  public static String getTabs(int len) {
    String tabs;
    synchronized (LAST_ACTION) {
      // Grows the shared tab cache the same way, under the same monitor as getSpaces.
      while(tabsCache.length() < len) {
        tabsCache += tabsCache;
      }
    }
    tabs = tabsCache.substring(0,len);
    return tabs;
  }
  
  /**
   * Package-private; it forwards to the pane's own makeEditable and returns that result.
   */
  static boolean makeEditable(BasicEditorPane bedt) {
    return bedt.makeEditable();
  }


  // hold on to spaces so don't have to repeatedly create and fill
  private static String spacesCache = "                ";
  // hold on to tabs so don't have to repeatedly create and fill
  private static String tabsCache = "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t";
  // get last action property
  private static final String LAST_ACTION = "*last-action-executed*";
}
