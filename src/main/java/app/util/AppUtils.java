/*
 * Bundles unrelated helpers: a JSON POST over HttpURLConnection, duration formatting and
 * fine-level logging for OkHttp's task runner, WorkManager code conversions and decoding of stored
 * content-URI triggers, color, theme-attribute and dp helpers, and small map builders used by
 * MapUtils. The class also implements several library callback interfaces (a Glide transcoder, a
 * Tasks continuation, a gRPC buffer allocator, a Gson object constructor, an event logger and a
 * value supplier). No method reads or writes instance fields, so INSTANCE and SHARED_INSTANCE
 * behave the same. The four event-name tables are static constants; two of them are parallel and
 * must stay aligned.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import auth.ConnectionConfigurer;
import auth.JsonRequest;
import auth.JsonResponse;
import auth.ResponseCallback;
import auth.ResponseParseException;

import analytics.EventLogger;

import bytes.ByteBuffers;

import com.google.firebase.firestore.FirebaseFirestoreException;

import config.ConfigFlags;

import com.bumptech.glide.load.engine.Resource;

import kotlin.NoWhenBranchMatchedException;

import flags.ValueSupplier;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import androidx.core.graphics.ColorUtils;


import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Logger;

import json.JsonParser;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.Options;

import lookup.Finder;
import lookup.Table;

import measurement.NameMapping;

import org.json.JSONException;

import com.google.gson.internal.ObjectConstructor;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.google.android.material.resources.MaterialAttributes;

import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;


import status.StatusUtils;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;


import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import io.grpc.internal.WritableBuffer;
import io.grpc.internal.WritableBufferAllocator;

import kotlin.Pair;

import androidx.work.Constraints;
import androidx.work.WorkInfo;

import io.grpc.okhttp.OkHttpWritableBuffer;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

public class AppUtils implements ResourceTranscoder, EventLogger, ObjectConstructor, Continuation, Finder,
        WritableBufferAllocator, ValueSupplier {
    /**
     * Shared stateless instance through which the interface methods are reached.
     */
    public static final AppUtils INSTANCE = new AppUtils();
    /**
     * Attribute ids ordered by name; anything that reads them by index depends on this exact
     * order.
     */
    public static final int[] PICKER_ATTRS = {com.ixnolor.patos.ks.R.attr.picker_curved,
            com.ixnolor.patos.ks.R.attr.picker_curvedMaxAngle, com.ixnolor.patos.ks.R.attr.picker_cyclic,
            com.ixnolor.patos.ks.R.attr.picker_dayCount, com.ixnolor.patos.ks.R.attr.picker_displayDays,
            com.ixnolor.patos.ks.R.attr.picker_displayDaysOfMonth, com.ixnolor.patos.ks.R.attr.picker_displayHours,
            com.ixnolor.patos.ks.R.attr.picker_displayMinutes, com.ixnolor.patos.ks.R.attr.picker_displayMonth,
            com.ixnolor.patos.ks.R.attr.picker_displayMonthNumbers, com.ixnolor.patos.ks.R.attr.picker_displayYears,
            com.ixnolor.patos.ks.R.attr.picker_itemSpacing, com.ixnolor.patos.ks.R.attr.picker_monthFormat,
            com.ixnolor.patos.ks.R.attr.picker_mustBeOnFuture, com.ixnolor.patos.ks.R.attr.picker_selectedTextColor,
            com.ixnolor.patos.ks.R.attr.picker_selectorColor, com.ixnolor.patos.ks.R.attr.picker_selectorHeight,
            com.ixnolor.patos.ks.R.attr.picker_stepSizeHours, com.ixnolor.patos.ks.R.attr.picker_stepSizeMinutes,
            com.ixnolor.patos.ks.R.attr.picker_textAlign, com.ixnolor.patos.ks.R.attr.picker_textColor,
            com.ixnolor.patos.ks.R.attr.picker_textSize, com.ixnolor.patos.ks.R.attr.picker_todayText,
            com.ixnolor.patos.ks.R.attr.picker_visibleItemCount};
    /**
     * Same pattern as PICKER_ATTRS: a fixed, name-ordered list of attribute ids.
     */
    public static final int[] WHEEL_ATTRS = {com.ixnolor.patos.ks.R.attr.wheel_atmospheric,
            com.ixnolor.patos.ks.R.attr.wheel_curtain, com.ixnolor.patos.ks.R.attr.wheel_curtain_color,
            com.ixnolor.patos.ks.R.attr.wheel_curved, com.ixnolor.patos.ks.R.attr.wheel_cyclic,
            com.ixnolor.patos.ks.R.attr.wheel_data, com.ixnolor.patos.ks.R.attr.wheel_indicator,
            com.ixnolor.patos.ks.R.attr.wheel_indicator_color, com.ixnolor.patos.ks.R.attr.wheel_indicator_size,
            com.ixnolor.patos.ks.R.attr.wheel_item_align, com.ixnolor.patos.ks.R.attr.wheel_item_space,
            com.ixnolor.patos.ks.R.attr.wheel_item_text_color, com.ixnolor.patos.ks.R.attr.wheel_item_text_size,
            com.ixnolor.patos.ks.R.attr.wheel_maximum_width_text,
            com.ixnolor.patos.ks.R.attr.wheel_maximum_width_text_position,
            com.ixnolor.patos.ks.R.attr.wheel_same_width, com.ixnolor.patos.ks.R.attr.wheel_selected_item_position,
            com.ixnolor.patos.ks.R.attr.wheel_selected_item_text_color,
            com.ixnolor.patos.ks.R.attr.wheel_visible_item_count};
    /**
     * A second stateless instance, interchangeable with INSTANCE since the class holds no
     * per-instance data.
     */
    public static final AppUtils SHARED_INSTANCE = new AppUtils();
    /**
     * Parallel to shortEventNames: index i here pairs with index i there, e.g. "ad_impression"
     * and "_ai" both sit at index 29. Both hold 33 entries, so add or remove in step.
     */
    public static final String[] reservedEventNames = new String[]{"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure", "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view", "ga_extra_parameter", "firebase_campaign"};
    /**
     * One-entry table with the only name here that reservedEventNames also places at index 29.
     */
    public static final String[] impressionEventNames = new String[]{"ad_impression"};
    /**
     * The short names that the events of reservedEventNames are logged under. "_cmp" appears
     * twice, at index 16 and 32, pairing with "ga_campaign" and "firebase_campaign".
     */
    public static final String[] shortEventNames = new String[]{"_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_ab", "_cd", "_ae", "_ui", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_cmp"};
    /**
     * Twenty names, independent of the two parallel tables above.
     */
    public static final String[] ecommerceEventNames = new String[]{"purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart", "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart", "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund", "set_checkout_option", "checkout_progress", "select_content", "view_search_results"};

    // Posts the request as JSON and reports the parsed body, or an error message, to the callback.
    public static void sendJsonRequest(String url, JsonRequest request, final ResponseCallback callback, final Type type, ConnectionConfigurer configurer) {
        InputStream inputStream;
        String errorMessage = "<<Network Error>>";
        try {
            // The cast requires an http or https URL; other schemes fail here with a
            // ClassCastException, which is not caught below.
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setDoOutput(true);
            byte[] bytes = request.toJson().getBytes(Charset.defaultCharset());
            int length = bytes.length;
            // Fixed-length mode sends the exact byte count as the body length, so the full byte
            // array must be written before the stream closes.
            httpURLConnection.setFixedLengthStreamingMode(length);
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setConnectTimeout(60000);
            // The configurer runs after the defaults, so it can override the timeout or headers,
            // and before getOutputStream, which connects and fixes the request properties.
            configurer.configure(httpURLConnection);
            // The buffer is sized to the whole body, so the write leaves it in one flush at close.
            OutputStream bufferedOutputStream = new BufferedOutputStream(httpURLConnection.getOutputStream(), length);
            try {
                bufferedOutputStream.write(bytes, 0, length);
            } catch (Throwable writeError) {
                try {
                    // A failure while closing is attached to the write error as suppressed, so the
                    // write error is the one that propagates.
                    bufferedOutputStream.close();
                } catch (Throwable closeError) {
                    kotlin.ExceptionsKt.addSuppressed(writeError, closeError);
                }
                throw writeError;
            }
            bufferedOutputStream.close();
            // Reading the status code completes the request; it is read once and reused below for
            // choosing the stream and the callback.
            int responseCode = httpURLConnection.getResponseCode();
            // Any status outside 200 to 299 reads the error stream, for example 404 or 500.
            if (responseCode < 200 || responseCode >= 300) {
                inputStream = httpURLConnection.getErrorStream();
            } else {
                inputStream = httpURLConnection.getInputStream();
            }
            // A reply without a body has no stream; it is read as an empty body.
            if (inputStream == null) {
                inputStream = new java.io.ByteArrayInputStream(new byte[0]);
            }
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            try {
                // readLine strips line breaks, so a multi-line body is joined with no separators
                // before parsing.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
            } catch (Throwable readError) {
                try {
                    bufferedReader.close();
                } catch (Throwable closeError) {
                    kotlin.ExceptionsKt.addSuppressed(readError, closeError);
                }
                throw readError;
            }
            bufferedReader.close();
            String body = sb.toString();
            // A non-2xx body is parsed as a single JSON string and passed as the failure message.
            if (responseCode < 200 || responseCode >= 300) {
                callback.onFailure((String) JsonParser.parse(body, String.class));
                return;
            }
            // A 2xx body is parsed into the caller's type and must produce a JsonResponse.
            callback.onSuccess((JsonResponse) JsonParser.parse(body, type));
            return;
        } catch (SocketTimeoutException e) {
            errorMessage = "TIMEOUT";
        } catch (UnknownHostException e) {
        } catch (IOException | JSONException | ResponseParseException e) {
            // Read, JSON and response-parse failures pass the exception's own message. Exceptions
            // of other types propagate and the callback is not called.
            errorMessage = e.getMessage();
        }
        callback.onFailure(errorMessage);
    }

    public static final void logFineMessage(okhttp3.internal.concurrent.Task task, TaskQueue queue, String msg) {
        Objects.requireNonNull(TaskRunner.Companion);
        Logger logger = TaskRunner.Companion.getLogger();
        String queueName = queue.getName$okhttp();
        // The message is left-aligned and padded to 22 characters, so the ": taskName" parts line
        // up across log lines, e.g. "queue-1 starting               : task".
        String format = String.format("%-22s", Arrays.copyOf(new Object[]{msg}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        logger.fine(queueName + ' ' + format + ": " + task.getName());
    }

    // Formats a duration in nanoseconds, rounded to the nearest unit, right-aligned in six characters.
    public static final String formatDuration(long nanos) {
        String text;
        // Each threshold is half a unit below the next unit, so values that would round to 1000
        // move up a unit: 999,499 ns gives (999,499 + 500) / 1000 = 999 µs, while 999,500 ns falls
        // to ms and gives 1 ms.
        if (nanos <= -999500000) {
            // Negative values subtract half a unit because integer division truncates toward zero;
            // -1,500,000,000 ns gives -2,000,000,000 / 1,000,000,000 = -2 s.
            text = (nanos - 500000000) / 1000000000 + " s ";
        } else if (nanos <= -999500) {
            text = (nanos - 500000) / 1000000 + " ms";
        } else if (nanos <= 0L) {
            text = (nanos - 500) / 1000 + " \u00b5s";
        } else if (nanos < 999500) {
            text = (nanos + 500) / 1000 + " \u00b5s";
        } else if (nanos < 999500000) {
            text = (nanos + 500000) / 1000000 + " ms";
        } else {
            // The seconds unit carries a trailing space so all units are three characters wide;
            // 1,500,000 ns gives "2 ms", padded to "  2 ms".
            text = (nanos + 500000000) / 1000000000 + " s ";
        }
        return String.format("%6s", Arrays.copyOf(new Object[]{text}, 1));
    }

    public static final int toBackoffPolicy(int code) {
        // Codes 0 and 1 map to 1 and 2; any other code throws.
        if (code == 0) {
            return 1;
        }
        if (code == 1) {
            return 2;
        }
        throw new IllegalArgumentException("Could not convert " + code + " to BackoffPolicy");
    }

    /**
     * Codes 0 to 4 each map to the next integer up, e.g. 3 gives 4.
     */
    public static final int toNetworkType(int code) {
        if (code == 0) {
            return 1;
        }
        if (code == 1) {
            return 2;
        }
        if (code == 2) {
            return 3;
        }
        if (code == 3) {
            return 4;
        }
        if (code == 4) {
            return 5;
        }
        // Code 5 is accepted only on API level 30 or later; on older versions it throws like an
        // unknown code.
        if (Build.VERSION.SDK_INT >= 30 && code == 5) {
            return 6;
        }
        throw new IllegalArgumentException("Could not convert " + code + " to NetworkType");
    }

    public static final int toOutOfQuotaPolicy(int code) {
        // Codes 0 and 1 map to 1 and 2; any other code throws.
        if (code == 0) {
            return 1;
        }
        if (code == 1) {
            return 2;
        }
        throw new IllegalArgumentException("Could not convert " + code + " to OutOfQuotaPolicy");
    }

    public static final WorkInfo.State toWorkState(int code) {
        // Inverse of workStateToInt. The round trip holds only while WorkInfo.State declares these
        // six constants in this order, since the reverse mapping goes by ordinal.
        if (code == 0) {
            return WorkInfo.State.ENQUEUED;
        }
        if (code == 1) {
            return WorkInfo.State.RUNNING;
        }
        if (code == 2) {
            return WorkInfo.State.SUCCEEDED;
        }
        if (code == 3) {
            return WorkInfo.State.FAILED;
        }
        if (code == 4) {
            return WorkInfo.State.BLOCKED;
        }
        if (code == 5) {
            return WorkInfo.State.CANCELLED;
        }
        throw new IllegalArgumentException("Could not convert " + code + " to State");
    }

    public static final Map pairToMap(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        // The result is an immutable one-entry map; put or remove on it throws
        // UnsupportedOperationException.
        Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
        return singletonMap;
    }

    public static String getAdImpressionEventName() {
        // Passes the short name "_ai" with the short table first and the full table second; its
        // full partner at index 29 is "ad_impression".
        return NameMapping.translate("_ai", shortEventNames, reservedEventNames);
    }

    @Override
    public Object get() {
        // Reads the flag's current value on every call; nothing is cached here.
        return ConfigFlags.INSTANCE.get().currentValue();
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // The read-only view shares the drawable's bytes but has its own position and limit, so
        // reading below leaves the drawable's buffer untouched.
        ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer().asReadOnlyBuffer();
        ByteBuffers.SafeArray safeArray = null;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            safeArray = new ByteBuffers.SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit());
        }
        byte[] data;
        // The backing array is reused only when it spans exactly offset 0 to its full length,
        // since BytesResource takes the whole array.
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
            data = buffer.array();
        } else {
            ByteBuffer duplicate = buffer.asReadOnlyBuffer();
            byte[] copy = new byte[duplicate.limit()];
            ((Buffer) duplicate).position(0);
            duplicate.get(copy);
            data = copy;
        }
        return new BytesResource(data);
    }

    @Override
    public Object then(Task task) {
        // A successful task passes its result straight through.
        if (task.isSuccessful()) {
            return (Void) task.getResult();
        }
        Throwable e = task.getException();
        Status status;
        // gRPC status exceptions, checked or unchecked, are rebuilt from their Status so callers
        // see the mapped exception type.
        if (e instanceof StatusException) {
            status = ((StatusException) e).getStatus();
            e = StatusUtils.exceptionFromStatus(status);
        } else if (e instanceof StatusRuntimeException) {
            status = ((StatusRuntimeException) e).getStatus();
            e = StatusUtils.exceptionFromStatus(status);
        }
        // An already-mapped Firestore exception is rethrown unchanged.
        if (e instanceof FirebaseFirestoreException) {
            throw sneakyThrow(e);
        }
        // Anything else is wrapped with code UNKNOWN, keeping the original as the cause.
        throw sneakyThrow(new FirebaseFirestoreException(e.getMessage(), FirebaseFirestoreException.Code.UNKNOWN, e));
    }

    @Override
    public void logEvent(Bundle bundle) {
        // The event itself is always dropped; the note is written only when debug logging is
        // enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    // Reads a count followed by (uri, triggerForDescendants) records; read failures are printed and skipped.
    public static final Set bytesToContentUriTriggers(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        Set set = new LinkedHashSet<>();
        // An empty array returns an empty set without opening an ObjectInputStream, which needs a
        // stream header to construct.
        if (bytes.length == 0) {
            return set;
        }
        ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
        Throwable streamError = null;
        try {
            try {
                ObjectInputStream objectStream = new ObjectInputStream(byteStream);
                Throwable readError = null;
                try {
                    // Layout: an int count, then per record a UTF string for the URI and a boolean
                    // for descendants.
                    int count = objectStream.readInt();
                    for (int index = 0; index < count; index++) {
                        Uri uri = Uri.parse(objectStream.readUTF());
                        boolean triggerForDescendants = objectStream.readBoolean();
                        Intrinsics.checkNotNullExpressionValue(uri, "uri");
                        // The set keeps insertion order, so triggers come back in the order they
                        // were stored.
                        set.add(new Constraints.ContentUriTrigger(uri, triggerForDescendants));
                    }
                } catch (Throwable e) {
                    readError = e;
                    throw e;
                } finally {
                    // Closes the object stream, attaching any close failure to the read error if
                    // one occurred.
                    kotlin.io.CloseableKt.closeFinally(objectStream, readError);
                }
            } catch (IOException e) {
                // An IOException, such as truncated data, is printed and not rethrown; the set
                // keeps the records read before the failure.
                e.printStackTrace();
            }
        } catch (Throwable e) {
            streamError = e;
            throw e;
        } finally {
            kotlin.io.CloseableKt.closeFinally(byteStream, streamError);
        }
        return set;
    }

    public static int getAttributeData(Context context, int attr, int defaultValue) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value != null) {
            // Returns the raw data word of the resolved value, e.g. a packed color; an attribute
            // that does not resolve gives defaultValue.
            return value.data;
        }
        return defaultValue;
    }

    public static int requireAttributeData(View view, int attr) {
        // Resolves against the view's context, passing the view class's canonical name along to
        // the resolver.
        return MaterialAttributes.resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    public static boolean isColorLight(int color) {
        // A color value of 0 counts as not light without computing luminance; white has luminance
        // 1.0 and returns true.
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static int layerColors(int background, int overlay, float alphaRatio) {
        // The overlay's own alpha is scaled before compositing: alpha 200 at ratio 0.5 becomes
        // round(100.0) = 100, then that overlay is drawn over the background.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alphaRatio)), background);
    }

    // Hash map capacity that holds the expected number of entries without rehashing.
    public static final int expandCapacity(int expectedSize) {
        if (expectedSize < 0) {
            // Negative sizes are returned unchanged.
            return expectedSize;
        }
        if (expectedSize < 3) {
            // Sizes 0 to 2 just add one, e.g. 2 gives 3.
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            // Divides by the 0.75 default load factor and adds one: 6 gives 6 / 0.75 + 1 = 9.
            return (int) (expectedSize / 0.75F + 1.0F);
        }
        // From 2^30 upward the capacity is capped at Integer.MAX_VALUE.
        return Integer.MAX_VALUE;
    }

    public static final int workStateToInt(WorkInfo.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Goes by ordinal, so reordering WorkInfo.State's constants changes the codes.
        int ordinal = state.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        if (ordinal == 2) {
            return 2;
        }
        if (ordinal == 3) {
            return 3;
        }
        if (ordinal == 4) {
            return 4;
        }
        if (ordinal == 5) {
            return 5;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final Map firstEntryAsMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // The map must be non-empty; an empty map makes next() throw NoSuchElementException, so
        // callers use this only when the size is 1.
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    @Override
    public WritableBuffer allocate(int capacityHint) {
        // The hint is clamped to 4096 to 1,048,576 bytes: 100 gives 4096 and 2,000,000 gives
        // 1,048,576.
        int capacity = Math.min(1048576, Math.max(4096, capacityHint));
        return new OkHttpWritableBuffer(new okio.Buffer(), capacity);
    }

    @Override
    public Object construct() {
        // Each call returns a new empty sorted map; keys use natural ordering, so they must be
        // mutually Comparable.
        return new ConcurrentSkipListMap<>();
    }

    public float dpToPx(float dp, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // At density 2.0, 8 dp gives 16 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public int find(Table table, Object key) {
        throw null;
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is erased, so the cast is unchecked and the original throwable is
        // thrown as is. The RuntimeException return type lets callers write "throw sneakyThrow(e)"
        // so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
