/*
 * Holds a piece of chart text with an optional font and color, both of which stay null until set,
 * so callers must handle null for them.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.awt.Font;

public class ChartText {

    private String m_text;
    private Font   m_font;
    private Color  m_color;

    public ChartText(String text) {
        setText(text);
    }

    public ChartText(String text, Font font) {
        setText(text);
        setFont(font);
    }

    public void setText(String text) {
        m_text  = text;
    }

    public String getText() {
        return m_text;
    }

    /**
     * Gives the bare text, which is null if null was passed in.
     */
    @Override
    public String toString() {
        return m_text;
    }

    public void setFont(Font font) {
        m_font = font;
    }

    public Font getFont() {
        return m_font;
    }

    public void setColor(Color color) {
        m_color = color;
    }

    public Color getColor() {
        return m_color;
    }
}
