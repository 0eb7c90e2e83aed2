// Stand-in for Minecraft 1.21.1's BlockEntityRendererFactory (net.minecraft.client.render.block.entity.BlockEntityRendererFactory): makes a block entity renderer from the renderer context.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    /** Stand-in for BlockEntityRendererFactory.Context: what a renderer may use; here the item renderer. */
    class class_5615 {
        /** Its own item renderer, whose recorded renders a test can read. */
        private final class_918 itemRenderer = new class_918();

        /** getItemRenderer */
        public class_918 method_43335() {
            return itemRenderer;
        }
    }
}
