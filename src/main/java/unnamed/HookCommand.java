package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.eclipse.jgit.api.errors.AbortedByHookException;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.util.ProcessResult;
import org.eclipse.jgit.util.io.TeeOutputStream;

/**
 * A base class for commands working with Hooks.
 *
 * @param <T>
 *            the type of the result object.
 */
public abstract class HookCommand<T> implements Callable<T> {

	private final Repository repository;

	/**
	 * Output stream to send messages to the user
	 */
	public final PrintStream outStream;

	/**
	 * Outstream to print error to.
	 */
	public final PrintStream errStream;

	/**
	 * Constructor for HookCommand.
	 *
	 * @param r
	 *            the {@link Repository}
	 * @param outputStream
	 *            stream to print messages to the user
	 */
	public HookCommand(Repository r, PrintStream outputStream) {
		this(r, outputStream, null);
	}

	/**
	 * @return {@link #errStream} or {@link System#err} if none was specified
	 */
	public PrintStream getErrStream() {
		return (errStream == null ? System.err : errStream);
	}

	/**
	 * Runs the hook in the repository.
	 *
	 * @throws AbortedByHookException
	 *             in case of failure
	 */
	public void execute() throws AbortedByHookException {
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		TeeOutputStream errStream = new TeeOutputStream(bs, getErrStream());
		PrintStream err = null;
		try {
			err = new PrintStream(errStream, false, StandardCharsets.UTF_8.name());
		} catch (UnsupportedEncodingException uec) {
			// this shouldn't happen so ignore
		}
		Repository repo = getRepository();
		FS fs = repo.getFS();
		ProcessResult result = (fs != null ? fs : FS.DETECTED).runHookIfPresent(repo,
				getHookName(), getArguments(), getOutStream(), err, getInput());
		if (result.isExecutedWithError()) {
			String c = new String(bs.toByteArray(), StandardCharsets.UTF_8);
			throw new AbortedByHookException(c, getHookName(), result.getExitCode());
		}
	}

	/**
	 * @return {@link #outStream} or {@link System#out} if non was specified
	 */
	public PrintStream getOutStream() {
		return (outStream == null ? System.out : outStream);
	}

	/**
	 * Determine if named hook is installed and should be executed.
	 *
	 * @return {@code true} if the hook should be executed.
	 */
	public boolean hasHook() {
		Repository repo = getRepository();
		FS fs = repo.getFS();
		FS runner = fs != null ? fs : FS.DETECTED;
		return runner.findHook(getRepository(), getHookName()) != null;
	}

	/**
	 * The repository this hook should be executed in.
	 *
	 * @return the {@link Repository}
	 */
	public Repository getRepository() {
		return repository;
	}

	/**
	 * Constructor for HookCommand.
	 *
	 * @param r
	 *            the {@link Repository}
	 * @param outputStream
	 *            stream to print messages to the user
	 * @param errStream
	 *            stream to print errors to
	 */
	public HookCommand(Repository r, PrintStream outputStream, PrintStream errStream) {
		repository = r;
		this.outStream = outputStream;
		this.errStream = errStream;
	}

	/**
	 * Execute the command.
	 *
	 * @throws IOException
	 *             if input or output fails
	 * @throws AbortedByHookException
	 *             if a hook aborted the command
	 * @return the command's result
	 */
	@Override
	public abstract T call() throws IOException, AbortedByHookException;

	/**
	 * @return the input to use as stdin for the hook
	 */
	public String getInput() {
		return null;
	}

	/**
	 * @return the arguments to pass to the hook
	 */
	public String[] getArguments() {
		return new String[0];
	}

	/**
	 * @return the hook name
	 */
	public abstract String getHookName();
}
