// Stand-in of the client's level.
package net.minecraft;

public class class_638 {

    private final LevelData data;

    public class_638(LevelData data) {
        this.data = data;
    }

    public LevelData method_28104() {
        return data;
    }
}
