/*
 * Checks that each geometry loader turns a JGeometry into a Shape3D whose vertices are the
 * geometry's points. Each test builds a geometry and runs it through `load` with a fixed SRID and
 * appearance. It then compares either `vertexCount`, which counts repeated triangle corners, or
 * `vertices`, which gives the sorted set of distinct corners. Each point (x, y, z) comes out as
 * (x, z, -y); for example (1, 2, 3) becomes (1, 3, -2).
 */
package oracle.spatial.sdovis3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Set;
import java.util.TreeSet;

import javax.media.j3d.Appearance;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Shape3D;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

import org.junit.Test;
import org.w3c.dom.Element;

/** Each loader kind turns a geometry into a shape whose vertices are the geometry's, z up -> y up. */
public class GeometryLoaderTest {

  /**
   * Vertices shared by several triangles collapse to one entry in the TreeSet. The entries sort as
   * strings, so "0,0,-2" comes before "0,0,0" because '-' sorts before any digit.
   */
  private static Set<String> vertices(Object node) {
    GeometryArray a = (GeometryArray) ((Shape3D) node).getGeometry();
    Set<String> s = new TreeSet<String>();
    double[] p = new double[3];
    for (int i = 0; i < a.getVertexCount(); i++) {
      a.getCoordinate(i, p);
      // The int cast truncates each coordinate, which matches exactly only because every test uses
      // whole-number ordinates.
      s.add((int) p[0] + "," + (int) p[1] + "," + (int) p[2]);
    }
    return s;
  }

  private static Object load(GeometryLoader loader, JGeometry g) throws Exception {
    // The element is never attached to its document; it only carries the srid attribute that
    // findSRID reads.
    Element vp = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("ViewPoint3d");
    vp.setAttribute("srid", "0");
    return loader.loadNode(g, DbSrid.findSRID(vp, null), new Appearance(), null, null, true, false, true);
  }

  /**
   * Unlike `vertices`, this counts every vertex with its repeats, so a triangulated shape gives
   * three times its triangle count.
   */
  private static int vertexCount(Object node) {
    return ((GeometryArray) ((Shape3D) node).getGeometry()).getVertexCount();
  }

  @Test
  public void eachKindBecomesShapeWithItsCoordinates() throws Exception {
    assertEquals("[1,3,-2]", vertices(load(GeometryLoader_3001.LOADER, new JGeometry(1, 2, 3, 0))).toString());
    // A multipoint with two points (1,2,3) and (4,5,6) maps to (1,3,-2) and (4,6,-5).
    assertEquals("[1,3,-2, 4,6,-5]", vertices(load(GeometryLoader_3005.LOADER,
        new JGeometry(3005, 0, new int[] {1, 1, 2}, new double[] {1, 2, 3, 4, 5, 6}))).toString());
    Object line = load(GeometryLoader_3002.LOADER, new JGeometry(3002, 0, new int[] {1, 2, 1}, new double[] {0, 0, 0, 1, 0, 0, 1, 1, 0}));
    // Two segments of two ends each give 4 vertices, yet only three distinct points remain;
    // (1,1,0) maps to (1,0,-1).
    assertEquals(4, vertexCount(line));
    assertEquals("[0,0,0, 1,0,-1, 1,0,0]", vertices(line).toString());
    Object square = load(GeometryLoader_3003.LOADER, new JGeometry(3003, 0, new int[] {1, 1003, 1},
        new double[] {0, 0, 0, 2, 0, 0, 2, 2, 0, 0, 2, 0, 0, 0, 0}));
    // The closed ring lists its first point again at the end; the square becomes 2 triangles, or 6
    // vertices, over 4 distinct corners.
    assertEquals(6, vertexCount(square));
    assertEquals("[0,0,-2, 0,0,0, 2,0,-2, 2,0,0]", vertices(square).toString());
    Object box = load(GeometryLoader_3008.LOADER, new JGeometry(3008, 0, new int[] {1, 1007, 3}, new double[] {0, 0, 0, 1, 2, 3}));
    // The box is given only by the corners (0,0,0) and (1,2,3). Its 6 faces of 2 triangles each
    // give 36 vertices over 8 corners; for example (1,2,3) maps to (1,3,-2).
    assertEquals(36, vertexCount(box));
    assertEquals("[0,0,-2, 0,0,0, 0,3,-2, 0,3,0, 1,0,-2, 1,0,0, 1,3,-2, 1,3,0]", vertices(box).toString());
  }

  @Test
  public void holeIsLeftOutOfThePolygon() throws Exception {
    // The hole's element starts at ordinate offset 16, just after the outer ring's 15 ordinates.
    Object ring = load(GeometryLoader_3003.LOADER, new JGeometry(3003, 0, new int[] {1, 1003, 1, 16, 2003, 1},
        new double[] {0, 0, 0, 4, 0, 0, 4, 4, 0, 0, 4, 0, 0, 0, 0, 1, 1, 0, 1, 3, 0, 3, 3, 0, 3, 1, 0, 1, 1, 0}));
    // a square ring around a square hole triangulates into 8 triangles; without the hole it is 6
    assertEquals(24, vertexCount(ring));
  }

  @Test
  public void innerSurfaceMayFollowARectangleOfACompoundSurface() throws Exception {
    // The outer compound surface and its rectangle both start at offset 1. The inner ones start at
    // offset 7, after the 6 ordinates of the outer rectangle's two corners.
    Object surfaces = load(GeometryLoader_3003.LOADER, new JGeometry(3003, 0, new int[] {1, 1006, 1, 1, 1003, 3, 7, 2006, 1, 7, 2003, 3},
        new double[] {0, 0, 0, 4, 4, 0, 1, 1, 0, 3, 3, 0}));
    // two quads, each of 2 triangles
    assertEquals(12, vertexCount(surfaces));
  }

  @Test
  public void unsupportedElementIsReported() throws Exception {
    try {
      load(GeometryLoader_3003.LOADER, new JGeometry(3003, 0, new int[] {1, 1003, 1, 13, 2, 1},
          new double[] {0, 0, 0, 2, 0, 0, 2, 2, 0, 0, 0, 0, 5, 5, 0, 6, 6, 0}));
      // Reached only if the load returns instead of throwing.
      fail();
    } catch (RuntimeException e) {
      // The message names the rejected element type and interpretation, then the gtype, element
      // type and interpretation of the element before it.
      assertEquals("ElemType 2 interpretation 1 not supported, following 3003-1003-1.", e.getMessage());
    }
  }
}
