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
      int index = switchIndex;
      Payload task = payload;
      SessionTaskRunner runner = owner;
      switch (index) {
         case 0:
            runner.process(task);
            return;
         default:
            runner.process(task);
            return;
      }
   }
}
