package oracle.javatools.editor.highlight;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Squiggly/ZigZag underline painter
 */
public class ZigZagLinePainter extends SimpleLinePainter
{
    /**
     * Create this painter with a specified thickness and relative Y position
     * @param thickness The line thickness (at least 2)
     * @param underlineType One of the underline types accepted by SimpleLinePainter (0, 1 or 2)
     * @exception IllegalArgumentException For invalid underline type.
     */
    public ZigZagLinePainter(int thickness, int underlineType)    
    {
        // Thickness is raised to MIN_THICKNESS before the superclass clamp, so the result is
        // always 2..4.
        super(Math.max(MIN_THICKNESS,thickness),underlineType);
    }

    public void paintUnderline(Graphics g, Color lineColor, int xPos, int width,
                               int yTop, int yBaseline, int descent)
    {
        int yPos = getYPos(yTop, yBaseline, descent);
        
        g.setColor(lineColor);

        int xLast = xPos;
        int widthLeft = width;        
        // At thickness 2 the zig-zag step would have zero width, so short diagonal dashes every 2
        // pixels are drawn instead.
        if (_thickness == 2)
        {
            // draw underline with a dash of length 2:
            while (widthLeft > 0)
            {
                g.drawLine(xLast, yPos, xLast+1, yPos+1);
                xLast += 2;
                widthLeft -= 2;
            }
            return;
        }
        boolean fDown = true;
        
        // Each segment advances thickness-1 pixels but draws only thickness-2 wide; e.g. thickness
        // 4 advances 3 and draws slopes 2 pixels wide and tall, alternating down and up.
        int paintSize = _thickness-1;
        while (widthLeft > 0)
        {
            int paintWidth = Math.min(widthLeft, _thickness-2);
            if (fDown)
            {
                g.drawLine(xLast, yPos, xLast + paintWidth, yPos + paintWidth);
            }
            else
            {
                g.drawLine(xLast, yPos+paintSize, xLast + paintWidth, yPos+paintSize-paintWidth);
            }
            fDown = !fDown;
            widthLeft -= paintSize;
            xLast += paintSize;
        }
    }
    
    public static final int MIN_THICKNESS = 2;    
}
