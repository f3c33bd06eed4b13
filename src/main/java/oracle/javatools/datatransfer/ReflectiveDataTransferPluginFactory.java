package oracle.javatools.datatransfer;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.javatools.logging.LogUtils;

/**
 Publicly available only indirectly.
 <p>
 NOT PUBLIC API.
*/
class ReflectiveDataTransferPluginFactory
  implements
    DataTransferPluginFactory
{

  /**
   @param clazz Cannot be null.
  */
  public ReflectiveDataTransferPluginFactory(Class clazz)
    {
    // Checked up front so createPlugin's cast can only fail through a bad constructor, not a wrong
    // type.
    if ((clazz == null) || 
        !(DataTransferPlugin.class.isAssignableFrom(clazz)))
      throw new IllegalArgumentException(
        "class must be non-null and assignable to DataTransferPlugin!");

    _clazz = clazz;
    }

  public DataTransferPlugin createPlugin(AugmentableTransferable trans)
    {
    Exception sourceExc = null;

    try
      {
      // Needs an accessible no-arg constructor; exceptions the constructor throws are not caught
      // here.
      return (DataTransferPlugin)_clazz.newInstance();
      }
    catch (InstantiationException e)
      { sourceExc = e; }
    catch (IllegalAccessException e)
      { sourceExc = e; }
    catch (ClassCastException e)
      { sourceExc = e; }

    // Every failure path is logged and yields null, which the registry takes as no plugin.
    if (sourceExc != null)
      _err(sourceExc);

    return null;
    }

  //
  // Private api
  //

  private void _err(Exception e)
    {
    LogUtils.log(
      _LOGGER,
      Level.SEVERE, "Exception instantiating plugin class {0}", _clazz, e);
    }

  //
  // Data members
  //

  /**
   Required - the Class of the plugin that we're going to
   instantiate. Class.newInstance() will be used.
  */
  private final Class _clazz;

  private static final Logger _LOGGER =
    Logger.getLogger(ReflectiveDataTransferPluginFactory.class.getName());
  }
