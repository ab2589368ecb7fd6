package org.galnelia.nuda.sample;

public class ValuePairImpl implements ValuePair {
	/**
	 * {@inheritDoc}
	 */
	@Override
	public ValueObject getValue(Carrier a, Carrier b) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setValue(Carrier a, Carrier b, ValueObject value) {

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Carrier getPair1() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Carrier getPair2() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int compareTo(ValuePair o) {
		// A null pair gives -1. Otherwise each pair is taken lower end first, a null end lowest, so
		// (a,b) and (b,a) give 0 and other pairs are ordered by lower end, then by higher end.
		if (o == null) {
			return -1;
		}
		Carrier[] ends = lowerFirst(this);
		Carrier[] other = lowerFirst(o);
		int result = compareEnds(ends[0], other[0]);
		return result != 0 ? result : compareEnds(ends[1], other[1]);
	}

	private static int compareEnds(Carrier a, Carrier b) {
		if (a == null || b == null) {
			return a == b ? 0 : (a == null ? -1 : 1);
		}
		return a.compareTo(b);
	}

	private static Carrier[] lowerFirst(ValuePair pair) {
		Carrier a = pair.getPair1();
		Carrier b = pair.getPair2();
		return compareEnds(a, b) <= 0 ? new Carrier[] { a, b } : new Carrier[] { b, a };
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object obj) {
		// Uses compareTo, so both give the same answer.
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof ValuePair)) {
			return false;
		}
		return compareTo((ValuePair) obj) == 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// A sum, so (a,b) and (b,a) hash alike; equal pairs hash alike where a Carrier's equals
		// agrees with its compareTo.
		Carrier a = getPair1();
		Carrier b = getPair2();
		return (a == null ? 0 : a.hashCode()) + (b == null ? 0 : b.hashCode());
	}
}
