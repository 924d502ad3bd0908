/*
 * Holds two untyped slots, `first` and `second`, whose meaning depends on the constructor used and
 * on `tag`, and serves several unrelated roles. These roles include building snapshot nodes from a
 * `Path` and `WriteTree` pair, turning filtered changes into ordered events for registrations, and
 * handling failed trigger-URI registrations with a doubling retry delay. Other roles route
 * analytics messages to one of two receivers, publish operation states and fail pending task
 * sources. Each method casts the slots to the types its role needs, so it must only be called on a
 * holder built for that role. Calling it on any other holder fails at the first cast.
 */
package app.firebase

import analytics.EventReceiver
import analytics.OriginEventReceiver
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseIntArray
import androidx.emoji2.text.k_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.n0_2
import androidx.lifecycle.o0_2
import androidx.lifecycle.r_2
import androidx.lifecycle.y_2
import api.StatusException
import availability.Availability
import breadcrumbs.BreadcrumbReceiver
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.eq
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.StringHelpers
import com.telririx.mai.scug_homeless_disaster_resources.R
import common.Preconditions
import crashlytics.ResourceUtils
import enums.EnumOrdinals
import executor.DefaultExecutor
import executor.MainTaskExecutor
import extras.Extras
import extras.MutableExtras
import factory.Factory
import fonts.FontCallback
import futures.SettableResult
import graphics.InsetValues
import loader.LoaderViewModel
import measurement.DelayedTask
import measurement.EventParams
import measurement.Flags
import measurement.Logger
import analytics.AnalyticsCore
import measurement.MeasurementComponent
import measurement.TriggerRegistrar
import measurement.TriggerUri
import measurement.UptimeClock
import measurement.WallTimeClock
import provider.ValueProvider
import snapshot.ChildKey
import snapshot.ChildrenNode
import snapshot.CompoundHashBuilder
import snapshot.EmptyNode
import snapshot.HashingVisitor
import snapshot.Index
import snapshot.IndexedNode
import snapshot.LeafNode
import snapshot.NamedNode
import snapshot.Node
import snapshot.PriorityIndex
import state.OperationState
import callbacks.ResultListener
import callbacks.ApiResult
import tasks.TaskSource
import text.Strings
import transport.SchedulerConfig
import transport.TransportRuntime
import transport.UploadScheduler
import typeface.TypefaceResult
import typeface.TypefaceRunnable
import checks.Assertions
import util.ImmutableTree
import view.Change
import view.ChangeComparator
import view.QuerySpec
import work.FailureState
import work.OperationHandle
import work.SuccessState
import java.io.IOException
import java.io.PrintWriter
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.WeakHashMap

/**
 * Holder whose role depends on [tag]; [first] and [second] keep the state of that role.
 */
class TaggedHolder : Factory, OperationHandle, ResultListener {
    /**
     * Set once by every constructor. `toString` switches on it: 8, 17 and 18 give custom text, and
     * any other value falls back to the default.
     */
    @JvmField
    val tag: Int

    /**
     * Meaning depends on the role. Methods read it through casts, so what a constructor stores
     * here fixes which methods may be used.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second role slot, read through casts in the same way as `first`.
     */
    @JvmField
    var second: Any? = null

    /**
     * Takes `second` before `first` in its parameters. `marker` is not read.
     */
    constructor(tag: Int, second: Any?, first: Any?, marker: Boolean) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * Leaves both slots null.
     */
    constructor(tag: Int, marker: Boolean) {
        this.tag = tag
    }

    /**
     * Takes `first` before `tag`, which is the form `withCacheFlags` uses to build a tag-12
     * holder.
     */
    constructor(first: Any?, tag: Int, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * With tag 25 the context is kept as-is, which the tag-24 constructor later requires. Any
     * other tag stores `Resources` plus the package name that owns a known string.
     * `getStringResource` then looks names up in that package.
     */
    constructor(context: Context, tag: Int) {
        this.tag = tag
        when (tag) {
            25 -> {
                first = context
                second = null
            }
            else -> {
                // Checked before `context.resources` is read, so a null context fails here rather
                // than later.
                Preconditions.checkNotNull(context)
                val resources = context.resources
                first = resources
                second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            }
        }
    }

    /**
     * Tag 4 with only `second` set; `first` stays null.
     */
    constructor(component: MeasurementComponent?) {
        tag = 4
        second = component
    }

    /**
     * Tag 18. `second` is the instance whose simple class name `toString` prints, and `first`
     * collects the strings that `addParam` adds.
     */
    constructor(instance: Any?) {
        tag = 18
        Preconditions.checkNotNull(instance)
        second = instance
        first = ArrayList<Any?>()
    }

    /**
     * Tag 9. The string goes into `second` and the reference into `first`.
     */
    constructor(value: String?, ref: k4_2?, params: EventParams?) {
        tag = 9
        second = value
        first = ref
    }

    /**
     * Requires exactly one fewer post than hashes. For example, 3 hashes need 2 posts, and 3
     * hashes with 3 posts throw.
     */
    constructor(posts: List<*>, hashes: List<*>) {
        tag = 26
        if (posts.size != hashes.size - 1) {
            throw IllegalArgumentException("Number of posts need to be n-1 for n hashes in CompoundHash")
        }
        first = posts
        second = hashes
    }

    /**
     * Tag 10. `generateEvents` reads `second` as the index an event cache must match and passes
     * `first` to each created event.
     */
    constructor(querySpec: QuerySpec) {
        tag = 10
        first = querySpec
        second = querySpec.params.index
    }

    /**
     * Tag 11. Keeps the event target and a logger named "EventRaiser".
     */
    constructor(context: DatabaseContext) {
        tag = 11
        first = context.eventTarget
        second = context.logger("EventRaiser")
    }

    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            // Two synchronized weak-key maps. `notifyListeners` copies both, and `onResult`
            // removes keys from `second` through a holder that points here.
            15 -> {
                first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            // A fresh `SparseIntArray` in `first` and the shared `Availability` instance in
            // `second`.
            20 -> {
                val availability = Availability.INSTANCE
                first = SparseIntArray()
                second = availability
            }
            // Two independent `Rect` objects.
            23 -> {
                first = Rect()
                second = Rect()
            }
            else -> {
                // Any other tag becomes an operation holder: `first` is read by `setCurrentState`
                // as its state holder and `second` is the result it completes.
                first = y_2()
                second = SettableResult()
                // Must follow both assignments above, because `setCurrentState` casts `first` and
                // `second`.
                setCurrentState(OperationHandle.IN_PROGRESS)
            }
        }
    }

    /**
     * Tag 8. Reuses the `LoaderViewModel` stored under the default key for its canonical name, or
     * creates one and stores it under that key.
     */
    constructor(owner: r_2, store: n0_2) {
        tag = 8
        first = owner
        val defaultExtras = Extras.EMPTY
        val canonicalName = LoaderViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        val modelClass = LoaderViewModel::class.java
        // A missing entry comes back as null, which also fails `isInstance`, so both an empty slot
        // and a foreign type lead to a new model.
        var viewModel: l0_2? = store.b(key)
        if (!modelClass.isInstance(viewModel)) {
            MutableExtras(defaultExtras).put(m0_2.b, key)
            viewModel = try {
                LoaderViewModel()
            } catch (e: AbstractMethodError) {
                LoaderViewModel()
            }
            // `put` returns the entry being replaced, and that old entry has `a()` called on it.
            // When nothing was stored, no call is made.
            val previous = store.a.put(key, viewModel) as l0_2?
            previous?.a()
        }
        // Holds the model that is in the store at this point, either the reused one or the new
        // one.
        second = viewModel as LoaderViewModel
    }

    /**
     * Tag 24. `source` must be a tag-25 holder, because its `first` is cast to `Context`.
     */
    constructor(source: TaggedHolder) {
        tag = 24
        val context = source.first as Context
        // A result of 0 means no string resource with this name exists.
        val resourceId: Int = ResourceUtils.resourceId(context, "com.google.firebase.crashlytics.unity_version", "string")

        // The resource exists: `first` becomes the platform name and `second` the version string
        // read from it.
        if (resourceId != 0) {
            this.first = "Unity"
            val string = context.resources.getString(resourceId)
            this.second = string
            val msg = Strings.concat("Unity Editor version is: ", string)
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", msg, null)
            }
        } else {
            if (context.assets != null) {
                try {
                    // Detect Flutter
                    context.assets.open("flutter_assets/NOTICES.Z")?.close()
                    this.first = "Flutter"
                    this.second = null
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                    }
                    // Flutter found: return
                    return
                } catch (assetEx: IOException) {
                }
            }
            // Reached when neither the resource nor the asset was found, so both slots are null.
            this.first = null
            this.second = null
        }
    }

    /**
     * Only valid on a tag-18 holder. Kotlin's nullable `toString` turns null into "null", so
     * `addParam("id", null)` adds "id=null" and `addParam("id", 7)` adds "id=7".
     */
    fun addParam(key: String, o: Any?) {
        (first as ArrayList<String>).add(StringHelpers.concat(key, "=", o.toString()))
    }

    /**
     * Builds a new `TransportRuntime` on every call. The scheduler comes from calling `first`'s
     * provider, while `second` is passed on as the provider itself, uncalled.
     */
    override fun get(): Any {
        val eventClock = WallTimeClock(7)
        val uptimeClock = UptimeClock(7)
        val scheduler = (first as ValueProvider).get()
        val provider = second as ValueProvider?
        val uploader = scheduler as UploadScheduler?
        val config = SchedulerConfig.DEFAULT
        return TransportRuntime(eventClock, uptimeClock, config, uploader, provider)
    }

    /**
     * `first` is the base `Path` and `second` the `WriteTree`; the child's path is the base path
     * extended by `childKey`.
     */
    fun getCompleteSnap(childKey: ChildKey, cache: eq): Node? {
        val writeTree = second as WriteTree
        val path = first as Path
        val childPath = path.child(childKey)
        val serverSnap = (writeTree.visibleWrites as CompoundWrite).completeNode(childPath)

        // A complete node from the visible writes takes precedence. Otherwise a value comes from
        // the cache only when it is complete for the child, with pending child writes applied over it.
        if (serverSnap != null) {
            return serverSnap
        }
        if (cache.isCompleteForChild(childKey)) {
            return (writeTree.visibleWrites as CompoundWrite).childWrite(childPath)
                .applyTo((cache.indexedNode as IndexedNode).node.immediateChild(childKey))
        }
        // Neither the writes nor the cache could supply a complete child, so callers receive null.
        return null
    }

    /**
     * Uses the same `Path` and `WriteTree` slots as `getCompleteSnap`, relative to the base path.
     */
    fun completeWithWrites(serverChildren: Node): Node {
        val writeTree = second as WriteTree
        val path = first as Path
        var filled: Node = EmptyNode.EMPTY
        val complete = (writeTree.visibleWrites as CompoundWrite).completeNode(path)
        // A complete node at this path replaces serverChildren. Only its children are copied, so a
        // leaf there yields an empty node.
        if (complete != null) {
            if (!complete.isLeafNode()) {
                for (kv in complete as Iterable<NamedNode>) {
                    filled = filled.updateImmediateChild(kv.name, kv.node)
                }
            }
            return filled
        } else {
            val cache = (writeTree.visibleWrites as CompoundWrite).childWrite(path)
            // Otherwise each child of serverChildren gets the pending writes below that child
            // laid over it.
            for (kv in serverChildren as Iterable<NamedNode>) {
                val child = cache.childWrite(Path(kv.name)).applyTo(kv.node)
                filled = filled.updateImmediateChild(kv.name, child)
            }

            // Collects children that the writes define at this path itself. They are laid over
            // after the server children, so they win, and they also add children that
            // `serverChildren` lacked.
            val list = ArrayList<NamedNode>()
            val tree = cache.writeTree
            val rootValue = tree.value
            // A value at the root of the write tree defines every child. Otherwise only direct
            // children whose subtree holds a value are taken. Deeper writes were already applied
            // above, to server children that exist.
            if (rootValue != null) {
                for (kv in (rootValue as Node) as Iterable<NamedNode>) {
                    list.add(NamedNode(kv.name, kv.node))
                }
            } else {
                for (entry in tree.children as Iterable<Map.Entry<*, *>>) {
                    val cacheChild = entry.value as ImmutableTree
                    if (cacheChild.value != null) {
                        list.add(NamedNode(entry.key as ChildKey?, cacheChild.value as Node?))
                    }
                }
            }
            // For example, with server children {a} and a write setting b, the result holds both a
            // and b.
            for (kv in list) {
                filled = filled.updateImmediateChild(kv.name, kv.node)
            }
            return filled
        }
    }

    /**
     * Returns null when the visible writes do not fully define the node at base path plus `path`.
     */
    fun getServerCache(path: Path): Node? {
        val writeTree = second as WriteTree
        val fullPath = (first as Path).append(path)
        return (writeTree.visibleWrites as CompoundWrite).completeNode(fullPath)
    }

    /**
     * Computes the event cache for `path` after an overwrite, resolving it against the base path
     * in `first`.
     */
    fun calcEventCacheAfterOverwrite(
        path: Path, existingEventSnap: Node?, existingServerSnap: Node?
    ): Node? {
        val writeTree = second as WriteTree
        val basePath = first as Path
        Assertions.hardAssert(
            "Either existingEventSnap or existingServerSnap must exist",
            existingEventSnap != null || existingServerSnap != null
        )
        val curWriteRelPath = basePath.append(path)
        // If the writes already fully define this path, they shadow the server value, so the
        // result is null.
        if ((writeTree.visibleWrites as CompoundWrite).completeNode(curWriteRelPath) != null) {
            return null
        } else {
            val cache = (writeTree.visibleWrites as CompoundWrite).childWrite(curWriteRelPath)
            // When no write lies below this path, the server child is returned as-is instead of
            // running `applyTo`.
            return if (cache.writeTree.isEmpty()) {
                existingServerSnap!!.child(path)
            } else {
                cache.applyTo(existingServerSnap!!.child(path))
            }
        }
    }

    /**
     * Keeps only changes of `eventType` and sorts them. Each responding registration then gets one
     * event per change, in change order and then registration order: 2 changes and 3 responding
     * registrations give 6 events.
     */
    fun generateEvents(
        events: ArrayList<Any?>,
        eventType: Int,
        changes: ArrayList<*>,
        registrations: List<*>,
        eventCache: IndexedNode
    ) {
        val filtered = ArrayList<Change>()
        for (item in changes) {
            val change = item as Change
            if (EnumOrdinals.matches(change.eventType, eventType)) {
                filtered.add(change)
            }
        }

        // Sorting runs after filtering, so only the kept changes are ordered.
        Collections.sort(filtered, ChangeComparator(this))

        for (change in filtered) {
            for (item in registrations) {
                val registration = item as EventRegistration
                if (registration.respondsTo(eventType)) {
                    val type = change.eventType
                    val newSnapshot = change.indexedNode
                    val childName = change.childKey
                    val newChange: Change
                    // Changes whose type matches 5 or 1 pass through unchanged; all others are
                    // rebuilt as a new Change that names the child before them in the event cache.
                    if (!EnumOrdinals.matches(type, 5) && !EnumOrdinals.matches(type, 1)) {
                        val newChild = newSnapshot.node
                        val index = second as Index
                        val cacheIndex = eventCache.index
                        // The event cache must be indexed by the priority index or by this
                        // holder's index; any other index throws.
                        if (!cacheIndex.equals(PriorityIndex.INSTANCE) && !cacheIndex.equals(index)) {
                            throw IllegalArgumentException("Index not available in IndexedNode!")
                        }
                        // Must run before `indexedNodes` is read, so that the predecessor lookup
                        // below sees an index.
                        eventCache.ensureIndexed()
                        // The fallback case looks up the predecessor on the plain node. Otherwise
                        // it is looked up in the indexed map using the new child value. No
                        // predecessor gives a null previous name.
                        val previousName = if (Preconditions.equal(eventCache.indexedNodes, IndexedNode.FALLBACK)) {
                            eventCache.node.predecessorKey(childName)
                        } else {
                            val indexed = eventCache.indexedNodes
                            val named = NamedNode(childName, newChild)
                            val predecessor = indexed.map.predecessorKey(named) as NamedNode?
                            predecessor?.name
                        }
                        newChange = Change(type, newSnapshot, childName, previousName)
                    } else {
                        newChange = change
                    }

                    // Requires `first` to be the `QuerySpec` of a tag-10 holder.
                    events.add(registration.createEvent(newChange, first as QuerySpec?))
                }
            }
        }
    }

    /**
     * Leaves this holder unchanged and returns a new tag-12 holder. Its `first` wraps `node` and
     * the flags, and its `second` is this holder's `second`.
     */
    fun withCacheFlags(node: IndexedNode, fullyInitialized: Boolean, tracked: Boolean): TaggedHolder {
        return TaggedHolder(eq(node, fullyInitialized, tracked), 12, second as eq?)
    }

    /**
     * Returns the node only when the cache is fully initialized; otherwise null.
     */
    fun getServerSnap(): Node? {
        val cache = second as eq
        return if (cache.fullyInitialized) (cache.indexedNode as IndexedNode).node else null
    }

    /**
     * Needs the `Resources` and package name set by the context constructor with a tag other than
     * 25.
     */
    fun getStringResource(resName: String): String? {
        val packageName = second as String?
        val resources = first as Resources
        val resId = resources.getIdentifier(resName, "string", packageName)
        // `getIdentifier` returns 0 for an unknown name, so a missing resource gives null instead
        // of an exception.
        return if (resId == 0) {
            null
        } else resources.getString(resId)
    }

    /**
     * Handles a failed trigger URI registration: the URI is queued for a retry,
     * rescheduled with a growing delay, or dropped.
     */
    fun onRegisterTriggerFailed(e: Throwable) {
        val uriData = first as TriggerUri?
        val registrar = second as TriggerRegistrar
        // The registrar state is changed only after the worker check, and clearing `registering`
        // allows the next registration to start.
        registrar.checkOnWorker()
        registrar.registering = false
        val service = registrar.service as AnalyticsCore
        val config = service.config
        val log = service.logger
        // With the flag off, `outcome` stays 2 for every error.
        val classifyErrors = config.isEnabled(null, Flags.TRIGGER_ERROR_HANDLING)
        // 1: retriable, 2: retry with delay, 3: drop
        var outcome = 2
        if (classifyErrors) {
            val exMessage = e.message
            // Cleared before classification, and set again only for a retriable error whose
            // message contains "Background".
            registrar.backgroundRestricted = false
            if (exMessage != null) {
                // An `IllegalStateException`, a "garbage collected" message or a
                // `ServiceUnavailableException` class name makes the error retriable. A
                // `SecurityException` whose message does not end in READ_DEVICE_CONFIG is dropped.
                // Any other error, or one with a null message, keeps the delayed retry.
                if (e !is IllegalStateException && !exMessage.contains("garbage collected")
                    && e.javaClass.simpleName != "ServiceUnavailableException"
                ) {
                    if (e is SecurityException && !exMessage.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3
                    }
                } else {
                    if (exMessage.contains("Background")) {
                        registrar.backgroundRestricted = true
                    }
                    outcome = 1
                }
            }
        }

        when (outcome) {
            3 -> {
                AnalyticsCore.checkComponent(log)
                log.error.logArgs(
                    Logger.arg(service.identity().appId()),
                    e,
                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable"
                )
                // The dropped URI's source and timestamp are still stored; then the delay resets
                // and the next trigger is tried.
                saveUriSources()
                registrar.retryDelaySeconds = 1
                registrar.registerNextTrigger()
            }
            2 -> {
                // Queued before the cap check, so the URI stays pending even when no retry is
                // scheduled.
                registrar.pendingTriggerUris().add(uriData)
                // Once the delay passes the flag's maximum, it resets to 1 and the method returns
                // without scheduling anything.
                if (registrar.retryDelaySeconds > (Flags.MAX_TRIGGER_RETRY_DELAY.value(null) as Int)) {
                    registrar.retryDelaySeconds = 1
                    AnalyticsCore.checkComponent(log)
                    log.warn.logArgs(
                        Logger.arg(service.identity().appId()),
                        Logger.arg(e.toString()),
                        "registerTriggerAsync failed. May try later. App ID, throwable"
                    )
                    return
                }
                AnalyticsCore.checkComponent(log)
                log.warn.log(
                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                    Logger.arg(service.identity().appId()),
                    Logger.arg(registrar.retryDelaySeconds.toString()),
                    Logger.arg(e.toString())
                )
                // Schedules the current delay in milliseconds and then doubles it. If the maximum
                // were 8, failures would schedule 1, 2, 4 and 8 s, and the failure at 16 would
                // reset the delay to 1 without scheduling.
                val delay = registrar.retryDelaySeconds
                if (registrar.retryTask == null) {
                    // Created once and reused by later failures.
                    registrar.retryTask = DelayedTask(registrar, service, 1)
                }
                registrar.retryTask.schedule(delay * 1000L)
                val current = registrar.retryDelaySeconds
                registrar.retryDelaySeconds = current + current
            }
            else -> {
                AnalyticsCore.checkComponent(log)
                log.warn.logArgs(
                    Logger.arg(service.identity().appId()),
                    Logger.arg(e.toString()),
                    "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable"
                )
                // A retriable error resets the delay and queues the URI but schedules nothing
                // here.
                registrar.retryDelaySeconds = 1
                registrar.pendingTriggerUris().add(uriData)
            }
        }
    }

    /**
     * Listener for analytics events delivered from the Analytics SDK.
     */
    fun onAnalyticsMessage(id: Int, msg: Bundle) {
        // The message is formatted on every call, but logged only at verbose level.
        val processStr = String.format(
            Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, msg
        )
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", processStr, null)
        }
        // A message without "name" is ignored.
        val name: String = msg.getString("name") ?: return
        var bundleParams: Bundle? = msg.getBundle("params")

        // Missing params become an empty bundle, so the origin check and `onEvent` still receive a
        // bundle.
        if (bundleParams == null) {
            bundleParams = Bundle()
        }
        // An origin "_o" of "clx" selects the receiver in `first`; any other origin, or none,
        // selects `second`. A null receiver means the event is not delivered.
        val analytics: EventReceiver? =
            if ("clx".equals(bundleParams.getString("_o"))) first as OriginEventReceiver? else second as BreadcrumbReceiver?
        analytics?.onEvent(name, bundleParams)
    }

    fun dump(prefix: String, writer: PrintWriter) {
        val loaders = (second as LoaderViewModel).loaders
        // Nothing is written when there are no loaders.
        if (loaders.size > 0) {
            writer.print(prefix)
            writer.println("Loaders:")
            if (loaders.size > 0) {
                if (loaders.values[0] != null) {
                    throw ClassCastException()
                }
                writer.print(prefix)
                writer.print("  #")
                writer.print(loaders.keys[0])
                writer.print(": ")
                throw NullPointerException()
            }
        }
    }

    /**
     * `first` holds the state holder and `second` the result that success or failure completes.
     */
    fun setCurrentState(current: OperationState) {
        val liveData = first as y_2
        // `f` is swapped under the lock `a`. The post below is made only when `f` held the
        // sentinel `k`, so several calls before the runnable runs lead to one post.
        val wasUnset: Boolean = synchronized(liveData.a) {
            val unset = liveData.f === y_2.k
            liveData.f = current
            unset
        }
        if (wasUnset) {
            val taskExecutor = MainTaskExecutor.getInstance()
            val postValue = liveData.j
            val delegate = taskExecutor.delegate
            // Double-checked creation: the handler on the main looper is built at most once, even
            // when two threads get here together.
            if (delegate.mainHandler == null) {
                val lock = delegate.lock
                synchronized(lock) {
                    if (delegate.mainHandler == null) {
                        delegate.mainHandler = DefaultExecutor.createHandler(Looper.getMainLooper())
                    }
                }
            }
            delegate.mainHandler.post(postValue)
        }
        // A success completes the result with the state and a failure with its cause. Any other
        // state, such as in-progress, leaves the result pending.
        if (current is SuccessState) {
            (second as SettableResult).set(current)
            return
        }
        if (current is FailureState) {
            (second as SettableResult).setException(current.failure)
        }
    }

    /**
     * Removes this holder's task source from the `second` map of the holder in `second`, such as a
     * tag-15 holder.
     */
    override fun onResult(task: ApiResult) {
        ((second as TaggedHolder).second as MutableMap<Any?, Any?>).remove(first as TaskSource?)
    }

    override fun toString(): String {
        when (tag) {
            // Produces text like "LoaderManager{1a2b in Owner{3c4d}}", or "in null" when there is
            // no owner.
            8 -> {
                val builder = StringBuilder(128)
                builder.append("LoaderManager{")
                builder.append(Integer.toHexString(System.identityHashCode(this)))
                builder.append(" in ")
                val owner = first as r_2?
                if (owner == null) {
                    builder.append("null")
                } else {
                    var simpleName = owner.javaClass.simpleName
                    // Anonymous classes have an empty simple name, so the part after the last dot
                    // of the full name is used: "a.b.Foo$1" gives "Foo$1".
                    if (simpleName.length <= 0) {
                        simpleName = owner.javaClass.name
                        val lastDot = simpleName.lastIndexOf('.')
                        if (lastDot > 0) {
                            simpleName = simpleName.substring(lastDot + 1)
                        }
                    }
                    builder.append(simpleName)
                    builder.append('{')
                    builder.append(Integer.toHexString(System.identityHashCode(owner)))
                }
                return builder.append("}}").toString()
            }
            17 -> return "Bounds{lower=" + (first as InsetValues?) + " upper=" + (second as InsetValues?) + "}"
            // Shows the collected parameters, for example "Name{id=7, x=null}".
            18 -> return "${second!!.javaClass.simpleName}{${
                (first as ArrayList<String>).joinToString()
            }}"
            else -> return super.toString()
        }
    }

    /**
     * A result of 0 posts the typeface to the callback. Any other result posts the callback with
     * that code. Both go through the `Handler` in `second`.
     */
    fun onTypefaceRetrieved(typefaceResult: TypefaceResult) {
        val handler = second as Handler
        val callback = first as FontCallback?
        val result = typefaceResult.result
        if (result == 0) {
            val typeface = typefaceResult.typeface
            handler.post(TypefaceRunnable(callback, 0, typeface))
            return
        }
        handler.post(k_2(callback, result, 9))
    }

    fun notifyListeners(forceAll: Boolean, status: Status) {
        // Each map is copied while holding its own lock, so the loops below run without the locks
        // and are unaffected by concurrent changes.
        val pendingResults = synchronized(first as Map<*, *>) {
            HashMap<Any?, Any?>(first as Map<*, *>)
        }
        val taskSources = synchronized(second as Map<*, *>) {
            HashMap<Any?, Any?>(second as Map<*, *>)
        }

        for ((key, value) in pendingResults) {
            if (forceAll || value as Boolean) {
                key!!
                throw ClassCastException()
            }
        }

        // Picks every source when `forceAll` is set, otherwise only those whose value is true, and
        // fails each with the given status.
        for ((key, value) in taskSources) {
            if (!forceAll && !(value as Boolean)) {
                continue
            }
            (key as TaskSource).trySetException(StatusException(status))
        }
    }

    /**
     * Stores the trigger URI's source and timestamp in the preferences.
     */
    fun saveUriSources() {
        // Requires a holder whose `first` is a `TriggerUri` and whose `second` is a registrar.
        val service = (second as TriggerRegistrar).service as AnalyticsCore
        val prefs = service.store

        AnalyticsCore.checkStore(prefs)
        val storeUriSources = prefs.triggerUriSources()

        val triggerUri = first as TriggerUri
        // An existing source gets its timestamp replaced, so each source appears once.
        storeUriSources.put(triggerUri.source, triggerUri.timestamp)

        val prefs2 = service.store
        AnalyticsCore.checkStore(prefs2)
        val uriSources = IntArray(storeUriSources.size())
        val uriTimestamps = LongArray(storeUriSources.size())
        // The two arrays run in parallel: {1:100, 3:200} becomes uriSources [1, 3] and
        // uriTimestamps [100, 200].
        for (i in 0 until storeUriSources.size()) {
            uriSources[i] = storeUriSources.keyAt(i)
            uriTimestamps[i] = storeUriSources.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", uriSources)
        bundle.putLongArray("uriTimestamps", uriTimestamps)
        prefs2.uriSourcesBundle.put(bundle)
    }

    companion object {
        @JvmStatic
        fun forOwner(owner: r_2): TaggedHolder {
            // Builds a tag-8 holder from the owner and the store returned by its `i()`.
            return TaggedHolder(owner, (owner as o0_2).i())
        }

        @JvmStatic
        fun processNode(node: Node, builder: CompoundHashBuilder) {
            // A leaf appends its hash text at the current depth. The open range ends once the text
            // is longer than `strategy.x`, unless the last path key is the priority key.
            if (node.isLeafNode()) {
                val leaf: Node = node as LeafNode
                // Called before anything is appended, so the appended text lands in an open range.
                builder.ensureRange()
                builder.lastLeafDepth = builder.currentPathDepth
                builder.hashBuilder.append(leaf.hashRepresentation(2))
                builder.needsComma = true
                val strategy = builder.splitStrategy
                if (builder.hashBuilder.length > strategy.x &&
                    (builder.currentPath(builder.currentPathDepth).isEmpty() ||
                        !builder.currentPath(builder.currentPathDepth).back().equals(ChildKey.PRIORITY))
                ) {
                    builder.endRange()
                }
                return
            }
            // Empty nodes and any node that is not a `ChildrenNode` throw. Every other node has
            // its children visited with a `HashingVisitor` over the same builder.
            if (node.isEmpty()) {
                throw IllegalArgumentException("Can't calculate hash on empty node!")
            }
            if (node !is ChildrenNode) {
                throw IllegalStateException("Expected children node, but got: $node")
            }
            node.forEachChild(HashingVisitor(builder), true)
        }
    }
}
