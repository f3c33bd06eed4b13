package oracle.sysman.emdrep.dbjava.sqleval;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * BadSQLEvaluation, the console's thread that evaluates the repository's SQL every interval: stopped while it
 * sleeps between passes, it ends.
 */
public class BadSQLEvaluationTest
{
  @Test
  public void destroyedWhileItSleepsItEnds() throws Exception
  {
    // its pass fails (no repository here), then it sleeps until the next
    BadSQLEvaluation eval = new BadSQLEvaluation();
    eval.setDaemon(true);
    eval.start();
    for (int i = 0; i < 200 && eval.getState() != Thread.State.TIMED_WAITING; i++)
      Thread.sleep(50);
    eval.destroy();
    eval.join(5000);
    assertFalse(eval.isAlive());
  }
}
