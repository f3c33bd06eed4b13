package oracle.sysman.emSDK.img;

import java.util.Hashtable;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * <p>Contains all of the logic to register and obtain the <code>ImageFactory</code>
 * for a given image factory name.  The instance is looked up as a service
 * via <code>getInstance(ServletContext)</code>.</p>
 */
public class ImageFactoryManager implements Service
{
  /**
   * Initialize the logging category
   */
  private static final Category m_log = Category.getInstance(ImageFactoryManager.class);

  /**
   * The set of <code>ImageFactory</code>s indexed by the name they were
   * registered with.
   */
  private Hashtable imageFactories = new Hashtable();

  /**
   * <code>public static final String SERVICE_NAME</code>
   * <BLOCKQUOTE>The key that can be used to reference this class in a
   *             <code>Hashtable</code>.</BLOCKQUOTE>
   */
  public static final String SERVICE_NAME = "oracle.sysman.emSDK.img.ImageFactoryManager";

  /**
   * <code>public void ImageFactoryManager()</code>
   * <BLOCKQUOTE>Do nothing method.</BLOCKQUOTE>
   */
  public void ImageFactoryManager()
  {
  }

  /**
   * Nothing is set up here; the factory table is created when the object is built, so factories
   * can be added before or after this call.
   */
  public void init(ServletContext context) throws Exception
  {
  }

  public void destroy()
  {
    // After destroy the table is gone, so any later add, remove or lookup throws
    // NullPointerException.
    this.imageFactories = null;
  }

  /**
   * <p>This method registers an <code>ImageFactory</code> that provides the
   *    implementation of getImage(DynamicImageContext, Properties).<p>
   *
   * <p>The name of the image factory is retrieved via <code>imgFactory.getName()</code>.
   *    This is the name that will be used to key off of when getImageFactory()
   *    is performed.</p>
   *
   * @param imgFactory the factory for adding image
   */
  public synchronized void addImageFactory(ImageFactory imgFactory)
  {
    // imgFactory must not be null; its own name becomes the key, so this overload never triggers
    // the mismatch log unless getName returns null or blank.
    this.addImageFactory(imgFactory.getName(), imgFactory);
  }

  public synchronized void addImageFactory(String name, ImageFactory imgFactory)
  {
    // A blank, null or mismatched name is only logged; registration still goes ahead under the
    // given name.
    if (   ((imgFactory.getName() == null) || (imgFactory.getName().trim().equals("")))
        || (!imgFactory.getName().equals(name))
       )
    {
      // name isn't valid so log the fact that it isn't but don't worry
      // about not being able to continue from this failure
      if (m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.error("The name provided by the image factory: " + imgFactory.getClass().getName() + ": " + imgFactory.getName() +
                         " is null, empty or mismatched with the name: " + name +
                         " used to register the image factory. This may result in some charts not showing up - but does not affect the overall product.");
      }
    }
    // Hashtable rejects a null key or value, so a null name or factory throws here; a duplicate
    // name replaces the earlier factory.
    this.imageFactories.put(name, imgFactory);
  }

  public synchronized ImageFactory removeImageFactory(String name)
  {
    return ((ImageFactory) this.imageFactories.remove(name));
  }

  /**
   * Not synchronized, but Hashtable.get is itself synchronized, so lookups see completed puts;
   * returns null for an unknown name.
   */
  public ImageFactory getImageFactory(String name)
  {
    return ((ImageFactory) this.imageFactories.get(name));
  }

  public static ImageFactoryManager getInstance(ServletContext context)
  {
    // Returns whatever the service registry holds under SERVICE_NAME, cast to this type.
    return (ImageFactoryManager) ServiceUtil.getService(context, ImageFactoryManager.SERVICE_NAME);
  }
}
