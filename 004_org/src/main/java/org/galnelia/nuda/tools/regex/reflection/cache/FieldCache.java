package org.galnelia.nuda.tools.regex.reflection.cache;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.galnelia.nuda.tools.regex.plugins.CachePlugin;

/**
 * フィールドキャッシュのプラグイン。<br>
 */
public interface FieldCache extends CachePlugin {
    /**
     * @param cls
     * @return グループ番号ごとの処理対象フィールド
     */
    public Map<Integer, List<Field>> getTargetFieldList(final Class<?> cls);
}
