/*
 * Wraps java.io.File operations that only report success or failure as a boolean, and turns those
 * failures into typed IOExceptions. ensureDirectory makes sure a directory exists at a path,
 * replacing a plain file found there. renameFile moves src onto dest, and when the move fails it
 * inspects the filesystem to attach a likely cause.
 */
package app.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.annotation.Nullable;

import com.facebook.common.internal.Preconditions;

public class FileUtils {

    /**
     * A non-directory file at the path is deleted first. If mkdirs returns false but the path is
     * now a directory, for example because another thread created it, the call still succeeds.
     */
    public static void ensureDirectory(File dir) throws DirectoryCreateException {
        if (!dir.exists() || !dir.isDirectory()) {
            if (dir.exists()) {
                if(!dir.delete()) {
                    throw new DirectoryCreateException(dir.getAbsolutePath(), new CannotDeleteException(dir.getAbsolutePath()));
                }
            }

            boolean result = dir.mkdirs();
            if (!result && !dir.isDirectory()) {
                throw new DirectoryCreateException(dir.getAbsolutePath());
            }
        }
    }

    public static void renameFile(File src, File dest) throws RenameException {
        Preconditions.checkNotNull(src);
        Preconditions.checkNotNull(dest);

        // The result of this delete is ignored; if dest could not be removed, that shows up below
        // because dest still exists.
        dest.delete();

        if (src.renameTo(dest)) {
            return;
        }

        // Cause selection: if dest still exists, the cause is CannotDeleteException. Otherwise a
        // missing parent gives ParentMissingException, and a missing src gives
        // FileNotFoundException. In any other case the cause stays null.
        IOException cause = null;
        if (!dest.exists()) {
            File parent = dest.getParentFile();
            if (parent != null && !parent.exists()) {
                cause = new ParentMissingException(parent.getAbsolutePath());
            } else if (!src.exists()) {
                cause = new FileNotFoundException(src.getAbsolutePath());
            }
        } else {
            cause = new CannotDeleteException(dest.getAbsolutePath());
        }

        throw new RenameException("Unknown error renaming " + src.getAbsolutePath() + " to " + dest.getAbsolutePath(), cause);
    }

    public static class RenameException extends IOException {
        public RenameException(String message, @Nullable Throwable cause) {
            super(message);
            // The cause may be null and is attached through initCause.
            initCause(cause);
        }
    }

    public static class CannotDeleteException extends IOException {
        public CannotDeleteException(String message) {
            super(message);
        }
    }

    /**
     * Extends FileNotFoundException, so handlers for that type also catch a missing parent
     * directory.
     */
    public static class ParentMissingException extends FileNotFoundException {
        public ParentMissingException(String message) {
            super(message);
        }
    }

    public static class DirectoryCreateException extends IOException {
        public DirectoryCreateException(String message) {
            super(message);
        }

        public DirectoryCreateException(String message, Throwable cause) {
            super(message);
            initCause(cause);
        }
    }
}
