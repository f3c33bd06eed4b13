package oracle.spatial.sdovis3d;

import java.util.Arrays;

import oracle.spatial.sdovis3d.db.DbSrid;

/**
 * Collects what the element loaders read from one geometry: vertices (already in Java3D global
 * coordinates), texture coordinates and the strip and contour counts of its polygons, until the
 * geometry loader turns them into Java3D arrays.
 */
public class TempGeomRepresentation {

  private double[] m_coordinates = new double[48];
  private int m_numCoordinates = 0;

  private float[] m_textureCoords = new float[32];
  private int m_numTextureCoords = 0;

  private int[] m_stripCounts = new int[8];
  private int m_numStripCounts = 0;

  private int[] m_contourCounts = new int[8];
  private int m_numContourCounts = 0;

  /** Adds one vertex given in the coordinates of sridObj. */
  public void addCoordinates(double x, double y, double z, DbSrid sridObj) {
    if (m_numCoordinates + 3 > m_coordinates.length) {
      m_coordinates = Arrays.copyOf(m_coordinates, 2 * m_coordinates.length);
    }
    m_coordinates[m_numCoordinates + 0] = x;
    m_coordinates[m_numCoordinates + 1] = y;
    m_coordinates[m_numCoordinates + 2] = z;
    sridObj.m_navigation.transformToJava3dGlobalCoordinateSystem(m_coordinates, m_numCoordinates);
    m_numCoordinates += 3;
  }

  public void addTextureCoords(float s, float t) {
    if (m_numTextureCoords + 2 > m_textureCoords.length) {
      m_textureCoords = Arrays.copyOf(m_textureCoords, 2 * m_textureCoords.length);
    }
    m_textureCoords[m_numTextureCoords++] = s;
    m_textureCoords[m_numTextureCoords++] = t;
  }

  /** Adds the vertex count of one polygon ring. */
  public void addStripCount(int count) {
    if (m_numStripCounts == m_stripCounts.length) {
      m_stripCounts = Arrays.copyOf(m_stripCounts, 2 * m_stripCounts.length);
    }
    m_stripCounts[m_numStripCounts++] = count;
  }

  /** Adds the ring count of one polygon. */
  public void addContourCount(int count) {
    if (m_numContourCounts == m_contourCounts.length) {
      m_contourCounts = Arrays.copyOf(m_contourCounts, 2 * m_contourCounts.length);
    }
    m_contourCounts[m_numContourCounts++] = count;
  }

  /** Makes the last polygon (a hole) part of the polygon before it. */
  public void mergeLast2ContourCounts() {
    m_contourCounts[m_numContourCounts - 2] += m_contourCounts[m_numContourCounts - 1];
    m_numContourCounts--;
  }

  public double[] createCoordinateArray() {
    return Arrays.copyOf(m_coordinates, m_numCoordinates);
  }

  public float[] createTextureCoordinateArray() {
    return Arrays.copyOf(m_textureCoords, m_numTextureCoords);
  }

  public int[] createStripCountArray() {
    return Arrays.copyOf(m_stripCounts, m_numStripCounts);
  }

  public int[] createContourCountArray() {
    return Arrays.copyOf(m_contourCounts, m_numContourCounts);
  }
}
