// Stand-in of the game's level data: the world's difficulty, its lock and whether it is hardcore. The
// stand-in client reads the server's own instead of a synced copy.
package net.minecraft;

public class LevelData {

    public class_1267 difficulty = class_1267.NORMAL;
    public boolean locked;
    public final boolean hardcore;

    public LevelData(boolean hardcore) {
        this.hardcore = hardcore;
    }

    public boolean method_197() {
        return locked;
    }

    public boolean method_152() {
        return hardcore;
    }

    public class_1267 method_207() {
        return difficulty;
    }
}
