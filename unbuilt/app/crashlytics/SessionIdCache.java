/*
 * Mutable state that SessionIdStore shares and guards by locking this object: the file store, the
 * current session id and a cached id, plus the file filter and ordering used for lookups.
 */
package app.crashlytics;

import files.SessionFileStore;
import subtitle.FileNameFilter;

public final class SessionIdCache {
   public static final FileNameFilter SESSION_FILE_FILTER = new FileNameFilter(5);
   public static final db.IndexedComparator OLDEST_FIRST = new db.IndexedComparator(16);
   public final SessionFileStore fileStore;
   public String cachedId;
   public String currentSessionId;

   public SessionIdCache(SessionFileStore fileStore) {
      this.currentSessionId = null;
      this.cachedId = null;
      this.fileStore = fileStore;
   }
}
