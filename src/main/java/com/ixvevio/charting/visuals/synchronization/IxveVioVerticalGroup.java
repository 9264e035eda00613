/*
 * Makes the surfaces in a vertical group give their left and right outer axis areas one common
 * width, so that their plot areas line up. Each added surface gets a GroupLayoutManager whose left
 * and right strategies write their own measured size into shared maps and widen the layout to the
 * group maximum. After each chart layout, every manager in the group invalidates its surface if
 * the size it last applied differs from the current maximum. Surfaces re-lay out until every
 * applied size equals the maximum.
 */
package com.ixvevio.charting.visuals.synchronization;

import com.ixvevio.charting.layoutManagers.ChartLayoutState;
import com.ixvevio.charting.layoutManagers.DefaultLayoutManager;
import com.ixvevio.charting.layoutManagers.LeftAlignmentOuterAxisLayoutStrategy;
import com.ixvevio.charting.layoutManagers.RightAlignmentOuterAxisLayoutStrategy;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.utility.Guard;

import java.util.ArrayList;
import java.util.HashMap;

public class IxveVioVerticalGroup {

    /**
     * Holds the managers visited by invalidateAll, in the order the surfaces were added.
     */
    private final ArrayList<GroupLayoutManager> layoutManagers = new ArrayList<>();
    /**
     * Raw measured width per strategy. New entries start at 0 so they do not raise the maximum
     * before their first measure.
     */
    private final HashMap<LeftAlignedStrategy, Integer> leftSizes = new HashMap<>();
    private final HashMap<RightAlignedStrategy, Integer> rightSizes = new HashMap<>();

    /**
     * Cached maxima over leftSizes and rightSizes, recomputed on every store.
     */
    private int leftMaxSize;
    private int rightMaxSize;

    public void addSurfaceToGroup(IxveVioSurface surface) {
        final LeftAlignedStrategy leftStrategy = new LeftAlignedStrategy();
        final RightAlignedStrategy rightStrategy = new RightAlignedStrategy();

        // The surface must currently hold a DefaultLayoutManager; its strategies are reused by the
        // wrapper.
        final DefaultLayoutManager defaultLayoutManager =
                Guard.instanceOf(surface.getLayoutManager(), DefaultLayoutManager.class);

        final GroupLayoutManager groupLayoutManager = new GroupLayoutManager(
                defaultLayoutManager,
                leftStrategy,
                rightStrategy);

        leftSizes.put(leftStrategy, 0);
        rightSizes.put(rightStrategy, 0);

        layoutManagers.add(groupLayoutManager);
        surface.setLayoutManager(groupLayoutManager);
    }

    public void removeSurfaceFromGroup(IxveVioSurface surface) {
        final GroupLayoutManager groupLayoutManager =
                Guard.instanceOf(surface.getLayoutManager(), GroupLayoutManager.class);

        // Dropping the entries keeps a removed surface out of later maxima. The cached maxima stay
        // as they are until the next store.
        leftSizes.remove(groupLayoutManager.leftStrategy);
        rightSizes.remove(groupLayoutManager.rightStrategy);

        layoutManagers.remove(groupLayoutManager);

        // Restores the manager that addSurfaceToGroup wrapped.
        surface.setLayoutManager(groupLayoutManager.wrappedManager);
    }

    private void storeLeftSize(LeftAlignedStrategy strategy, int size) {
        leftSizes.put(strategy, size);
        leftMaxSize = maxValue(leftSizes);
    }

    private void storeRightSize(RightAlignedStrategy strategy, int size) {
        rightSizes.put(strategy, size);
        rightMaxSize = maxValue(rightSizes);
    }

    private static int maxValue(HashMap<?, Integer> map) {

        // Starting at 0 makes an empty map yield 0 and floors negative values at 0. For example,
        // {40, 55, 0} gives 55.
        int max = 0;
        for (int value : map.values()) {
            max = Math.max(max, value);
        }

        return max;
    }

    private void invalidateAll() {
        for (GroupLayoutManager layoutManager : layoutManagers) {
            layoutManager.invalidateIfChanged();
        }
    }

    public class GroupLayoutManager extends DefaultLayoutManager {
        private final DefaultLayoutManager wrappedManager;
        private final LeftAlignedStrategy leftStrategy;
        private final RightAlignedStrategy rightStrategy;

        public GroupLayoutManager(DefaultLayoutManager wrappedManager,
                                  LeftAlignedStrategy leftStrategy,
                                  RightAlignedStrategy rightStrategy) {

            // Only the left and right outer strategies are replaced; the other six come from the
            // wrapped manager.
            super(
                    leftStrategy,
                    rightStrategy,
                    wrappedManager.topOuterAxesLayoutStrategy,
                    wrappedManager.bottomOuterAxesLayoutStrategy,
                    wrappedManager.leftInnerAxesLayoutStrategy,
                    wrappedManager.rightInnerAxesLayoutStrategy,
                    wrappedManager.topInnerAxesLayoutStrategy,
                    wrappedManager.bottomInnerLayoutStrategy
            );

            this.wrappedManager = wrappedManager;
            this.leftStrategy = leftStrategy;
            this.rightStrategy = rightStrategy;
        }

        @Override
        public Size onLayoutChart(int availableWidth, int availableHeight) {
            Size chartSize = super.onLayoutChart(availableWidth, availableHeight);
            // Runs after this chart's layout so that the other surfaces see any new maximum it
            // produced.
            invalidateAll();
            return chartSize;
        }

        public final void invalidateIfChanged() {
            // leftSize and rightSize hold the padded widths last applied. A mismatch means the
            // maximum moved after this surface laid out.
            boolean changed = leftStrategy.leftSize != leftMaxSize || rightStrategy.rightSize != rightMaxSize;
            if (changed) {
                parentSurface.invalidateElement();
            }
        }
    }

    public class LeftAlignedStrategy extends LeftAlignmentOuterAxisLayoutStrategy {
        private int leftSize;

        private LeftAlignedStrategy() {
        }

        @Override
        public void measureAxes(int availableWidth, int availableHeight, final ChartLayoutState outState) {
            super.measureAxes(availableWidth, availableHeight, outState);

            // The raw measured width is stored before padding. Storing the padded width would keep
            // the maximum from ever shrinking. Example: A measures 40 with B at 0, so A applies
            // 40. B measures 55, so B applies 55. B's layout invalidates A (40 != 55), and A then
            // applies 55.
            storeLeftSize(this, outState.leftOuterAreaSize);
            leftSize = outState.leftOuterAreaSize = Math.max(outState.leftOuterAreaSize, leftMaxSize);
        }
    }

    public class RightAlignedStrategy extends RightAlignmentOuterAxisLayoutStrategy {
        private int rightSize;

        private RightAlignedStrategy() {
        }

        @Override
        public void measureAxes(int availableWidth, int availableHeight, final ChartLayoutState outState) {
            super.measureAxes(availableWidth, availableHeight, outState);

            // Same order as the left side: store the raw width, then apply the larger of it and
            // the group maximum.
            storeRightSize(this, outState.rightOuterAreaSize);
            rightSize = outState.rightOuterAreaSize = Math.max(outState.rightOuterAreaSize, rightMaxSize);
        }
    }
}
