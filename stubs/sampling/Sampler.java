// Stand-in for the location SDK's training sampler: keeps the cells it is given.
package sampling;

import java.util.ArrayList;
import java.util.List;

import cache.CellCache;

public class Sampler {
    private static final Sampler INSTANCE = new Sampler();
    private final List<CellCache> cells = new ArrayList<>();

    public static Sampler getInstance() {
        return INSTANCE;
    }

    public synchronized void addCell(CellCache cell) {
        cells.add(cell);
    }
}
