/*
 * Tests repository helpers against a real repository made in a temporary folder for each test:
 * listing notes of a ref, resolving gitattributes from global, tree and info sources against
 * JGit's own AttributesHandler, summarising an IndexDiff, running a hook script through
 * HookCommand, and reading pack descriptors built on stubbed DFS packs. The write and commit
 * helpers put files in the work tree and make commits, and every test starts from its own fresh
 * repository.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.errors.AbortedByHookException;
import org.eclipse.jgit.attributes.Attribute;
import org.eclipse.jgit.attributes.Attributes;
import org.eclipse.jgit.attributes.AttributesHandler;
import org.eclipse.jgit.dircache.DirCacheIterator;
import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase.PackSource;
import org.eclipse.jgit.internal.storage.dfs.DfsPackDescription;
import org.eclipse.jgit.internal.storage.dfs.DfsRepositoryDescription;
import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.IndexDiff;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.StoredConfig;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.treewalk.FileTreeIterator;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.filter.PathFilter;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JgitCommandsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Git git;
    private Repository repo;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new repository folder under the temporary-folder rule, which deletes it
        // afterwards.
        git = Git.init().setDirectory(tmp.newFolder("repo")).call();
        repo = git.getRepository();
    }

    @After
    public void tearDown() {
        git.close();
    }

    /**
     * Creates any missing parent folders and overwrites the file as UTF-8 text.
     */
    private File write(String path, String text) throws IOException {
        File f = new File(repo.getWorkTree(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * Stages just this path, then commits with a message built from it.
     */
    private RevCommit commit(String path, String text) throws Exception {
        write(path, text);
        git.add().addFilepattern(path).call();
        return git.commit().setMessage("add " + path).call();
    }

    @Test
    public void listsNotesOfTheGivenRef() throws Exception {
        RevCommit c = commit("a.txt", "a");
        // Adds the note under the default commit notes ref, the same ref the listing reads.
        git.notesAdd().setObjectId(c).setMessage("reviewed").call();

        List<Note> notes = new NoteListingCommand(repo).setNotesRef(Constants.R_NOTES_COMMITS).call();

        assertEquals(1, notes.size());
        // A Note is an ObjectId, so it equals the annotated commit's id; its data is the blob with
        // the message text.
        assertEquals(c, notes.get(0));
        assertEquals("reviewed", new String(repo.open(notes.get(0).getData()).getBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void infoAttributesWinOverTreeAndGlobal() throws Exception {
        // The global file sets eol=crlf and diff, the tree's .gitattributes sets text and eol=lf,
        // and info/attributes unsets text.
        File global = tmp.newFile("global-attributes");
        Files.write(global.toPath(), "*.txt eol=crlf diff\n".getBytes(StandardCharsets.UTF_8));
        StoredConfig config = repo.getConfig();
        config.setString("core", null, "attributesfile", global.getAbsolutePath());
        config.save();
        write(".gitattributes", "*.txt text eol=lf\n");
        File info = new File(repo.getDirectory(), "info/attributes");
        info.getParentFile().mkdirs();
        Files.write(info.toPath(), "*.txt -text\n".getBytes(StandardCharsets.UTF_8));
        commit("a.txt", "a");

        Attributes ours;
        Attributes jgits;
        // The walk pairs the index with the work tree and is filtered to a.txt, so next() lands on
        // that entry for both resolvers.
        try (TreeWalk walk = new TreeWalk(repo)) {
            walk.addTree(new DirCacheIterator(repo.readDirCache()));
            walk.addTree(new FileTreeIterator(repo));
            walk.setFilter(PathFilter.create("a.txt"));
            assertTrue(walk.next());
            ours = new TreeAttributeResolver(walk).resolve();
            jgits = new AttributesHandler(walk).getAttributes();
        }

        // Expected results: info/attributes beats the tree so text is unset, the tree beats the
        // global file so eol is lf, and diff, set only globally, stays set.
        assertEquals(jgits.getAll(), ours.getAll());
        assertEquals(Attribute.State.UNSET, ours.getState("text"));
        assertEquals("lf", ours.getValue("eol"));
        assertEquals(Attribute.State.SET, ours.getState("diff"));
    }

    @Test
    public void summarisesWorkingTreeStatus() throws Exception {
        commit("a.txt", "a");
        commit("c.txt", "c");
        // After two commits, with nothing staged or changed, the diff against HEAD is clean.
        IndexDiff clean = new IndexDiff(repo, Constants.HEAD, new FileTreeIterator(repo));
        clean.diff();
        assertTrue(new IndexDiffSummary(clean).isClean());

        // b.txt is new and staged (added), c.txt is changed and staged (changed), and d.txt is
        // left unstaged (untracked).
        write("b.txt", "b");
        write("c.txt", "c2");
        git.add().addFilepattern("b.txt").addFilepattern("c.txt").call();
        write("d.txt", "d");
        IndexDiff diff = new IndexDiff(repo, Constants.HEAD, new FileTreeIterator(repo));
        diff.diff();
        IndexDiffSummary summary = new IndexDiffSummary(diff);

        assertEquals(Collections.singleton("b.txt"), summary.getAdded());
        assertEquals(Collections.singleton("c.txt"), summary.getChanged());
        assertEquals(Collections.singleton("d.txt"), summary.getUntracked());
        assertTrue(summary.hasUncommittedChanges());
        assertFalse(summary.isClean());
    }

    /**
     * Runs the hook script named by getHookName through HookCommand.execute; call returns null
     * when the script succeeds.
     */
    private static class PreCommit extends HookCommand<Void> {
        PreCommit(Repository r, PrintStream err) {
            // err is the stream that receives the hook's error output.
            super(r, null, err);
        }

        @Override
        public Void call() throws AbortedByHookException {
            execute();
            return null;
        }

        @Override
        public String getHookName() {
            return "pre-commit";
        }
    }

    @Test
    public void failingHookAbortsAndPassingHookRuns() throws Exception {
        ByteArrayOutputStream userErr = new ByteArrayOutputStream();
        PreCommit hook = new PreCommit(repo, new PrintStream(userErr, true, "UTF-8"));
        // No script exists yet, so hasHook is false.
        assertFalse(hook.hasHook());

        File script = new File(repo.getDirectory(), "hooks/pre-commit");
        script.getParentFile().mkdirs();
        // The script writes "bad" to stderr and exits with 3; it needs /bin/sh and the executable
        // bit to run as a hook.
        Files.write(script.toPath(), "#!/bin/sh\necho bad >&2\nexit 3\n".getBytes(StandardCharsets.UTF_8));
        assertTrue(script.setExecutable(true));
        assertTrue(hook.hasHook());
        try {
            hook.call();
            fail("hook exit 3 must abort");
        } catch (AbortedByHookException e) {
            // The exception carries the exit code, the captured stderr and the hook's name.
            assertEquals(3, e.getReturnCode());
            assertEquals("bad", e.getHookStdErr().trim());
            assertEquals("pre-commit", e.getHookName());
        }
        // The same stderr text is also copied to the stream passed in the constructor.
        assertEquals("bad", userErr.toString("UTF-8").trim());

        // Rewritten to exit 0, the hook passes and call returns null.
        Files.write(script.toPath(), "#!/bin/sh\nexit 0\n".getBytes(StandardCharsets.UTF_8));
        assertNull(hook.call());
    }

    /**
     * Stub pack whose description has the given PackSource and whose writer reports fixed packed
     * size and length; write does nothing.
     */
    private static PackRepository pack(PackSource source, long packedSize, long length) {
        return new PackRepository() {
            @Override
            public DfsPackDescription getSource() {
                return new DfsPackDescription(new DfsRepositoryDescription("r"), "p", source);
            }

            @Override
            public PackWriter getPackWriter() {
                return new PackWriter() {
                    @Override
                    public long readPackedSize() {
                        return packedSize;
                    }

                    @Override
                    public long readLength() {
                        return length;
                    }
                };
            }

            @Override
            public void write(PackContext context, ProgressSink sink) {
            }
        };
    }

    @Test
    public void packDescriptorsTellGcPacksRepositoryAndSizes() throws Exception {
        // Both stubs share repository "r" and pack name "p" and differ only in PackSource: GC_TXN
        // counts as a GC pack, INSERT does not.
        PackRepository gc = pack(PackSource.GC_TXN, 10, 42);
        PackRepository inserted = pack(PackSource.INSERT, 0, 0);
        assertTrue(new PackSourceDescriptor(gc).isGcPack());
        assertFalse(new PackSourceDescriptor(inserted).isGcPack());

        PackWriterDelegate delegate = new PackWriterDelegate(gc);
        ObjectToPack otp = new ObjectToPack(ObjectId.zeroId(), Constants.OBJ_BLOB);
        // Only the descriptor of the same gc stub matches; the inserted stub does not, despite the
        // same names.
        assertTrue(delegate.isSameRepository(otp, new PackSourceDescriptor(gc)));
        assertFalse(delegate.isSameRepository(otp, new PackSourceDescriptor(inserted)));
        // The delegate passes through the stub writer's values, 10 and 42.
        assertEquals(10, delegate.getPackedSize());
        assertEquals(42, delegate.getLength());
    }
}
