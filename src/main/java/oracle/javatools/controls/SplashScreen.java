/*
 * Shows a startup image in a borderless window and draws a row of progress squares over it as log
 * messages arrive. create loads the image once and builds the window, whose constructor waits
 * until the image has loaded and the window is shown. log then counts messages and paints on the
 * window's graphics, either on the event thread or deferred to it. dismiss, or a mouse release on
 * the window, disposes the window and the image and sets the dismissed flag. While it is alive,
 * the window hides when another window opens and shows again when one closes, unless dismissed or
 * keepHidden is set.
 */
package oracle.javatools.controls;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.SwingUtilities;

import oracle.javatools.util.ClosureException;
import oracle.javatools.util.GraphicsUtils;
import oracle.javatools.util.SwingClosure;
import oracle.javatools.util.SwingUtils;

public class SplashScreen
{
  // Our splash screen window
  //
  private static SplashWindow splash;

  // Our image, created once by create()
  //
  protected static Image splashImage;

  /**
   * progressOffset is the x of the newest square to draw; lastPos is the last progress step that
   * was painted.
   */
  private static final int progressOffsetStart = 20;
  private static       int progressOffset = progressOffsetStart;
  private static       int msgCounter = 0;
  private static       int lastPos = 0;
  
  /**
   * Expected number of log calls for a full bar, unless create(filename, nsteps) overrides it.
   */
  private static final int defaultTotalMsgs = 461;
  
  private static       int totalSqares;
  private static       int totalMsgs;
  
  private static boolean dismissed;

  private static boolean keepHidden;

  static
  {
    totalSqares = 36;
    totalMsgs = defaultTotalMsgs;
  }

  protected SplashScreen()
  {
    super();
  }

  public static void create(String filename)
  {
   // The image is built only while none is held and the file exists, so repeat calls do nothing
   // until _dismiss clears the image.
   if (splashImage == null && _fileExists(filename))
   {
     splashImage = Toolkit.getDefaultToolkit().createImage(filename);

     _create();
   }
  }

  public static void create(String filename, int nsteps)
  {
    create(filename);
    
    // Set after create, so the step count applies even if no window was built.
    totalMsgs = nsteps;
  }
  
  public static int getCurrentMsgCounter()
  {
    return msgCounter;
  }

  public static void setVisible(boolean visible)
  {
    if (splash != null)
      splash.setVisible(visible);
  }

  /**
   * True once a shown splash window has been dismissed.
   */
  public static boolean isDismissed()
  {
    return dismissed;
  }
  
  public static void dismiss()
  {
    if (splash != null)
    {
      try
      {
        new SwingClosure(true)
        {
          @Override
          public void runImpl()
          {
            _dismiss();
          }
        }.run();
      }
      catch (ClosureException ce)
      {
        // Don't care, not really
      }
    }
  }

  /**
   * True if re-showing the splash screen is being deliberately suppressed.
   */
  public static boolean isKeepHidden()
  {
    return keepHidden;
  }

  /**
   * Suppress re-showing the splash screen when other windows close.
   */
  public static void setKeepHidden(boolean keepHidden)
  {
    SplashScreen.keepHidden = keepHidden;
  }
  
  public static void log(String msg)
  {
    if (splash == null) return;
    
    // getGraphics can return null before the window is displayable; in that case the call does
    // nothing, and the message is not even counted.
    final Graphics g = splash.getGraphics();
    
    if (g != null)
    {
      msgCounter++;
      
      // Integer division maps the message count onto 36 steps; for example, with 461 messages,
      // message 13 gives 13*36/461 = 1, so the first square is drawn then.
      int pos = (int)((msgCounter * totalSqares) / totalMsgs);
      
      // Each new step adds 10 to the offset, and the 360 limit stops it after 36 squares: the
      // offset runs from 20 up to 370.
      if (lastPos != pos && (progressOffset - progressOffsetStart) < 360)
      {
        lastPos = pos;
        
        // Captured now so that a deferred repaint draws the bar as it stood at this call.
        final int offset = progressOffset;
        progressOffset += 10;
        
        if (SwingUtilities.isEventDispatchThread())
        {
          if (splash != null)
          {
            g.setColor(Color.lightGray);
            g.drawRect(19, 173, 360, 9);
            g.setColor(Color.red);
            
            // The whole bar is redrawn from the first square up to offset, so a skipped or lost
            // repaint is made good by the next one.
            for (int i=progressOffsetStart; i<=offset; i+=10)
            {
              g.fillRect(i, 174, 9, 8);
            }
          }
          g.dispose();
        }
        else
        {
          // Off the event thread the painting is queued; splash is checked again because the
          // window may have been dismissed before this runs.
          SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              if (splash != null)
              {
                g.setColor(Color.lightGray);
                g.drawRect(19, 173, 360, 9);
                g.setColor(Color.red);
                for (int i=progressOffsetStart; i<=offset; i+=10)
                {
                  g.fillRect(i, 174, 9, 8);
                }
              }
              g.dispose();
            }
          });
        }
      }
      else
      {
        g.dispose();
      }
    }
  }

  protected static void _create()
  {
    // Create the splash screen if we have an image
    //
    if ((splashImage != null) && (splash == null))
    {
      try {
        // If building the window fails, the error is printed and dismiss clears whatever state
        // exists.
        splash = new SplashWindow(SwingUtils.getStartupWindow());
      } catch (Exception ex) {
        ex.printStackTrace();
        dismiss();
      }
    }
  }

    
  private static synchronized void _dismiss()
  {
    // Dismiss both the splash screen session as well as the Splash Window
    //
    if (splash != null)
    {
      // dispose also removes the window's global event listener.
      splash.dispose();

      splash = null;
      
      dismissed = true;
    }
      
    if (splashImage != null)
    {
      splashImage.flush();
      splashImage = null;
    }
  }

  private static boolean _fileExists(String filename)
  {
    return new File(filename).exists();
  }

  private static final class SplashWindow extends Window implements MouseListener, AWTEventListener, Runnable
  {
    volatile boolean waitForImage;
    
    public void run()
    {
      setVisible(true);

      waitForImage = false;

      Graphics g = getGraphics();

      paint(g);
    }

    public SplashWindow(Frame frame)
    {
      super(frame);
      
      waitForImage = true;
      
      // The window is passed as observer, so loading progress is reported to imageUpdate, which
      // ends the wait below.
      Toolkit.getDefaultToolkit().prepareImage(splashImage, -1, -1, this);
     
      Toolkit.getDefaultToolkit().addAWTEventListener(this, java.awt.AWTEvent.WINDOW_EVENT_MASK);
      
      addMouseListener(this);
      
      // The constructor blocks until imageUpdate reports the image fully loaded and run has shown
      // the window, or reports that loading failed or was aborted.
      while (waitForImage)
      {
        try { Thread.sleep(1); } catch (Exception ex) {ex.printStackTrace(); }
      }
    }

    @Override
    public void paint(Graphics g)
    {
      g.drawImage(splashImage, 0, 0, this);
    }

    public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height)
    {
      if ((infoflags & (ERROR | ABORT)) != 0)
      {
        waitForImage = false;
      }
      if ((infoflags & ALLBITS) != 0)
      {
        // Once every pixel is loaded, the window takes the image's size and is centred;
        // invokeAndWait then runs run on the event thread to show and paint it.
        setSize(width, height);
       
        GraphicsUtils.centerWindowOnScreen(this);
        
        toFront();

        try {
          SwingUtilities.invokeAndWait(this);
        } catch (Exception ex) {
          // Ignore
        }
      }

      return(super.imageUpdate(img, infoflags, x, y, width, height));
    }

    public void mouseReleased(MouseEvent e)
    {
      removeMouseListener(this);

      SplashScreen.dismiss();

      // The counter is set to the full count, so getCurrentMsgCounter reports completion after a
      // click.
      msgCounter = totalMsgs;
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void eventDispatched(final AWTEvent event)
    {
      int id = event.getID();

      // Events from the splash window itself are ignored; setVisible in this class is the window's
      // own method, not the static one in SplashScreen.
      if (event.getSource() != this)
      {
        switch (id)
        {
          // Hide the splash screen when another window opens.
          //
          case WindowEvent.WINDOW_OPENED:
            if (!isDismissed())
            {
              setVisible(false);
            }
            break;
          
          // Show the splash screen again when another window closes.
          // 
          case WindowEvent.WINDOW_CLOSED:
            if (!isDismissed() && !isKeepHidden())
            {
              setVisible(true);
            }
            break;
          
          default:
            break;
        }
      }
    }

    
    @Override
    public void dispose()
    {
      // The listener is registered with the toolkit, so it must be removed here or window events
      // would keep reaching the disposed window.
      Toolkit.getDefaultToolkit().removeAWTEventListener(this);
      
      super.dispose();
    }
    
  }

}
