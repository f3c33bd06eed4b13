/*
 * Turns the rows of one database theme into Java 3D nodes and hands them to the scene in batches.
 * queryTheme opens an iterator, either from the streaming servlet or from the theme itself. Each
 * loadNextNode call reads one tuple, builds an Appearance and a geometry node through the
 * GeometryLoader for its gtype, wraps the node in a Vis3dFeatureBG and queues it.
 * addNodesToSceneGraph drains that queue into pre-built sub-groups of one theme group, which
 * addThemeBGToParent attaches to the scene once. queryTheme must run before loadNextNode, because
 * the iterator starts null while m_hasNextNode starts true.
 */
package oracle.spatial.sdovis3d;

import java.net.URL;
import java.util.Vector;

import javax.media.j3d.Appearance;
import javax.media.j3d.Material;
import javax.media.j3d.Node;
import javax.media.j3d.Texture2D;
import javax.media.j3d.TextureAttributes;
import javax.vecmath.Color3b;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbTheme;
import oracle.spatial.sdovis3d.db.SdoIteratorFromTheme;
import oracle.spatial.sdovis3d.db.SharedDbTextures;
import oracle.spatial.sdovis3d.ws.SdoIteratorFromStreamingServlet;

public class ClientTheme {

	protected final boolean m_generateNormals;

	protected final String m_whereClause;

	protected final boolean m_showColors;

	protected final boolean m_showTextures;

	public final DbTheme m_dbTheme;

	private final Vis3dThemeBG m_themeBG;

	private Vis3dThemeSubBG m_themeSubBG;

	private Vector<Vis3dThemeSubBG> m_availableSubBGs;

	protected int m_geomsLoaded;

	private SdoIterator m_iterator;

	private URL m_streamingServletUrl;

	public ClientTheme(DbTheme dbTheme, URL streamingServletUrl) {
		m_dbTheme = dbTheme;
		m_generateNormals = m_dbTheme.getStyle().getNormalsStyle()
				.getGenerateNormals();
		m_whereClause = "";
		m_showColors = true;
		// Textures are on only when the style names a texture bitmap column, and the setting then
		// holds for every feature of the theme.
		m_showTextures = m_dbTheme.getStyle().getTextureStyle()
				.getTextureBitmapColumnName() != null;
		m_geomsLoaded = 0;

		m_streamingServletUrl = streamingServletUrl;

		m_themeBG = new Vis3dThemeBG();
		m_availableSubBGs = new Vector<Vis3dThemeSubBG>();

		// when no geom has been added to the scene graph, now is the moment to
		// create theme-sub-BGs (theme-BG cannot be touched any more once live)
		for (int i = 0; i < 1000; i++) {
			addBGChild(0);
			m_availableSubBGs.add(m_themeSubBG);// spare themeSubBG, so that
			// never has to create
			// themeSubBG during camera-move
		}
		// The first sub-group built becomes current and 999 stay spare. Together they hold 1000 ×
		// 1000 features, well above the 40000-tuple cap in loadNextNode.
		m_themeSubBG = m_availableSubBGs.remove(0);
	}

	private void addBGChild(int index) {
		m_themeSubBG = new Vis3dThemeSubBG(index);
		m_themeBG.addChild(m_themeSubBG);
	}

	protected void addChildToThemeBG(Vis3dFeatureBG theFeatureBG) {
		// The switch happens on the next add, so each sub-group fills to exactly 1000. Once the
		// spares run out, remove(0) on the empty Vector throws ArrayIndexOutOfBoundsException.
		if (m_themeSubBG.numChildren() >= 1000) {
			m_themeSubBG = m_availableSubBGs.remove(0);// no more objects can be
			// added to current
			// themeSubBG, so take a
			// spare one
		}
		m_themeSubBG.addFeature(theFeatureBG);
	}

	private boolean m_hasBeenAddedToSceneGraph = false;

	protected void addThemeBGToParent(Vis3dSceneBG ofScene) {
		// Java 3D allows a node only one parent, so a second attach is skipped.
		if (m_hasBeenAddedToSceneGraph) {
			return;
		}
		ofScene.addChild(m_themeBG);
		m_hasBeenAddedToSceneGraph = true;
	}

	public void queryTheme(boolean isMobile) {
		if (isMobile) {
			m_iterator = new SdoIteratorFromStreamingServlet(m_dbTheme, m_streamingServletUrl);
		} else {
			m_iterator = new SdoIteratorFromTheme(m_dbTheme, null, null, true);
		}
		// An empty result leaves the flag false, so loadNextNode does nothing and closeThemeQuery
		// is never reached.
		m_hasNextNode = m_iterator.hasNext();
	}

	/**
	 * Reads the first six characters as three hex pairs with no '#' prefix. Integer.decode gives 0
	 * to 255 and byteValue folds that into a signed byte, so "FF8000" gives r = -1, g = -128, b =
	 * 0. Null input returns null, and fewer than six characters make substring throw.
	 */
	public static final Color3b parseColor(String hexEncodedColor) {
		if (hexEncodedColor == null) {
			return null;
		}

		byte r = Integer.decode("0x" + hexEncodedColor.substring(0, 2))
				.byteValue();
		byte g = Integer.decode("0x" + hexEncodedColor.substring(2, 4))
				.byteValue();
		byte b = Integer.decode("0x" + hexEncodedColor.substring(4, 6))
				.byteValue();

		if (r > 127) {
			r -= 256;
		}
		if (g > 127) {
			g -= 256;
		}
		if (b > 127) {
			b -= 256;
		}

		return new Color3b(r, g, b);
	}

	/**
	 * Counts down once per tuple read, unsupported ones included. queryTheme does not reset it, so
	 * one instance reads at most 40000 tuples.
	 */
	private int m_maxRemainingNodesToLoad = 40000;

	protected Vector<Vis3dFeatureBG> m_nodesToBeAddedToSceneGraph = new Vector<Vis3dFeatureBG>();

	/**
	 * Reads one tuple per call. A null feature from an unsupported gtype is neither queued nor
	 * counted. Progress prints at every 1000th loaded feature, and closeThemeQuery runs when the
	 * iterator is exhausted or the countdown reaches zero.
	 */
	public final void loadNextNode() {
		if (m_hasNextNode) {
			SdoIterator.Sdo3dTuple objectToLoad = (SdoIterator.Sdo3dTuple) m_iterator
					.next();
			Vis3dFeatureBG theFeatureBG = loadObject(objectToLoad, m_showColors,
					m_showTextures);
			if (theFeatureBG != null) {
				queueNextNode(theFeatureBG);
				m_geomsLoaded++;
				if (m_geomsLoaded % 1000 == 0) {
					System.out.print(m_geomsLoaded + " ...");
				}
			}

			m_hasNextNode = m_iterator.hasNext();

			if (--m_maxRemainingNodesToLoad == 0) {
				m_hasNextNode = false;
			}

			if (!m_hasNextNode) {
				closeThemeQuery();
			}
		}
	}

	public Vis3dFeatureBG loadObject(SdoIterator.Sdo3dTuple t, boolean showColors,
			boolean showTextures) {
		Vis3dFeatureBG theFeatureBG = loadObject(t, t.getGeom(), t.getTextureId(),
				t.getTextureCoords(), parseColor(t.getColor()), showColors,
				showTextures);
		if (t.hasDetail()) {
			LoadDetailBehavior.attachLoadDetailBehavior(theFeatureBG);
		}

		return theFeatureBG;
	}

	/**
	 * Each feature gets its own Appearance with a lit white material. A texture is requested only
	 * when textures are on and the tuple has a bitmap id, and hasTexture then turns vertex colours
	 * off in the geometry loaders.
	 */
	private Vis3dFeatureBG loadObject(SdoIterator.Sdo3dTuple t, JGeometry g,
			Integer textureBitmapId, float[] textureCoords, Color3b color,
			boolean showColors, boolean showTextures) {
		Appearance objectAppearance = new Appearance();
		setMaterial(objectAppearance);

		boolean hasTexture;
		if (showTextures && (textureBitmapId != null)) {
			hasTexture = true;

			TextureAttributes textureAttributes = new TextureAttributes();
			textureAttributes.setTextureMode(TextureAttributes.MODULATE);
			objectAppearance.setTextureAttributes(textureAttributes);
			// Java 3D needs this capability to call setTexture on a live Appearance, which lets
			// SharedDbTextures supply the texture once the node may already be in the scene.
			objectAppearance.setCapability(Appearance.ALLOW_TEXTURE_WRITE);
			
			// request the texture for this appearance
			SharedDbTextures.requestTexture(this, textureBitmapId, objectAppearance);
		} else {
			hasTexture = false;
		}

		return loadObject(t, g, objectAppearance, textureCoords, hasTexture,
				color, showColors, showTextures);
	}

	private Vis3dFeatureBG loadObject(SdoIterator.Sdo3dTuple t, JGeometry g,
			Appearance objectAppearance, float[] textureCoords,
			boolean hasTexture, Color3b color, boolean showColors,
			boolean showTextures) {
		Node singleFeature;
		// Type codes below 1000 carry no dimension, so the dimension becomes the thousands digit:
		// type 3 with 3 dimensions gives 3003. Codes without a case, such as 3004, 3006 or any 2D
		// code, print a message and return null.
		int gtype = g.getType();
		if (gtype < 1000) {
			gtype += 1000 * g.getDimensions();
		}
		switch (gtype) {
		case 3001:
			singleFeature = GeometryLoader_3001.LOADER.loadNode(g,
					m_dbTheme.getTargetSRID(), objectAppearance, textureCoords,
					color, showColors & (!hasTexture), showTextures,
					m_generateNormals);
			break;
		case 3002:
			singleFeature = GeometryLoader_3002.LOADER.loadNode(g,
					m_dbTheme.getTargetSRID(), objectAppearance, textureCoords,
					color, showColors & (!hasTexture), showTextures,
					m_generateNormals);
			break;
		case 3003:
			singleFeature = GeometryLoader_3003.LOADER.loadNode(g,
					m_dbTheme.getTargetSRID(), objectAppearance, textureCoords,
					color, showColors & (!hasTexture), showTextures,
					m_generateNormals);
			break;
		case 3005:
			singleFeature = GeometryLoader_3005.LOADER.loadNode(g,
					m_dbTheme.getTargetSRID(), objectAppearance, textureCoords,
					color, showColors & (!hasTexture), showTextures,
					m_generateNormals);
			break;
		case 3007:
			singleFeature = GeometryLoader_3007.LOADER.loadNode(g,
					m_dbTheme.getTargetSRID(), objectAppearance, textureCoords,
					color, showColors & (!hasTexture), showTextures,
					m_generateNormals);
			break;
		case 3008:
			singleFeature = GeometryLoader_3008.LOADER.loadNode(g,
					m_dbTheme.getTargetSRID(), objectAppearance, textureCoords,
					color, showColors & (!hasTexture), showTextures,
					m_generateNormals);
			break;
		case 3009:
			singleFeature = GeometryLoader_3009.LOADER.loadNode(g,
					m_dbTheme.getTargetSRID(), objectAppearance, textureCoords,
					color, showColors & (!hasTexture), showTextures,
					m_generateNormals);
			break;
		default:
			System.out.println("gtype " + gtype + " not supported, yet");
			return null;
		}

		return wrapInBG(singleFeature, t);
	}

	protected synchronized void queueNextNode(Vis3dFeatureBG theFeatureBG) {
		m_nodesToBeAddedToSceneGraph.add(theFeatureBG);
	}

	/**
	 * Drains the queue in arrival order. Holding the lock keeps queueNextNode from adding while
	 * the loop runs.
	 */
	public final synchronized void addNodesToSceneGraph() {
		while (m_nodesToBeAddedToSceneGraph.size() > 0) {
			addChildToThemeBG(m_nodesToBeAddedToSceneGraph
					.remove(0));
		}
	}

	protected boolean m_hasNextNode = true;

	public boolean hasNextNode() {
		return m_hasNextNode;
	}

	protected final void closeThemeQuery() {
		if (m_geomsLoaded == 1) {
			System.out.println(m_geomsLoaded + " geom loaded.");
		} else {
			System.out.println(m_geomsLoaded + " geoms loaded.");
		}
	}

	public static void setTexture(Texture2D texture, Appearance objectAppearance) {
		if (texture != null) {
			objectAppearance.setTexture(texture);
		}
	}

	protected void setMaterial(Appearance objectAppearance) {
		// Material arguments are ambient, emissive, diffuse, specular and shininess. All are white
		// except the black emissive term, and shininess is 100.
		Material objectMaterial = new Material(WrapVis3D.WHITE, WrapVis3D.BLACK, WrapVis3D.WHITE, WrapVis3D.WHITE, 100);
		objectMaterial.setLightingEnable(true);
		objectAppearance.setMaterial(objectMaterial);
	}

	protected Vis3dFeatureBG wrapInBG(Node n, SdoIterator.Sdo3dTuple t) {
		Vis3dFeatureBG g = new Vis3dFeatureBG(t);
		g.addChild(n);
		return g;
	}
}
