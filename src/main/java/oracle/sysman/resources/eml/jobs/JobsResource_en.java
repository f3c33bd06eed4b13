/*
 * Gives the English locale a bundle whose getContents returns a zero-length table, adding no
 * entries.
 */
package oracle.sysman.resources.eml.jobs;

public class JobsResource_en
        extends JobsResource
{
    public JobsResource_en() { }

    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = new Object[0][];
}
