/*
 * Declares one broad interface that adds stream, item, header, entry, view, timing, scheduling and
 * query operations on top of the CryptoProvider, Loggable and AppServices contracts. It has no
 * fields or method bodies, so all behavior and any shared state live in the classes that implement
 * it.
 */
package app.bridge;

import android.os.IBinder;
import android.view.View;

import app.model.AppServices;
import model.Body;
import model.Response;
import pomodoro.QueryRequest;
import pomodoro.QueryResult;

import i0.c2_2;
import i0.g;

import jobs.Job;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import items.Item;

import requests.Header;
import requests.Loggable;
import requests.Request;

import crypto.CryptoProvider;

import source.Source;

import entries.Entry;

import w.d0_2;

import records.DataRecord;

import y0.n_2;

import y9.d_2;

import callbacks.Callback;

import listeners.Listener;

import outcome.Outcome;

import pending.PendingItem;

public interface ServiceApi extends CryptoProvider, Loggable, AppServices {

	InputStream openStream(Source source);

	Item mergeItems(Collection<Item> collection);

	Header resolveRequest(Request request);

	c2_2<n_2> observeState(boolean flag, boolean newState, g composer, int index);

	Object lookupValue(String key);

	boolean isSameTarget(AppServices other);

	String describeEntry(DataRecord record);

	Iterator<String> iterateNames();

	Header transformHeader(Header header);

	/**
	 * Declares IOException, so callers must catch or propagate it; writeResponse below has the
	 * same contract.
	 */
	void writeBody(Body body) throws IOException;

	boolean isEnabled2();

	int getWidth();

	Collection<PendingItem> getPending();

	String getDisplayName2();

	void reset();

	float scaleValue(float value);

	boolean isReady2();

	/**
	 * Returns a raw Outcome, unlike process, whose result is typed as Outcome of QueryResult.
	 */
	Outcome loadItems();

	int[] getOffsets(int offset);

	String normalizeKey(String key);

	void writeResponse(Response response) throws IOException;

	Header convertHeader(Header header);

	boolean containsKey(String key);

	Entry findEntry(String key);

	void scheduleTask(Job job, long longId, Callback callback);

	void bindService(IBinder iBinder);

	String formatEntry(DataRecord record);

	void attachView(View view);

	List<Entry> listEntries();

	void setTimeout(long timeout);

	String joinKeys(String base, String other);

	/**
	 * Takes another AppServices instance, the same type that isSameTarget accepts.
	 */
	Request buildRequest(AppServices targetServices);

	c2_2<n_2> observeChanges(boolean flag, g composer, int compositionValue);

	Object animateTo(d0_2 scope, float initialValue, d_2<? super Float> continuation);

	void setListener(Listener listener);

	/**
	 * Both ordering getters return a raw Comparable, so the compiler does not check comparisons
	 * between their results.
	 */
	Comparable getSortOrder();

	Comparable getSecondaryOrder();

	Outcome<QueryResult> process(QueryRequest request);

	void applyEntry(Item item, DataRecord record);

	void refresh();

	void setDelay(long delay);

	int[] getIndices(int index);

	int getHeight();

	/**
	 * Has the same parameter list and return type as observeState.
	 */
	c2_2<n_2> observeStateAsync(boolean flag, boolean newState, g composer, int index);

	void submitResult(Object result);

	Object readEntry(DataRecord record);

	byte[] getBytes();

	/**
	 * The annotation means apply is already declared in one of the three supertypes, and this
	 * declaration keeps its signature.
	 */
	@Override
	Object apply(Object input);

	PendingItem loadPending(Source source);

	Item resolveItem(Item item);

	/**
	 * Declared without a throws clause, so implementations cannot throw checked exceptions from
	 * close.
	 */
	void close();
}
