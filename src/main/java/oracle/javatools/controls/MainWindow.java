/*
 * A JFrame whose root pane paints the active theme's background behind its content and can flash
 * painted, repainted and dirty regions with XOR fills. Four flags read once from system properties
 * when the class loads switch on the flashing and the alternative glass pane. A subclass calls
 * initialize(), which applies the close policy and then fills in the title, icon, window listener,
 * geometry and menu through overridable hooks. The default listener exits the VM when the window
 * is closed. Windows are bound in and looked up from a JNDI context under "main-window" followed
 * by a numeric id.
 */
package oracle.javatools.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import oracle.javatools.jndi.Names;
import oracle.javatools.ui.themes.Painter;
import oracle.javatools.ui.themes.Themes;
import oracle.javatools.util.GraphicsUtils;

/**
 * Generic functionality for main application window.
 */
@SuppressWarnings({"CallToPrintStackTrace"})
public class MainWindow
    extends JFrame
{
  // The root pane is replaced first so that theme painting covers all content.
  // RepaintManager.setCurrentManager is global, so the debugging manager then serves every Swing
  // component, but it draws its flashes on this window.
  public MainWindow()
  {
    // Allows for appropriate painters to be added.
    setRootPane(new ThemedRootPane());

    // debug painting stuff
    if (DEBUG_PAINTS || DEBUG_REPAINTS)
    {
      RepaintManager.setCurrentManager(new DebuggingRepaintManager());
    }
  }


  // Each pass fills the rectangle twice in XOR mode: the first fill shows the colour and the
  // second restores the original pixels. sync() flushes each fill so it is visible at once. For
  // example, delay 250 and count 1 give one quarter-second flash.
  private static void flash(Graphics g,
                            Color color,
                            int x,
                            int y,
                            int width,
                            int height,
                            int delay,
                            int count)
  {
    g.setXORMode(color);

    for (int i = 0; i < count; i++)
    {
      g.fillRect(x, y, width, height);
      Toolkit.getDefaultToolkit().sync();

      // Spins on the clock for delay milliseconds, so the calling thread is blocked for that time.
      long t = System.currentTimeMillis();
      while (System.currentTimeMillis() - t < delay);

      g.fillRect(x, y, width, height);
      Toolkit.getDefaultToolkit().sync();
    }

    // Restores normal painting so that later drawing with g is not XOR-ed.
    g.setPaintMode();
  }


  // Ends the VM with status 0; the default window listener calls this when the window is closing.
  public void terminate()
  {
    System.exit(0);
  }


  // The cast throws ClassCastException if the bound object is not a MainWindow.
  public static MainWindow getMainWindow(Context context,
                                         int mainWindowID)
  {
    return (MainWindow)Names.lookup(context, getMainWindowName(mainWindowID));
  }


  public static void setMainWindow(Context context,
                                   MainWindow mainWindow,
                                   int mainWindowID)
  {
    Names.bind(context, getMainWindowName(mainWindowID), mainWindow);
  }


  // For example, id 2 gives "main-window2".
  private static String getMainWindowName(int id)
  {
    return MAIN_WINDOW_NAME + id;
  }


  // The constructor does not call this, so a subclass must call it. Because the close operation is
  // DO_NOTHING_ON_CLOSE, whether closing ends the application depends only on the listener
  // returned by getWindowListener.
  protected void initialize()
  {
    super.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

    // The component name is the bare prefix, without the id used for the JNDI binding.
    setName(MAIN_WINDOW_NAME);
    setTitle(getMainTitle());
    setIconImage(getMainIcon());
    addWindowListener(getWindowListener());
    initGeometry();
    loadMainMenu();
  }


  // To be overridden to supply the title.
  protected String getMainTitle()
  {
    return null;
  }


  // To be overridden to supply Image for running application as the main icon.
  protected Image getMainIcon()
  {
    return null;
  }


  protected WindowListener getWindowListener()
  {
    return new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        terminate();
      }
    };
  }


  protected void initGeometry()
  {
    // The size is set before centring, because centring depends on the window's current size.
    setBounds(new Rectangle(0, 0, 600, 450));
    GraphicsUtils.centerWindowOnScreen(this);
  }


  protected void loadMainMenu() {};


  // Root pane that paints the theme's "bg" painter for the "mainwindow"/"normal" state under its
  // children. It looks the painter up only while the field is still null and theming is active.
  // Once found, the painter is kept for the life of this root pane.
  private class ThemedRootPane
    extends JRootPane
  {
    public ThemedRootPane()
    {
      // Turns off double buffering on the current repaint manager, so every pixel painted reaches
      // the screen directly and can be seen.
      if (DEBUG_DRAWING)
      {
        // Don't reuse offScreenImage when doing themed drawing so we can
        // see all pixels that we paint.
        RepaintManager.currentManager(this).setDoubleBufferingEnabled(false);
      }
    }


    /**
     * Unless the useNonRepaintingGlassPane property disables it, returns a transparent panel on
     * which every repaint overload does nothing. setVisible calls show()/hide() directly, which
     * skips the parent repaint and revalidate that JComponent.setVisible adds.
     */
    protected Component createGlassPane()
    {
      if (!USE_OPTIMIZED_GLASSPANE)
      {
        return super.createGlassPane();
      }

      JComponent c = new JPanel()
      {
        public void repaint() {}
        public void repaint(int x, int y, int width, int height) {}
        public void repaint(long tm) {}
        public void repaint(long tm, int x, int y, int width, int height) {}
        public void setVisible(boolean aFlag)
        {
          // Acts only when the visibility actually changes.
          if (aFlag != isVisible())
          {
            if (aFlag)
            {
              show();
            }
            else
            {
              hide();
            }
          }
        }
      };

      c.setName(getName()+".glassPane");
      c.setVisible(false);
      c.setOpaque(false);

      return c;
    }


    public void paintComponent(Graphics g)
    {
      if (_painter == null && Themes.isThemed())
      {
        // Theme lookup for the background painter; the result may be null, in which case nothing
        // is painted here and the lookup repeats on the next paint.
        _painter = Themes.getActiveTheme().getStateProperties("mainwindow", "normal").getPainter("bg");
      }

      if (DEBUG_DRAWING)
      {
        // A red flash over the whole pane on every paint, held for 250 ms.
        flash(g, Color.red, 0, 0, getWidth(), getHeight(), 250, 1);
      }

      if (_painter != null)
      {
        _painter.paint(g, 0, 0, getWidth(), getHeight());
      }

      // Called after the theme background so that the pane's own painting is layered over it.
      super.paintComponent(g);
    }


    /**
     * After the repaint is scheduled normally, the requested rectangle is flashed blue when
     * DEBUG_DRAWING is on. getGraphics returns null while the pane is not displayable, in which
     * case nothing is flashed.
     */
    public void repaint(long tm,
                        int x,
                        int y,
                        int width,
                        int height)
    {
      super.repaint(tm, x, y, width, height);

      if (DEBUG_DRAWING)
      {
        Graphics g = getGraphics();
        if (g != null)
        {
          flash(g, Color.blue, x, y, width, height, 250, 1);
          g.dispose();
        }
      }
    }


    private Painter _painter;
  }


  // Repaint manager that flashes blue on each region as it is marked dirty (DEBUG_REPAINTS) and
  // red on consolidated regions just before they are painted (DEBUG_PAINTS). getGraphics and
  // getLocation resolve to the enclosing MainWindow.
  private final class DebuggingRepaintManager
    extends RepaintManager
  {
    public void addDirtyRegion(JComponent c, int x, int y, int w, int h)
    {
      // The region is recorded first, so the debug code never changes what gets repainted.
      super.addDirtyRegion(c, x, y, w, h);

      if (DEBUG_REPAINTS)
      {
        // Skip empty regions and components without a size.
        if (w <= 0 || h <= 0 || c == null)
          return;

        if (c.getWidth() <= 0 || c.getHeight() <= 0)
          return;
        
        flashComponent(c, Color.blue, x, y, w, h);
      }
    }


    /**
     * The finally block runs the real painting even if the reflective debug pass throws; the error
     * is only printed.
     */
    public void paintDirtyRegions()
    {
      try
      {
        if (DEBUG_PAINTS)
        {
          paintDirtyRegionsImpl();
        }
      }
      catch (Throwable t)
      {
        t.printStackTrace();
      }
      finally
      {
        super.paintDirtyRegions();
      }
    }


    /**
     * Flashes the dirty-regions that are being consolidated and painted.
     * Test is pretty expensive so it get only performed when DEBUG_PAINTS
     * is enabled.
     */
    private void paintDirtyRegionsImpl()
      throws Exception
    {
      // reflective access to the private dirty-region table
      Field dirtyComponentsField = RepaintManager.class.getDeclaredField("dirtyComponents");
      // Reads RepaintManager's private dirty-region table by reflection. Any failure propagates to
      // paintDirtyRegions, which prints it.
      dirtyComponentsField.setAccessible(true);

      Hashtable tmpDirtyComponents;

      synchronized(this)
      {
        // Hashtable.clone copies the table, but not its Rectangle values, while holding the
        // manager's lock, so regions added concurrently do not disturb iteration.
        tmpDirtyComponents = (Hashtable)((Hashtable)dirtyComponentsField.get(this)).clone();
      }
      int count = tmpDirtyComponents.size();

      if (count == 0)
        return;

      // The origin stays at 0,0; only the width and height are refreshed for each root.
      int localBoundsX = 0;
      int localBoundsY = 0;
      int localBoundsH = 0;
      int localBoundsW = 0;

      Vector roots = new Vector(count);

      Enumeration keys = tmpDirtyComponents.keys();
      JComponent dirtyComponent;
      while (keys.hasMoreElements())
      {
        dirtyComponent = (JComponent) keys.nextElement();
        // Merges each dirty component's region into its topmost dirty ancestor and collects those
        // ancestors in roots.
        collectDirtyComponents(tmpDirtyComponents, dirtyComponent, roots);
      }

      count = roots.size();
      for (int i = 0; i < count; i++)
      {
        dirtyComponent = (JComponent) roots.elementAt(i);
        Rectangle rect = (Rectangle)tmpDirtyComponents.get(dirtyComponent);
        // Update the bounds as the component could have been resized.
        localBoundsH = dirtyComponent.getHeight();
        localBoundsW = dirtyComponent.getWidth();
        // Clips the root's region in place to the root's current size before flashing it.
        SwingUtilities.computeIntersection(localBoundsX, localBoundsY,
                                           localBoundsW, localBoundsH,
                                           rect);
        flashComponent(dirtyComponent, Color.red, rect.x, rect.y, rect.width, rect.height);
      }
    }


    /**
     * Walks up the JComponent parents, translating tmp into each parent's coordinates and clipping
     * it to that parent's size. If the region becomes empty at any level, it is hidden, and
     * nothing is merged or recorded. The highest ancestor that has its own entry becomes the root.
     * For example, a child at (10,20) with dirty rectangle (0,0,5,5) becomes (10,20,5,5) in its
     * parent.
     */
    private void collectDirtyComponents(Hashtable dirtyComponents,
                                        JComponent dirtyComponent,
                                        Vector roots)
    {
      Component rootDirtyComponent = dirtyComponent;
      Component component = dirtyComponent;

      int x = dirtyComponent.getX();
      int y = dirtyComponent.getY();
      int w = dirtyComponent.getWidth();
      int h = dirtyComponent.getHeight();

      int rootDx = 0;
      int dx = 0;
      int rootDy = 0;
      int dy = 0;
      Component parent;

      tmp.setBounds((Rectangle)dirtyComponents.get(dirtyComponent));

      // Clip the dirty region to the component's bounds
      SwingUtilities.computeIntersection(0, 0, w, h, tmp);
      if (tmp.isEmpty()) return;

      while (true)
      {
        parent = component.getParent();

        // The walk stops at the first parent that is not a JComponent, such as the frame above a
        // root pane.
        if (parent == null ||
            !(parent instanceof JComponent))
          break;

        component = parent;
        // dx and dy hold the total offset from the dirty component to the current ancestor.
        dx += x;
        dy += y;
        tmp.setLocation(tmp.x + x, tmp.y + y);
        x = component.getX();
        y = component.getY();
        w = component.getWidth();
        h = component.getHeight();
        tmp = SwingUtilities.computeIntersection(0, 0, w, h, tmp);

        if (tmp.isEmpty()) return;

        // Remembers this ancestor, and its offset at this point, as the current root.
        if (dirtyComponents.get(component) != null)
        {
          rootDirtyComponent = component;
          rootDx = dx;
          rootDy = dy;
        }
      }
      // Merge the region into the topmost dirty ancestor's region.
      if (dirtyComponent != rootDirtyComponent)
      {
        // Convert tmp to root component's coordinate system
        tmp.setLocation(tmp.x + rootDx - dx, tmp.y + rootDy - dy);

        // Before this line tmp is shifted by rootDx-dx into the root's coordinates. For example,
        // dx=30 and rootDx=10 move it 20 pixels left. It is then unioned in place into the root's
        // table rectangle.
        Rectangle r = (Rectangle)dirtyComponents.get(rootDirtyComponent);
        SwingUtilities.computeUnion(tmp.x, tmp.y, tmp.width, tmp.height, r);
      }
      // Each root is listed only once, even when several descendants merge into it.
      if (!roots.contains(rootDirtyComponent))
      {
        roots.addElement(rootDirtyComponent);
      }
    }


    /**
     * Converts component-relative coordinates to window coordinates by subtracting the window's
     * location and adding the component's screen location. For example, a window at (100,50) and a
     * component on screen at (130,90) turn x=5 into 35. isShowing guards getLocationOnScreen,
     * which throws for a component that is not showing.
     */
    private void flashComponent(JComponent component,
                                Color color,
                                int x,
                                int y,
                                int width,
                                int height)
    {
      if (component.isShowing())
      {
        Graphics g = getGraphics();
        if (g != null)
        {
          Graphics windowGraphics = g;
          // Works on a copy with no clip, so that the flash can reach outside the component's
          // current clip. Both the copy and the original are disposed afterwards.
          g = g.create();

          g.setClip(null);

          Point windowsLocation = MainWindow.this.getLocation();
          if (windowsLocation != null)
          {
            x -= windowsLocation.x;
            y -= windowsLocation.y;
          }
          Point componentsLocationOnScreen = component.getLocationOnScreen();
          if (componentsLocationOnScreen != null)
          {
            x += componentsLocationOnScreen.x;
            y += componentsLocationOnScreen.y;
          }

          flash(g, color, x, y, width, height, 75, 1);
          g.dispose();
          windowGraphics.dispose();
        }
      }

    }


    private DebuggingRepaintManager()
    {
    }


    // reusable
    private Rectangle tmp = new Rectangle();
  }


  // Used both as the window's component name and as the prefix of JNDI names.
  private static final String MAIN_WINDOW_NAME = "main-window";
  private static final String DFT_SYMBOL = MAIN_WINDOW_NAME;

  // Boolean.parseBoolean treats any value other than a case-insensitive "true" as false, so only
  // an explicit non-true value turns this off.
  private static final boolean USE_OPTIMIZED_GLASSPANE =
      Boolean.parseBoolean(System.getProperty("useNonRepaintingGlassPane",
                                              "true"));

  /**
   * Use this flag to flash the area painted through
   * #paintComponent(Graphics) on the themed root-pane.
   */
  private static final boolean DEBUG_DRAWING = 
      Boolean.parseBoolean(System.getProperty("debugThemedRootPaneDrawing",
                                              "false"));

  /**
   * Flashes the dirty regions before they are painted.
   */
  private static final boolean DEBUG_PAINTS =
      Boolean.parseBoolean(System.getProperty("debugPaints", "false"));

  /**
   * Flashes regions as they are marked dirty.
   * Shows repaint-rects.
   */
  private static final boolean DEBUG_REPAINTS =
      Boolean.parseBoolean(System.getProperty("debugRepaints", "false"));
}
