/*
 * An immutable instant, stored as a count of seconds from the epoch plus a nanosecond part. The
 * factories and the arithmetic all end in create, which hands back the shared EPOCH for zero and
 * rejects second counts outside the MIN to MAX range. Field reads, field replacement and unit
 * arithmetic handle INSTANT_SECONDS and the nano, micro and milli-of-second fields directly, and
 * pass any other field or unit to that object's own methods. Serialization writes a Ser proxy, and
 * a direct readObject is refused.
 */
package j$.time;

import j$.time.format.DateTimeFormatter;
import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalAdjuster;
import j$.time.temporal.TemporalField;
import j$.time.temporal.TemporalUnit;
import j$.time.temporal.UnsupportedTemporalTypeException;
import j$.time.temporal.ValueRange;
import j$.util.Objects;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class Instant implements Temporal, TemporalAdjuster, Comparable, Serializable {
	public static final Instant EPOCH;
	public static final Instant MIN;
	public static final Instant MAX;
	public final long seconds;
	public final int nanos;
	private static final long serialVersionUID = -665713676816604388L;

	public static Instant create(long epochSecond, int nanoOfSecond) {
		// The OR of the two values is zero only when both are zero, so a single test picks out the
		// cached EPOCH.
		if ((epochSecond | (long) nanoOfSecond) == 0L) {
			return EPOCH;
		} else if (epochSecond < -31557014167219200L || epochSecond > 31556889864403199L) {
			throw new DateTimeException("Instant exceeds minimum or maximum instant");
		} else {
			return new Instant(epochSecond, nanoOfSecond);
		}
	}

	/**
	 * The result goes through create, so an out-of-range second count throws DateTimeException
	 * here.
	 */
	public static Instant ofEpochSecond(long epochSecond, long nanoAdjustment) {
		long secs = j$.com.android.tools.r8.a_2.C(epochSecond, j$.com.android.tools.r8.a_2.G(nanoAdjustment, 1000000000L));
		int nos = (int) j$.com.android.tools.r8.a_2.F(nanoAdjustment, 1000000000L);
		return create(secs, nos);
	}

	public static Instant ofEpochMilli(long epochMilli) {
		long secs = j$.com.android.tools.r8.a_2.G(epochMilli, 1000L);
		int mos = (int) j$.com.android.tools.r8.a_2.F(epochMilli, 1000L);
		// The millisecond remainder is scaled to nanoseconds; for example, 250 ms becomes
		// 250,000,000 ns.
		return create(secs, mos * 1000000);
	}

	/**
	 * An Instant is returned unchanged; any other accessor is read through t for INSTANT_SECONDS
	 * and k for NANO_OF_SECOND, and a DateTimeException is rethrown with the accessor's type name.
	 */
	public static Instant from(TemporalAccessor temporal) {
		if (temporal instanceof Instant) {
			return (Instant) temporal;
		} else {
			Objects.a(temporal, "temporal");

			try {
				long instantSecs = temporal.t(ChronoField.INSTANT_SECONDS);
				int nanoOfSecond = temporal.k(ChronoField.NANO_OF_SECOND);
				return ofEpochSecond(instantSecs, (long) nanoOfSecond);
			} catch (DateTimeException exception) {
				String typeName = temporal.getClass().getName();
				throw new DateTimeException("Unable to obtain Instant from TemporalAccessor: " + temporal + " of type " + typeName, exception);
			}
		}
	}

	/**
	 * Performs no range check; only the path through create applies the MIN/MAX bounds.
	 */
	public Instant(long epochSecond, int nanos) {
		this.seconds = epochSecond;
		this.nanos = nanos;
	}

	/**
	 * A null field fails the instanceof test and then the null check, so it yields false rather
	 * than throwing.
	 */
	public boolean f(TemporalField field) {
		return field instanceof ChronoField
				? field == ChronoField.INSTANT_SECONDS
				|| field == ChronoField.NANO_OF_SECOND
				|| field == ChronoField.MICRO_OF_SECOND
				|| field == ChronoField.MILLI_OF_SECOND
				: field != null && field.m(this);
	}

	public ValueRange n(TemporalField field) {
		return j$.time.temporal.o_2.d(this, field);
	}

	public int k(TemporalField field) {
		if (field instanceof ChronoField) {
			switch ((ChronoField) field) {
				case MILLI_OF_SECOND:
					// Integer division truncates; for example, nanos of 123,456,789 give 123 for
					// milliseconds and 123,456 for microseconds.
					return this.nanos / 1000000;
				case MICRO_OF_SECOND:
					return this.nanos / 1000;
				case NANO_OF_SECOND:
					return this.nanos;
				case INSTANT_SECONDS:
					// Epoch seconds rarely fit an int; the range check throws when they don't
					ChronoField.INSTANT_SECONDS.b.a(ChronoField.INSTANT_SECONDS, this.seconds);
			}
			throw new UnsupportedTemporalTypeException(c_2.a("Unsupported field: ", field));
		} else {
			return j$.time.temporal.o_2.d(this, field).a(field, field.k(this));
		}
	}

	/**
	 * Unlike k, this returns INSTANT_SECONDS as a full long without any range check.
	 */
	public long t(TemporalField field) {
		long value;
		if (field instanceof ChronoField) {
			switch ((ChronoField) field) {
				case MILLI_OF_SECOND:
					value = (long) (this.nanos / 1000000);
					return value;
				case MICRO_OF_SECOND:
					value = (long) (this.nanos / 1000);
					return value;
				case NANO_OF_SECOND:
					return (long) this.nanos;
				case INSTANT_SECONDS:
					return this.seconds;
				default:
					throw new UnsupportedTemporalTypeException(c_2.a("Unsupported field: ", field));
			}
		} else {
			return field.k(this);
		}
	}

	public Temporal m(LocalDate adjuster) {
		return (Instant) j$.com.android.tools.r8.a_2.a(adjuster, this);
	}

	public Temporal b(TemporalField field, long newValue) {
		if (field instanceof ChronoField) {
			ChronoField chronoField = (ChronoField) field;
			chronoField.w(newValue);
			switch (chronoField) {
				case MILLI_OF_SECOND:
					// The new value replaces the whole nanosecond part; for example, setting
					// MILLI_OF_SECOND to 5 gives 5,000,000 ns and drops any finer digits. Each
					// case returns this when nothing changes.
					int mos = (int) newValue * 1000000;
					return mos != this.nanos ? create(this.seconds, mos) : this;
				case MICRO_OF_SECOND:
					int mis = (int) newValue * 1000;
					return mis != this.nanos ? create(this.seconds, mis) : this;
				case NANO_OF_SECOND:
					return newValue != (long) this.nanos ? create(this.seconds, (int) newValue) : this;
				case INSTANT_SECONDS:
					return newValue != this.seconds ? create(newValue, this.nanos) : this;
				default:
					throw new UnsupportedTemporalTypeException(c_2.a("Unsupported field: ", field));
			}
		} else {
			return (Instant) field.n(this, newValue);
		}
	}

	/**
	 * Sub-millisecond nanoseconds are truncated. For a negative second count with a nonzero
	 * nanosecond part, the count is raised by one second and 1000 ms is subtracted from the
	 * millisecond part, which together describe the same moment.
	 */
	public long toEpochMilli() {
		long secs;
		if (this.seconds < 0L && this.nanos > 0) {
			secs = j$.com.android.tools.r8.a_2.B(this.seconds + 1L, 1000);
			long mos = (long) (this.nanos / 1000000);
			return j$.com.android.tools.r8.a_2.C(secs, mos - 1000L);
		} else {
			secs = j$.com.android.tools.r8.a_2.B(this.seconds, 1000);
			return j$.com.android.tools.r8.a_2.C(secs, (long) (this.nanos / 1000000));
		}
	}

	public boolean isAfter(Instant otherInstant) {
		return this.compareTo(otherInstant) > 0;
	}

	/**
	 * Seconds decide the order first; only on a tie does the difference of the nanosecond parts
	 * decide, so callers should rely only on the sign of the result.
	 */
	public int compareTo(Object otherInstant) {
		Instant other = (Instant) otherInstant;
		int cmp = Long.compare(this.seconds, other.seconds);
		if (cmp != 0) {
			return cmp;
		} else {
			int ownNanos = this.nanos;
			return ownNanos - other.nanos;
		}
	}

	public boolean equals(Object otherInstant) {
		if (this == otherInstant) {
			return true;
		} else {
			if (otherInstant instanceof Instant) {
				Instant other = (Instant) otherInstant;
				if (this.seconds == other.seconds && this.nanos == other.nanos) {
					return true;
				}
			}

			return false;
		}
	}

	public int hashCode() {
		// The 64-bit second count is folded into an int by XORing its two halves, then 51 times
		// the nanosecond part is added.
		return (int) (this.seconds ^ this.seconds >>> 32) + 51 * this.nanos;
	}

	public String toString() {
		return DateTimeFormatter.g.format(this);
	}

	/**
	 * The seconds are set before the nanoseconds on the target temporal.
	 */
	public Temporal w(Temporal temporal) {
		return temporal.b(ChronoField.INSTANT_SECONDS, this.seconds).b(ChronoField.NANO_OF_SECOND, (long) this.nanos);
	}

	static {
		// EPOCH is built directly because create would return EPOCH itself, which is still null
		// while this block runs.
		EPOCH = new Instant(0L, 0);
		MIN = ofEpochSecond(-31557014167219200L, 0L);
		MAX = ofEpochSecond(31556889864403199L, 999999999L);
	}


	/**
	 * The switch depends on the ChronoUnit declaration order, from nanos through micros, millis,
	 * seconds, minutes, hours and half days to days. For example, 2,500,000 micros becomes plus(2,
	 * 500,000,000). Reordering ChronoUnit would break these cases.
	 */
	public Instant e(long amount, TemporalUnit unit) {
		if (!(unit instanceof ChronoUnit)) {
			return (Instant)unit.j(this, amount);
		} else {
			ChronoUnit chronoUnit = (ChronoUnit)unit;
			switch (chronoUnit.ordinal()) {
				case 0:
					return this.plus(0L, amount);
				case 1:
					return this.plus(amount / 1000000L, amount % 1000000L * 1000L);
				case 2:
					return this.plus(amount / 1000L, amount % 1000L * 1000000L);
				case 3:
					return this.plus(amount, 0L);
				case 4:
					return this.plus(j$.com.android.tools.r8.a_2.B(amount, 60), 0L);
				case 5:
					return this.plus(j$.com.android.tools.r8.a_2.B(amount, 3600), 0L);
				case 6:
					return this.plus(j$.com.android.tools.r8.a_2.B(amount, 43200), 0L);
				case 7:
					return this.plus(j$.com.android.tools.r8.a_2.B(amount, 86400), 0L);
				default:
					throw new UnsupportedTemporalTypeException("Unsupported unit: " + unit);
			}
		}
	}

	public Temporal j(long amount, ChronoUnit unit) {
		// Long.MIN_VALUE cannot be negated, so that case adds Long.MAX_VALUE and then one more
		// unit.
		return amount == Long.MIN_VALUE ? this.e(Long.MAX_VALUE, unit).e(1L, unit) : this.e(-amount, unit);
	}

	/**
	 * A zero request returns the same instance. Otherwise, the whole seconds in nanosToAdd are
	 * carried into the second count and the remaining nanoseconds are added to the current ones.
	 * For example, 900,000,000 + 200,000,000 hands 1,100,000,000 to ofEpochSecond.
	 */
	public final Instant plus(long secondsToAdd, long nanosToAdd) {
		if ((secondsToAdd | nanosToAdd) == 0L) {
			return this;
		} else {
			long epochSec = j$.com.android.tools.r8.a_2.C(this.seconds, secondsToAdd);
			epochSec = j$.com.android.tools.r8.a_2.C(epochSec, nanosToAdd / 1000000000L);
			nanosToAdd %= 1000000000L;
			long nanoAdjustment = (long) this.nanos + nanosToAdd;
			return ofEpochSecond(epochSec, nanoAdjustment);
		}
	}

	/**
	 * The precision query answers NANOS, six other fixed queries answer null, and any other query
	 * is asked to evaluate this instant itself.
	 */
	public Object p(j$.time.format.a_2 query) {
		if (query == j$.time.temporal.o_2.c) {
			return ChronoUnit.NANOS;
		} else {
			return query != j$.time.temporal.o_2.b && query != j$.time.temporal.o_2.a && query != j$.time.temporal.o_2.e
					&& query != j$.time.temporal.o_2.d && query != j$.time.temporal.o_2.f && query != j$.time.temporal.o_2.g
					? query.h(this) : null;
		}
	}

	public OffsetDateTime atOffset(ZoneOffset offset) {
		return OffsetDateTime.I(this, offset);
	}

	/**
	 * Serialization writes a Ser proxy tagged (byte) 2 instead of this object, and readObject
	 * below refuses a direct read, so instances from a stream only come back through the proxy.
	 */
	private Object writeReplace() {
		return new Ser((byte) 2, this);
	}

	private void readObject(ObjectInputStream s) throws InvalidObjectException {
		throw new InvalidObjectException("Deserialization via serialization delegate");
	}
}
