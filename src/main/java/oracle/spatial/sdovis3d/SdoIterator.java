package oracle.spatial.sdovis3d;

import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbTheme;

/**
 * Iterates over the features of a theme as Sdo3dTuple objects. hasNext() fetches the next feature
 * into the fields below and next() hands them out, so each next() has to follow one hasNext().
 */
public abstract class SdoIterator implements Iterator<Object> {

  /** The theme the features belong to. */
  protected final DbTheme m_theme;

  protected Integer m_id;

  protected JGeometry m_geom;

  protected String m_color;

  protected Integer m_textureId;

  protected BufferedImage m_textureImg;

  protected float[] m_textureCoords;

  protected SdoIterator(DbTheme theme) {
    m_theme = theme;
  }

  public abstract boolean hasNext();

  /** The feature that the last hasNext() fetched, as an Sdo3dTuple. */
  public Object next() {
    return new Sdo3dTuple(m_theme, m_id, m_geom, m_color, m_textureId, m_textureImg, m_textureCoords, null);
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }

  /**
   * Creates the iterator over the detail features of a generalized feature when they are needed.
   */
  public interface SdoIteratorGenerator {
    public SdoIterator getIterator();
  }

  /**
   * The texture ids met while iterating, whose images are fetched on demand.
   */
  public static class SharedTextureIds {
    private static final Set<Integer> TEXTURE_IDS = new HashSet<Integer>();

    public static synchronized void addTexture(Integer textureId) {
      TEXTURE_IDS.add(textureId);
    }
  }

  /**
   * One feature: id, geometry, colour ("RRGGBB"), texture id, image and coordinates, and where its
   * detail features come from. The theme, image and generator stay behind when a tuple is
   * streamed.
   */
  public static class Sdo3dTuple implements Serializable {
    private static final long serialVersionUID = 1L;

    private final transient DbTheme m_theme;
    private final Integer m_id;
    private final JGeometry m_geom;
    private final String m_color;
    private final Integer m_textureId;
    private final transient BufferedImage m_textureImg;
    private final float[] m_textureCoords;
    private final transient SdoIteratorGenerator m_detailGenerator;

    public Sdo3dTuple(DbTheme theme, Integer id, JGeometry geom, String color, Integer textureId,
        BufferedImage textureImg, float[] textureCoords, SdoIteratorGenerator detailGenerator) {
      m_theme = theme;
      m_id = id;
      m_geom = geom;
      m_color = color;
      m_textureId = textureId;
      m_textureImg = textureImg;
      m_textureCoords = textureCoords;
      m_detailGenerator = detailGenerator;
    }

    public DbTheme getTheme() {
      return m_theme;
    }

    public JGeometry getGeom() {
      return m_geom;
    }

    public String getColor() {
      return m_color;
    }

    public Integer getTextureId() {
      return m_textureId;
    }

    public float[] getTextureCoords() {
      return m_textureCoords;
    }

    public boolean hasDetail() {
      return m_detailGenerator != null;
    }

    public SdoIteratorGenerator getDetailGenerator() {
      return m_detailGenerator;
    }
  }
}
