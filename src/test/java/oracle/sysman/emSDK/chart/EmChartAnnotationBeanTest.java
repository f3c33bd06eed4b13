/*
 * Checks that an annotation bean, given a chart and a generator's class and method names, calls
 * the generator and returns its items.
 */
package oracle.sysman.emSDK.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Proxy;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;

import org.junit.Test;

public class EmChartAnnotationBeanTest
{
    /** An annotation generator that reads the rendering context it is given. */
    public static EmChartAnnotationItem[] annotate(RenderingContext context, EmChartBean chart, Vector data)
    {
        // Fails with a NullPointerException if the bean passes no context, which is what the test
        // guards against.
        context.getLocaleContext();
        return new EmChartAnnotationItem[0];
    }

    @Test
    public void aGeneratorGetsTheChartsRenderingContext() throws Exception
    {
        EmChartDataSourceBean source = new EmChartDataSourceBean() {
            // An empty initDataSource means the source needs no rendering context of its own.
            public void initDataSource(RenderingContext context) {}
        };
        source.setChartDataSource(new SimpleChartDataSource(new Object[][] {{"up", "3"}}));
        EmChartBean chart = new EmChartBean();
        chart.setDataSource(source, null);
        // A proxy that answers every call with null is set straight on the chart's field, so the
        // generator has a context to read.
        chart.m_rCtx = (RenderingContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {RenderingContext.class}, (proxy, method, args) -> null);

        EmChartAnnotationBean annotation = new EmChartAnnotationBean();
        annotation.setChartBean(chart);
        annotation.setAnnotationClass(getClass().getName());
        annotation.setAnnotationMethod("annotate");
        EmChartAnnotationItem[] items = annotation.getAnnotations();
        assertNotNull(items);
        assertEquals(0, items.length);
    }
}
