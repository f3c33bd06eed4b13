package oracle.spatial.sdovis3d;

import java.net.URL;

import javax.swing.JFrame;

import oracle.spatial.sdovis3d.db.DbViewpoint;

/**
 * Window that shows the scene of a viewpoint.
 */
public class Vis3DJFrame extends JFrame {

  /** Shows the viewpoint's scene, loaded from the database. */
  public Vis3DJFrame(DbViewpoint viewpoint) {
    this(viewpoint, null);
  }

  /** Shows the viewpoint's scene, its features streamed from the servlet at streamingServletUrl. */
  public Vis3DJFrame(DbViewpoint viewpoint, URL streamingServletUrl) {
    super(viewpoint.m_viewpointName);
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    getContentPane().add(new WrapVis3D(viewpoint, streamingServletUrl));
    setSize(800, 600);
    setVisible(true);
  }
}
