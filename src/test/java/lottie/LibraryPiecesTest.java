/*
 * Robolectric tests of the app's smaller building blocks, each test exercising one piece directly.
 * They cover the field-numbered parcel, the seekable media source, and Lottie shape, trim and
 * stroke content driven through a BaseLayer. They also cover the shape parser, Compose state
 * helpers, assorted utilities, pager insets, caches, the constraint-tracking worker runnable and
 * the JSON HTTP helper.
 */
package lottie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.LottieValueCallback;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import animation.content.PathContent;
import animation.content.StrokeContent;
import app.cache.ClassNameCache;
import app.util.CollectionUtils;
import app.work.WorkerConstraintRunnable;
import auth.JsonResponse;
import auth.ResponseCallback;
import graphics.ImageCache;
import graphics.ItemConfig;
import keyframe.BaseKeyframeAnimation;
import keyframe.ColorKeyframeAnimation;
import model.StrokeData;
import pager.PagerInsetsListener;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import animation.content.Content;
import animation.content.PathMergeContent;
import animation.content.TrimPathContent;
import app.shape.ShapeDataParser;
import app.util.AppUtils;
import app.util.MapUtils;
import compose.runtime.CompositionUtils;
import compose.runtime.SnapshotStates;
import compose.runtime.MutableState;
import keyframe.FloatKeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;
import layer.BaseLayer;
import media.MediaDataSourceAdapter;
import media.MetadataReader;
import model.AnimatableValue;
import model.ShapeData;
import model.TrimPathData;
import okio.Okio;
import parcel.ParcelReaderWriter;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @After
    public void stopTheAppsKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void parcelWritesFieldsAndReadsThemBackByKey() {
        Parcel parcel = Parcel.obtain();
        ParcelReaderWriter writer = new ParcelReaderWriter(parcel);
        // Each value follows the setOutputField that names its field number, and closeField ends
        // the written data.
        writer.setOutputField(1);
        writer.writeString("first");
        writer.setOutputField(2);
        writer.writeInt(42);
        writer.closeField();
        // Rewinds so that a new reader starts at the beginning of what was written.
        parcel.setDataPosition(0);
        ParcelReaderWriter reader = new ParcelReaderWriter(parcel);
        // Field 2 is found by its number even though field 1 precedes it, and its int reads back
        // as 42.
        assertTrue(reader.readField(2));
        assertEquals(42, reader.readInt());
        // A field number that was never written is reported absent.
        assertFalse(new ParcelReaderWriter(parcel).readField(3));
        // Returns the parcel to Android's pool.
        parcel.recycle();
    }

    @Test
    public void mediaSourceReadsAtOffsets() {
        MediaDataSourceAdapter source = new MediaDataSourceAdapter(new MetadataReader.SeekableInputStream(new byte[]{1, 2, 3, 4, 5}));
        byte[] buffer = new byte[2];
        // Reading two bytes at offset 3 of 1, 2, 3, 4, 5 gives 4 and 5 and returns the count 2.
        assertEquals(2, source.readAt(3, buffer, 0, 2));
        assertEquals(4, buffer[0]);
        // Offset 9 lies beyond the five bytes, so the read returns -1.
        assertEquals(-1, source.readAt(9, buffer, 0, 2));
    }

    @Test
    public void imageManagerStoresBitmapsOfAViewsDrawable() {
        View view = new View(RuntimeEnvironment.getApplication());
        Map<String, LottieImageAsset> images = new HashMap<>();
        images.put("img", new LottieImageAsset(1, 1, "img", "a.png", ""));
        LottieImageAssetManager manager = new LottieImageAssetManager(view, "images", null, images);
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // setBitmap puts the bitmap on the matching asset in the passed-in map, and the same
        // instance is read back.
        manager.setBitmap("img", bitmap);
        assertSame(bitmap, images.get("img").getBitmap());
        // The folder given as images gains a trailing slash.
        assertEquals("images/", manager.imageFolder);
        // The drawable state takes its AssetManager from the view's context.
        assertSame(view.getContext().getAssets(), new LottieDrawableState(view).assets);
    }

    /**
     * One keyframe from start to end, built into a FloatKeyframeAnimation by constructor
     * reference.
     */
    private static AnimatableValue<Float, FloatKeyframeAnimation> floats(float start, float end) {
        return new AnimatableValue<>(Collections.singletonList(new Keyframe<>(null, start, end, null, 0f, null)), FloatKeyframeAnimation::new);
    }

    @Test
    public void shapeContentTrimsItsPathAndRebuildsOnChange() {
        // A single open cubic segment from the origin to (100, 0), so the full path is 100 units
        // wide.
        com.airbnb.lottie.model.content.ShapeData line = new com.airbnb.lottie.model.content.ShapeData(new PointF(0, 0), false,
                Collections.singletonList(new CubicCurveData(new PointF(0, 0), new PointF(100, 0), new PointF(100, 0))));
        BaseLayer layer = new BaseLayer();
        PathMergeContent content = new PathMergeContent(new LottieDrawable(), layer,
                new ShapeData(new AnimatableValue<>(Collections.singletonList(new Keyframe<>(line)), ShapeKeyframeAnimation::new), false));
        // Shape and trim both take the same layer, so one setProgress call drives their
        // animations.
        TrimPathContent trim = new TrimPathContent(layer, new TrimPathData(1, floats(0, 0), floats(50, 100), floats(0, 0), false));
        // The trim is passed as content before the shape, and nothing comes after it.
        content.setContents(new ArrayList<Content>(Collections.singletonList(trim)), Collections.emptyList());
        RectF bounds = new RectF();
        // Building the path leaves the content marked valid until an animation changes.
        content.getPath().computeBounds(bounds, true);
        assertTrue(content.valid);
        layer.setProgress(1f);
        // The progress change invalidates the cached path, so the next getPath rebuilds it.
        assertFalse(content.valid);
        content.getPath().computeBounds(bounds, true);
        // At progress 1 the end reaches 100 percent with start still 0, so the whole 100-unit line
        // remains, within a tolerance of 1.
        assertEquals(100f, bounds.width(), 1f);
    }

    @Test
    public void shapeParserBuildsOneCurvePerSegment() throws Exception {
        // A closed shape with vertices (0,0) and (20,0), where i and o are each vertex's in and
        // out tangents, relative to that vertex.
        String json = "{\"c\":true,\"v\":[[0,0],[20,0]],\"i\":[[0,0],[-5,0]],\"o\":[[10,0],[0,0]]}";
        graphics.ShapeData shape = ShapeDataParser.INSTANCE.parse(JsonReader.of(Okio.buffer(Okio.source(new java.io.ByteArrayInputStream(json.getBytes())))), 1f);
        // Closing adds a segment back from the last vertex to the first, so two vertices give two
        // curves.
        assertEquals(2, shape.curves.size());
        // In the first curve, cp1 is vertex 0 plus its out tangent, 0 + 10 = 10, and cp2 is vertex
        // 1 plus its in tangent, 20 - 5 = 15. The curve ends at vertex (20, 0).
        assertEquals("v=20.00,0.00 cp1=10.00,0.00 cp2=15.00,0.00", shape.curves.get(0).toString());
    }

    @Test
    public void compositionLocalsAndStates() {
        // A local's default comes from the supplied lambda and is read through defaultValue.
        assertEquals("default", CompositionUtils.createLocal(() -> "default").defaultValue.getValue());
        MutableState<Object> state = SnapshotStates.createState((Object) "a", SnapshotStates.DEFAULT);
        state.setValue("b");
        // A state created with the DEFAULT policy returns the last value set.
        assertEquals("b", state.getValue());
    }

    @Test
    public void utilsConvertAndFormat() {
        Map map = MapUtils.mapOf(new kotlin.Pair<>("a", 1), new kotlin.Pair<>("a", 2));
        // With a repeated key the later pair wins, leaving a=2.
        assertEquals(Collections.singletonMap("a", 2), map);
        // 1,500,000 comes out as 2 ms, right-aligned with two leading spaces.
        assertEquals("  2 ms", AppUtils.formatDuration(1_500_000L));
        assertEquals(6, AppUtils.toNetworkType(5));
        // A 100-byte request yields a buffer with 4096 writable bytes, more than was asked for.
        assertEquals(4096, AppUtils.INSTANCE.allocate(100).writableBytes());
        assertEquals("ad_impression", AppUtils.getAdImpressionEventName());
        assertTrue(AppUtils.isColorLight(Color.WHITE));
    }

    @Test
    public void pagerInsetsAreTheSmallestPerSideOverItsChildren() {
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        View child = new View(pager.getContext());
        // The child zeroes the left inset, sets the right inset to 8, and keeps top and bottom.
        ViewCompat.setOnApplyWindowInsetsListener(child, (v, in) -> in.replaceSystemWindowInsets(0, in.getSystemWindowInsetTop(), 8, in.getSystemWindowInsetBottom()));
        pager.addView(child);
        // The pager is offered left 24, top 10, right 16 and bottom 30.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(24, 10, 16, 30)).build();
        WindowInsetsCompat result = new PagerInsetsListener(pager).onApplyWindowInsets(pager, insets);
        // With a single child whose result is 0, 10, 8, 30, the smallest value per side over the
        // children is that same set.
        assertEquals(Insets.of(0, 10, 8, 30), result.getSystemWindowInsets());
    }

    @Test
    public void strokeDrawsItsPathsInTheKeyframeColorThroughItsFilter() {
        BaseLayer layer = new BaseLayer();
        StrokeContent stroke = new StrokeContent(new LottieDrawable(), layer, new StrokeData("stroke",
                new AnimatableValue<>(Collections.singletonList(new Keyframe<>(Color.RED)), ColorKeyframeAnimation::new),
                floats(100, 100), floats(4, 4), Collections.emptyList(), null, 2, 1, 4f, false));
        Path line = new Path();
        line.lineTo(10, 0);
        // The line is given as content after the stroke, and that is the path the stroke draws.
        stroke.setContents(Collections.emptyList(), Collections.singletonList(new PathContent() {
            public Path getPath() { return line; }
            public void setContents(List<Content> before, List<Content> after) {}
        }));
        List<Paint> drawn = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                // Copies each paint, because the stroke may reuse and change one Paint object
                // between calls.
                drawn.add(new Paint(paint));
            }
        };
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
        // A colour-filter callback with a fixed value puts that filter on the paint.
        stroke.addValueCallback(LottieProperty.COLOR_FILTER, new LottieValueCallback<>(filter));
        stroke.draw(canvas, new Matrix(), 255);
        assertEquals(1, drawn.size());
        // The filter is set alongside the keyframe colour and does not replace it, so the paint
        // colour stays red.
        assertEquals(Color.RED, drawn.get(0).getColor());
        assertEquals(Paint.Cap.ROUND, drawn.get(0).getStrokeCap());
        assertSame(filter, drawn.get(0).getColorFilter());
    }

    @Test
    public void trimPassesEachOfItsAnimationsChangesToItsListeners() {
        BaseLayer layer = new BaseLayer();
        TrimPathContent trim = new TrimPathContent(layer, new TrimPathData(1, floats(0, 0), floats(50, 100), floats(0, 0), false));
        int[] calls = {0};
        // Counts every change notification the trim relays.
        BaseKeyframeAnimation.AnimationListener listener = () -> calls[0]++;
        trim.addListener(listener);
        layer.setProgress(0.5f);
        // One call per animation (start, end and offset), even though start and offset run from 0
        // to 0.
        assertEquals(3, calls[0]);
    }

    @Test
    public void imageCacheKeepsNamedItemsOnly() {
        LottieComposition composition = new LottieComposition();
        ImageCache.instance.put("intro", composition);
        // A null name is not stored, so only intro is kept.
        ImageCache.instance.put(null, new LottieComposition());
        assertSame(composition, ImageCache.instance.cache.get("intro"));
        assertEquals(1, ImageCache.instance.cache.size());
    }

    @Test
    public void itemConfigHashFollowsItsHashedFieldsOnly() {
        ItemConfig config = new ItemConfig("k", "label", 2.2f, 1, 12, 3f, 4f, Color.RED, 0, 1f, true);
        // Changing the 3rd, 7th, 9th, 10th and 11th arguments leaves the hash unchanged, so those
        // values are not part of it.
        assertEquals(config.hashCode(), new ItemConfig("k", "label", 2.7f, 1, 12, 3f, 9f, Color.RED, 5, 0.5f, false).hashCode());
        ItemConfig other = new ItemConfig();
        // assign sets the same fields as the constructor, and only the colour differs here.
        other.assign("k", "label", 2.2f, 1, 12, 3f, 4f, Color.BLUE, 0, 1f, true);
        // Changing the colour from red to blue changes the hash, so the colour is hashed.
        assertFalse(config.hashCode() == other.hashCode());
    }

    @Test
    public void classNameIsResolvedOnceAndCached() {
        kotlin.reflect.KClass<?> type = kotlin.jvm.JvmClassMappingKt.getKotlinClass(StringBuilder.class);
        assertEquals("java.lang.StringBuilder", ClassNameCache.qualifiedName(type));
        // After the first lookup, the name is held in classNames under the KClass.
        assertEquals("java.lang.StringBuilder", ClassNameCache.classNames.get(type));
    }

    @Test
    public void workerFollowsTheDelegateOrRetriesWhenConstraintsAreUnmet() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        ResolvableFuture<Object> delegate = ResolvableFuture.create();
        // With constraints met, the worker's future is tied to the delegate, so setting the
        // delegate after run still reaches it.
        new WorkerConstraintRunnable(worker, delegate).run();
        delegate.set("done");
        assertEquals("done", worker.mFuture.get());
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.mAreConstraintsUnmet = true;
        new WorkerConstraintRunnable(unmet, delegate).run();
        // Unmet constraints make the run end in RETRY, regardless of the delegate's already
        // settled value.
        assertEquals(ConstraintTrackingWorker.RETRY, unmet.mFuture.get());
    }

    /**
     * Response type for the echo request, whose name field is filled from the JSON key of the same
     * name.
     */
    public static class Echo implements JsonResponse {
        public String name;
    }

    @Test
    public void jsonRequestGetsTheParsedAnswerOrTheErrorText() throws Exception {
        // Port 0 lets the system pick a free loopback port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                // /fail answers with a JSON string literal, and every other path echoes the
                // request body back.
                body = exchange.getRequestURI().getPath().equals("/fail") ? "\"bad code\"".getBytes(StandardCharsets.UTF_8) : in.readAllBytes();
            }
            // /fail gets status 400 and every other path 200, with the body length sent as the
            // content length.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 400 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        List<Object> answers = new ArrayList<>();
        ResponseCallback callback = new ResponseCallback() {
            public void onSuccess(JsonResponse response) { answers.add(((Echo) response).name); }
            public void onFailure(String message) { answers.add("failed: " + message); }
        };
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // The echoed body parses into Echo, so its name, pato, reaches onSuccess.
            AppUtils.sendJsonRequest(base + "/echo", () -> "{\"name\":\"pato\"}", callback, Echo.class, connection -> {});
            // The 400 body's JSON string, without its quotes, becomes the failure message.
            AppUtils.sendJsonRequest(base + "/fail", () -> "{}", callback, Echo.class, connection -> {});
        } finally {
            // Stopped in finally so the port is released even when a request throws.
            server.stop(0);
        }
        // Expects both callbacks to have run, in call order, by the time each sendJsonRequest
        // returns.
        assertEquals(Arrays.asList("pato", "failed: bad code"), answers);
    }

    @Test
    public void collectionsAddFromAnyIterableAndRemoveWhere() {
        Set<Integer> set = new HashSet<>(Collections.singletonList(1));
        // A lambda Iterable rather than a Collection, with each call yielding a fresh iterator
        // over 1 and 2.
        Iterable<Integer> twoItems = () -> Arrays.asList(1, 2).iterator();
        // Adding 2 changes the set, so the first call returns true; the second pass adds nothing
        // new, so it returns false.
        assertTrue(CollectionUtils.addAllTo(set, twoItems));
        assertFalse(CollectionUtils.addAllTo(set, twoItems));
        List<Integer> numbers = new ArrayList<>(Arrays.asList(1, 2, 3, 4));
        // The even numbers 2 and 4 are removed, and the call returns true because something was
        // removed.
        assertTrue(CollectionUtils.removeAllWhere(numbers, n -> (Integer) n % 2 == 0));
        assertEquals(Arrays.asList(1, 3), numbers);
    }
}
