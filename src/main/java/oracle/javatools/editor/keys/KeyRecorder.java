package oracle.javatools.editor.keys;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.javatools.editor.ActionHookInvoker;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.FeedbackManager;
import oracle.javatools.resource.BundleHelper;

public final class KeyRecorder implements 
    ActionHookInvoker, FocusListener, KeyListener, Runnable {
    
    /**
     * how long (in milliseconds) macro status messages are shown
     */
    private static final int FEEDBACK_LENGTH = 3000;
    
    private static final String RECORDING_STARTED;
    private static final String RECORDING_CANCELLED;
    private static final String RECORDING_ENDED;
    private static final String PLAYBACK_STARTED;
    private static final String PLAYBACK_CANCELLED;
    private static final String PLAYBACK_ENDED;
    private static final String NOTHING_RECORDED;
    static {
        BundleHelper resources = EditorProperties.getEditorBundle();
        RECORDING_STARTED = 
            resources.getString("MACRO_RECORDING_STARTED");
        RECORDING_CANCELLED = 
            resources.getString("MACRO_RECORDING_CANCELLED");
        RECORDING_ENDED = 
            resources.getString("MACRO_RECORDING_ENDED");
        PLAYBACK_STARTED = 
            resources.getString("MACRO_PLAYBACK_STARTED");
        PLAYBACK_CANCELLED = 
            resources.getString("MACRO_PLAYBACK_CANCELLED");
        PLAYBACK_ENDED = 
            resources.getString("MACRO_PLAYBACK_ENDED");
        
        NOTHING_RECORDED = 
            resources.getString("MACRO_NOTHING_RECORDED");
    }
    
    /**
     * configuration key for the macro delay time
     */
    public static final String MACRO_PLAYBACK_DELAY = 
            "macro-playback-delay";
    
    /**
     *  reference to multiplexing key listener, do action on 
     *  a complete key chord. */
    private MultiKeyHandler keyHandler;

    /**
     * indication that the current recording or playback was cancelled.
     */
    private boolean shutdown;
    
    /**
     * flag that playback may end.  After posting all recorded keys, the
     * playback thread keeps waiting until either 'finished' or 'shutdown'
     * is set, e.g. by toggleRecording() or a cancel.
     */
    private boolean finished;
    
    private Thread playbackThread;
    /**
     *  the recorded key events.  Filled while recording and only read
     *  by the playback thread, which never runs while recording.
     */
    private List macroList;
    
    /**
     *  indication that we're in the process of recording a macro.  Synched 
     *  on 'this'. */
    private boolean recording;
    
    /**
     * indication that we're in the process of playing back a recorded macro.
     * Synched on 'this'.
     */
    private boolean playing;
    
    /**
     *  current editor.  Synched on 'this', cleared as result of
     *  finish/shutdown. */
    private BasicEditorPane editorPane;


    public KeyRecorder() {
        super();
        initialize();
    }
    
    private void initialize() {
        keyHandler = null;
        shutdown   = false;
        finished   = true;
        playbackThread      = null;
        macroList = null;
        recording  = false;
        playing    = false;
        editorPane = null;
    }
    
    public boolean isRecording() {
       return recording;
    }
    
    public boolean isPlaying() {
        return playing;
    }
    
    private synchronized void install(BasicEditorPane editor) {
        shutdown  = false;
        editorPane = editor;
        recording  = false;
        playing    = false;
        finished   = true;
        playbackThread      = null;
        keyHandler = MultiKeyHandler.getInstalledHandler(editorPane);
        keyHandler.addKeyFilter(this);
        editor.addFocusListener(this);
    }
    
    private synchronized void deinstall(BasicEditorPane editor) {
        editor.removeFocusListener(this);
        keyHandler.removeKeyFilter(this);
        keyHandler = null;
        shutdown   = true;
        finished   = true;
        editorPane = null;
        recording  = false;
        playing    = false;
        playbackThread      = null;
    }
    
    /**
     * While playing, this only releases the waiting playback thread, which then deinstalls; while
     * recording, it must be called with the same editor or it throws IllegalStateException.
     */
    public synchronized void toggleRecording(BasicEditorPane editorPane) {
        if (playing) {
            // While playing back, toggling lets the playback finish
            Object pt = null;
            synchronized (this) {
                pt = playbackThread;
                finished  = true;
            }
            if (pt != null) {
                // notify() requires holding the playback thread's monitor, the one it waits on.
                synchronized(pt) {
                    pt.notify();
                }
            }
            return;
        }

        if (recording) {
           if (editorPane != this.editorPane) {
              throw new IllegalStateException("toggle in wrong editor");
           }
           
           // switch from recording -> not recording
           showFeedback(shutdown ? RECORDING_CANCELLED : RECORDING_ENDED);
           deinstall(editorPane);
            
        } else {
           // switch from not recording -> recording
            install(editorPane);
            // Set after install(), which resets it to false.
            recording   = true;
            if (macroList == null) {
               macroList = new ArrayList();
            }
            // A new recording replaces the previous macro; ending an empty one makes playback
            // report nothing recorded.
            macroList.clear();
            showFeedback(RECORDING_STARTED);
        }
    }
    
    public synchronized void playbackRecording(BasicEditorPane editorPane) {
        if (recording) return;   // no playback while recording
        
        if (playing) {
           // If we're already playing a macro, don't re-enter
           return;
        }
        
        if (null == macroList || macroList.size() == 0) {
            // The passed editor is used because nothing is installed yet.
            showFeedback(editorPane, NOTHING_RECORDED);
            return;
        }

        install(editorPane);
        playing    = true;
        // Keeps the playback thread waiting after all events are posted until a toggle or cancel
        // sets finished or shutdown.
        finished   = false;
        shutdown   = false;
        showFeedback(PLAYBACK_STARTED);
        
        playbackThread = new Thread(this, "Macro Playback Thread");
        playbackThread.start();
    }
    
    /**
     * The handler calls this filter before it invokes an action, so a key whose action ends the
     * recording is still captured here.
     */
    private synchronized void handleKeyEvent(KeyEvent event) {
       if (recording) {
          RecordedEvent recordedEvent = new RecordedEvent(event);
          macroList.add(recordedEvent);
       }
    }
    
    
    private synchronized void cancelOperation() {
         if (recording) {
             // Set before toggling so the recording ends with the cancelled message.
             shutdown = true;
             toggleRecording(editorPane);
         } else if (playing) {
            Object pt = null;
            synchronized (this) {
               pt = playbackThread;
               shutdown  = true;
               finished   = true;
            }
            if (pt != null) {
                synchronized(pt) {
                    pt.notify();
                }
            }
         } else {
           // Thrown when neither recording nor playing.
           throw new IllegalStateException("nothing to cancel");
         }
    }
    
    private synchronized void handleFocusEvent(FocusEvent event) {
        // Only losing focus cancels; gaining focus is ignored.
        if (event.getID() == FocusEvent.FOCUS_LOST) {
            cancelOperation();
        }
    }    

    /**
     * Try using the installed editorPane's feedback manager to show 
     * the message.  
     * 
     */
    private synchronized void showFeedback(String message ) {
       showFeedback(editorPane, message);
    }
    
    private synchronized void showFeedback(BasicEditorPane editor, 
                                           String message ) {
        if (editor != null) {
            FeedbackManager feedbackManager = editor.getFeedbackManager();
            feedbackManager.showFeedback(editor, message,FEEDBACK_LENGTH);
        }
    }
    
    /**
     * The playback thread holds its own monitor while it waits so that sleep() can wait on
     * it and toggleRecording() or cancelOperation() can notify it; each wait releases the monitor,
     * so those callers are not blocked.
     */
    public void run() {
        // 'run' is called by the playback thread created in
        // playbackRecording().  We're never recording while the
        // playback thread is running, so there's no need to synch
        // read access to the macroList
        synchronized (playbackThread) {
            // small delay, so that original user keystrokes finish firing
            sleep(playbackThread, 10);
        }

        EventQueue eventQueue = Toolkit.getDefaultToolkit().getSystemEventQueue();
        int numEvents = macroList.size();
        // shutdown is checked per event, so a cancel stops posting in the middle of the macro.
        for (int i = 0; i < numEvents && ! shutdown; i++) {
            RecordedEvent recordedEvent = (RecordedEvent) macroList.get(i);
            // Holding the lock keeps deinstall() from clearing editorPane while an event is
            // rebuilt against it.
            synchronized (this) {
               KeyEvent keyEvent = recordedEvent.getKeyEvent(editorPane);
               eventQueue.postEvent(keyEvent);
            }
        }
        
        synchronized (playbackThread) {
            // Polls once a second; a notify ends the wait early.
            while (!shutdown && !finished) {
                sleep(playbackThread,1000);
            }
        }
        final String message = shutdown ? PLAYBACK_CANCELLED : PLAYBACK_ENDED;
        // This runs on the event dispatch thread and is queued behind the replayed key events, so
        // they are dispatched while the recorder is still installed.
        SwingUtilities.invokeLater( new Runnable() {
            public void run() {
                synchronized (KeyRecorder.this) {
                    showFeedback(message);
                    deinstall(editorPane);
                    playing = false;
                }
            }
        } );
    }
    
    /**
     * The caller must hold the object's monitor; an interrupt just returns early and the caller's
     * loop rechecks its flags.
     */
    private void sleep(Object object, long milliseconds) {
       try {
          object.wait(milliseconds);
       } catch (InterruptedException interrupt) {
          // IGNORE
       }
    }

    // ActionHookInvoker method
    public boolean invokeAction(String actionKey) {
       // Any other action key returns false.
       if (actionKey.equals("cancel")) {
          cancelOperation();
          return true;
       }
       return false;
    }
    
    // FocusListener interface
    public void focusGained(FocusEvent event) {
       handleFocusEvent(event);
    }

    public void focusLost(FocusEvent event) {
       handleFocusEvent(event);
    }
    
    // KeyListener interface
    public void keyPressed(KeyEvent event) {
       handleKeyEvent(event);
    }
    
    public void keyTyped(KeyEvent event) {
       handleKeyEvent(event);
    }

    public void keyReleased(KeyEvent event) {
       handleKeyEvent(event);
    }

    /**
     *  Helper class.  Store event attributes needed to recreate
     *  a KeyEvent, and another helper method to create and 
     *  return the actual KeyEvent.
     */
    private static final class RecordedEvent {

        int id;
        long when;
        int modifiers;
        int keyCode;
        char keyChar;

        private RecordedEvent(KeyEvent event) {
            id = event.getID();
            when = event.getWhen();
            modifiers = event.getModifiers();
            keyCode = event.getKeyCode();
            keyChar = event.getKeyChar();
        }

        /**
         * The stored timestamp is not reused; the event gets the current time and the given
         * source.
         */
        private KeyEvent getKeyEvent(Component newSource) {
            return new KeyEvent(
                newSource,
                id,
                System.currentTimeMillis(),
                modifiers,
                keyCode,
                keyChar);
        }
    }

}
