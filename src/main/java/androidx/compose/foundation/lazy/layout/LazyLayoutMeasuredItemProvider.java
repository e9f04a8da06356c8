/*
 * Measures composed items on demand and caches the resulting placeables by item index, so a
 * repeated request for the same index returns the stored list without composing or measuring
 * again. Subclasses implement getAndMeasure to build their item type from an index, lane, span and
 * constraints.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import s.CacheDefaults;
import s.MeasuredPlaceablesCache;

@StabilityInferred(parameters = 0)
public abstract class LazyLayoutMeasuredItemProvider<T extends LazyLayoutMeasuredItem> {
    public static final int $stable = 8;

    private final MeasuredPlaceablesCache placeablesCache;

    public LazyLayoutMeasuredItemProvider() {
        MeasuredPlaceablesCache placeablesCache = CacheDefaults.DEFAULT;
        this.placeablesCache = new MeasuredPlaceablesCache();
    }

    public abstract T getAndMeasure__hBUhpc(int index, int lane, int span, long constraints);

    public final List<Placeable> getPlaceables_3p2s80s(LazyLayoutMeasureScope lazyLayoutMeasureScope, int index, long constraints) {
        // Entries are stored under the index alone, so a hit is returned as is even when the
        // constraints passed now differ from those first used to measure it.
        List list = (List) placeablesCache.get(index);
        if (list != null) {
            return list;
        }
        List<Measurable> measurables = lazyLayoutMeasureScope.compose(index);
        int size = measurables.size();
        ArrayList<Placeable> placeables = new ArrayList<>(size);
        // Measure every composed measurable with the given constraints.
        for (int i = 0; i < size; i = i_2.e(measurables.get(i), constraints, placeables, i, 1)) {
        }
        placeablesCache.put(index, placeables);
        return placeables;
    }
}
