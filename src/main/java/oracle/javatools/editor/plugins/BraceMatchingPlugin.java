/*
 * Highlights the brace touching the caret together with its match, and optionally the nearest
 * enclosing block and parenthesis pair, in an editor pane. Caret moves, document edits and
 * relevant property changes lead to scheduleMatch, which restarts a one-shot timer; when it fires,
 * actionPerformed calls performBraceHighlighting, which clears the plugin's highlight layer and
 * redraws while holding the document's read lock. The "show-matching-brace" action hook forces the
 * same redraw even when automatic matching is off. The timer and the two NumberRange buffers
 * created in install are shared by every callback and are dropped again in deinstall.
 */
package oracle.javatools.editor.plugins;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.Timer;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import oracle.javatools.editor.ActionHookInvoker;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.language.BraceProvider;
import oracle.javatools.editor.language.ExtendedBraceProvider;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.NumberRange;
import oracle.javatools.resource.BundleHelper;

/**
 *  This editor plugin performs brace matching on the opening/closing
 *  braces and the enclosing brackets.  This plugin requires the language
 *  support of the underlying document to provide a {@link
 *  oracle.javatools.editor.language.BraceProvider}; enclosing brackets are
 *  only highlighted if it is an {@link
 *  oracle.javatools.editor.language.ExtendedBraceProvider}.
 *
 */
public final class BraceMatchingPlugin
  implements ActionHookInvoker, ActionListener, CaretListener, DocumentListener,
             EditorPlugin
{
  /**
   * Registers the timer and listeners for editing operations.
   *
   * @param editor a non-null editor
   *
   * @see oracle.javatools.editor.plugins.EditorPlugin#install(BasicEditorPane)
   */
  @Override
  public void install(BasicEditorPane editor)
  {
    // register for the actions this editor invokes
    this.editor = editor;

    // Registering as an action hook invoker is what routes the "show-matching-brace" action to
    // invokeAction.
    editor.addActionHookInvoker(this);

    // listen for caret movement and document edits
    editor.addCaretListener(this);

    // Only the document present now is listened to here; when the editor switches documents,
    // propertyChange moves the listener.
    Document document = editor.getDocument();
    document.addDocumentListener(this);

    // updateEnabled must run before scheduleMatch below, because scheduleMatch does nothing while
    // doHighlighting is false.
    this.doHighlighting      = false;
    updateEnabled();
    this.braceLocation       = new NumberRange(0, 0);
    this.matchingLocation    = new NumberRange(0, 0);
    // The timer has to exist before updateTimerDelay, which replaces the constant delay with the
    // "brace-matching-delay" property.
    this.delayedTimer        = new Timer(MATCHING_TIMER_DELAY, this);

    // With repeats off, each burst of events yields one pass once events stop for the delay,
    // because restart pushes the single tick back.
    this.delayedTimer.setRepeats(false);
    updateTimerDelay();
    // Matches once for the caret position at install time, if automatic matching is on.
    scheduleMatch();
  }

  /**
   * Deregisters the timer and listener.
   *
   * @param editor a non-null editor
   */
  @Override
  public void deinstall(BasicEditorPane editor)
  {
    // Stopping first keeps a pending tick from starting; actionPerformed also returns early once
    // editor is null.
    this.delayedTimer.stop();
    this.delayedTimer = null;

    editor.removeCaretListener(this);

    editor.removeActionHookInvoker(this);

    Document document = editor.getDocument();
    // The editor may have no document at this point, so removal is skipped then.
    if (document != null)
      document.removeDocumentListener(this);

    // The layer exists only if something was highlighted, since getHighlightLayer creates it on
    // first use.
    if (highlightLayer != null)
    {
      editor.destroyHighlightLayer(highlightLayer);
      highlightLayer = null;
    }

    this.editor           = null;
    this.doHighlighting   = false;
    this.braceLocation    = null;
    this.matchingLocation = null;
  }

  /**
   * Only re-reads the three flags; callers decide whether to reschedule.
   */
  protected void updateEnabled()
  {
    this.doHighlighting =
        editor.getBooleanProperty("brace-matching-auto");

    this.doBlocks = editor.getBooleanProperty("brace-matching-enclosing-blocks");

    this.doParens = editor.getBooleanProperty("brace-matching-enclosing-parens");
  }

  /**
   * Both delays are set, though with repeats off only the initial delay governs when the tick
   * fires.
   */
  protected void updateTimerDelay()
  {
    int delay = editor.getIntegerProperty("brace-matching-delay");

    this.delayedTimer.setInitialDelay(delay);
    this.delayedTimer.setDelay(delay);
  }

  @Override
  public void propertyChange(PropertyChangeEvent event)
  {
    String propertyName = event.getPropertyName();
    EditorProperties.getProperties();
    boolean updateEnabled = false;

      // The four enable-related names all just re-read the flags below.
      if (propertyName.equals("language-support"))
      {
        // new language support may bring a different brace provider
        updateEnabled = true;
      }
      else if (propertyName.equals("brace-matching-auto"))
      {
        updateEnabled = true;
      }
      else if (propertyName.equals("brace-matching-enclosing-blocks"))
      {
        updateEnabled = true;
      }
      else if (propertyName.equals("brace-matching-enclosing-parens"))
      {
        updateEnabled = true;
      }
      else if (propertyName.equals("brace-matching-delay"))
      {
        // A delay change only affects the next restart; no match is scheduled.
        updateTimerDelay();
      }
      else if (propertyName.equals("document"))
      {
        // we moved on to a different document
        Object oldValue = event.getOldValue();
        // Moving the listener from the old to the new document keeps edits in the current document
        // rescheduling matches.
        if (oldValue instanceof Document)
        {
          Document document = (Document)oldValue;
          document.removeDocumentListener(this);
        }
        Object newValue = event.getNewValue();
        if (newValue instanceof Document)
        {
          Document document = (Document)newValue;
          document.addDocumentListener(this);
        }
        updateEnabled = true;
      }
    // Rescheduling happens only when highlighting is on after the flags are re-read.
    if (updateEnabled)
    {
      updateEnabled();
      if (this.doHighlighting)
      {
        scheduleMatch();
      }
    }
  }

  @Override
  public void caretUpdate(CaretEvent caretEvent)
  {
    // Every caret move restarts the timer, so while the caret keeps moving, matching waits until
    // it pauses.
    scheduleMatch();
  }

  @Override
  public void insertUpdate(DocumentEvent de)
  {
    scheduleMatch();
  }

  @Override
  public void removeUpdate(DocumentEvent de)
  {
    scheduleMatch();
  }

  @Override
  public void changedUpdate(DocumentEvent de)
  {
    scheduleMatch();
  }


    @Override
  public boolean invokeAction(String location)
  {
    // Passing true bypasses doHighlighting; true tells the caller this action was handled, and any
    // other name yields false.
    if (location.equals("show-matching-brace"))
    {
      performBraceHighlighting(true);
      return true;
    }
    return false;
  }

  @Override
  public void actionPerformed(ActionEvent delayedEvent)
  {
    // the plugin may have been deinstalled in the meantime
    if (this.editor == null)
      return;

    performBraceHighlighting(false);
  }

  /**
   * Schedules the brace matching operation after a short delay.
   */
  private void scheduleMatch()
  {
    // While disabled, events are ignored and the timer is not started.
    if (this.doHighlighting)
    {
      this.delayedTimer.restart();
    }
  }

  /**
   * Removes the previous highlighting if any.
   */
  private void clearHighlighting()
  {
    // Only this plugin's own layer is cleared, so other highlights in the pane stay.
    if (this.highlightLayer != null)
      this.highlightLayer.removeAllHighlights();
  }

  /**
   * Highlights a brace range within the editor pane.
   */
  private void highlightLocation(HighlightStyle style, NumberRange location)
  {
    // A null style skips the range instead of passing it to the layer.
    if (style == null)
    {
      return;
    }
    HighlightLayer layer = this.getHighlightLayer();
    layer.addHighlight(style, location.start, location.end);
  }

  /**
   * Highlights a pair of braces.
   */
  private void highlightBraces(HighlightStyle style, NumberRange brace1, NumberRange brace2)
  {
    // Either range may be null, which lets a lone unmatched brace be drawn with one call.
    if (brace1 != null)
    {
      highlightLocation(style, brace1);
    }
    if (brace2 != null)
    {
      highlightLocation(style, brace2);
    }
  }

  /**
   * Highlights brace matching near the current position.
   */
  private boolean highlightBracesOnOffset(int offset, BraceProvider braceProvider)
  {
    // Checks the character before the caret and then the one at it. Example: caret between ")" and
    // "{" in "f(){" gives ")" and its "(" in style 1, then "{" and its "}" in style 2. lastBrace
    // and lastMatch stop a brace being drawn twice: with the caret inside "()", the ")" at the
    // caret is the match of "(" found first, so it is skipped.
    BasicDocument document = (BasicDocument)this.editor.getDocument();
    HighlightStyle style = braceMatchStyle1;
    int lastBrace = -1;
    int lastMatch = -1;
    boolean highlighted = false;

    if (offset > 0)
    {
      int token = braceProvider.isPartOfBrace(offset - 1, this.braceLocation);
      if (token != -1)
      {
        lastBrace = braceLocation.start;
        highlighted = true;
        int match = braceProvider.findMatchingBrace(token, braceLocation, matchingLocation);
        // results 1 and 2 mean a matching brace was found
        if (match != 1 &&
            match != 2)
        {
          highlightBraces(nonMatchingStyle,braceLocation, null);
        }
        else
        {
          highlightBraces(style, braceLocation, matchingLocation);
          // A second pair next to the caret gets the other colour so the two pairs stay
          // distinguishable.
          style = braceMatchStyle2;
          lastMatch = matchingLocation.start;
        }
      }
    }
    // At the end of the document there is no character at the caret to test.
    if (offset < document.getLength())
    {
      // This call overwrites braceLocation, which is why the earlier start was saved in lastBrace
      // first.
      int token = braceProvider.isPartOfBrace(offset, this.braceLocation);

      if ((token != -1) &&
          (braceLocation.start != lastBrace) &&
          (braceLocation.start != lastMatch))
      {
        highlighted = true;
        int match = braceProvider.findMatchingBrace(token, braceLocation, matchingLocation);
        if (match != 1 &&
            match != 2)
        {
          highlightBraces(nonMatchingStyle,braceLocation, null);
        }
        else
        {
          highlightBraces(style, braceLocation, matchingLocation);
        }
      }
    }
    // True when either side of the caret touched a brace, matched or not.
    return highlighted;
  }

  /**
   * Highlights enclosing brackets near the current position.
   */
  private boolean highlightEnclosingBraces(int offset, int type,
                                                ExtendedBraceProvider braceProvider,
                                                HighlightStyle style)
  {
    // Walks brace by brace from the caret, moving startOffset to earlier brace starts until an
    // opener of the wanted type is found; type -1 accepts any type.
    int startOffset = offset;

    while (startOffset > 0)
    {
      int token = braceProvider.findClosestBrace(startOffset, braceLocation);

      if (token == -1)
        return false;

      int match = braceProvider.findMatchingBrace(token, braceLocation, matchingLocation);
      if (braceProvider.isOpenBraceType(token))
      {
        if (type != -1)
        {
          int braceType = braceProvider.getBraceType(token, braceLocation);
          if (type != braceType)
          {
            // An opener of another type is stepped over and the search continues from its start.
            startOffset = braceLocation.start;
            continue;
          }
        }
        if (match != 1 &&
            match != 2)
        {
          highlightBraces(nonMatchingStyle,braceLocation, null);
        }
        else if (matchingLocation.start > offset)
        {
          highlightBraces(style,braceLocation, matchingLocation);
        }
        return true;
      }
      else if (braceProvider.isCloseBraceType(token))
      {
        // An unmatched closer gives no opener to jump to, so the search stops.
        if (match != 1 &&
            match != 2)
        {
          return false;
        }
        // Jumping to the matching opener skips the whole nested pair, so for "{ a(b) |" the "(b)"
        // pair is passed over and "{" is reached.
        startOffset = matchingLocation.start;
      }
      else
      {
        // A token that is neither an opener nor a closer ends the search.
        System.out.println("Warning: unrecognized brace type: "+token);
        return false;
      }
    }
    return false;
  }

  private void performBraceHighlighting(boolean force)
  {
    // Clearing first removes stale highlights even when nothing new is drawn.
    clearHighlighting();

    if (this.doHighlighting || force)
    {
      if (this.editor == null || this.editor.getDocument() == null)
      {
        // Turning the flag off stops scheduleMatch from firing until a property change re-reads
        // it.
        this.doHighlighting = false;
        return;
      }

      BasicDocument document = (BasicDocument)this.editor.getDocument();
      LanguageSupport languageSupport = document.getLanguageSupport();
      BraceProvider braceProvider = languageSupport.getBraceProvider();
      if (braceProvider == null)
      {
        this.doHighlighting = false;
        return;
      }

      // The read lock keeps the document from changing while the providers scan it; finally
      // releases it even if a provider throws.
      document.readLock();
      try
      {
        int offset = this.editor.getCaretPosition();

        // only highlight brace matching if you're on the brace
        highlightBracesOnOffset(offset, braceProvider);

        if (braceProvider instanceof ExtendedBraceProvider)
        {
          ExtendedBraceProvider extendedProvider =
            (ExtendedBraceProvider)braceProvider;

          // brace type 3 is a block, type 1 a parenthesis
          if (this.doBlocks)
          {
            // Enclosing styles use priority 79, one below the brace match styles.
            highlightEnclosingBraces(offset, 3,
                                     extendedProvider,
                                     enclosingBlockStyle);
          }

          if (this.doParens)
          {
            highlightEnclosingBraces(offset, 1,
                                     extendedProvider,
                                     enclosingParenStyle);
          }
        }
      }
      finally
      {
        document.readUnlock();
      }
    }
  }

  /**
   * Created on first highlight so a pane that never shows a brace gets no layer.
   */
  private HighlightLayer getHighlightLayer()
  {
    if (highlightLayer == null)
    {
      highlightLayer = this.editor.createHighlightLayer();
    }

    return highlightLayer;
  }

  // Highlight styles
  private static HighlightStyle braceMatchStyle1;
  /**
   * Static styles are shared by every plugin instance and created once in the static initializer.
   */
  private static HighlightStyle braceMatchStyle2;
  private static HighlightStyle nonMatchingStyle;
  private static HighlightStyle enclosingBlockStyle;
  private static HighlightStyle enclosingParenStyle;

  /**
   * Owned by this plugin; deinstall destroys it through the editor.
   */
  private HighlightLayer highlightLayer;
  private BasicEditorPane editor;

  // Enabled/disabled state
  private boolean doHighlighting = false;

  // Show enclosing braces
  private boolean doBlocks;
  private boolean doParens;

  /**
   * Scratch ranges the providers fill in place, reused by every query, so each is read right after
   * the call that filled it.
   */
  private NumberRange braceLocation;
  private NumberRange matchingLocation;

  private Timer delayedTimer =  null;
  /**
   * Only used to construct the timer; updateTimerDelay sets the real delay straight after.
   */
  private static final int MATCHING_TIMER_DELAY = 300;

  /**
   * Priority of the three brace match styles; the enclosing styles use one less.
   */
  public static final int DEFAULT_BRACE_PRIORITY = 80;

  /**
   * Registry keys under which the styles below are created.
   */
  public static final String HIGHLIGHT_BRACE_MATCH1 =
    "brace-match1-highlight";

  public static final String HIGHLIGHT_BRACE_MATCH2 =
    "brace-match2-highlight";

  public static final String HIGHLIGHT_BRACE_MISMATCH =
    "brace-mismatch-highlight";

  public static final String HIGHLIGHT_ENCLOSING_BLOCK =
    "enclosing-block-highlight";

  public static final String HIGHLIGHT_ENCLOSING_PARENS =
    "enclosing-parens-highlight";

  static {
    // Registers the five styles with localized names from the editor bundle, all with black text
    // and differing backgrounds.
    EditorProperties properties = EditorProperties.getProperties();
    HighlightRegistry registry = properties.getHighlightRegistry();
    BundleHelper helper = EditorProperties.getEditorBundle(); 
    String name;

    // Initialize brace highlight styles

    name = helper.getString("BRACE_MATCH1_HIGHLIGHT");
    braceMatchStyle1 =
      registry.createStyle(HIGHLIGHT_BRACE_MATCH1,
                           name,
                           DEFAULT_BRACE_PRIORITY,
                           Color.black,
                           Color.yellow);

    name = helper.getString("BRACE_MATCH2_HIGHLIGHT");
    braceMatchStyle2 =
      registry.createStyle(HIGHLIGHT_BRACE_MATCH2,
                           name,
                           DEFAULT_BRACE_PRIORITY,
                           Color.black,
                           Color.orange);

    name = helper.getString("BRACE_MISMATCH_HIGHLIGHT");
    nonMatchingStyle =
      registry.createStyle(HIGHLIGHT_BRACE_MISMATCH,
                           name,
                           DEFAULT_BRACE_PRIORITY,
                           Color.black,
                           Color.red);

    name = helper.getString("BRACE_ENCLOSING_PARENS");
    enclosingParenStyle =
      registry.createStyle(HIGHLIGHT_ENCLOSING_PARENS,
                           name,
                           DEFAULT_BRACE_PRIORITY - 1,
                           Color.black,
                           new Color(214, 214, 255));

    name = helper.getString("BRACE_ENCLOSING_BLOCK");
    enclosingBlockStyle =
      registry.createStyle(HIGHLIGHT_ENCLOSING_BLOCK,
                           name,
                           DEFAULT_BRACE_PRIORITY - 1,
                           Color.black,
                           new Color(239, 214, 255));
  }
}
