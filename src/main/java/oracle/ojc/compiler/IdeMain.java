/*
 * Runs the compiler with an IdeLog, exiting nonzero on failure or logged errors.
 */
package oracle.ojc.compiler;

public class IdeMain
{
	public static void main(String args[])
	{
		IdeLog log = new IdeLog();

		int retCode = Compiler.main(args, log);

		if (retCode != 0)
		{
			System.exit(retCode);
		}

		if (log.nerrors() > 0)
		{
			System.exit(1);
		}
	}
}
