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
import compose.runtime.n_2;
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
        writer.setOutputField(1);
        writer.writeString("first");
        writer.setOutputField(2);
        writer.writeInt(42);
        writer.closeField();
        parcel.setDataPosition(0);
        ParcelReaderWriter reader = new ParcelReaderWriter(parcel);
        assertTrue(reader.readField(2));
        assertEquals(42, reader.readInt());
        assertFalse(new ParcelReaderWriter(parcel).readField(3));
        parcel.recycle();
    }

    @Test
    public void mediaSourceReadsAtOffsets() {
        MediaDataSourceAdapter source = new MediaDataSourceAdapter(new MetadataReader.SeekableInputStream(new byte[]{1, 2, 3, 4, 5}));
        byte[] buffer = new byte[2];
        assertEquals(2, source.readAt(3, buffer, 0, 2));
        assertEquals(4, buffer[0]);
        assertEquals(-1, source.readAt(9, buffer, 0, 2));
    }

    @Test
    public void imageManagerStoresBitmapsOfAViewsDrawable() {
        View view = new View(RuntimeEnvironment.getApplication());
        Map<String, LottieImageAsset> images = new HashMap<>();
        images.put("img", new LottieImageAsset(1, 1, "img", "a.png", ""));
        LottieImageAssetManager manager = new LottieImageAssetManager(view, "images", null, images);
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        manager.setBitmap("img", bitmap);
        assertSame(bitmap, images.get("img").getBitmap());
        assertEquals("images/", manager.imageFolder);
        assertSame(view.getContext().getAssets(), new LottieDrawableState(view).assets);
    }

    private static AnimatableValue<Float, FloatKeyframeAnimation> floats(float start, float end) {
        return new AnimatableValue<>(Collections.singletonList(new Keyframe<>(null, start, end, null, 0f, null)), FloatKeyframeAnimation::new);
    }

    @Test
    public void shapeContentTrimsItsPathAndRebuildsOnChange() {
        com.airbnb.lottie.model.content.ShapeData line = new com.airbnb.lottie.model.content.ShapeData(new PointF(0, 0), false,
                Collections.singletonList(new CubicCurveData(new PointF(0, 0), new PointF(100, 0), new PointF(100, 0))));
        BaseLayer layer = new BaseLayer();
        PathMergeContent content = new PathMergeContent(new LottieDrawable(), layer,
                new ShapeData(new AnimatableValue<>(Collections.singletonList(new Keyframe<>(line)), ShapeKeyframeAnimation::new), false));
        TrimPathContent trim = new TrimPathContent(layer, new TrimPathData(1, floats(0, 0), floats(50, 100), floats(0, 0), false));
        content.setContents(new ArrayList<Content>(Collections.singletonList(trim)), Collections.emptyList());
        RectF bounds = new RectF();
        content.getPath().computeBounds(bounds, true);
        assertTrue(content.valid);
        layer.setProgress(1f);
        assertFalse(content.valid);
        content.getPath().computeBounds(bounds, true);
        assertEquals(100f, bounds.width(), 1f);
    }

    @Test
    public void shapeParserBuildsOneCurvePerSegment() throws Exception {
        String json = "{\"c\":true,\"v\":[[0,0],[20,0]],\"i\":[[0,0],[-5,0]],\"o\":[[10,0],[0,0]]}";
        v4.ShapeData shape = ShapeDataParser.INSTANCE.parse(JsonReader.of(Okio.buffer(Okio.source(new java.io.ByteArrayInputStream(json.getBytes())))), 1f);
        assertEquals(2, shape.curves.size());
        assertEquals("v=20.00,0.00 cp1=10.00,0.00 cp2=15.00,0.00", shape.curves.get(0).toString());
    }

    @Test
    public void compositionLocalsAndStates() {
        assertEquals("default", CompositionUtils.createLocal(() -> "default").defaultValue.getValue());
        n_2<Object> state = SnapshotStates.createState((Object) "a", SnapshotStates.DEFAULT);
        state.setValue("b");
        assertEquals("b", state.getValue());
    }

    @Test
    public void utilsConvertAndFormat() {
        Map map = MapUtils.mapOf(new kotlin.Pair<>("a", 1), new kotlin.Pair<>("a", 2));
        assertEquals(Collections.singletonMap("a", 2), map);
        assertEquals("  2 ms", AppUtils.formatDuration(1_500_000L));
        assertEquals(6, AppUtils.toNetworkType(5));
        assertEquals(4096, AppUtils.INSTANCE.allocate(100).writableBytes());
        assertEquals("ad_impression", AppUtils.getAdImpressionParam());
        assertTrue(AppUtils.isColorLight(Color.WHITE));
    }
}
