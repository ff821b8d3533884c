/*
 * Persists and reads an id tied to a session id through files in a per-session directory of the
 * file store; both methods lock the shared SessionIdCache. setSessionId records a new current
 * session id and, if both it and the cached id are non-null, creates the file that
 * fileStore.getSessionFile gives for the pair. getSessionId returns the cached id for the current
 * session, and for any other session lists that session's directory with the filter and takes the
 * file ordered first by OLDEST_FIRST.
 */
package app.crashlytics;

import files.SessionFileStore;
import subtitle.FileNameFilter;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SessionIdStore {
   public final SessionDirectory appDirectory;
   public final SessionIdCache sessionCache;

   public SessionIdStore(SessionDirectory appDirectory, SessionFileStore fileStore) {
      this.appDirectory = appDirectory;
      this.sessionCache = new SessionIdCache(fileStore);
   }

   /**
    * mkdirs creates the session directory before it is listed; an empty listing logs a warning and
    * returns null.
    */
   public final String getSessionId(String sessionId) {
      SessionIdCache cache = this.sessionCache;
      synchronized(cache) {
         String result;
         if(Objects.equals(cache.currentSessionId, sessionId)) {
            result = cache.cachedId;
         } else {
            SessionFileStore fileStore = cache.fileStore;
            FileNameFilter filter = SessionIdCache.SESSION_FILE_FILTER;
            File sessionDir = new File((File) fileStore.baseDir, sessionId);
            sessionDir.mkdirs();
            List files = SessionFileStore.toList(sessionDir.listFiles(filter));
            if(files.isEmpty()) {
               Log.w("FirebaseCrashlytics", "Unable to read App Quality Sessions session id.", null);
               result = null;
            } else {
               // the id follows a 4-character file name prefix
               result = ((File)Collections.min(files, SessionIdCache.OLDEST_FIRST)).getName().substring(4);
            }
         }

         return result;
      }
   }

   /**
    * A call with the current id returns early, so a file is created only on a change; an
    * IOException is logged, and the current id is still updated.
    */
   public final void setSessionId(String sessionId) {
      SessionIdCache cache = this.sessionCache;
      synchronized(cache) {
         if(!Objects.equals(cache.currentSessionId, sessionId)) {
            SessionFileStore fileStore = cache.fileStore;
            String cachedId = cache.cachedId;
            if(sessionId != null && cachedId != null) {
               try {
                  fileStore.getSessionFile(sessionId, cachedId).createNewFile();
               } catch (IOException e) {
                  Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e);
               }
            }

            cache.currentSessionId = sessionId;
         }

      }
   }
}
