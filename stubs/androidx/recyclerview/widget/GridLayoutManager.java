package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for AndroidX's GridLayoutManager: the RecyclerView shows spanCount items per row.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    int spanCount() {
        return spanCount;
    }
}
