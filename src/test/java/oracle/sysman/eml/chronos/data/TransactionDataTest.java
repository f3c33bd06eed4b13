package oracle.sysman.eml.chronos.data;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TransactionDataTest
{
  /** Applying an edited test to another keeps the edited test's step groups on its own steps. */
  @Test
  public void aTestModifiedUsingAnotherLeavesTheOthersStepGroupsOnItsSteps()
  {
    TransactionData edited = new TransactionData();
    TransactionData.Step step = edited.new Step("http://shop.example.com/login", 0);
    edited.addStep(step);
    TransactionData.Stepgroup group = edited.new Stepgroup();
    group.addStep(step);
    edited.addStepgroup(group);
    new TransactionData().modifyUsing(edited);
    assertSame(step, edited.getStepgroupAt(0).getSteps().get(0));
  }
}
