/*
 * Builds a small application in a temporary home folder, with compiled classes, a jar and an extra
 * empty directory, then starts the class loaders from an XML boot configuration through
 * InitialLoadersFactory.create, as a launcher would. start runs once for the class, and the
 * MainClass it returns, with its loader, is static state shared by every test. Later tests see
 * what earlier ones left behind; for example, c_ closes and deletes one code source before d_ runs
 * its query. The thread's context class loader is saved before create and put back after the last
 * test.
 */
package oracle.classloader.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.SharedCodeSource;
import oracle.classloader.query.QueryProcessor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/**
 * Starts the loaders from a configuration file as a program would, then queries them. The
 * loaders are global, so they are built once and the tests run in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InitialLoadersFactoryTest {

  @ClassRule
  public static TemporaryFolder home = new TemporaryFolder();

  /**
   * Saved before create runs, because a_ shows that create installs the main loader as the
   * thread's context loader.
   */
  private static ClassLoader contextLoader;
  private static MainClass main;

  /**
   * The main loader gets three code sources: the jar, the compiled classes directory, and gone, an
   * empty directory that c_ deletes. Relative paths are resolved under the home root passed to
   * XMLConfiguration, and main-class names the class that invoke runs.
   */
  private static final String CONFIG =
    "<boot>\n" +
    "  <system-class-loader name='api' parent='jre.extension' version='0'/>\n" +
    "  <main-class-loader name='main' parent='api' main-class='demo.FromJar' version='1.0'>\n" +
    "    <code-source path='lib/app.jar'/>\n" +
    "    <code-source path='classes'/>\n" +
    "    <code-source path='gone'/>\n" +
    "  </main-class-loader>\n" +
    "</boot>\n";

  @BeforeClass
  public static void start() throws Exception {
    File src = home.newFolder("src", "demo");
    // FromJar loads one resource from the jar and one from the directory through its own loader,
    // joins them with new FromDir() and its first argument, and stores the result in demo.result,
    // so a single invoke exercises both code sources.
    write(new File(src, "FromJar.java"),
          "package demo; public class FromJar { public static void main(String[] a) throws Exception {" +
          " ClassLoader l = FromJar.class.getClassLoader();" +
          " System.setProperty(\"demo.result\", new FromDir() + \":\" + text(l, \"jar.txt\") + \":\"" +
          " + text(l, \"dir.txt\") + \":\" + a[0]); }" +
          " static String text(ClassLoader l, String p) throws Exception {" +
          " return new String(l.getResourceAsStream(p).readAllBytes()); } }");
    write(new File(src, "FromDir.java"),
          "package demo; public class FromDir { public String toString() { return \"from-dir\"; } }");
    write(new File(src, "Dup.java"), "package demo; public class Dup {}");
    File classes = home.newFolder("classes");
    // The system compiler returns 0 when all three sources compile into classes.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(),
      new File(src, "FromJar.java").getPath(), new File(src, "FromDir.java").getPath(),
      new File(src, "Dup.java").getPath()));
    write(new File(classes, "dir.txt"), "dir-text");
    // the jar holds FromJar and a second Dup; the directory keeps FromDir and Dup
    home.newFolder("lib");
    JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(home.getRoot(), "lib/app.jar")));
    File fromJar = new File(classes, "demo/FromJar.class");
    add(jar, "demo/FromJar.class", Files.readAllBytes(fromJar.toPath()));
    // Because Dup.class is also left in classes, exactly one code-source set with a duplicate
    // exists for b_.
    add(jar, "demo/Dup.class", Files.readAllBytes(new File(classes, "demo/Dup.class").toPath()));
    add(jar, "jar.txt", "jar-text".getBytes());
    jar.close();
    // With its class file gone from the directory, FromJar can only come from the jar, which a_
    // checks through its code source location.
    fromJar.delete();
    // Created so it exists when the loaders start; c_ removes it later to simulate a code source
    // that disappears.
    home.newFolder("gone");

    contextLoader = Thread.currentThread().getContextClassLoader();
    // The argument array reaches the main class, and it shows up as a[0], the trailing "arg" in
    // demo.result.
    XMLConfiguration config = new XMLConfiguration(new String[] {"arg"},
      new ByteArrayInputStream(CONFIG.getBytes()), home.getRoot(), "boot.xml", false, null, null);
    main = InitialLoadersFactory.create(config);
  }

  @AfterClass
  public static void restoreContextLoader() {
    Thread.currentThread().setContextClassLoader(contextLoader);
  }

  @Test
  public void a_mainClassLoadsClassesAndResourcesFromJarAndDirectory() throws Exception {
    PolicyClassLoader loader = main.getLoader();
    assertSame(loader, Thread.currentThread().getContextClassLoader());
    // invoke runs demo.FromJar.main, which sets demo.result to "from-dir:jar-text:dir-text:arg":
    // FromDir's toString, the two resource texts and the argument.
    main.invoke();
    assertEquals("from-dir:jar-text:dir-text:arg", System.getProperty("demo.result"));
    Class fromJar = loader.loadClass("demo.FromJar");
    assertSame(loader, fromJar.getClassLoader());
    assertTrue(ClassLoaderQuery.getCodeSourceFor(fromJar).getLocation().getPath().endsWith("/lib/app.jar"));
    // Two loads of one name must give the same Class object.
    assertSame(loader.loadClass("demo.FromDir"), loader.loadClass("demo.FromDir"));
  }

  @Test
  public void b_duplicateClassesQueryReportsTheClassInBothCodeSources() {
    Object report = QueryProcessor.executeQuery("DuplicateClasses(-systemCodeSources)");
    assertTrue(String.valueOf(report), report instanceof String);
    String text = (String) report;
    assertTrue(text, text.contains("Code-source sets containing duplicate classes: 1"));
    // The jar path and the Dup entry are searched for only after the count line, so they must
    // belong to that part of the report.
    int at = text.indexOf("Code-source sets containing duplicate classes: 1");
    assertTrue(text, text.indexOf("lib/app.jar", at) > 0 && text.indexOf("demo/Dup.class", at) > 0);
  }

  @Test
  public void c_removedCodeSourceIsSkippedAndItsFailureKept() throws Exception {
    PolicyClassLoader loader = main.getLoader();
    SharedCodeSource gone = ClassLoaderQuery.findCodeSource("gone");
    // The code source is closed before its directory is deleted, so the next lookup has to touch
    // the missing directory again.
    gone.close();
    assertTrue(new File(home.getRoot(), "gone").delete());
    try {
      loader.loadClass("demo.Missing");
      fail();
    } catch (ClassNotFoundException expected) {
    }
    // A class lookup through the loader swallows the open failure and leaves the flag false.
    assertFalse(gone.didRethrowOpenFailure());
    try {
      // Only a direct getResource call rethrows the failure as an IOException, and that sets the
      // flag.
      gone.getResource("demo/Missing.class");
      fail();
    } catch (IOException expected) {
      assertTrue(expected.getMessage(), expected.getMessage().endsWith("does not exist."));
    }
    assertTrue(gone.didRethrowOpenFailure());
    // The other code sources still serve classes after the failure.
    assertSame(loader.loadClass("demo.FromDir"), loader.loadClass("demo.FromDir"));
  }

  @Test
  public void d_loadClassQueryListsSortedDependenciesAfterTheRequestedClass() {
    // With -depends the report gains a "Direct dependencies:" section. The checks expect the jar
    // path before that section, FromDir listed in it with loader main, and FromJar not listed
    // among its own dependencies.
    String text = String.valueOf(QueryProcessor.executeQuery("LoadClass(demo.FromJar, -depends, -sort)"));
    assertTrue(text, text.contains(" succeeded:"));
    int deps = text.indexOf("Direct dependencies:");
    assertTrue(text, deps > 0 && text.substring(0, deps).contains("/lib/app.jar"));
    assertTrue(text, text.indexOf("demo.FromDir. Loader: main", deps) > 0);
    assertTrue(text, text.indexOf("demo.FromJar. Loader", deps) < 0);
  }

  private static void write(File file, String text) throws IOException {
    Files.write(file.toPath(), text.getBytes());
  }

  /**
   * closeEntry ends each entry, so the next putNextEntry starts a new one.
   */
  private static void add(JarOutputStream jar, String path, byte[] data) throws IOException {
    jar.putNextEntry(new JarEntry(path));
    jar.write(data);
    jar.closeEntry();
  }
}
