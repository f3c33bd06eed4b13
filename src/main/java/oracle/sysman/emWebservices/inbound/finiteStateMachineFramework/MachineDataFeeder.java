/*
 * Source of input events for the machine, drawn from the data set given at construction.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

public abstract class MachineDataFeeder {

	protected DataSet mDataSet;
	
	protected MachineDataFeeder(DataSet ds){
		mDataSet = ds;
	}
	
	public abstract boolean hasMoreInput();
	
	public abstract InputEvent getNextInputEvent();
}
