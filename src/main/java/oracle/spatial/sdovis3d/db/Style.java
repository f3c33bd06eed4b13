/*
 * Wraps one XML style element and answers style questions by XPath, falling back to a default
 * Style for any value this element lacks. The color, texture and normals views each keep the outer
 * Style and query it through getNodeValue, so every lookup follows the same fallback chain.
 * TextureStyle resolves its foreign keys once at construction, which is why the constructor takes
 * a database connection.
 */
package oracle.spatial.sdovis3d.db;

import oracle.jdbc.OracleConnection;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

public class Style
{
  protected final XMLElement m_style ;
  protected final ColorStyle m_colorStyle ;
  protected final TextureStyle  m_textureStyle ;
  protected final NormalsStyle m_normalsStyle ;
  /**
   * May itself have a default, so lookups can fall back through several levels.
   */
  protected final Style m_defaultStyle ;

  public Style(final XMLElement style, final Style defaultStyle, final OracleConnection conn)
  {
    super();
    
    m_defaultStyle = defaultStyle ;
    m_style = style;
    m_colorStyle = new ColorStyle(this);
    // Created after m_style and m_defaultStyle are assigned, because the TextureStyle constructor
    // reads values through getNodeValue right away.
    m_textureStyle = new TextureStyle(this, conn);
    m_normalsStyle = new NormalsStyle(this);
  }

  
  public ColorStyle getColorStyle()
  {
    return ((m_colorStyle == null) && (m_defaultStyle != null)) ? m_defaultStyle.getColorStyle() : m_colorStyle ;
  }

  public TextureStyle getTextureStyle()
  {
    return ((m_textureStyle == null) && (m_defaultStyle != null)) ? m_defaultStyle.getTextureStyle() : m_textureStyle ;
  }
  
  public NormalsStyle getNormalsStyle()
  {
    return ((m_normalsStyle == null) && (m_defaultStyle != null)) ? m_defaultStyle.getNormalsStyle() : m_normalsStyle ;
  }
  
  /**
   * When the path matches nothing, selectSingleNode yields null and the NullPointerException is
   * caught. Both that case and an XPath error retry the same path on the default style, or give
   * null without one. For example, a missing Color/ValueColumn here returns the default style's
   * text.
   */
  protected String getNodeValue (final String path)
  {
    try
    {
      return m_style.selectSingleNode(path).getNodeValue();
    }
    catch (NullPointerException npe)
    {
      return (m_defaultStyle != null) ? m_defaultStyle.getNodeValue(path) : null ;
    }
    catch (XSLException e)
    {
      return (m_defaultStyle != null) ? m_defaultStyle.getNodeValue(path) : null ;
    }
  }


  public static class ColorStyle
  {
    private final Style m_style ;
    
    public ColorStyle(final Style style)
    {
      super();
      m_style = style ;
    }
    
    public String getColorColumn()
    {
      // A leading // searches from the root of the document that holds the style element.
      return m_style.getNodeValue("//DefaultStyle/Color/ValueColumn/text()");
    }
  }
  
  public static class TextureStyle
  {
    private final Style m_style ;
    private final ForeignKey m_textureBitmapFK ;
    private final ForeignKey m_textureCoordFK ;
    
    public TextureStyle(final Style style, final OracleConnection conn)
    {
      super();
      
      // Both keys are optional; a missing text node leaves the matching ForeignKey null, and its
      // getter then returns null.
      final String updFKStr = style.getNodeValue("//DefaultStyle/Texture/TextureBLOB/ForeignKey/text()");
      final String txtFKStr = style.getNodeValue("//DefaultStyle/Texture/TextureCoordinates/ForeignKey/text()") ;

      if (updFKStr != null)
        m_textureBitmapFK = new ForeignKey(conn, updFKStr);
      else
        m_textureBitmapFK = null ;

      if (txtFKStr != null)
        m_textureCoordFK = new ForeignKey(conn, txtFKStr);
      else
        m_textureCoordFK = null ;

      m_style = style ;
    }

    public String getTextureBitmapColumnName()
    {
      return m_style.getNodeValue("//DefaultStyle/Texture/TextureBLOB/ValueColumn/text()");
    }

    public ForeignKey getTextureBitmapFK()
    {
      return m_textureBitmapFK;
    }

    public String getTextureCoordsColumnName()
    {
      return m_style.getNodeValue("//DefaultStyle/Texture/TextureCoordinates/ValueColumn/text()");
    }

    public ForeignKey getTextureCoordsFK()
    {
      return m_textureCoordFK;
    }
  }
  
  public static class NormalsStyle
  {
    private final Style m_style ;
    
    public NormalsStyle(Style style)
    {
      super();
      m_style = style ;
    }
    
    public boolean getGenerateNormals()
    {
      // Only text equal to TRUE, ignoring case, gives true; a missing node gives null and so
      // false.
      return "TRUE".equalsIgnoreCase(m_style.getNodeValue("//DefaultStyle/Normals/GenerateNormals/text()"));
    }
  }


}
