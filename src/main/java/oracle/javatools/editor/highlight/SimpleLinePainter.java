package oracle.javatools.editor.highlight;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Default straight line underline painter.
 */
public class SimpleLinePainter implements UnderlinePainter
{
    /**
     * Build this painter with the specified line thickness and relative location.
     * @param thickness Specify the thickness of the line (at most 4). 
     * Values below 1 are raised to 1.
     * @param underlineType Specify where to paint the line relative to the text.
     * Allowed values are 0, 1 and 2.
     * @exception IllegalArgumentException The type is invalid.
     */
    public SimpleLinePainter(int thickness, int underlineType)    
    {
        // The thickness is clamped to 1..MAX_THICKNESS; e.g. 0 becomes 1 and 9 becomes 4.
        _thickness = Math.min(Math.max(thickness,1),MAX_THICKNESS);
        _underlineType = underlineType;
        if (_underlineType != 2 && 
            _underlineType != 1 &&
            _underlineType != 0)
            throw new IllegalArgumentException("invalid type: "+underlineType);        
    }

    /**
     * Return the relative Y position of this painter.
     * @param yTop The top of the text line
     * @param yBaseline The baseline as an offset from the top of the window
     * @param descent The font's descent
     * @return the Y value at which the painter should begin painting
     */
    protected int getYPos(int yTop, int yBaseline, int descent)
    {
        int yPos;
        switch (_underlineType) {
          case 0:
          {
            int ascent = yBaseline - yTop;
            // Type 0 puts the line three quarters of the way down from the top to the baseline,
            // e.g. ascent 12 gives yTop + 9.
            yPos = yTop + (3*ascent)/4;
            break;    	    
          }
          case 2:
            // Type 2 keeps the line's bottom at the bottom of the descent; e.g. descent 3,
            // thickness 2 gives yBaseline + 1.
            yPos = yBaseline + descent - _thickness;
            break;
          // Type 1 is handled here, one pixel below the baseline.
          default:
            yPos = yBaseline + 1;
        }
        return yPos;
    }
       
    public void paintUnderline(Graphics g, Color lineColor, int xPos, int width, 
                               int yTop, int yBaseline, int descent)
    {
        int yPos = getYPos(yTop, yBaseline, descent);
        
        g.setColor(lineColor);
        g.fillRect(xPos, yPos, width, _thickness);
    }
    
    public int getUnderlineType()
    {
        return _underlineType;
    }
    
    public static final int MAX_THICKNESS = 4;
    
    protected final int _thickness;
    protected final int _underlineType;    
}
