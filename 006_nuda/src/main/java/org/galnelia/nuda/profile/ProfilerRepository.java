/*
 * Loads the Profiler plugins once, on the first reserveProfiler() call. After that, every call
 * asks each registered Profiler to reserve.
 */
package org.galnelia.nuda.profile;

import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.management.RUN_STATE;
import org.galnelia.nuda.plugin.SysPluginLoader;

/**
 * Profilerプラグインの保持と実行を行います。<br />
 * 各Profilerは、init()にてProfilerRepository#addProfiler()を用いて自身を登録します。
 */
public final class ProfilerRepository {

	/** Profilerの保持リスト */
	private static List<Profiler> profilers = new ArrayList<Profiler>();

	/** プラグインのロード状態 */
	private static RUN_STATE state = RUN_STATE.SLEEP;

	private ProfilerRepository() {
	}

	/**
	 * Profilerを追加します。
	 *
	 * @param profiler Profiler
	 */
	public static void addProfiler(Profiler profiler) {
		if (profiler != null) {
			profilers.add(profiler);
		}
	}

	/**
	 * 初回呼び出し時にProfilerプラグインをロードし、登録済みの全Profilerを予約します。
	 */
	public static void reserveProfiler() {
		if (state.equals(RUN_STATE.SLEEP)) {
			new SysPluginLoader().loadPlugin(Profiler.class);
			// The state changes only after loading returns, so if loading throws, the next call
			// tries again.
			state = RUN_STATE.RUNNING;
		}
		// This loop runs on every call, not only the first.
		for (Profiler profiler : profilers) {
			profiler.reserveProfiler();
		}
	}
}
