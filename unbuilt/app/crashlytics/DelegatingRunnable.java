/*
 * Runnable that passes its payload to SessionTaskRunner.process when run; every switchIndex value,
 * 0 or any other, leads to that same call.
 */
package app.crashlytics;

import work.Payload;

public final class DelegatingRunnable implements Runnable {
   public final int switchIndex;
   public final SessionTaskRunner owner;
   public final Payload payload;

   public DelegatingRunnable(SessionTaskRunner owner, Payload payload, int switchIndex) {
      this.switchIndex = switchIndex;
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch (switchIndex) {
         case 0:
            owner.process(payload);
            return;
         default:
            owner.process(payload);
            return;
      }
   }
}
