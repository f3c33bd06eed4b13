/*
 * Builds a filled, triangulated polygon shape. The element loader chain fills a temporary geometry
 * with coordinates, strip counts and contour counts, which go into a Java 3D GeometryInfo polygon
 * array. Optional per-vertex colors, texture coordinates and normals are added before
 * triangulation.
 */
package oracle.spatial.sdovis3d;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;

import java.util.Random;

import javax.media.j3d.Appearance;
import javax.media.j3d.Node;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleArray;
import javax.vecmath.Color3b;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

/**
 * Parse all geometry parts of a polygon geometry.
 * 
 * 3007, 3008 and 3009 reuse this loader unchanged.
 * 
 */
public class GeometryLoader_3003 extends GeometryLoaderBaseImpl implements GeometryLoader {

  /**
   * The fixed seed makes random colors repeat from run to run. The generator is shared by every
   * call on an instance, including LOADER, so colors continue one sequence across calls.
   */
  protected Random rand = new Random(123);
  
  public static final GeometryLoader_3003 LOADER = new GeometryLoader_3003();

  
  public Node loadNode(JGeometry jg, DbSrid sridObj, Appearance appearance, float[] elevations, Color3b altColor, boolean has3dData, boolean hasTexture, boolean hasNormals) {
    TempGeomRepresentation geometry = new TempGeomRepresentation();

    /* Render both sides of the polygons. */
    PolygonAttributes polyAttr = new PolygonAttributes();
    // Culling is switched off on the caller's appearance, so both sides of each polygon render.
    polyAttr.setCullFace(PolygonAttributes.CULL_NONE);
    appearance.setPolygonAttributes(polyAttr);
    
    getFirstElementLoader(jg).loadRemainingCoordinates(jg, sridObj, elevations, 0, geometry, has3dData, hasTexture);
    
    GeometryInfo geo3d = new GeometryInfo(GeometryInfo.POLYGON_ARRAY);
        
    double[] coordinates = geometry.createCoordinateArray();
    geo3d.setCoordinates(coordinates);
    
    int[] contourCounts = geometry.createContourCountArray();
    // Contour counts group strips into polygons, where the first strip of each is the outer
    // boundary and the rest are holes; their sum must equal the number of strips.
    geo3d.setContourCounts(contourCounts);
    
    int[] stripCounts = geometry.createStripCountArray();
    // Strip counts give each strip's vertex count in order and must sum to coordinates.length / 3.
    // A box element, for example, supplies six strips of 4 for 24 vertices.
    geo3d.setStripCounts(stripCounts);

    if (has3dData) {
      Color3b[] colors = new Color3b[coordinates.length/3];
      byte[] randomColor = new byte[3];
      for (int z = 0; z < colors.length; z++) {
        // Without an alternative color, each vertex gets its own random color; with one, every
        // vertex shares that same Color3b instance.
        if (altColor == null) {
          rand.nextBytes(randomColor);
          colors[z] = new Color3b(randomColor);
        } else {
          colors[z] = altColor;
        }
      }
      geo3d.setColors(colors);
    }

    if (hasTexture) {
      geo3d.setTextureCoordinateParams(1, 2);
      float[] textureCoordinates = geometry.createTextureCoordinateArray();
      // Requires one texture pair per vertex: 24 vertices give 72 doubles and 48 floats, and 72 *
      // 2 = 48 * 3.
      if (coordinates.length*2 != textureCoordinates.length*3) 
        throw new RuntimeException("TexCoords length wrong: " + coordinates.length/3 + " coords vs " + textureCoordinates.length/2 + " tex coords.");
      geo3d.setTextureCoordinates(0, textureCoordinates);
    }
    
    /* Generate normals. */
    if (hasNormals) {
      NormalGenerator ng = new NormalGenerator();
      ng.generateNormals(geo3d);
    }
    
    try {
      // Triangulation throws IllegalArgumentException when the counts and coordinates disagree.
      // The counts are printed to standard output before the error is rethrown unchecked.
      geo3d.convertToIndexedTriangles();
    } catch (IllegalArgumentException iae) {
      System.out.println("Num coords: " + coordinates.length);
      System.out.print("stripCounts: ");
      for (int i = 0; i < stripCounts.length; i++) {
        System.out.print(stripCounts[i] + " ");
      }
      System.out.println();
      System.out.print("contourCounts: ");
      for (int i = 0; i < contourCounts.length; i++) {
        System.out.print(contourCounts[i] + " ");
      }
      System.out.println();
      throw new RuntimeException(iae);
    }
    
    // getGeometryArray returns the triangulated data without indices, hence the TriangleArray
    // cast.
    Shape3D shape = new Shape3D((TriangleArray) geo3d.getGeometryArray(), appearance);
        
    return shape;
    
  }

  /*
   * (non-Javadoc)
   * @see oracle.spatial.sdovis3d.GeometryLoader#getFirstElementLoader(int, int)
   */
  public ElementLoader getFirstElementLoader(int elemType, int interpretation) {
    // A polygon may start with type 1003 or 1007 (interpretation 1 or 3), 1006 or 1008.
    // Unsupported combinations throw, with a message only for unknown types.
    switch (elemType) {
      case 1003:
        switch (interpretation) {
          case 3: return ElementLoader_1003_3.LOADER;
          case 1: return ElementLoader_1003_1.LOADER;
          default: throw new RuntimeException();
        }
      case 1006:
        return ElementLoader_1006.LOADER;
      case 1007:
        switch (interpretation) {
          case 1:
            return ElementLoader_1007_1.LOADER;
          case 3:
            return ElementLoader_1007_3.LOADER;
          default:
            throw new RuntimeException();
        }
      case 1008:
        return ElementLoader_1008.LOADER;
      default: throw new RuntimeException("ElemType " + elemType + ", interpretation " + interpretation + " not supported in " + this.getClass() + ".");
    } 
  }

}
