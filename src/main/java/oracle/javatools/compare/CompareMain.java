/*
 * Runs the file compare utility from the command line. It parses an optional -w flag and two or
 * three paths, builds a compare model from file-backed contributors, and shows that model in a
 * frame. showCompare picks a two-way compare view, or a three-way merge view when an ancestor path
 * is given. It then adds a File menu and, for views that support navigation, a Compare menu and a
 * toolbar with difference navigation actions. FileCompareContributor loads each file into a text
 * buffer, exposes its name, path and extension, and writes the buffer back on save.
 */
package oracle.javatools.compare;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.compare.algorithm.EditableContributor;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;
import oracle.javatools.compare.view.CustomHorizontalScrollView;
import oracle.javatools.compare.view.NavigableView;
import oracle.javatools.resource.CompareResource;

/**
 * CompareMain provides the main entry point for the file compare utility
 */
public final class CompareMain {

  private final File _firstFile;
  private final File _secondFile;
  private final File _ancestorFile;
  private final boolean _ignoreWhitespace;

  private CompareMain(String firstFile, String secondFile, boolean ignoreWhitespace) {
    this(firstFile, secondFile, null, ignoreWhitespace);
  }

  /**
   * _ancestorFile stays null for a two-file compare, and showCompare uses that null to choose a
   * compare rather than a merge.
   */
  private CompareMain(String firstFile, String secondFile, String ancestorFile, boolean ignoreWhitespace) {
    _firstFile = new File(firstFile);
    _secondFile = new File(secondFile);
    _ancestorFile = ancestorFile != null ? new File(ancestorFile) : null;
    _ignoreWhitespace = ignoreWhitespace;
  }

  /**
   * Entry point for Oracle Text Compare utility.
   * @param args An optional -w flag to ignore whitespace, followed by two file names
   * @throws Exception if the look and feel cannot be set
   */
  public static void main(String[] args) throws Exception {
    // use the platform look and feel
    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    // Fewer than two arguments, or -w followed by fewer than two paths, prints the usage and exits
    // with status 1.
    if (args.length < 2 || ("-w".equals(args[0]) && args.length < 3)) {
      System.err.println("You must specify two files to compare, or three files to merge.");
      System.err.println();
      System.err.println("Usage:");
      System.err.println("oradiff [-w] first-file second-file [ancestor-file]");
      System.exit(1);
    }
    boolean ignoreWhitespace = false;
    int argumentCount = args.length;
    // Only the first argument is checked for the flag; after this, argumentCount counts the paths
    // alone.
    if ("-w".equals(args[0])) {
      ignoreWhitespace = true;
      argumentCount--;
    }

    CompareMain main = null;
    // Worked trace: for -w a b c, ignoreWhitespace is true and argumentCount is 3, so first is a,
    // second is b and the ancestor is c. For a b, argumentCount is 2 and the ancestor is null.
    // Whenever more than two paths are given, the ancestor is the last argument.
    main = new CompareMain(ignoreWhitespace ? args[1] : args[0],
                           ignoreWhitespace ? args[2] : args[1],
                           argumentCount > 2 ? args[args.length - 1] : null,
                           ignoreWhitespace);

    // A CompareFailedException is reported on standard error, and main then returns without
    // opening a frame.
    try {
      main.showCompare();
    } catch (CompareFailedException cfe) {
      System.err.println("Unable to compare files: " + cfe.getLocalizedMessage());
    }
  }

  /**
   * Builds the model, view and frame. An IOException from reading a file is printed here, while
   * CompareFailedException passes up to main.
   */
  private void showCompare() throws CompareFailedException {
    try {
      CompareModel model;
      if (_ancestorFile != null) {
        model = CompareModelFactory.createCompareModel(new FileCompareContributor(_firstFile, _ignoreWhitespace),
                                                       new FileCompareContributor(_secondFile, _ignoreWhitespace),
                                                       new FileCompareContributor(_ancestorFile, _ignoreWhitespace));
      } else if (_firstFile.equals(_secondFile)) {
        // When both paths name the same file, one contributor is passed as both sides, so the file
        // is read once and both sides share a single text buffer.
        FileCompareContributor shared = new FileCompareContributor(_firstFile, _ignoreWhitespace);
        model = CompareModelFactory.createCompareModel(shared, shared);
      } else {
        model = CompareModelFactory.createCompareModel(new FileCompareContributor(_firstFile, _ignoreWhitespace),
                                                       new FileCompareContributor(_secondFile, _ignoreWhitespace));
      }
      // A difference count of zero only prints a note; the view is still built and shown.
      if (model.getDifferenceCount() == 0)
        System.out.println("The two files are identical. Showing diff anyway (maybe I won't in future...)");
      final JFrame frame = new JFrame("Oracle Diff");
      frame.setIconImage(getIcon("compare.gif").getImage());
      // A merge view is chosen exactly when an ancestor file was given, matching the
      // three-contributor model built above.
      final CompareView view = _ancestorFile != null ? CompareViewFactory.createMergeView(model) : CompareViewFactory.createCompareView(model);
      Component gui = view.getGUI();
      frame.getContentPane().setLayout(new BorderLayout());
      frame.getContentPane().add(gui, BorderLayout.CENTER);
      // Closing the window ends the JVM, while the Exit item below only hides and disposes the
      // frame.
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      // if the view provides a horizontal scroll component, we add it here
      if (view instanceof CustomHorizontalScrollView) {
        frame.getContentPane().add(((CustomHorizontalScrollView)view).getHorizontalScrollComponent(), BorderLayout.SOUTH);
      }
      // install the menu bar with the File menu
      JMenuBar menuBar = new JMenuBar();
      menuBar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, UIManager.getColor("controlShadow")));
      JMenu fileMenu = new JMenu("File");
      menuBar.add(fileMenu);
      fileMenu.setMnemonic('F');
      final JMenuItem exit = new JMenuItem("Exit");
      exit.setAccelerator(KeyStroke.getKeyStroke("alt pressed F4"));
      fileMenu.add(exit);
      exit.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          // The listener detaches itself before hiding and disposing the frame, so it runs at most
          // once.
          exit.removeActionListener(this);
          frame.setVisible(false);
          frame.dispose();
        }
      });
      // action for testing only
      Action test =
        new AbstractAction("Test") {

          // Replaces the view's model with one built from two fixed paths, and only in two-way
          // mode. Any failure, such as a missing file, is printed rather than shown to the user.
          public void actionPerformed(ActionEvent e) {
            try {
            if (_ancestorFile == null) {
              view.setModel(CompareModelFactory.createCompareModel(new FileCompareContributor(new File("C:\\TestOne.java"),
                                                                                              false),
                                                                   new FileCompareContributor(new File("C:\\TestTwo.java"),
                                                                                              false)));
            }
            } catch (Exception ex) {
              ex.printStackTrace();
            }
          }
        };
      fileMenu.add(test);

      frame.setJMenuBar(menuBar);
      // This must run after setJMenuBar, because installNavigableActions adds its menu through
      // frame.getJMenuBar().
      if (view instanceof NavigableView) {
        installNavigableActions(frame, (NavigableView)view);
      }

      // pack runs first, and the bounds set below then override the packed size.
      frame.pack();
      // make it 70% of the screen size (less screen border)
      Insets screenInsets = Toolkit.getDefaultToolkit().getScreenInsets(frame.getGraphicsConfiguration());
      int screenWidth =
        Toolkit.getDefaultToolkit().getScreenSize().width - screenInsets.left - screenInsets.right;
      int screenHeight =
        Toolkit.getDefaultToolkit().getScreenSize().height - screenInsets.top - screenInsets.bottom;
      // Worked example: a 1920 by 1080 screen with a 40-pixel bottom inset leaves 1920 by 1040,
      // which gives a 1344 by 728 frame placed at (288, 156).
      int myWidth = (int)(screenWidth * 0.7);
      int myHeight = (int)(screenHeight * 0.7);
      frame.setBounds((screenWidth - myWidth) / 2, (screenHeight - myHeight) / 2, myWidth, myHeight);
      frame.setVisible(true);
      frame.toFront();

      // Once the frame is shown, navigation starts at the first difference.
      if (view instanceof NavigableView)
        ((NavigableView)view).goToFirstDifference();
    } catch (IOException ioe) {
      System.err.println("An error occurred comparing the two files.");
      ioe.printStackTrace();
    }
  }


  /**
   * Creates four Action objects and adds each one to both the Compare menu and a toolbar, so each
   * menu item and its button share name, icon, tooltip and handler. The shortcut keys are
   * Alt+Home, Alt+End, Alt+Right and Alt+Left.
   */
  private void installNavigableActions(JFrame frame, final NavigableView view) {
    Action firstDiff =
      new AbstractAction("Go to First Difference", getIcon("compare_first.gif")) {
        public void actionPerformed(ActionEvent ae) {
          view.goToFirstDifference();
        }
      };
    firstDiff.putValue(Action.SHORT_DESCRIPTION, "Go to First Difference");
    firstDiff.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke("alt pressed HOME"));

    Action lastDiff =
      new AbstractAction("Go to Last Difference", getIcon("compare_last.gif")) {
        public void actionPerformed(ActionEvent ae) {
          view.goToLastDifference();
        }
      };
    lastDiff.putValue(Action.SHORT_DESCRIPTION, "Go to Last Difference");
    lastDiff.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke("alt pressed END"));

    Action nextDiff =
      new AbstractAction("Go to Next Difference", getIcon("compare_next.gif")) {
        public void actionPerformed(ActionEvent ae) {
          // Wraps around: when there is no next difference, the view jumps back to the first one.
          if (!view.goToNextDifference())
            view.goToFirstDifference();
        }
      };
    nextDiff.putValue(Action.SHORT_DESCRIPTION, "Go to Next Difference");
    nextDiff.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke("alt pressed RIGHT"));

    Action prevDiff =
      new AbstractAction("Go to Previous Difference", getIcon("compare_prev.gif")) {
        public void actionPerformed(ActionEvent ae) {
          // Wraps around the other way: with no previous difference, the view jumps to the last
          // one.
          if (!view.goToPreviousDifference())
            view.goToLastDifference();
        }
      };
    prevDiff.putValue(Action.SHORT_DESCRIPTION, "Go to Previous Difference");
    prevDiff.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke("alt pressed LEFT"));
                   
    // add commands for the navigable actions
    JMenu compareMenu = new JMenu("Compare");
    compareMenu.setMnemonic('C');
    frame.getJMenuBar().add(compareMenu);
    compareMenu.add(firstDiff);
    compareMenu.add(prevDiff);
    compareMenu.add(nextDiff);
    compareMenu.add(lastDiff);

    JToolBar toolBar = new JToolBar();
    toolBar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, UIManager.getColor("controlShadow")));
    toolBar.add(firstDiff);
    toolBar.add(prevDiff);
    toolBar.add(nextDiff);
    toolBar.add(lastDiff);
    // The toolbar takes the frame's north area; the view sits in the centre and any horizontal
    // scroll component in the south.
    frame.getContentPane().add(toolBar, BorderLayout.NORTH);
  }

  /**
   * Icons are looked up by an absolute class path location through CompareResource's class.
   */
  private ImageIcon getIcon(String name) {
    return new ImageIcon(CompareResource.class.getResource("/oracle/javatools/icons/images/" + name));
  }

  /**
   * Supplies a file's text to the compare as an editable contributor. The file is read once at
   * construction, and save writes the buffer back to the same file.
   */
  public static class FileCompareContributor extends TextCompareContributor implements EditableContributor {
    private final File _file;
    private final TextBuffer _textBuffer;
    private final String _type;
    private final boolean _editable;

    /**
     * Throws IOException when the file cannot be opened or read; the reader is closed in either
     * case.
     */
    public FileCompareContributor(File file, boolean ignoreWhitespace) throws IOException {
      setIgnoreWhitespace(ignoreWhitespace);
      _file = file;
      _textBuffer = TextBufferFactory.createTextBuffer();
      FileReader reader = new FileReader(file);
      try {
        _textBuffer.read(reader);
      } finally {
        reader.close();
      }
      // Clearing the flag after loading means isModified reports only edits made afterwards.
      _textBuffer.clearModified();
      // Editability is fixed from the file's write permission at construction and is not checked
      // again.
      _editable = file.canWrite();
      int sepPos = _file.getName().lastIndexOf('.');
      // The type is the text after the last dot, kept only when the dot is not the first character
      // and at least two characters follow it. For example, Foo.java gives java (dot at 3, 3 < 6)
      // and a.js gives js, while a.c and .profile give an empty type.
      if (sepPos > 0 && sepPos < (_file.getName().length() - 2)) {
        _type = _file.getName().substring(sepPos + 1);
      } else {
        _type = "";
      }
      
      // Buffer listeners are attached only after the text is loaded and the modified flag cleared.
      addTextBufferListeners();
    }

    public File getFile() {
      return _file;
    }

    public TextBuffer getTextBuffer() {
      return _textBuffer;
    }

    public String getShortLabel() {
      return _file.getName();
    }

    public String getLongLabel() {
      return _file.getPath();
    }

    public String getType() {
      return _type;
    }

    public boolean isEditable() {
      return _editable;
    }

    public boolean isModified() {
      return getTextBuffer().isModified();
    }

    /**
     * Overwrites the file with the buffer contents and closes the writer even on failure. The
     * modified flag is cleared only when both writing and closing succeed.
     */
    public void save() throws IOException {
      FileWriter fw = new FileWriter(_file);
      try {
        _textBuffer.write(fw);
      } finally {
        fw.close();
      }
      _textBuffer.clearModified();
    }
  }
}
