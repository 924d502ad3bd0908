/*
 * Loads the remote maps implementation and wires it into the client-side factories, alongside
 * static utilities for permissions, dependency-graph checks, byte escaping and size estimates.
 * getCreator checks services availability and builds the creator through createCreator, which
 * reflectively instantiates a class from the module context that getMapsContext resolves; it then
 * sends the creator the module resources. initialize runs this setup until it succeeds, installs
 * the camera and bitmap factory delegates and records the renderer. The static fields creator,
 * mapsContext, initialized and rendererType act as shared caches, so later calls reuse the first
 * results; only initialize is synchronized.
 */
package maps.bridge;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import appops.AppOpsHelper;
import appops.AppOpsHelper29;

import binder.BaseProxy;
import binder.BitmapDescriptorFactoryDelegate;
import binder.ParcelCodec;

import com.google.android.gms.maps.CameraUpdateFactory;

import checks.Assertions;

import common.Preconditions;

import components.Component;
import components.ComponentType;
import components.Dependency;
import components.DependencyCycleException;
import components.DependencyKey;
import components.DependencyNode;

import contextual.ContextualDescriptor;

import delegates.CameraUpdateFactoryDelegate;
import delegates.CreatorDelegate;

import descriptors.Descriptor;

import drawables.DrawableTints;

import dynamic.WrappedObject;

import com.google.android.gms.dynamite.DynamiteModule;

import futures.Listener;
import futures.PendingFuture;
import futures.Waiter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

import kotlin.reflect.KClass;

import services.ServicesAvailability;
import services.ServicesUnavailableException;

import snapshot.BooleanNode;
import snapshot.ChildrenNode;
import snapshot.DoubleNode;
import snapshot.LongNode;
import snapshot.NamedNode;
import snapshot.Node;
import snapshot.StringNode;
import snapshot.LeafNode;

/** Shared static helpers, plus atomic operations on pending futures. */
public abstract class MapsHelper {
  /**
   * Set by initialize once the factory delegates are installed, so later calls go straight to
   * returning 0.
   */
  public static boolean initialized = false;
  /**
   * 1 means the legacy renderer and 2 the latest one, as the log in initialize shows; initialize
   * only ever changes it from 1 to 2.
   */
  public static int rendererType = 1;
  public static long traceTagApp;
  /**
   * Cached with traceTagApp on the first reflective lookup in isTraceEnabled, so later calls skip
   * the field and method search.
   */
  public static Method isTagEnabledMethod;
  /**
   * Cached by getMapsContext; once it is set, the renderer argument of later calls has no effect.
   */
  public static Context mapsContext;
  /**
   * Cached by getCreator as soon as the first creator is built.
   */
  public static CreatorDelegate creator;

  /**
   * Returns 0 when the permission and its app op are both granted, -1 when the permission itself
   * is denied or no package exists for this uid, and -2 when the app op mode is not 0. A
   * permission with no matching app op stops after the first check with 0.
   */
  public static int checkPermission(Context context, String permission) {
    int myPid = android.os.Process.myPid();
    int myUid = android.os.Process.myUid();
    String packageName = context.getPackageName();
    if (context.checkPermission(permission, myPid, myUid) == PackageManager.PERMISSION_DENIED) {
      return -1;
    }
    String op = AppOpsHelper.permissionToOp(permission);
    if (op == null) {
      return 0;
    }
    // Without a package name, the first package registered for this process's uid is used for the
    // app op check.
    if (packageName == null) {
      String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
      if (packagesForUid == null || packagesForUid.length <= 0) {
        return -1;
      }
      packageName = packagesForUid[0];
    }
    int mode = 0;
    if (android.os.Process.myUid() != myUid || !Objects.equals(context.getPackageName(), packageName)) {
      mode = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.getSystemService(context, AppOpsManager.class), op, packageName);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      AppOpsManager appOps = AppOpsHelper29.getAppOpsManager(context);
      mode = AppOpsHelper29.checkOpNoThrow(appOps, op, Binder.getCallingUid(), packageName);
      if (mode == 0) {
        mode = AppOpsHelper29.checkOpNoThrow(appOps, op, myUid, AppOpsHelper29.getOpPackageName(context));
      }
    } else {
      mode = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.getSystemService(context, AppOpsManager.class), op, packageName);
    }
    // Any non-zero mode becomes -2.
    return mode != 0 ? -2 : 0;
  }

  /** Clamps value into the range [min, max]. */
  public static int clamp(int value, int min, int max) {
    if (value < min) return min;
    if (value > max) return max;
    return value;
  }

  /**
   * Builds the path under the application's files directory, so "prefs.pb" becomes
   * <filesDir>/datastore/prefs.pb; the file itself is not created.
   */
  public static final File datastoreFile(Context context, String fileName) {
    Intrinsics.checkNotNullParameter(fileName, "fileName");
    return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
  }

  /** Throws if the direct dependencies between the components form a cycle. */
  public static void checkForCycles(ArrayList list) {
    // Maps each key of type and multi-provider flag to the nodes that provide it.
    HashMap map = new HashMap<>(list.size());
    int size = list.size();
    int sortedCount = 0;
    int index = 0;
    while (index < size) {
      Object element = list.get(index);
      index++;
      Component component = (Component) element;
      DependencyNode node = new DependencyNode(component);
      for (ComponentType type : (Set<ComponentType>) component.providedTypes) {
        // Kind 0 components provide under the key with flag false and must be alone there, so a
        // second one for the same type throws; other kinds may share a key.
        boolean isValue = component.kind == 0;
        DependencyKey key = new DependencyKey(type, !isValue);
        if (!map.containsKey(key)) {
          map.put(key, new HashSet<>());
        }
        Set nodes = (Set) map.get(key);
        if (!nodes.isEmpty() && isValue) {
          throw new IllegalArgumentException("Multiple components provide " + type + ".");
        }
        nodes.add(node);
      }
    }
    Iterator iterator = map.values().iterator();
    while (iterator.hasNext()) {
      for (DependencyNode node : (Set<DependencyNode>) iterator.next()) {
        for (Dependency dependency : (Set<Dependency>) node.component.dependencies) {
          // Only dependencies with injection 0 become edges; cardinality 2 looks up the
          // multi-provider key, and a type with no provider adds no edge.
          if (dependency.injection == 0) {
            Set providers = (Set) map.get(new DependencyKey(dependency.type, dependency.cardinality == 2));
            if (providers == null) {
              continue;
            }
            for (DependencyNode provider : (Set<DependencyNode>) providers) {
              node.dependencies.add(provider);
              provider.dependents.add(node);
            }
          }
        }
      }
    }
    HashSet allNodes = new HashSet<>();
    for (Set nodes : (Collection<Set>) map.values()) {
      allNodes.addAll(nodes);
    }
    // Starts peeling from nodes that nothing depends on, in the manner of a topological sort.
    HashSet roots = new HashSet<>();
    for (DependencyNode node : (HashSet<DependencyNode>) allNodes) {
      if (node.dependents.isEmpty()) {
        roots.add(node);
      }
    }
    // Each removed node detaches itself from its dependencies, and a dependency whose last
    // dependent goes becomes a new root. Nodes in a cycle never lose all dependents, so they are
    // never counted.
    while (!roots.isEmpty()) {
      DependencyNode node = (DependencyNode) roots.iterator().next();
      roots.remove(node);
      sortedCount++;
      for (DependencyNode dependency : (HashSet<DependencyNode>) node.dependencies) {
        dependency.dependents.remove(node);
        if (dependency.dependents.isEmpty()) {
          roots.add(dependency);
        }
      }
    }
    // The count of peeled nodes is compared with the number of components. For A depending on B
    // and B on A, no node starts as a root, the count stays 0 against 2, and both are reported.
    if (sortedCount == list.size()) {
      return;
    }
    ArrayList cycle = new ArrayList<>();
    for (DependencyNode node : (HashSet<DependencyNode>) allNodes) {
      // Reports each node left with both dependents and dependencies; leftover nodes with only one
      // of the two are not listed.
      if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
        cycle.add(node.component);
      }
    }
    throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()));
  }

  /**
   * Escapes quotes, backslash and C control characters, keeps printable ASCII 32 to 126 as is, and
   * writes every other byte as a backslash and three octal digits.
   */
  public static String escapeBytes(final androidx.datastore.preferences.protobuf.ByteString bytes) {
    StringBuilder builder = new StringBuilder(bytes.size());
    for (int i = 0; i < bytes.size(); i++) {
      byte b = bytes.byteAt(i);
      switch (b) {
        case '\"':
          builder.append("\\\"");
          break;
        case '\'':
          builder.append("\\'");
          break;
        case '\\':
          builder.append("\\\\");
          break;
        case 7:
          builder.append("\\a");
          break;
        case '\b':
          builder.append("\\b");
          break;
        case '\f':
          builder.append("\\f");
          break;
        case '\n':
          builder.append("\\n");
          break;
        case '\r':
          builder.append("\\r");
          break;
        case '\t':
          builder.append("\\t");
          break;
        case 0xb:
          builder.append("\\v");
          break;
        default:
          if (b >= 32 && b <= 126) {
            builder.append((char) b);
          } else {
            builder.append('\\');
            // The shifts work on the sign-extended int, and the masks keep only the needed bits:
            // byte 0x80 gives the digits 2, 0, 0 and prints \200, while byte 27 prints \033.
            builder.append((char) (((b >>> 6) & 3) + '0'));
            builder.append((char) (((b >>> 3) & 7) + '0'));
            builder.append((char) ((b & 7) + '0'));
          }
          break;
      }
    }
    return builder.toString();
  }

  /**
   * Charges 8 for doubles and longs, 4 for booleans and 2 plus the character count for strings, so
   * "abc" costs 5; a non-empty priority adds 24 plus the priority's own size. Any other leaf type
   * throws.
   */
  public static long estimateNodeSize(LeafNode n) {
    long result = 0;
    if (n instanceof DoubleNode) {
      result += 8;
    } else if (n instanceof LongNode) {
      result += 8;
    } else if (n instanceof BooleanNode) {
      result += 4;
    } else if (n instanceof StringNode) {
      result += 2 + ((StringNode) n).value.length();
    } else {
      throw new IllegalArgumentException("Unknown leaf node type: " + n.getClass());
    }
    if (!n.priority.isEmpty()) {
      result += 8 * 3;
      // The priority is cast to a leaf, so a priority that is not a leaf fails here.
      result += estimateNodeSize((LeafNode) n.priority);
    }
    return result;
  }

  /**
   * Empty nodes cost 4 and leaves use estimateNodeSize; a children node costs 1 plus, for each
   * child, 4, its key length and the child's size. A node whose only child "a" holds a long costs
   * 1 + 4 + 1 + 8 = 14, and a non-empty priority adds 12 plus its leaf size.
   */
  public static long estimateTreeSize(Node n) {
    long result = 0;
    if (n.isEmpty()) {
      result += 4;
    } else if (n.isLeafNode()) {
      result += estimateNodeSize((LeafNode) n);
    } else {
      Assertions.hardAssert("Unexpected node type: " + n.getClass(), (n instanceof ChildrenNode));
      // Add up the cost of each child.
      result += 1;
      Iterator iterator = n.iterator();
      while (iterator.hasNext()) {
        NamedNode child = (NamedNode) iterator.next();
        result += 4;
        result += child.name.key.length();
        result += estimateTreeSize(child.node);
      }
      if (!n.getPriority().isEmpty()) {
        result += 3 * 4;
        result += estimateNodeSize((LeafNode) n.getPriority());
      }
    }
    return result;
  }

  /**
   * Returns the class carried by a contextual descriptor and null for any other descriptor.
   */
  public static final KClass<?> unwrapDelegate(Descriptor descriptor) {
    Intrinsics.checkNotNullParameter(descriptor, "<this>");
    if (descriptor instanceof ContextualDescriptor) {
      return ((ContextualDescriptor) descriptor).kClass;
    }
    return null;
  }

  /**
   * Returns 0 on success or when already initialized, and the error code of
   * ServicesUnavailableException when no creator can be obtained. A remote failure while
   * installing the factory delegates is rethrown unchecked and leaves initialized false, so the
   * next call retries.
   */
  public static synchronized int initialize(Context context) {
    Preconditions.checkNotNullMessage("Context is null", context);
    Log.d("g", "preferredRenderer: ".concat("null"));
    if (!initialized) {
      CreatorDelegate iCreator;
      try {
        iCreator = getCreator(context);
      } catch (ServicesUnavailableException e) {
        return e.errorCode;
      }
      try {
        CameraUpdateFactoryDelegate cameraUpdateFactory = iCreator.newCameraUpdateFactoryDelegate();
        Preconditions.checkNotNull(cameraUpdateFactory);
        CameraUpdateFactory.delegate = cameraUpdateFactory;
        BitmapDescriptorFactoryDelegate bitmapDescriptorFactory = iCreator.newBitmapDescriptorFactoryDelegate();
        // An existing bitmap descriptor delegate is kept, while the camera update delegate is
        // always overwritten.
        if (BitmapDescriptorFactory.delegate == null) {
          Preconditions.checkNotNullMessage("delegate must not be null", bitmapDescriptorFactory);
          BitmapDescriptorFactory.delegate = bitmapDescriptorFactory;
        }
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
      // Set before the renderer query, so a failure in the best-effort block below does not make
      // later calls redo the setup.
      initialized = true;
      try {
        // Transaction 9 returns the renderer in use as an int; only the value 2 changes
        // rendererType.
        Parcel reply = iCreator.transactForReply(iCreator.obtainData(), 9);
        int loadedRenderer = reply.readInt();
        reply.recycle();
        if (loadedRenderer == 2) {
          MapsHelper.rendererType = 2;
        }
        WrappedObject wrappedContext = new WrappedObject(context);
        // Transaction 10 carries the wrapped context and an int 0 and has no reply to read.
        Parcel data = iCreator.obtainData();
        ParcelCodec.writeStrongInterface(data, wrappedContext);
        data.writeInt(0);
        iCreator.transactVoid(data, 10);
      } catch (RemoteException e) {
        // Reading the renderer type and logging the initialization are best-effort only.
        Log.e("g", "Failed to retrieve renderer type or log initialization.", e);
      }
      int renderer = MapsHelper.rendererType;
      Log.d("g", "loadedRenderer: ".concat(renderer != 1 ? renderer != 2 ? "null" : "LATEST" : "LEGACY"));
    }
    return 0;
  }

  /**
   * Calls Trace.isEnabled directly until a reflective method has been cached; where that method is
   * missing, NoSuchMethodError or NoClassDefFoundError sends control to the reflective lookup.
   */
  public static boolean isTraceEnabled() {
    try {
      if (isTagEnabledMethod == null) {
        return Trace.isEnabled();
      }
    } catch (NoSuchMethodError | NoClassDefFoundError alreadyReflection) {
      // Trace#isEnabled is not accessible; use reflection below.
    }
    boolean enabled;
    try {
      // Fall back to reflection and fetch the isTagEnabled(long traceTag)
      // method and the TRACE_TAG_APP constant.
      if (isTagEnabledMethod == null) {
        // Both lookups run once, after which the static fields serve every later call.
        traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(/*obj=*/ null);
        Class[] paramTypes = {long.class};
        isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", paramTypes);
      }
      Object[] args = {traceTagApp};
      enabled = (Boolean) isTagEnabledMethod.invoke(/*obj=*/ null, args);
    } catch (Exception e) {
      // An exception thrown inside isTagEnabled is rethrown, a RuntimeException as is and anything
      // else wrapped, while lookup or access failures are logged and reported as false.
      if (e instanceof InvocationTargetException) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
          throw (RuntimeException) cause;
        }
        throw new RuntimeException(cause);
      }
      Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
      /* Tracing is disabled if we weren't able to read the value. */
      enabled = false;
    }
    return enabled;
  }

  public static void setDrawableTint(Drawable drawable, int color) {
    DrawableTints.setTint(drawable, color);
  }

  /** Returns the range from start up to, but not including, end. */
  public static IntRange until(int start, int end) {
    // end - 1 would overflow at Integer.MIN_VALUE, so that case returns the empty range; until(0,
    // 3) gives 0..2 and until(5, 5) gives 5..4, which is empty.
    if (end <= Integer.MIN_VALUE) {
      return IntRange.Companion.getEMPTY();
    }
    return new IntRange(start, end - 1);
  }

  /**
   * Returns the cached creator if there is one; otherwise checks services availability against a
   * minimum version, throws ServicesUnavailableException with the returned code if that fails, and
   * builds a creator for the core module.
   */
  public static CreatorDelegate getCreator(Context context) throws ServicesUnavailableException {
    Preconditions.checkNotNull(context);
    Log.d("g", "preferredRenderer: ".concat("null"));
    if (creator != null) {
      return creator;
    }

    // Ensure that the Play services version is sufficient for map operation
    int versionCode = ServicesAvailability.versionCode;
    int isGooglePlayServicesAvailable =
        ServicesAvailability.checkAvailability(context, 13400000);
    if (isGooglePlayServicesAvailable != 0) {
      throw new ServicesUnavailableException(isGooglePlayServicesAvailable);
    }

    // Make a local Creator reference
    CreatorDelegate maybeCreator = createCreator(context, 0);
    // Cached before any remote call, so after a RemoteException below the next call still returns
    // this creator.
    creator = maybeCreator;
    int usedRenderer;
    try {
      Parcel reply = maybeCreator.transactForReply(maybeCreator.obtainData(), 9);
      usedRenderer = reply.readInt();
      reply.recycle();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }

    String packageName = context.getPackageName();
    // When the service reports renderer 2, transaction 11 sends the module context so native code
    // loads now; every package except one named package takes this path.
    if (usedRenderer == 2
        && !packageName.equals("com.google.android.apps.photos")) {
      // Load the native code early.
      Log.d("g", "early loading native code");
      try {
        BaseProxy proxy = creator;
        Context nativeContext = getMapsContext(context, 0);
        WrappedObject wrappedContext = new WrappedObject(nativeContext);
        Parcel data = proxy.obtainData();
        ParcelCodec.writeStrongInterface(data, wrappedContext);
        proxy.transactVoid(data, 11);
      } catch (UnsatisfiedLinkError e) {
        // Fall back to the legacy renderer.
        Log.w(
            "g",
            "Caught UnsatisfiedLinkError attempting to load the LATEST renderer's native library."
                + " Attempting to use the LEGACY renderer instead.");
        // Clearing the cached context lets createCreator resolve the legacy module for renderer 1
        // and cache that context instead.
        mapsContext = null;
        creator = createCreator(context, 1);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
    } else {
      Log.d("g", "not early loading native code");
    }
    try {
      BaseProxy proxy = creator;
      // After the fallback, getMapsContext returns the cached legacy context whatever the argument
      // 0 asks for.
      Resources resources = getMapsContext(context, 0).getResources();
      WrappedObject wrappedResources = new WrappedObject(resources);
      Parcel data = proxy.obtainData();
      ParcelCodec.writeStrongInterface(data, wrappedResources);
      // Transaction 6 passes the module resources and a fixed int, and runs for every new creator,
      // with or without the fallback.
      data.writeInt(19020000);
      proxy.transactVoid(data, 6);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
    return creator;
  }

  /**
   * Resolves the module context once and caches it: renderer 1 picks the legacy module, any other
   * value the core module. If that load fails, the generic maps module is tried, then a package
   * context of the services package with its code included; if that package is missing too, the
   * method throws.
   */
  public static Context getMapsContext(Context context, int renderer) {
    if (mapsContext != null) {
      return mapsContext;
    }

    Context containerContext;

    String moduleId = renderer == 1
            ? "com.google.android.gms.maps_legacy_dynamite"
            : "com.google.android.gms.maps_core_dynamite";
    try {
      containerContext = DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, moduleId).context;
    } catch (Exception e) {
      if (!moduleId.equals("com.google.android.gms.maps_dynamite")) {
        try {
          Log.d("g", "Attempting to load maps_dynamite again.");
          containerContext =
              DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.maps_dynamite").context;
        } catch (Exception e2) {
          Log.e("g", "Failed to load maps module, use pre-Chimera", e2);
          int versionCode = ServicesAvailability.versionCode;
          try {
            // The class loader used in createCreator needs the package's code.
            containerContext = context.createPackageContext("com.google.android.gms", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
          } catch (PackageManager.NameNotFoundException e3) {
            containerContext = null;
          }
        }
      } else {
        Log.e("g", "Failed to load maps module, use pre-Chimera", e);
        int versionCode = ServicesAvailability.versionCode;
        try {
          containerContext = context.createPackageContext("com.google.android.gms", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e3) {
          containerContext = null;
        }
      }
    }
    // A null result is stored, so the next call tries all the loads again, while this call throws.
    mapsContext = containerContext;
    if (mapsContext == null) {
      throw new RuntimeException("Unable to load maps module, maps container context is null");
    }

    return mapsContext;
  }

  /**
   * Reflectively instantiates the creator class from the module's class loader through its
   * no-argument constructor, turning a missing class or failing constructor into
   * IllegalStateException.
   */
  public static CreatorDelegate createCreator(Context context, int renderer) {
    // Create the Creator dynamically.
    Log.i("g", "Making Creator dynamically");
    Class<?> dynamicClass;
    ClassLoader classLoader = getMapsContext(context, renderer).getClassLoader();
    // Load the CreatorImpl class and create it with its default constructor.
    try {
      Preconditions.checkNotNull(classLoader);
      dynamicClass = classLoader.loadClass("com.google.android.gms.maps.internal.CreatorImpl");
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(
          "Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl", e);
    }
    // This is dynamic so we have to call it with reflection.
    Object newInstance;
    try {
      newInstance = dynamicClass.newInstance();
    } catch (InstantiationException e) {
      throw new IllegalStateException(
          "Unable to instantiate the dynamic class " + dynamicClass.getName(), e);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(
          "Unable to call the default constructor of " + dynamicClass.getName(), e);
    }
    IBinder binder = (IBinder) newInstance;
    if (binder == null) {
      throw new RuntimeException(
          "Unable to load maps module, IBinder for com.google.android.gms.maps.internal.CreatorImpl"
              + " is null");
    }
    // All further calls are stable and do not need to be made reflectively.
    IInterface queryLocalInterface =
        binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator");
      // A binder in this process that already implements the interface is returned as is;
      // otherwise it is wrapped in a proxy that sends calls through the binder.
      return (queryLocalInterface instanceof CreatorDelegate)
              ? (CreatorDelegate) queryLocalInterface
              : new CreatorDelegate(binder, "com.google.android.gms.maps.internal.ICreator",
                      0);
  }

  public abstract boolean compareAndSetListeners(PendingFuture future, Listener expect, Listener update);

  public abstract boolean compareAndSetValue(PendingFuture future, Object expect, Object update);

  public abstract boolean compareAndSetWaiters(PendingFuture future, Waiter expect, Waiter update);

  public abstract void setNext(Waiter waiter, Waiter next);

  public abstract void setThread(Waiter waiter, Thread thread);
}
