/*
 * Builds a CVS repository with the host's cvs before each test, then runs OCVSMain in a child JVM
 * for each command and checks its exit code, its output and the files it leaves. These include
 * working files, the CVS/Entries and CVS/Repository administrative files, and ",v" files in the
 * repository. Most tests first check out module "mod" into one or two working directories, then
 * commit from one and update or commit from the other. write pushes file times ahead so edits are
 * seen as changes.
 */
package oracle.ocvs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs OCVSMain as a user would, in its own JVM, against a repository served by the host's
 * "cvs server" (the fork method). Needs the cvs program.
 */
public class OCVSMainTest {
    /**
     * A new temporary folder for each test, so each test gets its own repository and working
     * directories.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set in setUp; the directory is created by "cvs init", which gets it through hostCvs's -d
     * argument.
     */
    private File repo;

    /** Module "mod": a.txt, sub/s.txt and an empty directory, imported with the host's cvs. */
    @Before
    public void setUp() throws Exception {
        repo = new File(tmp.getRoot(), "repo");
        File seed = tmp.newFolder("seed");
        write(new File(seed, "a.txt"), "one\n");
        new File(seed, "sub").mkdir();
        write(new File(seed, "sub/s.txt"), "s\n");
        // Run in the seed folder so that the import next takes its files from there.
        assertEquals(0, hostCvs(seed, "init"));
        // Imports the seed folder as module "mod", with vendor tag V and release tag R1.
        assertEquals(0, hostCvs(seed, "import", "-m", "seed", "mod", "V", "R1"));
        // Made directly in the repository after the import, giving the module an empty directory
        // for the -P pruning test to drop.
        new File(repo, "mod/empty").mkdir();
    }

    @Test
    public void checkoutCreatesFilesAndAdministrativeFiles() throws Exception {
        File mod = checkout("w");
        assertEquals("one\n", read(new File(mod, "a.txt")));
        assertEquals("mod\n", read(new File(mod, "CVS/Repository")));
        assertEquals("mod/sub\n", read(new File(mod, "sub/CVS/Repository")));
        String entries = read(new File(mod, "CVS/Entries"));
        assertTrue(entries, entries.contains("/a.txt/1.1.1.1/") && entries.contains("D/sub////"));
    }

    @Test
    public void addAndCommitOfTwoFiles() throws Exception {
        File mod = checkout("w");
        write(new File(mod, "x.txt"), "x\n");
        write(new File(mod, "y.txt"), "y\n");
        assertEquals(0, ocvs(mod, "add", "x.txt", "y.txt").code);
        // Revision 0 marks a file that has been added but not yet committed.
        assertTrue(read(new File(mod, "CVS/Entries")).contains("/x.txt/0/"));
        assertEquals(0, ocvs(mod, "commit", "-m", "two files").code);
        String entries = read(new File(mod, "CVS/Entries"));
        // The first commit of a new file gives it revision 1.1, and the repository gets one ",v"
        // file for each.
        assertTrue(entries, entries.contains("/x.txt/1.1/") && entries.contains("/y.txt/1.1/"));
        assertTrue(new File(repo, "mod/x.txt,v").exists() && new File(repo, "mod/y.txt,v").exists());
    }

    @Test
    public void updateBringsAnotherCheckoutsChange() throws Exception {
        File mod1 = checkout("w1");
        File mod2 = checkout("w2");
        write(new File(mod1, "a.txt"), "one\ntwo\n");
        assertEquals(0, ocvs(mod1, "commit", "-m", "two").code);
        Result result = ocvs(mod2, "update");
        assertEquals(0, result.code);
        // "U" in the update output marks a file replaced by the repository's newer revision.
        assertTrue(result.out, result.out.contains("U a.txt"));
        assertEquals("one\ntwo\n", read(new File(mod2, "a.txt")));
        assertTrue(read(new File(mod2, "CVS/Entries")).contains("/a.txt/1.2/"));
    }

    @Test
    public void statusAndLogOfAFile() throws Exception {
        File mod = checkout("w");
        Result status = ocvs(mod, "status", "a.txt");
        assertTrue(status.out, status.out.contains("Status: Up-to-date"));
        Result log = ocvs(mod, "log", "a.txt");
        assertTrue(log.out, log.out.contains("revision 1.1.1.1") && log.out.contains("seed"));
    }

    @Test
    public void lsListsTheRepositoryFolderOfTheWorkingDirectory() throws Exception {
        File mod = checkout("w");
        // Run in the "sub" working directory, so only s.txt, the one file of mod/sub, is listed.
        assertEquals("s.txt\n", ocvs(new File(mod, "sub"), "ls").out);
    }

    @Test
    public void mistakesGiveTheUsageMessage() throws Exception {
        // The temporary root holds no checkout, and the command is not one ocvs knows, so it fails
        // with 255 before any repository is needed.
        Result unknown = ocvs(tmp.getRoot(), "frob");
        assertEquals(255, unknown.code);
        assertTrue(unknown.err, unknown.err.contains("cvs: Unknown command: `frob'") && unknown.err.contains("--help-commands"));
        // "-m" is the last argument, so it has no value.
        Result missing = ocvs(tmp.getRoot(), "commit", "-m");
        assertTrue(missing.err, missing.err.contains("cvs: option `m' requires an argument"));
        assertTrue(missing.err, missing.err.contains("Usage: ocvs [-C.d.EHnQqwz.] commit|ci|com [-F.flm.nRr.] arguments"));
    }

    /** A local change is merged (backup copy kept), and the merged file is sent by the next commit. */
    @Test
    public void updateMergesALocalChange() throws Exception {
        File mod1 = checkout("w1");
        File mod2 = checkout("w2");
        write(new File(mod1, "a.txt"), "one\ntwo\n");
        assertEquals(0, ocvs(mod1, "commit", "-m", "two").code);
        // The local edit adds a line before "one" while the other checkout added one after it, so
        // the merge has no conflict.
        write(new File(mod2, "a.txt"), "zero\none\n");
        Result result = ocvs(mod2, "update");
        assertTrue(result.out, result.out.contains("M a.txt"));
        assertEquals("zero\none\ntwo\n", read(new File(mod2, "a.txt")));
        // The backup holds the local text from before the merge, and its name ends in the revision
        // the working file was based on.
        assertEquals("zero\none\n", read(new File(mod2, ".#a.txt.1.1.1.1")));
        assertEquals(0, ocvs(mod2, "commit", "-m", "merged").code);
        // Revision 1.3, since the commit from mod1 took 1.2.
        assertTrue(read(new File(mod2, "CVS/Entries")).contains("/a.txt/1.3/"));
    }

    /** The server's answer "error" aborts the command with exit code 1 after its messages. */
    @Test
    public void outOfDateCommitIsRefused() throws Exception {
        File mod1 = checkout("w1");
        File mod2 = checkout("w2");
        write(new File(mod1, "a.txt"), "one\ntwo\n");
        assertEquals(0, ocvs(mod1, "commit", "-m", "two").code);
        write(new File(mod2, "a.txt"), "zero\n");
        Result result = ocvs(mod2, "commit", "-m", "late");
        assertEquals(1, result.code);
        assertTrue(result.err, result.err.contains("Up-to-date check failed for `a.txt'"));
        assertTrue(result.err, result.err.contains("cvs [commit aborted]: exiting, server error"));
    }

    @Test
    public void checkoutPrunesEmptyDirectories() throws Exception {
        File dir = tmp.newFolder("w");
        // -P prunes empty directories at checkout, so mod/empty is neither created nor listed in
        // Entries, while sub, which holds a file, stays.
        assertEquals(0, ocvs(dir, "-d", repo.getPath(), "checkout", "-P", "mod").code);
        assertFalse(new File(dir, "mod/empty").exists());
        assertFalse(read(new File(dir, "mod/CVS/Entries")).contains("D/empty/"));
        assertTrue(new File(dir, "mod/sub/s.txt").exists());
    }

    @Test
    public void missingRootIsReported() throws Exception {
        // Without a CVS directory here and with CVSROOT removed from the child's environment,
        // there is no root to use.
        Result result = ocvs(tmp.getRoot(), "update");
        assertEquals(1, result.code);
        assertTrue(result.err, result.err.contains("No CVSROOT specified!"));
    }

    /**
     * Checks out "mod" into a new folder named name and returns the module's working directory;
     * stderr is the assertion message on failure.
     */
    private File checkout(String name) throws Exception {
        File dir = tmp.newFolder(name);
        Result result = ocvs(dir, "-d", repo.getPath(), "checkout", "mod");
        assertEquals(result.err, 0, result.code);
        return new File(dir, "mod");
    }

    /**
     * Runs the host's cvs quietly (-Q) against repo in dir and returns only its exit code; all its
     * output is discarded.
     */
    private int hostCvs(File dir, String... args) throws Exception {
        List<String> command = new ArrayList<String>(Arrays.asList("cvs", "-Q", "-d", repo.getPath()));
        command.addAll(Arrays.asList(args));
        return new ProcessBuilder(command).directory(dir).redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
    }

    /**
     * Starts a new JVM from the running java.home, with the test's class path, and runs OCVSMain
     * with args in dir.
     */
    private static Result ocvs(File dir, String... args) throws Exception {
        List<String> command = new ArrayList<String>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), OCVSMain.class.getName()));
        command.addAll(Arrays.asList(args));
        ProcessBuilder builder = new ProcessBuilder(command).directory(dir);
        // CVSROOT and CVS_CLIENT_LOG are taken out of the child's environment so the host's
        // settings cannot supply a root, which missingRootIsReported depends on, or change its
        // output.
        builder.environment().remove("CVSROOT");
        builder.environment().remove("CVS_CLIENT_LOG");
        // The output files are made in dir's parent rather than in dir itself, so they are not
        // created inside the directory the command works on.
        File out = File.createTempFile("ocvs", ".out", dir.getParentFile());
        File err = File.createTempFile("ocvs", ".err", dir.getParentFile());
        Result result = new Result();
        // Both streams go to files, so the child cannot block on a full pipe while waitFor waits
        // for it.
        result.code = builder.redirectOutput(out).redirectError(err).start().waitFor();
        result.out = read(out);
        result.err = read(err);
        return result;
    }

    private static String read(File file) throws IOException {
        // Decodes with the platform's default charset, the same one write encodes with.
        return new String(Files.readAllBytes(file.toPath()));
    }

    /** Entries keep times to the second: an edit gets a later time than the checkout's. */
    private static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes());
        // Five seconds ahead keeps the edit's time past the checkout's even when both fall in the
        // same second.
        file.setLastModified(System.currentTimeMillis() + 5000);
    }

    private static class Result {
        int code;
        String out;
        String err;
    }
}
