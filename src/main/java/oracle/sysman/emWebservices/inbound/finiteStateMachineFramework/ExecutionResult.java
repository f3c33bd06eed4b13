package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

import java.util.Collection;

/**
 * 	A container for infomation gathered within a finite state machine.
 */

public abstract class ExecutionResult {

  /**
  * Put an result object into the execution result.
  * @param fieldName String representing the name of the field for which the put operation is to be performed.
  * @param value Object representing the value of the field.
  */
  public abstract void put( String fieldName, Object value );

  /**
   * Return a collection of objects contained in the execution result.
   * @return Collection An object containing the complete set of elements contained in the execution result.
   */
  public abstract Collection getAllResultObjects();

  /**
   * Get the value of the field.
   * @param fieldName String representing the name of the field for which the get operation is to be performed.
   * @return Object representing the value of the field.  Note that if the underlying type for this
   * field is an instance of a primitive, it must be 'unboxed.'  For example, for 'int' type,
   * 		Integer status = (Integer)exResult.get( "status_indicator" );
   * 		int realStatus = status.intValue();
   */
  public abstract Object get( String fieldName );

}
