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
		// A null pair or any null end on either side gives -1, never 0.
		if (o == null) {
			return -1;
		}
		if (getPair1() == null) {
			return -1;
		}
		if (getPair2() == null) {
			return -1;
		}
		if (o.getPair1() == null) {
			return -1;
		}
		if (o.getPair2() == null) {
			return -1;
		}

		// Order of ends does not matter: (a,b) matches (b,a) when each end matches either end of
		// the other.
		boolean e = this.getPair1().compareTo(o.getPair1()) == 0;
		e = e || this.getPair1().compareTo(o.getPair2()) == 0;

		boolean f = this.getPair2().compareTo(o.getPair2()) == 0;
		f = f || this.getPair2().compareTo(o.getPair1()) == 0;

		if (e && f) {
			return 0;
		} else {
			return -1;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object obj) {
		// Applies the same null and matching rules as compareTo, so both give the same answer.
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof ValuePair)) {
			return false;
		}
		ValuePair o = (ValuePair) obj;

		if (getPair1() == null) {
			return false;
		}
		if (getPair2() == null) {
			return false;
		}
		if (o.getPair1() == null) {
			return false;
		}
		if (o.getPair2() == null) {
			return false;
		}

		boolean e = this.getPair1().compareTo(o.getPair1()) == 0;
		e = e || this.getPair1().compareTo(o.getPair2()) == 0;

		boolean f = this.getPair2().compareTo(o.getPair2()) == 0;
		f = f || this.getPair2().compareTo(o.getPair1()) == 0;

		if (e && f) {
			return true;
		} else {
			return false;
		}
	}
}
