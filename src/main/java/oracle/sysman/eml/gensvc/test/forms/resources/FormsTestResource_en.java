package oracle.sysman.eml.gensvc.test.forms.resources;

/**
 * Extends the base bundle instead of ListResourceBundle, so English lookups get exactly the base
 * labels with no table of their own.
 */
public class FormsTestResource_en extends FormsTestResource
{
  //Nothing to Override
}
