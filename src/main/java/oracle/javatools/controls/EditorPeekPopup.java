package oracle.javatools.controls;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.awt.image.VolatileImage;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;

import oracle.javatools.editor.BasicEditorPane;

/**
 * A class used to render a shaded area of an oracle.javatools.editor.BasicEditorPane that is
 * connected to the left or right side of a ComparePopup annotation. The connectors of
 * the popup window will originate anywhere from the top to the bottom gutter of the editor.
 * <br/><br/>
 * The shaded editor area will be trimmed of white-space to best fit in the viewable window
 * with a maximum width of the BasicEditorPane width (less white space) and a maximum height that
 * lets it fit in the window provided.
 */
public class EditorPeekPopup
{

/**  Toggles the gutter peek feature.  */
public static boolean editorPeek = true;

// The feature can be turned off with the system property "ide.gutter.peek=false".
static
{
  String gutterPeekProp=System.getProperty("ide.gutter.peek");
  if (gutterPeekProp != null && gutterPeekProp.equalsIgnoreCase("false"))
  {
    editorPeek = false;
  }
}


//
// Convenience references to common objects
//

/**  Reference to the singleton instance of DiffPopup that is reused. */
private static EditorPeekPopup _diffPop;

/**  Reference to the popup component that is reused.  */
private static JPanel _popComponent;

//
// The instance variables mentioned above are to keep the rendering
// of the popup as fast as possible.
//

/**  The color used to highlight each text line.  */
private static Color[] _markColor;

/**  The background color, used for painting.  */
private static Color _backgroundColor;

/**  The foreground color, used for painting.  */
private static Color _foregroundColor;

/**  The text used for rendering the implicated lines.  */
private static String[] _text       = new String[0];

/**  Holds the image snapshot.  */
private static BufferedImage _renderImage;


// The next group of variables is used to know where the popup connects with a ComparePopup
// annotation.
/** Indicates whether the connector is on the left side of the popup.  */
private static boolean _isLeft;

/**  Top point where connectors will originate from the scroll pane */
private static Point _topPoint = null;

/**  Bottom point where connectors will originate from the scroll pane.  */
private static Point _bottomPoint = null;

// The width of the border around the popup.
private static final int BORDER_SIZE = 1;

// The width of the part of the popup used for the connector.
private static final int CONNECTOR_WIDTH = 25;

// Used for the shadow rectangle
private static final int SHADOW_SIZE = 5;

/**  The size of the text to display. */
private static Dimension _textSize;


/**
 * Private constructor; creates the reusable popup panel.
 */
private EditorPeekPopup()
{
  // Create a JPanel for the popup.
  _popComponent = new PopupPanel();
  _popComponent.setFont(UIManager.getFont("TitledBorder.font").deriveFont(Font.ITALIC));
  _popComponent.setLayout(new BorderLayout());
  _popComponent.setBorder(BorderFactory.createEmptyBorder(BORDER_SIZE, 6, 6, BORDER_SIZE));
}


/**
 * The key is used to provide intelligence that says if it is being called again from the same object,
 * then just ignore the request.  If, the key is different, then process the request.
 */
private static WeakReference _keyRef = null;

/**
 * Bring up the Popup.
 * @param key The parameter is used because the ComparePopup annotation will request visibility
 *            of this popup over and over.  You need to know, if the request to show is coming from the
 *            same object or not.
 * @param editorPane The BasicEditorPane from which we show the shaded viewable area and from which we
 *                   create the connectors.
 * @param text The text lines to show to indicate why this segment of code is to be highlighted.
 * @param sourceRect The rectangle, in screen coordinates, from where we derive all of the popup location
 *        and connecting lines.
 * @param startLine The line in the BasicEditorPane where the edited portion is first found.
 * @param endLine The last line in the BasicEditorPane where the edited portion is found.  A line after
 *                this last one is also shown.
 * @param lineHeight The height of a line for the BasicEditorPane
 * @param backgroundColor The colors used in highlighting each text line.  Iff null, default to white.
 * @param fadeAmount The amount that the top and bottom part of the popup fades.
 * @param minimumSize The minimum width of the rendering part of the popup, not including the text.  If -1
 *                    no minimum is applied.
 */
public static void showPopup(Object key,
                             BasicEditorPane editorPane,
                             String[] text,
                             Rectangle sourceRect,
                             int startLine,
                             int endLine,
                             int lineHeight,
                             Color[] backgroundColor,
                             int fadeAmount,
                             int minimumSize)
{
  Window window = SwingUtilities.getWindowAncestor(editorPane);
  if (window == null)
    throw new IllegalArgumentException("DiffPopup.showPop(...) must be passed an editor pane " +
                                       "contained in a JFrame or JWindow");
  showPopup(key, window, editorPane, text, sourceRect,
            startLine, endLine, lineHeight, backgroundColor, fadeAmount, minimumSize);
}

public static void showPopup(Object key,
                             Window window,
                             BasicEditorPane editorPane,
                             String[] text,
                             Rectangle sourceRect,
                             int startLine,
                             int endLine,
                             int lineHeight,
                             Color[] backgroundColor,
                             int fadeAmount,
                             int minimumSize)
{
  // The annotation asks to show the popup repeatedly, so a request from the same key object is
  // ignored. Comparison is by identity, and the weak reference lets the key be collected; once it
  // is, get() returns null and only a null key would match.
  if (_keyRef != null && _keyRef.get() == key)
    return;
  // Recorded before the window type is checked, so a key passed with a window that is neither a
  // JFrame nor a JWindow is still remembered before the exception is thrown.
  _keyRef = new WeakReference(key);

  if (window instanceof JFrame)
  {
    showPopup(((JFrame)window).getLayeredPane(), text, sourceRect,
              editorPane, startLine, endLine, lineHeight,
              backgroundColor, fadeAmount, minimumSize);
  }
  else if (window instanceof JWindow)
  {
    showPopup(((JWindow)window).getLayeredPane(), text, sourceRect,
              editorPane, startLine, endLine, lineHeight,
              backgroundColor, fadeAmount, minimumSize);
  }
  else
  {
    throw new IllegalArgumentException("DiffPopup.showPop(...) must be passed a window of type " +
                                       "JFrame or JWindow");
  }
}


/**
 * Utility method in cases where there's a single line of text
 * to display in the peek popup.
 *
 * @see  #showPopup(Object, BasicEditorPane, String[], Rectangle, int, int, int, Color[], int, int)
 */
public static void showPopup(Object key,
                             BasicEditorPane editorPane,
                             String stringToDisplay,
                             Rectangle sourceRect,
                             int startLine,
                             int endLine,
                             int lineHeight,
                             Color backgroundColor,
                             int fadeAmount,
                             int minimumSize)
{
  String[] text = null;
  if (stringToDisplay != null)
  {
    text = new String[] { stringToDisplay };
  }
  showPopup(key, editorPane, text, sourceRect, startLine, endLine, lineHeight,
            new Color[] { backgroundColor }, fadeAmount, minimumSize);
}


/**
 * Show this popup
 * @param text The text used to explain the popup.  This will be shown at the top of the popup.
 * @param sourceRect The Rectangle determined by the nearest annotations that gives us our vertical
 *                   starting height and the annotation from which to pull the popup.
 * @param editorPane The editor pane to use for the image.
 * @param startLine The implication is in the middle of this line where we decide how much whitespace
 *                  is trimmed from the left.
 * @param endLine The implication is in the middle of this line where we render the project popup's
 *                highlight color over the text behind it.
 * @param lineHeight The editor's height of a line.
 * @param markColors The colors used to highlight each text line.
 * @param fadeAmount The amount that the top and bottom part of the popup fades.
 * @param minSize The minimum size of the rendered code part.
 */
private static void showPopup(JLayeredPane layerPane,
                              String[] text,
                              Rectangle sourceRect,
                              BasicEditorPane editorPane,
                              int startLine,
                              int endLine,
                              int lineHeight,
                              Color[] markColors,
                              int fadeAmount,
                              int minSize)
{
  if (_diffPop == null)
  {
    _diffPop = new EditorPeekPopup();
  }

  int windowx = layerPane.getLocationOnScreen().x;

  // Decide on which side of the source rectangle the popup is placed, based on the
  // space to its left compared with the space to its right.
  _isLeft = (sourceRect.x - windowx < windowx + layerPane.getWidth() - (sourceRect.x + sourceRect.width));

  // Find the top and bottom point between which we connect the "wedge" of the popup.
  _topPoint = _isLeft ? new Point(sourceRect.x + sourceRect.width, sourceRect.y)
                      : new Point(sourceRect.x, sourceRect.y);
  _bottomPoint = _isLeft ? new Point(sourceRect.x + sourceRect.width, sourceRect.y + sourceRect.height)
                         : new Point(sourceRect.x, sourceRect.y + sourceRect.height);

  _text = text;

  // Get the top and bottom points in the window coordinates
  // (out of screen coordinates) so that we can use to place the popup
  // on the screen.
  Point topPointInLayerPane = (Point)_topPoint.clone();
  Point bottomPointInLayerPane = (Point)_bottomPoint.clone();

  SwingUtilities.convertPointFromScreen(topPointInLayerPane, layerPane);
  SwingUtilities.convertPointFromScreen(bottomPointInLayerPane, layerPane);

  // This is the height of the source rectangle. The popup is never made shorter than this, so the
  // wedge spans the whole annotation.
  int minConnectorHeight = _bottomPoint.y - _topPoint.y;

  // Since row height includes half a line
  // below and above the text,
  // we only need to add half a line from the top
  // and bottom to see nothing more than the edit
  // (with a small sneak peek of surrounding area).
  int halfLine = (int)(lineHeight * 0.5f);
  int startRow = editorPane.getRowForLine(startLine);
  int endRow = editorPane.getRowForLine(endLine);

  // Find the area that holds more than whitespace and base our whitespace
  // trimming on that area's left boundary.
  int leftTrim = _getTrimWidth(editorPane, startLine, endLine, true);

  // Find the area that holds more than whitespace and base our whitespace
  // trimming on that area's right boundary.
  int rightTrim = _getTrimWidth(editorPane, startLine, endLine, false);

  // When the start and end rows are the same, show the row above as well
  // and don't trim on the left.
  if (startRow == endRow)
  {
    // Decrementing shows the row above; when startRow is 0 this makes it -1, so y becomes negative
    // and the snapshot starts above the editor's top edge.
    startRow--;             // No check for 0 here.
    leftTrim = 0;
  }

  // TODO: Check y, height and rightTrim and leftTrim for when line is not yet visible.  If so, decrease the
  // size of the height without decreasing leftTrim.
  int y = startRow * lineHeight + halfLine;
  // Spans from the middle of startRow to the middle of the row after endRow, plus one pixel. For
  // example, lineHeight 16, startRow 3, endRow 5: y = 3*16 + 8 = 56 and height = 7*16 - 56 - 8 + 1
  // = 49.
  int height = (endRow + 2) * lineHeight - y - halfLine + 1;

  Rectangle renderRect = new Rectangle(0, y, editorPane.getWidth(), height);
  renderRect.x = leftTrim;
  renderRect.width = renderRect.width - leftTrim - rightTrim;

  int widthAvailable =
    _isLeft ? layerPane.getWidth() - topPointInLayerPane.x : topPointInLayerPane.x;
  // Leave room for borders, shadow and connectors.
  widthAvailable -= 60;
  if (minSize > -1)
  {
    // The minimum is applied first and the available width second, so the available width wins
    // when they conflict.
    renderRect.width = Math.max(renderRect.width, minSize);
  }
  renderRect.width = Math.min(renderRect.width, widthAvailable);
  _foregroundColor = editorPane.getForeground();
  _backgroundColor = editorPane.getBackground();

  int maxSize = layerPane.getHeight() - 60;
  renderRect.height = Math.min(renderRect.height, maxSize);

  if ((_text != null) && (_text.length > 0))
  {
    _markColor = new Color[_text.length];
    for (int i = 0; i < _text.length; i++)
    {
      // Colours beyond the supplied array, or null ones, become opaque white. Supplied colours
      // keep their RGB but get alpha 85, so the text stays readable through the highlight.
      if ((markColors != null) && (i < markColors.length) && (markColors[i] != null))
      _markColor[i] = new Color(markColors[i].getRed(), markColors[i].getGreen(),
                                markColors[i].getBlue(), 85);
      else
      {
        _markColor[i] = Color.WHITE;
      }
    }

    int w = 0;
    for (int line = 0; line < _text.length; line++)
    {
      if ((_text[line] != null) && (_text[line].trim().length() != 0))
      {
        FontMetrics fontMetrics = _popComponent.getFontMetrics(_popComponent.getFont());
        int lineW = SwingUtilities.computeStringWidth(fontMetrics, _text[line]);

        w = Math.max(w, lineW + 4);
      }
    }
    _textSize = new Dimension(w,
                              _popComponent.getFontMetrics(_popComponent.getFont()).getHeight() * _text.length);
    // Applied after the width is clamped, so long text lines can still make the popup wider than
    // widthAvailable.
    renderRect.width = Math.max(renderRect.width, _textSize.width + 4);
  }
  else
  {
    _textSize = new Dimension(0, 0);
  }

  if ((renderRect.width > 0) && (renderRect.height > 0))
  {
    // Create an image which we'll put into a viewing window of size "renderRect".
    _renderImage = new BufferedImage(renderRect.width, renderRect.height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D topG = (Graphics2D)_renderImage.getGraphics();
    Image compImage = _getImage(editorPane, renderRect);
    topG.drawImage(compImage, 0, 0, renderRect.width, renderRect.height,
                   0, 0, renderRect.width, renderRect.height, null);

    // Size the popup including the border and connector around it.
    Dimension prefSize = new Dimension(0,0);

    int imageHeight = 0;

    // This compares lines, whereas the earlier adjustment compares rows. A single line shows only
    // the text, but the image was still rendered above and is discarded here.
    if (startLine == endLine)
    {
      // A single line shows only the text, no image.
      _renderImage = null;
      prefSize.width = BORDER_SIZE + CONNECTOR_WIDTH + SHADOW_SIZE + _textSize.width + 4;
      prefSize.height = BORDER_SIZE + SHADOW_SIZE + _textSize.height;
    }
    else
    {
      prefSize = new Dimension(_renderImage.getWidth(), _renderImage.getHeight());
      prefSize.width += BORDER_SIZE + CONNECTOR_WIDTH + SHADOW_SIZE;
      prefSize.height += BORDER_SIZE + SHADOW_SIZE + 1 + _textSize.height;

      // Create the gradient to mask out the top and bottom of the image
      topG.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_IN));
      // DST_IN keeps the destination scaled by the paint's alpha, so the top fadeAmount*4 pixels
      // go from transparent to opaque. Only alpha matters here; the colour components are ignored.
      topG.setPaint(new GradientPaint(0f, 0f, new Color(0f, 0f, 0f, 0f), 0f, fadeAmount * 4, new Color(0f, 0f, 0f, 1f)));
      topG.fillRect(0, 0, _renderImage.getWidth(), fadeAmount * 4);

      // Fade the bottom only if the image wasn't cut off at the maximum height.
      if (_renderImage.getHeight() < maxSize)
      {

        topG.setPaint(
                      new GradientPaint(0f, _renderImage.getHeight() - (fadeAmount * 4),
                                        new Color(0f, 0f, 1f, 1f), 0f, _renderImage.getHeight(),
                                        new Color(0f, 1f, 0f, 0f)));
        topG.fillRect(0, _renderImage.getHeight() - (fadeAmount * 4), _renderImage.getWidth(), fadeAmount * 4);
      }

      topG.dispose();
      imageHeight = _renderImage.getHeight();
    }

    prefSize.height = Math.max(prefSize.height, minConnectorHeight);

    _popComponent.setSize(prefSize);

    int relativeY = 0;

    // A popup taller than the annotation is centred on it vertically; otherwise its top is aligned
    // with the annotation's top.
    if (prefSize.height > _bottomPoint.y - _topPoint.y)
    {
      relativeY =
        topPointInLayerPane.y + ((bottomPointInLayerPane.y - topPointInLayerPane.y) / 2) - prefSize.height / 2;
    }
    else
    {
      relativeY = topPointInLayerPane.y;
    }

    Point location =
      (_isLeft) ? new Point(topPointInLayerPane.x, relativeY)
                : new Point(topPointInLayerPane.x - prefSize.width,
                            relativeY);

    // The popup top is never placed below the annotation's top point.
    location.y = Math.min(topPointInLayerPane.y, location.y);

    // Make sure the location is on the screen, keeping 10 pixels from the top and bottom.
    location.y = Math.max(layerPane.getY() + 10, location.y);
    // Applied after the top margin, so when the content is taller than the pane, the bottom clamp
    // wins and the popup can start above the top margin.
    location.y = Math.min(layerPane.getHeight() - (imageHeight + _textSize.height) - 10, location.y);

    _popComponent.setLocation(location);

    if (_popComponent.getParent() != layerPane)
    {
      // The panel is a shared static instance, so it is added only if it is not already in this
      // layered pane.
      layerPane.add(_popComponent, JLayeredPane.POPUP_LAYER );
    }
    // Disable ToolTip system while this popup is showing
    ToolTipManager.sharedInstance().setEnabled(false);
    // Tooltips stay disabled until hidePopup re-enables them.
    layerPane.getParent().repaint();
  }
  else
  {
    // An empty render area hides the popup but keeps the key, so repeated requests from the same
    // annotation keep being ignored.
    hidePopup(true);
  }
}


/**
 * Return the width of white space (in pixels) that may be
 * removed to show more of the code implicated, etc.
 * @param editorPane The editor pane holding the code
 * @param start Start line of implicated code
 * @param end End line of implicated code
 * @param forLeft Indicates if we're calculating for the left-side.  If not, calculate for the
 *                right-side
 * @return The pixels that indicate whitespace trimmed from this side of the rendered image.
 */
private static int _getTrimWidth(final BasicEditorPane editorPane,
                                 final int start,
                                 final int end,
                                 boolean forLeft)
{
  int trimWidth = -1;
  try
  {
    FontMetrics fm = editorPane.getFontMetrics(editorPane.getFont());
    // Starts at start + 1, so the first line never influences the trim. When start equals end the
    // loop does not run and the result is 0.
    for (int line = start + 1; line <= end; line++)
    {
      int sOff = editorPane.getLineStartOffset(line);
      int eOff = editorPane.getLineEndOffset(line);

      String text = editorPane.getText(sOff, eOff - sOff);
      String textTrimmed = text.trim();
      int curTrimWidth = 0;
      if (textTrimmed.length() != 0)
      {
        if (forLeft)
        {
          // indexOf finds the first occurrence of the first non-blank character. Because every
          // character before the trimmed text is whitespace, that occurrence is exactly where the
          // leading whitespace ends.
          int charIndex = text.indexOf(textTrimmed.charAt(0));
          if (charIndex > 0)
          {
            final String trimmedPart = text.substring(0, charIndex);
            curTrimWidth = SwingUtilities.computeStringWidth(fm, trimmedPart);
          }
        }
        else
        {
          // lastIndexOf can match an earlier occurrence of the same character only if it also
          // appears later, which is impossible after the last non-blank character, so this is the
          // true end of the content.
          int lastNonWhiteChar = text.lastIndexOf(textTrimmed.charAt(textTrimmed.length() - 1));
          if (text.length() > lastNonWhiteChar + 1)
          {
            String trimmed = text.substring(0, lastNonWhiteChar + 1);
            int stringWidth = SwingUtilities.computeStringWidth(fm, trimmed);
            // For the right side the trim is the pixels from the end of the content to the pane's
            // right edge, not the width of the trailing whitespace itself.
            curTrimWidth = editorPane.getWidth() - stringWidth;
          }
        }
        // The smallest trim over all lines is kept so that no line's content is cut off. Blank
        // lines are skipped; if every line is blank, trimWidth stays -1.
        if (trimWidth == -1 || curTrimWidth < trimWidth)
        {
          trimWidth = curTrimWidth;
        }
      }
    }
  }
  catch (BadLocationException ex)
  {
    // Any offset failure gives up on trimming this side entirely.
    return 0;
  }

  if (trimWidth < 0)
  {
    trimWidth = 0;
  }
  else
  {
    // Keeps a 10 pixel margin of whitespace, never going below 0. For example, 34 becomes 24 and 6
    // becomes 0.
    trimWidth -= Math.min(10, trimWidth);
  }
  return trimWidth;
}

private static Image _getImage(final BasicEditorPane editorPane,
                               Rectangle renderRect)
{
  boolean isOpaque = editorPane.isOpaque();
  // The pane is made non-opaque while it paints into the snapshot and is then restored, so the
  // snapshot shows the fill drawn here instead of the pane's own background painting. The caret
  // state is handled the same way.
  editorPane.setOpaque(false);

  //TODO: Investigate if the editorPane could have accelerated properties rather than just the graphics.
  boolean wasCaretVisible = ((DefaultCaret)editorPane.getCaret()).isActive();

  // Hide the caret while taking the snapshot.
  editorPane.getCaret().setVisible(false);

  final VolatileImage wholeCompImage = editorPane.createVolatileImage(renderRect.width, renderRect.height);
  Graphics g = wholeCompImage.getGraphics();
  g.setColor(editorPane.getBackground());
  g.setClip(0, 0, renderRect.width, renderRect.height);
  g.fillRect(0, 0, renderRect.width, renderRect.height);
  // Shift so that the requested area of the editor lands at the image origin.
  g.translate(-renderRect.x, -renderRect.y);
  editorPane.paint(g);

  editorPane.getCaret().setVisible(wasCaretVisible);
  editorPane.setOpaque(isOpaque);
  g.dispose();

  // A VolatileImage's contents can be lost. The caller copies it into its own buffered image right
  // away.
  return wholeCompImage;
}


/**
 * Create an array of Strings for each String between the common delimiters (\n, \r).
 * Reuse this method instead of having to split this manually.
 * @param text
 * @return An array of Strings representing each line in text.
 */
public static String[] createTextLines(String text)
{
  if (text == null)
  {
    return new String[0];
  }

  // Runs of consecutive \r and \n are treated as one delimiter, so empty lines are dropped.
  StringTokenizer tokenizer = new StringTokenizer(text, "\n\r");
  ArrayList<String> stringList = new ArrayList<String>();

  while (tokenizer.hasMoreTokens())
  {
    stringList.add(tokenizer.nextToken());
  }

  return stringList.toArray(new String[stringList.size()]);
}


/**
 * Hide the most recent Popup and release any references.
 */
public static void hidePopup(boolean keepKey)
{
  // Clearing the key lets the same annotation show the popup again. Passing true keeps it, so
  // repeated requests from that key are still ignored.
  if (!keepKey)
    _keyRef = null;
  _renderImage = null;
  if (_popComponent != null && (_popComponent.getParent() != null))
  {
    // The parent of the popup panel is the JLayeredPane.
    JComponent c= (JComponent)_popComponent.getParent();
    c.remove(_popComponent);
    c.repaint();
  }
  // Re-enable ToolTip system now that the popup is no longer showing
  ToolTipManager.sharedInstance().setEnabled(true);
}


/**
 * Find out whether or not we're currently showing.
 * @return true iff we are currently showing.
 */
public static boolean isShowing()
{
  return _popComponent != null && _popComponent.isShowing() ;
}

//
// The next group of objects and methods make up the actual popup window.
//


/**
 * PopupPanel is the JPanel on which we render the popup.
 */
private class PopupPanel extends JPanel
{
  private PopupPanel()
  {
    // Any mouse interaction with the popup dismisses it.
    addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        // All three mouse events clear the key, so the next hover request from any annotation
        // shows the popup again.
        hidePopup(false);
      }

      public void mouseEntered(MouseEvent e)
      {
        hidePopup(false);
      }

      public void mouseExited(MouseEvent e)
      {
        hidePopup(false);
      }
      });
  }


  /**
   * Paint the inside of the Panel after this has been resized.
   * All of the variables used are set in the showPopup method.
   * @param g The Graphics object with which to draw.
   */
  public void paint(Graphics g)
  {
    Graphics2D g2 = (Graphics2D)g;

    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);


    // Create a blur kernel
    float[] elements =
    {
      .1f, .1f, .1f, .1f, .1f,
      .1f, .1f, .2f, .2f, .2f,
      .1f, .1f, .2f, .4f, .2f,
      .1f, .1f, .2f, .2f, .2f,
      .1f, .1f, .1f, .1f, .1f
    };
    Kernel myKernel = new Kernel(5, 5, elements);

    // Create the convolve op
    ConvolveOp simpleBlur = new ConvolveOp(myKernel);

    // Create the image we want to blur
    BufferedImage shadowImage =
      new BufferedImage(getWidth(), getHeight(),
                        BufferedImage.TYPE_INT_ARGB);

    // Get a graphics object, and paint on it
    Graphics2D shadowG = (Graphics2D)shadowImage.getGraphics();

    // The connector points are stored in screen coordinates and are converted on every paint, so
    // they follow the panel's current location.
    Point topPoint = (Point)_topPoint.clone();
    Point bottomPoint = (Point)_bottomPoint.clone();

    SwingUtilities.convertPointFromScreen(topPoint, this);
    SwingUtilities.convertPointFromScreen(bottomPoint, this);

    int lineHeight = _getLineHeight(g2);

    int textH = _text == null ? 0 : lineHeight * _text.length;

    //--------- SHADOW ------------------
    int destMidY = getHeight() / 2 - SHADOW_SIZE + 1;
    int imgH = _renderImage == null ? 0 : _renderImage.getHeight();
    // The body is centred vertically, above the bottom shadow band, and clamped so it never starts
    // above the panel.
    int y0 = Math.max(destMidY - ((imgH + textH) / 2), 0);
    int y1 = destMidY + ((imgH + textH + SHADOW_SIZE) / 2);

    shadowG.setColor(new Color(0, 0, 0, 20));


    final int BLUR_RADIUS = 3;
    // Take shadow into account when blurred.
    y0 += BLUR_RADIUS;
    y1 += BLUR_RADIUS;
    int x1;
    int[] xs;
    int[] ys;

    if (_isLeft)
    {
      x1 = CONNECTOR_WIDTH;
      xs = new int[] { getWidth() - SHADOW_SIZE - BLUR_RADIUS, x1, topPoint.x, bottomPoint.x, x1, getWidth() - SHADOW_SIZE - BLUR_RADIUS };
      ys = new int[] { y0, y0, topPoint.y, bottomPoint.y, y1, y1 };
    }
    else
    {
      x1 = getWidth() - BORDER_SIZE - CONNECTOR_WIDTH;
      xs = new int[] { BLUR_RADIUS, x1, topPoint.x, bottomPoint.x, x1, BLUR_RADIUS };
      ys = new int[] { y0, y0, topPoint.y, bottomPoint.y, y1, y1 };
    }
    // Shadow composed.
    shadowG.fillPolygon(xs, ys, 6);


    // One more slight adjustment to have drawing of gradient and borders look good again.
    y0 -= BLUR_RADIUS;
    y1 -= BLUR_RADIUS;


    // Drawing through the ConvolveOp blurs the shadow. The kernel values sum to more than 1, which
    // brightens what the blur produces.
    g2.drawImage(shadowImage, simpleBlur, 0, 0);
    shadowG.dispose();
    //-------------------------

    // Outline of the popup
    g2.setColor(_foregroundColor);
    xs =
      _isLeft ? new int[] { getWidth() - SHADOW_SIZE, x1, topPoint.x, bottomPoint.x, x1, getWidth() - SHADOW_SIZE } :
      new int[] { SHADOW_SIZE, x1, topPoint.x - 1, bottomPoint.x - 1, x1, SHADOW_SIZE };

    // One pixel is taken off the bottom so the outline stays inside the area where the shadow is
    // painted.
    ys = new int[] { y0, y0, topPoint.y, bottomPoint.y, y1 - 1, y1 - 1 };

    // Outline of the connector part only.
    int[] xs2 =
      _isLeft ? new int[] { x1, topPoint.x, bottomPoint.x, x1 } :
      new int[] { x1, topPoint.x - 1, bottomPoint.x - 1, x1 };

    int[] ys2 = new int[] { y0, topPoint.y, bottomPoint.y, y1 - 1 };

    g2.setColor(_backgroundColor);
    g2.fillPolygon(xs, ys, 6);

    // Shade the connector with a gradient
    Paint origPaint = g2.getPaint();
    GradientPaint gPaint =
      _isLeft ?
      new GradientPaint(x1 + 7, topPoint.y, _backgroundColor,
                        topPoint.x, topPoint.y, _backgroundColor.darker()) :
      new GradientPaint(x1 - 7, topPoint.y, _backgroundColor,
                        topPoint.x, topPoint.y, _backgroundColor.darker());
    g2.setPaint(gPaint);

    g2.fillPolygon(xs2, ys2, 4);
    g2.setPaint(origPaint);

    // Draw the outline of the popup
    g2.setColor(_foregroundColor);
    g2.drawPolygon(xs, ys, 6);

    if (textH > 0)
    {
      _renderText(g2, lineHeight, textH, x1, y0);
    }

    // Draw the image shapshot into the display frame.
    if (_renderImage != null)
    {
      if (_isLeft)
      {
        // Two pixels are added below y0: one for the top outline and one for the divider line
        // under the text.
        g2.drawImage(_renderImage,
                     BORDER_SIZE + CONNECTOR_WIDTH,
                     (y0 + 1) + textH + 1,
                     null);
      }
      else
      {
        g2.drawImage(_renderImage,
                     BORDER_SIZE + SHADOW_SIZE,
                     y0 + 1 + textH + 1, null);
      }
    }

    g2.setColor(_foregroundColor);
    g2.drawLine(x1, y0, x1, y1 - 1);
    // Draw the border around of the popup
    xs =
      _isLeft ? new int[] { getWidth() - SHADOW_SIZE, x1, topPoint.x, bottomPoint.x, x1, getWidth() - SHADOW_SIZE } :
      new int[] { SHADOW_SIZE, x1, topPoint.x - 1, bottomPoint.x - 1, x1, SHADOW_SIZE };

    ys = new int[] { y0, y0, topPoint.y, bottomPoint.y, y1 - 1, y1 - 1 };

    g2.drawPolygon(xs, ys, 6);
  }


  private void _renderText(final Graphics2D g2,
                           final int lineHeight,
                           final int textH,
                           final int x1,
                           final int y0)
  {
    if (_isLeft)
    {
      // The right of the text space goes from x1 to just before the line that divides the text
      //   with the image.
      int x0 = getWidth() - SHADOW_SIZE + 1;
      for (int line = 0; line < _text.length; line++)
      {
        g2.setColor(_markColor[line]);
        // For the horizontal line drawn above this text, we start the text at y0 + 1
        g2.fillRect(x1, y0 + 1 + line * lineHeight, x0 - x1, lineHeight);
        g2.setColor(_foregroundColor);
        // The baseline is 2 pixels above the bottom of each highlight band.
        g2.drawString(_text[line], x1 + 3, (int)(y0 + (lineHeight * (line + 1))) - 2);
      }
      // The "top" of the text portion is "y0 + 1" so that space is reserved for a black horizontal line.
      g2.setColor(_foregroundColor);
      g2.drawLine(getWidth() - SHADOW_SIZE, y0 + textH + 1, x1, y0 + textH + 1);
    }
    else
    {
      // The left of the text space goes from borderSize to just after the line that divides the text
      //   with the image.
      int x0 = BORDER_SIZE + SHADOW_SIZE;
      for (int line = 0; line < _text.length; line++)
      {
        g2.setColor(_markColor[line]);
        // For the horizontal line drawn above this text, we start the text at y0 + 1
        g2.fillRect(x0, y0 + 1 + line * lineHeight, x1 - x0, lineHeight);
        g2.setColor(_foregroundColor);
        g2.drawString(_text[line], BORDER_SIZE + SHADOW_SIZE + 2,
                      y0 + lineHeight * (line + 1) - 2);
      }
      // The "top" of the text portion is "y0 + 1" so that space is reserved for a black horizontal line.
      g2.setColor(_foregroundColor);
      x0 = SHADOW_SIZE + BORDER_SIZE;
      g2.drawLine(x0, y0 + textH + 1, x1, y0 + textH + 1);
    }
  }


  private int _getLineHeight(Graphics2D g2)
  {
    int lineHeight = 0;
    if ((_text != null) && (_text.length > 0))
    {
      lineHeight =
        (int)_popComponent.getFontMetrics(_popComponent.getFont()).getStringBounds(_text[0], g2).getHeight();
    }
    return lineHeight;
  }


}


}
