package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.notes.NoteMap;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;

/**
 * Lists all notes stored under a notes ref.
 *
 * @see Note
 */
public class NoteListingCommand extends GitCommand<List<Note>> {

	private String notesRef = StringDecoder.decode("");

	public NoteListingCommand(final Repository repo) {
		super(repo);
	}

	/**
	 * Collects every note of the configured notes ref. An empty list is
	 * returned when the ref does not exist.
	 */
	@Override
	public List<Note> call() throws GitAPIException {
		checkCallable();
		List<Note> notes = new ArrayList<>();
		NoteMap tree = NoteMap.newEmptyMap();
		try (RevWalk walk = new RevWalk(repo)) {
			Ref noteCommitRef = repo.findRef(notesRef);
			if (noteCommitRef != null) {
				RevCommit noteCommit = walk
						.parseCommit(noteCommitRef.getObjectId());
				tree = NoteMap.read(walk.getObjectReader(), noteCommit);
			}
			for (Note note : tree) {
				notes.add(note);
			}
		} catch (IOException e) {
			throw new JGitInternalException(e.getMessage(), e);
		}
		return notes;
	}

	/**
	 * Set the notes ref to use
	 *
	 * @param notesRef
	 *            the notes ref to use.
	 * @return this instance, for chaining calls
	 */
	public NoteListingCommand setNotesRef(String notesRef) {
		checkCallable();
		this.notesRef = notesRef;
		return this;
	}
}
