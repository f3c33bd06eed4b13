package oracle.sysman.emSDK.img;

import java.util.Properties;

/**
 * Makes the images of one kind that the image servlet serves under the factory's name.
 */
public interface ImageFactory
{
  public String getName();

  /**
   * The image for the request and the image properties of its URL, or null.
   */
  public DynamicImage getImage(DynamicImageContext context, Properties imageProperties);
}
