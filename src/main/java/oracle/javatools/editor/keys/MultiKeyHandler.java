/*
 * Collects the keystrokes pressed on one component into a chord and looks the growing sequence up
 * in a MultiKeymap, invoking the mapped action through an ActionInvoker once the chord is
 * complete. install registers the handler as key and focus listener and, for a BasicEditorPane,
 * stores it as an editor property so getInstalledHandler can find it; deinstall undoes all of
 * this. While a chord is incomplete a pending message is shown, an unmatched multi-key chord shows
 * a timed message, and a complete or failed chord resets the count. When a pressed event is
 * consumed, the typed event that follows it is consumed too, and an optional key filter sees every
 * key event before the handler acts.
 */
package oracle.javatools.editor.keys;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.KeyStroke;
import javax.swing.UIManager;

import oracle.javatools.editor.ActionInvoker;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.FeedbackManager;
import oracle.javatools.resource.BundleHelper;

/**
 * This listener processes multi-key chords, and fires available actions. 
 */
public class MultiKeyHandler implements KeyListener, FocusListener {
    private ActionInvoker actionInvoker;

    private MultiKeymap multiKeymap;

    /**
     * Strokes of the chord in progress; the constructor sizes it for ten strokes.
     */
    private KeyStroke[] partialKeys;

    /**
     * Count of valid entries in partialKeys; zero means no chord is in progress.
     */
    private int numPartialKeys;

    private Component component = null;

    /**
     * Set by consumePressedEvent and checked and cleared by eatTypedEvent, so it links a consumed
     * pressed event to its typed event.
     */
    private char charToEat;

    private int modifierToEat;
    
    /**
     *  Listener that is passed every key event before this class
     *  processes it, e.g. the KeyRecorder recording a macro.
     */
    private KeyListener keyFilter;

    /**
     * Editor property key under which install stores this handler and deinstall clears it.
     */
    private static final String INSTALLED_HANDLER = "*installed-handler*";

    protected static final String ACCELERATOR_PENDING;

    protected static final String ACCELERATOR_UNKNOWN;
    
    static {
       BundleHelper resources = EditorProperties.getEditorBundle();
       ACCELERATOR_PENDING =  
          resources.getString("ACCELERATOR_PENDING");
       ACCELERATOR_UNKNOWN =  
          resources.getString("ACCELERATOR_UNKNOWN");
    }

    /**
     * charToEat starts as CHAR_UNDEFINED so the first typed event is not eaten.
     */
    public MultiKeyHandler(MultiKeymap multiKeymap) {
        actionInvoker = null;
        this.multiKeymap = multiKeymap;
        partialKeys = new KeyStroke[10];
        numPartialKeys = 0;
        charToEat = KeyEvent.CHAR_UNDEFINED;
    }

    /**
     * A handler serves one component at a time; installing again without deinstall throws, and any
     * earlier key filter is dropped.
     */
    public void install(Component component, ActionInvoker actionInvoker) {
        if (this.component != null) {
            throw new IllegalStateException("cannot install a second time");
        }
        this.component = component;
        this.actionInvoker = actionInvoker;
        component.addKeyListener(this);
        component.addFocusListener(this);
        keyFilter = null;
        if (component instanceof BasicEditorPane) {
            BasicEditorPane editor = (BasicEditorPane) component;
            editor.putProperty(INSTALLED_HANDLER, this);
        }
    }

    /**
     * The feedback is hidden only when a chord was pending, because only then was a pending
     * message shown.
     */
    public void deinstall() {
        if (component == null) {
            throw new IllegalStateException("cannot deinstall, not installed");
        }
        if (component instanceof BasicEditorPane) {
            BasicEditorPane editor = (BasicEditorPane) component;
            editor.putProperty(INSTALLED_HANDLER, null);
        }
        keyFilter = null;
        if (numPartialKeys > 0) {
            hideFeedback();
        }
        numPartialKeys = 0;
        component.removeKeyListener(this);
        component.removeFocusListener(this);
        component = null;
        actionInvoker = null;
    }

    /**
     * Returns whatever install stored on the editor, which deinstall resets to null.
     */
    public static MultiKeyHandler getInstalledHandler(BasicEditorPane editor) {
        return (MultiKeyHandler) editor.getProperty(INSTALLED_HANDLER);
    }
    
    /**
     * Install a KeyListener intended for filtering user events for
     * recording and replaying.  The filter sees each key event
     * before this handler processes it.
     */
    public void addKeyFilter(KeyListener filterToAdd) {
        // Only one filter is held, so adding a second one replaces the first.
        synchronized (this) {
            keyFilter = filterToAdd;
        }
    }
    
    /**
     * The filter is cleared only when it is the same instance, so removing an old filter does not
     * drop a newer one.
     */
    public void removeKeyFilter(KeyListener filterToRemove) {
        synchronized(this) {
            if ( keyFilter == filterToRemove) {
                keyFilter = null;
            }
        }
    }

    public void keyPressed(KeyEvent event) {
        // Pass the event to the filter before this handler may consume it
        synchronized (this) {
            // The filter is called before the switch below may consume the event, so it sees every
            // pressed event, consumed or not.
            if (keyFilter != null) {
                keyFilter.keyPressed(event);
            }
        }
        
        switch (event.getKeyCode()) {
        // Modifier-only presses add no stroke; their modifiers are carried by the next key's
        // KeyStroke instead.
        case KeyEvent.VK_CONTROL:
        case KeyEvent.VK_ALT:
        case KeyEvent.VK_SHIFT:
        case KeyEvent.VK_META:
            return;
        default:
            // Example: Ctrl+K then Ctrl+B. The first lookup returns "partial", so the pending
            // message shows " Ctrl+K"; the second returns an action key, numPartialKeys is 2 so
            // the message is hidden, the action runs and the count goes back to 0.
            KeyStroke keystroke = KeyStroke.getKeyStrokeForEvent(event);
            partialKeys[numPartialKeys++] = keystroke;
            String actionKey = multiKeymap.get(partialKeys, numPartialKeys);
            if (actionKey != null) {
                consumePressedEvent(event);
                // This compares references, so it matches only when the keymap returns the same
                // "partial" string instance; equal string literals are interned in Java.
                if (actionKey != "partial") {
                    if (numPartialKeys > 1) {
                        hideFeedback();
                    }
                    // A RuntimeException from the action is printed and not rethrown, so the count
                    // below is still reset.
                    try {
                        actionInvoker.invokeAction(actionKey);
                    } catch (RuntimeException error) {
                        System.out.println("Exception invoking action: "
                                + actionKey);
                        error.printStackTrace();
                    }
                    numPartialKeys = 0;
                } else {
                    // partial accelerator, need more keys
                    String message = buildMessage(ACCELERATOR_PENDING,
                            partialKeys, numPartialKeys);
                    showFeedback(message);
                }
            } else {
                // no action for this combination
                if (numPartialKeys > 1) {
                    // this is a key combination
                    consumePressedEvent(event);
                    String message = buildMessage(ACCELERATOR_UNKNOWN,
                            partialKeys, numPartialKeys);
                    showTemporaryFeedback(message);
                }
                numPartialKeys = 0;
            }
            break;
        }
    }

    // Consume the pressed event and remember which typed event to eat
    private void consumePressedEvent(KeyEvent event) {
        // Records the key char and modifiers so the following typed event can be recognised; a
        // Shift-only modifier and any space stroke record modifiers as 0.
        event.consume();
        charToEat = event.getKeyChar();
        modifierToEat = event.getModifiers();
        if (modifierToEat == KeyEvent.SHIFT_MASK) {
            modifierToEat = 0;
        }
        if (charToEat == ' ') {
            // For a space key, we should not pick
            // any of the modifiers.
            modifierToEat = 0;
        }
        // Ctrl+[ is recorded as the escape char, since that is the char its typed event carries.
        if (modifierToEat == KeyEvent.CTRL_MASK && charToEat == '[') {
            // CTRL+[ produces an ESC key char, so eat that instead
            charToEat = KeyEvent.VK_ESCAPE;
        }
    }

    // Consume the typed event belonging to a consumed pressed event
    private void eatTypedEvent(KeyEvent event) {
        // See if this keychar was produced when we processed it
        // as a pressed event
        if (charToEat != KeyEvent.CHAR_UNDEFINED
                && charToEat == event.getKeyChar()) {
            // Only a typed event whose char matches the recorded one is consumed.
            event.consume();
        }
        // Cleared after every typed event, so only the typed event right after a consumed press
        // can be eaten.
        charToEat = KeyEvent.CHAR_UNDEFINED;
    }

    public void keyTyped(KeyEvent event) {
        synchronized(this) {
            if (keyFilter != null) {
                keyFilter.keyTyped(event);
            }
        }
        // The filter sees the typed event before it may be consumed here.
        eatTypedEvent(event);
    }

    public void keyReleased(KeyEvent event) {
        synchronized(this) {
            if (keyFilter != null) {
                keyFilter.keyReleased(event);
            }
        }        
    }

    public void focusGained(FocusEvent event) {
    }

    /**
     * Losing focus abandons any pending chord and hides its message.
     */
    public void focusLost(FocusEvent event) {
        if (numPartialKeys != 0) {
            hideFeedback();
        }
        numPartialKeys = 0;
    }

    /**
     * Joins the strokes and puts them in place of the first "{0}" in the template. Example:
     * template "Pending:{0}" with Ctrl+K and B gives "Pending: Ctrl+K, B"; a template without
     * "{0}" is returned unchanged.
     */
    protected static String buildMessage(String template, KeyStroke[] keys,
            int numKeys) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < numKeys; i++) {
            if (i > 0) {
                buffer.append(",");
            }
            buffer.append(" ");
            appendKeyText(buffer, keys[i]);
        }
        String keyText = buffer.toString();
        buffer.delete(0, buffer.length());
        buffer.append(template);
        final String REPLACE = "{0}";
        int replacePos = template.indexOf(REPLACE);
        if (replacePos != -1) {
            buffer.replace(replacePos, replacePos + REPLACE.length(), keyText);
        }
        return buffer.toString();
    }

    /**
     * Modifier names come from Toolkit properties with English defaults, in the order Meta, Ctrl,
     * Alt, Shift, Alt Graph, each followed by the look-and-feel's accelerator delimiter, or "+"
     * when that is null or empty.
     */
    protected static void appendKeyText(StringBuffer buffer, KeyStroke key) {
        int keycode = key.getKeyCode();
        if (keycode == KeyEvent.VK_UNDEFINED) {
            // Should not happen, but we want to be
            // friendly, in case we are wrong
            buffer.append("<unknown>");
            return;
        }
        String DELIMITER = UIManager.getString("MenuItem.acceleratorDelimiter");
        if (DELIMITER == null || DELIMITER.length() == 0) {
            DELIMITER = "+";
        }
        int modifiers = key.getModifiers();
        if ((modifiers & KeyEvent.META_MASK) != 0) {
            buffer.append(Toolkit.getProperty("AWT.meta", "Meta"));
            buffer.append(DELIMITER);
        }
        if ((modifiers & KeyEvent.CTRL_MASK) != 0) {
            buffer.append(Toolkit.getProperty("AWT.control", "Ctrl"));
            buffer.append(DELIMITER);
        }
        if ((modifiers & KeyEvent.ALT_MASK) != 0) {
            buffer.append(Toolkit.getProperty("AWT.alt", "Alt"));
            buffer.append(DELIMITER);
        }
        if ((modifiers & KeyEvent.SHIFT_MASK) != 0) {
            buffer.append(Toolkit.getProperty("AWT.shift", "Shift"));
            buffer.append(DELIMITER);
        }
        if ((modifiers & KeyEvent.ALT_GRAPH_MASK) != 0) {
            buffer.append(Toolkit.getProperty("AWT.altGraph", "Alt Graph"));
            buffer.append(DELIMITER);
        }
        buffer.append(KeyEvent.getKeyText(keycode));
    }

    /**
     * Shows the message with no duration, unlike showTemporaryFeedback's 4000 ms; nothing is shown
     * when the component is not a BasicEditorPane or has no feedback manager.
     */
    protected void showFeedback(String text) {
        if (component instanceof BasicEditorPane) {
            BasicEditorPane editor = (BasicEditorPane) component;
            FeedbackManager feedbackManager = editor.getFeedbackManager();
            if (feedbackManager != null) {
                feedbackManager.showFeedback(editor, text);
            }
        }
    }

    protected void showTemporaryFeedback(String text) {
        if (component instanceof BasicEditorPane) {
            BasicEditorPane editor = (BasicEditorPane) component;
            FeedbackManager feedbackManager = editor.getFeedbackManager();
            if (feedbackManager != null) {
                feedbackManager.showFeedback(editor, text, 4000);
            }
        }
    }

    protected void hideFeedback() {
        if (component instanceof BasicEditorPane) {
            BasicEditorPane editor = (BasicEditorPane) component;
            FeedbackManager feedbackManager = editor.getFeedbackManager();
            if (feedbackManager != null) {
                feedbackManager.hideFeedback(editor);
            }
        }
    }
}
