/*
 * Builds a map for each class from regex group index to the fields annotated with RegexItem for
 * that group. The map is memoised in a static map so the reflection runs once per class.
 * getInstance() hands out one lazily created instance, and every instance shares the same static
 * map.
 */
package org.galnelia.nuda.tools.regex.reflection.cache;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galnelia.nuda.tools.regex.annotation.RegexItem;
import org.galnelia.nuda.tools.util.ReflectUtil;

/**
 * RegexItemアノテーションの付いたフィールドを、グループ番号ごとにプロセス内でキャッシュするフィールドキャッシュクラス
 */
public class TargetFieldCache implements FieldCache {
    /** シングルトン */
    private static FieldCache ME = null;

    /** クラスごとの、グループ番号ごとの処理対象フィールド */
    private static Map<Class<?>, Map<Integer, List<Field>>> cache = new HashMap<Class<?>, Map<Integer, List<Field>>>();

    /**
     * 初期化処理
     */
    public void init() {
    }

    /**
     * 対象クラス自身に宣言されたフィールドのみを対象とする(親クラスは見ない)。
     *
     * @param cls
     * @return グループ番号ごとの処理対象フィールド。clsがnullの場合は空のMap
     */
    @Override
    public Map<Integer, List<Field>> getTargetFieldList(final Class<?> cls) {
        if (cls == null) {
            // The empty map returned for null is new on each call and is not stored in the cache.
            return new HashMap<Integer, List<Field>>();
        }
        Map<Integer, List<Field>> fieldMap = cache.get(cls);
        if (fieldMap == null) {
            fieldMap = new HashMap<Integer, List<Field>>();
            for (Field f : ReflectUtil.getAnnotationPresentedField(cls, RegexItem.class)) {
                // Several fields may share one group index. For example, two fields with
                // groupIndex 1 end up together in the list under key 1, in the order the
                // reflection helper returns them.
                int groupIndex = f.getAnnotation(RegexItem.class).groupIndex();
                List<Field> fieldList = fieldMap.get(groupIndex);
                if (fieldList == null) {
                    fieldList = new ArrayList<Field>();
                    fieldMap.put(groupIndex, fieldList);
                }
                fieldList.add(f);
            }
            // The built map is stored, and later calls return that same map object.
            cache.put(cls, fieldMap);
        }
        return fieldMap;
    }

    // ==========================================================================================
    // staticメソッド
    // ==========================================================================================
    /**
     * @return
     */
    public static FieldCache getInstance() {
        // The first call builds the instance, and later calls return it.
        if (ME == null) {
            ME = new TargetFieldCache();
        }
        return ME;
    }
}
