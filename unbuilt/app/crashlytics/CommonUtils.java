/*
 * Static helpers for hashing and byte/character conversion, decimal parsing, collection building
 * and argument checks, plus device probes, resource lookups and saved-state wiring for view
 * models, with one instance method for a listener proxy. The saved-state helpers depend on call
 * order: ensureSavedStateHandles registers a SavedStateHandlesProvider while the owner's lifecycle
 * is still early. createSavedStateHandle2 later reads creation extras under the ExtrasKey
 * constants, finds that provider, and caches one SavedStateHandle per view-model key in the
 * SavedStateHandlesVM returned by getSavedStateHandlesVM. getRuntimeFlags combines isEmulator,
 * isRooted and debugger state into a bit mask, and sha1Hex formats its digest through toHex.
 * createInstance reports through a callback whether a listener is already known to the registrar's
 * instance manager.
 */
package app.crashlytics;

import app.service.bridge.ComponentFactory;
import cache.Cache;
import classes.ClassRefs;
import extras.EmptyExtras;
import extras.Extras;
import extras.MutableExtras;
import handlers.CallHandler;
import handles.HandleFactory;
import keys.ExtrasKey;
import pigeon.AdSlotClickListener;
import pigeon.ClickListenerProxyApi;
import pigeon.PigeonRegistrar;
import pigeon.ResultCallback;
import primitives.DigitTable;
import primitives.IntArrayList;
import runtime.NullChecks;
import runtime.ResultFailure;
import runtime.ResultWrapper;
import runtime.UnitValue;
import app.session.TaggedHolder;
import state.RegistryOwner;
import state.StateProvider;
import app.subtitle.SubtitleParserFactory;
import support.Checks;
import support.ViewModelKeys;
import sync.LockToken;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.util.Log;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.common.collect.o1_2;
import com.google.common.collect.p1_2;
import com.google.common.collect.u1_2;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Scanner;

/**
 * Every member except createInstance is static; createInstance casts this to
 * ClickListenerProxyApi, so an instance of any other subclass fails there with ClassCastException.
 */
public abstract class CommonUtils implements CallHandler {
   public static final char[] HEX_DIGITS;
   /**
    * Keys into the creation-extras map read by createSavedStateHandle2; the registry-owner and
    * store-owner entries are required, while the DEFAULT_ARGS_KEY bundle may be absent.
    */
   public static final ExtrasKey SAVED_STATE_REGISTRY_OWNER_KEY = new ExtrasKey();
   public static final ExtrasKey VIEW_MODEL_STORE_OWNER_KEY = new ExtrasKey();
   public static final ExtrasKey DEFAULT_ARGS_KEY = new ExtrasKey();
   public static final LockToken SYNC_LOCK = new LockToken(2);
   public static final byte[] EMPTY_BYTES_1;
   public static final byte[] EMPTY_BYTES_2;
   public static final byte[] EMPTY_BYTES_3;
   public static final byte[] EMPTY_BYTES_4;
   public static final byte[] EMPTY_BYTES_5;
   public static final byte[] EMPTY_BYTES_6;
   public static final byte[] EMPTY_BYTES_7;
   public static final Cache SYNC_CACHE;

   static {
      EMPTY_BYTES_1 = new byte[0];
      EMPTY_BYTES_2 = new byte[0];
      EMPTY_BYTES_3 = new byte[0];
      EMPTY_BYTES_4 = new byte[0];
      EMPTY_BYTES_5 = new byte[0];
      EMPTY_BYTES_6 = new byte[0];
      EMPTY_BYTES_7 = new byte[0];
      HEX_DIGITS = new char[0];
      SYNC_CACHE = new Cache(4);
   }

   public CommonUtils(PigeonRegistrar registrar) {
   }

   // Murmur3-style smearing of a hash code
   public static int mixHash(int hash) {
      // The product is computed in long and truncated to int, which wraps the same way a 32-bit
      // multiply would; the rotate by 15 sits between the two multiplies.
      int mixed = (int) (hash * -862048943L);
      return (int)(461845907L * Integer.rotateLeft(mixed, 15));
   }

   public static int hashOf(Object element) {
      // A null element hashes as 0, and mixHash(0) is 0 because each step maps zero to zero.
      return mixHash(element == null ? 0 : element.hashCode());
   }

   public static String readFirstChar(FileInputStream fis) {
      // An empty delimiter makes each token a single character, so only the first character is
      // read; an empty stream yields the empty string.
      Scanner s = (new Scanner(fis)).useDelimiter("");
      return s.hasNext() ? s.next() : "";
   }

   public static int[] toIntArray(Collection collection) {
      // The IntArrayList path copies only the live range start..end of its backing array, so no
      // element is boxed or unboxed.
      if(collection instanceof IntArrayList) {
         IntArrayList c = (IntArrayList)collection;
         return Arrays.copyOfRange(c.array, c.start, c.end);
      } else {
         Object[] array = collection.toArray();
         int size = array.length;
         int[] result = new int[size];

         for(int i = 0; i < size; ++i) {
            Object element = array[i];
            // getClass() throws NullPointerException for a null element before the cast; any
            // Number is narrowed with intValue, so a Long of 4294967297 becomes 1.
            element.getClass();
            result[i] = ((Number)element).intValue();
         }

         return result;
      }
   }

   public static AbstractList wrapList(ComponentFactory function, List list) {
      // The wrapper class is chosen only by whether the list implements RandomAccess; the function
      // and list are passed on unchanged.
      return (list instanceof RandomAccess ? new o1_2(function, list) : new p1_2(function, list));
   }

   /**
    * Reads an optional leading minus and decimal digits into a long, then returns an Integer only
    * if that long fits in int; empty input, a lone minus, a character that DigitTable.DIGITS does
    * not map to 0–9, or long overflow gives null, and a null source throws NullPointerException
    * from getClass().
    */
   public static Integer parseIntOrNull(String source) {
      source.getClass();
      Long result;
      if(!source.isEmpty()) {
         int index = 0;
         // From here on, index is 1 for a negative number and 0 otherwise, and it serves as the
         // sign flag when the end is reached.
         if(source.charAt(0) == '-') {
            index = 1;
         }

         if(index != source.length()) {
            int next = index + 1;
            char first = source.charAt(index);
            byte digit;
            // Characters at or above 128 are rejected without indexing the table.
            if(first < 128) {
               digit = DigitTable.DIGITS[first];
            } else {
               digit = -1;
            }

            if(digit >= 0 && digit < 10) {
               // accumulate negatively so Long.MIN_VALUE can be represented
               long accum = -digit;
               long radix = 10L;
               // cap is the most negative value that can still be multiplied by 10 without passing
               // Long.MIN_VALUE.
               long cap = Long.MIN_VALUE / radix;

               while(true) {
                  if(next >= source.length()) {
                     // Negative input returns the accumulator as it is; positive input negates it,
                     // which fails only for Long.MIN_VALUE. Example: "-2147483648" returns
                     // Integer.MIN_VALUE, while "2147483648" parses to a long that does not fit
                     // int and returns null.
                     if(index != 0) {
                        result = accum;
                        return result != null && result.longValue() == result.intValue() ? Integer.valueOf(result.intValue()) : null;
                     }

                     if(accum == Long.MIN_VALUE) {
                        break;
                     }

                     result = -accum;
                     return result != null && result.longValue() == result.intValue() ? Integer.valueOf(result.intValue()) : null;
                  }

                  int after = next + 1;
                  char c = source.charAt(next);
                  byte value;
                  if(c < 128) {
                     value = DigitTable.DIGITS[c];
                  } else {
                     value = -1;
                  }

                  // Parsing stops on a non-digit, or when another multiply by 10 would overflow.
                  if(value < 0 || value >= 10 || accum < cap) {
                     break;
                  }

                  long shifted = accum * radix;
                  long current = value;
                  // Before subtracting, this checks that accum*10 minus the digit stays at or
                  // above Long.MIN_VALUE. Example: "123" builds -1, -12, -123 and then negates to
                  // 123.
                  if(shifted < current + Long.MIN_VALUE) {
                     break;
                  }

                  accum = shifted - current;
                  next = after;
               }
            }
         }
      }

      return null;
   }

   /**
    * Layout is the key count as an int, then for each entry its key object, its value count as an
    * int and each value object; a reader must consume them in the same order.
    */
   public static void writeMultimap(u1_2 multimap, ObjectOutputStream stream) throws IOException {
      stream.writeInt(multimap.a().size());
      Iterator itr = multimap.a().entrySet().iterator();

      while(itr.hasNext()) {
         Map.Entry e = (Map.Entry)itr.next();
         stream.writeObject(e.getKey());
         stream.writeInt(((Collection)e.getValue()).size());
         Iterator values = ((Collection)e.getValue()).iterator();

         while(values.hasNext()) {
            Object v = values.next();
            stream.writeObject(v);
         }
      }

   }

   public static String findMappedValue(String key, String[] aliasList, String[] deviceList) {
      // The arrays are treated as parallel, and only indices present in both are checked.
      int size = Math.min(aliasList.length, deviceList.length);

      for(int i = 0; i < size; ++i) {
         String alias = aliasList[i];
         boolean matches;
         // A null key matches only a null alias, and the first matching index wins. Example: key
         // "b", aliases {"a","b"} and values {"x","y"} return "y"; with no match the result is
         // null.
         if(key == null && alias == null) {
            matches = true;
         } else if(key == null) {
            matches = false;
         } else {
            matches = key.equals(alias);
         }

         if(matches) {
            return deviceList[i];
         }
      }

      return null;
   }

   public static List asList(int... backingArray) {
      // Empty input returns the shared immutable empty list; otherwise the IntArrayList spans the
      // whole array.
      return (backingArray.length == 0?Collections.emptyList():new IntArrayList(0, backingArray.length, backingArray));
   }

   /**
    * Synchronized on the CommonUtils class; totalMem is the device's total memory in bytes as
    * ActivityManager reports it.
    */
   public static synchronized long getTotalMemory(Context context) {
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
      return memoryInfo.totalMem;
   }

   public static void checkNoNullElements(int size, Object[] elements) {
      // Only the first size slots are checked, so slots past size may hold null; the message names
      // the first null index.
      for(int i = 0; i < size; ++i) {
         if(elements[i] == null) {
            throw new NullPointerException("at index " + i);
         }
      }

   }

   public static void checkEntry(Object key, Object value) {
      // The key is checked first, so an entry where both are null is reported as a null key.
      if(key == null) {
         throw new NullPointerException("null key in entry: null=" + value);
      } else if(value == null) {
         throw new NullPointerException("null value in entry: " + key + "=null");
      }
   }

   public static void checkNonNegative(int value, String name) {
      if(value < 0) {
         throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
      }
   }

   public static int toIntChecked(long value) {
      // The cast result is accepted only if widening it back gives the same long; for example,
      // 4294967296 narrows to 0 and fails that test.
      int result = (int)value;
      Checks.checkLongArgument(value, "Out of range: %s", (long)result == value);
      return result;
   }

   public static void closeQuietly(Closeable closeable, String message) {
      // A null closeable is ignored, and an IOException is logged with the given message instead
      // of being thrown.
      if (closeable != null) {
         try {
            closeable.close();
         } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
         }
      }
   }

   /**
    * Returns one SavedStateHandle per view-model key and caches it in the owner's
    * SavedStateHandlesVM, so repeated calls with the same key get the same handle;
    * ensureSavedStateHandles must have registered the provider first, or this throws
    * IllegalStateException.
    */
   public static final SavedStateHandle createSavedStateHandle2(MutableExtras creationExtras) {
      LinkedHashMap extras = creationExtras.map;
      RegistryOwner savedStateRegistryOwner = (RegistryOwner) extras.get(SAVED_STATE_REGISTRY_OWNER_KEY);
      if (savedStateRegistryOwner == null) {
         throw new IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
      } else {
         ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) extras.get(VIEW_MODEL_STORE_OWNER_KEY);
         if (viewModelStoreOwner == null) {
            throw new IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
         } else {
            Bundle defaultArgs = (Bundle) extras.get(DEFAULT_ARGS_KEY);
            String key = (String)extras.get(ViewModelKeys.VIEW_MODEL_KEY);
            if (key == null) {
               throw new IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`");
            } else {
               StateProvider registry = savedStateRegistryOwner.getSavedStateRegistry().getHandlesProvider();
               SavedStateHandlesProvider provider = null;
               // A provider of any other type under the registry is treated as absent.
               if (registry instanceof SavedStateHandlesProvider) {
                  provider = (SavedStateHandlesProvider) registry;
               }

               if (provider == null) {
                  throw new IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
               } else {
                  LinkedHashMap map = getSavedStateHandlesVM(viewModelStoreOwner).b;
                  SavedStateHandle handle = (SavedStateHandle) map.get(key);
                  // On the first use of a key, its restored bundle is taken from the provider and
                  // removed, so saved state seeds only one handle; defaultArgs may be null.
                  if (handle == null) {
                     provider.b();
                     Bundle restored = provider.c;
                     Bundle bundle = null;
                     if (restored != null) {
                        bundle = restored.getBundle(key);
                     }

                     restored = provider.c;
                     if (restored != null) {
                        restored.remove(key);
                     }

                     // drop the restored state once every key has been consumed
                     BaseBundle remaining = provider.c;
                     if (remaining != null && remaining.isEmpty()) {
                        provider.c = null;
                     }

                     handle = HandleFactory.createHandle(bundle, defaultArgs);
                     map.put(key, handle);
                  }

                  return handle;
               }
            }
         }
      }
   }

   public static byte[] hexToBytes(String s) {
      // Odd length is rejected before any decoding, and Character.digit accepts both letter cases.
      // Example: "0aFF" gives {10, -1}, since 15*16+15 = 255 casts to byte -1.
      if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
      } else {
         int bytelen = s.length() / 2;
         byte[] b = new byte[bytelen];

         for(int i = 0; i < bytelen; ++i) {
            int high = Character.digit(s.charAt(i*2), 16);
            int low = Character.digit(s.charAt(i*2+1), 16);
            if (high == -1 || low == -1) {
                  throw new IllegalArgumentException("input is not hexadecimal");
            }
            b[i] = (byte)(high * 16 + low);
         }

         return b;
      }
   }

   public static final void ensureSavedStateHandles(RegistryOwner owner) {
      NullChecks.checkNotNull(owner, "<this>");
      // Handles can only be enabled while the lifecycle is INITIALIZED or CREATED; any later state
      // throws.
      Lifecycle.State state = ((LifecycleRegistry) owner.getLifecycle()).c;
      if (state != Lifecycle.State.INITIALIZED && state != Lifecycle.State.CREATED) {
         throw new IllegalArgumentException("Failed requirement.");
      } else {
         // Registration happens only if no provider exists yet, so a repeated call adds nothing;
         // the owner must also be a ViewModelStoreOwner, or the cast throws.
         if (owner.getSavedStateRegistry().getHandlesProvider() == null) {
            SavedStateHandlesProvider provider = new SavedStateHandlesProvider(owner.getSavedStateRegistry(), (ViewModelStoreOwner) owner);
            owner.getSavedStateRegistry().registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", provider);
            owner.getLifecycle().a(new androidx.fragment.app.z(provider));
         }

      }
   }

   public static String bytesToHex(byte[] bytes) {
      char[] hexChars = new char[bytes.length * 2];

      int v;
      for(int j = 0; j < bytes.length; ++j) {
         // Masking with 255 maps negative bytes into 0..255; for example, -1 becomes 255 and is
         // written as "ff".
         v = bytes[j] & 255;
         hexChars[j * 2] = "0123456789abcdef".charAt(v / 16);
         hexChars[j * 2 + 1] = "0123456789abcdef".charAt(v % 16);
      }

      return new String(hexChars);
   }

   public static Object firstNonNull(Serializable first, Serializable second) {
      // first is returned whenever it is non-null, even if second is null; only both null throws.
      if(first == null) {
         if(second == null) {
            throw new NullPointerException("Both parameters are null");
         } else {
            return second;
         }
      } else {
         return first;
      }
   }

   public static int bytesToInt(byte[] b) {
      Checks.checkIntArguments(b.length, 4, "array too small: %s < %s", b.length >= 4);
      // Big-endian order: b[0] is not masked because the shift by 24 drops its sign-extended bits,
      // and bytes past index 3 are ignored. Example: {1,2,3,4} gives 0x01020304 = 16909060.
      return b[0] << 24 | (b[1] & 255) << 16 | (b[2] & 255) << 8 | b[3] & 255;
   }

   // bit 1: emulator, bit 2: rooted, bit 4: debugger attached or awaited
   public static int getRuntimeFlags() {
      // Example: an emulator with a debugger attached returns 1 | 4 = 5; isRooted repeats the
      // emulator check on its own.
      int runtimeFlags = 0;
      if(isEmulator()) {
         runtimeFlags = 1;
      }

      if(isRooted()) {
         runtimeFlags |= 2;
      }

      if(Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
         runtimeFlags |= 4;
      }

      return runtimeFlags;
   }

   public static com.google.android.gms.internal.auth.l_2 getDeclaredFieldWrapper(Class cls, String name) {
      try {
         return new com.google.android.gms.internal.auth.l_2(cls.getDeclaredField(name), 0);
      } catch (NoSuchFieldException e) {
         // A missing field is rethrown as AssertionError, so callers handle no checked exception.
         throw new AssertionError(e);
      }
   }

   public static String getMappingFileId(Context context) {
      // The build-id name is tried only if the first lookup finds nothing; getIdentifier reports a
      // miss as 0, and if both miss the result is null.
      int resourceId = getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
      if(resourceId == 0) {
         resourceId = getResourceId(context, "com.crashlytics.android.build_id", "string");
      }

      return resourceId != 0 ? context.getResources().getString(resourceId) : null;
   }

   public static int getResourceId(Context context, String key, String resourceType) {
      Resources resources = context.getResources();
      int icon = context.getApplicationContext().getApplicationInfo().icon;
      String packageName;
      // The package comes from the app icon's resource unless that icon belongs to the framework
      // package "android"; with no icon, or an icon that cannot be resolved, the app's own package
      // name is used.
      if(icon > 0) {
         try {
            packageName = context.getResources().getResourcePackageName(icon);
            if("android".equals(packageName)) {
               packageName = context.getPackageName();
            }

            return resources.getIdentifier(key, resourceType, packageName);
         } catch (Resources.NotFoundException ignored) {
         }
      }

      packageName = context.getPackageName();
      return resources.getIdentifier(key, resourceType, packageName);
   }

   public static final SavedStateHandlesVM getSavedStateHandlesVM(ViewModelStoreOwner owner) {
      NullChecks.checkNotNull(owner, "<this>");
      SubtitleParserFactory factory = new SubtitleParserFactory(0);
      ViewModelStore store = owner.getViewModelStore();
      Extras extras;
      // The owner's default creation extras are used if it provides them, otherwise empty extras;
      // the view model is requested under one fixed key, so every call for a store asks for the
      // same entry.
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
      } else {
         extras = EmptyExtras.INSTANCE;
      }

      NullChecks.checkNotNull(store, "store");
      NullChecks.checkNotNull(extras, "defaultCreationExtras");
      return (SavedStateHandlesVM) (new TaggedHolder(store, factory, extras)).getViewModel(ClassRefs.kotlinClass(SavedStateHandlesVM.class), "androidx.lifecycle.internal.SavedStateHandlesVM");
   }

   public static String toHex(byte[] bytes) {
      char[] result = new char[bytes.length * 2];

      int v;
      // Each byte, masked to 0..255, yields two characters: HEX_DIGITS at its upper four bits,
      // then HEX_DIGITS at its lower four bits.
      for(int i = 0; i < bytes.length; ++i) {
         v = bytes[i] & 255;
         result[i * 2] = HEX_DIGITS[v >>> 4];
         result[i * 2 + 1] = HEX_DIGITS[v & 15];
      }

      return new String(result);
   }

   public void createInstance(AdSlotClickListener instanceArg) {
      // The result always goes to ResultCallback.DEFAULT. The ignore flag is checked first and
      // fails with ignore-calls-error; a listener already held by the instance manager succeeds
      // with UnitValue; any other listener fails with new-instance-error.
      ResultCallback callback = ResultCallback.DEFAULT;
      NullChecks.checkNotNull(instanceArg, "pigeon_instanceArg");
      PigeonRegistrar pigeonRegistrar = ((ClickListenerProxyApi) this).registrar;
      ResultWrapper result;
      if (pigeonRegistrar.ignoreCallsToDart) {
         ResultFailure failure = com.google.android.gms.internal.atv_ads_framework.a_2.u("ignore-calls-error", "Calls to Dart are being ignored.", "");
         result = new ResultWrapper(failure);
      } else if (pigeonRegistrar.instanceManager.containsInstance(instanceArg)) {
         result = new ResultWrapper(UnitValue.INSTANCE);
      } else {
         ResultFailure failure = com.google.android.gms.internal.atv_ads_framework.a_2.u("new-instance-error", "Attempting to create a new Dart instance of CompanionAdSlotClickListener, but the class has a nonnull callback method.", "");
         result = new ResultWrapper(failure);
      }

      callback.accept(result);
   }

   public static int indexOfInt(int value, int startIndex, int endIndex, int[] array) {
      // Searches the half-open range startIndex..endIndex-1 and returns the first match, or -1 if
      // nothing matches or the range is empty.
      while(startIndex < endIndex) {
         if(array[startIndex] == value) {
            return startIndex;
         }

         ++startIndex;
      }

      return -1;
   }

   public static boolean isEmulator() {
      // True if PRODUCT contains "sdk", or HARDWARE contains "goldfish" or "ranchu".
      if(!Build.PRODUCT.contains("sdk")) {
         String hardware = Build.HARDWARE;
         if(!hardware.contains("goldfish") && !hardware.contains("ranchu")) {
            return false;
         }
      }

      return true;
   }

   public static boolean isRooted() {
      boolean emulator = isEmulator();
      // A test-keys build tag counts only off the emulator; Superuser.apk counts on any device,
      // while the su binary counts only off the emulator.
      if(!emulator) {
         String tag = Build.TAGS;
         if(tag != null && tag.contains("test-keys")) {
            return true;
         }
      }

      File file = new File("/system/app/Superuser.apk");
      if(file.exists()) {
         return true;
      } else {
         file = new File("/system/xbin/su");
         return !emulator && file.exists();
      }
   }

   public static ArrayList newArrayList(Object... elements) {
      int arraySize = elements.length;
      checkNonNegative(arraySize, "arraySize");
      // Capacity is n + 5 + n/10, computed in long and clamped; for 20 elements that is 27.
      ArrayList list = new ArrayList(saturatedInt(arraySize + 5L + arraySize / 10));
      Collections.addAll(list, elements);
      return list;
   }

   public static int saturatedInt(long v) {
      // Clamps to the int range; for example, 3000000000 becomes Integer.MAX_VALUE.
      if(v > Integer.MAX_VALUE) {
         return Integer.MAX_VALUE;
      } else if(v < Integer.MIN_VALUE) {
         return Integer.MIN_VALUE;
      } else {
         return (int)v;
      }
   }

   public static String sha1Hex(String source) {
      // The string's bytes come from the platform default charset; if SHA-1 is unavailable, the
      // failure is logged and the empty string is returned.
      byte[] bytes = source.getBytes();
      MessageDigest messageDigest;
      try {
         messageDigest = MessageDigest.getInstance("SHA-1");
      } catch (NoSuchAlgorithmException e) {
         Log.e("FirebaseCrashlytics", "Could not create hashing algorithm: SHA-1, returning empty string.", e);
         return "";
      }

      return toHex(messageDigest.digest(bytes));
   }
}
