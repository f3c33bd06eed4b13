package oracle.sysman.emSDK.img;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

import org.apache.log4j.Category;

/**
 * Calls a static method found by reflection with the signature (DynamicImageContext, Properties).
 */
public class MethodImageFactory implements ImageFactory
{

  /**
   * Initialize the logging category
   */
  private static final Category m_log = Category.getInstance(MethodImageFactory.class);

  private Method method = null;
  private String name = null;

  /**
   * A missing class or method is only logged; the factory is still built with method left null,
   * and getImage then returns null.
   */
  public MethodImageFactory(String factoryName, String classname, String methodName)
  {
    this.name = factoryName;
    try
    {
      Class imageClass = Class.forName(classname);
      Class[] params = {DynamicImageContext.class, Properties.class};
      method = imageClass.getMethod(methodName, params);
    }
    catch(ClassNotFoundException e)
    {
      m_log.error("ClassNotFoundException message: " + e.getMessage(), e);
    }
    catch(NoSuchMethodException e)
    {
      m_log.error("NoSuchMethodException message: " + e.getMessage(), e);
    }
  }

  /**
   * <p>Performs the corresponding method called with a <code>DynamicImageContext</code>
   *    and the <code>Properties</code> returned from an HTTP request.  This method
   *    <b>must be a static method</b>.</p>
   *
   * @param imageContext the context containing all of the information about the image
   * @param imageProperties the properties from the request
   *
   * @return the dynamic image
   */
  public DynamicImage getImage(DynamicImageContext imageContext, Properties imageProperties)
  {
    Object[] params = {imageContext, imageProperties};
    DynamicImage image = null;

    try
    {
      // The null target works only for static methods; an instance method throws
      // NullPointerException, caught below.
      image = (DynamicImage) method.invoke(null, params);
    }
    catch(IllegalAccessException e)
    {
      m_log.error("IllegalAccessException message: " + e.getMessage(), e);
    }
    catch(InvocationTargetException e)
    {
      // Exceptions thrown by the image method arrive wrapped here and are logged, giving a null
      // image.
      m_log.error("InvocationTargetException message: " + e.getMessage(), e);
    }
    catch(NullPointerException e)
    {
      // Also reached when the lookup failed in the constructor and method is null.
      m_log.error("No such static method: " + (method == null ? "null" : method.getDeclaringClass().getName() + "." + method.getName()), e);
    }
    return (image);
  }

  /**
   * <p>Returns the name of this factory.  This name is used as a key value when looking
   *    up the image factory.  The value returned from this method must
   *    match the name used in <code>ImageFactoryManager.addImageFactory()</code> or
   *    the image factory will not be found.  Additionally this value
   *    should not be null or an empty string.</p>
   */
  public String getName()
  {
    return (this.name);
  }

}
