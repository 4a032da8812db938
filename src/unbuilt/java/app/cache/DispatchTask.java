/*
 * Packages one deferred call as a Runnable whose kind field decides how run casts the untyped
 * target, arg and callback. Kinds 0, 1 and 2 put a header, a request or options into a new,
 * cleared Message builder and pass it with the callback to a Dispatcher. Any other kind publishes
 * a string key with an EventHandler on a Bus.
 */
package app.cache;

import messages.Options;
import messages.DispatchCallback;
import messages.Message;
import messages.MessageHeader;
import messages.MessageRequest;

import events.Bus;

import handlers.EventHandler;
import handlers.PatternHolder;

import java.util.Objects;
import java.util.regex.Pattern;

public final class DispatchTask implements Runnable {

	public final int kind;
	public final Object arg;
	public final Object callback;
	public final Object target;

	/**
	 * Kind comes last in the argument list, and the other values must match the casts run applies
	 * for that kind, or run throws ClassCastException.
	 */
	public DispatchTask(Object target, Object arg, Object callback, int kind) {
		this.kind = kind;
		this.target = target;
		this.arg = arg;
		this.callback = callback;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				Dispatcher dispatcher = (Dispatcher)target;
				MessageHeader header = (MessageHeader)arg;
				DispatchCallback callback = (DispatchCallback)this.callback;
				// If the dispatcher is null, this throws NullPointerException before any builder
				// is created.
				Objects.requireNonNull(dispatcher);
				dispatch(dispatcher, header, callback);
				return;
			}
			case 1: {
				Dispatcher dispatcher = (Dispatcher)target;
				MessageRequest request = (MessageRequest)arg;
				DispatchCallback callback = (DispatchCallback)this.callback;
				Objects.requireNonNull(dispatcher);
				dispatch(dispatcher, request, callback);
				return;
			}
			case 2: {
				Dispatcher dispatcher = (Dispatcher)target;
				Options options = (Options)arg;
				DispatchCallback callback = (DispatchCallback)this.callback;
				Objects.requireNonNull(dispatcher);
				dispatch(dispatcher, options, callback);
				return;
			}
			// Every kind other than 0, 1 and 2, including negative values, takes this branch.
			default: {
				Bus bus = (Bus)target;
				String key = (String)arg;
				EventHandler next = (EventHandler)callback;
				// Touches PatternHolder so that its static state is initialized.
				Pattern pattern = PatternHolder.pattern;
				bus.publish(key, next);
				return;
			}
		}
	}

	private static void dispatch(Dispatcher dispatcher, MessageHeader header, DispatchCallback callback) {
		Message.Builder builder = Message.newBuilder();
		// Each overload clears the new builder and sets exactly one message part before
		// dispatching.
		builder.clear();
		Message.setHeader(builder.message, header);
		dispatcher.dispatch(builder, callback);
	}

	private static void dispatch(Dispatcher dispatcher, MessageRequest request, DispatchCallback callback) {
		Message.Builder builder = Message.newBuilder();
		builder.clear();
		Message.setRequest(builder.message, request);
		dispatcher.dispatch(builder, callback);
	}

	private static void dispatch(Dispatcher dispatcher, Options options, DispatchCallback callback) {
		Message.Builder builder = Message.newBuilder();
		builder.clear();
		Message.setOptions(builder.message, options);
		dispatcher.dispatch(builder, callback);
	}
}
