/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

class SystemBasedMetricPageViewBean$1
{
}
