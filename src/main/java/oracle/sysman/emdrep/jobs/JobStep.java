/*
 * Holds one job step's settings as a plain data holder that its constructor fills once. JobWorker
 * reads the fields directly to choose how the step runs. The constructor also turns both
 * byte-array identifiers into ASCII strings, and toString builds the multi-line summary used in
 * worker logs.
 */
package oracle.sysman.emdrep.jobs;

import java.util.HashMap;

import oracle.sysman.util.jdk.StringUtil;

class JobStep {

	byte[]  jobId; 
	byte[]  executionId; 
	/**
	 * Built from jid once in the constructor, so it does not follow later changes to the jobId
	 * array; execIdStr is built the same way from eid.
	 */
	String jobIdStr; 
	String execIdStr; 
	String stepName; 
	/**
	 * JobWorker treats 12 as a flatten-targets step, and treats 8, 9 and 13 as steps that run
	 * parameter sources but no command.
	 */
	int stepType; 
	/**
	 * A value of 1 makes JobWorker run parameter sources before the command, and it is also passed
	 * to that database call.
	 */
	int firstStep;
	int     stepId; 
	String iterateParam;
	int      iterateParamIndex;
	String commandName; 
	String  commandClassName; 
	/**
	 * JobWorker handles 3 as a wait step and watches 0 with a 15 minute timer; while maintenance
	 * is on, only 2 may still run.
	 */
	int commandType; 
	HashMap stepParams; 
	boolean agentBound;
	HashMap jobParams;
	boolean trusted;

    JobStep (byte[] jid, 
             byte[] eid, 
             String sname , 
             int stype, 
             int fstep, 
             int stid, 
             String itrParam,
             int itrParamIndex,
             String cmdName, 
             String cmdClassName, 
             int cmndType, 
             HashMap sparams,
             boolean agentBnd, 
             HashMap jparams,
             boolean trs)
    {
        jobId = jid; 
        jobIdStr = StringUtil.byteArrayToAsciiString(jid);
        executionId = eid; 
        execIdStr = StringUtil.byteArrayToAsciiString(eid); 
        stepName = sname; 
        stepType = stype; 
        firstStep = fstep;
        stepId = stid; 
        iterateParam = itrParam; 
        iterateParamIndex = itrParamIndex;
        commandName = cmdName; 
        commandClassName = cmdClassName; 
        commandType = cmndType; 
        stepParams = sparams; 
        agentBound = agentBnd; 
        jobParams = jparams; 
        trusted = trs;
    }
	
	public String toString()
	{
		StringBuffer sbuf = new StringBuffer();
		sbuf.append("Stepname: " + stepName + "\n");
		sbuf.append("Commandname: " + commandName + "\n");
        sbuf.append("Commandtype: " + Dispatcher.getCommandTypeStr(this.commandType) + "\n");
		sbuf.append("StepId: " + stepId + "\n");
		sbuf.append("jobIdStr: " + jobIdStr + "\n");
		sbuf.append("executionIdStr: " + execIdStr + "\n");
		sbuf.append("iterateParam: " + iterateParam + "\n");
		sbuf.append("iterateParamIndex: " + iterateParamIndex + "\n");
		sbuf.append("trusted: " + trusted + "\n");
		
		return sbuf.toString();
	}
	
}
