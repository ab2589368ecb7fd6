/*
 * Splits an integer version value into digits by position and formats it as major minus one, then
 * minor and branch, plus a status suffix.
 */
package org.galnelia.nuda.management;

/**
 * <p>プロダクトバージョンを表すクラスです。</p>
 * <p>バージョン値は下位から順に、ステータス(1桁)、ブランチ(1桁)、マイナー(1桁)、メジャー(残り)で構成されます。
 * 表示されるメジャーは格納値より1小さくなります(例：1301 → 0.3.0-beta)。</p>
 */
public class Version {

	/** このライブラリのバージョン値 */
	public static final int version = 1301;

	/** メジャー */
	private final int major;

	/** マイナー */
	private final int minor;

	/** ブランチ */
	private final int branch;

	/** ステータス */
	private final PRODUCT_STATUS status;

	/**
	 * コンストラクタです。
	 *
	 * @param v バージョン値
	 * @throws IllegalVersionException メジャーが1未満の場合
	 */
	public Version(int v) {
		// Values below 1000 would give major 0, so they are rejected.
		if (v < 1000) {
			throw new IllegalVersionException("不正なバージョン値です:" + v);
		}
		this.major = v / 1000;
		this.minor = v / 100 % 10;
		this.branch = v / 10 % 10;
		// For example, 1301 gives major 1, minor 3, branch 0 and status digit 1, and 23401 gives
		// major 23, minor 4, branch 0 and status 1.
		this.status = PRODUCT_STATUS.create(v % 10);
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		// The stored major is shown minus one, so 1301 prints as 0.3.0, followed by the status
		// name unless the status is NORMAL.
		b.append(major - 1).append(".").append(minor).append(".").append(branch);
		if (status != PRODUCT_STATUS.NORMAL) {
			b.append(status.getStatusName());
		}
		return b.toString();
	}
}
