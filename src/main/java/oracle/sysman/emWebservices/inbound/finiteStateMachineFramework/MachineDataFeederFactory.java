package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

import oracle.sysman.emWebservices.inbound.constants.Constants;

import org.apache.log4j.Category;

/**
 * 	This is the abstract factory class for acquiring the data to specific machine type.  
 *	This factory is needed because different implementations of finite state machines may 
 *  require different components.  The concrete factory class is looked up by name
 *  from a property, so it is not fixed at compile time.
 */
 
public abstract class MachineDataFeederFactory {

  private static Category category = Category.getInstance("oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.MachineDataFeederFactory");
 /**
  * Used to generate the MachineDataFeeder within the context of the application's implementation
  * of the finite state machine.
  * @param dataSet The data set from which the finite state machine gets its input data.
  * @return The appropriate MachineDataFeeder from which the state machine should get data.
  */
 public abstract MachineDataFeeder getMachineDataFeederInstanceFor(DataSet dataSet);

  /**
   * Used to generate the MachineDataFeederFactory within the context of the application's implementation
   * of the finite state machine.
   * @param factoryName The name of the property holding the factory class name.
   * @return The appropriate MachineDataFeederFactory for creating MachineDataFeeder instances.
   * @exception InstantiationException Thrown during instantiation if the class cannot be found
   * or the class name is null or invalid.
   */
  public static synchronized MachineDataFeederFactory newMachineDataFeederFactoryFor( String factoryName )
      throws InstantiationException {
    String className = Constants.getProperty(factoryName);
    
    if (className != null && !className.equalsIgnoreCase("")){
      try {
        Class factoryClass = Class.forName(className);
        return (MachineDataFeederFactory)factoryClass.newInstance();
      }
      catch( ClassNotFoundException e ) {
        // Class loading and access failures are logged and converted, so callers see only
        // InstantiationException.
        category.fatal(e.toString(), e);
        throw new InstantiationException( e.toString() );
      }
      catch( IllegalAccessException e ) {
        category.fatal(e.toString(), e);
        throw new InstantiationException( e.toString() );
      }
    }
    else {
      String msg = "Unable to find factory class name for " + factoryName + ". No property set in WebServicesProviderProperties.txt specifying the class name.";
      category.fatal(msg);
      throw new InstantiationException(msg);
    }
  }  
}
