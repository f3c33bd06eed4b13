/*
 * Sets up the canvas, camera, lights and one group per theme on the calling thread, makes the
 * scene live, and only then starts a daemon thread that fills the themes one after another in
 * scene order. The shared textures are streamed after each theme. A non-null servlet URL is what
 * switches every theme to streaming.
 */
package oracle.spatial.sdovis3d;

import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.BorderLayout;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Vector;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Transform3D;
import javax.media.j3d.View;
import javax.swing.JPanel;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

import oracle.spatial.sdovis3d.db.DbTheme;
import oracle.spatial.sdovis3d.db.DbViewpoint;
import oracle.spatial.sdovis3d.db.SharedDbTextures;

/**
 * The 3D view of a viewpoint: a canvas on a universe whose view looks from the viewpoint's eye to
 * its centre, and a scene with one group per theme that a loader thread fills feature by feature,
 * from the database or, given a streaming servlet URL, from the servlet.
 */
public class WrapVis3D extends JPanel {

  public static final Color3f WHITE = new Color3f(1f, 1f, 1f);

  public static final Color3f BLACK = new Color3f(0f, 0f, 0f);

  /**
   * Filled by the constructor before the loader thread starts and afterwards only read by that
   * thread; Thread.start makes the additions visible to it.
   */
  private final Vector<ClientTheme> m_themes = new Vector<ClientTheme>();

  public WrapVis3D(DbViewpoint viewpoint, URL streamingServletUrl) {
    setLayout(new BorderLayout());
    Canvas3D canvas = new Canvas3D(SimpleUniverse.getPreferredConfiguration());
    add(canvas, BorderLayout.CENTER);
    SimpleUniverse universe = new SimpleUniverse(canvas);

    Transform3D eye = new Transform3D();
    // lookAt yields the world-to-eye view matrix, but the view platform transform places the eye
    // in the world, so the next line inverts it.
    eye.lookAt(viewpoint.m_eye, viewpoint.m_center, viewpoint.m_up);
    eye.invert();
    universe.getViewingPlatform().getViewPlatformTransform().setTransform(eye);
    double distance = viewpoint.m_eye.distance(viewpoint.m_center);
    View view = universe.getViewer().getView();
    // Clip planes scale with the eye-to-centre distance at a fixed back/front ratio of 3000: a
    // distance of 100 gives a back plane at 1000 and a front plane at about 0.33.
    view.setBackClipDistance(10 * distance);
    view.setFrontClipDistance(10 * distance / 3000);

    Vis3dSceneBG scene = new Vis3dSceneBG();
    // Unbounded influencing bounds, so both lights reach every feature however far it lies from
    // the origin.
    BoundingSphere everywhere = new BoundingSphere(new Point3d(), Double.MAX_VALUE);
    AmbientLight ambient = new AmbientLight(new Color3f(0.4f, 0.4f, 0.4f));
    ambient.setInfluencingBounds(everywhere);
    scene.addChild(ambient);
    DirectionalLight sun = new DirectionalLight(WHITE, new Vector3f(-1f, -1f, -1f));
    sun.setInfluencingBounds(everywhere);
    scene.addChild(sun);

    Iterator<DbTheme> themes = viewpoint.m_scene.getThemes();
    while (themes.hasNext()) {
      DbTheme theme = themes.next();
      ClientTheme clientTheme = new ClientTheme(theme, themeUrl(streamingServletUrl, theme));
      clientTheme.addThemeBGToParent(scene);
      m_themes.add(clientTheme);
    }
    // All theme groups must be attached before addBranchGraph makes the scene live; after that,
    // only groups with the extend capability can take new children.
    universe.addBranchGraph(scene);

    final boolean isMobile = streamingServletUrl != null;
    Thread loader = new Thread("Vis3D loader") {
      public void run() {
        for (ClientTheme theme : m_themes) {
          theme.queryTheme(isMobile);
          while (theme.hasNextNode()) {
            theme.loadNextNode();
            theme.addNodesToSceneGraph();
          }
          SharedDbTextures.streamTextures();
        }
      }
    };
    loader.setDaemon(true);
    loader.start();
  }

  /** The servlet URL of one theme: the streaming servlet URL with the theme's name as query. */
  private static URL themeUrl(URL streamingServletUrl, DbTheme theme) {
    if (streamingServletUrl == null) {
      return null;
    }
    try {
      // A query-only reference keeps the servlet's path and replaces its query, so each theme gets
      // its own theme=<name> query, with a name such as Tree Line encoded as Tree+Line.
      return new URL(streamingServletUrl, "?theme=" + URLEncoder.encode(theme.getName(), "UTF-8"));
    } catch (MalformedURLException e) {
      throw new RuntimeException(e);
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }
}
