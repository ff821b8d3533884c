/*
 * Abstract base class whose subclasses implement start, stop and toTimeoutOption. By default
 * isSupported returns false and onDetach does nothing. Its static helpers create dynamic proxies
 * and write or parse a framed header for a bitstream: 7 bytes when written, variable length when
 * read. They also list this app's running processes and return a new empty w1_2. checkNewInstance
 * works only on an og.j_2 instance, and it reports its outcome to w_2.J.
 */
package platform;

import ai.j_2;
import ai.n_2;
import ai.p_2;

import android.app.ActivityManager;
import android.content.Context;

import ci.e_2;

import com.google.common.collect.b2_2;
import com.google.common.collect.w1_2;

import j8.i0_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import og.a0_2;
import og.i_2;
import og.w_2;

import org.chromium.support_lib_boundary.FeatureFlagHolderBoundaryInterface;

import rf.u_2;

import s7.h_2;

import u1.f_2;

import x1.q_2;

import zh.a_2;
import zh.g_2;
import zh.k_2;

public abstract class ProcessSupport {

    public static final e_2[] emptyArray = new e_2[0];

    public static final i0_2 sharedPool = new i0_2(9);

    /**
     * Indexed by the 4-bit rate index in parseAudioConfig. It has 14 entries, so only indices 0–13
     * are looked up, and indices 14 and 15 leave the sample count at 0.
     */
    public static final int[] sampleRateTable = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    public boolean isSupported() {
        return false;
    }

    public void onDetach() {
    }

    public abstract void start();

    public abstract void stop();

    public abstract yb.k_2 toTimeoutOption(TimeUnit unit);

    /**
     * A null handler yields null. Otherwise the proxy implements only cls, which Proxy requires to
     * be an interface, and it is defined in this class's loader.
     */
    public static Object createProxy(Class cls, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        Object proxy = Proxy.newProxyInstance(ProcessSupport.class.getClassLoader(), new Class[]{cls}, invocationHandler);
        return cls.cast(proxy);
    }

    public static h_2 wrapFeatureFlags(FeatureFlagHolderBoundaryInterface featureFlagHolderBoundaryInterface) {
        return new h_2(1, featureFlagHolderBoundaryInterface);
    }

    public static void writeHeader(int size, q_2 buffer) {
        buffer.D(7);
        byte[] data = buffer.a;
        // Sync word 0xAC40, escape value 0xFFFF, then a 24-bit size
        data[0] = (byte) 172;
        data[1] = (byte) 64;
        data[2] = (byte) 255;
        data[3] = (byte) 255;
        // The size must fit in 24 bits because higher bits are dropped. For example, 0x012345 is
        // written as 0x01, 0x23, 0x45.
        data[4] = (byte) ((size >> 16) & 255);
        data[5] = (byte) ((size >> 8) & 255);
        data[6] = (byte) (size & 255);
    }

    public static ArrayList getSameUidProcesses(Context context) {
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service, or a null process list, falls back to p_2.G instead of failing.
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager == null ? null : activityManager.getRunningAppProcesses();
        ArrayList processes = n_2.A0((Iterable) (runningAppProcesses == null ? p_2.G : runningAppProcesses));
        ArrayList sameUid = new ArrayList();
        for (Object obj : processes) {
            // Keeps only processes that run under this app's uid.
            if (((ActivityManager.RunningAppProcessInfo) obj).uid == uid) {
                sameUid.add(obj);
            }
        }
        ArrayList result = new ArrayList(j_2.x0(sameUid));
        Iterator it = sameUid.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) it.next();
            // Each entry records pid, importance and name, plus the result of a_2.h on this
            // process's name and the app's own processName.
            result.add(new u_2(info.pid, info.importance, info.processName, a_2.h(info.processName, processName)));
        }
        return result;
    }

    public static f_2 parseAudioConfig(e4.e_2 bits) {
        int version;
        int syncWord = bits.j(16);
        int frameSize = bits.j(16);
        int headerSize = 4;
        // A 16-bit size of 0xFFFF is an escape: the real size follows in 24 bits, and the header
        // grows from 4 to 7 bytes.
        if (frameSize == 65535) {
            frameSize = bits.j(24);
            headerSize = 7;
        }
        // Example: a size of 100 with a 4-byte header gives 104, or 106 when the second sync value
        // applies.
        int totalSize = frameSize + headerSize;
        // Sync word 0xAC41 adds two bytes to the frame size
        if (syncWord == 44097) {
            totalSize += 2;
        }
        int bitstreamVersion = bits.j(2);
        // The value 3 starts a variable-length extension. 2-bit chunks are added while a
        // continuation bit is set. Example: chunk 1 with the flag set gives (1+1)<<2 = 8, and a
        // following chunk of 2 with the flag clear gives 10, so the version is 13.
        if (bitstreamVersion == 3) {
            int extra = 0;
            while (true) {
                extra += bits.j(2);
                if (!bits.i()) {
                    break;
                }
                extra = (extra + 1) << 2;
            }
            version = bitstreamVersion + extra;
        } else {
            version = bitstreamVersion;
        }
        int counter = bits.j(10);
        // The 3-bit field is read only when the flag before it is set, and a non-zero value
        // triggers y(2) before the rate bit.
        if (bits.i() && bits.j(3) > 0) {
            bits.y(2);
        }
        int sampleRate = bits.i() ? 48000 : 44100;
        int rateIndex = bits.j(4);
        int sampleCount = 0;
        // At 44100 only index 13 gives a non-zero count, while at 48000 any index from 0 to 13
        // does.
        if (sampleRate == 44100 && rateIndex == 13) {
            sampleCount = sampleRateTable[rateIndex];
        } else if (sampleRate == 48000 && rateIndex < 14) {
            sampleCount = sampleRateTable[rateIndex];
            // The frame counter modulo 5 adds one sample for certain indices. Example: counter 7
            // gives 2, and index 8 turns table value 800 into 801.
            int counterMod = counter % 5;
            if (counterMod == 1 || counterMod == 3) {
                if (rateIndex == 3 || rateIndex == 8) {
                    sampleCount++;
                }
            } else if (counterMod == 2) {
                if (rateIndex == 8 || rateIndex == 11) {
                    sampleCount++;
                }
            } else if (counterMod == 4) {
                if (rateIndex == 3 || rateIndex == 8 || rateIndex == 11) {
                    sampleCount++;
                }
            }
        }
        return new f_2(version, sampleRate, totalSize, sampleCount);
    }

    /**
     * Both constructors ignore their argument and store nothing.
     */
    public ProcessSupport(int i) {
    }

    public ProcessSupport(Object o) {
    }

    public void checkNewInstance(i_2 instance) {
        w_2 callback = w_2.J;
        // The cast requires this object to be an og.j_2, and any other subclass throws
        // ClassCastException here.
        a0_2 registrar = ((og.j_2) this).d;
        zh.h_2 result;
        // The ignore flag is checked first, so while it is set, instance is never passed to
        // registrar.c.
        if (registrar.b) {
            g_2 error = com.google.android.gms.internal.atv_ads_framework.a_2.u("ignore-calls-error", "Calls to Dart are being ignored.", "");
            result = new zh.h_2(error);
        } else if (registrar.c.c(instance)) {
            // The instance passed the registrar check, so the callback receives k_2.a as a success
            // value.
            result = new zh.h_2(k_2.a);
        } else {
            g_2 error = com.google.android.gms.internal.atv_ads_framework.a_2.u("new-instance-error", "Attempting to create a new Dart instance of AdsLoadedListener, but the class has a nonnull callback method.", "");
            result = new zh.h_2(error);
        }
        callback.b(result);
    }

    /**
     * Each call returns a new w1_2 wrapping b2_2.G.
     */
    public static w1_2 emptyList() {
        return new w1_2(b2_2.G);
    }
}
