/*
 * Declares one service surface covering data queries, playback, media input, preferences, tags,
 * motion interpolation, text layout and context access, and it also requires every CryptoProvider
 * member. A shared DEFAULT implementation is exposed as a constant, and getParent returns another
 * AppServices. Many query methods return raw List, so their elements are untyped and callers must
 * cast them.
 */
package app.model;

import android.content.Context;
import android.text.StaticLayout;

import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.anim.MotionVector;
import app.crypto.CryptoProvider;
import app.descriptor.Descriptor;
import app.entry.EntryContext;
import app.flow.Resumable;
import app.graphics.FrameShape;
import app.graphics.ScaleMetrics;
import app.items.Item;
import app.layout.LayoutInfo;
import app.listener.UpdateListener;
import app.media.MediaInput;
import app.playback.Playback;
import app.prefs.PrefsStore;
import app.query.QueryRange;
import app.query.Request;
import app.reflect.DefaultAppServices;
import app.reflect.StateHolder;
import app.section.SectionFilter;
import app.source.EntrySource;
import app.source.FeedSource;
import app.source.OverlaySource;
import app.source.PageCursor;
import app.source.SectionSource;
import app.tag.Label;
import app.task.TaskHandle;
import app.text.TextSpec;
import app.ui.UiScope;
import app.ui.ValueHolder;

public interface AppServices extends CryptoProvider {
    
    /**
     * Interface fields are implicitly static and final, so this one instance is created when the
     * interface is initialized and is shared by every caller that reads it.
     */
    AppServices DEFAULT = new DefaultAppServices();
    
    List getSubscriptions(Request request, FeedSource source);
    
    PrefsStore getPreferences();
    
    Playback getPlayback();
    
    MediaInput getMediaSource();
    
    boolean isEnabled();
    
    Object resolveEntry(Request request, EntrySource source, EntryContext context);
    
    Set<Label> getTags();
    
    /**
     * fetchItems and fetchBatch take the same request, playback and range arguments; loadPage
     * below takes these too, plus a count and a page cursor.
     */
    List fetchItems(Request request, Playback playback, QueryRange range);
    
    float getVolume();
    
    StateHolder getStateHolder();
    
    com.google.android.gms.measurement.internal.b_2 getSessionStats();
    
    List<Label> getFavorites();
    
    List listMessages(Request.Section section);
    
    /**
     * Returns a holder of a FrameShape rather than the shape itself; the enabled flag, provider,
     * scope and int flags are all supplied by the caller.
     */
    ValueHolder<FrameShape> createSubscription(boolean enabled, CryptoProvider provider, UiScope scope, int flags);
    
    List listEntries(Request request, EntrySource source);
    
    /**
     * interpolateRange and interpolateVector share one signature: a time plus start, end and
     * velocity vectors. blendColors and measureDistance take the same three vectors without a
     * time.
     */
    MotionVector interpolateRange(long time, MotionVector start, MotionVector end, MotionVector velocity);
    
    List listSections(SectionSource source, SectionFilter filter);
    
    boolean isPaused();
    
    void setListener(UpdateListener listener);
    
    void applyResult(Object target, Resumable resumable, Object result);
    
    List<Label> getRecentItems();
    
    long measureDistance(MotionVector start, MotionVector end, MotionVector velocity);
    
    boolean isVisible();
    
    boolean isReady();
    
    /**
     * Declares the checked JSONException, so every caller must catch or propagate it.
     */
    String getDisplayName() throws JSONException;
    
    void attachView(TaskHandle handle);
    
    List loadPage(Request request, Playback playback, QueryRange range, int count, PageCursor cursor);
    
    int indexOfItem(Item item);
    
    List fetchBatch(Request request, Playback playback, QueryRange range);
    
    float getProgress(long time, ScaleMetrics metrics);
    
    MotionVector blendColors(MotionVector start, MotionVector end, MotionVector velocity);
    
    Context getContext();
    
    LayoutInfo getLayout();
    
    StaticLayout buildTextLayout(TextSpec spec);
    
    AppServices getParent();
    
    MotionVector interpolateVector(long time, MotionVector start, MotionVector end, MotionVector velocity);
    
    boolean isAttached();
    
    /**
     * Also declares JSONException, so callers parsing a descriptor from a media input and a JSON
     * object must handle that failure.
     */
    Descriptor parseDescriptor(MediaInput source, JSONObject json) throws JSONException;
    
    float getScale();
    
    List overlayList(OverlaySource source, SectionFilter filter);
    
    List listSnapshots(Request request, EntrySource source);
    
    Object transform(Object value, Resumable resumable);
}
