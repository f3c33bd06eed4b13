/*
 * Caches textures by URL so each URL is loaded once and every caller for it shares one Texture2D.
 * URL keys compare with URL.equals, which can resolve host names during lookup.
 */
package oracle.spatial.sdovis3d.ws;

import com.sun.j3d.utils.image.TextureLoader;

import java.net.URL;
import java.util.HashMap;

import javax.media.j3d.ImageComponent;
import javax.media.j3d.Texture2D;

public class SharedWsTextures
{
  private static HashMap<URL, Texture2D> m_textures = new HashMap();

  public static Texture2D shareTexture(final URL url)
  {
    Texture2D texture = (Texture2D) m_textures.get(url);

    if (texture == null)
    {
      texture = urlTextureToTexture2D(url);
      m_textures.put(url, texture);
    }

    return texture;
  }

  public static Texture2D urlTextureToTexture2D(URL url)
  {
    // A null observer is passed, so no Component tracks the image load.
    final TextureLoader tl = new TextureLoader(url, null);
    Texture2D texture2d = (Texture2D) tl.getTexture();
    // Keeps the level-0 image readable; Java 3D capability bits must be set before the texture
    // becomes live.
    texture2d.getImage(0).setCapability(ImageComponent.ALLOW_IMAGE_READ);
    return texture2d;
  }
}
