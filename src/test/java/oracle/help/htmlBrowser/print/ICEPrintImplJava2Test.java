/*
 * Prints three help topic URLs, the middle one naming a page that does not exist, through the
 * Printable from ICEPrintImplJava2, onto a letter-size image, and checks the result for each page
 * index. The print helper clears the image to white and sets black before each call, so hasInk
 * sees only what the last call drew.
 */
package oracle.help.htmlBrowser.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ice.storm.StormBase;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.net.URL;

import org.junit.Test;

public class ICEPrintImplJava2Test {

  @Test
  public void printsEachTopicOnItsPages() throws Exception {
    ICEPrintImpl printImpl = new ICEPrintImplJava2(new StormBase(), "print", null);
    URL missing = new URL(getClass().getResource("topic1.html"), "missing.html");
    Printable printable = printImpl.getPrintable(new URL[] {
        getClass().getResource("topic1.html"), missing, getClass().getResource("topic2.html") });
    PageFormat pageFormat = new PageFormat();
    // 612 × 792 points is 8.5 × 11 inches at 72 points per inch, the size of the default
    // PageFormat's paper.
    BufferedImage page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);

    // a topic that cannot be loaded is skipped; a page asked for twice is printed again
    assertEquals(Printable.PAGE_EXISTS, print(printable, page, pageFormat, 0));
    assertEquals(Printable.PAGE_EXISTS, print(printable, page, pageFormat, 0));
    assertEquals(Printable.PAGE_EXISTS, print(printable, page, pageFormat, 1));
    assertTrue("nothing drawn", hasInk(page));
    // Only indices 0 and 1 exist, one for each loadable topic, so index 2 is past the end.
    assertEquals(Printable.NO_SUCH_PAGE, print(printable, page, pageFormat, 2));

    // An empty URL array yields no Printable at all.
    assertNull(printImpl.getPrintable(new URL[0]));
  }

  private static int print(Printable printable, BufferedImage page, PageFormat pageFormat, int index)
      throws Exception {
    Graphics2D g = page.createGraphics();
    g.setColor(java.awt.Color.WHITE);
    g.fillRect(0, 0, page.getWidth(), page.getHeight());
    g.setColor(java.awt.Color.BLACK);
    return printable.print(g, pageFormat, index);
  }

  private static boolean hasInk(BufferedImage page) {
    for (int x = 0; x < page.getWidth(); x++)
      for (int y = 0; y < page.getHeight(); y++)
        if (page.getRGB(x, y) != 0xFFFFFFFF)
          return true;
    return false;
  }
}
