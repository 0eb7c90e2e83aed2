// Stand-in for Minecraft 1.21.1's EntityType (net.minecraft.entity.EntityType): an entity kind with
// its size. The types the mod and the stand-in entities use are registered here.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = register("player", 0.6f, 1.8f);
    public static final class_1299<class_1303> field_6044 = register("experience_orb", 0.5f, 0.5f);
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt", 0f, 0f);
    public static final class_1299<class_1542> ITEM = register("item", 0.25f, 0.25f);
    public static final class_1299<class_1695> MINECART = register("minecart", 0.98f, 0.7f);
    public static final class_1299<class_1429> COW = register("cow", 0.9f, 1.4f);
    public static final class_1299<class_1429> SHEEP = register("sheep", 0.9f, 1.3f);
    /**
     * The game's marker entity is 0 by 0, but here it gets a player's size of 0.6 by 1.8.
     */
    public static final class_1299<class_1297> OTHER = register("marker", 0.6f, 1.8f);

    private final float width;
    private final float height;

    private class_1299(float width, float height) {
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> register(String id, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), new class_1299<>(width, height));
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    public String method_5882() {
        class_2960 id = class_7923.field_41177.getId(this);
        return "entity." + id.getNamespace() + "." + id.getPath();
    }
}
