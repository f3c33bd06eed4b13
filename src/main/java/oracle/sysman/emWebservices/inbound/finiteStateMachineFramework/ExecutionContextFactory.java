package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

import oracle.sysman.emWebservices.inbound.constants.Constants;

import org.apache.log4j.Category;

/**
 * 	This is the abstract factory class for creating ExecutionContext instances
 *	used in the finite state machine.  The concrete factory class is looked up
 *	by name from a property, so it is not fixed at compile time.
 */
public abstract class ExecutionContextFactory {

  private static Category category = Category.getInstance("oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContextFactory");

  public abstract ExecutionContext getExecutionContextInstance();

  /**
   * Used to generate the ExecutionContextFactory within the context of the application's implementation
   * of the finite state machine.
   * @param factoryName The name of the property holding the factory class name.
   * @return The appropriate ExecutionContextFactory for creating ExecutionContext instances.
   * @exception InstantiationException Thrown during instantiation if the class cannot be found
   * or the class name is null or invalid.
   */
  public static synchronized ExecutionContextFactory newExecutionContextFactoryFor( String factoryName )
      throws InstantiationException {
    String className = Constants.getProperty(factoryName);
    category.debug("ExecutionContextFactory::newExecutionContextFactoryFor(String factoryName) >> Class name is " + className);

    if (className != null && !className.equalsIgnoreCase("")){
      try {
        Class factoryClass = Class.forName(className);
        category.debug("ExecutionContextFactory::newExecutionContextFactoryFor(String factoryName) >> Successfully loaded " + className);
        // newInstance also throws InstantiationException directly for abstract classes, and that
        // is passed to the caller unlogged.
        return (ExecutionContextFactory)factoryClass.newInstance();
      }
      catch( ClassNotFoundException e ) {
        // Loading and access errors are logged at fatal level and rethrown as
        // InstantiationException, so callers handle a single exception type.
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
