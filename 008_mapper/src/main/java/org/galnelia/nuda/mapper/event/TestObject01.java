/*
 * An immutable carrier of one int, set in the constructor and never changed afterwards.
 */
package org.galnelia.nuda.mapper.event;

/**
 * SQLInterfaceEventProcessorTestでイベントに載せるオブジェクトです。
 */
public class TestObject01 {

	/** 連番. */
	private final int seq;

	public TestObject01(int seq) {
		this.seq = seq;
	}

	public int getSeq() {
		return seq;
	}
}
