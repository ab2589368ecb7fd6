/*
 * Release-stage labels with a numeric factory and a suffix form of each name.
 */
package org.galnelia.nuda.management;

/**
 * <p>プロダクトバージョンに関するステータスを表すEnumです。</p>
 *
 */
public enum PRODUCT_STATUS {
    /** ベータ */
    BETA,
    /** アルファ */
    ALPHA,
    /** 最新 */
    LATEST,
    /** 安定 */
    STABLE,
    /** ナイトリー */
    NIGHTLY,
    /** 修正済み */
    FIXED,
    /** 通常 */
    NORMAL,
    ;

    /**
     * プロダクトステータスを作成して返却します。
     *
     * @param status ステータス
     * @return プロダクトステータス
     */
    public static PRODUCT_STATUS create(final int status) {
        // Codes 1 to 4 map in order to BETA, ALPHA, LATEST and STABLE, 9 to NIGHTLY and 8 to
        // FIXED; any other int, such as 0, 5 or -1, falls back to NORMAL.
        if (status == 1) {
            return BETA;
        } else if (status == 2) {
            return ALPHA;
        } else if (status == 3) {
            return LATEST;
        } else if (status == 4) {
            return STABLE;
        } else if (status == 9) {
            return NIGHTLY;
        } else if (status == 8) {
            return FIXED;
        } else {
            return NORMAL;
        }
    }

    /**
     * ステータス名を返却します。
     *
     * @return ステータス名
     */
    public String getStatusName() {
        // E.g. STABLE gives "-stable"; toLowerCase uses the default locale.
        return new StringBuilder("-").append(this.name().toLowerCase()).toString();
    }

}
