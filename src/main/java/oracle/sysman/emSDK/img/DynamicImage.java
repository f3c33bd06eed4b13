package oracle.sysman.emSDK.img;

import java.io.ByteArrayOutputStream;

/**
 * An image made for one request: its bytes, MIME type (GIF unless given) and content encoding
 * (e.g. "gzip" for compressed SVG), or none.
 */
public class DynamicImage
{
  private final ByteArrayOutputStream m_image;
  private final String m_imageType;
  private final String m_encoding;

  public DynamicImage(ByteArrayOutputStream image)
  {
    this(image, "image/gif", null);
  }

  public DynamicImage(ByteArrayOutputStream image, String imageType, String encoding)
  {
    m_image = image;
    m_imageType = imageType;
    m_encoding = encoding;
  }

  public ByteArrayOutputStream getImageOutputStream()
  {
    return m_image;
  }

  public String getImageType()
  {
    return m_imageType;
  }

  public String getContentEncodingType()
  {
    return m_encoding;
  }
}
